package com.huawei.hms.mlsdk.common.lens;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.WindowManager;

import com.huawei.hms.common.size.Size;

import java.util.List;

/**
 * Default lens policy: opens the first camera of the requested facing and applies the request's
 * preview size, fps, focus and flash mode where the camera supports them.
 */
public class MLLensSelector {
    /**
     * @return the opened lens, or null when no camera has the requested facing.
     */
    public LensResponse selectLens(Context context, LensRequest request) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == request.getLensType()) {
                Camera lens = Camera.open(id);
                Camera.Parameters parameters = lens.getParameters();
                applyPreviewSize(parameters, request.getDisplaySize());
                for (int[] range : parameters.getSupportedPreviewFpsRange()) {
                    if (range[0] <= request.getFps() * 1000 && request.getFps() * 1000 <= range[1]) {
                        parameters.setPreviewFpsRange(range[0], range[1]);
                        break;
                    }
                }
                List<String> focusModes = parameters.getSupportedFocusModes();
                if (focusModes != null && focusModes.contains(request.getFocusMode())) {
                    parameters.setFocusMode(request.getFocusMode());
                }
                List<String> flashModes = parameters.getSupportedFlashModes();
                if (flashModes != null && flashModes.contains(request.getFlashMode())) {
                    parameters.setFlashMode(request.getFlashMode());
                }
                parameters.setPreviewFormat(ImageFormat.NV21);
                lens.setParameters(parameters);
                return new LensResponse(lens, quadrant(context, info));
            }
        }
        return null;
    }

    /**
     * An exact size wins; otherwise the size with the closest aspect ratio, the earlier on ties.
     */
    private static void applyPreviewSize(Camera.Parameters parameters, Size size) {
        float rate = (float) size.getWidth() / size.getHeight();
        float minGap = Float.MAX_VALUE;
        Camera.Size chosen = null;
        for (Camera.Size previewSize : parameters.getSupportedPreviewSizes()) {
            if (previewSize.width == size.getWidth() && previewSize.height == size.getHeight()) {
                chosen = previewSize;
                break;
            }
            float gap = Math.abs(rate - (float) previewSize.width / previewSize.height);
            if (gap < minGap) {
                chosen = previewSize;
                minGap = gap;
            }
        }
        if (chosen != null) {
            parameters.setPreviewSize(chosen.width, chosen.height);
        }
    }

    /**
     * The quarter turns between the lens image and the display, as in
     * {@link Camera#setDisplayOrientation}.
     */
    private static int quadrant(Context context, Camera.CameraInfo info) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int degrees = windowManager == null ? 0 : windowManager.getDefaultDisplay().getRotation() * 90;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (info.orientation + degrees) % 360 / 90;
        }
        return (info.orientation - degrees + 360) % 360 / 90;
    }
}
