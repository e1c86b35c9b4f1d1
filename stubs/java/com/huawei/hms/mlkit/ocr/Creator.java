// Stand-in for the OCR module of the device's service app, creator class
// com.huawei.hms.mlkit.ocr.Creator: a binder that attaches itself and hands out one recognizer.
// The recognizer hands the frame's bitmap to Debian's tesseract command (as the ML cloud stand-in
// server does) and writes what it reads into the ocr.remote.text parcels: one page per line, keyed
// by tesseract's block (page index) and the line's place in it (line index), each word a block,
// with boxes, corners and confidences (0 to 1). It recognizes only between init and destroy.
package com.huawei.hms.mlkit.ocr;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.base.common.ParcelWriter;
import com.huawei.hms.feature.dynamic.IObjectWrapper;

import mlcloud.MLCloudServer;

import ocr.remote.text.ImageFrame;
import ocr.remote.text.RecognizeOptions;
import ocr.remote.text.RemoteTextCreator;
import ocr.remote.text.RemoteTextRecognizerDelegate;
import ocr.remote.text.TextBlock;
import ocr.remote.text.TextDocument;
import ocr.remote.text.TextPage;
import ocr.remote.text.TextResult;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Creator extends RemoteTextCreator.Stub {
    public Creator() {
        attachInterface(this, "com.huawei.hms.ml.common.ocr.IRemoteTextCreator");
    }

    @Override
    public RemoteTextRecognizerDelegate createRecognizer() {
        return new Recognizer();
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    private static final class Recognizer extends RemoteTextRecognizerDelegate.Stub {
        private boolean initialized;

        Recognizer() {
            attachInterface(this, "com.huawei.hms.ml.common.ocr.IRemoteTextRecognizerDelegate");
        }

        @Override
        public synchronized int init(IObjectWrapper wrapper, RecognizeOptions options) {
            initialized = true;
            return 0;
        }

        @Override
        public synchronized int destroy() {
            initialized = false;
            return 0;
        }

        /** Null before init, for a frame without a bitmap, or when tesseract fails. */
        @Override
        public synchronized TextResult recognize(Bundle bundle, ImageFrame frame, RecognizeOptions options) {
            if (!initialized || frame == null || frame.bitmap == null) {
                return null;
            }
            String language = options == null ? null : options.languageCode;
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            frame.bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            Map<String, int[]> lineBoxes = new LinkedHashMap<>();
            Map<String, List<String[]>> lineWords = new LinkedHashMap<>();
            try {
                for (String row : MLCloudServer.tesseract(png.toByteArray()).split("\n")) {
                    String[] cols = row.split("\t", -1);
                    if (cols.length < 12) {
                        continue;
                    }
                    String key = cols[2] + "/" + cols[3] + "/" + cols[4];
                    if (cols[0].equals("4")) {
                        lineBoxes.put(key, box(cols));
                    } else if (cols[0].equals("5") && !cols[11].trim().isEmpty()) {
                        lineWords.computeIfAbsent(key, k -> new ArrayList<>()).add(cols);
                    }
                }
            } catch (IOException e) {
                return null;
            }
            List<TextPage> pages = new ArrayList<>();
            Map<String, Integer> linesInBlock = new LinkedHashMap<>();
            StringBuilder text = new StringBuilder();
            for (Map.Entry<String, List<String[]>> entry : lineWords.entrySet()) {
                List<TextBlock> words = new ArrayList<>();
                StringBuilder lineText = new StringBuilder();
                float sum = 0;
                for (String[] word : entry.getValue()) {
                    float confidence = Math.max(0, Float.parseFloat(word[10])) / 100;
                    words.add(parcel(TextBlock.CREATOR,
                        writer -> text(writer, word[11], confidence, box(word), language)));
                    lineText.append(lineText.length() == 0 ? "" : " ").append(word[11]);
                    sum += confidence;
                }
                String block = entry.getKey().split("/")[0];
                int lineIndex = linesInBlock.merge(block, 1, Integer::sum) - 1;
                float confidence = sum / words.size();
                pages.add(parcel(TextPage.CREATOR, writer -> {
                    text(writer, lineText.toString(), confidence, lineBoxes.get(entry.getKey()), language);
                    writer.writeTypedList(7, words, false);
                    writer.writeInt(8, Integer.parseInt(block));
                    writer.writeInt(9, lineIndex);
                }));
                text.append(text.length() == 0 ? "" : "\n").append(lineText);
            }
            TextDocument document = parcel(TextDocument.CREATOR, writer -> {
                writer.writeString(2, text.toString(), false);
                writer.writeTypedList(6, pages, false);
            });
            return parcel(TextResult.CREATOR, writer -> {
                writer.writeString(2, text.toString(), false);
                writer.writeString(6, language, false);
                writer.writeTypedList(7, Arrays.asList(document), false);
            });
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    /** Fields of one parcel object, by their ids. */
    private interface Fields {
        void write(ParcelWriter writer);
    }

    /** Writes one object's fields into a parcel and reads it back with the type's creator. */
    private static <T> T parcel(Parcelable.Creator<T> creator, Fields fields) {
        Parcel parcel = Parcel.obtain();
        try {
            ParcelWriter writer = new ParcelWriter(parcel);
            int header = writer.beginObjectHeader();
            fields.write(writer);
            writer.finishObjectHeader(header);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /** The fields that words and lines share (ids 2 to 6); the box is left, top, right, bottom. */
    private static void text(ParcelWriter writer, String text, float confidence, int[] box, String language) {
        writer.writeString(2, text, false);
        writer.writeFloat(3, confidence);
        writer.writeParcelable(4, new Rect(box[0], box[1], box[2], box[3]), 0, false);
        writer.writeTypedList(5, Arrays.asList(new Point(box[0], box[1]), new Point(box[2], box[1]),
            new Point(box[2], box[3]), new Point(box[0], box[3])), false);
        writer.writeString(6, language, false);
    }

    /** Left, top, right and bottom of a tesseract TSV row. */
    private static int[] box(String[] cols) {
        int left = Integer.parseInt(cols[6]);
        int top = Integer.parseInt(cols[7]);
        return new int[] {left, top, left + Integer.parseInt(cols[8]), top + Integer.parseInt(cols[9])};
    }
}
