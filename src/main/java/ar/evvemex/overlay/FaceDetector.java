/*
 * Singleton that connects the front camera to a face analyzer. Each preview frame is checked
 * against the expected NV21 size, wrapped in a frame, analysed, and the resulting faces are
 * published to FaceResultHolder. The expected order is init, then start to create and open the
 * camera controller, then setPreviewSize and startPreview. Every method except stop uses
 * cameraController without a null check and throws if start has not run. Frames that arrive before
 * init has created the analyzer are dropped.
 */
package ar.evvemex.overlay;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.Log;
import android.util.SparseArray;

import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLApplication;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.face.MLFace;
import com.huawei.hms.mlsdk.face.MLFaceAnalyzer;
import com.huawei.hms.mlsdk.face.MLFaceAnalyzerSetting;

public class FaceDetector implements Camera.PreviewCallback
{
    private static final String TAG = FaceDetector.class.getSimpleName();
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    private static volatile FaceDetector instance = null;

    private MLFaceAnalyzer faceAnalyzer;
    private CameraController cameraController = null;
    private int faceIndex = 0;
    /**
     * Set only after the analyzer has been created, so a failed init can be retried.
     */
    private boolean initialized;

    private FaceDetector() {
        initialized = false;
    }

    public static FaceDetector getInstance() {
        if (instance == null) {
            synchronized (FaceDetector.class) {
                if (instance == null) {
                    instance = new FaceDetector();
                }
            }
        }
        return instance;
    }

    /**
     * Repeat calls after a successful init return at once; the setting values are passed to the
     * analyzer factory as given.
     */
    public void init(Context context) {
        if (initialized == true) {
            Log.d(TAG, "MLFaceAnalyzer is already initialized");
            return;
        }
        MLApplication.initialize(context);
        MLFaceAnalyzerSetting options = new MLFaceAnalyzerSetting.Factory()
                .setFeatureType(2)
                .setPerformanceType(2)
                .setShapeType(2)
                .setKeyPointType(1)
                .allowTracing(1)
                .create();
        if (options == null) {
            Log.e(TAG, "detectorOptions is null");
            return;
        }
        try {
            faceAnalyzer = MLAnalyzerFactory.getInstance().getFaceAnalyzer(options);
            initialized = true;
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "Exception when getFaceAnalyzer in MLAnalyzerFactory:" + e);
        }
    }

    public void startPreview(SurfaceTexture surfaceTexture) {
        Camera camera = cameraController.getCamera();
        if (camera == null) {
            Log.e(TAG, "startPreview: camera is null!");
            return;
        }
        // Registering this object before the preview starts routes every frame to onPreviewFrame.
        camera.setPreviewCallback(this);
        cameraController.startPreview(surfaceTexture);
    }

    public int getPreviewHeight() {
        return cameraController.getPreviewHeight();
    }

    public void stop() {
        if(cameraController == null) return;
        cameraController.releaseCamera();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // NV21 uses 1.5 bytes per pixel, e.g. 1280x720 needs 1,382,400 bytes. A frame whose length
        // disagrees with the stored preview size is dropped rather than analysed with the wrong
        // dimensions.
        if (data.length != cameraController.getPreviewWidth() *
                cameraController.getPreviewHeight() * 1.5f) {
            Log.e(TAG, "preview size does not suit for data!");
            return;
        }
        MLFrame.Property property = new MLFrame.Property.Creator()
                .setFormatType(ImageFormat.NV21)
                .setWidth(cameraController.getPreviewWidth())
                .setHeight(cameraController.getPreviewHeight())
                .setQuadrant(0)
                .create();
        if (faceAnalyzer == null) {
            return;
        }
        SparseArray<MLFace> faces = faceAnalyzer.analyseFrame(
                MLFrame.fromByteArray(data, property));
        // The holder's previous results are replaced once per analysed frame.
        FaceResultHolder.getInstance().setFaces(faces, faceIndex);
    }

    public void start(Context context) {
        // The controller and its orientation listener hold the application context rather than the
        // caller's.
        cameraController = new CameraController(context.getApplicationContext());
        cameraController.openCamera();
    }

    public int getPreviewWidth() {
        return cameraController.getPreviewWidth();
    }

    /**
     * Latches the newest camera image into the texture. This must run on the thread that owns the
     * texture's GL context; failures are logged and ignored.
     */
    public void updateTexture(SurfaceTexture surfaceTexture) {
        try {
            surfaceTexture.updateTexImage();
        } catch (RuntimeException e){
            Log.d(TAG, "drawFrame: runtimeException");
        }
    }

    /**
     * Stores the size (swapped by the controller) and then snaps it to a supported size, so the
     * getters may afterwards return different numbers.
     */
    public void setPreviewSize(int width, int height) {
        cameraController.setPreviewSize(width, height);
        cameraController.setCameraPreviewSize();
    }

    public int getOrientation() {
        return cameraController.getOrientation();
    }
}
