/*
 * Holds two values fixed at construction; the constructor is private, so settings come from the
 * nested Factory. equals and hashCode both use the same two fields, so two settings built with the
 * same calls are equal and hash alike.
 */
package com.huawei.hms.mlsdk.landmark;

import java.util.Objects;

/**
 * Setting of {@link MLRemoteLandmarkAnalyzer}: how many landmarks the cloud returns at most, and
 * whether the certificate fingerprint must be present. Equal settings share one analyzer.
 */
public class MLRemoteLandmarkAnalyzerSetting {
    private final int largestNumOfReturns;

    private final boolean enableFingerprintVerification;

    private MLRemoteLandmarkAnalyzerSetting(int largestNumOfReturns, boolean enableFingerprintVerification) {
        this.largestNumOfReturns = largestNumOfReturns;
        this.enableFingerprintVerification = enableFingerprintVerification;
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
        if (!(other instanceof MLRemoteLandmarkAnalyzerSetting)) {
            return false;
        }
        MLRemoteLandmarkAnalyzerSetting that = (MLRemoteLandmarkAnalyzerSetting) other;
        return largestNumOfReturns == that.largestNumOfReturns
                && enableFingerprintVerification == that.enableFingerprintVerification;
    }

    @Override
    public int hashCode() {
        return Objects.hash(largestNumOfReturns, enableFingerprintVerification);
    }

    /**
     * Builds a setting; by default at most 10 landmarks and no fingerprint verification.
     */
    public static class Factory {
        private int largestNumOfReturns = 10;

        /**
         * The Factory can only switch this on; once enableFingerprintVerification is called, no
         * method sets it back to false.
         */
        private boolean enableFingerprintVerification = false;

        /**
         * No range check: 0 or a negative count is stored as is and reaches create unchanged.
         */
        public Factory setLargestNumOfReturns(int largestNumOfReturns) {
            this.largestNumOfReturns = largestNumOfReturns;
            return this;
        }

        public Factory enableFingerprintVerification() {
            this.enableFingerprintVerification = true;
            return this;
        }

        /**
         * Reads the current fields on each call: create, then setLargestNumOfReturns(5), then
         * create again yields one setting with 10 and one with 5.
         */
        public MLRemoteLandmarkAnalyzerSetting create() {
            return new MLRemoteLandmarkAnalyzerSetting(largestNumOfReturns, enableFingerprintVerification);
        }
    }
}
