/*
 * Holds one line of OCR text with its geometry, language, direction, order, vertical flag and
 * skew, plus the ElementParcel items that make up the line. TextBlockParcel reads a list of these
 * through CREATOR, and each line in turn reads its elements through ElementParcel.CREATOR, so one
 * read rebuilds the whole line subtree. Fields go out and come back under ids 2 to 11 in the same
 * order; text, confidence, bounding box, corner points and language use the same ids as in
 * ElementParcel.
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

public class LineParcel
    extends AbstractSafeParcelable {
    public static final Creator<LineParcel> CREATOR = new Creator() {
        @Override
        public LineParcel createFromParcel(Parcel source) {
            return new LineParcel(source);
        }

        @Override
        public LineParcel[] newArray(int size) {
            return new LineParcel[size];
        }
    };

    public String text;
    public float confidence;
    private Rect boundingBox;
    private List<Point> cornerPoints;
    public String language;
    private List<ElementParcel> elements;
    /**
     * direction is private and reachable only through getDirection, while order, vertical and skew
     * are public fields.
     */
    private int direction;
    public int order;
    public boolean vertical;

    public float skew;

    public LineParcel(Parcel in) {
        ParcelReader parcelReader = new ParcelReader(in);

        this.text = parcelReader.createString(2, null);
        this.confidence = parcelReader.readFloat(3, 0.0F);
        this.boundingBox = parcelReader.readParcelable(4, Rect.CREATOR, null);
        this.cornerPoints = parcelReader.createTypedList(5, Point.CREATOR, null);
        this.language = parcelReader.createString(6, null);
        // The nested elements are rebuilt through ElementParcel.CREATOR, in the list order written
        // by writeTypedList under id 7.
        this.elements = parcelReader.createTypedList(7, ElementParcel.CREATOR, null);
        this.direction = parcelReader.readInt(8, 0);
        this.order = parcelReader.readInt(9, 0);
        this.vertical = parcelReader.readBoolean(10, false);
        this.skew = parcelReader.readFloat(11, 0.0F);
        parcelReader.finish();
    }

    public int getDirection() {
        return this.direction;
    }

    public List<Point> getCornerPoints() {
        return this.cornerPoints;
    }

    public List<ElementParcel> getElements() {
        return this.elements;
    }

    public Rect getBoundingBox() {
        return this.boundingBox;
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
        parcelWriter.writeTypedList(7, this.elements, false);
        parcelWriter.writeInt(8, this.direction);
        parcelWriter.writeInt(9, this.order);
        parcelWriter.writeBoolean(10, this.vertical);
        parcelWriter.writeFloat(11, this.skew);
        parcelWriter.finishObjectHeader(mask);
    }
}
