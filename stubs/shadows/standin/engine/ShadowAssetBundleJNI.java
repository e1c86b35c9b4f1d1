package standin.engine;

import com.huawei.hms.scene.engine.Scene;
import com.huawei.hms.scene.engine.res.AssetBundle;
import com.huawei.hms.scene.jni.AssetBundleJNI;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;

/**
 * Stand-in for the native asset bundle (AssetBundleJNI): loading a bundle into a scene gives one
 * new root entity there, named after the bundle's file: the model's mesh node, with a renderable
 * component and the bundle's bounds if it has any.
 */
@Implements(AssetBundleJNI.class)
public class ShadowAssetBundleJNI {
    @Implementation
    protected static long loadToScene(long handle, AssetBundle object, long sceneHandle, Scene scene) {
        if (!EngineState.is(handle, "bundle") || !EngineState.is(sceneHandle, "scene")) {
            return 0;
        }
        long root = EngineState.newEntity(sceneHandle, new File(EngineState.get(handle, "path", "")).getName());
        EngineState.set(root, "bundle", handle);
        EngineState.set(root, "min", EngineState.get(handle, "min", null));
        EngineState.set(root, "max", EngineState.get(handle, "max", null));
        EngineState.set(root, "+Renderable", EngineState.create("component"));
        return root;
    }
}
