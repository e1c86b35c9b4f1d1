/*
 * Holds a native pointer for a cylinder, stored by the constructor and read by getNativePointer
 * under a private lock.
 */
package com.huawei.hms.scene.fluid3d;

public class SdfCylinder {
    private final Object lock = new Object();
    private transient long nativePointer;

    public SdfCylinder ( long nativePointer, boolean cMemoryOwn) {
        this.nativePointer = nativePointer;
    }

    public long getNativePointer ( ) {
        synchronized (lock) {
            return nativePointer;
        }
    }

}
