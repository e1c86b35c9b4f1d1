/*
 * Recognises text in a frame synchronously through TextAnalyzer.getInstance() and returns the
 * blocks as a SparseArray. The constructor initialises an MLApplication from the context, falls
 * back to a default setting and prepares the recognizer at once.
 */
package com.huawei.hms.mlsdk.text.internal.client;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;

import ocr.remote.text.RecognizeOptions;

import com.huawei.hms.mlsdk.common.MLApplication;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.text.MLLocalTextSetting;
import com.huawei.hms.mlsdk.text.MLText;

public class NativeTextAnalyzer {
    private final MLApplication hmsMLApp;
    private final Context mContext;
    private final MLLocalTextSetting settings;

    /**
     * Nothing is cached: each construction calls MLApplication.initialize and prepare again.
     */
    public NativeTextAnalyzer(Context context, MLLocalTextSetting mLLocalTextSetting) {
        this.mContext = context;
        this.hmsMLApp = MLApplication.initialize(context);
        if (mLLocalTextSetting == null) {
            this.settings = new MLLocalTextSetting.Factory().create();
        } else {
            this.settings = mLLocalTextSetting;
        }
        prepare(this.mContext);
    }

    /**
     * Availability is checked before the frame, so a null frame on an unavailable recognizer gives
     * an empty array instead of IllegalArgumentException. Any exception during recognition or
     * conversion also yields an empty array.
     */
    public SparseArray<MLText.Block> analyse(MLFrame mLFrame) {
        if (!isAvailable()) {
            return new SparseArray();
        }
        if (mLFrame == null) {
            throw new IllegalArgumentException("No frame supplied.");
        }
        Bundle toBundle = this.hmsMLApp.toBundle();
        RecognizeOptions recognizeOptions = new RecognizeOptions(this.settings.getLanguage(), this.settings.getOCRMode(), toBundle);
        try {
            return TextUtils.textParcelToBlock(TextAnalyzer.getInstance().recognizeWithBitmap(this.mContext, toBundle, TextUtils.convert(mLFrame), recognizeOptions));
        } catch (Exception e) {
            return new SparseArray();
        }
    }

    public boolean isAvailable() {
        return TextAnalyzer.getInstance().isAvailable(this.hmsMLApp.getAppContext());
    }

    public void prepare(Context context) {
        TextAnalyzer.getInstance().prepare(context);
    }

    public void release() {
        TextAnalyzer.getInstance().release(this.hmsMLApp.getAppContext());
    }
}
