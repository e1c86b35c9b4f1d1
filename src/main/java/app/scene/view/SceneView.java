/*
 * Hosts a 3D scene on a SurfaceHolder. surfaceCreated obtains a Kit through KitManager, builds the
 * renderer, the scene with its light and camera, and the gesture detectors, and then sets ready.
 * Every other method checks ready and its fields first and reports 10001 when the kit is not
 * ready, 10002 for bad arguments, 10003 for missing state, or 0 on success. Each load method
 * clears the slot it fills before validating the path, so a rejected path still leaves that slot
 * empty. draw renders the scene, touch input drives the camera through the detectors, and
 * surfaceDestroyed tears everything down and clears ready.
 */
package app.scene.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceHolder;

import app.scene.view2.CameraController;
import app.scene.view2.KitManager;
import app.scene.view2.SurfaceRenderer;
import peltefen.gesture.OrbitGestureListener;
import peltefen.gesture.ScaleGestureListener;
import app.util.AssetPaths;
import com.huawei.hms.scene.engine.Kit;

public class SceneView implements SceneViewListener {
    private final Context context;

    private KitManager kitManager;
    private Kit kit;
    private SurfaceRenderer renderer;
    private app.scene.view2.SceneView scene;
    /**
     * True only from a successful surfaceCreated until surfaceDestroyed; it gates every load, draw
     * and touch path.
     */
    private boolean ready;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public SceneView(Context context) {
        this.context = context;
    }

    /**
     * Objects are cleared before the path is checked, so even a rejected path removes the current
     * model. The path must pass isValidScene; an absolute path such as "/x/y" is then checked on
     * disk, and any other path in the app assets.
     */
    public int loadScene(String resourcePath) {
        if (!this.ready) {
            Log.e("PelteFen_Core", "kit singleton is not ready");
            return 10001;
        } else if (this.scene == null) {
            Log.e("PelteFen_Core", "bad state: scene is null");
            return 10003;
        } else {
            this.scene.clearObject();
            if (resourcePath != null && AssetPaths.isValidScene(resourcePath)) {
                if (resourcePath.startsWith("/")) {
                    if(!AssetPaths.existsOnDisk(resourcePath)) {
                        Log.e("PelteFen_Core", "bad param: loadScene, resourcePath");
                        return 10002;
                    }
                } else {
                    if (!AssetPaths.existsInAssets(context, resourcePath)) {
                        Log.e("PelteFen_Core", "bad param: loadScene, resourcePath");
                        return 10002;
                    }
                }
                this.scene.loadBundle(resourcePath, context);
                return 0;
            } else {
                Log.e("PelteFen_Core", "bad param: loadScene, resourcePath");
                return 10002;
            }
        }
    }

    /**
     * Same flow as loadScene, but it clears the sky box and checks the path with isValidTexture.
     */
    public int loadSkyBox(String resourcePath) {
        if (!this.ready) {
            Log.e("PelteFen_Core", "kit singleton is not ready");
            return 10001;
        } else if (this.scene == null) {
            Log.e("PelteFen_Core", "bad state: scene is null");
            return 10003;
        } else {
            this.scene.clearSkyBox();
            if (resourcePath != null && AssetPaths.isValidTexture(resourcePath)) {
                if (resourcePath.startsWith("/")) {
                    if(!AssetPaths.existsOnDisk(resourcePath)) {
                        Log.e("PelteFen_Core", "bad param: loadSkyBox, resourcePath");
                        return 10002;
                    }
                } else {
                    if (!AssetPaths.existsInAssets(context, resourcePath)) {
                        Log.e("PelteFen_Core", "bad param: loadSkyBox, resourcePath");
                        return 10002;
                    }
                }
                this.scene.loadSkyBox(resourcePath, this.context);
                return 0;
            } else {
                Log.e("PelteFen_Core", "bad param: loadSkyBox, resourcePath");
                return 10002;
            }
        }
    }

