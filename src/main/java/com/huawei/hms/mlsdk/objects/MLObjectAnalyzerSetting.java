package com.huawei.hms.mlsdk.objects;

import java.util.Objects;

/**
 * Setting of {@link MLObjectAnalyzer}: picture or video analysis, whether more than one object is
 * returned and whether objects are classified. Equal settings share one analyzer.
 */
public class MLObjectAnalyzerSetting {
    /** Single pictures: results carry no tracing id. */
    public static final int TYPE_PICTURE = 0;

    /** Video frames: results carry a tracing id. */
    public static final int TYPE_VIDEO = 1;

    private final int analyzerType;

    private final boolean multipleResultsAllowed;

    private final boolean classificationAllowed;

    private MLObjectAnalyzerSetting(int analyzerType, boolean multipleResultsAllowed, boolean classificationAllowed) {
        this.analyzerType = analyzerType;
        this.multipleResultsAllowed = multipleResultsAllowed;
        this.classificationAllowed = classificationAllowed;
    }

    public int getAnalyzerType() {
        return analyzerType;
    }

    public boolean isMultipleResultsAllowed() {
        return multipleResultsAllowed;
    }

    public boolean isClassificationAllowed() {
        return classificationAllowed;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof MLObjectAnalyzerSetting)) {
            return false;
        }
        MLObjectAnalyzerSetting that = (MLObjectAnalyzerSetting) other;
        return analyzerType == that.analyzerType && multipleResultsAllowed == that.multipleResultsAllowed
                && classificationAllowed == that.classificationAllowed;
    }

    @Override
    public int hashCode() {
        return Objects.hash(analyzerType, multipleResultsAllowed, classificationAllowed);
    }

    /**
     * Builds a setting; by default picture analysis of one object, unclassified.
     */
    public static class Factory {
        private int analyzerType = TYPE_PICTURE;

        private boolean multipleResultsAllowed = false;

        private boolean classificationAllowed = false;

        public Factory setAnalyzerType(int analyzerType) {
            this.analyzerType = analyzerType;
            return this;
        }

        public Factory allowMultiResults() {
            this.multipleResultsAllowed = true;
            return this;
        }

        public Factory allowClassification() {
            this.classificationAllowed = true;
            return this;
        }

        public MLObjectAnalyzerSetting create() {
            return new MLObjectAnalyzerSetting(analyzerType, multipleResultsAllowed, classificationAllowed);
        }
    }
}
