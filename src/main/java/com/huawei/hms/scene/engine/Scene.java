/*
 * Wraps a native scene made by Kit, keeping its handle and forwarding entity and
 * environment-texture calls to SceneJNI. Entities created here carry this scene's handle so that
 * their component calls can address the scene. The three texture setters share one rule: a null
 * texture is sent as handle 0.
 */
package com.huawei.hms.scene.engine;

import com.huawei.hms.scene.engine.component.Entity;
import com.huawei.hms.scene.engine.res.Texture;
import com.huawei.hms.scene.jni.SceneJNI;

public final class Scene {
    private final Object lock = new Object();

    private transient long nativeHandle;

    public Scene(long cPtr, boolean cMemoryOwn) {
        this.nativeHandle = cPtr;
    }

    public long getNativeHandle() {
        synchronized (lock) {
            return nativeHandle;
        }
    }

    /**
     * Null is accepted here and sends handle 0 in place of a texture handle; setSkybox and
     * setIrradiance do the same.
     */
    public void setRadiance(Texture texture) {
        if (texture != null) {
            SceneJNI.setRadiance(getNativeHandle(), this, texture.getHandle(), texture);
        } else {
            SceneJNI.setRadiance(getNativeHandle(), this, 0, texture);
        }
    }

    public void setSkybox(Texture texture) {
        if (texture != null) {
            SceneJNI.setSkybox(getNativeHandle(), this, texture.getHandle(), texture);
        } else {
            SceneJNI.setSkybox(getNativeHandle(), this, 0, texture);
        }
    }

    /**
     * Returns null if native creation yields 0; otherwise the Entity keeps both its own handle and
     * this scene's handle.
     */
    public Entity createEntity(String name) {
        long nativeEntity = SceneJNI.createEntity(this.getNativeHandle(), this, name);
        if (nativeEntity == 0) {
            return null;
        }
        return new Entity(nativeEntity, false, this.getNativeHandle());
    }

    public void setIrradiance(Texture texture) {
        if (texture != null) {
            SceneJNI.setIrradiance(getNativeHandle(), this, texture.getHandle(), texture);
        } else {
            SceneJNI.setIrradiance(getNativeHandle(), this, 0, texture);
        }
    }

    /**
     * Only the entity handle is passed, and entity must not be null.
     */
    public void destroyEntity(Entity entity) {
        SceneJNI.destroyEntity(this.getNativeHandle(), this, entity.getEntityHandle());
    }
}
