/*
 * Adapts host calls onto a SceneView. A ready flag is set at construction, and 10003 is returned
 * when no view was given. Wrapped arguments are unwrapped and type-checked, and a mismatch returns
 * 10002. Every int method returns the view's own code once its checks pass, and the load methods
 * pass their asset strings through unchecked.
 */
package com.huawei.hms.scene.api;

import android.graphics.Canvas;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import app.scene.api.SceneViewApi.SceneViewApiStub;
import app.scene.view.SceneView;
import app.scene.view.SceneViewListener;

import com.huawei.hms.feature.dynamic.IObjectWrapper;
import com.huawei.hms.feature.dynamic.ObjectWrapper;

/**
 * facade of scene kit sdk implementation
 *
 */
public class SceneViewApi extends SceneViewApiStub {

    /**
     * Cast to SceneView in every call, so only a SceneView works here.
     */
    private SceneViewListener sceneViewDelegate;

    /**
     * Assigned only in the constructor.
     */
    private boolean ready;

    /**
     * scene view api
     * @param sceneViewDelegate the delegate
     */
    public SceneViewApi(SceneViewListener sceneViewDelegate) {
        this.sceneViewDelegate = sceneViewDelegate;
        this.ready = (sceneViewDelegate != null);
    }


    @Override
    public int loadScene(String scene) {
        // The readiness check comes first, so a missing view gives 10003 instead of a
        // NullPointerException from the cast-and-call.
        if (!ready) {
            Log.e("PelteFen_Api", "bad state: sceneViewDelegate is not ready");
            return 10003;
        }

        // The string is not checked here; null or empty handling is left to the view.
        return ((SceneView) sceneViewDelegate).loadScene(scene);
    }

    @Override
    public int loadSpecularEnvTexture(String specularEnvTexture) {
        if (!ready) {
            Log.e("PelteFen_Api", "bad state: sceneViewDelegate is not ready");
            return 10003;
        }

        return ((SceneView) sceneViewDelegate).loadSpecularEnvTexture(specularEnvTexture);
    }

    @Override
    public int loadDiffuseEnvTexture(String diffuseEnvTexture) {
        if (!ready) {
            Log.e("PelteFen_Api", "bad state: sceneViewDelegate is not ready");
            return 10003;
        }

        return ((SceneView) sceneViewDelegate).loadDiffuseEnvTexture(diffuseEnvTexture);
    }

    @Override
    public int loadSkyBox(String skyboxTexture) {
        if (!ready) {
            Log.e("PelteFen_Api", "bad state: sceneViewDelegate is not ready");
            return 10003;
        }

        return ((SceneView) sceneViewDelegate).loadSkyBox(skyboxTexture);
    }

    @Override
    public int clearScene() {
        if (!ready) {
            Log.e("PelteFen_Api", "bad state: sceneViewDelegate is not ready");
            return 10003;
        }

        // clearScene maps to the view's resetScene.
        return ((SceneView) sceneViewDelegate).resetScene();
    }

    @Override
    public void onDraw(IObjectWrapper canvasWrapper) {
        if (!ready) {
            Log.e("PelteFen_Api", "bad state: sceneViewDelegate is not ready");
            return;
        }
        // A null or non-Canvas unwrap is logged and ignored, and nothing is drawn.
        Object param = ObjectWrapper.unwrap(canvasWrapper);
        if (!(param instanceof Canvas)) {
            Log.e("PelteFen_Api", "bad param: onDraw, canvas");
            return;
        }
        Canvas canvas = (Canvas)param;
        ((SceneView) sceneViewDelegate).draw(canvas);

    }

    @Override
    public boolean onTouchEvent(IObjectWrapper motionEventWrapper) {
        if (!ready) {
            Log.e("PelteFen_Api", "bad state: sceneViewDelegate is not ready");
            // Returning false reports the touch as not handled, so the event is not consumed when
            // the view is missing or the argument is wrong.
            return false;
        }
        Object param = ObjectWrapper.unwrap(motionEventWrapper);

        if (!(param instanceof MotionEvent)) {
            Log.e("PelteFen_Api", "bad param: onTouchEvent, motionEvent");
            return false;
        }
        MotionEvent motionEvent = (MotionEvent)param;
        return ((SceneView) sceneViewDelegate).onTouchEvent(motionEvent);
    }

    @Override
    public int surfaceChanged(IObjectWrapper holderWrapper, int width, int height, int format) {
        if (!ready) {
            Log.e("PelteFen_Api", "bad state: sceneViewDelegate is not ready");
            return 10003;
        }
        Object param = ObjectWrapper.unwrap(holderWrapper);
        if (!(param instanceof SurfaceHolder)) {
            Log.e("PelteFen_Api", "bad param: surfaceChanged, surfaceHolder");
            return 10002;
        }
        SurfaceHolder surfaceHolder = (SurfaceHolder)param;

        // Format is passed before width and height, unlike this method's own parameter order.
        return ((SceneView) sceneViewDelegate).surfaceChanged(surfaceHolder, format, width, height);
    }


    @Override
    public int surfaceCreated(IObjectWrapper holderWrapper, int width, int height) {
        if (!ready) {
            Log.e("PelteFen_Api", "bad state: sceneViewDelegate is not ready");
            return 10003;
        }
        Object param = ObjectWrapper.unwrap(holderWrapper);
        if (!(param instanceof SurfaceHolder)) {
            Log.e("PelteFen_Api", "bad param: surfaceCreated, surfaceHolder");
            return 10002;
        }
        SurfaceHolder surfaceHolder = (SurfaceHolder)param;
        // width and height are passed to the view unchanged.
        return ((SceneView) sceneViewDelegate).surfaceCreated(surfaceHolder, width, height);
    }

    @Override
    public int surfaceDestroyed(IObjectWrapper holderWrapper) {
        if (!ready) {
            Log.e("PelteFen_Api", "bad state: sceneViewDelegate is not ready");
            return 10003;
        }
        Object param = ObjectWrapper.unwrap(holderWrapper);
        // This is the same holder check as on creation and change, so any other argument gets
        // 10002 and the view is not told the surface is gone.
        if (!(param instanceof SurfaceHolder)) {
            Log.e("PelteFen_Api", "bad param: surfaceDestroyed, surfaceHolder");
            return 10002;
        }
        SurfaceHolder surfaceHolder = (SurfaceHolder)param;

        return ((SceneView) sceneViewDelegate).surfaceDestroyed(surfaceHolder);
    }
}
