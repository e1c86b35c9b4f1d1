/*
 * Drives a hinge constraint through static native calls that keep no Java state. The constraint is
 * named by its handle and ndkCalledFromJava, and the two entities it joins are passed and returned
 * as raw long handles. Each side has its own pivot and axis as a Vector3, and the lower and upper
 * limits are floats.
 */
package com.huawei.hms.scene.jni;

import com.huawei.hms.scene.math.Vector3;

/**
 * Same pattern as FixedConstraintJNI: handle plus ndkCalledFromJava and raw entity handles, with
 * pivots, axes and limits instead of frames.
 */
public final class HingeConstraintJNI {
    /**
     * The type is a native number; ConstraintTypeJNI gives the numbers of FIXED and INVALID to
     * compare it against.
     */
    public static native int getType(long handle, long ndkCalledFromJava);

    /**
     * Returns a raw long handle rather than an Entity object.
     */
    public static native long getEntityA(long handle, long ndkCalledFromJava);

    public static native long getEntityB(long handle, long ndkCalledFromJava);

    public static native void setEntityA(long handle, long ndkCalledFromJava, long entityA);

    public static native void setEntityB(long handle, long ndkCalledFromJava, long entityB);

    public static native Vector3 getPivotA(long handle, long ndkCalledFromJava);

    public static native Vector3 getPivotB(long handle, long ndkCalledFromJava);

    public static native void setPivotA(long handle, long ndkCalledFromJava, Vector3 pivotA);

    public static native void setPivotB(long handle, long ndkCalledFromJava, Vector3 pivotB);

    public static native Vector3 getAxisA(long handle, long ndkCalledFromJava);

    public static native Vector3 getAxisB(long handle, long ndkCalledFromJava);

    public static native void setAxisA(long handle, long ndkCalledFromJava, Vector3 axisA);

    public static native void setAxisB(long handle, long ndkCalledFromJava, Vector3 axisB);

    public static native float getLowerLimit(long handle, long ndkCalledFromJava);

    public static native float getUpperLimit(long handle, long ndkCalledFromJava);

    public static native void setLowerLimit(long handle, long ndkCalledFromJava, float lowerLimit);

    public static native void setUpperLimit(long handle, long ndkCalledFromJava, float upperLimit);
}
