/*
 * Cone shape API that turns a long handle into a Cone held in a package-wide dependency scope and
 * forwards height, radius and origin reads and writes to ConeJNI. Every method looks the cone up,
 * null-checks it, then passes both its native handle and the Cone object to the native call. The
 * scope is exposed to the package through getConeCache, so other classes there can register cones
 * under the handles this API later reads.
 */
package com.huawei.hms.scene.api.impl.render;

import android.content.Context;

import app.analytics.dependency.DependencyGraph;
import app.scene.holder.ApiSingleton;

import shared.core.kit.util.Checks;

import com.huawei.hms.scene.api.render.IConeShapeApi;
import com.huawei.hms.scene.jni.ConeJNI;
import com.huawei.hms.scene.math.Quaternion;
import com.huawei.hms.scene.math.Vector3;
import com.huawei.hms.scene.physics.Cone;

public class ConeShapeApiImpl extends IConeShapeApi.Stub {
    /**
     * Both contexts are ignored; all state lives in the static scope, so every instance sees the
     * same cones.
     */
    ConeShapeApiImpl(Context context, Context hostContext) {
    }

    /**
     * Package-private accessor; reading it initializes ConeCache, which creates the scope on first
     * use.
     */
    static DependencyGraph.DependencyScope<Long, Cone> getConeCache() {
        return ConeCache.cache;
    }

    @Override
    public float getHeight(long handle) {
        Cone shape = ConeCache.cache.get(handle);
        Checks.checkNotNull(shape);
        return ConeJNI.getHeight(shape.getNativeHandle(), shape);
    }

    @Override
    public Vector3 getOriginPosition(long handle) {
        Cone shape = ConeCache.cache.get(handle);
        Checks.checkNotNull(shape);
        return ConeJNI.getTranslateOrigin(shape.getNativeHandle(), shape);
    }

    @Override
    public Quaternion getOriginRotation(long handle) {
        Cone shape = ConeCache.cache.get(handle);
        Checks.checkNotNull(shape);
        return ConeJNI.getRotationOrigin(shape.getNativeHandle(), shape);
    }

    @Override
    public float getRadius(long handle) {
        Cone shape = ConeCache.cache.get(handle);
        Checks.checkNotNull(shape);
        return ConeJNI.getRadius(shape.getNativeHandle(), shape);
    }

    @Override
    public void setHeight(long handle, float height) {
        Cone shape = ConeCache.cache.get(handle);
        Checks.checkNotNull(shape);
        // No range check is done here; the float goes unchanged to ConeJNI, as does the radius in
        // setRadius.
        ConeJNI.setHeight(shape.getNativeHandle(), shape, height);
    }

    @Override
    public void setOriginPosition(long handle, Vector3 position) {
        Cone shape = ConeCache.cache.get(handle);
        Checks.checkNotNull(shape);
        ConeJNI.setTranslateOrigin(shape.getNativeHandle(), shape, position);
    }

    @Override
    public void setOriginRotation(long handle, Quaternion rotation) {
        Cone shape = ConeCache.cache.get(handle);
        Checks.checkNotNull(shape);
        ConeJNI.setRotationOrigin(shape.getNativeHandle(), shape, rotation);
    }

    @Override
    public void setRadius(long handle, float radius) {
        Cone shape = ConeCache.cache.get(handle);
        Checks.checkNotNull(shape);
        ConeJNI.setRadius(shape.getNativeHandle(), shape, radius);
    }

    private static class ConeCache {
        private static final DependencyGraph.DependencyScope<Long, Cone> cache;

        static {
            // Runs once, when ConeCache is first accessed, registering a scope whose converter
            // drops values that are not Cone instances.
            cache = ApiSingleton.getInstance().newScope(new ConeCaster());
        }

        // Yields the value as a cone, or null when it is of another type.
        private static class ConeCaster implements DependencyGraph.DependencyScope.Converter {
            @Override
            public Object convert(Object value) {
                return value instanceof Cone ? (Cone) value : null;
            }
        }
    }
}
