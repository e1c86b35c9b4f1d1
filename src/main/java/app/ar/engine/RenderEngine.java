/*
 * Abstract AR rendering engine. Its static factory picks an implementation from an SDK type and
 * the device's manufacturer and API level. Each implementation supplies the lifecycle, drawing,
 * asset, gesture and pose calls. Callers must handle a null result, because an unsupported
 * combination yields no engine.
 */
package app.ar.engine;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import ar.obverel.impl.face.ArFaceRenderer;
import ar.obverel.model.AssetDescriptor;
import ar.obverel.model.touch.TouchEventQueue;
import ar.evvemex.overlay.FaceOverlayRenderer;
import app.ar.engine.impl.ArEngineImpl;

public abstract class RenderEngine {
    /**
     * Read once when the class loads, then used for every later factory call.
     */
    private static final String manufacturer = Build.MANUFACTURER;

    /**
     * Maps the type to an implementation. 0 gives the face overlay renderer, 1 the face AR
     * renderer, and 2 the world-tracking engine. Types 1 and 2 need API 24 (N) or later. For
     * example, type 2 on API 23 logs an error and returns null, and so does any type other than 0,
     * 1 or 2.
     */
    public static RenderEngine createEngine(int sdkType, Context context) {
        final RenderEngine instance;
        if(sdkType == 0){
            // Type 0 gets no engine when the manufacturer string matches this name (ignoring case)
            // and the API level is below 24; the failure is not logged.
            if ("huawei".equalsIgnoreCase(manufacturer) && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                instance = null;
            }
            else {
                instance = new FaceOverlayRenderer(context);
            }
        }
        else if (sdkType == 1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                instance = new ArFaceRenderer(context);
            }
            else{
                instance = null;
                Log.e("a", "createEngine: the current version of android is less than 24!");
            }
        }
        else if (sdkType == 2) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                instance = new ArEngineImpl(context);
            }
            else{
                instance = null;
                Log.e("a", "createEngine: the current version of android is less than 24!");
            }
        }
        else{
            instance = null;
            Log.e("a", "Unknown sdk type!");
        }
        return instance;
    }

    public abstract boolean resize(int width, int height);

    public abstract void init(Context main, Context surface, int width, int height);

    public abstract void destroy();

    public abstract void draw();

    public abstract void pause();

    public abstract void resume();

    public abstract void reset();

    public abstract int loadAsset(String asset, AssetDescriptor landmark, int sceneIndex);

    public abstract TouchEventQueue getGestureConsumer();

    public abstract void setInitialPose(int anchorIndex, Transform position);

    public abstract void setPlaneDetection(boolean active);

    /**
     * A pose with public arrays: position (3 floats), rotation (4) and scale (3). The defaults are
     * zero position, unit scale and a rotation whose first component is 1. With unit scale, the
     * per-axis scale product in draw leaves an object's initial scale unchanged.
     */
    public static class Transform {
        public float[] rotation;
        public float[] position;
        public float[] scale;

        public Transform(){
            position = new float[]{0, 0, 0};
            rotation = new float[]{1, 0, 0, 0};
            scale = new float[]{1, 1, 1};
        }
    }
}
