package com.huawei.hms.scene.jni;

import android.content.res.AssetManager;

import com.huawei.hms.scene.engine.BuiltInMat;
import com.huawei.hms.scene.engine.res.AssetBundle;
import com.huawei.hms.scene.engine.res.ResourceManager;
import com.huawei.hms.scene.engine.res.Texture;

/**
 * ResourceManagerJNI class.
 *
 */
public final class ResourceManagerJNI {
    /**
     * load bundle from asset directory.
     *
     * @param nativePtr Native pointer
     * @param jSource jSource
     * @param path path of the asset
     * @param eventListener event listener used to send a loading event
     * @param manager manager
     * @return id handle.
     */
    public static native long loadBundleFromAssets(long nativePtr, ResourceManager jSource, String path,
        ResourceManager.OnLoadBundleEventListener eventListener, AssetManager manager);

    /**
     * loadBundleFromFileSystem from file system
     *
     * @param nativePtr Native pointer
     * @param jSource jSource
     * @param path path of the asset
     * @param eventListener event listener used to send a loading event
     * @return id handle
     */
    public static native long loadBundleFromFileSystem(long nativePtr, ResourceManager jSource, String path,
        ResourceManager.OnLoadBundleEventListener eventListener);

    /**
     * load texture from asset directory
     *
     * @param nativePtr Native pointer
     * @param jSource jSource
     * @param path path of the asset
     * @param eventListener event listener
     * @param manager manager
     * @return Texture ID handle.
     */
    public static native long loadTextureFromAssets(long nativePtr, ResourceManager jSource, String path,
        ResourceManager.OnLoadTextureEventListener eventListener, AssetManager manager);

    /**
     * loadTextureFromFileSystem from file system
     *
     * @param nativePtr Native pointer
     * @param jSource jSource
     * @param path path of the asset
     * @param eventListener event listener
     * @return texture id handle.
     */
    public static native long loadTextureFromFileSystem(long nativePtr, ResourceManager jSource, String path,
        ResourceManager.OnLoadTextureEventListener eventListener);

    /**
     * destroyBundle
     *
     * @param nativePtr Native pointer
     * @param jSource jSource
     * @param assetBundleId assetBundleId
     * @param assetBundle assetBundle
     */
    public static native void destroyBundle(long nativePtr, ResourceManager jSource, long assetBundleId,
        AssetBundle assetBundle);

    /**
     * destroyTexture
     *
     * @param nativePtr native pointer
     * @param jtextureStruct jtextureStruct
     * @param textureId TextureId
     * @param texture texture
     */
    public static native void destroyTexture(long nativePtr, ResourceManager jtextureStruct, long textureId,
        Texture texture);

    /**
     * gc
     *
     * @param nativePtr native pointer
     * @param jSource jSource
     */
    public static native void gc(long nativePtr, ResourceManager jSource);

    /**
     * Create Vertex Buffer Object (VBO)
     *
     * @param nativePtr native pointer
     * @param  jIBuffer  vertex buffer
     * @param byteOrder byte order of the underlying buffer implementation.
     *
     * @return long type of PtrHandler
     */
    public static native long createVertexBuffer(long nativePtr, ResourceManager jIBuffer, String byteOrder);

    /**
     * Create Index Buffer
     *
     * @param nativePtr native pointer
     * @param  jIBuffer   index buffer
     * @param byteOrder byte order of the underlying buffer implementation
     * @return long type of PtrHandler
     */
    public static native long createIndexBuffer(long nativePtr, ResourceManager jIBuffer, String byteOrder);

    /**
     * destroyVertexBuffer by native
     *
     * @param nativePtr long type of native pointer
     * @param  jIBuffer  ResourceManager object
     * @param  indicesBuffer  indicesBuffer
     */
    public static native void destroyVertexBuffer(long nativePtr, ResourceManager jIBuffer, long indicesBuffer);

    /**
     * destroyIndexBuffer by native
     *
     * @param nativePtr long type of native pointer
     * @param  jIBuffer  ResourceManager object
     * @param  indicesBuffer  indicesBuffer
     */
    public static native void destroyIndexBuffer(long nativePtr, ResourceManager jIBuffer, long indicesBuffer);

    /**
     * Create build-in material method by jni
     *
     * @param nativePtr native pointer type of long
     * @param manager ResourceManager
     * @param builtinMaterial built-in material
     * @return native material handler id
     */
    public static native long fetchOrCreateBuiltinMaterial(long nativePtr, ResourceManager manager,
        BuiltInMat builtinMaterial);

    /**
     * Create an empty texture by jni
     *
     * @param nativePtr native pointer
     * @param manager ResourceManager
     * @param name texture name
     * @return native texture handler id
     */
    public static native long createTexture(long nativePtr, ResourceManager manager, String name);
}
