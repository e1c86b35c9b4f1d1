package com.huawei.hms.mlsdk.classification;

/**
 * Setting of the on-device {@link MLImageClassificationAnalyzer}: the lowest possibility a label
 * must reach to be returned. Equal settings share one analyzer.
 */
public class MLLocalClassificationAnalyzerSetting {
    private final float minAcceptablePossibility;

    private MLLocalClassificationAnalyzerSetting(float minAcceptablePossibility) {
        this.minAcceptablePossibility = minAcceptablePossibility;
    }

    public float getMinAcceptablePossibility() {
        return minAcceptablePossibility;
    }

    @Override
    public boolean equals(Object other) {
        return other == this || other instanceof MLLocalClassificationAnalyzerSetting
                && minAcceptablePossibility == ((MLLocalClassificationAnalyzerSetting) other).minAcceptablePossibility;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(minAcceptablePossibility);
    }

    /**
     * Builds a setting; by default labels below a possibility of 0.5 are dropped.
     */
    public static class Factory {
        private float minAcceptablePossibility = 0.5f;

        public Factory setMinAcceptablePossibility(float minAcceptablePossibility) {
            this.minAcceptablePossibility = minAcceptablePossibility;
            return this;
        }

        public MLLocalClassificationAnalyzerSetting create() {
            return new MLLocalClassificationAnalyzerSetting(minAcceptablePossibility);
        }
    }
}
