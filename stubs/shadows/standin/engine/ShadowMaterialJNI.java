/*
 * Setters only record their arguments on the material handle and ignore the Material object;
 * nothing reaches a native renderer.
 */
package standin.engine;

import com.huawei.hms.scene.engine.res.Material;
import com.huawei.hms.scene.jni.MaterialJNI;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native material calls (MaterialJNI): blend factors, flags and named textures are
 * stored on the material handle, and each call returns that handle.
 */
@Implements(MaterialJNI.class)
public class ShadowMaterialJNI {
    @Implementation
    protected static long setBlendFunc(long handle, Material material, int blendSrcRgb, int blendDstRgb,
        int blendSrcAlpha, int blendDstAlpha) {
        EngineState.set(handle, "blendFunc", new int[] {blendSrcRgb, blendDstRgb, blendSrcAlpha, blendDstAlpha});
        return handle;
    }

    @Implementation
    protected static long setBlendEnable(long handle, Material material, boolean blendEnable) {
        EngineState.set(handle, "blend", blendEnable);
        return handle;
    }

    @Implementation
    protected static long setDepthWriteEnable(long handle, Material material, boolean depthWriteEnable) {
        EngineState.set(handle, "depthWrite", depthWriteEnable);
        return handle;
    }

    @Implementation
    protected static long updateTexture(long handle, Material material, String name, long newTexHandle) {
        EngineState.set(handle, "texture:" + name, newTexHandle);
        return handle;
    }
}
