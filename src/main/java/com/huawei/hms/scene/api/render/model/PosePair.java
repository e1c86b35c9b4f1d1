/*
 * Holds a name with a float weight that can be sent through a Parcel. Setters make both fields
 * mutable, and the name is always written before the weight and read back in that same order.
 */
package com.huawei.hms.scene.api.render.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PosePair implements Parcelable {
    public static final Parcelable.Creator<PosePair> CREATOR = new Parcelable.Creator<PosePair>() {
        @Override // android.os.Parcelable.Creator
        public PosePair createFromParcel(Parcel parcel) {
            // Reads the string first and the float second, as writeToParcel writes them; changing
            // only one side's order would misread the fields.
            return new PosePair(parcel.readString(), parcel.readFloat());
        }

        @Override // android.os.Parcelable.Creator
        public PosePair[] newArray(int size) {
            return new PosePair[size];
        }
    };
    private String name;
    private float weight;

    @Override // android.os.Parcelable
    public int describeContents() {
        // 0 means the contents hold no file descriptors.
        return 0;
    }

    public PosePair(String name, float weight) {
        this.name = name;
        this.weight = weight;
    }

    public String getName() {
        return this.name;
    }

    public float getWeight() {
        return this.weight;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // A null name goes through writeString as well and comes back as null.
        parcel.writeString(this.name);
        parcel.writeFloat(this.weight);
    }
}
