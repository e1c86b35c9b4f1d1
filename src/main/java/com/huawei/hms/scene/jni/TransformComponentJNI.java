package com.huawei.hms.scene.jni;

import com.huawei.hms.scene.math.Matrix4;
import com.huawei.hms.scene.math.Quaternion;
import com.huawei.hms.scene.math.Vector3;

/**
 * TransformComponentJNI class.
 *
 */
public final class TransformComponentJNI {
    /**
     * getLocalPosition
     *
     * @param nativePtr native pointer
     * @param transform TransFormComponent
     *
     * @return Vector3 type of Local Position
     */
    public static native Vector3 getLocalPosition(long nativePtr, long transform);

    /**
     * getLocalScale
     *
     * @param nativePtr native pointer
     * @param transform TransFormComponent
     *
     * @return Vector3 type of Local Scale
     */
    public static native Vector3 getLocalScale(long nativePtr, long transform);

    /**
     * getLocalRotation
     *
     * @param nativePtr native pointer
     * @param transform TransFormComponent
     *
     * @return Quaternion type of Local Rotation
     */
    public static native Quaternion getLocalRotation(long nativePtr, long transform);

    /**
     * getGlobalPosition
     *
     * @param nativePtr native pointer
     * @param transform TransFormComponent
     *
     * @return Vector3 type of Global Position
     */
    public static native Vector3 getGlobalPosition(long nativePtr, long transform);

    /**
     * getGlobalRotation
     *
     * @param nativePtr native pointer
     * @param transform TransFormComponent
     * @return Quaternion type of Global Rotation
     */
    public static native Quaternion getGlobalRotation(long nativePtr, long transform);

    /**
     * getGlobalScale
     *
     * @param nativePtr native pointer
     * @param transform TransFormComponent
     *
     * @return Vector3 type of Global Scale
     */
    public static native Vector3 getGlobalScale(long nativePtr, long transform);

    /**
     * setLocalPosition
     *
     * @param nativePtr native pointer
     * @param transform TransFormComponent
     * @param position position vector
     */
    public static native void setLocalPosition(long nativePtr, long transform, Vector3 position);

    /**
     * setLocalScale
     *
     * @param nativePtr native pointer
     * @param transform TransFormComponent
     * @param scale scale vector
     */
    public static native void setLocalScale(long nativePtr, long transform, Vector3 scale);

    /**
     * setLocalRotation
     *
     * @param nativePtr native pointer
     * @param transform TransFormComponent
     * @param rotation rotation value
     */
    public static native void setLocalRotation(long nativePtr, long transform, Quaternion rotation);

    /**
     * setGlobalPosition
     *
     * @param nativePtr native pointer
     * @param transform TransFormComponent
     * @param position position vector
     */
    public static native void setGlobalPosition(long nativePtr, long transform, Vector3 position);

    /**
     * setGlobalRotation
     *
     * @param nativePtr native pointer
     * @param transformId TransFormComponent
     * @param quat quat vector
     */
    public static native void setGlobalRotation(long nativePtr, long transformId, Quaternion quat);

    /**
     * setGlobalScale
     *
     * @param nativePtr native pointer
     * @param transform TransFormComponent
     * @param scale scale vector
     */
    public static native void setGlobalScale(long nativePtr, long transform, Vector3 scale);

    /**
     * setGlobalTransform by Matrix4
     *
     * @param nativePtr native pointer
     * @param transform TransFormComponent
     * @param matrix4 matrix4 value
     */
    public static native void setGlobalTransformByMatrix(long nativePtr, long transform, Matrix4 matrix4);

    /**
     * lookAt
     *
     * @param nativePtr native pointer
     * @param transform TransFormComponent
     * @param position position
     * @param target target position
     * @param up     is up direction
     */
    public static native void lookAt(long nativePtr, long transform, Vector3 position, Vector3 target, Vector3 up);

    /**
     * rotate
     *
     * @param nativePtr native pointer
     * @param transform TransFormComponent
     * @param quat rotation quaternion
     */
    public static native void rotate(long nativePtr, long transform, Quaternion quat);

    /**
     * translate
     *
     * @param nativePtr native pointer
     * @param transform TransFormComponent
     * @param offset the offset vector
     */
    public static native void translate(long nativePtr, long transform, Vector3 offset);

    /**
     * scale
     *
     * @param nativePtr native pointer
     * @param transform TransFormComponent
     * @param offset the scale vector
     */
    public static native void scale(long nativePtr, long transform, Vector3 offset);
}
