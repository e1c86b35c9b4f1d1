/*
 * Box shape API that turns a long handle into a Box held in a package-wide dependency scope and
 * forwards each getter and setter to BoxJNI. Every method looks the box up, null-checks it, then
 * passes both the box's native handle and the Box object itself to the native call. The scope is
 * exposed to the package through getBoxCache, so other classes there can register or find boxes
 * under the same handles this API reads.
 */
package com.huawei.hms.scene.api.impl.render;

import android.content.Context;

import app.analytics.dependency.DependencyGraph;
import app.scene.holder.ApiSingleton;

import shared.core.kit.util.Checks;

import com.huawei.hms.scene.api.render.IBoxShapeApi;
import com.huawei.hms.scene.jni.BoxJNI;
import com.huawei.hms.scene.math.Quaternion;
import com.huawei.hms.scene.math.Vector3;
import com.huawei.hms.scene.physics.Box;

public class BoxShapeApiImpl extends IBoxShapeApi.Stub {
    /**
     * Both contexts are ignored; all state lives in the static scope, so every instance sees the
     * same boxes.
     */
    BoxShapeApiImpl(Context context, Context hostContext) {
    }

    /**
     * Package-private accessor; reading it initializes BoxCache, which creates the scope on first
     * use.
     */
    static DependencyGraph.DependencyScope<Long, Box> getBoxCache() {
        return BoxCache.cache;
    }

    @Override
    public Vector3 getExtent(long handle) {
        Box shape = BoxCache.cache.get(handle);
        Checks.checkNotNull(shape);
        return BoxJNI.getExtent(shape.getNativeHandle(), shape);
    }

    @Override
    public Vector3 getOriginPosition(long handle) {
        Box shape = BoxCache.cache.get(handle);
        Checks.checkNotNull(shape);
        return BoxJNI.getTranslateOrigin(shape.getNativeHandle(), shape);
    }

    @Override
    public Quaternion getOriginRotation(long handle) {
        Box shape = BoxCache.cache.get(handle);
        Checks.checkNotNull(shape);
        return BoxJNI.getRotationOrigin(shape.getNativeHandle(), shape);
    }

    @Override
    public void setExtent(long handle, Vector3 extent) {
        Box shape = BoxCache.cache.get(handle);
        Checks.checkNotNull(shape);
        BoxJNI.setExtent(shape.getNativeHandle(), shape, extent);
    }

    @Override
    public void setOriginPosition(long handle, Vector3 position) {
        Box shape = BoxCache.cache.get(handle);
        Checks.checkNotNull(shape);
        BoxJNI.setTranslateOrigin(shape.getNativeHandle(), shape, position);
    }

    @Override
    public void setOriginRotation(long handle, Quaternion rotation) {
        Box shape = BoxCache.cache.get(handle);
        Checks.checkNotNull(shape);
        BoxJNI.setRotationOrigin(shape.getNativeHandle(), shape, rotation);
    }

    private static class BoxCache {
        private static final DependencyGraph.DependencyScope<Long, Box> cache;

        static {
            // Runs once, when BoxCache is first accessed, registering a scope whose converter
            // drops non-Box values.
            cache = ApiSingleton.getInstance().newScope(new BoxCaster());
        }

        // Yields the value as a box, or null when it is of another type.
        private static class BoxCaster implements DependencyGraph.DependencyScope.Converter {
            @Override
            public Object convert(Object value) {
                return value instanceof Box ? (Box) value : null;
            }
        }
    }
}
