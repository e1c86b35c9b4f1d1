package base.sdk.scene.kit.core;

import ar.obverel.EngineHolder;

import com.huawei.hms.scene.backend.BackendType;

/**
 * Process-wide core of the scene views. The tracker reads from it the backend name that every
 * analytics event carries, named as the render APIs report it.
 */
public final class SceneKitCore {
    private static final SceneKitCore INSTANCE = new SceneKitCore();

    private SceneKitCore() {
    }

    public static SceneKitCore getInstance() {
        return INSTANCE;
    }

    /**
     * "Vulkan" when the views run on the Vulkan backend, else "GLES".
     */
    public String getTrackerConfig() {
        return EngineHolder.getBackend() == BackendType.VULKAN ? "Vulkan" : "GLES";
    }
}
