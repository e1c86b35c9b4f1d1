/*
 * Adapts calls from the host, which arrive with GL, EGL and surface objects wrapped in
 * IObjectWrapper, onto a FaceView. Each method first checks the ready flag fixed at construction
 * and returns 10003 when no view was supplied. It then unwraps and type-checks its arguments,
 * returning 10002 on a mismatch, before casting the delegate to FaceView and forwarding. Void
 * methods log and return on the same checks.
 */
package com.huawei.hms.scene.api;

import android.util.Log;
import android.view.SurfaceHolder;

import app.scene.api.FaceViewApi.FaceViewApiStub;
import app.scene.view.FaceView;
import app.scene.view.FaceViewListener;

import com.huawei.hms.feature.dynamic.IObjectWrapper;
import com.huawei.hms.feature.dynamic.ObjectWrapper;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * facade of scene kit sdk implementation
 *
 */
public class FaceViewApi extends FaceViewApiStub {

    /**
     * Typed as the listener but cast to FaceView in every call, so anything other than a FaceView
     * fails with ClassCastException.
     */
    private FaceViewListener faceViewDelegate;

    /**
     * Assigned only in the constructor; nothing later changes it.
     */
    private boolean ready;

    /**
     * face view api
     * @param faceViewDelegate the delegate
     */
    public FaceViewApi(FaceViewListener faceViewDelegate) {
        this.faceViewDelegate = faceViewDelegate;
        this.ready = (faceViewDelegate != null);
    }

    @Override
    public int loadAsset(String assetName, int landmark, int[] result) {
        if (!ready) {
            Log.e("PelteFen", "bad state: faceViewDelegate is not ready");
            return 10003;
        }
        ((FaceView) faceViewDelegate).loadAsset(assetName, landmark, result);
        // Returns 0 once the call is forwarded; the int[] is handed to the view as is.
        return 0;
    }

    @Override
    public void onResume() {
        if (!ready) {
            Log.e("PelteFen", "bad state: faceViewDelegate is not ready");
            return;
        }
        ((FaceView) faceViewDelegate).onResume();
    }


    @Override
    public void onPause() {
        if (!ready) {
            Log.e("PelteFen", "bad state: faceViewDelegate is not ready");
            return;
        }
        ((FaceView) faceViewDelegate).onPause();
    }

    @Override
    public int onSurfaceCreated(IObjectWrapper glWrapper, IObjectWrapper configWrapper, int width, int height) {
        if (!ready) {
            Log.e("PelteFen", "bad state: faceViewDelegate is not ready");
            return 10003;
        }
        // GL is checked before the config, so a bad GL argument is reported even when the config
        // is also wrong.
        Object gl = ObjectWrapper.unwrap(glWrapper);
        if (!(gl instanceof GL10)) {
            Log.e("PelteFen", "bad param: onSurfaceCreated, gl");
            return 10002;
        }
        GL10 gl10 = (GL10) gl;
        Object configParameter = ObjectWrapper.unwrap(configWrapper);
        if (!(configParameter instanceof EGLConfig)) {
            Log.e("PelteFen", "bad param: onSurfaceCreated, config");
            return 10002;
        }
         EGLConfig eglConfig= (EGLConfig)configParameter;

        // The view's own code is returned, unlike loadAsset, which always returns 0.
        return ((FaceView) faceViewDelegate).onSurfaceCreated(gl10, eglConfig, width, height);
    }

    @Override
    public int onSurfaceChanged(IObjectWrapper glWrapper, int width, int height) {
        if (!ready) {
            Log.e("PelteFen", "bad state: faceViewDelegate is not ready");
            return 10003;
        }
        // No EGL config is involved here, so only the GL object is checked.
        Object gl = ObjectWrapper.unwrap(glWrapper);
        if (!(gl instanceof GL10)) {
            Log.e("PelteFen", "bad param: onSurfaceChanged, gl");
            return 10002;
        }
        GL10 gl10 = (GL10) gl;

        return ((FaceView) faceViewDelegate).onSurfaceChanged(gl10, width, height);
    }

    @Override
    public void onDrawFrame(IObjectWrapper glWrapper) {
        // Returns without logging, unlike the other state checks.
        if (!ready) {
            return;
        }
        Object gl = ObjectWrapper.unwrap(glWrapper);
        if (!(gl instanceof GL10)) {
            Log.e("PelteFen", "bad param: onDrawFrame, gl");
            return;
        }
        GL10 gl10 = (GL10) gl;
        ((FaceView) faceViewDelegate).drawFrame(gl10);
    }

    @Override
    public int surfaceDestroyed(IObjectWrapper holderWrapper) {
        if (!ready) {
            Log.e("PelteFen", "bad state: faceViewDelegate is not ready");
            return 10003;
        }
        Object param = ObjectWrapper.unwrap(holderWrapper);
        if (!(param instanceof SurfaceHolder)) {
            Log.e("PelteFen", "bad param: surfaceDestroyed");
            return 10002;
        }
        SurfaceHolder holder = (SurfaceHolder)param;

        return 0;
    }

    @Override
    public void init(int sdkType) {
        if (!ready) {
            Log.e("PelteFen", "bad state: faceViewDelegate is not ready");
            return;
        }
        ((FaceView) faceViewDelegate).init(sdkType);
    }

    /**
     * The view receives id, translation, scale, rotation, an order that differs from this method's
     * parameters.
     */
    @Override
    public int setInitialPose(int id, float[] scale, float[] rotation, float[] translation) {
        if (!ready) {
            Log.e("PelteFen", "bad state: faceViewDelegate is not ready");
            return 10003;
        }
        ((FaceView) faceViewDelegate).setInitialPose(id, translation, scale, rotation);
        return 0;
    }

    @Override
    public int clearResource() {
        if (!ready) {
            Log.e("PelteFen", "bad state: faceViewDelegate is not ready");
            return 10003;
        }
        ((FaceView) faceViewDelegate).clearResource();
        return 0;
    }

    @Override
    public int destroy() {
        if (!ready) {
            Log.e("PelteFen", "bad state: faceViewDelegate is not ready");
            return 10003;
        }
        ((FaceView) faceViewDelegate).release();
        return 0;
    }
}
