/*
 * Holds what a LensEngine wants from the camera until a selector applies it; every field is zero
 * or null until set.
 */
package com.huawei.hms.mlsdk.common.lens;

import com.huawei.hms.common.size.Size;

/**
 * What a LensEngine asks of the camera: facing, preview size, fps, focus and flash mode.
 */
public class LensRequest {
    /**
     * Matched against Camera.CameraInfo.facing, so it takes those facing constants.
     */
    private int lensType;

    /**
     * Whole frames per second; the selector matches fps*1000 against the camera's ranges, so 30
     * fits 15000..30000.
     */
    private int fps;

    private Size displaySize;

    private String focusMode;

    private String flashMode;

    public int getLensType() {
        return lensType;
    }

    public void setLensType(int lensType) {
        this.lensType = lensType;
    }

    public int getFps() {
        return fps;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public Size getDisplaySize() {
        return displaySize;
    }

    public void setDisplaySize(Size displaySize) {
        this.displaySize = displaySize;
    }

    /**
     * Applied only if the camera lists it as supported.
     */
    public String getFocusMode() {
        return focusMode;
    }

    public void setFocusMode(String focusMode) {
        this.focusMode = focusMode;
    }

    public String getFlashMode() {
        return flashMode;
    }

    public void setFlashMode(String flashMode) {
        this.flashMode = flashMode;
    }
}
