/*
 * Renders face-tracked AR content. An ARSession in face-tracking mode supplies camera frames and
 * the tracked face, and a PlaneSceneManager places up to five loaded assets at face landmarks and
 * renders them to a texture. A BackgroundRenderer then blends that texture over the camera image.
 * init must run on the GL thread with the target EGL context current, because it captures that
 * context and its surfaces and creates textures there. resize builds the projection array that
 * draw passes to the background pass. resume creates or resumes the session, pause pauses it, and
 * destroy stops it and tears down the scene kit.
 */
package ar.obverel.impl.face;

import android.content.Context;
import android.content.res.AssetManager;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.util.Log;
import android.view.WindowManager;

import app.ar.engine.RenderEngine;
import app.ar.scene.PlaneSceneManager;
import app.ar.scene.TransformSpace;

import ar.obverel.model.AssetDescriptor;
import ar.obverel.model.LandmarkAsset;
import ar.obverel.model.render.BackgroundRenderer;
import ar.obverel.model.touch.TouchEventQueue;

import com.huawei.hiar.ARCamera;
import com.huawei.hiar.AREnginesSelector;
import com.huawei.hiar.ARFace;
import com.huawei.hiar.ARFaceTrackingConfig;
import com.huawei.hiar.ARFrame;
import com.huawei.hiar.ARSession;
import com.huawei.hiar.ARTrackable;
import com.huawei.hiar.exceptions.ARCameraNotAvailableException;
import com.huawei.hms.scene.math.Matrix4;
import com.huawei.hms.scene.math.Quaternion;
import com.huawei.hms.scene.math.Vector3;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ArFaceRenderer extends RenderEngine {
    private Context context = null;
    private PlaneSceneManager graphicsKit = null;
    /**
     * Assets placed on the face, capped at five by loadAsset. The list is copy-on-write, so the
     * loops in draw and applyFaceTransforms iterate a snapshot while loadAsset or reset change the
     * list.
     */
    private List<LandmarkAsset> assets = new CopyOnWriteArrayList();
    /**
     * Null until createSession succeeds, and null again after destroy or a failed camera open. It
     * is volatile so draw and pause see writes made under the lock in createSession and destroy.
     */
    private volatile ARSession session = null;
    /**
     * View size in pixels, -1 until init or resize sets it; passed to setDisplayGeometry and to
     * the background viewport.
     */
    private int viewWidth = -1;
    private int viewHeight = -1;
    private BackgroundRenderer renderer = new BackgroundRenderer();
    /**
     * 2x2 matrix in column order, fed to the previewTrans uniform that transforms the camera
     * texture coordinates; null until resize sets it.
     */
    private float[] projectionMatrix;
    /**
     * EGL display, surfaces and context captured in init. eglMakeCurrent restores them after
     * graphicsKit.renderFrame, so the background pass draws into the surface that was current at
     * init.
     */
    private EGLDisplay eglDisplay;
    private EGLSurface drawSurface;
    private EGLSurface readSurface;
    private EGLContext eglContext;
    /**
     * Set on a frame with no tracked face, after all entities are hidden. The next tracked frame
     * re-enables every asset by index and clears it.
     */
    private boolean needsReset = false;

    /**
     * Keeps the first context given; init fills the context only if none was set here.
     */
    public ArFaceRenderer(Context context) {
        if (this.context == null) {
            Log.i("a", "initialize: Context");
            this.context = context;
        }

    }

    /**
     * Checks the device for AR Engine support, then creates and configures the session once under
     * the lock and resumes it on every call. If creation or configuration throws, the session
     * stays null and resume is skipped. If the camera can't be opened, the session is stopped and
     * dropped, so the next resume builds a new one.
     */
    private void createSession() {
        // The AND is non-zero only when the supported flag is among the flags returned for the
        // available engines.
        boolean isEnable = (AREnginesSelector.checkAllAvailableEngines(this.context).getKeyValues() & AREnginesSelector.AREnginesAvaliblity.HWAR_ENGINE_SUPPORTED.getKeyValues()) != 0;
        if (!isEnable) {
            Log.e("a", "Huawei AREngine is not supported!");
        } else {
            synchronized(this) {
                if (this.session == null) {
                    try {
                        this.session = new ARSession(this.context);
                        ARFaceTrackingConfig config = new ARFaceTrackingConfig(this.session);
                        this.session.configure(config);
                    } catch (Exception e) {
                        Log.e("a", "Create AREngine: AREngine Unavailable! Error: " + e.getMessage());
                        this.session = null;
                        return;
                    }
                }

                try {
                    this.session.resume();
                } catch (ARCameraNotAvailableException e) {
                    Log.e("a", "Camera open failed!!!!!! You can try to restart the app!");
                    this.session.stop();
                    this.session = null;
                }

            }
        }
    }

    /**
     * A null context makes this a no-op. Otherwise it sets up the quad buffers, the shader program
     * and both textures, records the current EGL state, then creates the scene kit. If kit init or
     * scene creation fails it only logs, and graphicsKit stays non-null.
     */
    @Override
    public void init(Context context, Context appContext, int width, int height) {
        if (context == null) {
            return;
        }
        if (this.context == null) {
            Log.i("a", "initContext: ");
            this.context = context;
        }
        this.viewWidth = width;
        this.viewHeight = height;
        this.renderer.initBuffers();
        // The vertex shader flips y for vTextureCoord. For cvTextureCoord, the coordinate the
        // fragment shader uses to sample the camera texture, it transforms aTextureCoord around
        // the quad centre (0.5, 0.5) with previewTrans.
        this.renderer.createProgram("precision mediump float;attribute vec2 aPosition;attribute vec2 aTextureCoord;uniform mat2 previewTrans;varying vec2 vTextureCoord;varying vec2 cvTextureCoord;void main() {    gl_Position = vec4(aPosition, 0.0, 1.0);    vTextureCoord = vec2(aTextureCoord.x, 1.0 - aTextureCoord.y);    cvTextureCoord = previewTrans * (aTextureCoord - vec2(0.5));    cvTextureCoord = cvTextureCoord + vec2(0.5);}", BackgroundRenderer.mixingShader);
        this.renderer.createTextures();
        // Captured here so draw can switch back to this context and surface after the scene kit
        // renders.
        this.eglContext = EGL14.eglGetCurrentContext();
        this.eglDisplay = EGL14.eglGetCurrentDisplay();
        this.drawSurface = EGL14.eglGetCurrentSurface(EGL14.EGL_DRAW);
        this.readSurface = EGL14.eglGetCurrentSurface(EGL14.EGL_READ);
        AssetManager assetManager = this.context.getApplicationContext().getAssets();
        this.graphicsKit = new PlaneSceneManager();
        if (this.graphicsKit.initKit(assetManager) && this.graphicsKit.createScene()) {
            this.graphicsKit.updateSHCoefficients();
        } else {
            Log.e("a", "Init graphics engine failed!");
        }
    }

    /**
     * Stops the session outside the lock, then nulls it under the same lock createSession uses. It
     * then clears assets and releases the kit's assets, scene, renderer and kit in that order.
     * graphicsKit ends up null, so a later draw only logs.
     */
    @Override
    public void destroy() {
        if (this.session != null) {
            this.session.stop();
        }

        synchronized(this) {
            this.session = null;
        }

        if (this.graphicsKit == null) {
        } else {
            this.assets.clear();
            if (this.graphicsKit != null) {
                this.graphicsKit.releaseAssets();
                this.graphicsKit.destroyScene();
                this.graphicsKit.detachRenderer();
                this.graphicsKit.destroyKit();
                this.graphicsKit = null;
            }

        }
    }

    /**
     * Per-frame path: set display geometry, bind the camera texture, update the session and take
     * the first face. With a tracking face it updates the projection and asset poses; otherwise it
     * hides all entities. Either way the scene is rendered, the captured EGL state restored, the
     * scene exported into the sky texture and blended over the camera image. An exception from the
     * AR calls is logged and the frame still renders.
     */
    @Override
    public void draw() {
        if (this.session != null && this.graphicsKit != null) {
            // Entities are shown at the start of every frame; the no-face branch hides them again
            // before rendering.
            this.graphicsKit.showAllEntities();
            if (this.session == null) {
                Log.e("a", "setDisplayGeometry: mArSession is null!");
            } else {
                WindowManager windowManager = (WindowManager)this.context.getSystemService("window");
                if (windowManager == null) {
                    Log.e("a", "setDisplayGeometry: windowManager is null!");
                } else {
                    // The rotation comes from the default display, so the session's projection and
                    // camera image follow the current orientation.
                    int displayRotation = windowManager.getDefaultDisplay().getRotation();

                    try {
                        this.session.setDisplayGeometry(displayRotation, this.viewWidth, this.viewHeight);
                    } catch (IllegalArgumentException e) {
                        Log.e("a", "setDisplayGeometry: displayRoation is out of range!");
                    }
                }
            }

            try {
                // Set before update so the new camera frame lands in the texture that the
                // background shader samples.
                this.session.setCameraTextureName(this.renderer.cameraTextureId);
                ARFrame frame = this.session.update();
                Collection<ARFace> faces = this.session.getAllTrackables(ARFace.class);
                // Only the first face in the collection is used. A null or empty collection takes
                // the no-face branch.
                ARFace face = faces != null && !faces.isEmpty() ? faces.iterator().next() : null;
                if (face != null && face.getTrackingState() == ARTrackable.TrackingState.TRACKING) {
                    if (this.needsReset) {
                        Iterator assetIterator = this.assets.iterator();

                        while(assetIterator.hasNext()) {
                            LandmarkAsset assetItem = (LandmarkAsset)assetIterator.next();
                            this.graphicsKit.enableObject(assetItem.getIndex());
                        }

                        this.needsReset = false;
                    }

                    // Projection is set first, then each asset's transform is applied relative to
                    // the current face.
                    this.updateProjection(frame);
                    this.applyFaceTransforms(face);
                } else {
                    // Hidden entities are still rendered and exported, so the background pass
                    // shows the camera image with an empty overlay.
                    this.graphicsKit.hideAllEntities();
                    this.needsReset = true;
                    this.graphicsKit.renderFrame();
                    EGL14.eglMakeCurrent(this.eglDisplay, this.drawSurface, this.readSurface, this.eglContext);
                    this.graphicsKit.exportTexture(this.renderer.skyTextureId);
                    // The shader computes x = (0.5 - x) * mirror + 0.5, so with mirror -1 the sky
                    // texture is sampled unflipped: 0.2 stays 0.2, where a mirror of 1 would map
                    // it to 0.8.
                    this.renderer.draw(this.projectionMatrix, -1, this.viewWidth, this.viewHeight);
                    return;
                }
            } catch (Exception e) {
                // After logging, control falls through to render the frame with whatever poses the
                // kit already holds.
                Log.e("a", "Exception in the AR Engine! Error: " + e.getMessage());
            }

            this.graphicsKit.renderFrame();
            EGL14.eglMakeCurrent(this.eglDisplay, this.drawSurface, this.readSurface, this.eglContext);
            this.graphicsKit.exportTexture(this.renderer.skyTextureId);
            this.renderer.draw(this.projectionMatrix, -1, this.viewWidth, this.viewHeight);
        } else {
            Log.e("a", "AREngine or IGFXEngine has not inited, draw failed!");
        }
    }

    /**
     * Pauses without dropping the session, so the next resume reuses it and only calls resume on
     * it again.
     */
    @Override
    public void pause() {
        Log.i("a", "onPause: ");
        if (this.session != null) {
            this.session.pause();
        }

    }

    @Override
    public void resume() {
        Log.i("a", "onResume: create ArEngine and resume");
        this.createSession();
    }

    /**
     * Returns -1 when the kit is missing or five assets are already loaded. Otherwise it records
     * the asset, hands the whole list to the kit, starts the load and returns the caller's index
     * unchanged. Indexes are not checked for duplicates; setInitialPose updates only the first
     * asset with a matching index.
     */
    @Override
    public int loadAsset(String path, AssetDescriptor landmark, int index) {
        if (this.graphicsKit == null) {
            Log.e("a", "kit has not inited, loadAsset falied!");
            return -1;
        } else if (this.assets.size() >= 5) {
            Log.e("a", "MLKitFace: Asset num exceeds the max value: 5!");
            return -1;
        } else {
            LandmarkAsset asset = new LandmarkAsset();
            asset.setLandmark(landmark);
            asset.setIndex(index);
            asset.setName(path);
            this.assets.add(asset);
            this.graphicsKit.setAssetFeatureList(this.assets);
            this.graphicsKit.loadAsset(asset);
            return index;
        }
    }


    /**
     * No effect for face tracking.
     */
    @Override
    public void setPlaneDetection(boolean enabled) {
    }

    /**
     * Always null: this renderer provides no touch event queue.
     */
    @Override
    public TouchEventQueue getGestureConsumer() {
        return null;
    }

    /**
     * Pauses the kit and rebuilds its image renderer for the new size. If that fails it returns
     * false and keeps the old projection array. On success it sets the viewport, derives
     * previewTrans for the view's aspect ratio and passes the size to the kit camera.
     */
    @Override
    public boolean resize(int width, int height) {
        this.viewWidth = width;
        this.viewHeight = height;
        this.graphicsKit.pauseKit();

        this.graphicsKit.detachRenderer();
        if (!this.graphicsKit.createImageRenderer(width, height)) {
            return false;
        } else {
            GLES20.glViewport(0, 0, this.viewWidth, this.viewHeight);
            // scaleY = 4/3 * width/height. For a 1080x1920 view, scaleY = 1.333 * 0.5625 = 0.75,
            // which is not above 1, so the matrix is {0, 0.75, -1, 0}. For 1920x1080, scaleY =
            // 2.37, giving {0, 1, -0.42, 0}. Both swap the axes and negate one, and the scaled
            // axis gets a factor of at most 1, so the sampled camera region is a centred crop.
            float scaleX = 4.0F / 3.0F;
            float scaleY = scaleX * ((float)this.viewWidth / (float)this.viewHeight);
            if (scaleY > 1.0F) {
                this.projectionMatrix = new float[]{0.0F, 1.0F, -1.0F / scaleY, 0.0F};
            } else {
                this.projectionMatrix = new float[]{0.0F, scaleY, -1.0F, 0.0F};
            }

            this.graphicsKit.setCameraAspect(width, height);
            return true;
        }
    }

    /**
     * For each asset, picks the face pose for its landmark. Position is the face position plus the
     * asset offset; rotation is the asset rotation times the face rotation; scale comes from the
     * asset alone. All three are set in local space. An unmatched landmark logs, and the offset is
     * then combined with a default-constructed Transform.
     */
    private void applyFaceTransforms(ARFace face) {
        for (LandmarkAsset asset : this.assets) {
            AssetDescriptor landmark = asset.getLandmark();
            RenderEngine.Transform faceTransform = new RenderEngine.Transform();
            switch (landmark) {
                case NOSE:
                    faceTransform = FacePoints.getNosePose(face);
                    break;
                case BROW:
                    faceTransform = FacePoints.getBrowPose(face);
                    break;
                case CENTER:
                    faceTransform = FacePoints.getCenterPose(face);
                    break;
                case CHIN:
                    faceTransform = FacePoints.getChinPose(face);
                    break;
                case RIGHT_EYE:
                    faceTransform = FacePoints.getRightEyePose(face);
                    break;
                default:
                    Log.w("a", "getTransform: bad param with landmarkType: " + landmark);
                    break;
            }
            this.graphicsKit.setObjectPosition(asset.getIndex(), new Vector3(faceTransform.position[0] + asset.getPose().position[0], faceTransform.position[1] + asset.getPose().position[1], faceTransform.position[2] + asset.getPose().position[2]), TransformSpace.LOCAL);
            Quaternion assetQuaternion = new Quaternion(asset.getPose().rotation[0], asset.getPose().rotation[1], asset.getPose().rotation[2], asset.getPose().rotation[3]);
            Quaternion faceQuaternion = new Quaternion(faceTransform.rotation[0], faceTransform.rotation[1], faceTransform.rotation[2], faceTransform.rotation[3]);
            this.graphicsKit.setObjectRotation(asset.getIndex(), Quaternion.multiply(assetQuaternion, faceQuaternion), TransformSpace.LOCAL);
            float[] scale = asset.getPose().scale;
            this.graphicsKit.setObjectScale(asset.getIndex(), new Vector3(scale[0], scale[1], scale[2]));
        }

    }

    /**
     * Asks the camera for a projection using the kit's two camera-plane values as near and far. It
     * then hands the kit a transposed copy: element [r*4+c] takes source [c*4+r], and the four
     * values from the source's first row (indices 0, 4, 8, 12) are negated, which flips the x
     * axis.
     */
    private void updateProjection(ARFrame frame) {
        ARCamera camera = frame.getCamera();
        float[] projMatrix = new float[16];
        float[] cameraPlane = this.graphicsKit.getCameraPlane();
        // If the kit returns an empty array, the update is skipped and the previous projection
        // stays in use.
        if (cameraPlane.length == 0) {
            Log.e("a", "setMatrix: cameraPlane is null!");
        } else {
            camera.getProjectionMatrix(projMatrix, 0, cameraPlane[0], cameraPlane[1]);
            float[] correctProjMatrix = new float[]{-projMatrix[0], -projMatrix[4], -projMatrix[8], -projMatrix[12], projMatrix[1], projMatrix[5], projMatrix[9], projMatrix[13], projMatrix[2], projMatrix[6], projMatrix[10], projMatrix[14], projMatrix[3], projMatrix[7], projMatrix[11], projMatrix[15]};
            this.graphicsKit.setCameraProjectionMatrix(new Matrix4(correctProjMatrix));
        }
    }

    /**
     * Converts the offset rotation to three angles and rebuilds it as rz * rx * ry around RIGHT,
     * UP and BACK, writing it back in w, x, y, z order. It also negates the x position. The
     * changed Transform is stored by reference as the pose of the first asset with the given
     * index; an unknown index only logs.
     */
    @Override
    public void setInitialPose(int index, RenderEngine.Transform offset) {
        boolean found = false;
        Quaternion r = new Quaternion(offset.rotation[0], offset.rotation[1], offset.rotation[2], offset.rotation[3]);
        float sqw = r.w * r.w;
        float sqx = r.x * r.x;
        float sqy = r.y * r.y;
        float sqz = r.z * r.z;
        float test = r.x * r.w + r.y * r.z;
        float test2 = r.x * r.z - r.w * r.y;
        float test3 = r.x * r.y - r.w * r.z;
        // With an identity rotation (w = 1, x = y = z = 0), test, test2 and test3 are all 0, so
        // every angle comes out 0 and the rebuilt rotation is identity.
        float xRot = (float)Math.asin(2.0F * test);
        float yRot = (float)(-Math.atan2(-2.0F * test2, -sqx + sqw - sqy + sqz));
        float zRot = (float)(-Math.atan2(-2.0F * test3, sqy + (sqw - sqx) - sqz));
        // near the poles the Euler decomposition is unstable, so fold the rotation into a single axis
        if (2.0F * test < -0.999F || 2.0F * test > 0.999F) {
            xRot = 1.5707964F * Math.signum(test);
            yRot = 0.0F;
            zRot = Math.signum(test) * -2.0F * (float)Math.atan2(r.y, r.w);
        }

        Quaternion rx = new Quaternion(Vector3.RIGHT, xRot);
        Quaternion ry = new Quaternion(Vector3.UP, yRot);
        Quaternion rz = new Quaternion(Vector3.BACK, zRot);
        Quaternion fix = Quaternion.multiply(Quaternion.multiply(rz, rx), ry);
        offset.rotation = new float[]{fix.w, fix.x, fix.y, fix.z};
        float[] position = offset.position;
        // The caller's own array is changed in place, so the caller also sees the mirrored x.
        position[0] = -position[0];
        Iterator assetIterator = this.assets.iterator();

        while(assetIterator.hasNext()) {
            LandmarkAsset assetItem = (LandmarkAsset)assetIterator.next();
            if (assetItem.getIndex() == index) {
                assetItem.setPose(offset);
                found = true;
                break;
            }
        }

        if (!found) {
            Log.e("a", "setInitialPose: failed! cannot find index.");
        }

    }

    /**
     * Hands the kit a copy of the current assets as pending and the live list as the feature list.
     * It then clears the kit's task queue, removes all scene objects and empties the local list.
     * The copy is made before the clear, so the pending list keeps its entries.
     */
    @Override
    public void reset() {
        List<LandmarkAsset> tempAssets = new ArrayList<>();

        LandmarkAsset item;
        // The add sits in the loop's update clause, so each element is added right after next()
        // returns it.
        for(Iterator iterator = this.assets.iterator(); iterator.hasNext(); tempAssets.add(item)) {
            item = (LandmarkAsset)iterator.next();
        }

        this.graphicsKit.setAssetFeatureList(this.assets);
        this.graphicsKit.setPendingAssets(tempAssets);
        this.graphicsKit.clearTaskQueue();
        if (this.graphicsKit != null) {
            this.graphicsKit.removeAllObjects();
        } else {
            Log.e("a", "updateClearScene:kit has not initialized!");
        }

        this.assets.clear();
    }
}
