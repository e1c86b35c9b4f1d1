// Stand-in for the outside base library's AbstractSafeParcelable: the base class of the
// id-tagged parcelables written with ParcelWriter and read back with ParcelReader.
package com.huawei.hms.base.common;

import android.os.Parcelable;

public abstract class AbstractSafeParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
