/*
 * Serves shape-attachment requests for rigid bodies: it turns a body handle back into the
 * PhysicsBody it names and adds a circle or polygon shape to it. Handles are resolved through a
 * cache scope that ApiSingleton creates lazily, whose converter maps any object that is not a
 * PhysicsBody to null.
 */
package com.huawei.hms.scene.api.impl.fluid;

import com.huawei.hms.scene.api.fluid.IBodyApi;
import com.huawei.hms.scene.engine.iphysics.utils.CircleShape;
import com.huawei.hms.scene.engine.iphysics.utils.PolygonShape;
import com.huawei.hms.scene.engine.physics.PhysicsBody;

import app.analytics.dependency.DependencyGraph;
import app.scene.holder.ApiSingleton;
import shared.core.kit.util.Checks;

/**
 * 刚体接口
 *
 */
public class BodyApiImpl extends IBodyApi.Stub {
    /**
     * Package-private accessor; CacheHolder is initialized on the first call, so the scope is
     * created once, on first use.
     */
    static DependencyGraph.DependencyScope<Long, PhysicsBody> getCache() {
        return CacheHolder.CACHE;
    }

    @Override
    public void addCircleShape(long bodyId, CircleShape circleParams) {
        // The long handle is the key into the scope, and the result passes through
        // Checks.checkNotNull before the shape is added.
        PhysicsBody body = getCache().get(bodyId);
        Checks.checkNotNull(body);
        body.addShape(circleParams);
    }

    @Override
    public void addPolygonShape(long bodyId, PolygonShape polygonParams) {
        PhysicsBody body = getCache().get(bodyId);
        Checks.checkNotNull(body);
        body.addShape(polygonParams);
    }

    private static class CacheHolder {
        private static final DependencyGraph.DependencyScope<Long, PhysicsBody> CACHE =
                ApiSingleton.getInstance().newScope(new ObjectCaster());

        /**
         * Passes PhysicsBody instances through unchanged and maps any other object to null.
         */
        private static class ObjectCaster implements DependencyGraph.DependencyScope.Converter {
            @Override
            public Object convert(Object object) {
                if (object instanceof PhysicsBody) {
                    return (PhysicsBody) object;
                }
                return null;
            }
        }
    }
}
