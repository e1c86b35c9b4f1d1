// Stand-in for the image segmentation module of the device's service app (a host program): the
// creator class that SegmentationInitializer loads. Its segmenter takes the pixels unlike the
// frame's top-left corner colour as the foreground (the object module stand-in's rule): the mask
// is 1 there and 0 elsewhere, the foreground is the frame with the rest made transparent, the
// grayscale that foreground in grey levels; the params' scene picks which of the three come back,
// the original always does. Nothing is found before initialize or after destroy.
package com.huawei.hms.mlkit.imgseg;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;

import com.huawei.hms.feature.dynamic.IObjectWrapper;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;

import lib.platform.ml.base.core.segmentation.AnalyzerParams;
import lib.platform.ml.base.core.segmentation.DetectResult;
import lib.platform.ml.base.core.segmentation.FrameData;
import lib.platform.ml.base.core.segmentation.RemoteDecoder;
import sdk.core.ml.vision.remote.imgseg.RemoteSegmentationCreator;

public class Creator extends RemoteSegmentationCreator.Stub {
    private final Segmenter segmenter = new Segmenter();

    public Creator() {
        attachInterface(this, "sdk.core.ml.vision.remote.imgseg.RemoteSegmentationCreator");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public RemoteDecoder getSegmenterDelegate() {
        return segmenter;
    }

    static class Segmenter extends RemoteDecoder.Stub {
        private volatile boolean initialized;

        Segmenter() {
            attachInterface(this, "lib.platform.ml.base.core.segmentation.RemoteDecoder");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public int initialize(IObjectWrapper context, AnalyzerParams params) {
            initialized = true;
            return 0;
        }

        @Override
        public int destroy() {
            initialized = false;
            return 0;
        }

        @Override
        public DetectResult detect(Bundle bundle, FrameData frame, AnalyzerParams params) {
            DetectResult result = new DetectResult();
            Bitmap bitmap = frame.bitmap;
            if (!initialized || bitmap == null) {
                return result;
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            boolean[] unlike = com.huawei.hms.mlkit.object.Creator.unlikeCorner(bitmap);
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            byte[] mask = new byte[pixels.length];
            int[] foreground = new int[pixels.length];
            int[] gray = new int[pixels.length];
            for (int i = 0; i < pixels.length; i++) {
                if (unlike[i]) {
                    int c = pixels[i];
                    int level = Math.round(0.299f * Color.red(c) + 0.587f * Color.green(c) + 0.114f * Color.blue(c));
                    mask[i] = 1;
                    foreground[i] = c;
                    gray[i] = Color.argb(Color.alpha(c), level, level, level);
                }
            }
            int scene = params.scene;
            result.original = bitmap;
            if (scene == MLImageSegmentationSetting.ALL || scene == MLImageSegmentationSetting.MASK_ONLY) {
                result.data = mask;
            }
            if (scene == MLImageSegmentationSetting.ALL || scene == MLImageSegmentationSetting.FOREGROUND_ONLY) {
                result.foreground = Bitmap.createBitmap(foreground, width, height, Bitmap.Config.ARGB_8888);
            }
            if (scene == MLImageSegmentationSetting.ALL || scene == MLImageSegmentationSetting.GRAYSCALE_ONLY) {
                result.background = Bitmap.createBitmap(gray, width, height, Bitmap.Config.ARGB_8888);
            }
            return result;
        }
    }
}
