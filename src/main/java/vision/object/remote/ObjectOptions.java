/*
 * Settings for the object decoder, held in final fields: a version, a full-scan switch, a
 * classification switch and an extras Bundle, carried over binder as tags 2 to 5. The public
 * constructor builds them directly, and CREATOR rebuilds them from a Parcel through the protected
 * constructor.
 */
package vision.object.remote;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.base.common.ParcelReader;
import com.huawei.hms.base.common.ParcelWriter;

public class ObjectOptions implements Parcelable {
    public final int version;
    public final boolean fullScan;
    public final boolean enableClassify;
    /**
     * This field is final only as a reference: the Bundle passed in is kept as is, so its contents
     * can still change after construction.
     */
    public final Bundle extras;
    public static final Creator<ObjectOptions> CREATOR = new Creator<ObjectOptions>() {
        @Override
        public ObjectOptions createFromParcel(Parcel parcel) {
            return new ObjectOptions(parcel);
        }

        @Override
        public ObjectOptions[] newArray(int capacity) {
            return new ObjectOptions[capacity];
        }
    };

    public ObjectOptions(int version, boolean fullScan, boolean enableClassify, Bundle extras) {
        this.version = version;
        this.fullScan = fullScan;
        this.enableClassify = enableClassify;
        this.extras = extras;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        ParcelWriter writer = new ParcelWriter(out);
        int start = writer.beginObjectHeader();
        writer.writeInt(2, this.version);
        writer.writeBoolean(3, this.fullScan);
        writer.writeBoolean(4, this.enableClassify);
        writer.writeBundle(5, this.extras, true);
        writer.finishObjectHeader(start);
    }

    protected ObjectOptions(Parcel parcel) {
        ParcelReader reader = new ParcelReader(parcel);
        this.version = reader.readInt(2, 0);
        // Absent tags leave both switches false and the version at 0, and the extras become null.
        this.fullScan = reader.readBoolean(3, false);
        this.enableClassify = reader.readBoolean(4, false);
        this.extras = reader.readBundle(5, null);
        reader.finish();
    }
}
