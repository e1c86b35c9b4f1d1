/*
 * Creates and tears down engine kits and the renderers, scenes, textures and asset bundles that
 * belong to them, serving remote calls by long handles. createKit builds a kit for a backend,
 * loads plugins and caches it under its native handle; every other method uses that handle to find
 * the kit again. Child objects go into the other API classes' caches through putDependent, with
 * the kit handle as parent. The destroy methods ask the kit or its resource manager to destroy the
 * object first and only then drop the cache entry. Model and texture loads report through
 * callbacks that cache the result before handing its handle to the caller's listener.
 */
package com.huawei.hms.scene.api.impl.render;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.RemoteException;
import android.view.Surface;

import com.huawei.hms.feature.dynamic.IObjectWrapper;
import com.huawei.hms.feature.dynamic.ObjectWrapper;
import com.huawei.hms.scene.api.render.IKitApi;
import com.huawei.hms.scene.api.render.listener.IOnModelLoadEventListener;
import com.huawei.hms.scene.api.render.listener.IOnTextureLoadEventListener;
import com.huawei.hms.scene.backend.BackendType;
import com.huawei.hms.scene.backend.Extent3D;
import com.huawei.hms.scene.engine.Kit;
import com.huawei.hms.scene.engine.PluginType;
import com.huawei.hms.scene.engine.Renderer;
import com.huawei.hms.scene.engine.Scene;
import com.huawei.hms.scene.engine.res.AssetBundle;
import com.huawei.hms.scene.engine.res.ResourceManager;
import com.huawei.hms.scene.engine.res.Texture;
import com.huawei.hms.scene.jni.ResourceManagerJNI;
import com.huawei.hms.scene.jni.TextureJNI;

import app.analytics.error.ApiException;
import app.analytics.error.ApiRemoteException;
import app.analytics.log.Logger;
import app.analytics.dependency.DependencyGraph.DependencyScope;
import app.scene.holder.ApiSingleton;

import static shared.core.kit.util.Checks.checkNotNull;

public class KitApiImpl extends IKitApi.Stub {
    /**
     * Holder class: the kit scope is created from ApiSingleton only when getKitCache first touches
     * it.
     */
    private static class KitCache {
        private static final DependencyScope<Long,Kit> kitCache = ApiSingleton.getInstance().newScope(new KitCacheConverter());
        /**
         * Only Kit instances pass the converter; anything else maps to null.
         */
        private static class KitCacheConverter implements DependencyScope.Converter {
            @Override
            public Object convert(Object value) {
                return value instanceof Kit ? (Kit) value : null;
            }
        }
    }

    static DependencyScope<Long,Kit> getKitCache() { return KitCache.kitCache; }

    /**
     * One logger, tagged ApiImpl, serves every error path below, including listener failures
     * inside load callbacks.
     */
    private static final Logger logger = Logger.forTag("ApiImpl");
    KitApiImpl(Context context, Context callerContext) { }

    @Override
    public long createKit(int deviceType) {
        // The raw int from the caller is mapped through BackendType.fromOrdinal before use.
        final BackendType type = BackendType.fromOrdinal(deviceType);
        final Kit kit = Kit.createFromBackend(type);
        // A null kit is logged with code 400016 and reported as handle 0, which callers must read
        // as failure.
        if (kit == null) {
            logger.errorWithCode(400016,"createKit failed!");
            return 0;
        }
        // Animation and physics are loaded on every kit; the GLSL converter only on VULKAN.
        kit.loadPlugin(PluginType.ANIMATION);
        kit.loadPlugin(PluginType.PHYSICS);
        // Backends are compared through getOrdinal values rather than by reference.
        if (type.getOrdinal() == BackendType.VULKAN.getOrdinal()) {
            kit.loadPlugin(PluginType.IGFX_GLSL_CONVERTER);
        }
        // The kit is cached under its native handle and that same value is returned, so a later
        // call that passes the number gets this kit back.
        getKitCache().put(kit.getNativeHandle(), kit);
        return kit.getNativeHandle();
    }

    @Override
    public long createRenderer(long kitHandle, IObjectWrapper surface, int width, int height) throws ApiRemoteException {
        Object surfaceObject = ObjectWrapper.unwrap(surface);
        // Anything that does not unwrap to an android Surface is logged and answered with 0; the
        // kit handle is not looked up in that case.
        if (!(surfaceObject instanceof Surface)) {
            logger.error("Deserialization failed");
            return 0L;
        }
        final Kit kitObject = getKitCache().get(kitHandle);
        checkNotNull(kitObject);
        // Every renderer is created with single-sample anti-aliasing (MSAA_X1); width and height
        // are passed through unchecked.
        Renderer rendererObject = kitObject.createRenderer((Surface) surfaceObject, width, height, com.huawei.hms.scene.backend.MsaaSamples.MSAA_X1);
        checkNotNull(rendererObject);
        // The renderer is keyed by its own native handle and registered with the kit's native
        // handle as parent, the same key createKit stored the kit under.
        RendererApiImpl.getRendererCache().putDependent(rendererObject.getNativeHandle(), rendererObject, kitObject.getNativeHandle());
        return rendererObject.getNativeHandle();
    }

