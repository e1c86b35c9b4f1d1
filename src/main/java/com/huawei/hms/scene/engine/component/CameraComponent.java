/*
 * Reads and writes an entity's camera settings through the scene and entity handle pair,
 * forwarding each call to CameraComponentJNI. No values are cached, so every getter asks native
 * code again and sees changes made through any other instance for the same entity. The projection
 * mode comes back as an int and is mapped to ProjectionType here: 0 and 1 are the two known modes,
 * and anything else reads back as MAX, which the setter refuses to send.
 */
package com.huawei.hms.scene.engine.component;

import com.huawei.hms.scene.jni.CameraComponentJNI;
import com.huawei.hms.scene.math.Matrix4;
import com.huawei.hms.scene.math.Ray;
import com.huawei.hms.scene.math.Vector2;

public final class CameraComponent {
    private long sceneHandle;
    private long entityHandle;

    public CameraComponent(long sceneHandle,long entityHandle) {
        this.sceneHandle = sceneHandle;
        this.entityHandle = entityHandle;
    }
    public void setActive(boolean active) {
        CameraComponentJNI.setActive(sceneHandle,entityHandle,active);
    }
    public void setFarPlane(float farPlane) {
        CameraComponentJNI.setFarPlane(sceneHandle,entityHandle,farPlane);
    }
    public void setFov(float fov) {
        CameraComponentJNI.setFov(sceneHandle,entityHandle,fov);
    }
    public void setNearPlane(float nearPlane) {
        CameraComponentJNI.setNearPlane(sceneHandle,entityHandle,nearPlane);
    }
    public void setRightPlane(float rightPlane) {
        CameraComponentJNI.setRightPlane(sceneHandle,entityHandle,rightPlane);
    }
    public void setTopPlane(float topPlane) {
        CameraComponentJNI.setTopPlane(sceneHandle,entityHandle,topPlane);
    }
    public float getTopPlane() {
        return CameraComponentJNI.getTopPlane(sceneHandle,entityHandle);
    }
    public boolean isActive() {
        return CameraComponentJNI.isActive(sceneHandle,entityHandle);
    }
    public void setProjectionByMatrix(Matrix4 projection)
    {
        CameraComponentJNI.setProjectionByMatrix(sceneHandle,entityHandle,projection);
    }
    public float getFov() {
        return CameraComponentJNI.getFOV(sceneHandle,entityHandle);
    }
    public float getFarPlane() {
        return CameraComponentJNI.getFarPlane(sceneHandle,entityHandle);
    }
    public float getNearPlane() {
        return CameraComponentJNI.getNearPlane(sceneHandle,entityHandle);
    }
    /**
     * Example: a native value of 1 returns ORTHO, while 2 or -1 return MAX, so any unrecognised
     * int ends up as MAX.
     */
    public ProjectionType getProjectionType() {
        int projectionType = CameraComponentJNI.getProjectionMode(sceneHandle,entityHandle);
        if (projectionType == 0) {
            return ProjectionType.PERSPECTIVE;
        } else if (projectionType == 1) {
            return ProjectionType.ORTHO;
        }
        return ProjectionType.MAX;
    }
    public float getRightPlane() {
        return CameraComponentJNI.getRightPlane(sceneHandle,entityHandle);
    }
    public void setAspect(float aspect) {
        CameraComponentJNI.setAspect(sceneHandle,entityHandle,aspect);
    }
    public float getAspect() {
        return CameraComponentJNI.getAspect(sceneHandle,entityHandle);
    }
    /**
     * MAX is ignored without an error, so the native mode stays as it was; any other type is
     * passed to native code as the enum itself.
     */
    public void setProjectionType(ProjectionType type) {
        if (type == ProjectionType.MAX) {
            return;
        }
        CameraComponentJNI.setProjectionMode(sceneHandle,entityHandle,type);
    }
    /**
     * The ray is computed in native code from this camera's current settings and the given screen
     * point.
     */
    public Ray screenPointToRay(Vector2 screenPoint) {
        return CameraComponentJNI.screenPointToRay(sceneHandle,entityHandle,screenPoint);
    }
}
