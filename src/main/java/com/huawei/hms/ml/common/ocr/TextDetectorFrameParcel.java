/*
 * Carries one image frame for text detection across a Parcel, as raw bytes with width, height, row
 * stride and format, or as a Bitmap. Callers create it with the public no-argument constructor and
 * set the public fields directly, and CREATOR rebuilds it through the protected Parcel
 * constructor. The ids differ from ObjectDetectorFrameParcel: here width is id 2 and imageData is
 * id 7, so the layouts of the two frame types do not line up.
 */
package com.huawei.hms.ml.common.ocr;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.base.common.ParcelReader;
import com.huawei.hms.base.common.ParcelWriter;

public class TextDetectorFrameParcel implements Parcelable {
    public static final Creator<TextDetectorFrameParcel> CREATOR = new Creator() {
        @Override
        public TextDetectorFrameParcel createFromParcel(Parcel source) {
            return new TextDetectorFrameParcel(source);
        }

        @Override
        public TextDetectorFrameParcel[] newArray(int size) {
            return new TextDetectorFrameParcel[size];
        }
    };

    public int width;
    public int height;
    public Bitmap bitmap;
    public int rowStride;
    public int format;
    public byte[] imageData;

    /**
     * Leaves every field at its Java default, 0 or null, until the caller assigns it.
     */
    public TextDetectorFrameParcel() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelWriter parcelWriter = new ParcelWriter(dest);
        int mask = parcelWriter.beginObjectHeader();
        parcelWriter.writeInt(2, this.width);
        parcelWriter.writeInt(3, this.height);
        parcelWriter.writeParcelable(4, this.bitmap, flags, false);
        parcelWriter.writeInt(5, this.rowStride);
        parcelWriter.writeInt(6, this.format);
        parcelWriter.writeByteArray(7, this.imageData, false);
        parcelWriter.finishObjectHeader(mask);
    }

    protected TextDetectorFrameParcel(Parcel in) {
        ParcelReader parcelReader = new ParcelReader(in);
        this.width = parcelReader.readInt(2, 0);
        this.height = parcelReader.readInt(3, 0);
        this.bitmap = parcelReader.readParcelable(4, Bitmap.CREATOR, null);
        this.rowStride = parcelReader.readInt(5, 0);
        this.format = parcelReader.readInt(6, 0);
        // imageData is read last, with null as its fallback, matching its place as the last write
        // in writeToParcel.
        this.imageData = parcelReader.createByteArray(7, null);
        parcelReader.finish();
    }
}
