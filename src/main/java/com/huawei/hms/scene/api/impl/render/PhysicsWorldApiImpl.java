/*
 * Serves physics-world remote calls: each method resolves a long handle to a PhysicsSystem in a
 * process-wide cache and forwards the call to the system or to native PhysicsSystemJNI. Ray and
 * sweep casts produce lists of engine results, which toPrimitives flattens into arrays of
 * position, normal and entity handle that can be returned across the remote interface. sweepCast
 * also resolves an entity from NodeApiImpl's entity cache, so it needs both handles to be known.
 */
package com.huawei.hms.scene.api.impl.render;

import android.content.Context;

import com.huawei.hms.scene.api.render.IPhysicsWorldApi;
import com.huawei.hms.scene.api.render.model.RayCastResultPrimitive;
import com.huawei.hms.scene.engine.component.Entity;
import com.huawei.hms.scene.jni.PhysicsSystemJNI;
import com.huawei.hms.scene.math.Quaternion;
import com.huawei.hms.scene.math.Vector3;
import com.huawei.hms.scene.physics.PhysicsSystem;
import com.huawei.hms.scene.physics.RayCastResult;

import java.util.List;

import app.analytics.dependency.DependencyGraph.DependencyScope;
import app.scene.holder.ApiSingleton;

import static shared.core.kit.util.Checks.checkNotNull;

public class PhysicsWorldApiImpl extends IPhysicsWorldApi.Stub {
    /**
     * Holder class: the scope is created from ApiSingleton only on the first call to
     * getPhysicsSystemCache.
     */
    private static class PhysicsSystemCache {
        private static final DependencyScope<Long,PhysicsSystem> physicsSystemCache = ApiSingleton.getInstance().newScope(new PhysicsSystemCacheConverter());
        private static class PhysicsSystemCacheConverter implements DependencyScope.Converter {
            @Override
            public Object convert(Object value) {
                return value instanceof PhysicsSystem ? (PhysicsSystem) value : null;
            }
        }
    }

    static DependencyScope<Long,PhysicsSystem> getPhysicsSystemCache() { return PhysicsWorldApiImpl.PhysicsSystemCache.physicsSystemCache; }

    PhysicsWorldApiImpl(Context context, Context callerContext) { }

    @Override
    public RayCastResultPrimitive[] rayCast(long handle, Vector3 start, Vector3 end) {
        PhysicsSystem physicsSystem = getPhysicsSystemCache().get(handle);
        checkNotNull(physicsSystem);
        // Results keep the order of the list the system returns; an empty list gives an empty
        // array.
        return toPrimitives(physicsSystem.rayCast(start, end));
    }

    @Override
    public void setDebugMode(long handle, int mode) {
        PhysicsSystem physicsSystem = getPhysicsSystemCache().get(handle);
        checkNotNull(physicsSystem);
        // The mode value is passed to native code without validation.
        PhysicsSystemJNI.setDebugMode(physicsSystem.getNativeHandle(), physicsSystem, mode);
    }

    @Override
    public void setDefaultGravity(long handle) {
        PhysicsSystem physicsSystem = getPhysicsSystemCache().get(handle);
        checkNotNull(physicsSystem);
        // No value is passed here; the gravity that results is set entirely by native setGravity1.
        PhysicsSystemJNI.setGravity1(physicsSystem.getNativeHandle(), physicsSystem);
    }

    @Override
    public void setGravity(long handle, float gravity) {
        PhysicsSystem physicsSystem = getPhysicsSystemCache().get(handle);
        checkNotNull(physicsSystem);
        // The single float is forwarded unchecked, so any value, zero or negative included,
        // reaches native code.
        PhysicsSystemJNI.setGravity0(physicsSystem.getNativeHandle(), physicsSystem, gravity);
    }

    @Override
    public RayCastResultPrimitive[] sweepCast(long physicsWorldHandle, long entityHandle, Vector3 fromTranslate, Quaternion fromRotation, Vector3 toTranslate, Quaternion toRotation) {
        // The entity is looked up before the world, and the sweep uses the entity's own entity and
        // scene handles rather than the caller's key.
        final Entity entityObj = NodeApiImpl.getEntityCache().get(entityHandle);
        checkNotNull(entityObj);
        final PhysicsSystem physicsSystemObj = getPhysicsSystemCache().get(physicsWorldHandle);
        checkNotNull(physicsSystemObj);
        return toPrimitives(PhysicsSystemJNI.sweepCast(physicsSystemObj.getNativeHandle(), entityObj.getEntityHandle(), entityObj.getSceneHandle(), fromTranslate, fromRotation, toTranslate, toRotation));
    }

    /**
     * Builds one primitive per result in list order; a result with no entity gets entity handle 0,
     * so a hit with a null entity becomes (position, normal, 0).
     */
    private RayCastResultPrimitive[] toPrimitives(List<RayCastResult> list) {
        RayCastResultPrimitive[] primitives = new RayCastResultPrimitive[list.size()];
        for (int i = 0; i < list.size(); i++) {
            RayCastResult result = list.get(i);
            Entity entity = result.getEntity();
            primitives[i] = new RayCastResultPrimitive(result.getPosition(), result.getNormal(), entity == null ? 0L : entity.getEntityHandle());
        }
        return primitives;
    }
}
