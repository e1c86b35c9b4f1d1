/*
 * Kits are created without loading any native backend. The version is only recorded, the boolean
 * argument is ignored, and plugin loading only adds or removes a number in the kit's set.
 */
package standin.engine;

import android.view.Surface;

import com.huawei.hms.scene.engine.Kit;
import com.huawei.hms.scene.engine.Renderer;
import com.huawei.hms.scene.engine.Scene;
import com.huawei.hms.scene.jni.KitJNI;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the native engine's kit calls (KitJNI): kits, renderers, scenes and each kit's one
 * resource manager are handles in EngineState; plugins are a set per kit.
 */
@Implements(KitJNI.class)
public class ShadowKitJNI {
    @Implementation
    protected static long createByBackEndSupport(int version, boolean handle) {
        long kit = EngineState.create("kit");
        EngineState.set(kit, "backend", version);
        EngineState.set(kit, "plugins", new HashSet<Integer>());
        long resourceManager = EngineState.create("resourceManager");
        EngineState.set(resourceManager, "kit", kit);
        EngineState.set(kit, "resourceManager", resourceManager);
        return kit;
    }

    @Implementation
    protected static boolean loadPlugin(long handle, Kit kit, int plugin) {
        return EngineState.get(handle, "plugins", new HashSet<Integer>()).add(plugin);
    }

    @Implementation
    protected static boolean unloadPlugin(long handle, Kit kit, int plugin) {
        return EngineState.get(handle, "plugins", new HashSet<Integer>()).remove(plugin);
    }

    /**
     * The Surface and version are ignored here, so this renderer is only a handle holding its size
     * and is never bound to a window.
     */
    @Implementation
    protected static long createRendererByWindow(long handle, Kit kit, Surface viewHandle, long width, long height,
        int version) {
        return EngineState.is(handle, "kit") ? newRenderer(handle, width, height) : 0;
    }

    @Implementation
    protected static long createImageRenderer(long handle, Kit kit, long width, long height) {
        return EngineState.is(handle, "kit") ? newRenderer(handle, width, height) : 0;
    }

    private static long newRenderer(long kit, long width, long height) {
        long renderer = EngineState.create("renderer");
        EngineState.set(renderer, "kit", kit);
        EngineState.set(renderer, "width", width);
        EngineState.set(renderer, "height", height);
        return renderer;
    }

    @Implementation
    protected static void destroyRenderer(long handle, Kit kit, long rendererHandle, Renderer renderer) {
        if (EngineState.is(rendererHandle, "renderer")) {
            EngineState.destroy(rendererHandle);
        }
    }

    @Implementation
    protected static long createScene(long handle, Kit kit) {
        if (!EngineState.is(handle, "kit")) {
            return 0;
        }
        long scene = EngineState.create("scene");
        EngineState.set(scene, "kit", handle);
        return scene;
    }

    @Implementation
    protected static void destroyScene(long handle, Kit kit, long sceneHandle, Scene scene) {
        if (!EngineState.is(sceneHandle, "scene")) {
            return;
        }
        for (long entity : EngineState.find("entity", "scene", sceneHandle)) {
            EngineState.destroy(entity);
        }
        EngineState.destroy(sceneHandle);
    }

    @Implementation
    protected static long getResourceManager(long handle, Kit kit) {
        return EngineState.get(handle, "resourceManager", 0L);
    }

    @Implementation
    protected static void destroy(long handle, Kit object) {
        if (EngineState.is(handle, "kit")) {
            EngineState.destroy(EngineState.get(handle, "resourceManager", 0L));
            EngineState.destroy(handle);
        }
    }
}
