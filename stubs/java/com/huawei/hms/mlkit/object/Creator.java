// Stand-in for the object module of the device's service app (a host program): the creator class
// that ObjectInitializer loads. Its decoder finds the regions of pixels unlike the frame's top-left
// corner colour (4-connected) and returns their bounding boxes, largest first (only the largest
// unless the options ask for a full scan), tracked by their rank. Without classification in the
// options the category is 0. With it, a region's category is the hue of its mean colour in sixths
// of the colour circle (1 red, 2 yellow, 3 green, 4 cyan, 5 blue, 6 magenta; a grey counts as red),
// and its confidence is the share of its bounding box that the region fills. Nothing is found
// before init or after destroy.
package com.huawei.hms.mlkit.object;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.huawei.hms.base.common.ParcelWriter;
import com.huawei.hms.feature.dynamic.IObjectWrapper;

import vision.object.remote.DetectedObject;
import vision.object.remote.ObjectCreator;
import vision.object.remote.ObjectDecoderDelegate;
import vision.object.remote.ObjectFrame;
import vision.object.remote.ObjectOptions;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class Creator extends ObjectCreator.ObjectCreatorStub {
    private final Decoder decoder = new Decoder();

    public Creator() {
        attachInterface(this, "com.huawei.hms.ml.common.object.IRemoteObjectCreator");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public ObjectDecoderDelegate getDecoder() {
        return decoder;
    }

    /**
     * For each pixel of the bitmap, whether its colour is far from the top-left corner's (the sum of
     * the RGB differences over 96). The segmentation module's stand-in uses it too.
     */
    public static boolean[] unlikeCorner(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int[] pixels = new int[width * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, bitmap.getHeight());
        boolean[] unlike = new boolean[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int distance = 0;
            for (int shift = 0; shift < 24; shift += 8) {
                distance += Math.abs(((pixels[i] >> shift) & 0xff) - ((pixels[0] >> shift) & 0xff));
            }
            unlike[i] = distance > 96;
        }
        return unlike;
    }

    static class Decoder extends ObjectDecoderDelegate.ObjectDecoderDelegateStub {
        private volatile boolean initialized;

        Decoder() {
            attachInterface(this, "com.huawei.hms.ml.common.object.IRemoteObjectDecoderDelegate");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public int init(IObjectWrapper context, ObjectOptions options) {
            initialized = true;
            return 0;
        }

        @Override
        public int destroy() {
            initialized = false;
            return 0;
        }

        @Override
        public List<DetectedObject> detect(Bundle param, ObjectFrame frame, ObjectOptions options) {
            List<DetectedObject> objects = new ArrayList<>();
            if (!initialized || frame.bitmap == null) {
                return objects;
            }
            List<int[]> boxes = regions(frame.bitmap);
            boxes.sort((a, b) -> Integer.compare(b[4], a[4]));
            for (int i = 0; i < boxes.size() && (i == 0 || options.fullScan); i++) {
                objects.add(object(boxes.get(i), i, options.enableClassify));
            }
            return objects;
        }
    }

    /**
     * Left, top, right, bottom (exclusive), pixel count and the sums of red, green and blue of each
     * region of unlike pixels.
     */
    private static List<int[]> regions(Bitmap bitmap) {
        int width = bitmap.getWidth();
        boolean[] unlike = unlikeCorner(bitmap);
        int[] pixels = new int[unlike.length];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, bitmap.getHeight());
        List<int[]> boxes = new ArrayList<>();
        Deque<Integer> stack = new ArrayDeque<>();
        for (int start = 0; start < unlike.length; start++) {
            if (!unlike[start]) {
                continue;
            }
            int[] box = {width, Integer.MAX_VALUE, 0, 0, 0, 0, 0, 0};
            unlike[start] = false;
            stack.push(start);
            while (!stack.isEmpty()) {
                int at = stack.pop();
                int x = at % width;
                int y = at / width;
                box[0] = Math.min(box[0], x);
                box[1] = Math.min(box[1], y);
                box[2] = Math.max(box[2], x + 1);
                box[3] = Math.max(box[3], y + 1);
                box[4]++;
                box[5] += Color.red(pixels[at]);
                box[6] += Color.green(pixels[at]);
                box[7] += Color.blue(pixels[at]);
                int[] next = {x > 0 ? at - 1 : -1, x < width - 1 ? at + 1 : -1, at - width, at + width};
                for (int n : next) {
                    if (n >= 0 && n < unlike.length && unlike[n]) {
                        unlike[n] = false;
                        stack.push(n);
                    }
                }
            }
            boxes.add(box);
        }
        return boxes;
    }

    /** An object made the way its receiver makes it, from its parcel layout (its fields are final). */
    private static DetectedObject object(int[] box, int trackingId, boolean classify) {
        float[] hsv = new float[3];
        Color.RGBToHSV(box[5] / box[4], box[6] / box[4], box[7] / box[4], hsv);
        Parcel parcel = Parcel.obtain();
        try {
            ParcelWriter writer = new ParcelWriter(parcel);
            int header = writer.beginObjectHeader();
            writer.writeParcelable(2, new Rect(box[0], box[1], box[2], box[3]), 0, false);
            writer.writeIntegerObject(3, trackingId, false);
            if (classify) {
                writer.writeFloatObject(4, box[4] / (float) ((box[2] - box[0]) * (box[3] - box[1])), false);
            }
            writer.writeInt(5, classify ? 1 + (int) ((hsv[0] + 30) / 60) % 6 : 0);
            writer.finishObjectHeader(header);
            parcel.setDataPosition(0);
            return DetectedObject.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }
}
