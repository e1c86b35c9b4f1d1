/*
 * Adapts a binder-facing world-view API onto an ARView delegate. GL, EGL config, surface-holder
 * and touch arguments arrive inside IObjectWrapper, are unwrapped and type-checked, and are then
 * passed on. Methods that return int use 10003 when the object is not ready, 10002 when an
 * unwrapped argument has the wrong type, and otherwise 0 or the delegate's own result. The
 * delegate is cast to ARView on every call, so a non-null delegate that is not an ARView fails
 * with ClassCastException on the first forwarded call.
 */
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

public class SceneWorldViewApiImpl extends WorldViewApi.WorldViewApiStub {
    private ViewLifecycleListener delegate;
    /**
     * Fixed at construction from whether a delegate was given; no method resets it.
     */
    private boolean ready;

    public SceneWorldViewApiImpl(ViewLifecycleListener worldViewDelegate) {
        this.delegate = worldViewDelegate;
        this.ready = worldViewDelegate != null;
    }

    @Override
    public int loadAsset(String path, int[] outValues) {
        if (!this.ready) {
            Log.e("PelteFen", "bad state: worldViewDelegate is not ready");
            // 10003 is the not-ready status shared by every int-returning method in this class.
            return 10003;
        }
        ((ARView) this.delegate).loadAsset(path, outValues);
        // Returns 0 whatever loadAsset does, so the caller learns of failures only through the
        // values the delegate leaves in outValues, if any.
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
        // The integer from the delegate is handed back to the caller unchanged.
        return ((ARView) this.delegate).start();
    }

    /**
     * Being void, init cannot report the not-ready case; it is only logged.
     */
    @Override
    public void init(int sdkType) {
        if (!this.ready) {
            Log.e("PelteFen", "bad state: worldViewDelegate is not ready");
        } else {
            ((ARView) this.delegate).init(sdkType);
        }
    }

    @Override
    public void onDrawFrame(IObjectWrapper glWrapper) {
        if (!this.ready) {
            Log.e("PelteFen", "bad state: worldViewDelegate is not ready");
            return;
        }
        // The frame is skipped when the wrapped object is not a GL10, and the caller gets no
        // signal, because the method returns nothing.
        Object gl = ObjectWrapper.unwrap(glWrapper);
        if (!(gl instanceof GL10)) {
            Log.e("PelteFen", "bad param: onSurfaceChanged, gl");
        } else {
            ((ARView) this.delegate).onDrawFrame((GL10) gl);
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
    public int onSurfaceChanged(IObjectWrapper glWrapper, int width, int height) {
        if (!this.ready) {
            Log.e("PelteFen", "bad state: worldViewDelegate is not ready");
            return 10003;
        }
        Object gl = ObjectWrapper.unwrap(glWrapper);
        if (!(gl instanceof GL10)) {
            Log.e("PelteFen", "bad param: onSurfaceChanged, gl");
            // 10002 marks a wrapped argument of the wrong type.
            return 10002;
        }
        return ((ARView) this.delegate).onSurfaceChanged((GL10) gl, width, height);
    }

    @Override
    public int onSurfaceCreated(IObjectWrapper glWrapper, IObjectWrapper configWrapper, int width, int height) {
        if (!this.ready) {
            Log.e("PelteFen", "bad state: worldViewDelegate is not ready");
            return 10003;
        }
        // The config is checked before gl, so when both are wrong the result is still 10002 and
        // only the config problem is logged.
        Object configObject = ObjectWrapper.unwrap(configWrapper);
        if (!(configObject instanceof EGLConfig)) {
            Log.e("PelteFen", "bad param: onSurfaceCreated, config");
            return 10002;
        }
        EGLConfig config = (EGLConfig) configObject;
        Object gl = ObjectWrapper.unwrap(glWrapper);
        if (!(gl instanceof GL10)) {
            Log.e("PelteFen", "bad param: onSurfaceCreated, gl");
            return 10002;
        }
        // The width and height are forwarded unchecked together with the unwrapped GL10 and
        // EGLConfig.
        return ((ARView) this.delegate).onSurfaceCreated((GL10) gl, config, width, height);
    }

    @Override
    public boolean onTouchEvent(IObjectWrapper motionEventWrapper) {
        if (!this.ready) {
            Log.e("PelteFen", "bad state: worldViewDelegate is not ready");
            // A false result covers both the not-ready state and a non-MotionEvent argument, so
            // the caller treats the touch as not consumed.
            return false;
        }
        Object event = ObjectWrapper.unwrap(motionEventWrapper);
        if (event instanceof MotionEvent) {
            return ((ARView) this.delegate).onTouchEvent((MotionEvent) event);
        }
        Log.e("PelteFen", "bad param: onSurfaceChanged, gl");
        return false;
    }

    @Override
    public int setInitialPose(int index, float[] position, float[] scale, float[] rotation) {
        if (!this.ready) {
            Log.e("PelteFen", "bad state: worldViewDelegate is not ready");
            return 10003;
        }
        ((ARView) this.delegate).setInitialPose(index, position, scale, rotation);
        // The three arrays are forwarded as given, and 0 is returned whatever the delegate does
        // with them.
        return 0;
    }

    @Override
    public int surfaceDestroyed(IObjectWrapper holderWrapper) {
        if (!this.ready) {
            Log.e("PelteFen", "bad state: worldViewDelegate is not ready");
            return 10003;
        }
        // Only the holder's type is checked; a valid SurfaceHolder yields 0 without any call on
        // the delegate.
        Object holder = ObjectWrapper.unwrap(holderWrapper);
        if (!(holder instanceof SurfaceHolder)) {
            Log.e("PelteFen", "bad param: surfaceDestroyed");
            return 10002;
        } else if (((ARView) this.delegate) != null) {
            return 0;
        } else {
            throw null;
        }
    }

    @Override
    public int setEnabled(boolean enabled) {
        if (!this.ready) {
            Log.e("PelteFen", "bad state: worldViewDelegate is not ready");
            return 10003;
        }
        // The enabled flag is passed to setPlaneDetection, and that method's result becomes this
        // method's status.
        return ((ARView) this.delegate).setPlaneDetection(enabled);
    }
}
