/*
 * Composites the camera preview with 3D models that follow the first detected face, using Huawei
 * ML Kit face results and a scene manager for the models. init must run first, on a thread whose
 * EGL context and surfaces are current; it builds the background shader and camera SurfaceTexture,
 * captures the EGL handles, starts the detector and creates the scene. resize then reads the
 * camera preview size, sorts its aspect ratio into aspectType and builds uvTransform. Each draw
 * call poses every LandmarkAsset from the face angles, size and key points, then renders the scene
 * and blends it over the camera image. loadAsset adds assets (at most five), setInitialPose gives
 * each its base pose, and reset or destroy clear them.
 */
package ar.evvemex.overlay;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.util.Log;
import android.util.SparseArray;

import com.huawei.hms.mlsdk.common.MLPosition;
import com.huawei.hms.mlsdk.face.MLFace;
import com.huawei.hms.mlsdk.face.MLFaceKeyPoint;
import com.huawei.hms.scene.math.Quaternion;
import com.huawei.hms.scene.math.Vector3;

import app.ar.engine.RenderEngine;
import ar.obverel.model.AssetDescriptor;
import ar.obverel.model.LandmarkAsset;
import ar.obverel.model.render.BackgroundRenderer;
import ar.obverel.model.touch.TouchEventQueue;
import app.ar.scene.PlaneSceneManager;
import app.ar.scene.TransformSpace;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 人脸AR渲染器实现类
 *
 */
public class FaceOverlayRenderer extends RenderEngine {
    /**
     * 相机画面宽
     */
    private int cameraWidth;

    /**
     * 相机画面高
     */
    private int cameraHeight;

    /**
     * 人脸检测
     */
    private FaceDetector faceDetector = null;

    /**
     * 相机画面宽高比
     */
    private float aspectRatio;

    /**
     * Set by resize from the camera preview ratio, checked in this order: 0 within 0.2 of
     * 1.7777778, 1 within 0.1 of 1.3333334, 2 within 0.25 of 1.0, 4 within 0.25 of 2.0, and 3 for
     * anything else.
     */
    private int aspectType = 0;
    /**
     * Set by init from viewWidth: 0 for widths up to 800, 1 for 1440 and above, 2 in between. With
     * aspectType it picks the reference resolution and placement constants used in draw.
     */
    private int sizeClass = 0;

    /**
     * These four values are recomputed for every asset in draw from sizeClass and aspectType, and
     * are read only by the position formula in the same loop.
     */
    private float modelScale;
    private float offsetX;
    private float offsetY;
    private float depthScale;
    /**
     * Reassigned at the start of each face frame in draw: 4 when aspectType is 2, otherwise 3.
     */
    private float scaleFactor = 1.8f;
    /**
     * Face angles are divided by half of this range and multiplied by PI, so with 360 an angle of
     * 90 becomes PI/2 radians.
     */
    private float angleRange = 360f;
    /**
     * Subtracted from mappedY (yBias) and mappedX (xBias) in the position formula before scaling.
     */
    private long yBias = 490;
    private long xBias = 1024;
    /**
     * Landmark coordinates rescaled to the reference camera resolution; kept as fields and
     * overwritten for each asset before use.
     */
    private float mappedY;
    private float mappedX;

    /**
     * 3D引擎
     */
    private PlaneSceneManager sceneManager;

    /**
     * 关键点与上下文
     */
    private Map<Integer, Float> scaleByIndex;
    private Context appContext;

    /**
     * 渲染需要
     */
    private BackgroundRenderer backgroundRenderer = new BackgroundRenderer();
    /**
     * Values for the previewTrans matrix in the background vertex shader; built by resize and null
     * until resize has succeeded.
     */
    private float[] uvTransform;
    /**
     * Captured by init; resize can refresh the two surfaces. Every draw path makes them current
     * again after sceneManager.renderFrame, before the camera texture update and background draw.
     */
    private EGLContext eglContext;
    private EGLDisplay eglDisplay;
    private EGLSurface eglDrawSurface;
    private EGLSurface eglReadSurface;

    /**
     * 渲染所需的相机数据
     */
    private SurfaceTexture cameraTexture = null;

    /**
     * 人脸丢失时模型被隐藏，再次检测到人脸时需重新显示
     */
    private boolean assetsDirty = false;

    /**
     * 状态量
     */
    private int viewWidth = 0;
    private int viewHeight = 0;
    /**
     * True from init until the first resize, which then keeps the surfaces init captured; every
     * later resize queries the current draw and read surfaces again.
     */
    private boolean surfaceInitialized = false;

    /**
     * 待渲染任务在此处建立
     */
    private List<LandmarkAsset> assets = new CopyOnWriteArrayList<LandmarkAsset>();

    /**
     * Only fetches the detector; GL objects, the camera texture and the scene are created later in
     * init.
     */
    public FaceOverlayRenderer(Context context) {
        assets = new CopyOnWriteArrayList<LandmarkAsset>();
        scaleByIndex = new ConcurrentHashMap<>();
        appContext = context;
        faceDetector = FaceDetector.getInstance();
    }

