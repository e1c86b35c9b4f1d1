/*
 * Holds an integer error code and a message, and sends them across Binder as a Parcelable, code
 * first and message second.
 */
package com.huawei.hms.scene.common.base.error;

import android.os.Parcel;
import android.os.Parcelable;

public class Error implements Parcelable {
    public static final Parcelable.Creator<Error> CREATOR = new Parcelable.Creator() {

        public Object createFromParcel(Parcel parcel) {
            // Reads the int before the string, the order writeToParcel writes them in; a null
            // message written with writeString comes back as null.
            return new Error(parcel.readInt(), parcel.readString());
        }

        public Object[] newArray(int size) {
            return new Error[size];
        }
    };
    private int errorCode;
    private String errorMessage;

    static {
        new Error(0, "");
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public Error(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.errorCode);
        parcel.writeString(this.errorMessage);
    }
}
