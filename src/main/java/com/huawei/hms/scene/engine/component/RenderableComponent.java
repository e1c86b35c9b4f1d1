/*
 * Gives access to an entity's renderable data (bounds, material, buffers, shadow flags) through
 * the scene and entity handle pair. The setters pass the handles of the resource objects rather
 * than the objects themselves, so every argument must be non-null.
 */
package com.huawei.hms.scene.engine.component;

import com.huawei.hms.scene.engine.res.IndexBuffer;
import com.huawei.hms.scene.engine.res.Material;
import com.huawei.hms.scene.engine.res.VertexBuffer;
import com.huawei.hms.scene.jni.RenderableComponentJNI;
import com.huawei.hms.scene.math.Box;

public final class RenderableComponent {
    private long sceneHandle;
    private long entityHandle;
    public RenderableComponent(long sceneHandle,long entityHandle) {
        this.sceneHandle = sceneHandle;
        this.entityHandle = entityHandle;
    }
    public Box getBoundingBox() {
        return RenderableComponentJNI.getBoudingBox(sceneHandle,entityHandle);
    }
    /**
     * A native value of 0 means no material and returns null; otherwise each call wraps the
     * pointer in a new Material.
     */
    public Material getMaterial() {
        long material = RenderableComponentJNI.getMaterial(sceneHandle,entityHandle);
        if (material == 0) {
            return null;
        }
        return new Material(material,false);
    }
    public boolean isCastShadow() {
        return RenderableComponentJNI.isCastShadow(sceneHandle,entityHandle);
    }
    public boolean isReceiveShadow() {
        return RenderableComponentJNI.isReceiveShadow(sceneHandle,entityHandle);
    }
    /**
     * vbo must not be null, since its handle is read before the native call; setIndexBuffer and
     * setMaterial follow the same rule.
     */
    public void setVertexBuffer(VertexBuffer vbo) {
        RenderableComponentJNI.setVertexBuffer(sceneHandle,entityHandle,vbo.getHandle());
    }
    public void setIndexBuffer(IndexBuffer ibo) {
        RenderableComponentJNI.setIndexBuffer(sceneHandle,entityHandle,ibo.getHandle());
    }
    public void setReceiveShadow(boolean receive) {
        RenderableComponentJNI.setReceiveShadow(sceneHandle,entityHandle,receive);
    }
    public void setMaterial(Material material) {
        RenderableComponentJNI.setMaterial(sceneHandle,entityHandle,material.getHandle());
    }
    public void setCastShadow(boolean cast) {
        RenderableComponentJNI.setCastShadow(sceneHandle,entityHandle,cast);
    }
}
