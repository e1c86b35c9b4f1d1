/*
 * Holds a native pointer for a sphere; the constructor stores it once, and getNativePointer
 * returns it while holding the object's private lock.
 */
package com.huawei.hms.scene.fluid3d;

/**
 * SDF球体，持有本地对象指针
 */
public class SdfSphere {

    private final Object lock = new Object();
    private transient long nativePointer;

    /**
     * 构造方法
     *
     * @param nativePointer nativePointer
     * @param cMemoryOwn cMemoryOwn
     */
    public SdfSphere ( long nativePointer, boolean cMemoryOwn ) {
        this.nativePointer = nativePointer;
    }

    public long getNativePointer ( ) {
        synchronized (lock) {
            return nativePointer;
        }
    }

}
