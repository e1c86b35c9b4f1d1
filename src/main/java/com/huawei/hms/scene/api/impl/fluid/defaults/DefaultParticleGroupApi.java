/*
 * No-op particle group API that reports zero for the buffer index, flags and particle count of any
 * handle.
 */
package com.huawei.hms.scene.api.impl.fluid.defaults;

import com.huawei.hms.scene.api.fluid.IParticleGroupAPi;

public class DefaultParticleGroupApi extends IParticleGroupAPi.Stub {
    @Override
    public int getBufferIndex(long handle) {
        return 0;
    }

    @Override
    public int getGroupFlags(long handle) {
        return 0;
    }

    @Override
    public int getParticleCount(long handle) {
        return 0;
    }
}
