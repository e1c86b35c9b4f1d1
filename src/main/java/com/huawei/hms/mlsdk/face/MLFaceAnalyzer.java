/*
 * Sends frames to the RemoteFaceDetector singleton, either directly through analyseFrame, which
 * keys results by list position, or as a background task through asyncAnalyseFrame. create caches
 * one analyzer per application key and setting in a static map, and it prepares and initializes
 * the detector on every call. The deprecated Factory checks setting values and builds instances
 * outside that cache. destroy, release and stop release the detector under a per-instance lock,
 * and setTrackIdentiy maps an id through an IdMap before asking the detector to focus on it.
 */
package com.huawei.hms.mlsdk.face;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;
import android.util.SparseArray;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;
import face.remote.DetectorOptions;

import com.huawei.hms.mlsdk.common.AppSettingHolder;
import com.huawei.hms.mlsdk.common.MLAnalyzer;
import com.huawei.hms.mlsdk.common.MLApplication;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.face.internal.client.FaceHelper;
import com.huawei.hms.mlsdk.face.internal.client.RemoteFaceDetector;
import com.huawei.hms.mlsdk.mlvision.IdMap;
import com.huawei.hms.mlsdk.mlvision.StringBuilderFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Face Analyzer
 */
public final class MLFaceAnalyzer extends MLAnalyzer<MLFace> {
    private static final String TAG = "MLFaceAnalyzer";

    /**
     * Keyed by an AppSettingHolder built from the app's unique key and the setting, so equal pairs
     * share one analyzer; only the static synchronized create touches it here.
     */
    private static Map<AppSettingHolder<MLFaceAnalyzerSetting>, MLFaceAnalyzer> appSettingAnalyzerMap = new HashMap<>();

    /**
     * Translates ids given to setTrackIdentiy into the detector's local ids.
     */
    private IdMap bidirectionArray = null;

    private MLApplication app;

    private MLFaceAnalyzerSetting setting;

    /**
     * Per-instance lock around the detector release and focus calls made by destroy, release, stop
     * and setTrackIdentiy.
     */
    private Object syncObject = null;

    private MLFaceAnalyzer(MLApplication application, MLFaceAnalyzerSetting analyzerSetting) {
        app = application;
        setting = analyzerSetting;
        bidirectionArray = new IdMap();
        syncObject = new Object();
    }

    /**
     * Used by the deprecated Factory; it gets the application from MLApplication.initialize, and
     * the analyzers it builds are never stored in the cache map.
     */
    private MLFaceAnalyzer(Context context, MLFaceAnalyzerSetting analyzerSetting) {
        bidirectionArray = new IdMap();
        syncObject = new Object();
        app = MLApplication.initialize(context);
        setting = analyzerSetting;
    }

    /**
     * Returns the analyzer cached for the application and setting pair, creating it if needed,
     * and initializes the remote detector with the setting.
     */
    public static synchronized MLFaceAnalyzer create(MLApplication app, MLFaceAnalyzerSetting setting) {
        // Because create is static synchronized, the map lookup and insert happen as one step
        // across threads.
        AppSettingHolder appSettingHolder = AppSettingHolder.create(app.getUniqueKey(), setting);
        MLFaceAnalyzer mlFaceAnalyzer = appSettingAnalyzerMap.get(appSettingHolder);
        if (mlFaceAnalyzer == null) {
            mlFaceAnalyzer = new MLFaceAnalyzer(app, setting);
            appSettingAnalyzerMap.put(appSettingHolder, mlFaceAnalyzer);
        }
        // Preparing and initializing the detector run on every call, including when a cached
        // analyzer is returned, so the detector always uses the setting of the latest create.
        RemoteFaceDetector.getInstance().prepare(app.getAppContext());
        DetectorOptions options = FaceHelper.create(RemoteFaceDetector.getInstance().convertSetting(setting));
        RemoteFaceDetector.getInstance().initialize(app.getAppContext(), options);
        return mlFaceAnalyzer;
    }

    @Override
    public SparseArray<MLFace> analyseFrame(MLFrame frame) {
        long start = SystemClock.elapsedRealtime();
        // The frame is initialized before getFrame(false, true) is requested, the same order
        // asyncAnalyseFrame follows.
        frame.initialize();
        MLFrame mlframe = frame.getFrame(false, true);

        List<MLFace> faces = RemoteFaceDetector.getInstance().detectFromRemote(mlframe, this.setting, this.app);
        SparseArray sparseFaces = new SparseArray();
        // Keys are list positions, not tracking ids; for example, three faces are stored at keys
        // 0, 1 and 2.
        for (int i = 0; i < faces.size(); i++) {
            sparseFaces.put(i, faces.get(i));
        }
        long end = SystemClock.elapsedRealtime();
        // Logs elapsed milliseconds measured with elapsedRealtime, covering frame preparation,
        // detection and filling the array.
        Log.i("FaceAnalyzer", StringBuilderFactory.createBuilder("analyseFrame duration= ").append(end - start).toString());
        return sparseFaces;
    }

