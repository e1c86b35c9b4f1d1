/*
 * Factory for the fluid engine's API objects: each create method returns a new instance for
 * worlds, bodies, particle systems, particle groups or analytics. Initializing the class loads the
 * native-iphysics library once, before any constructor runs. Only the analytics object receives
 * the stored contexts and extras.
 */
package com.huawei.hms.scene.api.impl.fluid;

import android.content.Context;
import android.os.Bundle;

import com.huawei.hms.scene.api.fluid.IBodyApi;
import com.huawei.hms.scene.api.fluid.IFluidAnalyticsApi;
import com.huawei.hms.scene.api.fluid.IFluidApiCreator;
import com.huawei.hms.scene.api.fluid.IParticleGroupAPi;
import com.huawei.hms.scene.api.fluid.IParticleSystemApi;
import com.huawei.hms.scene.api.fluid.IWorldApi;

/**
 * Fluid引擎的API创建类
 *
 */
public class FluidApiCreator extends IFluidApiCreator.Stub {
    private final Context applicationContext;

    private final Context hostContext;

    private final Bundle extras;

    /**
     * 创建API对象
     *
     * @param context     应用的上下文
     * @param hostContext 宿主的上下文
     * @param extras      其他参数
     */
    public FluidApiCreator(Context context, Context hostContext, Bundle extras) {
        // Stores the application context rather than the one passed in; a null context throws
        // NullPointerException here.
        this.applicationContext = context.getApplicationContext();
        this.hostContext = hostContext;
        this.extras = extras;
    }

    // 静态加载native-iphysics库
    static {
        // Runs once at class initialization; if the library cannot be loaded, System.loadLibrary
        // throws UnsatisfiedLinkError and the class fails to initialize.
        System.loadLibrary("native-iphysics");
    }

    @Override
    public IWorldApi createWorldApi() {
        // Each create call returns a new instance rather than a shared one.
        return new FluidWorldApi();
    }

    @Override
    public IBodyApi createBodyApi() {
        return new BodyApiImpl();
    }

    @Override
    public IParticleSystemApi createParticleSystemApi() {
        return new ParticleSystemApiImpl();
    }

    @Override
    public IParticleGroupAPi createParticleGroupApi() {
        return new ParticleGroupApiImpl();
    }

    @Override
    public IFluidAnalyticsApi createFluidAnalyticsApi() {
        // A null extras would fail in FluidAnalyticsApiImpl's constructor when it reads appId.
        return new FluidAnalyticsApiImpl(applicationContext, hostContext, extras);
    }
}
