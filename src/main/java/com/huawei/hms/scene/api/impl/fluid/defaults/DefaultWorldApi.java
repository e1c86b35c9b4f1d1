/*
 * No-op world API: every create method returns 0 as its handle, and destroy, destroyBody,
 * setGravity and singleStep do nothing, so no world, body or particle system exists behind any
 * handle it gives out.
 */
package com.huawei.hms.scene.api.impl.fluid.defaults;

import com.huawei.hms.scene.api.fluid.IWorldApi;
import com.huawei.hms.scene.engine.iphysics.utils.ParticleSystemInfo;

public class DefaultWorldApi extends IWorldApi.Stub {
    @Override
    public long createBody(long worldHandle, int type) {
        return 0;
    }

    @Override
    public long createParticleSystem(long worldHandle, ParticleSystemInfo systemInfo) {
        return 0;
    }

    @Override
    public long createWorld(float gravityX, float gravityY) {
        return 0;
    }

    @Override
    public void destroy(long worldHandle) {
    }

    @Override
    public void destroyBody(long worldHandle, long bodyHandle) {
    }

    @Override
    public void setGravity(long worldHandle, float x, float y) {
    }

    @Override
    public void singleStep(long worldHandle, float timeStep,
                           int velocityIterations, int positionIterations, int particleIterations) {
    }
}
