/*
 * No-op particle system API: counts and copy results are zero, additions and deletions do nothing,
 * and the byte buffers passed to the copy methods are left untouched.
 */
package com.huawei.hms.scene.api.impl.fluid.defaults;

import com.huawei.hms.scene.api.fluid.IParticleSystemApi;
import com.huawei.hms.scene.engine.iphysics.utils.ParticleGroupInfo;
import com.huawei.hms.scene.engine.iphysics.utils.Shape;
import com.huawei.hms.scene.engine.iphysics.utils.Vector2;

public class DefaultParticleSystemApi extends IParticleSystemApi.Stub {
    @Override
    public int addParticles(long handle, ParticleGroupInfo groupInfo) {
        return 0;
    }

    @Override
    public int copyColorBuffer(long handle, int size, int start, byte[] buffer) {
        return 0;
    }

    @Override
    public int copyPositionBuffer(long handle, int size, int start, byte[] buffer) {
        return 0;
    }

    @Override
    public int copyWeightBuffer(long handle, int size, int start, byte[] buffer) {
        return 0;
    }

    @Override
    public void deleteParticles(long handle, int index) {
    }

    @Override
    public void destroyParticlesInShape(long handle, Shape shape, Vector2 center, float rotation) {
    }

    @Override
    public int getParticleCount(long handle) {
        return 0;
    }

    @Override
    public int getParticleGroupCount(long handle) {
        return 0;
    }

    @Override
    public long[] getParticleGroupList(long handle) {
        // An empty array instead of null, so callers can loop over the group list without a null
        // check; its length matches the zero from getParticleGroupCount.
        return new long[0];
    }
}