    public Task<List<MLFace>> asyncAnalyseFrame(MLFrame mlframe) {
        mlframe.initialize();
        final MLFrame frame = mlframe.getFrame(false, true);
        // Rewinding resets the buffer position to zero so the background detection reads from the
        // start; frames without a byte buffer skip this.
        if (frame.getByteBuffer() != null) {
            frame.getByteBuffer().rewind();
        }
        // Frame preparation happens on the calling thread, and only the availability check and
        // detection run in the background. When the detector is unavailable at run time, the task
        // yields an empty list.
        return Tasks.callInBackground(new Callable<List<MLFace>>() {
            @Override
            public List<MLFace> call() {
                return MLFaceAnalyzer.this.isAvailable() ? RemoteFaceDetector.getInstance().detectFromRemote(frame, MLFaceAnalyzer.this.setting, MLFaceAnalyzer.this.app) : new ArrayList();
            }
        });
    }

    @Override
    public void destroy() {
        super.destroy();
        synchronized (this.syncObject) {
            RemoteFaceDetector.getInstance().release(this.app.getAppContext());
        }
    }

    @Override
    public boolean isAvailable() {
        // Availability is decided by the shared detector for the application context, not by any
        // field of this analyzer.
        return RemoteFaceDetector.getInstance().isAvailable(this.app.getAppContext());
    }

    protected void release() {
        synchronized (this.syncObject) {
            // destroy locks syncObject again; Java monitors are re-entrant for the owning thread,
            // so this nesting does not deadlock.
            destroy();
        }
    }

    public boolean setTrackIdentiy(int identity) {
        // The id is mapped outside the lock; only the detector focus call is serialized.
        int localIdentity = this.bidirectionArray.toLocalId(identity);
        synchronized (this.syncObject) {
            return RemoteFaceDetector.getInstance().setFocus(localIdentity);
        }
    }

    public void stop() {
        synchronized (this.syncObject) {
            // Releases the detector as destroy does, but without calling super.destroy.
            RemoteFaceDetector.getInstance().release(this.app.getAppContext());
        }
    }

    @Deprecated
    public static class Factory {
        private MLFaceAnalyzerSetting.Factory factory = new MLFaceAnalyzerSetting.Factory();
        private final Context mContext;

        public Factory(Context context) {
            this.mContext = context;
        }

        public MLFaceAnalyzer create() {
            MLFaceAnalyzerSetting peeledSetting = this.factory.create();
            RemoteFaceDetector.getInstance().prepare(this.mContext);
            return new MLFaceAnalyzer(this.mContext, peeledSetting);
        }

        public Factory setFeatureType(int featureType) {
            // Only 1 or 2 are accepted; any other value throws IllegalArgumentException before the
            // setting changes.
            if (featureType == 2 || featureType == 1) {
                this.factory.setFeatureType(featureType);
                return this;
            }
            throw new IllegalArgumentException(StringBuilderFactory.createBuilder("Invalid feature type: ").append(featureType).toString());
        }

        public Factory setKeyPointType(int keyPointType) {
            // Each accepted value sets both the key point type and the shape type: 0 gives (0, 3),
            // 1 gives (1, 3) and 2 gives (0, 2); other values throw.
            if (keyPointType == 0 || keyPointType == 1 || keyPointType == 2) {
                if (keyPointType == 0) {
                    this.factory.setKeyPointType(0);
                    this.factory.setShapeType(3);
                } else if (keyPointType == 1) {
                    this.factory.setKeyPointType(1);
                    this.factory.setShapeType(3);
                } else {
                    this.factory.setKeyPointType(0);
                    this.factory.setShapeType(2);
                }
                return this;
            }
            throw new IllegalArgumentException(StringBuilderFactory.createBuilder("Invalid landmark type: ").append(keyPointType).toString());
        }

        public Factory setMaxSizeFaceOnly(boolean maxSizeFaceOnly) {
            this.factory.setMaxSizeFaceOnly(maxSizeFaceOnly);
            return this;
        }

        public Factory setMinFaceProportion(float minFaceProportion) {
            // The range 0.0 to 1.0 is inclusive; NaN fails both comparisons and throws.
            if (minFaceProportion >= 0.0f && minFaceProportion <= 1.0f) {
                this.factory.setMinFaceProportion(minFaceProportion);
                return this;
            }
            throw new IllegalArgumentException("Invalid minimum proportional: " + minFaceProportion);
        }

        public Factory setPerformanceType(int performanceType) {
            // Only 1 or 2 are accepted; other values throw without changing the setting.
            if (performanceType == 1 || performanceType == 2) {
                this.factory.setPerformanceType(performanceType);
                return this;
            }
            throw new IllegalArgumentException(StringBuilderFactory.createBuilder("Invalid performance type: ").append(performanceType).toString());
        }

        public Factory setTracingAllowed(boolean tracingAllowed) {
            this.factory.setTracingAllowed(tracingAllowed);
            return this;
        }
    }
}
