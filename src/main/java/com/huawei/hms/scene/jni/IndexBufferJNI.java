/*
 * Native calls for index buffers: setUp binds a data buffer and index type, and submit takes only
 * the index buffer.
 */
package com.huawei.hms.scene.jni;

import com.huawei.hms.scene.engine.res.IndexBuffer;

public class IndexBufferJNI {
    public static native long setUp(long handle, IndexBuffer indexBuffer, long bufferHandle, int indexType);

    public static native void submit(long handle, IndexBuffer indexBuffer);
}
