/*
 * Holds a native cone shape handle, set once in the constructor and returned by a getter that
 * synchronizes on a private lock.
 */
package com.huawei.hms.scene.physics;

/**
 * Describe the cone shape.
 */
public class Cone {

    private transient long nativeHandle;

    private final Object lock = new Object();

    public Cone(long nativeHandle, boolean takeOwner) {
        this.nativeHandle = nativeHandle;
    }

    public long getNativeHandle() {
        synchronized (lock) {
            return nativeHandle;
        }
    }
}
