/*
 * Wraps a native asset-bundle handle and turns the bundle's contents into an entity inside a
 * scene. The handle is read under a lock and passed, together with this wrapper and the scene's
 * native handle, to the native loader, whose result becomes the new entity.
 */
package com.huawei.hms.scene.engine.res;

import com.huawei.hms.scene.engine.Scene;
import com.huawei.hms.scene.engine.component.Entity;
import com.huawei.hms.scene.jni.AssetBundleJNI;

public final class AssetBundle {
    /**
     * Guards every read of handle, so each reader takes the lock before seeing the value.
     */
    private final Object lock = new Object();

    /**
     * Native handle value, left out of Java serialization by transient; a 0 result from the shown
     * native calls means nothing was produced.
     */
    private transient long handle;

    public AssetBundle(long assetBundleHandle, boolean owner) {
        this.handle = assetBundleHandle;
    }

    public long getHandle() {
        synchronized (lock) {
            return this.handle;
        }
    }

    /**
     * Returns null when the native load yields 0; otherwise the returned handle is wrapped in an
     * Entity bound to the same scene's native handle that was passed to the loader.
     */
    public Entity createEntity(Scene scene) {
        long entityHandle = AssetBundleJNI.loadToScene(getHandle(), this, scene.getNativeHandle(), scene);
        if (entityHandle == 0) {
            return null;
        }
        return new Entity(entityHandle, false, scene.getNativeHandle());
    }
}
