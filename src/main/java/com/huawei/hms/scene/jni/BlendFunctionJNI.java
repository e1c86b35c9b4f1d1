package com.huawei.hms.scene.jni;

/**
 * Native value of the first BlendFactor constant.
 */
public final class BlendFunctionJNI {
    public static native int getZero();
}
