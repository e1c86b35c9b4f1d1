package com.huawei.hms.scene.jni;

/**
 * Native value of the first VertexAttribute constant (the name keeps the native spelling).
 */
public final class VertexAttributeTypeJNI {
    public static native int getPostion();
}
