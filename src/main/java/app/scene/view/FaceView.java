/*
 * Wraps a RenderEngine for face rendering and feeds it work through a command queue. init creates
 * the engine and the queue, but only when the backend read from EngineHolder is OpenGL ES;
 * otherwise both stay null. loadAsset, setInitialPose and clearResource only pack their arguments
 * into a Bundle and enqueue a coded message. drawFrame then dispatches queued commands into the
 * handler built in init before the engine draws. onSurfaceCreated must follow init to size the
 * engine; onPause, onResume and release drive its lifecycle, and the engine field arSdk is shared
 * by all of them.
 */
package app.scene.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import ar.obverel.EngineHolder;
import app.ar.engine.RenderEngine;
import ar.obverel.model.AssetDescriptor;
import ar.obverel.model.CommandQueue;
import ar.obverel.model.CommandQueue.CommandMessage;
import app.util.AssetPaths;
import com.huawei.hms.scene.backend.BackendType;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class FaceView implements FaceViewListener {

    private Context hostContext;

    private Context appContext;

    private RenderEngine arSdk;

    private CommandQueue commandQueue;

    /**
     * Id handed out by loadAsset, starting at 1 and rising by one per call, so each queued asset
     * gets a distinct number.
     */
    private int resultCounter = 1;

    /**
     * Read once when the object is built, so a backend set in EngineHolder later has no effect on
     * this instance.
     */
    private BackendType backendState = EngineHolder.getBackend();

    public FaceView(Context context, Context appContext) {
        this.hostContext = context;
        this.appContext = appContext;
    }

    private boolean isCommandQueueNull() {
        return this.commandQueue == null;
    }

    /**
     * Only type values up to 2 pass. A non-OpenGL ES backend returns quietly, leaving arSdk and
     * commandQueue null, so later calls return early or report 10004.
     */
    public void init(int type) {
        if (type > 2) {
            Log.e("PelteFen_Core_FaceView", "bad param: FaceView#init, faceSdkType");
            return;
        }
        if (this.backendState != BackendType.OPENGLES) {
            return;
        }
        this.arSdk = RenderEngine.createEngine(type, this.hostContext);
        // Commands queued by loadAsset, setInitialPose and clearResource are handled in drawFrame.
        this.commandQueue = new CommandQueue() {
            @Override
            public void handle(CommandMessage msg) {
                // Code 1 loads an asset, code 2 sets an initial pose, code 3 resets the engine;
                // any other code is ignored.
                switch (msg.getCode()) {
                    case 1: {
                        Bundle bundle = msg.getPayload();
                        if (bundle != null) {
                            String resourcePath = bundle.getString("path", "");
                            int result = bundle.getInt("result", -1);
                            int landmark = bundle.getInt("landmark", -1);
                            // The -1 and empty defaults mark missing keys, so a bundle without
                            // "landmark" reads -1 and the load is dropped with a log.
                            if (resourcePath.isEmpty() || landmark == -1 || result == -1) {
                                Log.e("PelteFen_Core_FaceView", "loadAsset failed.");
                                return;
                            }
                            if (FaceView.this.arSdk == null) {
                                Log.e("PelteFen_Core_FaceView", "invalid sdk!");
                                return;
                            }

                            if (!resourcePath.isEmpty() && AssetPaths.isValidScene(resourcePath)) {
                                // A leading "/" means an absolute file checked on disk; any other
                                // path is looked up among the host context's assets.
                                if (resourcePath.startsWith("/")) {
                                    if (!AssetPaths.existsOnDisk(resourcePath)) {
                                        Log.e("PelteFen_Core_FaceView", "bad param: loadScene, resourcePath");
                                        return;
                                    }
                                } else if (!AssetPaths.existsInAssets(FaceView.this.hostContext, resourcePath)) {
                                    Log.e("PelteFen_Core_FaceView", "bad param: loadScene, resourcePath");
                                    return;
                                }

                                // Turns the numeric landmark code into a descriptor; a code with
                                // no match gives null and the load stops.
                                AssetDescriptor type = AssetDescriptor.fromCode(landmark);
                                if (type == null) {
                                    Log.e("PelteFen_Core_FaceView", "loadAsset: type is null!");
                                    return;
                                }

                                // The id that loadAsset already returned to the caller travels
                                // with the asset into the engine.
                                FaceView.this.arSdk.loadAsset(resourcePath, type, result);
                                return;
                            }

                            Log.e("PelteFen_Core_FaceView", "bad param: WorldView#loadAsset, resourcePath");
                        }
                        return;
                    }
                    case 2: {
                        Bundle bundle = msg.getPayload();
                        if (bundle != null) {
                            int index = bundle.getInt("index", -1);
                            float[] position = bundle.getFloatArray("position");
                            float[] scale = bundle.getFloatArray("scale");
                            float[] rotation = bundle.getFloatArray("rotation");
                            // Needs three position values, three scale values and four rotation
                            // values, and an index other than the -1 default.
                            if (index != -1 && position.length == 3 && scale.length == 3 && rotation.length == 4) {
                                if (FaceView.this.arSdk == null) {
                                    Log.e("PelteFen_Core_FaceView", "setInitialPoseHelper: invalid sdk!");
                                    return;
                                }

                                if (position.length != 3 || scale.length != 3 || rotation.length != 4) {
                                    Log.e("PelteFen_Core_FaceView", "setInitialPoseHelper: the length is position, scale or rotation is wrong in FaceView");
                                    return;
                                }

                                // Catches negative indexes other than -1, such as -5, which pass
                                // the check above.
                                if (index < 0) {
                                    Log.e("PelteFen_Core_FaceView", "setInitialPoseHelper: the index value shouldnot be less than 0 in FaceView");
                                    return;
                                }

                                // The arrays read from the bundle are assigned to the transform as
                                // they are.
                                RenderEngine.Transform newPose = new RenderEngine.Transform();
                                newPose.position = position;
                                newPose.scale = scale;
                                newPose.rotation = rotation;
                                FaceView.this.arSdk.setInitialPose(index, newPose);
                            } else {
                                Log.e("PelteFen_Core_FaceView", "set initial pose failed");
                            }
                        }
                        return;
                    }
                    case 3: {
                        // clearResource always sends an empty Bundle, so its messages pass this
                        // check and reach the reset.
                        if (msg.getPayload() == null) {
                            return;
                        }
                        if (FaceView.this.arSdk == null) {
                            Log.e("PelteFen_Core_FaceView", "clearResourceHelper: invalid sdk!");
                            return;
                        }
                        FaceView.this.arSdk.reset();
                        return;
                    }
                    default:
                        return;
                }
            }
        };
    }

    /**
     * Destroys and clears the engine but keeps the queue, so later commands still queue and the
     * handler logs an invalid sdk. Returns 0 in every case.
     */
    public int release() {
        if (this.arSdk != null) {
            this.arSdk.destroy();
            this.arSdk = null;
        }
        return 0;
    }

    public void onPause() {
        if (this.arSdk == null) {
            Log.e("PelteFen_Core_FaceView", "onPause: arSdk == null.");
            return;
        }

        this.arSdk.pause();
        Context context = this.hostContext;
        // Only an Activity host can be asked whether it is finishing; other contexts are just
        // paused.
        if (!(context instanceof Activity)) {
            return;
        }

        // When the activity is finishing, the engine is destroyed and cleared here, in the same
        // way as release.
        if (((Activity)context).isFinishing()) {
            Log.i("PelteFen_Core_FaceView", "FaceView# onPause: isFinishing.");
            if (this.arSdk != null) {
                this.arSdk.destroy();
                this.arSdk = null;
            }
        }
    }

    public void onResume() {
        if (this.arSdk == null) {
            Log.e("PelteFen_Core_FaceView", "onResume: arSdk == null.");
        } else {
            this.arSdk.resume();
        }
    }

    /**
     * Queue dispatch comes first, so commands queued since the last frame reach the engine before
     * it draws. Dispatch still runs when gl is null; only the draw is skipped.
     */
    public void drawFrame(GL10 gl) {
        if (this.commandQueue != null) {
            this.commandQueue.dispatchNext();
        }

        if (this.arSdk != null && gl != null) {
            this.arSdk.draw();
        }
    }

    /**
     * Returns 10004 when init made no engine, 10002 for a null config or a width or height of zero
     * or less, and 0 once the engine has been initialised with both contexts and the size.
     */
    public int onSurfaceCreated(GL10 gl, EGLConfig config, int width, int height) {
        if (this.arSdk == null) {
            Log.e("PelteFen_Core_FaceView", "invalid sdk!");
            return 10004;
        } else if (config == null) {
            Log.e("PelteFen_Core_FaceView", "bad param: FaceView#onSurfaceCreated, config");
            return 10002;
        } else if (width > 0 && height > 0) {
            this.arSdk.init(this.hostContext, this.appContext, width, height);
            return 0;
        } else {
            Log.e("PelteFen_Core_FaceView", "bad param: FaceView#onSurfaceCreated, width or height");
            return 10002;
        }
    }

    /**
     * Uses the same codes as onSurfaceCreated, but has no config to check and only resizes the
     * engine.
     */
    public int onSurfaceChanged(GL10 gl, int width, int height) {
        if (this.arSdk == null) {
            Log.e("PelteFen_Core_FaceView", "invalid sdk!");
            return 10004;
        } else if (width > 0 && height > 0) {
            this.arSdk.resize(width, height);
            return 0;
        } else {
            Log.e("PelteFen_Core_FaceView", "bad param: FaceView#onSurfaceCreated, width or height");
            return 10002;
        }
    }

    /**
     * result needs at least one element; result[0] gets the new id before the command runs, so the
     * first call writes 1 and the second 2. Without a queue it returns 0 and leaves result
     * untouched.
     */
    public int loadAsset(String resourcePath, int landmark, int[] result) {
        if (this.isCommandQueueNull()) {
            return 0;
        } else {
            // get the result number.
            result[0] = this.resultCounter++;
            Bundle bundle = new Bundle();
            bundle.putInt("result", result[0]);
            bundle.putString("path", resourcePath);
            bundle.putInt("landmark", landmark);
            CommandMessage msg = new CommandMessage(1, bundle);
            this.commandQueue.enqueue(msg);
            return 0;
        }
    }

    /**
     * The landmark is stored under the "index" key. Array lengths and sign are checked only when
     * drawFrame dispatches the message.
     */
    public int setInitialPose(int landmark, float[] position, float[] scale, float[] rotation) {
        if (this.isCommandQueueNull()) {
            return 0;
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("index", landmark);
            bundle.putFloatArray("position", position);
            bundle.putFloatArray("scale", scale);
            bundle.putFloatArray("rotation", rotation);
            CommandMessage msg = new CommandMessage(2, bundle);
            this.commandQueue.enqueue(msg);
            return 0;
        }
    }

    /**
     * Returns 0 even when no queue exists, after logging.
     */
    public int clearResource() {
        if (this.isCommandQueueNull()) {
            Log.e("PelteFen_Core_FaceView", "clearResource: glHandler is null");
            return 0;
        } else {
            CommandMessage msg = new CommandMessage(3, new Bundle());
            this.commandQueue.enqueue(msg);
            return 0;
        }
    }
}
