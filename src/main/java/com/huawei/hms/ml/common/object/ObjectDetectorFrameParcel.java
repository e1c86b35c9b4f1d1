/*
 * Carries one image frame for object detection across a Parcel, either as raw bytes with width,
 * height, row stride and format, or as a Bitmap, plus rotation and flags. Callers assemble it
 * through Builder, whose build fills the package-private constructor. writeToParcel writes each
 * field under a numeric id, and CREATOR rebuilds the frame through the protected Parcel
 * constructor, which reads the same ids back in the same order. Those ids pair the two sides, so a
 * field added to one method needs the matching id in the other.
 */
package com.huawei.hms.ml.common.object;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.base.common.ParcelReader;
import com.huawei.hms.base.common.ParcelWriter;

import java.util.Arrays;

public class ObjectDetectorFrameParcel implements Parcelable {
    /**
     * CREATOR is what Parcel uses to rebuild instances: createFromParcel hands the Parcel to the
     * protected constructor below, and newArray only allocates an empty array of the given size.
     */
    public static final Creator<ObjectDetectorFrameParcel> CREATOR = new Creator() {
        @Override
        public ObjectDetectorFrameParcel createFromParcel(Parcel source) {
            return new ObjectDetectorFrameParcel(source);
        }

        @Override
        public ObjectDetectorFrameParcel[] newArray(int size) {
            return new ObjectDetectorFrameParcel[size];
        }
    };
    public byte[] imageData;

    public int width;
    public int height;
    /**
     * Passed through unchanged; nothing in this class checks it against width or against the
     * length of imageData.
     */
    public int rowStride;
    public int format;
    public int rotation;
    public int flags;
    public Bitmap bitmap;

    /**
     * Stores the arguments as given, without copies or checks; tag is not stored, and build passes
     * null for it.
     */
    ObjectDetectorFrameParcel(byte[] imageData, int width, int height, int rowStride, int format, int rotation, int flags, Bitmap bitmap, ConstructorTag tag) {
        this.imageData = imageData;
        this.width = width;
        this.height = height;
        this.rowStride = rowStride;
        this.format = format;
        this.rotation = rotation;
        this.flags = flags;
        this.bitmap = bitmap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelWriter parcelWriter = new ParcelWriter(dest);
        // The value from beginObjectHeader is handed back to finishObjectHeader after the last
        // field, so every field write must stay between these two calls.
        int mask = parcelWriter.beginObjectHeader();
        parcelWriter.writeByteArray(2, this.imageData, false);
        parcelWriter.writeInt(3, this.width);
        parcelWriter.writeInt(4, this.height);
        parcelWriter.writeInt(5, this.rowStride);
        parcelWriter.writeInt(6, this.format);
        parcelWriter.writeInt(7, this.rotation);
        // this.flags is the frame's own field; the bare flags passed on the next line is the
        // method parameter, which shadows that field.
        parcelWriter.writeInt(8, this.flags);
        parcelWriter.writeParcelable(9, this.bitmap, flags, false);
        parcelWriter.finishObjectHeader(mask);
    }

    protected ObjectDetectorFrameParcel(Parcel in) {
        ParcelReader parcelReader = new ParcelReader(in);
        // Each read uses the id its field was written with, and the second argument is the
        // fallback value passed to the reader, here null or 0.
        this.imageData = parcelReader.createByteArray(2, null);
        this.width = parcelReader.readInt(3, 0);
        this.height = parcelReader.readInt(4, 0);
        this.rowStride = parcelReader.readInt(5, 0);
        this.format = parcelReader.readInt(6, 0);
        this.rotation = parcelReader.readInt(7, 0);
        this.flags = parcelReader.readInt(8, 0);
        this.bitmap = parcelReader.readParcelable(9, Bitmap.CREATOR, null);
        // finish comes after the last field read, mirroring finishObjectHeader on the write side.
        parcelReader.finish();
    }

    /**
     * Collects only image data, size, row stride, format and bitmap; rotation and flags cannot be
     * set here, so build always passes 0 for both.
     */
    public static class Builder{
        private byte[] imageData;
        private int width;
        private int height;
        private int rowStride;
        private int format;
        private Bitmap bitmap;

        public Builder setBitmap(Bitmap bitmap){
            this.bitmap=bitmap;
            return this;
        }
        public Builder setHeight(int height){
            this.height=height;
            return this;
        }

        public Builder setRowStride(int rowStride) {
            this.rowStride = rowStride;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        /**
         * Copies the array so later changes to the caller's array do not reach the builder, and a
         * null argument clears any earlier data. build passes this copy on without copying it
         * again, so frames built from one builder share the same array.
         */
        public Builder setImageData(byte[] imageData) {
            if (imageData != null){
                this.imageData=Arrays.copyOf(imageData,imageData.length);
            }else {
                this.imageData=null;
            }

            return this;
        }

        public Builder setFormat(int format) {
            this.format = format;
            return this;
        }

        public ObjectDetectorFrameParcel build(){
            return new ObjectDetectorFrameParcel(this.imageData,this.width,this.height,this.rowStride,this.format, 0,
                    0, this.bitmap, null);
        }

    }
}
