package com.huawei.hms.scene.jni;

/**
 * Native values of SystemType.SCENE and SystemType.INVALID_SYSTEM_TYPE.
 */
public final class SystemTypeJNI {
    public static native int getSCENE();

    public static native int getINVALID();
}