    /**
     * 初始化3D渲染参数
     */
    @Override
    public void init(Context appContext, Context activityContext, int viewWidth, int viewHeight) {
        this.appContext = appContext;
        this.viewHeight = viewHeight;
        this.viewWidth = viewWidth;
        // For example a 1080-wide view falls in class 2, 720 in class 0 and 1440 in class 1.
        if (viewWidth <= 800) {
            sizeClass = 0;
        } else if (viewWidth >= 1440) {
            sizeClass = 1;
        } else {
            sizeClass = 2;
        }

        /** 创建背景渲染器的程序   所有绘制的顶点都靠着色器程序的 */
        backgroundRenderer.initBuffers();
        // The vertex shader passes positions through, flips the texture y for vTextureCoord, and
        // builds cvTextureCoord by applying previewTrans to the coordinates centred on 0.5 and
        // shifting them back. It is paired with BackgroundRenderer.mixingShader.
        backgroundRenderer.createProgram("precision mediump float;attribute vec2 aPosition;attribute vec2 aTextureCoord;uniform mat2 previewTrans;varying vec2 vTextureCoord;varying vec2 cvTextureCoord;void main() {    gl_Position = vec4(aPosition, 0.0, 1.0);    vTextureCoord = vec2(aTextureCoord.x, 1.0 - aTextureCoord.y);    cvTextureCoord = previewTrans * (aTextureCoord - vec2(0.5));    cvTextureCoord = cvTextureCoord + vec2(0.5);}",
                BackgroundRenderer.mixingShader);
        // The SurfaceTexture below wraps cameraTextureId, so the textures have to exist before it
        // is built.
        backgroundRenderer.createTextures(); // 创建纹理

        /** 有了textureID以后 new_surfaceTexture   需要相机的textureID来取数据流 */
        cameraTexture = new SurfaceTexture(backgroundRenderer.cameraTextureId);

        /** 获得当前的EGL环境 */
        eglContext = EGL14.eglGetCurrentContext();
        // These calls return whatever is current on the calling thread, so init must run where the
        // render surface is current; otherwise EGL returns its no-display and no-surface values
        // and the later eglMakeCurrent calls use them.
        eglDisplay = EGL14.eglGetCurrentDisplay();
        eglDrawSurface = EGL14.eglGetCurrentSurface(EGL14.EGL_DRAW);
        eglReadSurface = EGL14.eglGetCurrentSurface(EGL14.EGL_READ);
        // Signals the first resize that the surfaces just read are still valid.
        surfaceInitialized = true;

        /** 打开相机 */
        faceDetector = FaceDetector.getInstance();
        // The detector gets the context passed to init, and resume later starts it with the same
        // stored appContext.
        faceDetector.init(appContext);

        sceneManager = new PlaneSceneManager(); //这个是三维引擎
        // Model assets are loaded through the application context's AssetManager.
        final boolean initResult = sceneManager.initKit(appContext.getApplicationContext().getAssets()); //初始化器资源
        // On failure, init returns with sceneManager assigned but no scene, and
        // updateSHCoefficients is not called.
        if (!initResult) {
            Log.e("d", "Init graphics engine failed!");
            return; // this does not allow running
        }
        if (sceneManager.createScene()) {
            Log.i("d", "using application context to init kit");
        } else {
            Log.e("d", "Init graphics engine failed!");
            return; // this does not allow running
        }
        sceneManager.updateSHCoefficients();
    }

    /**
     * 销毁方法
     */
    @Override
    public void destroy() {
        // The camera texture is released and nulled first so a repeated call skips it.
        if (cameraTexture != null) {
            cameraTexture.release();
            cameraTexture = null;
        }
        if (faceDetector != null) {
            faceDetector.stop();
        }
        // The camera texture and detector are released even if the 3D kit was never created. A
        // second call only repeats faceDetector.stop, since cameraTexture and sceneManager are
        // already null.
        if (sceneManager == null) {
            return;
        }
        // The asset list is emptied before the scene releases its assets and is torn down;
        // sceneManager is nulled last, which makes loadAsset and reset take their uninitialized
        // paths.
        assets.clear();
        sceneManager.releaseAssets();
        sceneManager.detachRenderer();
        sceneManager.destroyScene();
        sceneManager.destroyKit();
        sceneManager = null;
    }

