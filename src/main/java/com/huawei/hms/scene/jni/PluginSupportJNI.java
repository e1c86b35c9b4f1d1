package com.huawei.hms.scene.jni;

/**
 * Native value of the first PluginType constant.
 */
public final class PluginSupportJNI {
    public static native int getAnimation();
}
