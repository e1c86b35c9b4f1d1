/*
 * Carries object detector settings across a Parcel: a mode number, tracking and classification
 * switches, and an extras Bundle. All fields are final and set once, either by the public
 * constructor or by the protected Parcel constructor that CREATOR calls. writeToParcel writes the
 * fields under ids 2 to 5, and the Parcel constructor reads the same ids with 0, false, false and
 * null as fallback values.
 */
package com.huawei.hms.ml.common.object;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.base.common.ParcelReader;
import com.huawei.hms.base.common.ParcelWriter;

public class ObjectDetectorOptionsParcel implements Parcelable {
    public static final Creator<com.huawei.hms.ml.common.object.ObjectDetectorOptionsParcel> CREATOR = new Creator() {
        @Override
        public com.huawei.hms.ml.common.object.ObjectDetectorOptionsParcel createFromParcel(Parcel source) {
            return new com.huawei.hms.ml.common.object.ObjectDetectorOptionsParcel(source);
        }

        @Override
        public com.huawei.hms.ml.common.object.ObjectDetectorOptionsParcel[] newArray(int size) {
            return new com.huawei.hms.ml.common.object.ObjectDetectorOptionsParcel[size];
        }
    };
    /**
     * Values of mode are not interpreted in this class; the int is passed through as given.
     */
    public final int mode;
    public final boolean trackingEnabled;
    public final boolean classificationEnabled;


    /**
     * The constructor stores the caller's Bundle reference without copying it, so later changes
     * the caller makes to that Bundle show through this object.
     */
    public final Bundle extras;

    public ObjectDetectorOptionsParcel(int mode, boolean trackingEnabled, boolean classificationEnabled, Bundle extras) {
        this.mode=mode;
        this.trackingEnabled=trackingEnabled;
        this.classificationEnabled=classificationEnabled;
        this.extras=extras;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelWriter parcelWriter = new ParcelWriter(dest);
        int mask = parcelWriter.beginObjectHeader();
        parcelWriter.writeInt(2, this.mode);
        parcelWriter.writeBoolean(3, this.trackingEnabled);
        parcelWriter.writeBoolean(4, this.classificationEnabled);
        parcelWriter.writeBundle(5, this.extras, true);
        parcelWriter.finishObjectHeader(mask);
    }

    protected ObjectDetectorOptionsParcel(Parcel in) {
        ParcelReader parcelReader = new ParcelReader(in);
        this.mode = parcelReader.readInt(2, 0);
        this.trackingEnabled = parcelReader.readBoolean(3, false);
        this.classificationEnabled = parcelReader.readBoolean(4, false);
        this.extras = parcelReader.readBundle(5, null);
        parcelReader.finish();
    }
}
