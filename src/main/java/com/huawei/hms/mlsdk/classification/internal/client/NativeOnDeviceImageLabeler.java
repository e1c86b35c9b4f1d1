/*
 * Adapts MLFrame images to the shared on-device labeling singleton and converts its results into
 * MLImageClassification objects. Each call turns the frame into an ImageData, passes it to
 * RemoteOnDeviceImageLabeler.detectWithBitmap together with the options built at construction, and
 * maps each entity id and confidence into a result. The synchronous method keys results by
 * position, and the asynchronous one runs the same work in the background.
 */
package com.huawei.hms.mlsdk.classification.internal.client;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;
import vision.label.remote.LabelResult2;
import vision.label.remote.ImageData;
import vision.label.remote.LabelOptions;

import com.huawei.hms.mlsdk.classification.MLImageClassification;
import com.huawei.hms.mlsdk.classification.MLLocalClassificationAnalyzerSetting;
import com.huawei.hms.mlsdk.common.MLApplication;
import com.huawei.hms.mlsdk.common.MLFrame;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class NativeOnDeviceImageLabeler {
    private final Context mContext;

    /**
     * Built once from the setting's minimum possibility and the SDK bundle and sent with every
     * detect call; this class does no threshold filtering itself, so the threshold reaches the
     * delegate only through these options.
     */
    private LabelOptions optionsParcel;

    public NativeOnDeviceImageLabeler(Context context, MLLocalClassificationAnalyzerSetting
                                      setting, Bundle mSdkParams) {
        this.mContext = context;
        optionsParcel = new LabelOptions(setting.getMinAcceptablePossibility(), mSdkParams);
    }

    /**
     * Copies size, format and quadrant from the frame's property. Raw bytes are set only when the
     * frame has a byte buffer, while the bitmap is read in every case.
     */
    private static ImageData convert(MLFrame image) {
        ImageData imageParcel = new ImageData();
        MLFrame.Property property = image.acquireProperty();
        imageParcel.width = property.getWidth();
        imageParcel.height = property.getHeight();
        imageParcel.format = property.getFormatType();
        imageParcel.quadrant = property.getQuadrant();

        ByteBuffer byteBuffer = image.getByteBuffer();
        if (byteBuffer != null) {
            imageParcel.data = byteBuffer.array();
        }
        imageParcel.bitmap = image.readBitmap();
        return imageParcel;
    }

    private List<MLImageClassification> getClassifications(MLFrame image) {
        Bundle params = MLApplication.getInstance().toBundle();
        List<LabelResult2> labelResults = RemoteOnDeviceImageLabeler.getInstance()
                .detectWithBitmap(mContext, params, convert(image), optionsParcel);

        // A null result list from the singleton becomes an empty list, so both branches return a
        // non-null list.
        if (labelResults == null) {
            return new ArrayList<>();
        } else {
            ArrayList<MLImageClassification> classifications = new ArrayList<>();
            for (int i = 0; i < labelResults.size(); i++) {
                LabelResult2 labelResult = labelResults.get(i);
                // The label text comes from entityId, and the third argument is always an empty
                // string.
                classifications.add(new MLImageClassification(labelResult.entityId, labelResult.confidence,
                        ""));
            }
            return classifications;
        }
    }

    /**
     * Obtains a possible image classification result.
     */
    public SparseArray<MLImageClassification> analyseFrame(MLFrame image) {
        SparseArray<MLImageClassification> classifications = new SparseArray<>();

        List<MLImageClassification> responseList = getClassifications(image);

        for (int i = 0; i < responseList.size(); i++) {
            classifications.put(i, responseList.get(i));
        }
        return classifications;
    }

    /**
     * asynchronous processing
     */
    public Task<List<MLImageClassification>> asyncAnalyseFrame(final MLFrame image) {
        return Tasks.callInBackground(new Callable<List<MLImageClassification>>() {
            @Override
            public List<MLImageClassification> call() {
                return getClassifications(image);
            }
        });
    }

    /**
     * Releases the shared singleton, not just this instance's state: it destroys the delegate if
     * it was initialized and clears the flag, so the next detect by any labeler must initialize
     * again.
     */
    public void close() {
        RemoteOnDeviceImageLabeler
                .getInstance()
                .release(mContext);
    }
}
