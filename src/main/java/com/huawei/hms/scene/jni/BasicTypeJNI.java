package com.huawei.hms.scene.jni;

/**
 * Native value of the first ImageFormat2 constant.
 */
public final class BasicTypeJNI {
    public static native int getUndefinedType();
}