    /**
     * Clears the specular environment, then validates the texture path the same way as loadSkyBox.
     */
    public int loadSpecularEnvTexture(String resourcePath) {
        if (!this.ready) {
            Log.e("PelteFen_Core", "kit singleton is not ready");
            return 10001;
        } else if (this.scene == null) {
            Log.e("PelteFen_Core", "bad state: scene is null");
            return 10003;
        } else {
            this.scene.clearSpecularEnv();
            if (resourcePath != null && AssetPaths.isValidTexture(resourcePath)) {
                if (resourcePath.startsWith("/")) {
                    if(!AssetPaths.existsOnDisk(resourcePath)) {
                        Log.e("PelteFen_Core", "bad param: loadSpecularEnvTexture, resourcePath");
                        return 10002;
                    }
                } else {
                    if (!AssetPaths.existsInAssets(context, resourcePath)) {
                        Log.e("PelteFen_Core", "bad param: loadSpecularEnvTexture, resourcePath");
                        return 10002;
                    }
                }
                this.scene.loadSpecularEnv(resourcePath, context);
                return 0;
            } else {
                Log.e("PelteFen_Core", "bad param: loadSpecularEnvTexture, resourcePath");
                return 10002;
            }
        }
    }

    /**
     * Width and height must both be positive. Each call makes a new KitManager; a failed ensureKit
     * or a null kit leaves ready false and returns 10001 before anything else is built.
     */
    public int surfaceCreated(SurfaceHolder surfaceHolder, int width, int height) {
        if (surfaceHolder == null) {
            Log.e("PelteFen_Core", "bad param: surfaceCreated, surfaceHolder");
            return 10002;
        } else if (width > 0 && height > 0) {
            this.kitManager = new KitManager();
            if (!this.kitManager.ensureKit()) {
                this.ready = false;
                return 10001;
            } else {
                this.kit = this.kitManager.getKit();
                this.ready = this.kit != null;
                if (!this.ready) {
                    return 10001;
                } else {
                    this.renderer = SurfaceRenderer.create(this.kit, surfaceHolder.getSurface(), width, height);
                    this.scene = app.scene.view2.SceneView.create(this.kit, width, height);
                    this.scene.createLight();
                    this.scene.createCamera();
                    // The camera is set up for the starting size, and its zoom is then set to 1.0.
                    this.scene.getCamera().initCamera(width, height);
                    this.scene.getCamera().setZoom(1.0F);
                    // The orbit listener gets the size at creation; surfaceChanged does not
                    // rebuild it.
                    this.gestureDetector = new GestureDetector(this.context, new OrbitGestureListener(this.scene, width, height));
                    this.scaleDetector = new ScaleGestureDetector(this.context, new ScaleGestureListener(this.scene));
                    return 0;
                }
            }
        } else {
            Log.e("PelteFen_Core", "bad param: SceneView#onSurfaceCreated, width or height");
            return 10002;
        }
    }

