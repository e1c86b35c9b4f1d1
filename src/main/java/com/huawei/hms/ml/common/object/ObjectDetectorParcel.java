/*
 * Holds one detected object rebuilt from a Parcel: its bounding box, an optional tracking id, an
 * optional confidence and a category number. Instances come only from the Parcel constructor,
 * which CREATOR calls, and writeToParcel writes the same four fields back under ids 2 to 5.
 */
package com.huawei.hms.ml.common.object;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.base.common.ParcelReader;
import com.huawei.hms.base.common.ParcelWriter;

public class ObjectDetectorParcel implements Parcelable {
    public static final Creator<ObjectDetectorParcel> CREATOR = new Creator() {
        @Override
        public ObjectDetectorParcel createFromParcel(Parcel source) {
            return new ObjectDetectorParcel(source);
        }

        @Override
        public ObjectDetectorParcel[] newArray(int size) {
            return new ObjectDetectorParcel[size];
        }
    };
    public Rect boundingBox;
    /**
     * Boxed Integer and Float let an absent tracking id or confidence stay null; both are read
     * with null as their fallback.
     */
    public final Integer trackingId;
    public final Float confidence;
    public final int category;

    public ObjectDetectorParcel(Parcel in) {
        ParcelReader parcelReader = new ParcelReader(in);

        this.boundingBox = parcelReader.readParcelable(2, Rect.CREATOR, null);
        this.trackingId = parcelReader.readIntegerObject(3, null);
        this.confidence = parcelReader.readFloatObject(4, null);
        // category is a primitive, so it is read with 0 as its fallback, where the boxed fields
        // above use null.
        this.category = parcelReader.readInt(5, 0);
        parcelReader.finish();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelWriter parcelWriter = new ParcelWriter(dest);
        int mask = parcelWriter.beginObjectHeader();
        parcelWriter.writeParcelable(2, this.boundingBox, flags, false);
        parcelWriter.writeIntegerObject(3, this.trackingId, false);
        parcelWriter.writeFloatObject(4, this.confidence, false);
        parcelWriter.writeInt(5, this.category);
        parcelWriter.finishObjectHeader(mask);
    }


    @Override
    public int describeContents() {
        return 0;
    }
}
