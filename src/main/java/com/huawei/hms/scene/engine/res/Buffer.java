/*
 * Creates a native buffer through a resource manager and exposes its native handle, reading it
 * under a lock.
 */
package com.huawei.hms.scene.engine.res;

import com.huawei.hms.scene.jni.BufferJNI;

public class Buffer {
    private final Object lock;

    private transient long handle;

    /**
     * The native buffer is created first, so a failing native call leaves no half-built wrapper;
     * the engine string goes to native unchanged.
     */
    public Buffer(ResourceManager resourceManager, String engine) {
        long bufferHandle = BufferJNI.newBuffer(resourceManager.getHandle(), engine);
        this.lock = new Object();
        this.handle = bufferHandle;
    }

    public long getHandle() {
        synchronized (lock) {
            return this.handle;
        }
    }
}
