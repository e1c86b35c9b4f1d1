/*
 * Carries text detector settings across a Parcel: a language string, a mode number and an extras
 * Bundle. Callers build it either with the three-argument constructor or with the empty one and
 * then set the public fields. CREATOR uses the Parcel constructor, which reads ids 2 to 4 in the
 * order writeToParcel writes them.
 */
package com.huawei.hms.ml.common.ocr;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.base.common.AbstractSafeParcelable;
import com.huawei.hms.base.common.ParcelReader;
import com.huawei.hms.base.common.ParcelWriter;

public class TextDetectorOptionsParcel extends AbstractSafeParcelable {
    public static final Creator<TextDetectorOptionsParcel> CREATOR = new Creator() {
        @Override
        public TextDetectorOptionsParcel createFromParcel(Parcel source) {
            return new TextDetectorOptionsParcel(source);
        }

        @Override
        public TextDetectorOptionsParcel[] newArray(int size) {
            return new TextDetectorOptionsParcel[size];
        }
    };

    public String language;
    public int mode;
    public Bundle extras;

    /**
     * Leaves language and extras null and mode 0.
     */
    public TextDetectorOptionsParcel() {}

    public TextDetectorOptionsParcel(String language, int mode, Bundle extras) {
        this.language = language;
        this.mode = mode;
        // The String and Bundle are stored as the given references, so later changes the caller
        // makes to that Bundle show through this object.
        this.extras = extras;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelWriter parcelWriter = new ParcelWriter(dest);
        int mask = parcelWriter.beginObjectHeader();
        parcelWriter.writeString(2, this.language, false);
        parcelWriter.writeInt(3, this.mode);
        parcelWriter.writeBundle(4, this.extras, true);
        parcelWriter.finishObjectHeader(mask);
    }

    public TextDetectorOptionsParcel(Parcel in) {
        ParcelReader parcelReader = new ParcelReader(in);
        this.language = parcelReader.createString(2, null);
        this.mode = parcelReader.readInt(3, 0);
        this.extras = parcelReader.readBundle(4, null);
        parcelReader.finish();
    }
}
