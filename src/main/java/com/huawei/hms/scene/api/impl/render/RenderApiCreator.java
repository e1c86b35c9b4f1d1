/*
 * Factory for the render-side APIs: it keeps an application context, an optional host context and
 * an options Bundle, and each create call builds a fresh implementation from them. The native
 * graphics library is loaded in the static initializer, which runs before the constructor, so it
 * is present before any JNI-backed implementation is made. The box, capsule and cone APIs keep
 * their objects in static scopes, so separate instances from repeated calls see the same shapes.
 */
package com.huawei.hms.scene.api.impl.render;

import android.content.Context;
import android.os.Bundle;

import com.huawei.hms.scene.api.render.IAnalyticsApi;
import com.huawei.hms.scene.api.render.IBoxShapeApi;
import com.huawei.hms.scene.api.render.ICapsuleShapeApi;
import com.huawei.hms.scene.api.render.IConeShapeApi;
import com.huawei.hms.scene.api.render.ICylinderShapeApi;
import com.huawei.hms.scene.api.render.IKitApi;
import com.huawei.hms.scene.api.render.IModelApi;
import com.huawei.hms.scene.api.render.INodeApi;
import com.huawei.hms.scene.api.render.IPhysicsWorldApi;
import com.huawei.hms.scene.api.render.IPlaneShapeApi;
import com.huawei.hms.scene.api.render.IRenderApiCreator;
import com.huawei.hms.scene.api.render.IRendererApi;
import com.huawei.hms.scene.api.render.ISceneApi;
import com.huawei.hms.scene.api.render.ISphereShapeApi;
import com.huawei.hms.scene.api.render.ITextureApi;

public class RenderApiCreator extends IRenderApiCreator.Stub {
    static {
        // If the library cannot be found, System.loadLibrary throws UnsatisfiedLinkError and the
        // class fails to initialize, so no creator can be built.
        System.loadLibrary("native-igraphics");
    }

    private final Context appContext;

    private final Context hostContext;

    private final Bundle options;

    public RenderApiCreator(Context appContext, Context hostContext, Bundle options) {
        // Keeps the application context of the given one; a null appContext throws
        // NullPointerException here, while hostContext may be null and is passed on as is.
        this.appContext = appContext.getApplicationContext();
        this.hostContext = hostContext;
        this.options = options;
    }

    @Override
    public IAnalyticsApi createAnalyticsApi() {
        // The only factory that passes options, from which the analytics API reads appId and
        // useVulkan.
        return new AnalyticsApiImpl(appContext, hostContext, options);
    }

    @Override
    public IBoxShapeApi createBoxShapeApi() {
        return new BoxShapeApiImpl(appContext, hostContext);
    }

    @Override
    public ICapsuleShapeApi createCapsuleShapeApi() {
        return new CapsuleShapeApiImpl(appContext, hostContext);
    }

    @Override
    public IConeShapeApi createConeShapeApi() {
        return new ConeShapeApiImpl(appContext, hostContext);
    }

    @Override
    public ICylinderShapeApi createCylinderShapeApi() {
        return new CylinderShapeApiImpl(appContext, hostContext);
    }

    @Override
    public IKitApi createKitApi() {
        return new KitApiImpl(appContext, hostContext);
    }

    @Override
    public IModelApi createModelApi() {
        return new ModelApiImpl(appContext, hostContext);
    }

    @Override
    public INodeApi createNodeApi() {
        return new NodeApiImpl(appContext, hostContext);
    }

    @Override
    public IPhysicsWorldApi createPhysicsWorldApi() {
        return new PhysicsWorldApiImpl(appContext, hostContext);
    }

    @Override
    public IPlaneShapeApi createPlaneShapeApi() {
        return new PlaneShapeApiImpl(appContext, hostContext);
    }

    @Override
    public IRendererApi createRendererApi() {
        return new RendererApiImpl(appContext, hostContext);
    }

    @Override
    public ISceneApi createSceneApi() {
        return new SceneApiImpl(appContext, hostContext);
    }

    @Override
    public ISphereShapeApi createSphereShapeApi() {
        return new SphereShapeApiImpl(appContext, hostContext);
    }

    @Override
    public ITextureApi createTextureApi() {
        return new TextureApiImpl(appContext, hostContext);
    }
}
