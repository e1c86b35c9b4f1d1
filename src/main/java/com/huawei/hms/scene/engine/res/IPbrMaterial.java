/*
 * Builds a native PBR view over an existing Material and owns that native object until destroy
 * releases it. The handle is read and cleared under a single lock, and ownsNative makes sure the
 * native delete runs at most once per wrapper.
 */
package com.huawei.hms.scene.engine.res;

import com.huawei.hms.scene.jni.IPbrMaterialJNI;

public class IPbrMaterial {
    private final Object lock;

    /**
     * True while this wrapper is responsible for deleting the native object; it is cleared before
     * the delete call, so a repeated destroy never deletes twice.
     */
    protected transient boolean ownsNative;

    private transient long handle;

    public IPbrMaterial(Material material) {
        long handle = IPbrMaterialJNI.newIPbrMaterial(material.getHandle(), material);
        this.lock = new Object();
        this.ownsNative = true;
        this.handle = handle;
    }

    /**
     * Can be called more than once: the native delete runs only for a nonzero, owned handle, and
     * the handle is then set to 0, so later getHandle calls return 0.
     */
    public void destroy() {
        synchronized (lock) {
            if (this.handle != 0) {
                if (this.ownsNative) {
                    this.ownsNative = false;
                    IPbrMaterialJNI.deleteIPbrMaterial(this.handle);
                }
                handle = 0;
            }
        }
    }

    public long getHandle() {
        synchronized (lock) {
            return this.handle;
        }
    }
}
