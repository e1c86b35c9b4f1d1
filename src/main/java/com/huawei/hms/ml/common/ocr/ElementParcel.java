/*
 * Holds the smallest unit of an OCR result: its text, confidence, bounding box, corner points and
 * language. It sits at the bottom of the nesting, because LineParcel builds its list of these
 * through CREATOR. The Parcel constructor and writeToParcel use the same ids, 2 to 6, in the same
 * order.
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

public class ElementParcel
    extends AbstractSafeParcelable {
    public static final Creator<ElementParcel> CREATOR = new Creator() {
        @Override
        public ElementParcel createFromParcel(Parcel source) {
            return new ElementParcel(source);
        }

        @Override
        public ElementParcel[] newArray(int size) {
            return new ElementParcel[size];
        }
    };

    public String text;
    public float confidence;
    private Rect boundingBox;
    /**
     * Read as a typed list of Point through Point.CREATOR and written back with writeTypedList
     * under the same id, 5.
     */
    private List<Point> cornerPoints;
    public String language;

    public ElementParcel(Parcel in) {
        ParcelReader parcelReader = new ParcelReader(in);

        this.text = parcelReader.createString(2, null);
        this.confidence = parcelReader.readFloat(3, 0.0F);
        this.boundingBox = parcelReader.readParcelable(4, Rect.CREATOR, null);
        this.cornerPoints = parcelReader.createTypedList(5, Point.CREATOR, null);
        this.language = parcelReader.createString(6, null);
        parcelReader.finish();
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this element.
     */
    public List<Point> getCornerPoints() {
        return this.cornerPoints;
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
        parcelWriter.finishObjectHeader(mask);
    }
}
