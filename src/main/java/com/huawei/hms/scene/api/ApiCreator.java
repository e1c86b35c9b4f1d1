/*
 * Creates the view API objects that a dynamic-module host asks for, unwrapping the host's Context
 * from an IObjectWrapper for each request. An argument that is not a Context gets null. Face and
 * world views also need the module's own context from DynamicModuleInitializer; without it the API
 * object is still returned but wraps a null view.
 */
package com.huawei.hms.scene.api;

import android.content.Context;

import app.scene.api.ApiCreator.ApiCreatorStub;
import app.scene.api.TrackApi;
import app.scene.api.WorldViewApi;
import app.scene.view.ARView;
import app.scene.view.FaceView;
import app.scene.view.NativeSceneFactory;
import app.scene.view.SceneView;
import app.scene.view.SceneViewConfig;

import com.huawei.hms.feature.DynamicModuleInitializer;
import com.huawei.hms.feature.dynamic.IObjectWrapper;
import com.huawei.hms.feature.dynamic.ObjectWrapper;

/**
 * facade of scene kit sdk implementation
 *
 */
public class ApiCreator extends ApiCreatorStub {

    /**
     * Built once per instance from the context and the backend value.
     */
    private NativeSceneFactory delegateFactory;


    /**
     * constructor
     */
    public ApiCreator(Context context) {
        // Uses backend 0 by default.
        this(context, 0);

    }

    /**
     * constructor with an int argument passed on to the factory
     */
    public ApiCreator(Context context, int backend) {
        delegateFactory = NativeSceneFactory.create(context, backend);
    }

    @Override
    public FaceViewApi getFaceViewApi(IObjectWrapper contextWrapper) {
        Object context = ObjectWrapper.unwrap(contextWrapper);
        if (!(context instanceof Context)) {
            return null;
        }
        Context dynamicContext = DynamicModuleInitializer.getContext();
        // A null view here makes the returned FaceViewApi report not ready on every call.
        FaceView faceView = dynamicContext != null ? new FaceView((Context)context, dynamicContext) : null;
        return new FaceViewApi(faceView);
    }

    @Override
    public SceneViewApi getSceneViewApi(IObjectWrapper contextWrapper) {
        Object context = ObjectWrapper.unwrap(contextWrapper);
        if (!(context instanceof Context)) {
            return null;
        }
        // Scene views need only the caller's context, not the module's.
        SceneView sceneView = new SceneView((Context)context);
        return new SceneViewApi(sceneView);
    }

    @Override
    public TrackApi getTrackApi() {
        // Needs no context, and a fresh config is made for each call.
        return new SceneTrackerApiImpl(new SceneViewConfig());
    }

    @Override
    public WorldViewApi getWorldViewApi(IObjectWrapper contextWrapper) {
        Object context = ObjectWrapper.unwrap(contextWrapper);
        if (!(context instanceof Context)) {
            return null;
        }
        Context dynamicContext = DynamicModuleInitializer.getContext();
        ARView worldView = dynamicContext != null ? new ARView((Context)context, dynamicContext) : null;
        return new SceneWorldViewApiImpl(worldView);
    }

}
