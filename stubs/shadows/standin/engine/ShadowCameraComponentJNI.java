/*
 * Stores camera fields on the entity handle and builds picking rays from them.
 */
package standin.engine;

import com.huawei.hms.scene.engine.component.ProjectionType;
import com.huawei.hms.scene.jni.CameraComponentJNI;
import com.huawei.hms.scene.math.Matrix4;
import com.huawei.hms.scene.math.Ray;
import com.huawei.hms.scene.math.Vector2;
import com.huawei.hms.scene.math.Vector3;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native camera component (CameraComponentJNI): each field is stored on the
 * entity under "Camera.*" and read back (numbers default to 0, the mode to perspective). A screen
 * point is taken in normalized device coordinates (-1 to 1, y up): its ray starts at the camera's
 * world position and goes through that point of the view cone given by the vertical fov (degrees)
 * and the aspect, turned by the camera's world rotation (the camera looks along -Z).
 */
@Implements(CameraComponentJNI.class)
public class ShadowCameraComponentJNI {
    private static void put(long entity, String field, Object value) {
        EngineState.set(entity, "Camera." + field, value);
    }

    private static float number(long entity, String field) {
        return EngineState.get(entity, "Camera." + field, 0f);
    }

    @Implementation
    protected static void setActive(long sceneHandle, long entityHandle, boolean active) {
        put(entityHandle, "active", active);
    }

    @Implementation
    protected static boolean isActive(long sceneHandle, long entityHandle) {
        return EngineState.get(entityHandle, "Camera.active", false);
    }

    @Implementation
    protected static void setFov(long sceneHandle, long entityHandle, float fov) {
        put(entityHandle, "fov", fov);
    }

    @Implementation
    protected static float getFOV(long sceneHandle, long entityHandle) {
        return number(entityHandle, "fov");
    }

    @Implementation
    protected static void setAspect(long sceneHandle, long entityHandle, float aspect) {
        put(entityHandle, "aspect", aspect);
    }

    @Implementation
    protected static float getAspect(long sceneHandle, long entityHandle) {
        return number(entityHandle, "aspect");
    }

    @Implementation
    protected static void setNearPlane(long sceneHandle, long entityHandle, float nearPlane) {
        put(entityHandle, "near", nearPlane);
    }

    @Implementation
    protected static float getNearPlane(long sceneHandle, long entityHandle) {
        return number(entityHandle, "near");
    }

    @Implementation
    protected static void setFarPlane(long sceneHandle, long entityHandle, float farPlane) {
        put(entityHandle, "far", farPlane);
    }

    @Implementation
    protected static float getFarPlane(long sceneHandle, long entityHandle) {
        return number(entityHandle, "far");
    }

    @Implementation
    protected static void setRightPlane(long sceneHandle, long entityHandle, float rightPlane) {
        put(entityHandle, "right", rightPlane);
    }

    @Implementation
    protected static float getRightPlane(long sceneHandle, long entityHandle) {
        return number(entityHandle, "right");
    }

    @Implementation
    protected static void setTopPlane(long sceneHandle, long entityHandle, float topPlane) {
        put(entityHandle, "top", topPlane);
    }

    @Implementation
    protected static float getTopPlane(long sceneHandle, long entityHandle) {
        return number(entityHandle, "top");
    }

    @Implementation
    protected static void setProjectionMode(long sceneHandle, long entityHandle, ProjectionType type) {
        put(entityHandle, "mode", type.ordinal());
    }

    @Implementation
    protected static int getProjectionMode(long sceneHandle, long entityHandle) {
        return EngineState.get(entityHandle, "Camera.mode", 0);
    }

    @Implementation
    protected static void setProjectionByMatrix(long sceneHandle, long entityHandle, Matrix4 projection) {
        put(entityHandle, "projection", new Matrix4(projection));
    }

    /**
     * The ray is always built from the stored fov and aspect, so it ignores the projection mode
     * and the matrix from setProjectionByMatrix, which is only stored; with the default fov of 0
     * the tan is 0, so every screen point gives a ray straight along the camera's -Z.
     */
    @Implementation
    protected static Ray screenPointToRay(long sceneHandle, long entityHandle, Vector2 screenPoint) {
        float tan = (float) Math.tan(Math.toRadians(number(entityHandle, "fov")) / 2);
        Vector3 direction = new Vector3(screenPoint.x * tan * number(entityHandle, "aspect"), screenPoint.y * tan, -1f);
        return new Ray(EngineState.worldPosition(entityHandle),
            EngineState.worldRotation(entityHandle).rotateVector3(direction).normalize());
    }
}
