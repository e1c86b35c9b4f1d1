package com.huawei.hms.mlsdk;

import com.huawei.hms.mlsdk.common.MLApplication;
import com.huawei.hms.mlsdk.face.MLFaceAnalyzer;
import com.huawei.hms.mlsdk.face.MLFaceAnalyzerSetting;

/**
 * Hands out the analyzers of the initialized {@link MLApplication}.
 */
public class MLAnalyzerFactory {
    private static final MLAnalyzerFactory INSTANCE = new MLAnalyzerFactory();

    private MLAnalyzerFactory() {
    }

    public static MLAnalyzerFactory getInstance() {
        return INSTANCE;
    }

    /**
     * The same analyzer for the same setting; throws IllegalStateException before
     * MLApplication.initialize.
     */
    public MLFaceAnalyzer getFaceAnalyzer(MLFaceAnalyzerSetting setting) {
        return MLFaceAnalyzer.create(MLApplication.getInstance(), setting);
    }
}
