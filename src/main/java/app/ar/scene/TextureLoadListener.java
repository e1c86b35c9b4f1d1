/*
 * Texture-load callback for the scene manager. It puts the loaded texture into the plane material
 * as its base colour and switches that material to alpha blending without depth writes. Colour is
 * blended by source alpha and one minus source alpha.
 */
package app.ar.scene;

import android.util.Log;

import com.huawei.hms.scene.backend.BlendFactor;
import com.huawei.hms.scene.engine.res.Material;
import com.huawei.hms.scene.engine.res.ResourceManager;
import com.huawei.hms.scene.engine.res.Texture;
import com.huawei.hms.scene.jni.MaterialJNI;
import com.huawei.hms.scene.jni.TextureJNI;

class TextureLoadListener implements ResourceManager.OnLoadTextureEventListener {
    final PlaneSceneManager sceneManager;

    TextureLoadListener(PlaneSceneManager sceneManager) {
        this.sceneManager = sceneManager;
    }

    @Override
    public void onLoaded(Texture texture) {
        // An invalid texture is only logged; it is still applied to the material below.
        if (!TextureJNI.getValid(texture.getHandle(), texture)) {
            Log.e("b", "onLoaded: failed");
        }
        sceneManager.planeMaterial.updateTexture("baseColor", texture);
        // Plane material is drawn blended and without depth writes
        Material material = sceneManager.planeMaterial;
        // The returned Material wrappers are not kept; the native calls change the plane material
        // through its handle.
        new Material(MaterialJNI.setBlendEnable(material.getHandle(), material, true), false);
        material = sceneManager.planeMaterial;
        new Material(MaterialJNI.setDepthWriteEnable(material.getHandle(), material, false), false);
        sceneManager.planeMaterial.setBlendFunc(BlendFactor.SRC_ALPHA, BlendFactor.ONE_MINUS_SRC_ALPHA,
                BlendFactor.ONE, BlendFactor.ONE_MINUS_SRC_ALPHA);
    }
}
