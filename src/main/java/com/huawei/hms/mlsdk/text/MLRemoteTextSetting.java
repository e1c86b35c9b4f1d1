/*
 * Immutable settings for cloud text recognition, made only through Factory, where just the density
 * scene can be changed; equals and hashCode cover all four fields, so equal settings compare and
 * hash alike.
 */
package com.huawei.hms.mlsdk.text;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Cloud text setting: the text density scene (1 sparse text, 2 document), the hinted languages,
 * the border type and the certificate fingerprint switch.
 */
public class MLRemoteTextSetting {
    /**
     * Any int is accepted here; nothing limits it to the scenes the class comment names.
     */
    private final int textDensityScene;

    private final List<String> languageList;

    private final String borderType;

    private final boolean enableFingerprintVerification;

    private MLRemoteTextSetting(int textDensityScene, List<String> languageList, String borderType,
        boolean enableFingerprintVerification) {
        this.textDensityScene = textDensityScene;
        // Kept as the same list object, not a copy, and getLanguageList returns that object, so
        // changing the list also changes what equals and hashCode give.
        this.languageList = languageList;
        this.borderType = borderType;
        this.enableFingerprintVerification = enableFingerprintVerification;
    }

    public int getTextDensityScene() {
        return textDensityScene;
    }

    public List<String> getLanguageList() {
        return languageList;
    }

    public String getBorderType() {
        return borderType;
    }

    public boolean isEnableFingerprintVerification() {
        return enableFingerprintVerification;
    }

    /**
     * Equal settings share one cached analyzer in CloudTextAnalyzer.create.
     */
    @Override
    public int hashCode() {
        // Objects.hash boxes the int and boolean and combines the same four fields that equals
        // compares.
        return Objects.hash(textDensityScene, languageList, borderType, enableFingerprintVerification);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(other instanceof MLRemoteTextSetting)) {
            return false;
        }
        MLRemoteTextSetting that = (MLRemoteTextSetting) other;
        return textDensityScene == that.textDensityScene && languageList.equals(that.languageList)
            && borderType.equals(that.borderType)
            && enableFingerprintVerification == that.enableFingerprintVerification;
    }

    /**
     * Setting builder; by default sparse text (scene 1), no hinted languages, NGON borders and no
     * fingerprint verification.
     */
    public static class Factory {
        private int textDensityScene = 1;

        public Factory setTextDensityScene(int textDensityScene) {
            this.textDensityScene = textDensityScene;
            // Returns this so calls can be chained before create.
            return this;
        }

        public MLRemoteTextSetting create() {
            // Each create builds a new empty list, so two settings from one Factory are equal yet
            // own separate lists.
            return new MLRemoteTextSetting(textDensityScene, new ArrayList<String>(), "NGON", false);
        }
    }
}
