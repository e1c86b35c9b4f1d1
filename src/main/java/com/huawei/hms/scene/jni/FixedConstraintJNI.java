/*
 * Native accessors for a fixed constraint: its type, the two linked entities, and a translation
 * and rotation frame for each entity. Every call takes the two longs handle and ndkCalledFromJava,
 * with entities crossing as long handles.
 */
package com.huawei.hms.scene.jni;

import com.huawei.hms.scene.math.Quaternion;
import com.huawei.hms.scene.math.Vector3;

public class FixedConstraintJNI {
    /**
     * The type comes back as an int whose meaning is defined natively.
     */
    public static native int getType(long handle, long ndkCalledFromJava);

    public static native long getEntityA(long handle, long ndkCalledFromJava);

    public static native long getEntityB(long handle, long ndkCalledFromJava);

    /**
     * Entity links are set by long handle, one call for each side.
     */
    public static native void setEntityA(long handle, long ndkCalledFromJava, long entityA);

    public static native void setEntityB(long handle, long ndkCalledFromJava, long entityB);

    /**
     * Frame in A is set and read as a separate translation and rotation.
     */
    public static native void setTranslateFrameInA(
            long handle, long ndkCalledFromJava, Vector3 translateFrameInA);

    public static native Vector3 getTranslateFrameInA(
            long handle, long ndkCalledFromJava);

    public static native void setRotationFrameInA(
            long handle, long ndkCalledFromJava, Quaternion rotationFrameInA);

    public static native Quaternion getRotationFrameInA(long handle, long ndkCalledFromJava);

    /**
     * Frame in B uses the same pair of calls, relative to entity B.
     */
    public static native void setTranslateFrameInB(
            long handle, long ndkCalledFromJava, Vector3 translateFrameInB);

    public static native Vector3 getTranslateFrameInB(long handle, long ndkCalledFromJava);

    public static native void setRotationFrameInB(
            long handle, long ndkCalledFromJava, Quaternion rotationFrameInB);

    public static native Quaternion getRotationFrameInB(
            long handle, long ndkCalledFromJava);
}
