package shared.core.kit.service.render.support;

import android.content.Context;

import com.huawei.hms.scene.backend.BlendFactor;
import com.huawei.hms.scene.engine.BuiltInMat;
import com.huawei.hms.scene.engine.Kit;
import com.huawei.hms.scene.engine.res.Material;
import com.huawei.hms.scene.engine.res.ResourceManager;
import com.huawei.hms.scene.jni.MaterialJNI;

/**
 * Builds the AR-plane material as app.ar.scene.PlaneSceneManager does: the built-in single-texture
 * material with planeBaseColor.png as its base colour, drawn blended and without depth writes.
 */
public final class RendererHelper {
    private RendererHelper() {
    }

    public interface MaterialCallback {
        void onMaterial(Material material);
    }

    /**
     * The texture is read from the host context's assets, or from the app context's when there is
     * no host context. The callback gets the material once the texture has loaded and is bound.
     */
    public static void attach(Kit kit, Context context, Context hostContext, MaterialCallback callback) {
        ResourceManager resourceManager = kit.getResourceManager();
        Material material = resourceManager.fetchOrCreateBuiltinMaterial(BuiltInMat.SINGLETEX);
        Context assetContext = hostContext != null ? hostContext : context;
        resourceManager.loadTextureFromAssets("planeBaseColor.png", texture -> {
            material.updateTexture("baseColor", texture);
            MaterialJNI.setBlendEnable(material.getHandle(), material, true);
            MaterialJNI.setDepthWriteEnable(material.getHandle(), material, false);
            material.setBlendFunc(BlendFactor.SRC_ALPHA, BlendFactor.ONE_MINUS_SRC_ALPHA, BlendFactor.ONE,
                    BlendFactor.ONE_MINUS_SRC_ALPHA);
            callback.onMaterial(material);
        }, assetContext.getAssets());
    }
}