    @Override
    public long createScene(long kitHandle) throws ApiRemoteException {
        final Kit kitObject = getKitCache().get(kitHandle);
        checkNotNull(kitObject);
        Scene sceneObject = kitObject.createScene();
        checkNotNull(sceneObject);
        // Same parent linking as for renderers: the scene is cached under its native handle with
        // the kit as parent.
        SceneApiImpl.getSceneCache().putDependent(sceneObject.getNativeHandle(), sceneObject, kitObject.getNativeHandle());
        return sceneObject.getNativeHandle();
    }

    @Override
    public void destroyRenderer(long kitHandle, long rendererHandle) throws ApiRemoteException {
        // Renderer and kit are both looked up and checked before the kit destroys anything, and
        // the cache entry is dropped only after destruction.
        final Renderer renderer = RendererApiImpl.getRendererCache().get(rendererHandle);
        checkNotNull(renderer);
        final Kit kitObject = getKitCache().get(kitHandle);
        checkNotNull(kitObject);
        kitObject.destroyRenderer(renderer);
        // Removal goes straight to the RendererCache field, the same object that getRendererCache
        // returns.
        RendererApiImpl.RendererCache.rendererCache.remove(rendererHandle);
    }

    @Override
    public void destroyScene(long kitHandle, long sceneHandle) throws ApiRemoteException {
        final Scene sceneObject = SceneApiImpl.getSceneCache().get(sceneHandle);
        checkNotNull(sceneObject);
        final Kit kitObject = getKitCache().get(kitHandle);
        checkNotNull(kitObject);
        kitObject.destroyScene(sceneObject);
        // The scene entry is removed only after the kit has destroyed the scene.
        SceneApiImpl.SceneCacheHolder.sceneCache.remove(sceneHandle);
    }

    @Override
    public long resourceManagerCreateOESTexture(long kitHandle, String name, int width, int height) throws ApiRemoteException {
        final Kit kitObject = getKitCache().get(kitHandle);
        checkNotNull(kitObject);
        final ResourceManager resourceManager = kitObject.getResourceManager();
        // The resource manager creates a texture under the given name, and the native value it
        // returns is wrapped as a Texture.
        final Texture texture = new Texture(ResourceManagerJNI.createTexture(resourceManager.getHandle(), resourceManager, name), true);
        checkNotNull(texture);
        // The texture is cached with the caller's kitHandle as parent before setup, so the entry
        // exists before any of the native steps below run.
        TextureApiImpl.getTextureCache().putDependent(texture.getHandle(), texture, kitHandle);
        // The third extent component is fixed at 1, so width 1920 and height 1080 give
        // Extent3D(1920, 1080, 1).
        Extent3D extent = new Extent3D(width, height, 1);
        // Sets texture up as OES type, pixel format and usage at the given extent.
        new Texture(TextureJNI.setUp(texture.getHandle(), texture, extent, com.huawei.hms.scene.backend.TextureType.TEX_EXT_OES.getValue(), com.huawei.hms.scene.backend.PixelFormat.OES.getValue(),
                com.huawei.hms.scene.backend.TextureUsage.OES.getValue()), false);
        // Commit and then submit run after setup, both on the same texture handle that is returned
        // to the caller.
        TextureJNI.commit(texture.getHandle(), texture);
        TextureJNI.submit(texture.getHandle(), texture);
        return texture.getHandle();
    }

    @Override
    public void resourceManagerDestroyAssetBundle(long kitHandle, long assetBundleHandle) throws ApiRemoteException {
        final Kit kitObject = getKitCache().get(kitHandle);
        checkNotNull(kitObject);
        final ResourceManager resourceManager = kitObject.getResourceManager();
        final AssetBundle assetBundle = ModelApiImpl.getAssetBundleCache().get(assetBundleHandle);
        // An unknown bundle handle raises ApiException 400007 instead of going through
        // checkNotNull.
        if (assetBundle == null) {
            throw new ApiException(400007, "Model is not available");
        }
        // The bundle is destroyed through the kit's resource manager, then removed from
        // ModelApiImpl's cache field directly.
        resourceManager.destroyBundle(assetBundle);
        ModelApiImpl.AssetBundleCache.assetBundleCache.remove(assetBundleHandle);
    }

    @Override
    public void resourceManagerDestroyTexture(long kitHandle, long textureHandle) throws ApiRemoteException {
        final Kit kitObject = getKitCache().get(kitHandle);
        checkNotNull(kitObject);
        final ResourceManager resourceManager = kitObject.getResourceManager();
        final Texture texture = TextureApiImpl.getTextureCache().get(textureHandle);
        checkNotNull(texture);
        // The texture is destroyed before its entry leaves TextureApiImpl's cache, the same order
        // as for bundles.
        resourceManager.destroyTexture(texture);
        TextureApiImpl.TextureCacheHolder.textureCache.remove(textureHandle);
    }

