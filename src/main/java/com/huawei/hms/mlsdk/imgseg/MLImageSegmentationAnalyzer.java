/*
 * Hands out one segmentation analyzer per app-and-setting pair and sends every frame to the shared
 * RemoteImageSegmentationDecoder singleton. create caches analyzers in a static map keyed by the
 * app's unique key plus the setting. It then prepares and initializes the decoder on every call,
 * even when it returns a cached analyzer. analyseFrame and asyncAnalyseFrame both normalize the
 * frame, build AnalyzerParams from the stored setting and bundle, and wrap the decoder's
 * DetectResult in an MLImageSegmentation. stop releases the one decoder that all analyzers share,
 * so stopping one analyzer resets the decoder state the others depend on.
 */
package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.IInterface;
import android.util.SparseArray;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;
import lib.platform.ml.base.core.segmentation.AnalyzerParams;
import lib.platform.ml.base.core.segmentation.DetectResult;

import com.huawei.hms.mlsdk.common.AppSettingHolder;
import com.huawei.hms.mlsdk.common.MLAnalyzer;
import com.huawei.hms.mlsdk.common.MLApplication;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.dynamic.IInitializer;
import com.huawei.hms.mlsdk.imgseg.client.RemoteImageSegmentationDecoder;
import com.huawei.hms.mlsdk.mlvision.SegmentationInitializer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public class MLImageSegmentationAnalyzer extends MLAnalyzer<MLImageSegmentation> {
    private static final String TAG = "MLImageSegmentationAnalyzer";

    /**
     * Keyed by AppSettingHolder, so a lookup finds an existing analyzer only when the holder built
     * from the same unique key and setting compares equal; create is synchronized, and that guards
     * access to the map.
     */
    private static Map<AppSettingHolder<MLImageSegmentationSetting>, MLImageSegmentationAnalyzer> appOptionDetectMap =
            new HashMap<>();

    private MLImageSegmentationSetting options;

    /**
     * Taken from the app once, when the analyzer is built, and reused for every detect call and
     * its params.
     */
    private Bundle bundle;

    private MLApplication app;

    private MLImageSegmentationAnalyzer(MLApplication app, MLImageSegmentationSetting option) {
        this.app = app;
        this.options = option;
        this.bundle = app.toBundle();
    }

    /**
     * Maps DetectResult fields onto the MLImageSegmentation constructor in order: mask bytes,
     * original bitmap, foreground, and the result's background in the gray-foreground slot.
     */
    private static MLImageSegmentation convert(DetectResult result, AnalyzerParams frameParam) {
        byte[] mask = result.data;
        Bitmap requestBitmap = result.original;
        Bitmap foreground = result.foreground;
        Bitmap grayForeground = result.background;
        return new MLImageSegmentation(mask, requestBitmap, foreground, grayForeground);
    }

    /**
     * Static synchronized, so two threads cannot both miss the cache and build two analyzers for
     * the same key.
     */
    public static synchronized MLImageSegmentationAnalyzer create(MLApplication app, MLImageSegmentationSetting option) {
        AppSettingHolder holder = AppSettingHolder.create(app.getUniqueKey(), option);
        MLImageSegmentationAnalyzer analyzer = appOptionDetectMap.get(holder);
        if (analyzer == null) {
            analyzer = new MLImageSegmentationAnalyzer(app, option);
            appOptionDetectMap.put(holder, analyzer);
        }
        // Runs on every create, not only when a new analyzer is built: it sets up the segmentation
        // initializer with the app context and may raise a download prompt before initialization
        // is attempted.
        RemoteImageSegmentationDecoder.getInstance().prepare(app.getAppContext());
        // These params use a fresh app.toBundle() rather than the cached analyzer's bundle.
        AnalyzerParams analyzerParams = new AnalyzerParams(option.getAnalyzerType(), option.isExact(), option.getScene(), app.toBundle(), 1);
        IInitializer dynamicInitializer = SegmentationInitializer.getInstance();
        IInterface dynamicDelegate = dynamicInitializer.getDynamicDelegate();
        // The returned status is ignored; if initialization fails here, detect tries it again on
        // the first frame.
        RemoteImageSegmentationDecoder.getInstance().initial(analyzerParams, dynamicInitializer, dynamicDelegate);
        return analyzer;
    }

    /**
     * Calls this method to obtain a detection result. To use this method, call the create method.
     *
     * @param frame Frame of the to-be-detected image. For details, please refer to{@link MLFrame}.
     * @return sparse array holding the MLImageSegmentation at index 0
     * @see MLImageSegmentation
     * @see MLFrame
     */
    @Override
    public SparseArray<MLImageSegmentation> analyseFrame(MLFrame frame) {
        if (frame == null) {
            throw new IllegalArgumentException("No frame found.");
        }
        frame.initialize();
        // The local reference now points to the frame returned by getFrame(false, true), and that
        // is the frame passed to the decoder.
        frame = frame.getFrame(false, true);
        AnalyzerParams optionsParcel = new AnalyzerParams(options.getAnalyzerType(), options.isExact(), options.getScene(), bundle, 1);
        // On unavailability, failed initialization or a caught exception the decoder returns a new
        // empty DetectResult instead of null, so result can be read below on those paths.
        DetectResult result = RemoteImageSegmentationDecoder.getInstance().detect(app.getAppContext(), bundle, frame, optionsParcel);
        SparseArray<MLImageSegmentation> sparseArray = new SparseArray<MLImageSegmentation>();
        // One result per frame, stored under key 0.
        sparseArray.put(0, new MLImageSegmentation(result.data, result.original, result.foreground, result.background));
        return sparseArray;
    }

    /**
     * Calls this method to asynchronously obtain a detection result. To use this method, call the create method.
     *
     * @param frame Frame of the to-be-detected image. For details, please refer to{@link MLFrame}.
     * @return task that yields the detection result
     * @see MLFrame
     */
    public Task<MLImageSegmentation> asyncAnalyseFrame(MLFrame frame) {
        frame.initialize();
        // Frame normalization and params are built on the calling thread; only the decoder call
        // runs in the background, where it waits on the decoder's synchronized methods like any
        // other caller.
        final MLFrame mlframe = frame.getFrame(false, true);
        AnalyzerParams optionsParcel = new AnalyzerParams(options.getAnalyzerType(), options.isExact(), options.getScene(), bundle, 1);
        return Tasks.callInBackground(new Callable<MLImageSegmentation>() {
            @Override
            public MLImageSegmentation call() {
                DetectResult result = RemoteImageSegmentationDecoder.getInstance().detect(app.getAppContext(), bundle, mlframe, optionsParcel);
                return new MLImageSegmentation(result.data, result.original, result.foreground, result.background);
            }
        });
    }

    /**
     * Calls this method to stop an analyzer and release detection resources.
     */
    public void stop() {
        // Clears the decoder's initialized flag and releases the adapter manager and initializer
        // for every analyzer; a later detect goes through the decoder's lazy initialization again.
        RemoteImageSegmentationDecoder.getInstance().release(app.getAppContext());
    }
}
