package com.huawei.hms.scene.api;

import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import app.scene.api.WorldViewApi;
import app.scene.view.ARView;
import app.scene.view.ViewLifecycleListener;

import com.huawei.hms.feature.dynamic.IObjectWrapper;
import com.huawei.hms.feature.dynamic.ObjectWrapper;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Binder-side world-view API. Every call casts the delegate to ARView, so a delegate of any other
 * type fails with ClassCastException on first use.
 */
public class SceneWorldViewApiImpl extends WorldViewApi.WorldViewApiStub {
    private ViewLifecycleListener delegate;
    private boolean ready;

    public SceneWorldViewApiImpl(ViewLifecycleListener worldViewDelegate) {
        this.delegate = worldViewDelegate;
        // A null delegate leaves this object permanently not ready. Int-returning calls then give
        // 10003, void calls only log, and onTouchEvent returns false.
        this.ready = worldViewDelegate != null;
    }

    @Override
    public int loadAsset(String str, int[] iArr) {
        if (!this.ready) {
            Log.e("PelteFen", "bad state: worldViewDelegate is not ready");
            return 10003;
        }
        ((ARView) this.delegate).loadAsset(str, iArr);
        // Once ready, 0 is returned whenever loadAsset returns normally; no other status is
        // produced here.
        return 0;
    }

    @Override
    public int clearResource() {
        if (!this.ready) {
            Log.e("PelteFen", "bad state: worldViewDelegate is not ready");
            return 10003;
        }
        ((ARView) this.delegate).clearResources();
        return 0;
    }

    @Override
    public int destroy() {
        if (!this.ready) {
            Log.e("PelteFen", "bad state: worldViewDelegate is not ready");
            return 10003;
        }
        return ((ARView) this.delegate).start();
    }

    @Override
    public void init(int i) {
        if (!this.ready) {
            Log.e("PelteFen", "bad state: worldViewDelegate is not ready");
        } else {
            ((ARView) this.delegate).init(i);
        }
    }

    @Override
    public void onDrawFrame(IObjectWrapper iObjectWrapper) {
        if (!this.ready) {
            Log.e("PelteFen", "bad state: worldViewDelegate is not ready");
            return;
        }
        Object unwrap = ObjectWrapper.unwrap(iObjectWrapper);
        // On a wrong wrapper type only a log is written; the frame is not drawn.
        if (!(unwrap instanceof GL10)) {
            Log.e("PelteFen", "bad param: onSurfaceChanged, gl");
        } else {
            ((ARView) this.delegate).onDrawFrame((GL10) unwrap);
        }
    }

    @Override
    public void onPause() {
        if (!this.ready) {
            Log.e("PelteFen", "bad state: worldViewDelegate is not ready");
            return;
        }
        ((ARView) this.delegate).onPause();
    }

    @Override
    public void onResume() {
        if (!this.ready) {
            Log.e("PelteFen", "bad state: worldViewDelegate is not ready");
            return;
        }
        ((ARView) this.delegate).onResume();
    }

    @Override
    public int onSurfaceChanged(IObjectWrapper iObjectWrapper, int i, int i2) {
        if (!this.ready) {
            Log.e("PelteFen", "bad state: worldViewDelegate is not ready");
            return 10003;
        }
        Object unwrap = ObjectWrapper.unwrap(iObjectWrapper);
        // Wrong wrapper types give 10002, which keeps parameter errors apart from the not-ready
        // 10003.
        if (!(unwrap instanceof GL10)) {
            Log.e("PelteFen", "bad param: onSurfaceChanged, gl");
            return 10002;
        }
        return ((ARView) this.delegate).onSurfaceChanged((GL10) unwrap, i, i2);
    }

    @Override
    public int onSurfaceCreated(IObjectWrapper iObjectWrapper, IObjectWrapper iObjectWrapper2, int i, int i2) {
        if (!this.ready) {
            Log.e("PelteFen", "bad state: worldViewDelegate is not ready");
            return 10003;
        }
        // The config is checked before gl, so when both wrappers are wrong only the config error
        // is logged.
        Object unwrap = ObjectWrapper.unwrap(iObjectWrapper2);
        if (!(unwrap instanceof EGLConfig)) {
            Log.e("PelteFen", "bad param: onSurfaceCreated, config");
            return 10002;
        }
        EGLConfig eGLConfig = (EGLConfig) unwrap;
        Object unwrap2 = ObjectWrapper.unwrap(iObjectWrapper);
        if (!(unwrap2 instanceof GL10)) {
            Log.e("PelteFen", "bad param: onSurfaceCreated, gl");
            return 10002;
        }
        return ((ARView) this.delegate).onSurfaceCreated((GL10) unwrap2, eGLConfig, i, i2);
    }

    @Override
    public boolean onTouchEvent(IObjectWrapper iObjectWrapper) {
        if (!this.ready) {
            Log.e("PelteFen", "bad state: worldViewDelegate is not ready");
            return false;
        }
        Object unwrap = ObjectWrapper.unwrap(iObjectWrapper);
        if (unwrap instanceof MotionEvent) {
            return ((ARView) this.delegate).onTouchEvent((MotionEvent) unwrap);
        }
        Log.e("PelteFen", "bad param: onSurfaceChanged, gl");
        return false;
    }

    @Override
    public int setInitialPose(int i, float[] fArr, float[] fArr2, float[] fArr3) {
        if (!this.ready) {
            Log.e("PelteFen", "bad state: worldViewDelegate is not ready");
            return 10003;
        }
        ((ARView) this.delegate).setInitialPose(i, fArr, fArr2, fArr3);
        return 0;
    }

    @Override
    public int surfaceDestroyed(IObjectWrapper iObjectWrapper) {
        if (!this.ready) {
            Log.e("PelteFen", "bad state: worldViewDelegate is not ready");
            return 10003;
        }
        Object unwrap = ObjectWrapper.unwrap(iObjectWrapper);
        // Only the wrapper's type is checked. The holder itself is not handed to the view, and 0
        // is returned.
        if (!(unwrap instanceof SurfaceHolder)) {
            Log.e("PelteFen", "bad param: surfaceDestroyed");
            return 10002;
        } else if (((ARView) this.delegate) != null) {
            return 0;
        } else {
            throw null;
        }
    }

    @Override
    public int setEnabled(boolean z) {
        if (!this.ready) {
            Log.e("PelteFen", "bad state: worldViewDelegate is not ready");
            return 10003;
        }
        // The flag is passed on as the plane-detection setting, and its status is returned
        // unchanged.
        return ((ARView) this.delegate).setPlaneDetection(z);
    }
}
