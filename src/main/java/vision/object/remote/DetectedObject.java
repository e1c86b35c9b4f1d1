/*
 * One detected object returned by the remote decoder, with bounds, tracking id, confidence and
 * category read from tags 2 to 5. Its only constructor takes a Parcel, so instances come from
 * CREATOR, which ObjectDecoderDelegate's proxy uses to rebuild the detect reply.
 */
package vision.object.remote;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.base.common.ParcelReader;
import com.huawei.hms.base.common.ParcelWriter;

public class DetectedObject implements Parcelable {
    public final int category;
    public Rect bounds;
    /**
     * Like confidence, this is boxed, so a missing tag reads as null, while the primitive category
     * falls back to 0.
     */
    public final Integer trackingId;
    public final Float confidence;
    public static final Creator<DetectedObject> CREATOR = new Creator<DetectedObject>() {
        @Override
        public DetectedObject createFromParcel(Parcel parcel) {
            return new DetectedObject(parcel);
        }

        @Override
        public DetectedObject[] newArray(int capacity) {
            return new DetectedObject[capacity];
        }
    };

    public DetectedObject(Parcel parcel) {
        ParcelReader reader = new ParcelReader(parcel);
        // Reads the tags in the same order that writeToParcel writes them, 2 through 5; the bounds
        // Rect is null if its tag is absent.
        this.bounds = reader.readParcelable(2, Rect.CREATOR, null);
        this.trackingId = reader.readIntegerObject(3, null);
        this.confidence = reader.readFloatObject(4, null);
        this.category = reader.readInt(5, 0);
        reader.finish();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        ParcelWriter writer = new ParcelWriter(out);
        int start = writer.beginObjectHeader();
        writer.writeParcelable(2, this.bounds, flags, false);
        writer.writeIntegerObject(3, this.trackingId, false);
        writer.writeFloatObject(4, this.confidence, false);
        writer.writeInt(5, this.category);
        writer.finishObjectHeader(start);
    }
}
