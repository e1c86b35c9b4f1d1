/*
 * Classifies images into labelled results by sending each frame to either an on-device or a cloud
 * labeler, depending on which create overload built the analyzer. The two static create methods
 * cache one analyzer per application key and setting pair, so repeated calls with an equal pair
 * return the same object. The local overload also prepares and initializes the shared on-device
 * labeler singleton on every call, even when it returns a cached analyzer. analyseFrame and
 * asyncAnalyseFrame both initialize the frame, then take the cloud path when a cloud labeler is
 * present and the on-device path otherwise; stop closes whichever labeler the analyzer holds.
 */
package com.huawei.hms.mlsdk.classification;

import android.graphics.Bitmap;
import android.util.SparseArray;

import com.huawei.hmf.tasks.Task;
import vision.label.remote.LabelOptions;

import com.huawei.hms.common.Preconditions;
import com.huawei.hms.mlsdk.classification.internal.client.NativeCloudImageLabeler;
import com.huawei.hms.mlsdk.classification.internal.client.NativeOnDeviceImageLabeler;
import com.huawei.hms.mlsdk.classification.internal.client.RemoteOnDeviceImageLabeler;
import com.huawei.hms.mlsdk.common.AppSettingHolder;
import com.huawei.hms.mlsdk.common.MLAnalyzer;
import com.huawei.hms.mlsdk.common.MLApplication;
import com.huawei.hms.mlsdk.common.MLFrame;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An analyzer used to classify an image with scene-based object labels.
 *
 */
public class MLImageClassificationAnalyzer extends MLAnalyzer<MLImageClassification> {
    /**
     * on-device type.
     */
    public static final int TYPE_LOCAL = 0;

    /**
     * cloud type.
     */
    public static final int TYPE_REMOTE = 1;
    /**
     * Fixed at construction: TYPE_REMOTE when a cloud labeler was given, otherwise TYPE_LOCAL.
     */
    private final @ImageClassificationType
    int type;

    /**
     * For analyzers built by the create methods, exactly one of these two labelers is non-null and
     * the other is passed as null.
     */
    private final NativeOnDeviceImageLabeler onDeviceImageLabeler;
    private final NativeCloudImageLabeler cloudImageLabeler;

    /**
     * Marker for the int type values; it has no members, and CLASS retention keeps it out of
     * runtime reflection.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface ImageClassificationType {
    }

    /**
     * Rejects only the case where both labelers are null; if both were given, the cloud labeler
     * would decide both the type and the analysis path.
     */
    private MLImageClassificationAnalyzer(NativeOnDeviceImageLabeler onDeviceImageLabeler, NativeCloudImageLabeler cloudImageLabeler) {
        Preconditions.checkArgument(
                onDeviceImageLabeler != null || cloudImageLabeler != null,
                "One of on-device, cloud or on-device AutoML image labeler should be set.");

        this.onDeviceImageLabeler = onDeviceImageLabeler;
        this.cloudImageLabeler = cloudImageLabeler;
        if (cloudImageLabeler != null) {
            this.type = TYPE_REMOTE;
        } else {
            this.type = TYPE_LOCAL;
        }
    }

    /**
     * Cache keyed by an AppSettingHolder built from the app's unique key and the setting, so reuse
     * depends on that holder's equality; no code in this class removes entries, so stop does not
     * evict an analyzer.
     */
    private static Map<AppSettingHolder<MLLocalClassificationAnalyzerSetting>, MLImageClassificationAnalyzer> localClassificationMap =
            new HashMap<>();

    private static Map<AppSettingHolder<MLRemoteClassificationAnalyzerSetting>, MLImageClassificationAnalyzer> remoteClassificationMap =
            new HashMap<>();

