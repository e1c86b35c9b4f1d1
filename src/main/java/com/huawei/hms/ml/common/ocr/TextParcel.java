/*
 * Holds a full OCR result: the overall text, confidence, bounding box, corner points and language,
 * plus the TextBlockParcel list. Reading one through CREATOR rebuilds the whole tree from blocks
 * to lines to elements, each level through the next class's CREATOR. The no-argument constructor
 * leaves every field null or 0. Besides the public text, confidence and language, only blocks is
 * exposed, through getBlocks.
 */
package com.huawei.hms.ml.common.ocr;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.base.common.AbstractSafeParcelable;
import com.huawei.hms.base.common.ParcelReader;
import com.huawei.hms.base.common.ParcelWriter;

import java.util.List;

public class TextParcel
    extends AbstractSafeParcelable {
    public static final Creator<TextParcel> CREATOR = new Creator() {
        @Override
        public TextParcel createFromParcel(Parcel source) {
            return new TextParcel(source);
        }

        @Override
        public TextParcel[] newArray(int size) {
            return new TextParcel[size];
        }
    };

    public String text;
    public float confidence;
    private Rect boundingBox;
    private List<Point> cornerPoints;
    public String language;

    /**
     * blocks uses id 7, after language at id 6, in both the write and the read.
     */
    private List<TextBlockParcel> blocks;

    public TextParcel() {}

    public List<TextBlockParcel> getBlocks() {
        return this.blocks;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelWriter parcelWriter = new ParcelWriter(dest);

        int mask = parcelWriter.beginObjectHeader();
        parcelWriter.writeString(2, this.text, false);
        parcelWriter.writeFloat(3, this.confidence);
        parcelWriter.writeParcelable(4, this.boundingBox, flags, false);
        parcelWriter.writeTypedList(5, this.cornerPoints, false);
        parcelWriter.writeString(6, this.language, false);
        parcelWriter.writeTypedList(7, this.blocks, false);
        parcelWriter.finishObjectHeader(mask);
    }

    /**
     * Each read passes null or 0.0F as its fallback and follows the same id order that
     * writeToParcel uses.
     */
    public TextParcel(Parcel in) {
        ParcelReader parcelReader = new ParcelReader(in);

        this.text = parcelReader.createString(2, null);
        this.confidence = parcelReader.readFloat(3, 0.0F);
        this.boundingBox = parcelReader.readParcelable(4, Rect.CREATOR, null);
        this.cornerPoints = parcelReader.createTypedList(5, Point.CREATOR, null);
        this.language = parcelReader.createString(6, null);
        this.blocks = parcelReader.createTypedList(7, TextBlockParcel.CREATOR, null);
        parcelReader.finish();
    }

}
