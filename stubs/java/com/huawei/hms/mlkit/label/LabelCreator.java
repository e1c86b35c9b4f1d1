// Stand-in for the label module of the device's service app (a host program): the creator class
// that LabelInitializer loads. Its labeler names the frame's dominant colours, each with its share
// of the pixels as confidence, largest first (the ML cloud stand-in's rule, MLCloudServer
// .colourShares); labels below the options' threshold are left out, and nothing is found before
// init or after destroy.
package com.huawei.hms.mlkit.label;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.huawei.hms.base.common.ParcelWriter;
import com.huawei.hms.feature.dynamic.IObjectWrapper;

import mlcloud.MLCloudServer;
import vision.label.remote.ImageData;
import vision.label.remote.ImageLabelerDelegate;
import vision.label.remote.LabelOptions;
import vision.label.remote.LabelResult2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LabelCreator extends vision.label.remote.LabelCreator.LabelCreatorStub {
    private final Labeler labeler = new Labeler();

    public LabelCreator() {
        attachInterface(this, "com.huawei.hms.ml.common.label.IRemoteLabelCreator");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public ImageLabelerDelegate getLabelerDelegate() {
        return labeler;
    }

    static class Labeler extends ImageLabelerDelegate.ImageLabelerDelegateStub {
        private volatile boolean initialized;

        Labeler() {
            attachInterface(this, "com.huawei.hms.ml.common.label.IRemoteImageLabelerDelegate");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public int init(IObjectWrapper context, LabelOptions options) {
            initialized = true;
            return 0;
        }

        @Override
        public int destroy() {
            initialized = false;
            return 0;
        }

        @Override
        public List<LabelResult2> detect(Bundle param, ImageData image, LabelOptions options) {
            List<LabelResult2> labels = new ArrayList<>();
            Bitmap bitmap = image.bitmap;
            if (!initialized || bitmap == null) {
                return labels;
            }
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            for (Map.Entry<String, Float> share : MLCloudServer.colourShares(pixels).entrySet()) {
                if (share.getValue() >= options.threshold) {
                    labels.add(label(share.getKey(), share.getValue()));
                }
            }
            return labels;
        }
    }

    /** A label made the way its receiver makes it, from its parcel layout (its fields have no setters). */
    private static LabelResult2 label(String name, float confidence) {
        Parcel parcel = Parcel.obtain();
        try {
            ParcelWriter writer = new ParcelWriter(parcel);
            int header = writer.beginObjectHeader();
            writer.writeString(2, name, false);
            writer.writeString(3, name, false);
            writer.writeFloatObject(4, confidence, false);
            writer.finishObjectHeader(header);
            parcel.setDataPosition(0);
            return LabelResult2.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }
}
