/*
 * Gives static native access to one entity's camera settings, with no state kept in Java. Every
 * call is addressed by the scene and entity handles, and the projection can be described by
 * parameters (field of view, aspect and planes), by mode, or as a whole Matrix4.
 */
package com.huawei.hms.scene.jni;

import com.huawei.hms.scene.engine.component.ProjectionType;
import com.huawei.hms.scene.math.Matrix4;
import com.huawei.hms.scene.math.Ray;
import com.huawei.hms.scene.math.Vector2;

/**
 * Camera component calls, addressed by scene handle and entity handle. The projection mode goes in
 * as the enum and comes back as its number.
 */
public final class CameraComponentJNI {
    public static native void setActive(long sceneHandle, long entityHandle, boolean active);

    public static native boolean isActive(long sceneHandle, long entityHandle);

    public static native void setFov(long sceneHandle, long entityHandle, float fov);

    public static native float getFOV(long sceneHandle, long entityHandle);

    public static native void setAspect(long sceneHandle, long entityHandle, float aspect);

    public static native float getAspect(long sceneHandle, long entityHandle);

    public static native void setNearPlane(long sceneHandle, long entityHandle, float nearPlane);

    public static native float getNearPlane(long sceneHandle, long entityHandle);

    public static native void setFarPlane(long sceneHandle, long entityHandle, float farPlane);

    public static native float getFarPlane(long sceneHandle, long entityHandle);

    public static native void setRightPlane(long sceneHandle, long entityHandle, float rightPlane);

    public static native float getRightPlane(long sceneHandle, long entityHandle);

    public static native void setTopPlane(long sceneHandle, long entityHandle, float topPlane);

    public static native float getTopPlane(long sceneHandle, long entityHandle);

    public static native void setProjectionMode(long sceneHandle, long entityHandle, ProjectionType type);

    /**
     * Returns the mode as a number, not the enum. CameraComponent maps 0 to PERSPECTIVE, 1 to
     * ORTHO and any other value to MAX, so the ProjectionType order must stay in step with the
     * native numbering.
     */
    public static native int getProjectionMode(long sceneHandle, long entityHandle);

    public static native void setProjectionByMatrix(long sceneHandle, long entityHandle, Matrix4 projection);

    /**
     * Takes a screen point as a math Vector2 and returns a Ray holding an origin and a direction.
     */
    public static native Ray screenPointToRay(long sceneHandle, long entityHandle, Vector2 screenPoint);
}
