/*
 * Holds one block of OCR text with its confidence, bounding box and corner points, plus the
 * LineParcel list that makes up the block. TextParcel reads a list of these blocks, and each block
 * reads its lines through LineParcel.CREATOR. The lines sit at id 6 here, whereas the list slot in
 * TextParcel and LineParcel is id 7, because those classes put a language field at id 6.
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

public class TextBlockParcel
    extends AbstractSafeParcelable {
    public static final Creator<TextBlockParcel> CREATOR = new Creator() {
        @Override
        public TextBlockParcel createFromParcel(Parcel source) {
            return new TextBlockParcel(source);
        }

        @Override
        public TextBlockParcel[] newArray(int size) {
            return new TextBlockParcel[size];
        }
    };

    public String text;
    public float confidence;
    /**
     * boundingBox and cornerPoints are read and written but have no getter here, so getLines is
     * the only accessor besides the public text and confidence.
     */
    private Rect boundingBox;
    private List<Point> cornerPoints;
    private List<LineParcel> lines;

    public TextBlockParcel(Parcel in) {
        ParcelReader parcelReader = new ParcelReader(in);

        this.text = parcelReader.createString(2, null);
        this.confidence = parcelReader.readFloat(3, 0.0F);
        this.boundingBox = parcelReader.readParcelable(4, Rect.CREATOR, null);
        this.cornerPoints = parcelReader.createTypedList(5, Point.CREATOR, null);
        this.lines = parcelReader.createTypedList(6, LineParcel.CREATOR, null);
        parcelReader.finish();
    }

    public List<LineParcel> getLines() {
        return this.lines;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelWriter parcelWriter = new ParcelWriter(dest);

        int mask = parcelWriter.beginObjectHeader();
        parcelWriter.writeString(2, this.text, false);
        parcelWriter.writeFloat(3, this.confidence);
        parcelWriter.writeParcelable(4, this.boundingBox, flags, false);
        parcelWriter.writeTypedList(5, this.cornerPoints, false);
        parcelWriter.writeTypedList(6, this.lines, false);
        parcelWriter.finishObjectHeader(mask);
    }
}
