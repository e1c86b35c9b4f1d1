package com.huawei.hms.mlsdk.text;

/**
 * On-device text setting: the language code and the OCR mode handed to the OCR module.
 */
public class MLLocalTextSetting {
    private final String language;

    private final int ocrMode;

    private MLLocalTextSetting(String language, int ocrMode) {
        this.language = language;
        this.ocrMode = ocrMode;
    }

    public String getLanguage() {
        return language;
    }

    public int getOCRMode() {
        return ocrMode;
    }

    /**
     * Setting builder; by default English ("en") in mode 1.
     */
    public static class Factory {
        public MLLocalTextSetting create() {
            return new MLLocalTextSetting("en", 1);
        }
    }
}
