package com.huawei.hms.scene.jni;

/**
 * Native value of the first AnimationStatus constant.
 */
public final class AnimationStatusJNI {
    public static native int getNONE();
}
