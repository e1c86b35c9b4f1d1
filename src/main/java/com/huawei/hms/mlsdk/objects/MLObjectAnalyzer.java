/*
 * Runs object detection on MLFrames and turns the detector's results into MLObjects. create caches
 * one analyzer for each pair of app key and setting, and on every call prepares and initializes
 * the shared RemoteObjectDecoder singleton. analyseFrame and asyncAnalyseFrame build ObjectOptions
 * from the stored setting, call the decoder's detect, and map each item through convert and
 * convertCategoryTo. Every analyzer shares that one decoder, so stop on any analyzer releases it
 * for all of them.
 */
package com.huawei.hms.mlsdk.objects;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.SparseArray;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;
import vision.object.remote.DetectedObject;
import vision.object.remote.ObjectOptions;

import com.huawei.hms.mlsdk.common.AppSettingHolder;
import com.huawei.hms.mlsdk.common.MLAnalyzer;
import com.huawei.hms.mlsdk.common.MLApplication;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.objects.internal.client.RemoteObjectDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public class MLObjectAnalyzer extends MLAnalyzer<MLObject> {
    private static final String TAG = "MLObjectAnalyzer";
    /**
     * HashMap lookup uses AppSettingHolder's equals and hashCode, so an equal key and setting pair
     * returns the cached analyzer. The map is only touched inside the static synchronized create.
     */
    private static Map<AppSettingHolder<MLObjectAnalyzerSetting>, MLObjectAnalyzer> appOptionDetectMap = new HashMap<>();
    private MLApplication app;
    private MLObjectAnalyzerSetting options;

    private MLObjectAnalyzer(MLApplication mLApplication, MLObjectAnalyzerSetting mLObjectAnalyzerSetting) {
        this.app = mLApplication;
        this.options = mLObjectAnalyzerSetting;
    }

    /**
     * Builds one MLObject for each detected item, keeping list order. Example: an item of category
     * 2 with confidence 0.8 becomes category 1 with confidence 0.8, while an item of category 0
     * keeps category 0 and gets a null confidence.
     */
    private static final List<MLObject> convert(List<DetectedObject> detectedObjects, ObjectOptions opt) {
        ArrayList<MLObject> ret = new ArrayList<>();
        for (DetectedObject detecteditem : detectedObjects) {
            // Tracking ids are only kept in detector mode 1; confidence only for classified objects.
            ret.add(new MLObject(detecteditem.bounds, opt.version == 1 ? detecteditem.trackingId : null, detecteditem.category != 0 ? detecteditem.confidence : null, convertCategoryTo(detecteditem.category)));
        }
        return ret;
    }

    /**
     * On a cache hit the existing analyzer is returned, but the decoder is still prepared and
     * initialized with this call's options. So each create call, cached or not, reinitializes the
     * shared decoder.
     */
    public static synchronized MLObjectAnalyzer create(MLApplication mLApplication, MLObjectAnalyzerSetting options) {
        MLObjectAnalyzer analyzer;
        AppSettingHolder<MLObjectAnalyzerSetting> appOption = AppSettingHolder.create(mLApplication.getUniqueKey(), options);
        analyzer = appOptionDetectMap.get(appOption);
        if (analyzer == null) {
            analyzer = new MLObjectAnalyzer(mLApplication, options);
            appOptionDetectMap.put(appOption, analyzer);
        }
        RemoteObjectDecoder.getInstance().prepare(mLApplication.getAppContext());
        // Analyzer type 0 maps to 2 and every other type maps to 1. analyseFrame and
        // asyncAnalyseFrame repeat the same mapping, so all three must change together.
        ObjectOptions opt = new ObjectOptions(options.getAnalyzerType() == 0 ? 2 : 1, options.isMultipleResultsAllowed(), options.isClassificationAllowed(), mLApplication.toBundle());
        RemoteObjectDecoder.getInstance().initial(mLApplication.getAppContext(), opt);
        return analyzer;
    }

    @Override
    public SparseArray<MLObject> analyseFrame(MLFrame mLFrame) {
        // Runs on the calling thread. A null frame throws IllegalArgumentException. When the
        // module is unavailable or the delegate call fails, the decoder returns an empty list, so
        // the result is an empty array, not an error.
        if (mLFrame != null) {
            mLFrame.initialize();
            MLFrame frame = mLFrame.getFrame(false, true);
            ObjectOptions opt = new ObjectOptions(this.options.getAnalyzerType() == 0 ? 2 : 1, this.options.isMultipleResultsAllowed(), this.options.isClassificationAllowed(), this.app.toBundle());
            List<MLObject> result = convert(RemoteObjectDecoder.getInstance().detect(this.app.getAppContext(), this.app.toBundle(), frame, opt), opt);
            SparseArray<MLObject> ret = new SparseArray<>();
            // Keys run from 0 in list order. For example, three results are stored under keys 0, 1
            // and 2.
            int i = 0;
            for (MLObject object : result) {
                ret.put(i, object);
                i++;
            }
            return ret;
        }
        throw new IllegalArgumentException("No frame found.");
    }

    /**
     * The frame and the options are prepared on the calling thread. Only detect and convert run in
     * the background task, so the task ends with an empty list whenever the decoder returns one.
     */
    public Task<List<MLObject>> asyncAnalyseFrame(final MLFrame mLFrame) {
        final MLFrame frame;
        mLFrame.initialize();
        frame = mLFrame.getFrame(false, true);
        final ObjectOptions opt = new ObjectOptions(this.options.getAnalyzerType() == 0 ? 2 : 1, this.options.isMultipleResultsAllowed(), this.options.isClassificationAllowed(), this.app.toBundle());
        return Tasks.callInBackground(new Callable<List<MLObject>>() {
            @Override
            public List<MLObject> call() {
                return MLObjectAnalyzer.convert(RemoteObjectDecoder.getInstance().detect(MLObjectAnalyzer.this.app.getAppContext(), MLObjectAnalyzer.this.app.toBundle(), frame, opt), opt);
            }
        });
    }

    public void stop() {
        // Releases the shared decoder singleton and leaves this analyzer in the static map. A
        // later create call or a later detect initializes the decoder again.
        RemoteObjectDecoder.getInstance().release(this.app.getAppContext());
    }

    // Maps the remote detector's category codes to MLObject categories.
    private static final int convertCategoryTo(int category) {
        // Codes 1 to 6 are rearranged: for example, 1 becomes 3, 2 becomes 1 and 4 becomes 5,
        // while 6 stays 6. Category 0 and any unknown code become 0.
        switch (category) {
            case 1:
                return 3;
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 5;
            case 5:
                return 4;
            case 6:
                return 6;
            default:
                return 0;
        }
    }
}
