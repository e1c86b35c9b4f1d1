/*
 * Serves cylinder-shape remote calls by resolving a caller's long handle to a Cylinder in a
 * process-wide cache and forwarding to native CylinderJNI getters and setters for extent, origin
 * translation and origin rotation. Each method repeats the same steps: cache lookup, checkNotNull
 * on the result, then a native call that takes the cylinder's own native handle together with the
 * object. Nothing here adds cylinders to the cache, so a handle only resolves once an entry exists
 * under that key.
 */
package com.huawei.hms.scene.api.impl.render;

import android.content.Context;

import com.huawei.hms.scene.api.render.ICylinderShapeApi;
import com.huawei.hms.scene.jni.CylinderJNI;
import com.huawei.hms.scene.math.Quaternion;
import com.huawei.hms.scene.math.Vector3;
import com.huawei.hms.scene.physics.Cylinder;

import app.analytics.dependency.DependencyGraph.DependencyScope;
import app.scene.holder.ApiSingleton;

import static shared.core.kit.util.Checks.checkNotNull;

public class CylinderShapeApiImpl extends ICylinderShapeApi.Stub {
    /**
     * Holder class: the JVM initializes it, and so creates the scope from ApiSingleton, only when
     * getCylinderCache first touches it.
     */
    private static class CylinderCache {
        private static final DependencyScope<Long,Cylinder> cylinderCache = ApiSingleton.getInstance().newScope(new CylinderCacheConverter());
        /**
         * The converter lets through only Cylinder instances; any other object, null included,
         * comes back as null.
         */
        private static class CylinderCacheConverter implements DependencyScope.Converter {
            @Override
            public Object convert(Object value) {
                return value instanceof Cylinder ? (Cylinder) value : null;
            }
        }
    }

    static DependencyScope<Long,Cylinder> getCylinderCache() { return CylinderCache.cylinderCache; }

    /**
     * Both contexts are ignored; instances hold no state, and every method works through the
     * static cache.
     */
    CylinderShapeApiImpl(Context context, Context callerContext) { }

    @Override
    public Vector3 getExtent(long handle) {
        // The native call uses the native handle read from the cached cylinder, not the caller's
        // key.
        Cylinder cylinder = getCylinderCache().get(handle);
        checkNotNull(cylinder);
        return CylinderJNI.getExtent(cylinder.getNativeHandle(), cylinder);
    }

    @Override
    public Vector3 getOriginPosition(long handle) {
        Cylinder cylinder = getCylinderCache().get(handle);
        checkNotNull(cylinder);
        return CylinderJNI.getTranslateOrigin(cylinder.getNativeHandle(), cylinder);
    }

    @Override
    public Quaternion getOriginRotation(long handle) {
        Cylinder cylinder = getCylinderCache().get(handle);
        checkNotNull(cylinder);
        return CylinderJNI.getRotationOrigin(cylinder.getNativeHandle(), cylinder);
    }

    @Override
    public void setExtent(long handle, Vector3 extent) {
        Cylinder cylinder = getCylinderCache().get(handle);
        checkNotNull(cylinder);
        // The extent is forwarded as given, with no checks at this layer.
        CylinderJNI.setExtent(cylinder.getNativeHandle(), cylinder, extent);
    }

    @Override
    public void setOriginPosition(long handle, Vector3 position) {
        Cylinder cylinder = getCylinderCache().get(handle);
        checkNotNull(cylinder);
        CylinderJNI.setTranslateOrigin(cylinder.getNativeHandle(), cylinder, position);
    }

    @Override
    public void setOriginRotation(long handle, Quaternion rotation) {
        Cylinder cylinder = getCylinderCache().get(handle);
        checkNotNull(cylinder);
        CylinderJNI.setRotationOrigin(cylinder.getNativeHandle(), cylinder, rotation);
    }
}