    @Override
    public void resourceManagerGc(long kitHandle) throws ApiRemoteException {
        final Kit kitObject = getKitCache().get(kitHandle);
        checkNotNull(kitObject);
        final ResourceManager resourceManager = kitObject.getResourceManager();
        // Collection is left to the kit's resource manager; no cache entries are removed here.
        resourceManager.gc();
    }

    @Override
    public void resourceManagerLoadModelFromAssets(long kitHandle, String name, IObjectWrapper context, IOnModelLoadEventListener listener) throws ApiRemoteException {
        Object contextObject = ObjectWrapper.unwrap(context);
        // Unlike createRenderer, a bad wrapper here throws ApiRemoteException 400016 instead of
        // returning quietly.
        if (!(contextObject instanceof Context)) {
            throw new ApiRemoteException(400016, "unwrap failed");
        }
        // Assets are read through the application context's AssetManager rather than through the
        // unwrapped context itself.
        final AssetManager assetManager = ((Context) contextObject).getApplicationContext().getAssets();
        // The kit lookup comes after the context unwrap, so a bad context is reported before a bad
        // kit handle.
        final Kit kitObject = getKitCache().get(kitHandle);
        checkNotNull(kitObject);
        kitObject.getResourceManager().loadBundleFromAssets(name, new ResourceManager.OnLoadBundleEventListener() {
            @Override
            public void onLoaded(AssetBundle assetBundle) {
                // The bundle is cached with kitHandle as parent before the listener hears its
                // handle, so the caller can use that handle as soon as it arrives.
                ModelApiImpl.getAssetBundleCache().putDependent(assetBundle.getHandle(), assetBundle, kitHandle);
                try {
                    // A RemoteException from the listener is logged, and the bundle stays cached.
                    listener.onLoaded(assetBundle.getHandle());
                } catch (RemoteException e) {
                    logger.error("resourceManagerLoadModelFromAssets throw RemoteException.");
                }
            }
        }, assetManager);
    }

    @Override
    public void resourceManagerLoadModelFromFileSystem(long nativeKitHandle, String path, IOnModelLoadEventListener listener) throws ApiRemoteException {
        // Like the asset path but with no context: the path goes to loadBundleFromFileSystem as
        // given.
        final Kit kitObject = getKitCache().get(nativeKitHandle);
        checkNotNull(kitObject);
        kitObject.getResourceManager().loadBundleFromFileSystem(path, new ResourceManager.OnLoadBundleEventListener() {
            @Override
            public void onLoaded(AssetBundle assetBundle) {
                ModelApiImpl.getAssetBundleCache().putDependent(assetBundle.getHandle(), assetBundle, nativeKitHandle);
                try {
                    listener.onLoaded(assetBundle.getHandle());
                } catch (RemoteException e) {
                    logger.error("resourceManagerLoadModelFromFileSystem throw RemoteException.");
                }
            }
        });
    }

    @Override
    public void resourceManagerLoadTextureFromAssets(long kitHandle, String resourcePath, IObjectWrapper contextWrapper, IOnTextureLoadEventListener listener) throws ApiRemoteException {
        Object contextObject = ObjectWrapper.unwrap(contextWrapper);
        if (!(contextObject instanceof Context)) {
            throw new ApiRemoteException(400016, "unwrap failed");
        }
        final AssetManager assetManager = ((Context) contextObject).getApplicationContext().getAssets();
        final Kit kitObject = getKitCache().get(kitHandle);
        checkNotNull(kitObject);
        kitObject.getResourceManager().loadTextureFromAssets(resourcePath, new ResourceManager.OnLoadTextureEventListener() {
            @Override
            public void onLoaded(Texture texture) {
                // Loaded textures go into TextureApiImpl's cache with the kit as parent, just as
                // in resourceManagerCreateOESTexture.
                TextureApiImpl.getTextureCache().putDependent(texture.getHandle(), texture, kitHandle);
                try {
                    listener.onLoaded(texture.getHandle());
                } catch (RemoteException e) {
                    logger.error("resourceManagerLoadTextureFromAssets throw RemoteException.");
                }
            }
        }, assetManager);

    }

    @Override
    public void resourceManagerLoadTextureFromFileSystem(long nativeKitHandle, String path, IOnTextureLoadEventListener listener) throws ApiRemoteException {
        final Kit kitObject = getKitCache().get(nativeKitHandle);
        checkNotNull(kitObject);
        kitObject.getResourceManager().loadTextureFromFileSystem(path, new ResourceManager.OnLoadTextureEventListener() {
            @Override
            public void onLoaded(Texture texture) {
                // As with models, the texture is cached before the listener is told, and a
                // RemoteException is only logged.
                TextureApiImpl.getTextureCache().putDependent(texture.getHandle(), texture, nativeKitHandle);
                try {
                    listener.onLoaded(texture.getHandle());
                } catch (RemoteException e) {
                    logger.error("resourceManagerLoadTextureFromFileSystem throw RemoteException.");
                }
            }
        });
    }

}
