/*
 * Runs on-device text recognition through one cached analyzer per application key and hands all
 * the work to TextAnalyzer.getInstance(). getInstance stores the given or default setting on that
 * analyzer, prepares the recognizer and initialises it with the language, the OCR mode and the
 * application bundle. processImage then recognises a frame in a background task and converts the
 * result with TextUtils, while release hands the application context back to TextAnalyzer.
 */
package com.huawei.hms.mlsdk.text.internal.client;

import android.content.Context;
import android.os.Bundle;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;
import ocr.remote.text.RecognizeOptions;
import ocr.remote.text.TextResult;
import lib.platform.ml.base.core.util.HmsLogger;

import com.huawei.hms.mlsdk.common.MLApplication;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.text.MLLocalTextSetting;
import com.huawei.hms.mlsdk.text.MLText;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public class LocalTextAnalyzer {
    private static String TAG = "LocalTextAnalyzer";
    /**
     * Keyed only by the application's unique key, so a later getInstance with another setting
     * reuses the same instance and replaces its setting.
     */
    private static Map<String, LocalTextAnalyzer> analyzerMap = new HashMap();
    private MLApplication hmsMLApp;
    private MLLocalTextSetting setting;

    /**
     * A null setting is replaced by the factory default, so processImage can always read the
     * language and OCR mode.
     */
    public LocalTextAnalyzer(MLApplication mLApplication, MLLocalTextSetting mLLocalTextSetting) {
        this.hmsMLApp = mLApplication;
        if (mLLocalTextSetting == null) {
            this.setting = new MLLocalTextSetting.Factory().create();
        } else {
            this.setting = mLLocalTextSetting;
        }
    }

    /**
     * Every call, cached or not, resets the setting and runs prepare and initial again. An
     * exception from initial is logged and dropped, so the instance is returned even when
     * initialisation failed.
     */
    public static synchronized LocalTextAnalyzer getInstance(MLApplication mLApplication, MLLocalTextSetting mLLocalTextSetting) {
        if (mLApplication == null || mLApplication.getUniqueKey() == null) {
            throw new NullPointerException();
        }
        LocalTextAnalyzer localTextAnalyzer;
        LocalTextAnalyzer cachedAnalyzer = analyzerMap.get(mLApplication.getUniqueKey());
        if (cachedAnalyzer == null) {
            localTextAnalyzer = new LocalTextAnalyzer(mLApplication, mLLocalTextSetting);
            analyzerMap.put(mLApplication.getUniqueKey(), localTextAnalyzer);
        } else {
            localTextAnalyzer = cachedAnalyzer;
        }
        // The default is built here as well, because a cached instance keeps whatever setting it
        // last received.
        if (mLLocalTextSetting == null) {
            mLLocalTextSetting = new MLLocalTextSetting.Factory().create();
        }
        localTextAnalyzer.setSetting(mLLocalTextSetting);
        localTextAnalyzer.prepare(mLApplication.getAppContext());
        RecognizeOptions recognizeOptions = new RecognizeOptions(mLLocalTextSetting.getLanguage(), mLLocalTextSetting.getOCRMode(), mLApplication.toBundle());
        try {
            TextAnalyzer.getInstance().initial(mLApplication.getAppContext(), recognizeOptions);
        } catch (Exception e) {
            HmsLogger.error(TAG, "Initial failed.");
        }
        return localTextAnalyzer;
    }

    private void prepare(Context context) {
        TextAnalyzer.getInstance().prepare(context);
    }

    private void setSetting(MLLocalTextSetting mLLocalTextSetting) {
        this.setting = mLLocalTextSetting;
    }

    public boolean isAvailable() {
        return TextAnalyzer.getInstance().isAvailable(this.hmsMLApp.getAppContext());
    }

    public Task<MLText> processImage(final MLFrame mLFrame) {
        return Tasks.callInBackground(new Callable<MLText>() {
            @Override
            public MLText call() {
                // When the recognizer is unavailable the task still succeeds, with an empty
                // MLText.
                if (!LocalTextAnalyzer.this.isAvailable()) {
                    return new MLText();
                }
                Bundle toBundle = LocalTextAnalyzer.this.hmsMLApp.toBundle();
                RecognizeOptions recognizeOptions = new RecognizeOptions(LocalTextAnalyzer.this.setting.getLanguage(), LocalTextAnalyzer.this.setting.getOCRMode(), LocalTextAnalyzer.this.hmsMLApp.toBundle());
                // The bundle passed directly and the one inside RecognizeOptions come from
                // separate toBundle calls. The frame is converted by TextUtils.convert before
                // recognition.
                TextResult recognizeWithBitmap = TextAnalyzer.getInstance().recognizeWithBitmap(LocalTextAnalyzer.this.hmsMLApp.getAppContext(), toBundle, TextUtils.convert(mLFrame), recognizeOptions);
                // A null result, or one with no documents, also yields an empty MLText. Otherwise
                // the text and the blocks both come from the same TextResult.
                if (recognizeWithBitmap == null || recognizeWithBitmap.getDocuments() == null || recognizeWithBitmap.getDocuments().size() == 0) {
                    return new MLText();
                }
                return new MLText(recognizeWithBitmap.text, TextUtils.textParcelToBlock(recognizeWithBitmap));
            }
        });
    }

    /**
     * Releases through TextAnalyzer.getInstance(), the same accessor the other methods use, while
     * this instance stays in analyzerMap.
     */
    public void release() {
        TextAnalyzer.getInstance().release(this.hmsMLApp.getAppContext());
    }
}
