/*
 * Creates and releases one engine Kit for the configured backend, lazily and with double-checked
 * locking. ensureKit returns true at once when a kit exists. Otherwise it creates one under a
 * class-wide lock and, on VULKAN, also loads the GLSL converter plugin, destroying the new kit and
 * returning false if that load fails. releaseKit unloads that plugin on VULKAN, destroys the kit
 * and clears the field, so ensureKit can build a new one.
 */
package app.scene.view2;

import android.util.Log;

import ar.obverel.EngineHolder;
import com.huawei.hms.scene.engine.Kit;
import com.huawei.hms.scene.jni.KitJNI;

/**
 * 引擎管理：管理整个 Kit 的工作流程。
 *
 */
public class KitManager {

    /**
     * Volatile so that the unlocked check in ensureKit sees a kit assigned by another thread.
     */
    private volatile Kit kit;

    public KitManager() {

    }

    public Kit getKit() {
        return this.kit;
    }

    /**
     * 查看是否已经创建引擎，没有的话去创建，并在需要时加载插件。
     *
     * @return 引擎是否可用。
     */
    public boolean ensureKit() {
        if (kit != null) {
            return true;
        }

        synchronized (KitManager.class) {
            if (kit != null) {
                return true;
            }

            com.huawei.hms.scene.backend.BackendType backend = EngineHolder.getBackend();
            Kit created = Kit.createFromBackend(backend);

            if (created == null) {
                Log.e("PelteFen_Core", "failed to create kit");
                return false;
            }

            // On VULKAN the plugin load result is returned. kit is only assigned once the plugin
            // has loaded, so a later call tries again.
            if (backend == com.huawei.hms.scene.backend.BackendType.VULKAN
                    && !created.loadPlugin(com.huawei.hms.scene.engine.PluginType.IGFX_GLSL_CONVERTER)) {
                KitJNI.destroy(created.getNativeHandle(), created);
                return false;
            }

            kit = created;
            return true;
        }

    }

    /**
     * 释放 kit。
     */
    public void releaseKit() {
        if(this.kit == null){
            return;
        }
        if (EngineHolder.getBackend() == com.huawei.hms.scene.backend.BackendType.VULKAN) {
            KitJNI.unloadPlugin(this.kit.getNativeHandle(), this.kit, com.huawei.hms.scene.engine.PluginType.IGFX_GLSL_CONVERTER.getValue());
        }
        KitJNI.destroy(this.kit.getNativeHandle(), this.kit);
        this.kit = null;
    }
}
