/*
 * Capsule shape API that turns a long handle into a Capsule held in a package-wide dependency
 * scope and forwards height, radius and origin reads and writes to CapsuleJNI. Every method looks
 * the capsule up, null-checks it, then passes both its native handle and the Capsule object to the
 * native call. The scope is exposed to the package through getCapsuleCache, so other classes there
 * can register capsules under the handles this API later reads.
 */
package com.huawei.hms.scene.api.impl.render;

import android.content.Context;

import app.analytics.dependency.DependencyGraph;
import app.scene.holder.ApiSingleton;

import shared.core.kit.util.Checks;

import com.huawei.hms.scene.api.render.ICapsuleShapeApi;
import com.huawei.hms.scene.jni.CapsuleJNI;
import com.huawei.hms.scene.math.Quaternion;
import com.huawei.hms.scene.math.Vector3;
import com.huawei.hms.scene.physics.Capsule;

public class CapsuleShapeApiImpl extends ICapsuleShapeApi.Stub {
    /**
     * Both contexts are ignored; all state lives in the static scope, so every instance created by
     * the factory sees the same capsules.
     */
    CapsuleShapeApiImpl(Context context, Context hostContext) {
    }

    /**
     * Package-private accessor; reading it initializes CapsuleCache, which creates the scope on
     * first use.
     */
    static DependencyGraph.DependencyScope<Long, Capsule> getCapsuleCache() {
        return CapsuleCache.cache;
    }

    @Override
    public float getHeight(long handle) {
        Capsule shape = CapsuleCache.cache.get(handle);
        Checks.checkNotNull(shape);
        return CapsuleJNI.getHeight(shape.getNativeHandle(), shape);
    }

    @Override
    public Vector3 getOriginPosition(long handle) {
        Capsule shape = CapsuleCache.cache.get(handle);
        Checks.checkNotNull(shape);
        return CapsuleJNI.getTranslateOrigin(shape.getNativeHandle(), shape);
    }

    @Override
    public Quaternion getOriginRotation(long handle) {
        Capsule shape = CapsuleCache.cache.get(handle);
        Checks.checkNotNull(shape);
        return CapsuleJNI.getRotationOrigin(shape.getNativeHandle(), shape);
    }

    @Override
    public float getRadius(long handle) {
        Capsule shape = CapsuleCache.cache.get(handle);
        Checks.checkNotNull(shape);
        return CapsuleJNI.getRadius(shape.getNativeHandle(), shape);
    }

    @Override
    public void setHeight(long handle, float height) {
        Capsule shape = CapsuleCache.cache.get(handle);
        Checks.checkNotNull(shape);
        // No range check is done here; the float goes unchanged to CapsuleJNI, as does the radius
        // in setRadius.
        CapsuleJNI.setHeight(shape.getNativeHandle(), shape, height);
    }

    @Override
    public void setOriginPosition(long handle, Vector3 position) {
        Capsule shape = CapsuleCache.cache.get(handle);
        Checks.checkNotNull(shape);
        CapsuleJNI.setTranslateOrigin(shape.getNativeHandle(), shape, position);
    }

    @Override
    public void setOriginRotation(long handle, Quaternion rotation) {
        Capsule shape = CapsuleCache.cache.get(handle);
        Checks.checkNotNull(shape);
        CapsuleJNI.setRotationOrigin(shape.getNativeHandle(), shape, rotation);
    }

    @Override
    public void setRadius(long handle, float radius) {
        Capsule shape = CapsuleCache.cache.get(handle);
        Checks.checkNotNull(shape);
        CapsuleJNI.setRadius(shape.getNativeHandle(), shape, radius);
    }

    private static class CapsuleCache {
        private static final DependencyGraph.DependencyScope<Long, Capsule> cache;

        static {
            // Runs once, when CapsuleCache is first accessed, registering a scope whose converter
            // drops values that are not Capsule instances.
            cache = ApiSingleton.getInstance().newScope(new CapsuleCaster());
        }

        // Yields the value as a capsule, or null when it is of another type.
        private static class CapsuleCaster implements DependencyGraph.DependencyScope.Converter {
            @Override
            public Object convert(Object value) {
                return value instanceof Capsule ? (Capsule) value : null;
            }
        }
    }
}
