/*
 * Runs text recognition through a remote recognizer delegate that OcrInitializer loads from a
 * dynamic module. One shared instance keeps an initialized flag across calls, and the synchronized
 * methods guard it. prepare sets up the module and asks for a download if needed. initial, or the
 * first recognizeWithBitmap call, initializes the delegate with options, and recognition then
 * forwards bundle, frame and options. release destroys the delegate and frees the module. Failures
 * come back as -1 or null instead of being thrown.
 */
package com.huawei.hms.mlsdk.text.internal.client;

import android.content.Context;
import android.os.Bundle;
import android.os.IInterface;

import ocr.remote.text.ImageFrame;
import ocr.remote.text.RemoteTextRecognizerDelegate;
import ocr.remote.text.RecognizeOptions;
import ocr.remote.text.TextResult;
import lib.platform.ml.base.core.util.HmsLogger;

import com.huawei.hms.feature.dynamic.ObjectWrapper;
import com.huawei.hms.mlsdk.dynamic.IInitializer;
import com.huawei.hms.mlsdk.internal.client.adapter.AvailableAdapterManager;
import com.huawei.hms.mlsdk.mlvision.OcrInitializer;

/**
 * Text analysis client for detecting text.
 */
public class TextAnalyzer {
    private static final String TAG = "TextAnalyzer";

    /**
     * Set only when the delegate's init returns 0, and cleared by release, so the next recognition
     * initializes again.
     */
    private boolean initialed = false;

    /**
     * get Instance.
     * @return TextAnalyzer
     */
    public static TextAnalyzer getInstance() {
        // The holder class is initialized on first access, so the instance is created lazily and
        // once, and JVM class initialization makes that thread-safe.
        return Holder.INSTANCE;
    }

    private void notifyDownloadIfNeeded(Context context) {
        AvailableAdapterManager.getInstance().notifyDownloadIfNeeded(context, OcrInitializer.getInstance());
    }

    /**
     * destroy
     * @return int
     */
    public synchronized int destroy() {
        // Null means no delegate is loaded, and the method then returns -1 without touching the
        // initialized flag.
        IInterface iInterface = OcrInitializer.getInstance().getDynamicDelegate();
        if (iInterface == null) {
            return -1;
        }

        // Stays -1 if the remote call throws; otherwise the delegate's own code is returned.
        int result = -1;
        try {
            result = ((RemoteTextRecognizerDelegate) iInterface).destroy();
        } catch (Exception exception) {
            HmsLogger.error(TAG, "destroy Exception e: " + exception);
        }

        return result;
    }

    /**
     * init
     * @param context Context
     * @param options RecognizeOptions
     *
     * @return int
     */
    public synchronized int initial(Context context, RecognizeOptions options) {
        IInitializer initializer = OcrInitializer.getInstance();
        IInterface iInterface = initializer.getDynamicDelegate();
        if (iInterface == null) {
            return -1;
        }

        int result = -1;
        try {
            // The delegate is initialized with the dynamic module's context, wrapped for the
            // cross-module call, not with the caller's context, which this method does not use.
            Context dynamicContext = initializer.getDynamicContext();
            result = ((RemoteTextRecognizerDelegate) iInterface).init(ObjectWrapper.wrap(dynamicContext), options);

            if (result == 0) {
                initialed = true;
            }
        } catch (Exception exception) {
            HmsLogger.error(TAG, "initial Exception e: " + exception);
        } catch (Throwable throwable) {
            HmsLogger.error(TAG, "initial Throwable e: " + throwable);
        }

        return result;
    }

    /**
     * judges whether TextAnalyzer is available.
     *
     * @param context Context
     *
     * @return boolean
     */
    public boolean isAvailable(Context context) {
        return AvailableAdapterManager.getInstance().isAvailable(context, OcrInitializer.getInstance());
    }

    /**
     * prepare
     * @param context Context
     */
    public synchronized void prepare(Context context) {
        // Only loads the module; the delegate itself is initialized later by initial or by the
        // first recognition.
        OcrInitializer.getInstance().initial(context);
        notifyDownloadIfNeeded(context);
    }

    /**
     * recognize
     * @param context Context
     * @param bundle Bundle
     * @param frame ImageFrame
     * @param options RecognizeOptions
     * @return TextResult, or null on failure
     */
    public synchronized TextResult recognizeWithBitmap(Context context, Bundle bundle, ImageFrame frame,
        RecognizeOptions options) {
        // The first call initializes with its own options, and later calls skip init even if they
        // pass different options.
        if (!initialed) {
            int ret = this.initial(context, options);
            if (ret == 0) {
                initialed = true;
            }
        }

        if (!initialed) {
            return null;
        }

        IInterface iInterface = OcrInitializer.getInstance().getDynamicDelegate();
        if (iInterface == null) {
            return null;
        }

        TextResult result = null;
        try {
            result = ((RemoteTextRecognizerDelegate) iInterface).recognize(bundle, frame, options);
        } catch (Exception exception) {
            HmsLogger.error(TAG, "recognizeWithBitmap Exception e: " + exception);
        }

        return result;
    }

    /**
     * release
     * @param context Context
     */
    public synchronized void release(Context context) {
        // destroy runs before the initializer is released because it reaches the remote recognizer
        // through that initializer's delegate; clearing the flag makes the next recognition
        // initialize again.
        if (initialed) {
            destroy();
            initialed = false;
        }

        AvailableAdapterManager.getInstance().release(context);
        OcrInitializer.getInstance().release();
    }

    private TextAnalyzer() {

    }

    private static final class Holder {
        static final TextAnalyzer INSTANCE = new TextAnalyzer();
    }
}
