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

/**
 * Binder-side cylinder shape calls. Each method resolves the caller's long handle through the
 * cylinder cache and then calls native code.
 */
public class CylinderShapeApiImpl extends ICylinderShapeApi.Stub {
    private static class CylinderCache {
        /**
         * Holder class, so the scope is created only when getCylinderCache is first used.
         */
        private static final DependencyScope<Long,Cylinder> cylinderCache = ApiSingleton.getInstance().newScope(new CylinderCacheConverter());
        private static class CylinderCacheConverter implements DependencyScope.Converter {
            @Override
            public Object convert(Object originObj) {
                // Yields null for any stored object that is not a Cylinder.
                return originObj instanceof Cylinder ? (Cylinder) originObj : null;
            }
        }
    }

    static DependencyScope<Long,Cylinder> getCylinderCache() { return CylinderCache.cylinderCache; }

    CylinderShapeApiImpl(Context context, Context dependentObj) { }

    @Override
    public Vector3 getExtent(long handle) {
        Cylinder object = getCylinderCache().get(handle);
        // Guards against a handle that has no cylinder in the cache.
        checkNotNull(object);
        // The native call takes both the raw native handle and the Java wrapper.
        return CylinderJNI.getExtent(object.getNativeHandle(), object);
    }

    @Override
    public Vector3 getOriginPosition(long handle) {
        Cylinder object = getCylinderCache().get(handle);
        checkNotNull(object);
        return CylinderJNI.getTranslateOrigin(object.getNativeHandle(), object);
    }

    @Override
    public Quaternion getOriginRotation(long handle) {
        Cylinder object = getCylinderCache().get(handle);
        checkNotNull(object);
        return CylinderJNI.getRotationOrigin(object.getNativeHandle(), object);
    }

    @Override
    public void setExtent(long handle, Vector3 extent) {
        Cylinder object = getCylinderCache().get(handle);
        checkNotNull(object);
        CylinderJNI.setExtent(object.getNativeHandle(), object, extent);
    }

    @Override
    public void setOriginPosition(long handle, Vector3 position) {
        Cylinder object = getCylinderCache().get(handle);
        checkNotNull(object);
        CylinderJNI.setTranslateOrigin(object.getNativeHandle(), object, position);
    }

    @Override
    public void setOriginRotation(long handle, Quaternion rotation) {
        Cylinder object = getCylinderCache().get(handle);
        checkNotNull(object);
        CylinderJNI.setRotationOrigin(object.getNativeHandle(), object, rotation);
    }
}
