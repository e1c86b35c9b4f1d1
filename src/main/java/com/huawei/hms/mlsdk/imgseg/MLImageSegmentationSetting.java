package com.huawei.hms.mlsdk.imgseg;

import java.util.Objects;

/**
 * Setting of {@link MLImageSegmentationAnalyzer}: the segmentation type, fine or fast
 * segmentation, and the scene, which of mask, foreground and grayscale the result holds. Equal
 * settings share one analyzer.
 */
public class MLImageSegmentationSetting {
    /** Mask, foreground and grayscale. */
    public static final int ALL = 0;

    public static final int MASK_ONLY = 1;

    public static final int FOREGROUND_ONLY = 2;

    public static final int GRAYSCALE_ONLY = 3;

    private final int analyzerType;

    private final boolean exact;

    private final int scene;

    private MLImageSegmentationSetting(int analyzerType, boolean exact, int scene) {
        this.analyzerType = analyzerType;
        this.exact = exact;
        this.scene = scene;
    }

    public int getAnalyzerType() {
        return analyzerType;
    }

    public boolean isExact() {
        return exact;
    }

    public int getScene() {
        return scene;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof MLImageSegmentationSetting)) {
            return false;
        }
        MLImageSegmentationSetting that = (MLImageSegmentationSetting) other;
        return analyzerType == that.analyzerType && exact == that.exact && scene == that.scene;
    }

    @Override
    public int hashCode() {
        return Objects.hash(analyzerType, exact, scene);
    }

    /**
     * Builds a setting; by default type 0, exact, all of the scene.
     */
    public static class Factory {
        private int analyzerType = 0;

        private boolean exact = true;

        private int scene = ALL;

        public Factory setAnalyzerType(int analyzerType) {
            this.analyzerType = analyzerType;
            return this;
        }

        public Factory setExact(boolean exact) {
            this.exact = exact;
            return this;
        }

        public Factory setScene(int scene) {
            this.scene = scene;
            return this;
        }

        public MLImageSegmentationSetting create() {
            return new MLImageSegmentationSetting(analyzerType, exact, scene);
        }
    }
}
