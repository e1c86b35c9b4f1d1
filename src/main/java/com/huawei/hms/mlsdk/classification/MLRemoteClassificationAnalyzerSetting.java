package com.huawei.hms.mlsdk.classification;

import java.util.Objects;

/**
 * Setting of the cloud {@link MLImageClassificationAnalyzer}: the lowest possibility a label must
 * reach, how many labels the cloud returns at most, and whether the certificate fingerprint must
 * be present. Equal settings share one analyzer.
 */
public class MLRemoteClassificationAnalyzerSetting {
    private final float minAcceptablePossibility;

    private final int largestNumOfReturns;

    private final boolean enableFingerprintVerification;

    private MLRemoteClassificationAnalyzerSetting(float minAcceptablePossibility, int largestNumOfReturns,
            boolean enableFingerprintVerification) {
        this.minAcceptablePossibility = minAcceptablePossibility;
        this.largestNumOfReturns = largestNumOfReturns;
        this.enableFingerprintVerification = enableFingerprintVerification;
    }

    public float getMinAcceptablePossibility() {
        return minAcceptablePossibility;
    }

    public int getLargestNumOfReturns() {
        return largestNumOfReturns;
    }

    public final boolean isEnableFingerprintVerification() {
        return enableFingerprintVerification;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof MLRemoteClassificationAnalyzerSetting)) {
            return false;
        }
        MLRemoteClassificationAnalyzerSetting that = (MLRemoteClassificationAnalyzerSetting) other;
        return minAcceptablePossibility == that.minAcceptablePossibility
                && largestNumOfReturns == that.largestNumOfReturns
                && enableFingerprintVerification == that.enableFingerprintVerification;
    }

    @Override
    public int hashCode() {
        return Objects.hash(minAcceptablePossibility, largestNumOfReturns, enableFingerprintVerification);
    }

    /**
     * Builds a setting; by default labels below a possibility of 0.5 are dropped, at most 10 are
     * returned and the fingerprint is not verified.
     */
    public static class Factory {
        private float minAcceptablePossibility = 0.5f;

        private int largestNumOfReturns = 10;

        private boolean enableFingerprintVerification = false;

        public Factory setMinAcceptablePossibility(float minAcceptablePossibility) {
            this.minAcceptablePossibility = minAcceptablePossibility;
            return this;
        }

        public Factory setLargestNumOfReturns(int largestNumOfReturns) {
            this.largestNumOfReturns = largestNumOfReturns;
            return this;
        }

        public Factory enableFingerprintVerification() {
            this.enableFingerprintVerification = true;
            return this;
        }

        public MLRemoteClassificationAnalyzerSetting create() {
            return new MLRemoteClassificationAnalyzerSetting(minAcceptablePossibility, largestNumOfReturns,
                    enableFingerprintVerification);
        }
    }
}
