/*
 * Lets callers read and change a physics sphere shape, addressed by a long id: its radius and an
 * origin offset given as a position and a rotation. Each method resolves the id in a Sphere cache
 * scope created from the shared ApiSingleton, passes the result to checkNotNull, and forwards the
 * sphere's native handle and wrapper to the matching SphereJNI getter or setter.
 */
package com.huawei.hms.scene.api.impl.render;

import android.content.Context;

import app.scene.holder.ApiSingleton;
import app.analytics.dependency.DependencyGraph;
import shared.core.kit.util.Checks;
import com.huawei.hms.scene.api.render.ISphereShapeApi;
import com.huawei.hms.scene.jni.SphereJNI;
import com.huawei.hms.scene.math.Quaternion;
import com.huawei.hms.scene.math.Vector3;
import com.huawei.hms.scene.physics.Sphere;

public class SphereShapeApiImpl extends ISphereShapeApi.Stub {
    SphereShapeApiImpl(Context context, Context callerContext) {
    }

    /**
     * The holder class creates the scope on first use; the getters and setters here all resolve
     * ids through it.
     */
    static DependencyGraph.DependencyScope<Long, Sphere> getSphereCache() {
        return SphereCacheHolder.sphereCache;
    }

    @Override
    public Vector3 getOriginPosition(long sphereId) {
        Sphere sphere = getSphereCache().get(sphereId);
        Checks.checkNotNull(sphere);
        // The returned vector comes straight from native code, with no caching on the Java side.
        return SphereJNI.getTranslateOrigin(sphere.getNativeHandle(), sphere);
    }

    @Override
    public Quaternion getOriginRotation(long sphereId) {
        Sphere sphere = getSphereCache().get(sphereId);
        Checks.checkNotNull(sphere);
        return SphereJNI.getRotationOrigin(sphere.getNativeHandle(), sphere);
    }

    @Override
    public float getRadius(long sphereId) {
        Sphere sphere = getSphereCache().get(sphereId);
        Checks.checkNotNull(sphere);
        return SphereJNI.getRadius(sphere.getNativeHandle(), sphere);
    }

    @Override
    public void setOriginPosition(long sphereId, Vector3 position) {
        Sphere sphere = getSphereCache().get(sphereId);
        Checks.checkNotNull(sphere);
        SphereJNI.setTranslateOrigin(sphere.getNativeHandle(), sphere, position);
    }

    @Override
    public void setOriginRotation(long sphereId, Quaternion rotation) {
        Sphere sphere = getSphereCache().get(sphereId);
        Checks.checkNotNull(sphere);
        SphereJNI.setRotationOrigin(sphere.getNativeHandle(), sphere, rotation);
    }

    @Override
    public void setRadius(long sphereId, float radius) {
        Sphere sphere = getSphereCache().get(sphereId);
        Checks.checkNotNull(sphere);
        // The radius is passed on unchanged; no range check is done here.
        SphereJNI.setRadius(sphere.getNativeHandle(), sphere, radius);
    }

    private static class SphereCacheHolder {
        private static final DependencyGraph.DependencyScope<Long, Sphere> sphereCache = ApiSingleton.getInstance().newScope(new SphereValueConverter());

        private static class SphereValueConverter implements DependencyGraph.DependencyScope.Converter {
            SphereValueConverter() {
            }

            @Override
            public Object convert(Object value) {
                // A stored value that is not a Sphere becomes null, and that null then reaches
                // checkNotNull in the methods above.
                return value instanceof Sphere ? (Sphere) value : null;
            }
        }
    }
}
