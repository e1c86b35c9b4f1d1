/*
 * One label returned by the remote labeler, built only from a Parcel. The constructor reads text,
 * entity id and confidence from tags 2 to 4, and writeToParcel writes them back under the same
 * tags. ImageLabelerDelegate's proxy passes CREATOR to createTypedArrayList to rebuild the list of
 * results.
 */
package vision.label.remote;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.base.common.AbstractSafeParcelable;
import com.huawei.hms.base.common.ParcelReader;
import com.huawei.hms.base.common.ParcelWriter;

public class LabelResult2 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LabelResult2> CREATOR = new Parcelable.Creator<LabelResult2>() {
        @Override
        public LabelResult2 createFromParcel(Parcel parcel) {
            return new LabelResult2(parcel);
        }

        @Override
        public LabelResult2[] newArray(int capacity) {
            return new LabelResult2[capacity];
        }
    };
    public final String text;
    public final String entityId;
    /**
     * It is a boxed Float, so a reply that leaves out tag 4 yields null rather than 0, and callers
     * must check it before unboxing.
     */
    public final Float confidence;

    public LabelResult2(Parcel parcel) {
        ParcelReader parcelReader = new ParcelReader(parcel);
        this.text = parcelReader.createString(2, null);
        this.entityId = parcelReader.createString(3, null);
        this.confidence = parcelReader.readFloatObject(4, null);
        parcelReader.finish();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        ParcelWriter writer = new ParcelWriter(out);
        int start = writer.beginObjectHeader();
        writer.writeString(2, this.text, false);
        writer.writeString(3, this.entityId, false);
        writer.writeFloatObject(4, this.confidence, false);
        writer.finishObjectHeader(start);
    }
}
