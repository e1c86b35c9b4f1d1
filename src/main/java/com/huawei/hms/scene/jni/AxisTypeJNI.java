package com.huawei.hms.scene.jni;

/**
 * Native value of the first AxisType constant.
 */
public final class AxisTypeJNI {
    public static native int getAXISX();
}