    /**
     * Create classification analyzer for local.
     *
     * @param app application context
     * @param setting classification analyzer setting
     * @return MLImageClassificationAnalyzer
     */
    public static synchronized MLImageClassificationAnalyzer create(MLApplication app,
                                                                    MLLocalClassificationAnalyzerSetting setting) {
        AppSettingHolder<MLLocalClassificationAnalyzerSetting> appSettingHolder =
                AppSettingHolder.create(app.getUniqueKey(), setting);
        MLImageClassificationAnalyzer imageClassificationAnalyzer = localClassificationMap.get(appSettingHolder);
        // On a cache miss a new on-device labeler is built from the setting's threshold and the
        // app bundle and then stored; on a hit the cached analyzer is reused as it is.
        if (imageClassificationAnalyzer == null) {
            NativeOnDeviceImageLabeler onDeviceImageLabeler = new NativeOnDeviceImageLabeler(app.getAppContext(),
                    setting, app.toBundle());
            imageClassificationAnalyzer = new MLImageClassificationAnalyzer(onDeviceImageLabeler, null);
            localClassificationMap.put(appSettingHolder, imageClassificationAnalyzer);
        }

        // Runs on every call, hit or miss: it prepares the shared singleton's dynamic module and
        // initializes it with options built from this setting's threshold, so the latest create
        // call sets the options of the most recent init.
        RemoteOnDeviceImageLabeler remoteOnDeviceImageLabeler = RemoteOnDeviceImageLabeler.getInstance();
        remoteOnDeviceImageLabeler.prepare(app.getAppContext());
        LabelOptions labelOptions = new LabelOptions(setting.getMinAcceptablePossibility(), app.toBundle());
        remoteOnDeviceImageLabeler.initialize(app.getAppContext(), labelOptions);

        return imageClassificationAnalyzer;
    }

    /**
     * Create classification analyzer for cloud.
     *
     * @param app application context
     * @param setting classification analyzer setting
     * @return MLImageClassificationAnalyzer
     */
    public static synchronized MLImageClassificationAnalyzer create(
            MLApplication app, MLRemoteClassificationAnalyzerSetting setting) {

        AppSettingHolder<MLRemoteClassificationAnalyzerSetting> appSettingHolder =
                AppSettingHolder.create(app.getUniqueKey(), setting);
        MLImageClassificationAnalyzer imageClassificationAnalyzer = remoteClassificationMap.get(appSettingHolder);
        // Cloud analyzers are cached the same way but need no module preparation, because the
        // cloud labeler only stores the app and the setting.
        if (imageClassificationAnalyzer == null) {
            NativeCloudImageLabeler imageLabeler = new NativeCloudImageLabeler(app, setting);
            imageClassificationAnalyzer = new MLImageClassificationAnalyzer(null, imageLabeler);
            remoteClassificationMap.put(appSettingHolder, imageClassificationAnalyzer);
        }
        return imageClassificationAnalyzer;
    }

    @Override
    public SparseArray<MLImageClassification> analyseFrame(MLFrame frame) {
        // A null frame is rejected before any labeler is touched.
        if (frame == null) {
            throw new IllegalArgumentException("Missing frame.");
        }
        frame.initialize();
        // Only the on-device path uses the converted frame; the cloud path reads a Bitmap from the
        // original frame instead.
        MLFrame nativeFrame = frame.getFrame(false, true);

        // The cloud labeler is checked first, matching how type is set in the constructor. Cloud
        // failures are logged inside that labeler and come back as an empty array, and both paths
        // key their results 0 to n-1 in result order.
        if (cloudImageLabeler != null) {
            Bitmap bitmap = frame.readBitmap();
            return cloudImageLabeler.analyseFrame(bitmap);
        } else if (onDeviceImageLabeler != null) {
            return onDeviceImageLabeler.analyseFrame(nativeFrame);
        } else {
            throw new IllegalArgumentException("Missing analyzer");
        }
    }

    public Task<List<MLImageClassification>>
    asyncAnalyseFrame(MLFrame frame) {
        if (frame == null) {
            throw new IllegalArgumentException("Missing frame.");
        }
        frame.initialize();
        MLFrame nativeFrame = frame.getFrame(false, true);

        // Same routing as analyseFrame, except that a cloud failure surfaces as a failed Task
        // rather than an empty result.
        if (cloudImageLabeler != null) {
            Bitmap bitmap = frame.readBitmap();
            return cloudImageLabeler.asyncAnalyseFrame(bitmap);
        } else if (onDeviceImageLabeler != null) {
            return onDeviceImageLabeler.asyncAnalyseFrame(nativeFrame);
        } else {
            throw new IllegalArgumentException("Missing analyzer");
        }
    }

    /**
     * Obtains the type of this image classification analyzer.
     *
     * @return image classification analyzer type
     */
    @ImageClassificationType
    public int getAnalyzerType() {
        return this.type;
    }

    /**
     * Closing the cloud labeler does nothing, while closing the on-device labeler releases the
     * singleton shared by every local analyzer; the analyzer stays in its cache after stop.
     */
    public void stop() {
        if (onDeviceImageLabeler != null) {
            onDeviceImageLabeler.close();
        }

        if (cloudImageLabeler != null) {
            cloudImageLabeler.close();
        }
    }
}
