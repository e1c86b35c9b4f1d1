/*
 * Serves plane-shape remote calls by looking up a Plane in a process-wide cache by long handle and
 * forwarding to native PlaneJNI getters and setters for the plane's normal and scalar offset.
 * Every method does the same lookup and checkNotNull, then passes the plane's own native handle
 * together with the object. Nothing here adds planes to the cache.
 */
package com.huawei.hms.scene.api.impl.render;

import android.content.Context;

import com.huawei.hms.scene.api.render.IPlaneShapeApi;
import com.huawei.hms.scene.jni.PlaneJNI;
import com.huawei.hms.scene.math.Vector3;
import com.huawei.hms.scene.physics.Plane;

import app.analytics.dependency.DependencyGraph.DependencyScope;
import app.scene.holder.ApiSingleton;

import static shared.core.kit.util.Checks.checkNotNull;

public class PlaneShapeApiImpl extends IPlaneShapeApi.Stub {
    /**
     * Holder class: the scope is created on the first call to getPlaneCache.
     */
    private static class PlaneCache {
        private static final DependencyScope<Long,Plane> planeCache = ApiSingleton.getInstance().newScope(new PlaneCacheConverter());
        private static class PlaneCacheConverter implements DependencyScope.Converter {
            @Override
            public Object convert(Object value) {
                return value instanceof Plane ? (Plane) value : null;
            }
        }
    }

    static DependencyScope<Long,Plane> getPlaneCache() { return PlaneCache.planeCache; }

    PlaneShapeApiImpl(Context context, Context callerContext) { }

    @Override
    public Vector3 getNormal(long handle) {
        Plane plane = getPlaneCache().get(handle);
        checkNotNull(plane);
        return PlaneJNI.getNormal(plane.getNativeHandle(), plane);
    }

    @Override
    public float getOffset(long handle) {
        Plane plane = getPlaneCache().get(handle);
        checkNotNull(plane);
        return PlaneJNI.getOffset(plane.getNativeHandle(), plane);
    }

    @Override
    public void setNormal(long handle, Vector3 normal) {
        Plane plane = getPlaneCache().get(handle);
        checkNotNull(plane);
        // The normal is forwarded as given; this layer neither normalizes it nor checks it.
        PlaneJNI.setNormal(plane.getNativeHandle(), plane, normal);
    }

    @Override
    public void setOffset(long handle, float offset) {
        Plane plane = getPlaneCache().get(handle);
        checkNotNull(plane);
        // The offset goes to native code unchecked.
        PlaneJNI.setOffset(plane.getNativeHandle(), plane, offset);
    }
}
