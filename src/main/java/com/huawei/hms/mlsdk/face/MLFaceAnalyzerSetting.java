/*
 * Holds nine values that are fixed at construction and are usually built through the nested
 * Factory. create reads whatever the Factory's fields hold at the time of the call. equals
 * compares all nine fields, and hashCode feeds those same nine values to Objects.hash, so equal
 * settings always hash alike. A setting built through the Factory always has pose detection
 * enabled, because create passes false for poseDisabled. A true value can come only from the
 * public constructor.
 */
package com.huawei.hms.mlsdk.face;

import java.util.Objects;

/**
 * Immutable. equals and hashCode cover all fields, so a setting can serve as part of the analyzer
 * cache key. Key point type 0 asks for no key points and shape type 3 for no shapes; the
 * detector reads the feature and performance types after RemoteFaceDetector.convertSetting.
 */
public class MLFaceAnalyzerSetting {
    private final int keyPointType;
    private final int shapeType;
    private final int featureType;
    private final int performanceType;
    /**
     * Only the public constructor can make this true; Factory.create always passes false.
     */
    private final boolean poseDisabled;
    private final boolean tracingAllowed;
    /**
     * Keeps whatever value it was given even when tracingAllowed is false, and it still counts in
     * equals: two settings with tracing off but modes 0 and 2 are not equal.
     */
    private final int tracingMode;
    private final boolean maxSizeFaceOnly;
    private final float minFaceProportion;

    public MLFaceAnalyzerSetting(int keyPointType, int shapeType, int featureType, int performanceType,
            boolean poseDisabled, boolean tracingAllowed, int tracingMode, boolean maxSizeFaceOnly,
            float minFaceProportion) {
        this.keyPointType = keyPointType;
        this.shapeType = shapeType;
        this.featureType = featureType;
        this.performanceType = performanceType;
        this.poseDisabled = poseDisabled;
        this.tracingAllowed = tracingAllowed;
        this.tracingMode = tracingMode;
        this.maxSizeFaceOnly = maxSizeFaceOnly;
        this.minFaceProportion = minFaceProportion;
    }

    /**
     * Float.compare is used instead of == so that NaN equals NaN and 0.0f differs from -0.0f. The
     * boxed Float in hashCode behaves the same way, so the contract between equals and hashCode
     * holds for these values too.
     */
    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof MLFaceAnalyzerSetting)) {
            return false;
        } else {
            MLFaceAnalyzerSetting setting = (MLFaceAnalyzerSetting) object;
            return keyPointType == setting.keyPointType && shapeType == setting.shapeType
                    && featureType == setting.featureType && performanceType == setting.performanceType
                    && poseDisabled == setting.poseDisabled && tracingAllowed == setting.tracingAllowed
                    && tracingMode == setting.tracingMode && maxSizeFaceOnly == setting.maxSizeFaceOnly
                    && Float.compare(minFaceProportion, setting.minFaceProportion) == 0;
        }
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the nine values into a varargs array and combines them with
        // Arrays.hashCode, so every call allocates and the result is never cached.
        return Objects.hash(keyPointType, shapeType, featureType, performanceType, poseDisabled, tracingAllowed,
                tracingMode, maxSizeFaceOnly, minFaceProportion);
    }

    public int getKeyPointType() {
        return keyPointType;
    }

    public int getShapeType() {
        return shapeType;
    }

    public int getFeatureType() {
        return featureType;
    }

    public int getPerformanceType() {
        return performanceType;
    }

    public boolean isPoseDisabled() {
        return poseDisabled;
    }

    public boolean isTracingAllowed() {
        return tracingAllowed;
    }

    public int getTracingMode() {
        return tracingMode;
    }

    public boolean isMaxSizeFaceOnly() {
        return maxSizeFaceOnly;
    }

    public float getMinFaceProportion() {
        return minFaceProportion;
    }

    @Override
    public String toString() {
        // Fully qualified because java.util.Objects is imported; this toStringHelper is the SDK's
        // own helper.
        return com.huawei.hms.mlsdk.internal.client.Objects.toStringHelper(this)
                .attribute("keyPointType", keyPointType)
                .attribute("shapeType", shapeType)
                .attribute("featureType", featureType)
                .attribute("performanceType", performanceType)
                .attribute("poseDisabled", poseDisabled)
                .attribute("tracingAllowed", tracingAllowed)
                .attribute("tracingMode", tracingMode)
                .attribute("maxSizeFaceOnly", maxSizeFaceOnly)
                .attribute("minFaceProportion", minFaceProportion)
                .toString();
    }

    /**
     * Defaults: no key points, no shapes, feature type 2, performance type 1, no tracing, the
     * largest face only, and a minimum face proportion of 0.1. The setters store any value; the
     * analyzer's own Factory checks the ranges.
     */
    public static class Factory {
        private int keyPointType = 0;

        private int shapeType = 3;

        private int featureType = 2;

        private int performanceType = 1;

        private boolean tracingAllowed = false;

        private int tracingMode = 0;

        private boolean maxSizeFaceOnly = true;

        private float minFaceProportion = 0.1f;

        public MLFaceAnalyzerSetting create() {
            // Passes false for poseDisabled no matter what, since the Factory has no field for it.
            // Each call builds a new setting from the current fields, so one Factory can create
            // several settings between setter calls.
            return new MLFaceAnalyzerSetting(keyPointType, shapeType, featureType, performanceType, false,
                    tracingAllowed, tracingMode, maxSizeFaceOnly, minFaceProportion);
        }

        public Factory setKeyPointType(int type) {
            this.keyPointType = type;
            return this;
        }

        public Factory setShapeType(int type) {
            this.shapeType = type;
            return this;
        }

        public Factory setFeatureType(int type) {
            this.featureType = type;
            return this;
        }

        public Factory setPerformanceType(int type) {
            this.performanceType = type;
            return this;
        }

        public Factory setMaxSizeFaceOnly(boolean maxSizeFaceOnly) {
            this.maxSizeFaceOnly = maxSizeFaceOnly;
            return this;
        }

        public Factory setMinFaceProportion(float proportion) {
            this.minFaceProportion = proportion;
            return this;
        }

        /**
         * Leaves tracingMode untouched: setTracingAllowed(true) on a fresh Factory gives mode 0,
         * and setTracingAllowed(false) after allowTracing(2) keeps mode 2 with tracing off.
         */
        public Factory setTracingAllowed(boolean isAllowed) {
            this.tracingAllowed = isAllowed;
            return this;
        }

        /**
         * Allows tracing in the given mode.
         */
        public Factory allowTracing(int mode) {
            // Sets both fields together; a later setTracingAllowed(false) turns tracing off again
            // but keeps this mode.
            this.tracingAllowed = true;
            this.tracingMode = mode;
            return this;
        }
    }
}
