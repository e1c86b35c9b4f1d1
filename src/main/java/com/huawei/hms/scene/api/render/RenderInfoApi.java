/*
 * Carries two rendering flags, preserved and outline, across Binder as a Parcelable; writeToParcel
 * and CREATOR must agree on the field order.
 */
package com.huawei.hms.scene.api.render;

import android.os.Parcel;
import android.os.Parcelable;

public class RenderInfoApi implements Parcelable {
    public static final Parcelable.Creator<RenderInfoApi> CREATOR = new Parcelable.Creator<RenderInfoApi>() {

        @Override // android.os.Parcelable.Creator
        public RenderInfoApi createFromParcel(Parcel parcel) {
            // Reads preserved first, then outline, matching writeToParcel and the constructor's
            // parameter order; any nonzero byte counts as true.
            return new RenderInfoApi(parcel.readByte() != 0, parcel.readByte() != 0);
        }

        @Override // android.os.Parcelable.Creator
        public RenderInfoApi[] newArray(int size) {
            return new RenderInfoApi[size];
        }
    };
    private boolean outlineEnable;
    private boolean preservedEnable;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public RenderInfoApi(boolean preservedEnable, boolean outlineEnable) {
        this.preservedEnable = preservedEnable;
        this.outlineEnable = outlineEnable;
    }

    public boolean isOutlineEnable() {
        return this.outlineEnable;
    }

    public boolean isPreservedEnable() {
        return this.preservedEnable;
    }

    public void setOutlineEnable(boolean outlineEnable) {
        this.outlineEnable = outlineEnable;
    }

    public void setPreservedEnable(boolean preservedEnable) {
        this.preservedEnable = preservedEnable;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Each boolean goes out as one byte, 1 for true and 0 for false, with preserved before
        // outline; changing this order without changing createFromParcel would swap the two flags.
        parcel.writeByte(this.preservedEnable ? (byte) 1 : 0);
        parcel.writeByte(this.outlineEnable ? (byte) 1 : 0);
    }
}
