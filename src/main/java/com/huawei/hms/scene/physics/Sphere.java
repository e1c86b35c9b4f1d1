/*
 * Holds a native sphere shape handle, set once in the constructor and returned by a getter that
 * synchronizes on a private lock.
 */
package com.huawei.hms.scene.physics;

/**
 * Describe the sphere shape.
 */
public class Sphere {

    private transient long nativeHandle;

    private final Object lock = new Object();

    public Sphere(long nativeHandle, boolean takeOwner) {
        this.nativeHandle = nativeHandle;
    }

    public long getNativeHandle() {
        synchronized (lock) {
            return nativeHandle;
        }
    }
}
