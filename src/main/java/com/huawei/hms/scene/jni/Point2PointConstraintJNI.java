/*
 * Drives a point-to-point constraint through static native calls that keep no Java state. It joins
 * two entities, given as raw long handles, at one Vector3 pivot each.
 */
package com.huawei.hms.scene.jni;

import com.huawei.hms.scene.math.Vector3;

/**
 * Same pattern as FixedConstraintJNI, with one pivot per entity instead of frames.
 */
public final class Point2PointConstraintJNI {
    /**
     * The type comes back as a native number, on the scale ConstraintTypeJNI reports with getFIXED
     * and getINVALID.
     */
    public static native int getType(long handle, long ndkCalledFromJava);

    public static native long getEntityA(long handle, long ndkCalledFromJava);

    public static native long getEntityB(long handle, long ndkCalledFromJava);

    public static native void setEntityA(long handle, long ndkCalledFromJava, long entityA);

    public static native void setEntityB(long handle, long ndkCalledFromJava, long entityB);

    public static native Vector3 getPivotA(long handle, long ndkCalledFromJava);

    public static native Vector3 getPivotB(long handle, long ndkCalledFromJava);

    public static native void setPivotA(long handle, long ndkCalledFromJava, Vector3 pivotA);

    public static native void setPivotB(long handle, long ndkCalledFromJava, Vector3 pivotB);
}