    /**
     * 渲染方法
     */
    @Override
    public void draw() {
        // Entities are shown at the start of every frame; the no-face branch below hides them
        // again. sceneManager and the EGL fields are dereferenced here without checks, so init and
        // resize must have run first.
        sceneManager.showAllEntities();
        // With no assets, only the five-step tail runs: render the scene, make the stored EGL
        // context current, update the camera texture, export the scene to skyTextureId and draw
        // both layers. Every return path of draw ends with this same sequence.
        if (assets.isEmpty()) {
            sceneManager.renderFrame();
            EGL14.eglMakeCurrent(eglDisplay, eglDrawSurface, eglReadSurface, eglContext);
            faceDetector.updateTexture(cameraTexture);
            sceneManager.exportTexture(backgroundRenderer.skyTextureId);
            backgroundRenderer.draw(uvTransform, -1, viewWidth, viewHeight);
            return;
        }

        // Face results come from the shared FaceResultHolder instance, not from the detector
        // directly.
        SparseArray<MLFace> faces = FaceResultHolder.getInstance().getFaces();
        if (faces == null || faces.size() == 0) {
            // Without a face the models are hidden and assetsDirty is set, so the next frame with
            // a face calls enableObject once for each asset and then clears the flag.
            sceneManager.hideAllEntities();
            assetsDirty = true;
            sceneManager.renderFrame();
            EGL14.eglMakeCurrent(eglDisplay, eglDrawSurface, eglReadSurface, eglContext);
            faceDetector.updateTexture(cameraTexture);
            sceneManager.exportTexture(backgroundRenderer.skyTextureId);
            backgroundRenderer.draw(uvTransform, -1, viewWidth, viewHeight);
            return;
        }
        if (assetsDirty) {
            for (LandmarkAsset asset : assets) {
                sceneManager.enableObject(asset.getIndex());
            }
            assetsDirty = false;
        }
        // Orientation codes 1, 2 and 3 get their own angle and position remapping below; any other
        // value uses the default branch.
        final int renderOrientation = faceDetector.getOrientation();
        // Only the first entry of the SparseArray drives every asset, even when several faces are
        // present.
        MLFace face = faces.valueAt(0);
        // The field is replaced each frame by the scene's map from asset index to distance; a null
        // or empty map skips all posing for this frame.
        scaleByIndex = sceneManager.getEntityDistances();
        if (scaleByIndex == null || scaleByIndex.isEmpty()) {
            sceneManager.renderFrame();
            EGL14.eglMakeCurrent(eglDisplay, eglDrawSurface, eglReadSurface, eglContext);
            faceDetector.updateTexture(cameraTexture);
            sceneManager.exportTexture(backgroundRenderer.skyTextureId);
            backgroundRenderer.draw(uvTransform, -1, viewWidth, viewHeight);
            return;
        }
        float pitch = face.getRotationAngleX();
        float yaw = face.getRotationAngleY();
        float roll = face.getRotationAngleZ();
        float halfRange = angleRange / 2.0f;

        // 根据屏幕方向调整人脸角度
        float swapped;
        // Example for orientation 1: pitch 10 and yaw 20 become pitch 20 - 15 = 5 and yaw 10.
        // Orientation 2 negates pitch and subtracts 28, orientation 3 swaps the angles with both
        // negated, and the default only negates yaw.
        if (renderOrientation == 1) {
            swapped = yaw - 15.0f;
            yaw = pitch;
            pitch = swapped;
        } else if (renderOrientation == 2) {
            pitch = -pitch + -28.0f;
        } else if (renderOrientation == 3) {
            swapped = -yaw + -15.0f;
            yaw = -pitch;
            pitch = swapped;
        } else {
            yaw = -yaw;
        }

        // 根据角度设置模型姿态
        Quaternion pitchPos = new Quaternion(Vector3.RIGHT, (float) (pitch / halfRange * Math.PI));
        Quaternion yawPos = new Quaternion(Vector3.UP, (float) (yaw / halfRange * Math.PI * -1.0));
        // The two -1 factors cancel, so the angle is (90 + roll) / 180 * PI with angleRange 360; a
        // roll of 0 gives PI/2 around Vector3.BACK.
        Quaternion rollPos = new Quaternion(Vector3.BACK,
                (float) ((angleRange / 4.0f + roll) / halfRange * Math.PI * -1.0) * -1.0f);
        // Quaternion products do not commute; the order pitch, then yaw, then roll is part of the
        // result.
        Quaternion rotation = Quaternion.multiply(Quaternion.multiply(pitchPos, yawPos), rollPos);
        for (LandmarkAsset asset : assets) {
            // The stored pose rotation is read as x, y, z, w with z and w negated, then multiplied
            // in front of the face rotation and applied in local space.
            float[] quaternionAxes = asset.getPose().rotation;
            float sensorX = quaternionAxes[0];
            float sensorY = quaternionAxes[1];
            float sensorZ = -quaternionAxes[2];
            float sensorW = -quaternionAxes[3];
            Quaternion sensorQuaternion = new Quaternion(sensorX, sensorY, sensorZ, sensorW);
            Quaternion assetRotation = Quaternion.multiply(sensorQuaternion, rotation);
            sceneManager.setObjectRotation(asset.getIndex(), assetRotation, TransformSpace.LOCAL);
        }

        // 调整模型大小 根据宽高来进行缩放
        float faceHeight = face.getHeight();
        float faceWidth = face.getWidth();
        // Both values are diagonal lengths in pixels. Example: a 1080 x 1920 view gives about
        // 2202.9 and a 300 x 400 face gives 500, so ratio is about 0.227 and with scaleFactor 3
        // each pose scale axis is multiplied by about 0.681.
        float viewArea = (float) Math.sqrt(viewHeight * viewHeight + viewWidth * viewWidth);
        float faceArea = (float) Math.sqrt(faceHeight * faceHeight + faceWidth * faceWidth);
        if (aspectType == 2) {
            scaleFactor = 4;
        } else {
            scaleFactor = 3;
        }
        float ratio = faceArea / viewArea;
        float modelScaling = ratio * scaleFactor;
        // Each axis of the asset's own pose scale is multiplied by the same face-based factor.
        for (LandmarkAsset asset : assets) {
            float scaleXValue = asset.getPose().scale[0] * modelScaling;
            float scaleYValue = asset.getPose().scale[1] * modelScaling;
            float scaleZValue = asset.getPose().scale[2] * modelScaling;
            Vector3 scaleVector = new Vector3(scaleXValue, scaleYValue, scaleZValue);
            sceneManager.setObjectScale(asset.getIndex(), scaleVector);
        }

        // 放置模型  锚点位置变成了关键点的位置
        List<MLFaceKeyPoint> keyPoints = face.getFaceKeyPoints();
        int landmarkIndex;
        MLPosition landmarkPosition;
        for (LandmarkAsset asset : assets) {
            // Assets with no entry in the distance map get no position update this frame, though
            // their rotation and scale were already set above.
            if (scaleByIndex == null
                    || scaleByIndex.size() == 0
                    || scaleByIndex.get(asset.getIndex()) == null) {
                continue;
            }
            // 模型绑定部位对应的人脸关键点序号（从1开始）
            switch (asset.getLandmark()) {
                case LEFT_EYE:
                    landmarkIndex = 7;
                    break;
                case RIGHT_EYE:
                    landmarkIndex = 11;
                    break;
                case HEAD:
                    landmarkIndex = 5;
                    break;
                case LOWER_HEAD:
                    landmarkIndex = 12;
                    break;
                case MOUTH:
                    landmarkIndex = 6;
                    break;
                default:
                    landmarkIndex = -1;
            }
            // Converts the 1-based point number to a list index, e.g. LEFT_EYE 7 becomes 6; the
            // default -1 becomes -2 and the asset is skipped.
            landmarkIndex -= 1;
            if (landmarkIndex < 0) {
                continue;
            }
            // The key point list must hold at least twelve entries for LOWER_HEAD (index 11); the
            // other landmarks need fewer.
            landmarkPosition = keyPoints.get(landmarkIndex).getPoint();
            // sizeClass and aspectType pick a reference resolution. If the camera matches it,
            // coordinates are used as is; otherwise y is scaled by reference width over
            // cameraWidth and x by reference height over cameraHeight. Example for class 0, type 0
            // with a 1920 x 1080 camera: y 900 becomes 900 * 1280 / 1920 = 600 and x 540 becomes
            // 540 * 720 / 1080 = 360.
            if (sizeClass == 0) {
                if (aspectType == 0) {
                    if (cameraWidth == 1280 && cameraHeight == 720) {
                        mappedY = landmarkPosition.getY();
                        mappedX = landmarkPosition.getX();
                    } else {
                        float ratioHeight = 1280.0f / cameraWidth;
                        mappedY = landmarkPosition.getY() * ratioHeight;
                        float ratioWidth = 720.0f / cameraHeight;
                        mappedX = landmarkPosition.getX() * ratioWidth;
                    }
                } else if (aspectType == 1) {
                    if (cameraWidth == 960 && cameraHeight == 720) {
                        mappedY = landmarkPosition.getY();
                        mappedX = landmarkPosition.getX();
                    } else {
                        float ratioHeight = 960.0f / cameraWidth;
                        mappedY = landmarkPosition.getY() * ratioHeight;
                        float ratioWidth = 720.0f / cameraHeight;
                        mappedX = landmarkPosition.getX() * ratioWidth;
                    }
                } else if (aspectType == 2) {
                    if (cameraWidth == 720 && cameraHeight == 720) {
                        mappedY = landmarkPosition.getY();
                        mappedX = landmarkPosition.getX();
                    } else {
                        float ratioHeight = 720.0f / cameraWidth;
                        mappedY = landmarkPosition.getY() * ratioHeight;
                        float ratioWidth = 720.0f / cameraHeight;
                        mappedX = landmarkPosition.getX() * ratioWidth;
                    }
                } else {
                    if (cameraWidth == 1920 && cameraHeight == 960) {
                        mappedY = landmarkPosition.getY();
                        mappedX = landmarkPosition.getX();
                    } else {
                        float ratioHeight = 1920.0f / cameraWidth;
                        mappedY = landmarkPosition.getY() * ratioHeight;
                        float ratioWidth = 960.0f / cameraHeight;
                        mappedX = landmarkPosition.getX() * ratioWidth;
                    }
                }
                // Fixed placement constants for types 0 to 2; types 4 and 3 derive offsets
                // linearly from the preview height. Example for type 4 at a preview height of 720:
                // offsetX = 240 - 250 = -10 and offsetY = -150 + 200 = 50.
                if (aspectType == 0) {
                    modelScale = 2.8f;
                    offsetX = 390;
                    offsetY = 125;
                    depthScale = 0.76f;
                } else if (aspectType == 1) {
                    modelScale = 3.2f;
                    offsetX = 550;
                    offsetY = 125;
                    depthScale = 0.70f;
                } else if (aspectType == 2) {
                    modelScale = 4.3f;
                    offsetX = 675;
                    offsetY = 125;
                    depthScale = 0.65f;
                } else if (aspectType == 4) {
                    modelScale = 2.5f;
                    float heightScale = 0.33333334f;
                    offsetX = heightScale * faceDetector.getPreviewHeight() - 250;
                    float heightFactor = -0.20833333f;
                    offsetY = heightFactor * faceDetector.getPreviewHeight() + 200;
                    depthScale = 0.95f;
                } else {
                    modelScale = 2.2f;
                    float heightScale = 0.6666667f;
                    offsetX = heightScale * faceDetector.getPreviewHeight() - 570;
                    float heightFactor = -0.5955f;
                    offsetY = heightFactor * faceDetector.getPreviewHeight() + 595.14f;
                    depthScale = 0.95f;
                }
            } else if (sizeClass == 1) {
                // Same mapping scheme as class 0, with 1920 x 1080 and 1440 x 1080 as the
                // references for types 0 and 1.
                if (aspectType == 0) {
                    if (cameraWidth == 1920 && cameraHeight == 1080) {
                        mappedY = landmarkPosition.getY();
                        mappedX = landmarkPosition.getX();
                    } else {
                        float ratioHeight = 1920.0f / cameraWidth;
                        mappedY = landmarkPosition.getY() * ratioHeight;
                        float ratioWidth = 1080.0f / cameraHeight;
                        mappedX = landmarkPosition.getX() * ratioWidth;
                    }
                } else if (aspectType == 1) {
                    if (cameraWidth == 1440 && cameraHeight == 1080) {
                        mappedY = landmarkPosition.getY();
                        mappedX = landmarkPosition.getX();
                    } else {
                        float ratioHeight = 1440.0f / cameraWidth;
                        mappedY = landmarkPosition.getY() * ratioHeight;
                        float ratioWidth = 1080.0f / cameraHeight;
                        mappedX = landmarkPosition.getX() * ratioWidth;
                    }
                } else if (aspectType == 2) {
                    if (cameraWidth == 720 && cameraHeight == 720) {
                        mappedY = landmarkPosition.getY();
                        mappedX = landmarkPosition.getX();
                    } else {
                        float ratioHeight = 720.0f / cameraWidth;
                        mappedY = landmarkPosition.getY() * ratioHeight;
                        float ratioWidth = 720.0f / cameraHeight;
                        mappedX = landmarkPosition.getX() * ratioWidth;
                    }
                } else {
                    if (cameraWidth == 1920 && cameraHeight == 960) {
                        mappedY = landmarkPosition.getY();
                        mappedX = landmarkPosition.getX();
                    } else {
                        float ratioHeight = 1920.0f / cameraWidth;
                        mappedY = landmarkPosition.getY() * ratioHeight;
                        float ratioWidth = 960.0f / cameraHeight;
                        mappedX = landmarkPosition.getX() * ratioWidth;
                    }
                }
                // Type 0 is linear in aspectRatio; at 1.7777778 this gives modelScale 3.5, offsetX
                // 90, offsetY -45 and depthScale 0.7, and the values move quickly as the ratio
                // drifts inside the 0.2 band.
                if (aspectType == 0) {
                    float scaleMult = -90f;
                    float scaleBase = 163.5f;
                    modelScale = scaleMult * aspectRatio + scaleBase;
                    float offsetXMult = -675.0f;
                    float offsetXBase = 1290.0f;
                    offsetX = offsetXMult * aspectRatio + offsetXBase;
                    float offsetYMult = 225.0f;
                    float offsetYBase = -455.0f;
                    offsetY = offsetYMult * aspectRatio + offsetYBase;
                    float depthMult = -18.0f;
                    float depthBase = 32.7f;
                    depthScale = depthMult * aspectRatio + depthBase;
                } else if (aspectType == 1) {
                    modelScale = 4.5f;
                    offsetX = 320;
                    offsetY = -50;
                    depthScale = 0.70f;
                } else if (aspectType == 2) {
                    modelScale = 8.5f;
                    offsetX = 670;
                    offsetY = 125;
                    depthScale = 0.65f;
                } else if (aspectType == 4) {
                    modelScale = 3.0f;
                    float offsetXMult = -411.77f;
                    float offsetXBase = 913.53f;
                    offsetX = offsetXMult * aspectRatio + offsetXBase;
                    float offsetYMult = 176.47f;
                    float offsetYBase = -347.94f;
                    offsetY = offsetYMult * aspectRatio + offsetYBase;
                    depthScale = 0.6f;
                } else {
                    modelScale = 4.0f;
                    float heightScale = 0.5417f;
                    offsetX = heightScale * faceDetector.getPreviewHeight() - 430;
                    float heightFactor = -0.483f;
                    offsetY = heightFactor * faceDetector.getPreviewHeight() + 474;
                    depthScale = 0.8f;
                }
            } else {
                // Class 2 uses the same reference resolutions as class 1 but its own constants
                // below.
                if (aspectType == 0) {
                    if (cameraWidth == 1920 && cameraHeight == 1080) {
                        mappedY = landmarkPosition.getY();
                        mappedX = landmarkPosition.getX();
                    } else {
                        float ratioHeight = 1920.0f / cameraWidth;
                        mappedY = landmarkPosition.getY() * ratioHeight;
                        float ratioWidth = 1080.0f / cameraHeight;
                        mappedX = landmarkPosition.getX() * ratioWidth;
                    }
                } else if (aspectType == 1) {
                    if (cameraWidth == 1440 && cameraHeight == 1080) {
                        mappedY = landmarkPosition.getY();
                        mappedX = landmarkPosition.getX();
                    } else {
                        float ratioHeight = 1440.0f / cameraWidth;
                        mappedY = landmarkPosition.getY() * ratioHeight;
                        float ratioWidth = 1080.0f / cameraHeight;
                        mappedX = landmarkPosition.getX() * ratioWidth;
                    }
                } else if (aspectType == 2) {
                    if (cameraWidth == 720 && cameraHeight == 720) {
                        mappedY = landmarkPosition.getY();
                        mappedX = landmarkPosition.getX();
                    } else {
                        float ratioHeight = 720.0f / cameraWidth;
                        mappedY = landmarkPosition.getY() * ratioHeight;
                        float ratioWidth = 720.0f / cameraHeight;
                        mappedX = landmarkPosition.getX() * ratioWidth;
                    }
                } else {
                    if (cameraWidth == 1920 && cameraHeight == 960) {
                        mappedY = landmarkPosition.getY();
                        mappedX = landmarkPosition.getX();
                    } else {
                        float ratioHeight = 1920.0f / cameraWidth;
                        mappedY = landmarkPosition.getY() * ratioHeight;
                        float ratioWidth = 960.0f / cameraHeight;
                        mappedX = landmarkPosition.getX() * ratioWidth;
                    }
                }
                // At 1.7777778 this gives modelScale 2.7, offsetX 70, offsetY -70 and depthScale
                // 0.76.
                if (aspectType == 0) {
                    float scaleMult = 10.8f;
                    float scaleBase = -16.5f;
                    modelScale = scaleMult * aspectRatio + scaleBase;
                    float offsetXMult = -630.0f;
                    float offsetXBase = 1190.0f;
                    offsetX = offsetXMult * aspectRatio + offsetXBase;
                    float offsetYMult = 270.0f;
                    float offsetYBase = -550.0f;
                    offsetY = offsetYMult * aspectRatio + offsetYBase;
                    float depthMult = 3.24f;
                    float depthBase = -5.0f;
                    depthScale = depthMult * aspectRatio + depthBase;
                } else if (aspectType == 1) {
                    modelScale = 3.5f;
                    offsetX = 320;
                    offsetY = -60;
                    depthScale = 0.70f;
                } else if (aspectType == 2) {
                    modelScale = 5.5f;
                    offsetX = 670;
                    offsetY = 125;
                    depthScale = 0.55f;
                } else if (aspectType == 4) {
                    modelScale = 2.8f;
                    float offsetXMult = -416.7f;
                    float offsetXBase = 903.3f;
                    offsetX = offsetXMult * aspectRatio + offsetXBase;
                    float offsetYMult = 194.4f;
                    float offsetYBase = -383.9f;
                    offsetY = offsetYMult * aspectRatio + offsetYBase;
                    depthScale = 0.76f;
                } else {
                    modelScale = 2.8f;
                    float heightScale = 0.6666667f;
                    offsetX = heightScale * faceDetector.getPreviewHeight() - 570;
                    float heightFactor = -0.5f;
                    offsetY = heightFactor * faceDetector.getPreviewHeight() + 492;
                    depthScale = 0.76f;
                }
            }
            float basePositionX;
            float basePositionY;
            float basePositionZ;
            // The base position is remapped for each orientation: 1 maps (x, y) to (-y, x), 2
            // negates both, 3 maps to (y, -x), and z is never changed.
            if (renderOrientation == 1) {
                basePositionX = -asset.getPose().position[1];
                basePositionY = asset.getPose().position[0];
                basePositionZ = asset.getPose().position[2];
            } else if (renderOrientation == 2) {
                basePositionX = -asset.getPose().position[0];
                basePositionY = -asset.getPose().position[1];
                basePositionZ = asset.getPose().position[2];
            } else if (renderOrientation == 3) {
                basePositionX = asset.getPose().position[1];
                basePositionY = -asset.getPose().position[0];
                basePositionZ = asset.getPose().position[2];
            } else {
                basePositionX = asset.getPose().position[0];
                basePositionY = asset.getPose().position[1];
                basePositionZ = asset.getPose().position[2];
            }
            // The null check above guarantees this entry exists, so unboxing is safe here.
            float entityDistance = scaleByIndex.get(asset.getIndex());
            // 深度方向的距离过大时使用固定值
            float depthRatio = entityDistance;
            // Example: a distance of 5 keeps depthRatio 5, while 40 is replaced by 0.33; the x and
            // y formulas below still use the raw distance.
            if (entityDistance >= 30.0f) {
                depthRatio = 0.33f;
            }
            // Scene x comes from mappedY and scene y from mappedX, both divided by viewWidth.
            // Example: mappedY 600, offsetY 125, distance 5, modelScale 2.8 on a 1080-wide view
            // give (600 - 490 + 125) / 1080 * 5 * 2.8, about 3.05, plus the base x; z is -5 * 0.76
            // * 3 = -11.4 plus the base z.
            float positionX = (mappedY - yBias + offsetY) / viewWidth * entityDistance * modelScale + basePositionX;
            float positionY = (-xBias + mappedX + offsetX) / viewWidth * entityDistance * modelScale + basePositionY;
            float positionZ = -depthRatio * depthScale * 3.0f + basePositionZ;
            Vector3 spacePointXYZ = new Vector3(positionX, positionY, positionZ);
            sceneManager.setObjectPosition(asset.getIndex(), spacePointXYZ, TransformSpace.LOCAL);
        }

        // The scene renders before the EGL context is made current again; the camera frame is then
        // updated and the scene exported to skyTextureId, so both layers are ready when
        // backgroundRenderer.draw blends them.
        sceneManager.renderFrame(); // 渲染出3d图像
        
        EGL14.eglMakeCurrent(eglDisplay, eglDrawSurface, eglReadSurface, eglContext);
        faceDetector.updateTexture(cameraTexture);   //update image

        // 将3D场景输出到纹理
        sceneManager.exportTexture(backgroundRenderer.skyTextureId);

        // 绘制相机画面与3D画面
        backgroundRenderer.draw(uvTransform, -1, viewWidth, viewHeight);
    }

