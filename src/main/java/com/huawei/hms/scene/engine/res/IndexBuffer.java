/*
 * Wraps a native index-buffer handle; configure binds a data Buffer with an index type through a
 * native setup call.
 */
package com.huawei.hms.scene.engine.res;

import com.huawei.hms.scene.backend.IndexType;
import com.huawei.hms.scene.jni.IndexBufferJNI;

public class IndexBuffer {
    private final Object lock = new Object();

    private transient long handle;

    public IndexBuffer(long handle, boolean cMemoryOwn) {
        this.handle = handle;
    }

    public long getHandle() {
        synchronized (lock) {
            return this.handle;
        }
    }

    /**
     * Sends this buffer's handle, the data buffer's handle and the index type's integer value; the
     * handle that native returns is wrapped as is in a new IndexBuffer, and this instance's own
     * handle stays unchanged.
     */
    public IndexBuffer configure(Buffer buffer, IndexType indexType) {
        long handle =
            IndexBufferJNI.setUp(
                getHandle(), this,
                buffer.getHandle(), indexType.getValue());
        return new IndexBuffer(handle, false);
    }
}
