/*
 * Fallback factory for the fluid APIs whose five create methods all return null rather than
 * instances of the no-op Default classes, so a caller that uses it must handle a null API.
 */
package com.huawei.hms.scene.api.impl.fluid.defaults;

import com.huawei.hms.scene.api.fluid.IBodyApi;
import com.huawei.hms.scene.api.fluid.IFluidAnalyticsApi;
import com.huawei.hms.scene.api.fluid.IFluidApiCreator;
import com.huawei.hms.scene.api.fluid.IParticleGroupAPi;
import com.huawei.hms.scene.api.fluid.IParticleSystemApi;
import com.huawei.hms.scene.api.fluid.IWorldApi;

public class DefaultFluidApiCreator extends IFluidApiCreator.Stub {
    @Override
    public IBodyApi createBodyApi() {
        return null;
    }

    @Override
    public IFluidAnalyticsApi createFluidAnalyticsApi() {
        return null;
    }

    @Override
    public IParticleGroupAPi createParticleGroupApi() {
        return null;
    }

    @Override
    public IParticleSystemApi createParticleSystemApi() {
        return null;
    }

    @Override
    public IWorldApi createWorldApi() {
        return null;
    }
}
