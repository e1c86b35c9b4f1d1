package com.huawei.hms.scene.api.impl.fluid;

import com.huawei.hms.scene.api.fluid.IParticleGroupAPi;
import com.huawei.hms.scene.engine.physics.FluidParticleGroup;

import lib.scene.common.core.api.base.storage.registry.ObjectRegistry;
import lib.scene.common.core.service.registry.RegistryProvider;
import shared.core.kit.util.Checks;

/**
 * 粒子组接口
 *
 */
public class ParticleGroupApiImpl extends IParticleGroupAPi.Stub {
    /**
     * Group handles become reachable here once ParticleSystemApiImpl.getParticleGroupList
     * registers them in this cache.
     */
    static ObjectRegistry.Cache<Long, FluidParticleGroup> getCache() {
        return CacheHolder.CACHE;
    }

    @Override
    public int getGroupFlags(long paramsId) {
        // Every getter fails the null check for a handle that is not in the cache or is bound to a
        // non-group object.
        FluidParticleGroup object = getCache().get(paramsId);
        Checks.checkNotNull(object);
        return object.getGroupFlags();
    }

    @Override
    public int getBufferIndex(long paramsId) {
        FluidParticleGroup object = getCache().get(paramsId);
        Checks.checkNotNull(object);
        return object.getBufferIndex();
    }

    @Override
    public int getParticleCount(long paramsId) {
        FluidParticleGroup object = getCache().get(paramsId);
        Checks.checkNotNull(object);
        return object.getParticleCount();
    }

    private static class CacheHolder {
        /**
         * Created lazily on the first getCache call through the holder class, and shared by all
         * instances.
         */
        private static final ObjectRegistry.Cache<Long, FluidParticleGroup> CACHE =
                RegistryProvider.getInstance().createCache(new ObjectCaster());

        private static class ObjectCaster implements ObjectRegistry.Cache.Converter {
            @Override
            public Object convert(Object object) {
                if (object instanceof FluidParticleGroup) {
                    return (FluidParticleGroup) object;
                }
                return null;
            }
        }
    }
}
