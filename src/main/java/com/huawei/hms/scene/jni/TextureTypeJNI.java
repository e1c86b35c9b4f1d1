package com.huawei.hms.scene.jni;

/**
 * Native value of the first TextureType constant.
 */
public final class TextureTypeJNI {
    public static native int get();
}
