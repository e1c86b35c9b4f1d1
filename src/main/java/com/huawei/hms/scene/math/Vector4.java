package com.huawei.hms.scene.math;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A four component vector, e.g. an RGBA colour or a background transform.
 */
public class Vector4 implements Parcelable {
    public float x;

    public float y;

    public float z;

    public float w;

    public Vector4(float x, float y, float z, float w) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order x, y, z, w must match the read order in createFromParcel.
        dest.writeFloat(x);
        dest.writeFloat(y);
        dest.writeFloat(z);
        dest.writeFloat(w);
    }

    public static final Creator<Vector4> CREATOR = new Creator<Vector4>() {
        @Override
        public Vector4 createFromParcel(Parcel source) {
            return new Vector4(source.readFloat(), source.readFloat(), source.readFloat(), source.readFloat());
        }

        @Override
        public Vector4[] newArray(int size) {
            return new Vector4[size];
        }
    };
}
