package com.huawei.hms.scene.api.impl.fluid;

import com.huawei.hms.scene.api.fluid.IBodyApi;
import com.huawei.hms.scene.engine.iphysics.utils.CircleShape;
import com.huawei.hms.scene.engine.iphysics.utils.PolygonShape;
import com.huawei.hms.scene.engine.physics.FluidBody;

import lib.scene.common.core.api.base.storage.registry.ObjectRegistry;
import lib.scene.common.core.service.registry.RegistryProvider;
import shared.core.kit.util.Checks;

/**
 * 刚体接口
 *
 */
public class BodyApiImpl extends IBodyApi.Stub {
    /**
     * Shared by all instances. The holder class defers creating the cache until the first call.
     */
    static ObjectRegistry.Cache<Long, FluidBody> getCache() {
        return CacheHolder.CACHE;
    }

    @Override
    public void addCircleShape(long bodyId, CircleShape circleParams) {
        // The handle must already be registered. A missing handle, or one bound to another type,
        // fails the null check before any shape is added.
        FluidBody object = getCache().get(bodyId);
        Checks.checkNotNull(object);
        object.addShape(circleParams);
    }

    @Override
    public void addPolygonShape(long bodyId, PolygonShape polygonParams) {
        FluidBody object = getCache().get(bodyId);
        Checks.checkNotNull(object);
        object.addShape(polygonParams);
    }

    private static class CacheHolder {
        private static final ObjectRegistry.Cache<Long, FluidBody> CACHE =
                RegistryProvider.getInstance().createCache(new ObjectCaster());

        private static class ObjectCaster implements ObjectRegistry.Cache.Converter {
            @Override
            public Object convert(Object object) {
                // Objects of any other type convert to null.
                if (object instanceof FluidBody) {
                    return (FluidBody) object;
                }
                return null;
            }
        }
    }
}
