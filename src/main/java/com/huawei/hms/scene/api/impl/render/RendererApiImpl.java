/*
 * Serves renderer remote calls: picking, drawing one frame, resizing to a new surface and setting
 * the background color. Renderers come from a process-wide cache that KitApiImpl fills on creation
 * and clears on destruction, and scenes come from SceneApiImpl's cache. pick is the only method
 * here that adds to another cache: an entity it hits is stored in NodeApiImpl's entity cache with
 * the scene as parent.
 */
package com.huawei.hms.scene.api.impl.render;

import android.content.Context;
import android.view.Surface;

import com.huawei.hms.feature.dynamic.IObjectWrapper;
import com.huawei.hms.feature.dynamic.ObjectWrapper;
import com.huawei.hms.scene.api.render.IRendererApi;
import com.huawei.hms.scene.engine.Renderer;
import com.huawei.hms.scene.engine.Scene;
import com.huawei.hms.scene.engine.component.Entity;
import com.huawei.hms.scene.jni.RendererJNI;
import com.huawei.hms.scene.math.Vector4;

import app.analytics.error.ApiRemoteException;
import app.analytics.dependency.DependencyGraph.DependencyScope;
import app.scene.holder.ApiSingleton;

import static shared.core.kit.util.Checks.checkNotNull;

public class RendererApiImpl extends IRendererApi.Stub {
    /**
     * Package-visible holder so that KitApiImpl can remove renderers through the field; the scope
     * is created when the class is first used.
     */
    static class RendererCache {
        static final DependencyScope<Long,Renderer> rendererCache = ApiSingleton.getInstance().newScope(new RendererCacheConverter());
        private static class RendererCacheConverter implements DependencyScope.Converter {
            @Override
            public Object convert(Object value) {
                return value instanceof Renderer ? (Renderer) value : null;
            }
        }
    }

    static DependencyScope<Long,Renderer> getRendererCache() { return RendererCache.rendererCache; }

    RendererApiImpl(Context context, Context callerContext) { }

    @Override
    public long pick(long rendererHandle, long sceneHandle, long screenPosX, long screenPosY) throws ApiRemoteException {
        Renderer renderer = getRendererCache().get(rendererHandle);
        checkNotNull(renderer);
        final Scene scene = SceneApiImpl.getSceneCache().get(sceneHandle);
        checkNotNull(scene);
        // A native result of 0 is treated as no hit and returned to the caller as 0.
        long entityHandle = RendererJNI.pick(renderer.getNativeHandle(), renderer, screenPosX, screenPosY, scene.getNativeHandle());
        Entity entity;
        if (entityHandle != 0L) {
            // The wrapper pairs the picked entity handle with the scene's native handle.
            entity = new Entity(entityHandle, false, scene.getNativeHandle());
        } else {
            entity = null;
        }
        if (entity == null) {
            return 0L;
        }
        // The entity is registered under its handle with the caller's sceneHandle as parent, so it
        // resolves in later NodeApiImpl and sweepCast calls.
        NodeApiImpl.getEntityCache().putDependent(entity.getEntityHandle(), entity, sceneHandle);
        return entity.getEntityHandle();
    }

    @Override
    public void renderOneFrame(long rendererHandle, long sceneHandle) throws ApiRemoteException {
        Renderer renderer = getRendererCache().get(rendererHandle);
        checkNotNull(renderer);
        final Scene scene = SceneApiImpl.getSceneCache().get(sceneHandle);
        checkNotNull(scene);
        // Renders the scene once with this renderer; nothing is cached or changed on the Java
        // side.
        RendererJNI.renderOneFrame(renderer.getNativeHandle(), renderer, scene.getNativeHandle(), scene);
    }

    @Override
    public void resize(long rendererHandle, IObjectWrapper surface, int width, int height) throws ApiRemoteException {
        Object unwrapped = ObjectWrapper.unwrap(surface);
        Surface window = unwrapped instanceof Surface ? (Surface) unwrapped : null;
        // A wrapper that does not hold a Surface makes resize return silently, and the renderer
        // handle is then never checked.
        if (window == null) {
            return;
        }
        Renderer renderer = getRendererCache().get(rendererHandle);
        checkNotNull(renderer);
        RendererJNI.resizeByWindow(renderer.getNativeHandle(), renderer, window, width, height);
    }

    @Override
    public void setBackgroundColor(long rendererHandle, Vector4 color) throws ApiRemoteException {
        Renderer renderer = getRendererCache().get(rendererHandle);
        checkNotNull(renderer);
        // The color goes to native code as a Vector4, with no range checks at this layer.
        RendererJNI.setBackgroundColor(renderer.getNativeHandle(), renderer, color);
    }

    @Override
    public void setDefaultBackgroundColor(long rendererHandle) throws ApiRemoteException {
        Renderer renderer = getRendererCache().get(rendererHandle);
        checkNotNull(renderer);
        RendererJNI.setDefaultBackgroundColor(renderer.getNativeHandle(), renderer);
    }
}
