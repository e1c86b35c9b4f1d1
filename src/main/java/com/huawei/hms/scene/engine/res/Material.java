/*
 * Wraps a native material handle and forwards blend and texture changes to native code. Each
 * change returns a new Material around the handle that native hands back, so calls can be chained.
 */
package com.huawei.hms.scene.engine.res;

import com.huawei.hms.scene.backend.BlendFactor;
import com.huawei.hms.scene.jni.MaterialJNI;

public class Material {
    private final Object lock = new Object();

    private transient long handle;

    public Material(long handle, boolean cMemoryOwn) {
        this.handle = handle;
    }

    public long getHandle() {
        synchronized (lock) {
            return this.handle;
        }
    }

    /**
     * Each factor is turned into its integer value before it crosses to native, in the order src
     * RGB, dst RGB, src alpha, dst alpha; swapping arguments swaps the blend roles.
     */
    public Material setBlendFunc(BlendFactor blendSrcRgb,
                                 BlendFactor blendDstRgb,
                                 BlendFactor blendSrcAlpha,
                                 BlendFactor blendDstAlpha) {
        long handle = MaterialJNI.setBlendFunc(getHandle(), this, blendSrcRgb.getValue(), blendDstRgb.getValue(),
            blendSrcAlpha.getValue(), blendDstAlpha.getValue());
        return new Material(handle, false);
    }

    /**
     * Binds the texture to the slot called name by passing only its handle; the result wraps
     * whatever handle native returns.
     */
    public Material updateTexture(String name, Texture texture) {
        long handle = MaterialJNI.updateTexture(getHandle(), this, name, texture.getHandle());
        return new Material(handle, false);
    }
}
