/*
 * Labeling options, a score threshold and an extras Bundle, parcelled as tags 2 and 3 inside an
 * object header so that the remote side can read them back through CREATOR and the Parcel
 * constructor.
 */
package vision.label.remote;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.base.common.ParcelReader;
import com.huawei.hms.base.common.ParcelWriter;

public class LabelOptions implements Parcelable {
    public static final Creator<LabelOptions> CREATOR = new Creator<LabelOptions>() {
        @Override
        public LabelOptions createFromParcel(Parcel parcel) {
            return new LabelOptions(parcel);
        }

        @Override
        public LabelOptions[] newArray(int capacity) {
            return new LabelOptions[capacity];
        }
    };
    public float threshold;
    public Bundle extras;

    /**
     * Keeps the given Bundle reference as is, so any later change the caller makes to that Bundle
     * shows up when the options are parcelled.
     */
    public LabelOptions(float threshold, Bundle extras) {
        this.threshold = threshold;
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
        writer.writeFloat(2, this.threshold);
        writer.writeBundle(3, this.extras, true);
        writer.finishObjectHeader(start);
    }

    public LabelOptions(Parcel parcel) {
        ParcelReader reader = new ParcelReader(parcel);
        // When a tag is absent, the threshold falls back to 0.0F and the extras to null.
        this.threshold = reader.readFloat(2, 0.0F);
        this.extras = reader.readBundle(3, null);
        reader.finish();
    }
}
