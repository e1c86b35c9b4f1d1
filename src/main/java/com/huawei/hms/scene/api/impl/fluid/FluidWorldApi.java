/*
 * Backs the fluid world API by mapping long handles to PhysicsWorld objects held in a lazily
 * created dependency scope. Each call resolves the world handle, null-checks the result, then
 * delegates to the engine. Bodies and particle systems made in a world are registered in the body
 * and particle system caches. They are keyed by their own pointer, with the world handle as
 * parent, and that pointer is returned as the caller's handle. A world has to be created first,
 * because every other method needs a handle that createWorld put into the cache.
 */
package com.huawei.hms.scene.api.impl.fluid;

import shared.core.kit.util.Checks;

import app.analytics.dependency.DependencyGraph;
import app.scene.holder.ApiSingleton;

import com.huawei.hms.scene.api.fluid.IWorldApi;
import com.huawei.hms.scene.engine.physics.BodyType;
import com.huawei.hms.scene.engine.physics.ParticleSystem;
import com.huawei.hms.scene.engine.physics.PhysicsBody;
import com.huawei.hms.scene.engine.physics.PhysicsWorld;
import com.huawei.hms.scene.engine.iphysics.utils.ParticleSystemInfo;

public class FluidWorldApi extends IWorldApi.Stub {
    @Override
    public long createBody(long worldHandle, int type) {
        PhysicsWorld world = WorldCache.cache.get(worldHandle);
        Checks.checkNotNull(world);
        // The int indexes BodyType.values(), so it must match the enum's declaration order; a
        // negative or too-large value throws ArrayIndexOutOfBoundsException.
        PhysicsBody body = world.createBody(BodyType.values()[type]);
        Checks.checkNotNull(body);
        // The returned pointer is both the cache key and the caller's handle, so later body API
        // lookups with that value find this body.
        BodyApiImpl.getCache().putDependent(body.getPointer(), body, world.getHandle());
        return body.getPointer();
    }

    @Override
    public long createParticleSystem(long worldHandle, ParticleSystemInfo systemInfo) {
        PhysicsWorld world = WorldCache.cache.get(worldHandle);
        Checks.checkNotNull(world);
        ParticleSystem particleSystem = world.createParticleSystem(systemInfo);
        Checks.checkNotNull(particleSystem);
        ParticleSystemApiImpl.getCache().putDependent(particleSystem.getPointer(), particleSystem, world.getHandle());
        return particleSystem.getPointer();
    }

    @Override
    public long createWorld(float gravityX, float gravityY) {
        PhysicsWorld world = new PhysicsWorld(gravityX, gravityY);
        WorldCache.cache.put(world.getHandle(), world);
        return world.getHandle();
    }

    @Override
    public void destroy(long worldHandle) {
        PhysicsWorld world = WorldCache.cache.get(worldHandle);
        Checks.checkNotNull(world);
        world.destroy();
        // Removing the world also removes the bodies and particle systems registered under it.
        WorldCache.cache.remove(worldHandle);
    }

    @Override
    public void destroyBody(long worldHandle, long bodyHandle) {
        PhysicsWorld world = WorldCache.cache.get(worldHandle);
        Checks.checkNotNull(world);
        // The body is found by its own handle alone; worldHandle only chooses which world is asked
        // to destroy it.
        PhysicsBody body = BodyApiImpl.getCache().get(bodyHandle);
        Checks.checkNotNull(body);
        world.destroyBody(body);
        BodyApiImpl.getCache().remove(bodyHandle);
    }

    @Override
    public void setGravity(long worldHandle, float x, float y) {
        PhysicsWorld world = WorldCache.cache.get(worldHandle);
        Checks.checkNotNull(world);
        world.setGravity(x, y);
    }

    @Override
    public void singleStep(long worldHandle, float timeStep, int velocityIterations,
                       int positionIterations, int particleIterations) {
        PhysicsWorld world = WorldCache.cache.get(worldHandle);
        Checks.checkNotNull(world);
        world.singleStep(timeStep, velocityIterations, positionIterations, particleIterations);
    }

    private static class WorldCache {
        private static final DependencyGraph.DependencyScope<Long, PhysicsWorld> cache;

        static {
            // Runs on first access to cache, so the scope is created when a FluidWorldApi method
            // first needs it rather than when FluidWorldApi loads.
            cache = ApiSingleton.getInstance().newScope(new WorldCaster());
        }

        // Yields the value as a world, or null when it is of another type.
        private static class WorldCaster implements DependencyGraph.DependencyScope.Converter {
            @Override
            public Object convert(Object value) {
                return value instanceof PhysicsWorld ? (PhysicsWorld) value : null;
            }
        }
    }
}
