/*
 * Exposes particle-system operations by resolving a system handle from a cache scope to a
 * ParticleSystem and delegating to it. The three copy methods stage native data in a direct
 * ByteBuffer sized to the caller's array. They turn return codes 0 and 1 into ApiException and
 * otherwise copy the whole staging buffer into the array. getParticleGroupList also registers each
 * NodeGroup in ParticleGroupApiImpl's scope, so its returned handles work with the group API.
 */
package com.huawei.hms.scene.api.impl.fluid;

import com.huawei.hms.scene.api.fluid.IParticleSystemApi;
import com.huawei.hms.scene.engine.iphysics.utils.ParticleGroupInfo;
import com.huawei.hms.scene.engine.iphysics.utils.Shape;
import com.huawei.hms.scene.engine.iphysics.utils.Vector2;
import com.huawei.hms.scene.engine.physics.NodeGroup;
import com.huawei.hms.scene.engine.physics.ParticleSystem;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

import app.analytics.dependency.DependencyGraph;
import app.analytics.error.ApiException;
import app.scene.holder.ApiSingleton;
import shared.core.kit.util.Checks;

/**
 * Every method first looks the system up by handle and passes the result through
 * Checks.checkNotNull before using it.
 */
public class ParticleSystemApiImpl extends IParticleSystemApi.Stub {
    /**
     * Package-private accessor; the scope is created once, on the first call.
     */
    static DependencyGraph.DependencyScope<Long, ParticleSystem> getCache() {
        return CacheHolder.CACHE;
    }

    @Override
    public int copyPositionBuffer(long systemId, int particleIndex, int particleCount, byte[] outputBuffer) {
        ParticleSystem particleSystem = getCache().get(systemId);
        Checks.checkNotNull(particleSystem);

        // Direct buffer in native byte order with capacity equal to outputBuffer.length; for
        // example, a 64-byte array gives a 64-byte staging buffer.
        ByteBuffer buffer = ByteBuffer.allocateDirect(outputBuffer.length).order(ByteOrder.nativeOrder());
        ((Buffer) buffer).rewind();
        // Return code 0 means the buffer is too small and 1 means particleIndex is out of range.
        // Both become an ApiException and leave outputBuffer untouched; any other value is
        // returned to the caller.
        int retCode = particleSystem.copyPositionBuffer(particleIndex, particleCount, buffer);
        if (retCode == 0) {
            throw new ApiException(400017, "Position buffer is too small.");
        }
        if (retCode == 1) {
            throw new ApiException(400018, "Particle index is out of bounds, check the particle count.");
        }
        // Copies exactly outputBuffer.length bytes from the buffer's current position, so the
        // whole array is overwritten whatever particleCount was; a position other than 0 here
        // would make get throw BufferUnderflowException.
        buffer.get(outputBuffer, 0, outputBuffer.length);
        return retCode;
    }

    @Override
    public int copyColorBuffer(long systemId, int particleIndex, int particleCount, byte[] outputBuffer) {
        ParticleSystem particleSystem = getCache().get(systemId);
        Checks.checkNotNull(particleSystem);

        // Same staging, error mapping and full-array copy as copyPositionBuffer; only the native
        // source and the too-small message differ.
        ByteBuffer buffer = ByteBuffer.allocateDirect(outputBuffer.length).order(ByteOrder.nativeOrder());
        ((Buffer) buffer).rewind();
        int retCode = particleSystem.copyColorBuffer(particleIndex, particleCount, buffer);
        if (retCode == 0) {
            throw new ApiException(400017, "Color buffer is too small.");
        }
        if (retCode == 1) {
            throw new ApiException(400018, "Particle index is out of bounds, check the particle count.");
        }
        buffer.get(outputBuffer, 0, outputBuffer.length);
        return retCode;
    }

    @Override
    public int copyWeightBuffer(long systemId, int particleIndex, int particleCount,
                                byte[] outputBuffer) {
        ParticleSystem particleSystem = getCache().get(systemId);
        Checks.checkNotNull(particleSystem);

        // Same staging, error mapping and full-array copy as copyPositionBuffer, reading weights
        // instead.
        ByteBuffer buffer = ByteBuffer.allocateDirect(outputBuffer.length).order(ByteOrder.nativeOrder());
        ((Buffer) buffer).rewind();
        int retCode = particleSystem.copyWeightBuffer(particleIndex, particleCount, buffer);
        if (retCode == 0) {
            throw new ApiException(400017, "Weight buffer is too small.");
        }
        if (retCode == 1) {
            throw new ApiException(400018, "Particle index is out of bounds, check the particle count.");
        }
        buffer.get(outputBuffer, 0, outputBuffer.length);
        return retCode;
    }

    @Override
    public int getParticleCount(long systemId) {
        ParticleSystem particleSystem = getCache().get(systemId);
        Checks.checkNotNull(particleSystem);
        // Reports the system's node count.
        return particleSystem.getNodeCount();
    }

    @Override
    public long[] getParticleGroupList(long systemId) {
        ParticleSystem particleSystem = getCache().get(systemId);
        Checks.checkNotNull(particleSystem);
        ArrayList<NodeGroup> groups = particleSystem.getNodeGroups();
        // Array length is the list size at this moment; a system with no groups yields an empty
        // array.
        long[] groupHandles = new long[groups.size()];
        for (int i = 0; i < groups.size(); ++i) {
            NodeGroup group = groups.get(i);
            // Registers each group under its own pointer, with the system's pointer as the owner
            // key, before returning that pointer as a handle; every call repeats the registration.
            ParticleGroupApiImpl.getCache().putDependent(group.getPointer(),
                    group, particleSystem.getPointer());
            groupHandles[i] = group.getPointer();
        }
        return groupHandles;
    }

    @Override
    public void deleteParticles(long systemId, int index) {
        ParticleSystem particleSystem = getCache().get(systemId);
        Checks.checkNotNull(particleSystem);
        // The index is handed to deleteParticles unchanged.
        particleSystem.deleteParticles(index);
    }

    @Override
    public int getParticleGroupCount(long systemId) {
        ParticleSystem particleSystem = getCache().get(systemId);
        Checks.checkNotNull(particleSystem);
        return particleSystem.getNodeGroupCount();
    }

    @Override
    public void destroyParticlesInShape(long systemId, Shape shape, Vector2 position, float angle) {
        ParticleSystem particleSystem = getCache().get(systemId);
        Checks.checkNotNull(particleSystem);
        // Shape, position and angle go to destroyNodesInShape unchanged.
        particleSystem.destroyNodesInShape(shape, position, angle);
    }

    @Override
    public int addParticles(long systemId, ParticleGroupInfo createInfo) {
        ParticleSystem particleSystem = getCache().get(systemId);
        Checks.checkNotNull(particleSystem);
        // Returns whatever int the system's addParticles gives.
        return particleSystem.addParticles(createInfo);
    }

    private static class CacheHolder {
        private static final DependencyGraph.DependencyScope<Long, ParticleSystem> CACHE =
                ApiSingleton.getInstance().newScope(new ObjectCaster());

        /**
         * Passes ParticleSystem instances through unchanged and maps any other object to null.
         */
        private static class ObjectCaster implements DependencyGraph.DependencyScope.Converter {
            @Override
            public Object convert(Object object) {
                if (object instanceof ParticleSystem) {
                    return (ParticleSystem) object;
                }
                return null;
            }
        }
    }
}
