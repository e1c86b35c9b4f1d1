/*
 * newBuffer creates a native buffer under a resource-manager handle; the setUp calls upload float
 * or int arrays into it.
 */
package com.huawei.hms.scene.jni;

import com.huawei.hms.scene.engine.res.Buffer;

public class BufferJNI {
    public static native long newBuffer(long handle, String engine);

    /**
     * The length is passed separately from the array, so it can be shorter than the array's own
     * length.
     */
    public static native void setUpWithFloatType(long handle, Buffer buffer, float[] data, int length);

    public static native void setUpWithIntType(long handle, Buffer buffer, int[] data, int length);
}
