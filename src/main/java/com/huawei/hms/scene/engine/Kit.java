/*
 * Wraps a native engine instance held as a long handle and serves as the entry point for
 * renderers, scenes and the resource manager. createFromBackend builds the native side first, and
 * each later call passes that handle, often with this object, to KitJNI. Every factory method
 * treats a native result of 0 as failure and returns null; otherwise it wraps the pointer in a new
 * Java object. destroyRenderer and destroyScene hand the matching handle and object pairs back to
 * native code.
 */
package com.huawei.hms.scene.engine;

import android.view.Surface;

import com.huawei.hms.scene.backend.BackendType;
import com.huawei.hms.scene.backend.MsaaSamples;
import com.huawei.hms.scene.engine.res.ResourceManager;
import com.huawei.hms.scene.jni.KitJNI;

public final class Kit {
    /**
     * Monitor for getNativeHandle; every JNI call in this class reads the handle through it.
     */
    private final Object lock = new Object();
    private transient long nativeHandle;

    public Kit(long cPtr, boolean cMemoryOwn) {
        this.nativeHandle = cPtr;
    }
    /**
     * Returns null when the native renderer cannot be made (result 0); width, height and the
     * sample count's int value are passed through unchanged.
     */
    public Renderer createRenderer(Surface window, long width, long height, MsaaSamples msaaSamples) {
        long nativeRenderer = KitJNI.createRendererByWindow(getNativeHandle(), this, window, width, height, msaaSamples.getValue());
        if (nativeRenderer == 0) {
            return null;
        }
        return new Renderer(nativeRenderer, false);
    }

    public long getNativeHandle() {
        synchronized (lock) {
            return nativeHandle;
        }
    }
    public ResourceManager getResourceManager() {
        long nativeResourceManager = KitJNI.getResourceManager(getNativeHandle(),this);
        if (nativeResourceManager == 0) {
            return null;
        }
        return new ResourceManager(nativeResourceManager,false);
    }
    public void makeCurrent() {
        KitJNI.makeCurrent(getNativeHandle());
    }
    /**
     * renderer must not be null, because its handle is read before the native call is made.
     */
    public void destroyRenderer(Renderer renderer) {
        KitJNI.destroyRenderer(getNativeHandle(),this, renderer.getNativeHandle(), renderer);
    }
    public Scene createScene() {
        long nativeScene = KitJNI.createScene(getNativeHandle(),this);
        if (nativeScene == 0) {
            return null;
        }
        return new Scene(nativeScene, false);
    }
    public void destroyScene(Scene scene) {
        KitJNI.destroyScene(getNativeHandle(), this, scene.getNativeHandle(), scene);
    }
    /**
     * Static factory that selects the backend by its ordinal; a 0 handle yields null, so callers
     * must check the result before use.
     */
    public static Kit createFromBackend(BackendType type) {
        long nativeHandle = KitJNI.createByBackEndSupport(type.getOrdinal(), false);
        if (nativeHandle == 0) {
            return null;
        }
        return new Kit(nativeHandle, false);
    }
    /**
     * The plugin id comes from PluginType.getValue, so the numbering anchored at ANIMATION's
     * native value is what native code receives.
     */
    public boolean loadPlugin(PluginType type) {
        return KitJNI.loadPlugin(this.getNativeHandle(), this, type.getValue());
    }
}
