/*
 * Holds a native vertex-buffer handle, read under a lock, which
 * ResourceManager.destroyVertexBuffer passes to native code.
 */
package com.huawei.hms.scene.engine.res;

public class VertexBuffer {
    private final Object lock = new Object();

    private transient long handle;

    public VertexBuffer(long handle, boolean cMemoryOwn) {
        this.handle = handle;
    }

    public long getHandle() {
        synchronized (lock) {
            return this.handle;
        }
    }
}
