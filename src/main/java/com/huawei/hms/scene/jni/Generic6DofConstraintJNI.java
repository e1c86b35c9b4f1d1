/*
 * Native accessors for a generic 6-DOF constraint: its type, the two linked entities, a
 * translation and rotation frame for each entity, and lower and upper limits for linear and
 * angular motion. Every call takes the two longs handle and ndkCalledFromJava. Entities cross as
 * long handles, and each limit crosses as a Vector3.
 */
package com.huawei.hms.scene.jni;

import com.huawei.hms.scene.math.Quaternion;
import com.huawei.hms.scene.math.Vector3;

public class Generic6DofConstraintJNI {
    /**
     * The type is a plain int defined natively.
     */
    public static native int getType(long handle, long ndkCalledFromJava);

    /**
     * Entities are read and set as long handles.
     */
    public static native long getEntityA(long handle, long ndkCalledFromJava);

    public static native long getEntityB(long handle, long ndkCalledFromJava);

    public static native void setEntityA(long handle, long ndkCalledFromJava, long entityA);

    public static native void setEntityB(long handle, long ndkCalledFromJava, long entityB);

    /**
     * Frame in A is a translation plus a rotation, each with its own setter and getter.
     */
    public static native void setTranslateFrameInA(
        long handle, long ndkCalledFromJava, Vector3 translateFrameInA);

    public static native Vector3 getTranslateFrameInA(
        long handle, long ndkCalledFromJava);

    public static native void setRotationFrameInA(
        long handle, long ndkCalledFromJava, Quaternion rotationFrameInA);

    public static native Quaternion getRotationFrameInA(long handle, long ndkCalledFromJava);

    /**
     * Frame in B has the same shape, relative to entity B.
     */
    public static native void setTranslateFrameInB(
        long handle, long ndkCalledFromJava, Vector3 translateFrameInB);

    public static native Vector3 getTranslateFrameInB(long handle, long ndkCalledFromJava);

    public static native void setRotationFrameInB(
        long handle, long ndkCalledFromJava, Quaternion rotationFrameInB);

    public static native Quaternion getRotationFrameInB(
        long handle, long ndkCalledFromJava);

    /**
     * Linear limits are a lower and an upper Vector3, three components each, set and read
     * separately.
     */
    public static native void setLinearLowerLimit(
        long handle, long ndkCalledFromJava, Vector3 linearLowerLimit);

    public static native Vector3 getLinearLowerLimit(long handle, long ndkCalledFromJava);

    public static native void setLinearUpperLimit(
        long handle, long ndkCalledFromJava, Vector3 linearUpperLimit);

    public static native Vector3 getLinearUpperLimit(long handle, long ndkCalledFromJava);

    /**
     * Angular limits follow the same lower/upper Vector3 pattern as the linear ones.
     */
    public static native void setAngularLowerLimit(
        long handle, long ndkCalledFromJava, Vector3 angularLowerLimit);

    public static native Vector3 getAngularLowerLimit(long handle, long ndkCalledFromJava);

    public static native void setAngularUpperLimit(
        long handle, long ndkCalledFromJava, Vector3 angularUpperLimit);

    public static native Vector3 getAngularUpperLimit(long handle, long ndkCalledFromJava);
}
