/*
 * Reads and changes an entity's position, rotation and scale through the scene and entity handle
 * pair, forwarding each call to TransformComponentJNI. The local and global variants of each
 * property are separate native calls. Nothing is cached here, so a read after any write returns
 * whatever native code now holds, and several instances for the same entity always agree.
 */
package com.huawei.hms.scene.engine.component;

import com.huawei.hms.scene.jni.TransformComponentJNI;
import com.huawei.hms.scene.math.Matrix4;
import com.huawei.hms.scene.math.Quaternion;
import com.huawei.hms.scene.math.Vector3;

public final class TransformComponent {
    private long sceneHandle;
    private long entityHandle;

    public TransformComponent(long sceneHandle,long entityHandle) {
        this.sceneHandle = sceneHandle;
        this.entityHandle = entityHandle;
    }
    public Vector3 getGlobalPosition() {
        return TransformComponentJNI.getGlobalPosition(sceneHandle,entityHandle);
    }
    public void setGlobalRotation(Quaternion quaternion) {
        TransformComponentJNI.setGlobalRotation(sceneHandle,entityHandle,quaternion);
    }
    public void setLocalRotation(Quaternion quaternion) {
        TransformComponentJNI.setLocalRotation(sceneHandle,entityHandle,quaternion);
    }
    public void setLocalPosition(Vector3 vector3) {
        TransformComponentJNI.setLocalPosition(sceneHandle,entityHandle,vector3);
    }
    public void setLocalScale(Vector3 vector3) {
        TransformComponentJNI.setLocalScale(sceneHandle,entityHandle,vector3);
    }
    public Vector3 getLocalScale() {
        return TransformComponentJNI.getLocalScale(sceneHandle,entityHandle);
    }
    /**
     * eye, center and up are handed to native code unchanged, which computes the entity's
     * orientation from them.
     */
    public void  lookAt(Vector3 eye,Vector3 center,Vector3 up) {
        TransformComponentJNI.lookAt(sceneHandle,entityHandle,eye,center,up);
    }
    public void setGlobalPosition(Vector3 position) {
        TransformComponentJNI.setGlobalPosition(sceneHandle,entityHandle,position);
    }
    public void setGlobalScale(Vector3 vector3) {
        TransformComponentJNI.setGlobalScale(sceneHandle,entityHandle,vector3);
    }
    public Vector3 getLocalPosition() {
        return TransformComponentJNI.getLocalPosition(sceneHandle,entityHandle);
    }
    public Quaternion getLocalRotation() {
        return TransformComponentJNI.getLocalRotation(sceneHandle,entityHandle);
    }
    public void translate(Vector3 vector3) {
        TransformComponentJNI.translate(sceneHandle,entityHandle,vector3);
    }
    public void scale(Vector3 vector3) {
        TransformComponentJNI.scale(sceneHandle,entityHandle,vector3);
    }
    public Quaternion getGlobalRotation() {
        return TransformComponentJNI.getGlobalRotation(sceneHandle,entityHandle);
    }
    public Vector3 getGlobalScale() {
        return TransformComponentJNI.getGlobalScale(sceneHandle,entityHandle);
    }
    public void rotate(Quaternion quaternion) {
        TransformComponentJNI.rotate(sceneHandle,entityHandle,quaternion);
    }
    /**
     * Sets the whole global transform from one matrix in a single native call rather than from
     * separate position, rotation and scale values.
     */
    public void setGlobalTransformByMatrix(Matrix4 matrix4)
    {
        TransformComponentJNI.setGlobalTransformByMatrix(sceneHandle,entityHandle,matrix4);
    }
}
