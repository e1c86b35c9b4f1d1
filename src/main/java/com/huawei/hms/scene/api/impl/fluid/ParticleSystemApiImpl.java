package com.huawei.hms.scene.api.impl.fluid;

import com.huawei.hms.scene.api.fluid.IParticleSystemApi;
import com.huawei.hms.scene.engine.iphysics.utils.ParticleGroupInfo;
import com.huawei.hms.scene.engine.iphysics.utils.Shape;
import com.huawei.hms.scene.engine.iphysics.utils.Vector2;
import com.huawei.hms.scene.engine.physics.FluidParticleGroup;
import com.huawei.hms.scene.engine.physics.FluidParticleSystem;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

import lib.scene.common.core.api.base.error.exception.EngineException;
import lib.scene.common.core.api.base.storage.registry.ObjectRegistry;
import lib.scene.common.core.service.registry.RegistryProvider;
import shared.core.kit.util.Checks;

public class ParticleSystemApiImpl extends IParticleSystemApi.Stub {
    /**
     * Shared by all instances and created on first use.
     */
    static ObjectRegistry.Cache<Long, FluidParticleSystem> getCache() {
        return CacheHolder.CACHE;
    }

    @Override
    public int copyPositionBuffer(long systemId, int particleIndex, int particleCount, byte[] outputBuffer) {
        FluidParticleSystem object = getCache().get(systemId);
        Checks.checkNotNull(object);

        // The engine writes into a direct buffer in native byte order. It is sized to the caller's
        // array so the whole array can be filled afterwards.
        ByteBuffer buffer = ByteBuffer.allocateDirect(outputBuffer.length).order(ByteOrder.nativeOrder());
        ((Buffer) buffer).rewind();
        // Return code 0 means the buffer is too small and 1 means particleIndex is out of range.
        // Both become an EngineException and leave outputBuffer untouched; any other value is
        // returned to the caller.
        int retCode = object.copyPositionBuffer(particleIndex, particleCount, buffer);
        if (retCode == 0) {
            throw new EngineException(400017, "Position buffer is too small.");
        }
        if (retCode == 1) {
            throw new EngineException(400018, "Particle index is out of bounds, check the particle count.");
        }
        // Copies the full buffer length back, however many bytes particleCount covers.
        buffer.get(outputBuffer, 0, outputBuffer.length);
        return retCode;
    }

    @Override
    public int copyColorBuffer(long systemId, int particleIndex, int particleCount, byte[] outputBuffer) {
        FluidParticleSystem object = getCache().get(systemId);
        Checks.checkNotNull(object);

        ByteBuffer buffer = ByteBuffer.allocateDirect(outputBuffer.length).order(ByteOrder.nativeOrder());
        ((Buffer) buffer).rewind();
        // Same contract as copyPositionBuffer: 0 and 1 map to the same error codes, and other
        // values are returned.
        int retCode = object.copyColorBuffer(particleIndex, particleCount, buffer);
        if (retCode == 0) {
            throw new EngineException(400017, "Color buffer is too small.");
        }
        if (retCode == 1) {
            throw new EngineException(400018, "Particle index is out of bounds, check the particle count.");
        }
        buffer.get(outputBuffer, 0, outputBuffer.length);
        return retCode;
    }

    @Override
    public int copyWeightBuffer(long systemId, int particleIndex, int particleCount,
                                byte[] outputBuffer) {
        FluidParticleSystem object = getCache().get(systemId);
        Checks.checkNotNull(object);

        ByteBuffer buffer = ByteBuffer.allocateDirect(outputBuffer.length).order(ByteOrder.nativeOrder());
        ((Buffer) buffer).rewind();
        // Same contract as copyPositionBuffer: 0 and 1 map to the same error codes, and other
        // values are returned.
        int retCode = object.copyWeightBuffer(particleIndex, particleCount, buffer);
        if (retCode == 0) {
            throw new EngineException(400017, "Weight buffer is too small.");
        }
        if (retCode == 1) {
            throw new EngineException(400018, "Particle index is out of bounds, check the particle count.");
        }
        buffer.get(outputBuffer, 0, outputBuffer.length);
        return retCode;
    }

    @Override
    public int getParticleCount(long systemId) {
        FluidParticleSystem object = getCache().get(systemId);
        Checks.checkNotNull(object);
        return object.getParticleCount();
    }

    @Override
    public long[] getParticleGroupList(long systemId) {
        FluidParticleSystem object = getCache().get(systemId);
        Checks.checkNotNull(object);
        // An empty group list yields an empty array.
        ArrayList<FluidParticleGroup> paramsList = object.getParticleGroupList();
        long[] memHandles = new long[paramsList.size()];
        for (int i = 0; i < paramsList.size(); ++i) {
            FluidParticleGroup particleGroupParams = paramsList.get(i);
            // Each group is registered in the group cache under its own handle, with the system's
            // handle as the third argument, so ParticleGroupApiImpl can resolve the returned
            // handles. Repeated calls put the same keys again.
            ParticleGroupApiImpl.getCache().put(particleGroupParams.getHandle(),
                    particleGroupParams, object.getHandle());
            memHandles[i] = particleGroupParams.getHandle();
        }
        return memHandles;
    }

    @Override
    public void deleteParticles(long systemId, int index) {
        FluidParticleSystem object = getCache().get(systemId);
        Checks.checkNotNull(object);
        object.deleteParticles(index);
    }

    @Override
    public int getParticleGroupCount(long systemId) {
        FluidParticleSystem object = getCache().get(systemId);
        Checks.checkNotNull(object);
        return object.getParticleGroupCount();
    }

    @Override
    public void destroyParticlesInShape(long systemId, Shape shape, Vector2 position, float angle) {
        FluidParticleSystem object = getCache().get(systemId);
        Checks.checkNotNull(object);
        object.destroyParticlesInShape(shape, position, angle);
    }

    @Override
    public int addParticles(long systemId, ParticleGroupInfo createInfo) {
        FluidParticleSystem object = getCache().get(systemId);
        Checks.checkNotNull(object);
        return object.addParticles(createInfo);
    }

    private static class CacheHolder {
        private static final ObjectRegistry.Cache<Long, FluidParticleSystem> CACHE =
                RegistryProvider.getInstance().createCache(new ObjectCaster());

        private static class ObjectCaster implements ObjectRegistry.Cache.Converter {
            @Override
            public Object convert(Object object) {
                if (object instanceof FluidParticleSystem) {
                    return (FluidParticleSystem) object;
                }
                return null;
            }
        }
    }
}
