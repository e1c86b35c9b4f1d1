/*
 * Opens the front-facing camera through the legacy Camera API and applies fixed flash, focus and
 * format settings. It then picks a supported preview size closest to a requested one, while an
 * orientation listener keeps the device rotation in quarter turns. openCamera must run first: it
 * fills camera and cameraParameters, which setCameraPreviewSize and startPreview read, and it
 * enables the listener that releaseCamera disables again. The preview dimensions live in fields
 * shared by setPreviewSize, setCameraPreviewSize and the getters. After a size is chosen, those
 * fields hold the supported size rather than the requested one.
 */
package ar.evvemex.overlay;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.Log;
import android.view.OrientationEventListener;

import java.io.IOException;
import java.util.List;

public class CameraController
{
    /**
     * The two size fields hold the requested preview size until a size is chosen, then the
     * supported size actually picked; both stay 0 until setPreviewSize is called.
     */
    private int previewWidth = 0;
    private int previewHeight = 0;
    private final Context context;
    private Camera camera;
    private Camera.Parameters cameraParameters;
    /**
     * Device rotation rounded to quarter turns; the listener's callback writes it and
     * getOrientation reads it.
     */
    private int orientation;
    private OrientationEventListener orientationListener;
    public CameraController(Context context) {
        this.context = context;
        this.orientationListener = new OrientationEventListener(this.context) {
            @Override
            public void onOrientationChanged(int orientation) {
                // Adding 45 before integer division rounds to the nearest quarter turn, e.g. 100
                // degrees gives 145 / 90 = 1 and 30 degrees gives 75 / 90 = 0.
                CameraController.this.orientation = (orientation + 45) / 90;
            }
        };
    }

    /**
     * Reads the open camera's parameters and adjusts them. Flash and focus modes are set only when
     * the device lists them, so devices without those modes keep their defaults; camera must
     * already be open.
     */
    private void configureParameters() {
        Log.v("a", "initConfig");
        cameraParameters = camera.getParameters();
        if (cameraParameters == null) {
            Log.e("a", "initConfig: cameraParameters is null!");
            return;
        }

        List<String> flashMode = cameraParameters.getSupportedFlashModes();
        if (flashMode != null && flashMode.contains("off")) {
            cameraParameters.setFlashMode("off");
        }
        List<String> focusModes = cameraParameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains("auto")) {
            cameraParameters.setFocusMode("auto");
        }
        cameraParameters.setPreviewFormat(ImageFormat.NV21);
        cameraParameters.setPictureFormat(ImageFormat.JPEG);
        cameraParameters.setExposureCompensation(0);
        // None of the settings above reach the camera until setCameraPreviewSize gets as far as
        // its setParameters call.
        setCameraPreviewSize();
    }

    public int getOrientation() {
        return this.orientation;
    }

    public int getPreviewWidth() {
        return this.previewWidth;
    }

    public int getPreviewHeight() {
        return this.previewHeight;
    }

    /**
     * A failure opening the camera is logged and leaves camera null, so the method returns before
     * configuring or enabling orientation tracking. A parameter failure is only logged, and the
     * listener is still enabled.
     */
    public void openCamera() {
        int cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
        Log.d("a", "openCamera cameraId: CAMERA_FACING_FRONT");
        try {
            camera = Camera.open(cameraId);
        } catch (Exception e) {
            Log.e("a", "open Camera exception");
        }
        if (camera == null) {
            Log.e("a", "open Camera exception, camera == null");
            return;
        }
        try {
            configureParameters();
        } catch (RuntimeException e) {
            Log.e("a", "set camera parameter exception.");
        }
        if (this.orientationListener == null) {
            Log.e("a", "openCamera: mOrientationEventListener is null!");
            return;
        }
        this.orientationListener.enable();
    }

    public void releaseCamera() {
        if (camera != null) {
            Log.v("a", "releaseCamera");
            // The preview callback is detached before the preview stops and the camera is
            // released. camera is nulled afterwards, so a second call skips straight to disabling
            // the listener.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            try {
                camera.release();
            } catch (Exception e) {
                Log.e("a", "release camera exception!" + e.getMessage());
            }
            camera = null;
        }
        if (this.orientationListener  == null) {
            Log.e("a", "releaseCamera: mOrientationEventListener is null!");
            return;
        }
        this.orientationListener.disable();
    }

    /**
     * Picks the supported size equal to the stored one, or else the one whose width/height ratio
     * is closest; the first size found wins ties. It stores that size in the fields and reapplies
     * the parameters. Example: stored 1920x1080 (ratio 1.78) with 640x480 (gap 0.44) and 1280x720
     * (gap 0) listed picks 1280x720.
     */
    public void setCameraPreviewSize() {
        if (cameraParameters == null) {
            Log.e("a", "setCameraPreviewSize: cameraParameters is null!");
            return;
        }
        List<Camera.Size> previewList = cameraParameters.getSupportedPreviewSizes();
        if (previewList == null) {
            Log.e("a", "initConfig: previewList is null!");
            return;
        }
        // With both dimensions 0 the ratio is NaN, every gap comparison is false and no size is
        // chosen. A height of 0 alone gives an infinite ratio, with the same result.
        float rate = (float)previewWidth / previewHeight;
        float minGap = Float.MAX_VALUE;
        Camera.Size chosenSize = null;
        for (Camera.Size previewSize: previewList) {
            if (previewSize.width == previewWidth && previewSize.height == previewHeight) {
                chosenSize = previewSize;
                break;
            }
            float gap = Math.abs(rate - (float) previewSize.width / previewSize.height);
            if (gap < minGap) {
                chosenSize = previewSize;
                minGap = gap;
            }
        }
        if (chosenSize == null) {
            return;
        }
        previewWidth = chosenSize.width;
        previewHeight = chosenSize.height;

        if (camera == null) {
            Log.e("a", "setCameraPreviewSize: camera is null!");
            return;
        }
        try {
            // The preview is stopped while the new size is applied and then restarted; if the
            // camera rejects the parameters, the error is logged and the preview stays stopped.
            camera.stopPreview();
            cameraParameters.setPreviewSize(previewWidth, previewHeight);
            camera.setParameters(cameraParameters);
            camera.startPreview();
        } catch (RuntimeException e) {
            Log.d("a", "Error setting camera preview: " + e.getMessage());
        }
    }

    // The first argument becomes the preview height and the second the preview width.
    void setPreviewSize(int width, int height) {
        this.previewHeight = width;
        this.previewWidth = height;
    }

    /**
     * Binds the preview to the given texture and starts it; does nothing when no camera is open.
     */
    public void startPreview(SurfaceTexture surfaceTexture) {
        if (camera != null) {
            Log.v("a", "startPreview");
            try {
                camera.setPreviewTexture(surfaceTexture);
                camera.startPreview();
            } catch (IOException ioe) {
                Log.d("a", "Error setting camera preview: " + ioe.getMessage());
            }
        }
    }

    public Camera getCamera() {
        return this.camera;
    }
}
