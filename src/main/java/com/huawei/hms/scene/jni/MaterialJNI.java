/*
 * Native material setters; each returns a long material handle, which Material wraps in a new
 * instance.
 */
package com.huawei.hms.scene.jni;

import com.huawei.hms.scene.engine.res.Material;

public class MaterialJNI {
    /**
     * Blend factors arrive as ints from BlendFactor values.
     */
    public static native long setBlendFunc(long handle, Material material, int blendSrcRgb, int blendDstRgb, int blendSrcAlpha, int blendDstAlpha);

    public static native long setBlendEnable(long handle, Material material, boolean blendEnable);

    public static native long setDepthWriteEnable(long handle, Material material, boolean depthWriteEnable);

    /**
     * The texture is passed by its native handle only.
     */
    public static native long updateTexture(long handle, Material material, String name, long newTexHandle);
}
