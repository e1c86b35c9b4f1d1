package com.huawei.hms.scene.jni;

/**
 * Native values of the first and the last ConstraintType constants.
 */
public final class ConstraintTypeJNI {
    public static native int getFIXED();

    public static native int getINVALID();
}
