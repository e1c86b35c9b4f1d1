package com.huawei.hms.scene.jni;

/**
 * Native value of the first BackendType constant.
 */
public final class BackEndSupportJNI {
    public static native int getOpenGLES();
}
