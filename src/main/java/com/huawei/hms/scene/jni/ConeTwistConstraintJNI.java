/*
 * Native accessors for a cone-twist constraint: its type, the two linked entities, a translation
 * and rotation frame for each entity, and span limits on X, Y and twist. Unlike the shape
 * bindings, every call takes two longs, handle and ndkCalledFromJava, and no Java wrapper object.
 */
package com.huawei.hms.scene.jni;

import com.huawei.hms.scene.math.Quaternion;
import com.huawei.hms.scene.math.Vector3;

public class ConeTwistConstraintJNI {
    /**
     * Returns the type as a plain int; the meaning of each value is defined natively.
     */
    public static native int getType(long handle, long ndkCalledFromJava);

    /**
     * Entities cross as long native handles in both directions, not as Entity objects.
     */
    public static native long getEntityA(long handle, long ndkCalledFromJava);

    public static native long getEntityB(long handle, long ndkCalledFromJava);

    public static native void setEntityA(long handle, long ndkCalledFromJava, long entityA);

    public static native void setEntityB(long handle, long ndkCalledFromJava, long entityB);

    /**
     * Frame in A is a translation plus a rotation, each set and read by its own call.
     */
    public static native void setTranslateFrameInA(
        long handle, long ndkCalledFromJava, Vector3 translateFrameInA);

    public static native Vector3 getTranslateFrameInA(
        long handle, long ndkCalledFromJava);

    public static native void setRotationFrameInA(
        long handle, long ndkCalledFromJava, Quaternion rotationFrameInA);

    public static native Quaternion getRotationFrameInA(long handle, long ndkCalledFromJava);

    /**
     * Frame in B uses the same translation-plus-rotation pair, relative to entity B.
     */
    public static native void setTranslateFrameInB(
        long handle, long ndkCalledFromJava, Vector3 translateFrameInB);

    public static native Vector3 getTranslateFrameInB(long handle, long ndkCalledFromJava);

    public static native void setRotationFrameInB(
        long handle, long ndkCalledFromJava, Quaternion rotationFrameInB);

    public static native Quaternion getRotationFrameInB(
        long handle, long ndkCalledFromJava);

    /**
     * Span limits are floats, each with a getter and a setter; their units are not set here.
     */
    public static native float getSpanX(long handle, long ndkCalledFromJava);

    public static native void setSpanX(long handle, long ndkCalledFromJava, float spanX);

    public static native float getSpanY(long handle, long ndkCalledFromJava);

    public static native void setSpanY(long handle, long ndkCalledFromJava, float spanY);

    public static native float getSpanTwist(long handle, long ndkCalledFromJava);

    public static native void setSpanTwist(
        long handle, long ndkCalledFromJava, float spanTwist);
}
