package com.huawei.hms.scene.math;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A ray: an origin point and a direction.
 */
public class Ray implements Parcelable {
    public Vector3 origin;

    public Vector3 direction;

    public Ray(Vector3 origin, Vector3 direction) {
        this.origin = origin;
        this.direction = direction;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order origin, direction must match the read order in createFromParcel.
        origin.writeToParcel(dest, flags);
        direction.writeToParcel(dest, flags);
    }

    public static final Creator<Ray> CREATOR = new Creator<Ray>() {
        @Override
        public Ray createFromParcel(Parcel source) {
            return new Ray(Vector3.CREATOR.createFromParcel(source), Vector3.CREATOR.createFromParcel(source));
        }

        @Override
        public Ray[] newArray(int size) {
            return new Ray[size];
        }
    };
}
