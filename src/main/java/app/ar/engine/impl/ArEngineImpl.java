/*
 * Runs an AR world-tracking session together with a scene renderer. init must run on the GL
 * thread: it saves the current EGL state and builds the camera background program and the scene
 * manager. resize sets the display geometry and the 2x2 camera texture transform. Each draw
 * updates the session, rebuilds plane meshes, lets the gesture handler act on the frame, places
 * anchored objects, and composites the rendered scene over the camera image. resume starts or
 * restarts the session and pause pauses it; destroy frees buffers, scene and session and must be
 * the last call.
 */
package app.ar.engine.impl;

import android.content.Context;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.util.Log;
import android.view.Surface;
import android.view.WindowManager;

import app.ar.engine.RenderEngine;
import ar.obverel.model.AssetDescriptor;
import ar.obverel.model.render.BackgroundRenderer;
import ar.obverel.model.render.RenderConfig;
import ar.obverel.model.touch.TouchEventQueue;
import app.ar.scene.PlaneData;
import app.ar.scene.PlaneSceneManager;
import app.ar.scene.TransformSpace;

import com.huawei.hiar.ARCamera;
import com.huawei.hiar.ARConfigBase;
import com.huawei.hiar.AREnginesSelector;
import com.huawei.hiar.ARFrame;
import com.huawei.hiar.ARPlane;
import com.huawei.hiar.ARSession;
import com.huawei.hiar.ARTrackable;
import com.huawei.hiar.ARWorldTrackingConfig;
import com.huawei.hiar.exceptions.ARCameraNotAvailableException;
import com.huawei.hms.scene.engine.res.IndexBuffer;
import com.huawei.hms.scene.engine.res.ResourceManager;
import com.huawei.hms.scene.engine.res.VertexBuffer;
import com.huawei.hms.scene.jni.ResourceManagerJNI;
import com.huawei.hms.scene.math.Matrix4;
import com.huawei.hms.scene.math.Quaternion;
import com.huawei.hms.scene.math.Vector3;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class ArEngineImpl extends RenderEngine {
    private static int planeFlag = 1;
    private BackgroundRenderer textureRenderer;
    RenderConfig state;
    /**
     * Holds one PlaneData per plane ever tracked, so meshes and nodes persist across frames.
     * Entries are only added here, and destroy frees their buffers.
     */
    private Map<ARPlane, PlaneData> planeData;
    /**
     * Rebuilt by updatePlanes every frame: the tracked planes seen this frame, capped at the last
     * three added.
     */
    private List<PlaneData> viewingPlaneData;
    /**
     * 2x2 camera texture transform chosen by resize and passed to the background draw; it stays
     * null until resize reaches that point.
     */
    private float[] displayTransform;
    /**
     * EGL state saved in init and made current again in draw once the scene renderer has rendered.
     */
    private EGLDisplay eglDisplay;
    private EGLSurface drawSurface;
    private EGLSurface readSurface;
    private EGLContext eglContext;
    /**
     * Objects drawn each frame. An object's index keys poses (its initial transform) and
     * anchorAssetNames (its asset name), and that name keys assetPoses.
     */
    Vector<AnchoredObject> virtualObjects;
    HashMap<Integer, Transform> poses;
    HashMap<String, Transform> assetPoses;
    HashMap<Integer, String> anchorAssetNames;
    String assetName;
    float lastDistance, scaleX, scaleY;
    AnchoredObject activeObject;
    static float maxPlaneDistance = 15.0f;
    static float minPlaneDistance = -15.0f;

    private boolean planeDetection = true;

    /**
     * Only allocates containers and stores the context; no session or GL work happens until resume
     * and init.
     */
    public ArEngineImpl(Context context) {
        textureRenderer = new BackgroundRenderer();
        poses = new HashMap<>();
        state = new RenderConfig();
        planeData = new HashMap<>();
        viewingPlaneData = new ArrayList<>();
        virtualObjects = new Vector<>(10);
        anchorAssetNames = new HashMap<>();
        assetPoses = new HashMap<>();
        scaleX = scaleY = 0;
        assetName = null;
        activeObject = null;
        lastDistance = -1;
        state.context = context;
    }

    /**
     * Returned as the gesture consumer and given each frame's camera and matrices in draw, so
     * queued touch events are acted on during drawing.
     */
    private GestureHandler frameListener = new GestureProcessor();

    /**
     * The handler this engine builds: it hands the gestures this engine, and consumed marks a
     * press that only cleared a selection, so the click that ends it places nothing.
     */
    class GestureProcessor extends GestureHandler {
        boolean consumed = false;

        /**
         * Lets the handler reach the engine that created it.
         */
        ArEngineImpl getEngine() {
            return ArEngineImpl.this;
        }
    }

    private boolean startSession(){
        // Bitwise test of the engine availability flags; a zero result means world tracking cannot
        // run here, and no session is created.
        boolean support = (AREnginesSelector.checkAllAvailableEngines(state.context).getKeyValues() & AREnginesSelector.AREnginesAvaliblity.HWAR_ENGINE_SUPPORTED.getKeyValues()) != 0;
        if (!support) {
            Log.e("a", "Huawei AREngine is not supported!");
            return false;
        }
        // Locked so that overlapping resumes create at most one session.
        synchronized (this) {
            // The session is created and configured for world tracking with auto focus only once;
            // later calls just resume it.
            if (state.session == null) {
                try {
                    state.session = new ARSession(state.context);
                    ARWorldTrackingConfig config = new ARWorldTrackingConfig(state.session);
                    config.setFocusMode(ARConfigBase.FocusMode.AUTO_FOCUS);
                    state.session.configure(config);
                } catch (Exception ex) {
                    Log.e("a", "Create AREngine: AREngine Unavailable! Error: " + ex.getMessage());
                    state.session = null;
                    return false;
                }
            }
            try {
                state.session.resume();
            } catch (ARCameraNotAvailableException ex) {
                Log.e("a", "Camera open failed! You can try to restart the app!");
                state.session.stop();
                state.session = null;
                return false;
            }
        }
        return true;
    }

    @Override
    public TouchEventQueue getGestureConsumer(){
        return frameListener;
    }

    @Override
    public void pause() {
        if (state.session != null){
            state.session.pause();
        }
    }

    @Override
    public void resume() {
        // The result is ignored. A failed start leaves state.session null, and draw then logs
        // instead of rendering.
        startSession();
    }

    @Override
    public void destroy() {
        // Assets and every plane's buffers are freed while the scene manager's resource manager
        // still exists; only then are renderer, scene and kit torn down. state becomes null
        // afterwards, so draw, resize, pause or reset would throw if called later.
        RenderConfig config = state;
        if (config != null) {
            PlaneSceneManager sceneManager = config.renderer;
            if (sceneManager != null) {
                VertexBuffer vbo;
                IndexBuffer ibo;
                sceneManager.releaseAssets();
                for (PlaneData data : planeData.values()) {
                    ibo = data.getIndexBuffer();
                    vbo = data.getVertexBuffer();
                    sceneManager.getResourceManager().destroyIndexBuffer(ibo);
                    sceneManager.getResourceManager().destroyVertexBuffer(vbo);
                }
                sceneManager.detachRenderer();
                sceneManager.destroyScene();
                sceneManager.destroyKit();
                state.renderer = null;
            }
            if (state.session != null) {
                state.session.stop();
                state.session = null;
            }
            if (config.context != null) {
                config.context = null;
            }
            state = null;
            assetName = null;
        }
    }

    @Override
    public void draw() {
        if(state.session != null && state.renderer != null) {
            try {
                // The camera texture is set before update so that the new frame's image goes into
                // it.
                state.session.setCameraTextureName(textureRenderer.cameraTextureId);
                ARFrame arFrame = state.session.update();
                ARCamera arCamera = arFrame.getCamera();
                final float[] projmtx = new float[16];
                // Projection uses near and far clip planes of 0.01 and 100.
                arCamera.getProjectionMatrix(projmtx, 0, 0.01f, 100.0f);
                final float[] viewmtx = new float[16];
                arCamera.getViewMatrix(viewmtx, 0);
                // The kit is paused while planes are rebuilt and gestures processed; renderFrame
                // below draws the result.
                state.renderer.pauseKit();
                updatePlanes(planeDetection);
                frameListener.processFrame(arFrame, arCamera, projmtx, viewmtx);
                Matrix4 projection = toMatrix4(projmtx);
                Matrix4 view = toMatrix4(viewmtx);
                state.renderer.setCameraProjectionMatrix(projection);
                // The renderer receives the inverse of the camera's view matrix, i.e. the camera's
                // pose in world space.
                state.renderer.setViewMatrix(view.inverse());
            } catch (Exception ex) {
                Log.e("a", "Exception in the AR Engine! Error: " + ex.getMessage());
            }
            for (AnchoredObject virtualObject : virtualObjects) {
                float[] anchorPosition = virtualObject.getPosition();
                int objectIndex = virtualObject.getIndex();
                // An object whose asset has no pose from setInitialPose is skipped this frame.
                Transform trans = assetPoses.get(anchorAssetNames.get(objectIndex));
                if (trans == null) {
                    Log.e("a", "drawFrameVirtualObjects: trans is null!");
                    continue;
                }
                Vector3 transPos = new Vector3(anchorPosition[0], anchorPosition[1], anchorPosition[2]);
                Quaternion transRot = new Quaternion(trans.rotation[0], trans.rotation[1], trans.rotation[2], trans.rotation[3]);
                Quaternion initRot = new Quaternion(poses.get(virtualObject.getIndex()).rotation[0], poses.get(virtualObject.getIndex()).rotation[1], poses.get(virtualObject.getIndex()).rotation[2], poses.get(virtualObject.getIndex()).rotation[3]);
                state.renderer.setObjectPosition(virtualObject.getIndex(), transPos, TransformSpace.LOCAL);
                // The final rotation is the object's initial rotation multiplied by the asset pose
                // rotation; the position comes straight from the anchor.
                state.renderer.setObjectRotation(virtualObject.getIndex(), Quaternion.multiply(initRot, transRot), TransformSpace.LOCAL);
                //update object size
                Vector3 initSize = new Vector3(poses.get(virtualObject.getIndex()).scale[0], poses.get(virtualObject.getIndex()).scale[1], poses.get(virtualObject.getIndex()).scale[2]);
                // Scale is the per-axis product: initial (2, 2, 2) with asset scale (0.5, 1, 1)
                // gives (1, 2, 2). The result is also stored on the object.
                state.renderer.setObjectScale(objectIndex, new Vector3(trans.scale[0] * initSize.x, trans.scale[1] * initSize.y, trans.scale[2] * initSize.z));
                virtualObject.setScale(trans.scale[0] * initSize.x, trans.scale[1] * initSize.y, trans.scale[2] * initSize.z);
            }
            state.renderer.renderFrame();
            // Restores the EGL display, surfaces and context saved in init, so the texture export
            // and background draw target the view's surface.
            EGL14.eglMakeCurrent(eglDisplay, drawSurface, readSurface, eglContext);
            state.renderer.exportTexture(textureRenderer.skyTextureId);
            textureRenderer.draw(displayTransform,1, state.width, state.height);
        }else{
            Log.e("a","AREngine or IGFXEngine has not inited, draw failed!");
        }
    }

    @Override
    public boolean resize(int width, int height) {
        // Size is stored even without a session, so a later draw and the next resize use it.
        state.width = width;
        state.height = height;
        if (state.session == null) {
            return false;
        }
        // The old image renderer is paused and detached before one is created at the new size.
        state.renderer.pauseKit();
        state.renderer.detachRenderer();
        if (!state.renderer.createImageRenderer(width, height)) {
            Log.e("a", "Create graphics engine renderer failed!");
            return false;
        }
        WindowManager windowManager = (WindowManager) state.context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            Log.e("a", "resize: windowManager is null!");
            return false;
        }
        int rotation = windowManager.getDefaultDisplay().getRotation();
        state.session.setDisplayGeometry(rotation, state.width, state.height);
        float ratio = 1.3333334f;
        // Rotation 0 divides width by height and every other rotation divides height by width,
        // each times ratio. For example, 1080×1920 at rotation 0 gives 0.5625 × 1.3333334 = 0.75.
        // That is not above 1, so the matrix becomes {0, 0.75, 1, 0}.
        float picAspectRatio = rotation == Surface.ROTATION_0 ? (float) (state.width) / (float) (state.height) * ratio : (float) (state.height) / (float) (state.width) * ratio;
        // Camera texture transform for the current display rotation
        if (rotation == 2) {
            if (picAspectRatio > 1.0f) {
                // Rotations 0 and 2 give anti-diagonal matrices that swap the axes, and 1 and 3
                // give diagonal ones; 2 and 3 flip signs. A ratio above 1 shrinks one axis by
                // 1/picAspectRatio, otherwise the other axis is scaled by picAspectRatio.
                displayTransform = new float[]{0.0f, -1.0f, 1.0f / picAspectRatio, 0.0f};
            } else {
                displayTransform = new float[]{0.0f, -picAspectRatio, 1.0f, 0.0f};
            }
        } else if (rotation == 0) {
            if (picAspectRatio > 1.0f) {
                displayTransform = new float[]{0.0f, 1.0f, 1.0f / picAspectRatio, 0.0f};
            } else {
                displayTransform = new float[]{0.0f, picAspectRatio, 1.0f, 0.0f};
            }
        } else if (rotation == 1) {
            if (picAspectRatio > 1.0f) {
                displayTransform = new float[]{1.0f / picAspectRatio, 0.0f, 0.0f, 1.0f};
            } else {
                displayTransform = new float[]{1.0f, 0.0f, 0.0f, picAspectRatio};
            }
        } else if (rotation == 3) {
            if (picAspectRatio > 1.0f) {
                displayTransform = new float[]{-1.0f / picAspectRatio, 0.0f, 0.0f, -1.0f};
            } else {
                displayTransform = new float[]{-1.0f, 0.0f, 0.0f, -picAspectRatio};
            }
        } else {
            // An unrecognised rotation value falls back to the identity matrix.
            displayTransform = new float[]{1.0f, 0.0f, 0.0f, 1.0f};
        }
        if (!state.renderer.setCameraAspect(width, height)) {
            Log.e("a", "Resize graphics engine renderer failed!");
            return false;
        }
        return true;
    }

    private void updatePlanes(boolean visible) {
        planeFlag = 1;
        viewingPlaneData.clear();
        Collection<ARPlane> allPlanes = state.session.getAllTrackables(ARPlane.class);
        for (ARPlane plane : allPlanes) {
            // Only planes with a known facing that are tracking and not merged into another plane
            // get a mesh this frame.
            if (plane.getType() != ARPlane.PlaneType.UNKNOWN_FACING
                    && plane.getTrackingState() == ARTrackable.TrackingState.TRACKING && plane.getSubsumedBy() == null) {
                PlaneData trackedPlaneData;
                if (planeData.containsKey(plane)) {
                    trackedPlaneData = planeData.get(plane);
                } else {
                    trackedPlaneData = new PlaneData(plane);
                    planeData.put(plane, trackedPlaneData);
                }
                if (trackedPlaneData == null) {
                    continue;
                }
                trackedPlaneData.updatePose();
                viewingPlaneData.add(trackedPlaneData);
                // Keeps the last three planes added this frame: adding a fourth drops the oldest.
                if (viewingPlaneData.size() > 3) {
                    viewingPlaneData.remove(viewingPlaneData.get(0));
                }
                float[] planeCenterPos = new float[3];
                plane.getCenterPose().getTranslation(planeCenterPos, 0);
                VertexBuffer vbo = trackedPlaneData.getVertexBuffer();
                IndexBuffer ibo = trackedPlaneData.getIndexBuffer();
                // Last frame's buffers are destroyed first, so every tracked plane's mesh is
                // rebuilt from its current polygon each frame.
                if (ibo != null) {
                    ResourceManager resourceManager = state.renderer.getResourceManager();

                    ResourceManagerJNI.destroyIndexBuffer(resourceManager.getHandle(),resourceManager,ibo.getHandle());
                }
                if (vbo != null) {
                    ResourceManager resourceManager = state.renderer.getResourceManager();
                    ResourceManagerJNI.destroyVertexBuffer(resourceManager.getHandle(),resourceManager,vbo.getHandle());
                }
                float[] vertexData;
                FloatBuffer planePolygons = plane.getPlanePolygon();
                VertexBuffer vertexBuffer = null;
                IndexBuffer indexBuffer = null;
                if (planePolygons != null) {
                    // The polygon buffer holds two floats per point. A limit of 10 means 5 points
                    // and 15 vertex floats.
                    int polygonCount = planePolygons.limit() / 2;
                    if (polygonCount != 0) {
                        ArrayList<Float> values = new ArrayList<>();
                        values.ensureCapacity(polygonCount);
                        // Polygon points are (x, z) pairs on the plane; y is 0
                        while (planePolygons.hasRemaining()) {
                            float x = planePolygons.get();
                            float z = planePolygons.get();
                            values.add(x);
                            values.add(0.0f);
                            values.add(z);
                        }
                        vertexData = new float[values.size()];
                        for (int i = 0; i < values.size(); i++) {
                            vertexData[i] = values.get(i);
                        }
                        vertexBuffer = state.renderer.createPlaneVertexBuffer(vertexData);
                    }
                }
                planePolygons = plane.getPlanePolygon();
                if (planePolygons != null) {
                    int polygonCount = planePolygons.limit() / 2;
                    if (polygonCount != 0) {
                        int[] indexData;
                        List<Integer> indices = new ArrayList<>();
                        // Triangle fan around the first vertex
                        for (int i = 0; i < polygonCount - 2; i++) {
                            indices.add(0);
                            indices.add(i + 1);
                            indices.add(i + 2);
                        }
                        indexData = new int[indices.size()];
                        for (int i = 0; i < indices.size(); i++) {
                            indexData[i] = indices.get(i);
                        }
                        indexBuffer = state.renderer.createPlaneIndexBuffer(indexData);
                    }
                }
                // The plane goes to the renderer only when both buffers exist; otherwise any
                // half-built buffer is freed and the plane keeps no mesh.
                if (vertexBuffer != null && indexBuffer != null) {
                    trackedPlaneData.setVertexBuffer(vertexBuffer);
                    trackedPlaneData.setIndexBuffer(indexBuffer);
                    state.renderer.applyPlaneData(trackedPlaneData);
                } else {
                    ResourceManager resourceManager = state.renderer.getResourceManager();
                    if (vertexBuffer != null) {
                        resourceManager.destroyVertexBuffer(vertexBuffer);
                    }
                    if (indexBuffer != null) {
                        resourceManager.destroyIndexBuffer(indexBuffer);
                    }
                    trackedPlaneData.setVertexBuffer(null);
                    trackedPlaneData.setIndexBuffer(null);
                }
                if (planeFlag == 0 && plane.getType() != ARPlane.PlaneType.UNKNOWN_FACING
                        && plane.getTrackingState() == ARTrackable.TrackingState.TRACKING
                        && plane.getSubsumedBy() == null) {
                    planeFlag = 1;
                }
            }
        }
        // A node stays active if its plane was tracked this frame or still has anchors; all other
        // nodes are hidden.
        for (PlaneData data : planeData.values()) {
            if (viewingPlaneData.contains(data)) {
                data.getNode().setActive(true);
            } else if (!data.getPlane().getAnchors().isEmpty()) {
                data.getNode().setActive(true);
            } else {
                data.getNode().setActive(false);
            }
        }
        // With detection off, this frame's tracked planes are hidden, while anchored planes
        // outside that set stay visible.
        if (!visible) {
            for (PlaneData data : viewingPlaneData) {
                data.getNode().setActive(false);
            }
        }
    }

    @Override
    public void init(Context context, Context surface, int width, int height) {
        // A null context makes init return before any setup, leaving the renderer and EGL handles
        // unset.
        if (context == null) {
            return;
        }
        // The constructor's context is kept; this one is used only if none is set.
        if (state.context == null) {
            Log.i("a", "initContext");
            state.context = context;
        }
        this.state.width = width;
        this.state.height = height;
        textureRenderer.initBuffers();
        // The vertex shader flips the y texture coordinate. It maps a second coordinate through
        // the previewTrans 2x2 matrix about the texture centre (0.5, 0.5).
        textureRenderer.createProgram("precision mediump float;attribute vec2 aPosition;attribute vec2 aTextureCoord;uniform mat2 previewTrans;varying vec2 vTextureCoord;varying vec2 cvTextureCoord;void main() {    gl_Position = vec4(aPosition, 0.0, 1.0);    vTextureCoord = vec2(aTextureCoord.x, 1.0 - aTextureCoord.y);    cvTextureCoord = previewTrans * (aTextureCoord - vec2(0.5));    cvTextureCoord = cvTextureCoord + vec2(0.5);}",
                BackgroundRenderer.mixingShader);
        textureRenderer.createTextures();
        // Must run with the view's GL context current; these handles are what draw restores.
        eglContext = EGL14.eglGetCurrentContext();
        eglDisplay = EGL14.eglGetCurrentDisplay();
        drawSurface = EGL14.eglGetCurrentSurface(EGL14.EGL_DRAW);
        readSurface = EGL14.eglGetCurrentSurface(EGL14.EGL_READ);
        this.state.renderer = new PlaneSceneManager();
        // A failed kit or material setup is only logged; the renderer is still kept and used.
        if(!this.state.renderer.initKit(this.state.context.getApplicationContext().getAssets())
                || !this.state.renderer.initPlaneMaterial(surface)) {
            Log.e("a", "Init graphics engine failed!");
        }
        this.state.renderer.updateSHCoefficients();
    }

    /**
     * Fills the Matrix4 with the input's elements transposed, so input entry 4 becomes output
     * entry 1. An array that is not 16 long yields a default Matrix4.
     */
    private Matrix4 toMatrix4(float[] matrix) {
        if (matrix.length != 16) {
            return new Matrix4();
        } else {
            return new Matrix4(new float[]{
                matrix[0], matrix[4], matrix[8], matrix[12],
                matrix[1], matrix[5], matrix[9], matrix[13],
                matrix[2], matrix[6], matrix[10], matrix[14],
                matrix[3], matrix[7], matrix[11], matrix[15]
            });
        }
    }

    @Override
    public void reset(){
        // Clears placed objects, their anchors, asset names and initial poses. assetPoses and
        // assetName are kept, so the loaded asset's pose survives a reset.
        state.renderer.removeAllObjects();
        activeObject = null;
        for(AnchoredObject o : virtualObjects){
            o.setAnchor(null);
        }
        virtualObjects.clear();
        anchorAssetNames.clear();
        poses.clear();
    }

    @Override
    public int loadAsset(String path, AssetDescriptor type, int index) {
        // A null or empty path clears the current asset name and reports success without loading
        // anything.
        if(path == null || path.equals("")){
            Log.d("a", "Load an empty asset.");
            assetName = null;
            return 0;
        }
        // The name is recorded before the null-state check, so setInitialPose can key a pose to it
        // even when loading returns -1.
        assetName = path;
        if(this.state == null || this.state.renderer == null){
            Log.e("a", "Common or Graphics is null!");
            return -1;
        }
        this.state.renderer.loadBundle(path);
        return 0;
    }

    @Override
    public void setInitialPose(int anchorIndex, Transform position) {
        // The pose is keyed by the most recently loaded asset name, so loadAsset must come first.
        // Draw then applies it to each object mapped to that name.
        if (assetName != null) {
            assetPoses.put(assetName, position);
        } else {
            Log.e("a", "Error when set initial pose because asset name is null!");
        }
    }

    @Override
    public void setPlaneDetection(boolean val){
        // Read on every draw; false hides the planes tracked that frame.
        planeDetection = val;
    }
}
