package com.huawei.hms.mlsdk.document;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Document setting
 */
public class MLDocumentSetting {
    private final List<String> possibleLanguages;

    private final boolean enableFingerprintVerification;

    private final String borderType;

    /**
     * get border type, (ARC, NGON)
     */
    public String getBorderType() {
        return borderType;
    }

    /**
     * get hint language list
     */
    public List<String> getLanguageList() {
        return possibleLanguages;
    }

    /**
     * All three fields take part, so settings with equal contents share one cached analyzer in
     * MLDocumentAnalyzer.create.
     */
    @Override
    public int hashCode() {
        return Objects.hash(possibleLanguages, enableFingerprintVerification, borderType);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof MLDocumentSetting)) {
            return false;
        }
        MLDocumentSetting that = (MLDocumentSetting) other;
        // Never null here, because the constructor replaces a null language list with an empty
        // one.
        return possibleLanguages.equals(that.getLanguageList())
                && this.enableFingerprintVerification == that.enableFingerprintVerification
                && this.borderType.equals(that.borderType);
    }

    /**
     * Enable fingerprint verification switch
     */
    public final boolean isEnableFingerprintVerification() {
        return enableFingerprintVerification;
    }

    private MLDocumentSetting(List<String> possibleLanguages,
                              boolean enableFingerprintVerification, String borderType) {
        // The given list is stored, not copied. Changing it afterwards changes this setting's
        // equality and hash.
        if (possibleLanguages == null) {
            this.possibleLanguages = new ArrayList<>();
        } else {
            this.possibleLanguages = possibleLanguages;
        }
        this.enableFingerprintVerification = enableFingerprintVerification;
        // Determine whether the borderType is a supported type.
        if (borderType.equals("ARC")) {
            this.borderType = borderType;
        } else {
            this.borderType = "NGON";
        }
    }

    /**
     * Document setting builder
     */
    public static class Factory {
        private List<String> hintedLanguages = new ArrayList<>();

        /**
         * Fingerprint verification can only be switched on, never back off, on the same factory.
         */
        private boolean enableFingerprintVerification = false;

        private String borderType = "NGON";

        /**
         * create document setting
         */
        public MLDocumentSetting create() {
            return new MLDocumentSetting(hintedLanguages, enableFingerprintVerification, borderType);
        }

        /**
         * set certificate fingerprint switch
         */
        public Factory enableFingerprintVerification() {
            this.enableFingerprintVerification = true;
            return this;
        }

        /**
         * Set the enumerated value of borderType. By default, it is NGON.
         * Any value other than ARC is treated as NGON.
         * <p>
         * ARC  Arc Enumerate
         * NGON  Polygon Enumerate
         *
         * @param borderType borderType enumerate value ;
         *                   all the arc enum value is ARC,
         *                   all the polygon enum value is NGON.
         */
        public Factory setBorderType(String borderType) {
            // Comparison is case-sensitive, so "arc" becomes NGON.
            if (borderType.equals("ARC")) {
                this.borderType = borderType;
            } else {
                this.borderType = "NGON";
            }
            return this;
        }

        /**
         * <p>
         * Set the language list to be detected.
         * The default value is an empty list.
         *
         * @param languageList language list; null is treated as an empty list
         */
        public Factory setLanguageList(List<String> languageList) {
            // The caller's list is kept by reference, so later changes to it reach every setting
            // created from this factory.
            this.hintedLanguages = languageList;
            if (languageList == null) {
                this.hintedLanguages = new ArrayList<>();
            }
            return this;
        }
    }
}