    /**
     * 暂停相机
     */
    @Override
    public void pause() {
        // Only the detector is stopped; the scene kit is left running.
        faceDetector.stop();
    }

    /**
     * 恢复相机
     */
    @Override
    public void resume() {
        faceDetector = FaceDetector.getInstance();
        // Starts with appContext, which is the value stored by init once init has run.
        faceDetector.start(appContext);
    }

    /**
     * 清空所有3d模型
     */
    @Override
    public void reset() {
        // Before init has created the scene, reset only empties the list.
        if (sceneManager == null) {
            Log.e("d", "updateClearScene:kit has not initialized!");
            assets.clear();
            return;
        }
        // A separate copy is handed over as the pending list so it keeps the entries after
        // assets.clear below.
        List<LandmarkAsset> newAssets = new ArrayList<>(assets);

        sceneManager.setAssetFeatureList(assets);//注册模型
        sceneManager.setPendingAssets(newAssets);//设置待创建模型列表
        sceneManager.clearTaskQueue(); //清空相关的任务队列
        sceneManager.removeAllObjects();//移除当前已有的3d模型
        assets.clear();//清空待处理列表
    }

    /**
     * 大小变换，需要重新加载预览界面相关的参数以及3d的设置
     *
     * @param newWidth 视图宽
     * @param newHeight 视图高
     * @return 配置过程是否成功
     */
    @Override
    public boolean resize(int newWidth, int newHeight) {
        // The first resize after init keeps the surfaces init read; every later one reads them
        // again from the current thread.
        if (!surfaceInitialized) {
            eglDrawSurface = EGL14.eglGetCurrentSurface(EGL14.EGL_DRAW);
            eglReadSurface = EGL14.eglGetCurrentSurface(EGL14.EGL_READ);
        } else {
            surfaceInitialized = false;
        }

        viewWidth = newWidth;
        viewHeight = newHeight;

        // The detector picks the preview size, so cameraWidth and cameraHeight can differ from the
        // view size. A zero cameraHeight makes aspectRatio infinite or NaN, and every comparison
        // below then fails, giving aspectType 3.
        faceDetector.setPreviewSize(newWidth, newHeight);
        cameraHeight = faceDetector.getPreviewHeight();    //这个是相机的参数
        cameraWidth = faceDetector.getPreviewWidth();
        aspectRatio = (float) cameraWidth / (float) cameraHeight;

        float validRatio;
        validRatio = 1.7777778f;
        // Examples: 1920 x 1080 gives 1.7778 and type 0, 1440 x 1080 gives 1.3333 and type 1, and
        // 2160 x 1080 gives 2.0, outside the 0.2 band of the first check, so type 4. A ratio of
        // 1.6 still lands in type 0.
        if (Math.abs(aspectRatio - validRatio) <= 0.2f) {
            aspectType = 0;
        } else {
            validRatio = 1.3333334f;
            if (Math.abs(aspectRatio - validRatio) <= 0.1f) {
                aspectType = 1;
            } else {
                validRatio = 1.0f;
                if (Math.abs(aspectRatio - validRatio) <= 0.25f) {
                    aspectType = 2;
                } else {
                    validRatio = 2.0f;
                    if (Math.abs(aspectRatio - validRatio) <= 0.25f) {
                        aspectType = 4;
                    } else {
                        aspectType = 3;
                    }
                }
            }
        }

        // The kit is paused and its renderer detached before a new image renderer is built at the
        // new size. If that fails, false is returned and uvTransform keeps its previous value.
        sceneManager.pauseKit();
        sceneManager.detachRenderer();

        if (!sceneManager.createImageRenderer(newWidth, newHeight)) {
            return false;
        }

        // The stored context is made current again before the detector starts streaming into
        // cameraTexture.
        EGL14.eglMakeCurrent(eglDisplay, eglDrawSurface, eglReadSurface, eglContext);
        /** 打开相机预览 */
        faceDetector.startPreview(cameraTexture);

        float cameraAspectRatio = (float) cameraWidth / (float) cameraHeight;
        float preViewAspectRatio = (float) newWidth / (float) newHeight;
        // The product of the camera ratio and the view ratio decides which axis is scaled.
        // Example: a 1.3333 camera on a square view gives 1.3333, above 1, so the values are {0,
        // 1, -0.75, 0}; at 1 or below the second value carries the coefficient and the third is
        // -1.
        float magnificationCoefficient = cameraAspectRatio * preViewAspectRatio;
        if (magnificationCoefficient > 1.0f) {
            // 预览画面的纹理坐标变换
            float magnificationRate1 = 0.0f;
            float magnificationRate2 = 1.0f;
            float magnificationRate3 = -1.0f / magnificationCoefficient;
            float magnificationRate4 = 0.0f;
            uvTransform = new float[]{magnificationRate1, magnificationRate2, magnificationRate3, magnificationRate4};

        } else {
            float magnificationRate1 = 0.0f;
            float magnificationRate2 = magnificationCoefficient;
            float magnificationRate3 = -1.0f;
            float magnificationRate4 = 0.0f;
            uvTransform = new float[]{magnificationRate1, magnificationRate2, magnificationRate3, magnificationRate4};
        }
        return true;
    }

