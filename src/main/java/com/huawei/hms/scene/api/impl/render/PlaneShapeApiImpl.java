package com.huawei.hms.scene.api.impl.render;

import android.content.Context;

import com.huawei.hms.scene.api.render.IPlaneShapeApi;
import com.huawei.hms.scene.jni.PlaneJNI;
import com.huawei.hms.scene.math.Vector3;
import com.huawei.hms.scene.physics.Plane;

import app.analytics.dependency.DependencyGraph.DependencyScope;
import app.scene.holder.ApiSingleton;

import static shared.core.kit.util.Checks.checkNotNull;

/**
 * Plane shape calls. Each resolves the caller's handle through the plane cache before calling
 * native code.
 */
public class PlaneShapeApiImpl extends IPlaneShapeApi.Stub {
    private static class PlaneCache {
        /**
         * Holder class, so the scope is created only when getPlaneCache is first used.
         */
        private static final DependencyScope<Long,Plane> planeCache = ApiSingleton.getInstance().newScope(new PlaneCacheConverter());
        private static class PlaneCacheConverter implements DependencyScope.Converter {
            @Override
            public Object convert(Object originObj) {
                // Yields null for any stored object that is not a Plane.
                return originObj instanceof Plane ? (Plane) originObj : null;
            }
        }
    }

    static DependencyScope<Long,Plane> getPlaneCache() { return PlaneCache.planeCache; }

    PlaneShapeApiImpl(Context context, Context dependentObj) { }

    @Override
    public Vector3 getNormal(long handle) {
        Plane object = getPlaneCache().get(handle);
        checkNotNull(object);
        return PlaneJNI.getNormal(object.getNativeHandle(), object);
    }

    @Override
    public float getOffset(long handle) {
        Plane object = getPlaneCache().get(handle);
        checkNotNull(object);
        return PlaneJNI.getOffset(object.getNativeHandle(), object);
    }

    @Override
    public void setNormal(long handle, Vector3 normal) {
        Plane object = getPlaneCache().get(handle);
        checkNotNull(object);
        // The native setter takes both the raw handle and the Java wrapper.
        PlaneJNI.setNormal(object.getNativeHandle(), object, normal);
    }

    @Override
    public void setOffset(long handle, float offset) {
        Plane object = getPlaneCache().get(handle);
        checkNotNull(object);
        PlaneJNI.setOffset(object.getNativeHandle(), object, offset);
    }
}
