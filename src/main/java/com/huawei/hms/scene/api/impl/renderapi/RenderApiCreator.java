/*
 * Acts as the factory behind the IRenderApiCreator binder stub. Each create method builds a fresh
 * implementation object and returns it, passing in the application context and the second context
 * captured at construction. The native library is loaded once, when the class is initialized and
 * before any instance can exist. Only the analytics implementation also receives the extras
 * bundle. The factory methods share nothing but these fields and can be called in any order.
 */
package com.huawei.hms.scene.api.impl.renderapi;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import com.huawei.hms.scene.api.impl.render.CapsuleShapeApiImpl;
import com.huawei.hms.scene.api.impl.render.ConeShapeApiImpl;
import com.huawei.hms.scene.api.impl.render.CylinderShapeApiImpl;
import com.huawei.hms.scene.api.impl.render.SdfBoxShapeApiImpl;
import com.huawei.hms.scene.api.impl.render.SdfCylinderShapeApiImpl;
import com.huawei.hms.scene.api.impl.render.SdfPyramidShapeApiImpl;
import com.huawei.hms.scene.api.impl.render.SdfSphereShapeApiImpl;
import com.huawei.hms.scene.api.impl.render.SphereShapeApiImpl;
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
import com.huawei.hms.scene.api.render.ISdfBoxShapeApi;
import com.huawei.hms.scene.api.render.ISdfCylinderShapeApi;
import com.huawei.hms.scene.api.render.ISdfPyramidShapeApi;
import com.huawei.hms.scene.api.render.ISdfSphereShapeApi;
import com.huawei.hms.scene.api.render.ISphereShapeApi;
import com.huawei.hms.scene.api.render.ITextureApi;

public class RenderApiCreator extends IRenderApiCreator.Stub {
    /**
     * Application-level context taken from the first constructor argument, so created
     * implementations receive it rather than the context the caller passed in.
     */
    private final Context appContext;
    /**
     * Second context passed unchanged to every implementation; it is stored as given, without a
     * null check.
     */
    private final Context context;
    /**
     * Extras bundle, read only by the analytics factory; the constructor stores it without
     * checking for null.
     */
    private final Bundle extras;

    static {
        // Runs once when the class is first initialized. If the library cannot be loaded,
        // System.loadLibrary throws UnsatisfiedLinkError and the class fails to initialize, so no
        // creator can be constructed.
        System.loadLibrary("native-igraphics");
    }

    /**
     * The first context must be non-null, because getApplicationContext is called on it at once
     * and a null would throw NullPointerException.
     */
    public RenderApiCreator(Context context, Context secondContext, Bundle bundle) {
        this.appContext = context.getApplicationContext();
        this.context = secondContext;
        this.extras = bundle;
    }

    @Override
    public IRendererApi createRendererApi() throws RemoteException {
        // Returns a new instance on every call, so two calls yield two independent objects; every
        // other factory method below follows the same pattern.
        return new com.huawei.hms.scene.api.impl.render.RendererApiImpl(this.appContext, this.context);
    }

    @Override
    public IKitApi createKitApi() throws RemoteException {
        return new com.huawei.hms.scene.api.impl.render.KitApiImpl(this.appContext, this.context);
    }

    @Override
    public IAnalyticsApi createAnalyticsApi() throws RemoteException {
        // The only factory that passes the extras bundle as well as both contexts.
        return new AnalyticsApiImpl(this.appContext, this.context, this.extras);
    }

    @Override
    public ISceneApi createSceneApi() throws RemoteException {
        return new com.huawei.hms.scene.api.impl.render.SceneApiImpl(this.appContext, this.context);
    }

    @Override
    public INodeApi createNodeApi() throws RemoteException {
        return new com.huawei.hms.scene.api.impl.render.NodeApiImpl(this.appContext, this.context);
    }

    @Override
    public IPhysicsWorldApi createPhysicsWorldApi() throws RemoteException {
        return new com.huawei.hms.scene.api.impl.render.PhysicsWorldApiImpl(this.appContext, this.context);
    }

    @Override
    public IModelApi createModelApi() throws RemoteException {
        return new com.huawei.hms.scene.api.impl.render.ModelApiImpl(this.appContext, this.context);
    }

    @Override
    public ITextureApi createTextureApi() throws RemoteException {
        return new com.huawei.hms.scene.api.impl.render.TextureApiImpl(this.appContext, this.context);
    }

    @Override
    public IBoxShapeApi createBoxShapeApi() throws RemoteException {
        return new com.huawei.hms.scene.api.impl.render.BoxShapeApiImpl(this.appContext, this.context);
    }

    @Override
    public ICapsuleShapeApi createCapsuleShapeApi() throws RemoteException {
        return new CapsuleShapeApiImpl(this.appContext, this.context);
    }

    @Override
    public IConeShapeApi createConeShapeApi() throws RemoteException {
        return new ConeShapeApiImpl(this.appContext, this.context);
    }

    @Override
    public ICylinderShapeApi createCylinderShapeApi() throws RemoteException {
        return new CylinderShapeApiImpl(this.appContext, this.context);
    }

    @Override
    public IPlaneShapeApi createPlaneShapeApi() throws RemoteException {
        return new com.huawei.hms.scene.api.impl.render.PlaneShapeApiImpl(this.appContext, this.context);
    }

    @Override
    public ISdfBoxShapeApi createSdfBoxShapeApi() throws RemoteException {
        // The SDF shape factories are built exactly like the plain shape factories, with only the
        // two contexts and no extras.
        return new SdfBoxShapeApiImpl(this.appContext, this.context);
    }

    @Override
    public ISdfCylinderShapeApi createSdfCylinderShapeApi() throws RemoteException {
        return new SdfCylinderShapeApiImpl(this.appContext, this.context);
    }

    @Override
    public ISdfPyramidShapeApi createSdfPyramidShapeApi() throws RemoteException {
        return new SdfPyramidShapeApiImpl(this.appContext, this.context);
    }

    @Override
    public ISdfSphereShapeApi createSdfSphereShapeApi() throws RemoteException {
        return new SdfSphereShapeApiImpl(this.appContext, this.context);
    }

    @Override
    public ISphereShapeApi createSphereShapeApi() throws RemoteException {
        return new SphereShapeApiImpl(this.appContext, this.context);
    }
}
