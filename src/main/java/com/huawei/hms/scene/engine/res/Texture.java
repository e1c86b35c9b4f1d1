/*
 * Holds a native texture handle made by the ResourceManager loaders; the handle is read under a
 * lock for material binding and destruction.
 */
package com.huawei.hms.scene.engine.res;

public final class Texture {
    private final Object lock = new Object();

    private transient long handle;

    public Texture(long handle, boolean cMemoryOwn) {
        this.handle = handle;
    }

    public long getHandle() {
        synchronized (lock) {
            return this.handle;
        }
    }
}
