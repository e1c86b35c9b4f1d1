/*
 * Runs 3D face detection on frames through a shared remote detector singleton, either
 * synchronously into a SparseArray or as a background task that returns a list. Instances come
 * from create, which caches one analyzer per application key and setting in a static map, or from
 * the deprecated Factory, which builds a new one each time. create prepares and initializes the
 * detector on every call. destroy, release and stop each free the detector while holding a
 * per-instance lock.
 */
package com.huawei.hms.mlsdk.face.face3d;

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

public final class ML3DFaceAnalyzer extends MLAnalyzer<ML3DFace> {
    private static final String TAG = "ML3DFaceAnalyzer";

    /**
     * Cache of analyzers keyed by application key plus setting. It is read and written only inside
     * the synchronized create, and nothing in this class removes entries.
     */
    private static Map<AppSettingHolder<ML3DFaceAnalyzerSetting>, ML3DFaceAnalyzer> appSettingAnalyzerMap = new HashMap<>();

    private MLApplication app;

    private IdMap bidirectionArray = null;

    private ML3DFaceAnalyzerSetting setting;

    /**
     * Lock taken around each release of the remote detector; the detection calls do not take it.
     */
    private Object syncObject = null;

    private String mBaseObj;

    private ML3DFaceAnalyzer(Context context, ML3DFaceAnalyzerSetting setting) {
        bidirectionArray = new IdMap();
        syncObject = new Object();

        this.app = MLApplication.initialize(context);
        this.setting = setting;

        // Both constructors end by clearing mBaseObj, which every detection call passes on to the
        // remote detector.
        initializeObject(context);
    }

    private ML3DFaceAnalyzer(MLApplication app, ML3DFaceAnalyzerSetting setting) {
        this.app = app;
        this.setting = setting;

        bidirectionArray = new IdMap();
        syncObject = new Object();

        initializeObject(app.getAppContext());
    }

    public static synchronized ML3DFaceAnalyzer create(MLApplication app, ML3DFaceAnalyzerSetting setting) {
        AppSettingHolder<ML3DFaceAnalyzerSetting> holder = AppSettingHolder.create(app.getUniqueKey(), setting);
        ML3DFaceAnalyzer analyzer = appSettingAnalyzerMap.get(holder);

        // On a cache miss a new analyzer is built and stored; on a hit the stored one is returned.
        if (analyzer == null) {
            analyzer = new ML3DFaceAnalyzer(app, setting);
            appSettingAnalyzerMap.put(holder, analyzer);
        }
        // Preparation and initialization run on every call, hit or miss, so the detector is set up
        // with this setting's options each time.
        RemoteFaceDetector.getInstance().prepare(app.getAppContext());
        DetectorOptions options = FaceHelper.create(setting);
        RemoteFaceDetector.getInstance().initialize(app.getAppContext(), options);
        return analyzer;
    }

    private void initializeObject(Context context) {
        mBaseObj = null;
    }

    @Override
    public SparseArray<ML3DFace> analyseFrame(MLFrame frame) {
        long startTime = SystemClock.elapsedRealtime();
        frame.initialize();
        final MLFrame mlframe = frame.getFrame(false, true);
        // Unlike asyncAnalyseFrame, this path neither rewinds the buffer nor checks isAvailable
        // before detecting.
        final List<ML3DFace> faceList = RemoteFaceDetector.getInstance().detect3DFromRemote(mlframe, setting, app, mBaseObj);
        SparseArray<ML3DFace> faces = new SparseArray<>();
        // Keys are list positions, not tracking ids, so three detected faces land under keys 0, 1
        // and 2.
        for (int i = 0; i < faceList.size(); i++) {
            faces.put(i, faceList.get(i));
        }
        long endTime = SystemClock.elapsedRealtime();
        long duration = endTime - startTime;
        // The elapsed time is logged under the tag FaceAnalyzer rather than TAG.
        Log.i("FaceAnalyzer", StringBuilderFactory.createBuilder("analyseFrame duration= ").append(duration).toString());
        return faces;
    }

    public Task<List<ML3DFace>> asyncAnalyseFrame(final MLFrame frame) {
        frame.initialize();
        final MLFrame mlframe = frame.getFrame(false, true);
        // Frame preparation and the buffer rewind happen on the calling thread before the task is
        // queued, so the background read starts at position 0.
        if (mlframe.getByteBuffer() != null) {
            mlframe.getByteBuffer().rewind();
        }

        return Tasks.callInBackground(new Callable<List<ML3DFace>>() {
            @Override
            public List<ML3DFace> call() {
                List<ML3DFace> faceList = new ArrayList<>();
                // When the detector is unavailable, the task completes with an empty list instead
                // of failing.
                if (isAvailable()) {
                    faceList = RemoteFaceDetector.getInstance().detect3DFromRemote(mlframe, setting, app, mBaseObj);
                }
                return faceList;
            }
        });
    }

    @Override
    public void destroy() {
        // The base class tear-down runs first, and the detector is released under the lock
        // afterwards.
        super.destroy();
        synchronized (syncObject) {
            RemoteFaceDetector.getInstance().release(app.getAppContext());
        }
    }

    @Override
    public boolean isAvailable() {
        return RemoteFaceDetector.getInstance().isAvailable(app.getAppContext());
    }

    protected void release() {
        // destroy takes the same lock again; Java monitors are reentrant, so this does not block.
        synchronized (syncObject) {
            destroy();
        }
    }

    /**
     * Releases only the remote detector and skips the base class tear-down that destroy performs.
     */
    public void stop() {
        synchronized (syncObject) {
            RemoteFaceDetector.getInstance().release(app.getAppContext());
        }
    }

    /**
     * Factory for creating a 3D face analyzer.
     */
    @Deprecated
    public static class Factory {
        private final Context mContext;
        private ML3DFaceAnalyzerSetting.Factory factory;

        public Factory(Context context) {
            factory = new ML3DFaceAnalyzerSetting.Factory();
            this.mContext = context;
        }

        /**
         * Unlike the static create, this builds a new analyzer that is never cached, and it only
         * prepares the detector without initializing it with options.
         */
        public ML3DFaceAnalyzer create() {
            ML3DFaceAnalyzerSetting analyzerSetting = factory.create();
            RemoteFaceDetector.getInstance().prepare(mContext);
            return new ML3DFaceAnalyzer(mContext, analyzerSetting);
        }

        public Factory setPerformanceType(int type) {
            // Only TYPE_PRECISION (2) and TYPE_SPEED (1) pass, so a value such as 3 throws,
            // whereas the setting Factory stores any int.
            if (type != ML3DFaceAnalyzerSetting.TYPE_PRECISION && type != ML3DFaceAnalyzerSetting.TYPE_SPEED) {
                throw new IllegalArgumentException(StringBuilderFactory.createBuilder("Invalid performance type: ").append(type).toString());
            }

            factory.setPerformanceType(type);
            return this;
        }

        public Factory setTracingAllowed(boolean isAllowed) {
            factory.setTracingAllowed(isAllowed);
            return this;
        }
    }
}
