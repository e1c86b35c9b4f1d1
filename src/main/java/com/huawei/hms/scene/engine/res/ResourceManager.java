/*
 * Acts as the Java front end to a native resource manager: it loads bundles and textures from
 * Android assets or file paths, destroys them and vertex or index buffers, triggers collection,
 * and fetches built-in materials. Every call passes the locked handle plus this wrapper to native
 * code. A load result of 0 becomes null; any other result is wrapped in a new AssetBundle or
 * Texture. The listeners given to the loaders are passed to native code and declare an onLoaded
 * callback that receives the loaded object.
 */
package com.huawei.hms.scene.engine.res;

import android.content.res.AssetManager;

import com.huawei.hms.scene.engine.BuiltInMat;
import com.huawei.hms.scene.jni.ResourceManagerJNI;

public final class ResourceManager {
    private final Object lock = new Object();

    private transient long handle;

    public ResourceManager(long handle, boolean cMemoryOwn) {
        this.handle = handle;
    }

    public long getHandle() {
        synchronized (lock) {
            return this.handle;
        }
    }

    /**
     * The path is resolved through the given Android AssetManager; returns null when native
     * returns 0.
     */
    public AssetBundle loadBundleFromAssets(
        String filePath,
        OnLoadBundleEventListener listener,
        AssetManager assetManager) {
        long assetBundleHandle =
            ResourceManagerJNI.
                loadBundleFromAssets(getHandle(), this, filePath, listener, assetManager);
        if (assetBundleHandle == 0) {
            return null;
        }
        return new AssetBundle(assetBundleHandle, false);
    }

    /**
     * Like the asset loader, but reads a file-system path, so no AssetManager is needed.
     */
    public AssetBundle loadBundleFromFileSystem(
        String filePath,
        OnLoadBundleEventListener listener) {
        long assetBundleHandle =
            ResourceManagerJNI.loadBundleFromFileSystem(getHandle(), this, filePath, listener);
        if (assetBundleHandle == 0) {
            return null;
        }
        return new AssetBundle(assetBundleHandle, false);
    }

    /**
     * Loads a texture through the AssetManager; a 0 handle from native becomes null.
     */
    public Texture loadTextureFromAssets(
        String filePath,
        OnLoadTextureEventListener listener,
        AssetManager assetManager) {
        long textureHandle =
            ResourceManagerJNI.
                loadTextureFromAssets(getHandle(), this, filePath, listener, assetManager);
        if (textureHandle == 0) {
            return null;
        }
        return new Texture(textureHandle, false);
    }

    /**
     * File-system counterpart of the asset texture loader, with the same 0-to-null rule.
     */
    public Texture loadTextureFromFileSystem(
        String filePath,
        OnLoadTextureEventListener listener) {
        long textureHandle =
            ResourceManagerJNI.loadTextureFromFileSystem(getHandle(), this, filePath, listener);
        if (textureHandle == 0) {
            return null;
        }
        return new Texture(textureHandle, false);
    }

    /**
     * Both the texture handle and the wrapper go to native; the Java Texture keeps its handle
     * value afterwards, because nothing here clears it.
     */
    public void destroyTexture(Texture texture){
        ResourceManagerJNI.destroyTexture(getHandle(), this, texture.getHandle(), texture);
    }

    public void destroyBundle(AssetBundle assetBundle){
        ResourceManagerJNI.destroyBundle(getHandle(), this, assetBundle.getHandle(), assetBundle);
    }

    /**
     * Asks the native manager to collect resources; what is freed is decided in native code.
     */
    public void gc(){
        ResourceManagerJNI.gc(getHandle(), this);
    }

    /**
     * MAX is treated as a marker and not a real material, so it returns null without calling
     * native code; any other value has its returned handle wrapped with no 0 check.
     */
    public Material fetchOrCreateBuiltinMaterial(BuiltInMat builtInMat) {
        if (builtInMat == BuiltInMat.MAX) {
            return null;
        }
        long materialHandle =
            ResourceManagerJNI.fetchOrCreateBuiltinMaterial(getHandle(), this, builtInMat);
        return new Material(materialHandle, true);
    }

    /**
     * Only the handle crosses to native, not the Java wrapper.
     */
    public void destroyVertexBuffer(VertexBuffer vertexBuffer) {
        ResourceManagerJNI.destroyVertexBuffer(getHandle(), this, vertexBuffer.getHandle());
    }

    public void destroyIndexBuffer(IndexBuffer indexBuffer) {
        ResourceManagerJNI.destroyIndexBuffer(getHandle(), this, indexBuffer.getHandle());
    }

    /**
     * Callback passed to the bundle loaders and handed on to native code.
     */
    public interface OnLoadBundleEventListener{
        void onLoaded(AssetBundle bundle);
    }

    public interface OnLoadTextureEventListener{
        void onLoaded(Texture texture);
    }
}