    /**
     * Updates the scene size first, then the camera's field of view and aspect ratio, and last the
     * renderer, so everything uses the new size on the next frame.
     */
    public int surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        if (!this.ready) {
            Log.e("PelteFen_Core", "kit singleton is not ready");
            return 10001;
        } else if (surfaceHolder == null) {
            Log.e("PelteFen_Core", "bad param: surfaceChanged, surfaceHolder");
            return 10002;
        } else if (width > 0 && height > 0) {
            if (this.renderer == null) {
                Log.e("PelteFen_Core", "bad state: surfaceChanged, renderer is null");
                return 10003;
            } else if (this.scene == null) {
                Log.e("PelteFen_Core", "bad state: surfaceChanged, scene is null");
                return 10003;
            } else {
                this.scene.setSize(width, height);
                CameraController camera = this.scene.getCamera();
                camera.updateFieldOfView(width, height);
                camera.setAspectRatio(width, height);
                this.renderer.resize(surfaceHolder.getSurface(), width, height);
                return 0;
            }
        } else {
            Log.e("PelteFen_Core", "bad param: SceneView#onSurfaceCreated, width or height");
            return 10002;
        }
    }

    /**
     * Scene contents are cleared and collected, and the scene destroyed, before the renderer is
     * disposed and the kit released last. Clearing ready and the detectors then makes draw and
     * onTouchEvent do nothing until the next surfaceCreated.
     */
    public int surfaceDestroyed(SurfaceHolder surfaceHolder) {
        if (!this.ready) {
            Log.e("PelteFen_Core", "kit singleton is not ready");
            return 10001;
        } else if (surfaceHolder == null) {
            Log.e("PelteFen_Core", "bad param: surfaceDestroyed, surfaceHolder");
            return 10002;
        } else if (this.renderer == null) {
            Log.e("PelteFen_Core", "bad state: surfaceDestroyed, renderer is null");
            return 10003;
        } else if (this.scene == null) {
            Log.e("PelteFen_Core", "bad state: surfaceDestroyed, scene is null");
            return 10003;
        } else {
            this.scene.clearObject();
            this.scene.clearLight();
            this.scene.clearCamera();
            this.scene.clearEnvTextures();
            this.scene.clearBundle();
            this.scene.collectGarbage();
            this.scene.destroy();
            this.renderer.dispose();
            this.kitManager.releaseKit();
            this.ready = false;
            this.scaleDetector = null;
            this.gestureDetector = null;
            return 0;
        }
    }

    /**
     * Drawing goes through the renderer, and only once the surface and scene are set up.
     */
    public void draw(Canvas canvas) {
        if (this.ready && this.renderer != null && this.scene != null) {
            this.renderer.renderFrame(this.scene);
        }
    }

    /**
     * Both detectors are called before the results are combined, so the scale and orbit listeners
     * see every event even when one of them handles it.
     */
    public boolean onTouchEvent(MotionEvent event) {
        if (this.ready && event != null && this.scaleDetector != null && this.gestureDetector != null) {
            boolean scaleHandled = this.scaleDetector.onTouchEvent(event);
            boolean gestureHandled = this.gestureDetector.onTouchEvent(event);
            return scaleHandled || gestureHandled;
        } else {
            return false;
        }
    }

    /**
     * Clears the diffuse environment, then validates the texture path the same way as loadSkyBox.
     */
    public int loadDiffuseEnvTexture(String resourcePath) {
        if (!this.ready) {
            Log.e("PelteFen_Core", "kit singleton is not ready");
            return 10001;
        } else if (this.scene == null) {
            Log.e("PelteFen_Core", "bad state: scene is null");
            return 10003;
        } else {
            this.scene.clearDiffuseEnv();
            if (resourcePath != null && AssetPaths.isValidTexture(resourcePath)) {
                if (resourcePath.startsWith("/")) {
                    if(!AssetPaths.existsOnDisk(resourcePath)) {
                        Log.e("PelteFen_Core", "bad param: loadDiffuseEnvTexture, resourcePath");
                        return 10002;
                    }
                } else {
                    if (!AssetPaths.existsInAssets(context, resourcePath)) {
                        Log.e("PelteFen_Core", "bad param: loadDiffuseEnvTexture, resourcePath");
                        return 10002;
                    }
                }
                this.scene.loadDiffuseEnv(resourcePath, context);
                return 0;
            } else {
                Log.e("PelteFen_Core", "bad param: loadDiffuseEnvTexture, resourcePath");
                return 10002;
            }
        }
    }

    /**
     * Removes only the loaded objects; the sky box, environment textures, light and camera stay.
     */
    public int resetScene() {
        if (!this.ready) {
            Log.e("PelteFen_Core", "kit singleton is not ready");
            return 10001;
        } else if (this.scene == null) {
            Log.e("PelteFen_Core", "bad state: scene is null");
            return 10003;
        } else {
            scene.clearObject();
            return 0;
        }

    }
}