    /**
     * @return 此渲染器不使用，返回 null
     */
    @Override
    public TouchEventQueue getGestureConsumer() {
        return null;
    }

    /**
     * 设置初始姿势功能
     */
    @Override
    public void setInitialPose(int index,  RenderEngine.Transform pose) {
        // The caller's pose object is changed in place and stored, so x is negated again on every
        // call with the same object, and even when no asset matches.
        pose.position[0] = -pose.position[0];

        boolean hasInit = false;
        // Only the first asset with a matching index is updated, so the asset must already have
        // been added by loadAsset.
        for (LandmarkAsset asset : assets) {
            if (asset.getIndex() == index) {
                asset.setPose(pose);
                hasInit = true;
                break;
            }
        }
        if (!hasInit) {
            Log.e("d", "setInitialPose: failed! cannot find index.");
        }
    }

    /**
     * 空实现
     */
    @Override
    public void setPlaneDetection(boolean mode) {

    }

    /**
     * 添加单个资源对象到场景
     *
     * @param inputAssetName 资源名称
     * @param descriptor 模型绑定的人脸部位
     * @param newIndex 对象索引
     * @return 对象索引，失败时返回 -1
     */
    @Override
    public int loadAsset(String inputAssetName, AssetDescriptor descriptor, int newIndex) {
        // This catches calls before init; after a failed initKit, sceneManager is already assigned
        // and the call goes ahead.
        if (sceneManager == null) {
            Log.e("d", "kit has not inited, loadAsset failed!");
            return -1;
        }
        int maximumAssetNumberPerPage = 5;
        // With five assets already in the list the sixth call returns -1; newIndex is not checked
        // against indexes already in use.
        if (assets.size() >= maximumAssetNumberPerPage) {
            Log.e("d", "MLKitFace: Asset num exceeds the max value: " + maximumAssetNumberPerPage + "!");
            return -1;
        }

        LandmarkAsset newAsset = new LandmarkAsset();
        newAsset.setLandmark(descriptor);
        newAsset.setIndex(newIndex);
        newAsset.setName(inputAssetName);

        assets.add(newAsset);
        // The scene gets the whole updated list before the new asset is loaded.
        sceneManager.setAssetFeatureList(assets);
        sceneManager.loadAsset(newAsset);

        return newIndex;
    }
}
