/*
 * A segmentation answer that crosses processes. The proxy's detect rebuilds it from the reply
 * through CREATOR, and writeToParcel on the sending side puts the byte mask and the three bitmaps
 * under ids 2 to 5 inside an object header. The fields are public and mutable, so a producer fills
 * them after the empty constructor.
 */
package lib.platform.ml.base.core.segmentation;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.base.common.ParcelReader;
import com.huawei.hms.base.common.ParcelWriter;

/**
 * Segmenter answer: the mask (one byte per pixel), the original image, the foreground cut out and
 * the foreground in grey levels. A new result has every field null.
 */
public class DetectResult implements Parcelable {
    public static final Creator<DetectResult> CREATOR = new Creator<DetectResult>() {
        @Override
        public DetectResult createFromParcel(Parcel parcel) {
            return new DetectResult(parcel);
        }

        @Override
        public DetectResult[] newArray(int capacity) {
            return new DetectResult[capacity];
        }
    };
    public byte[] data;
    public Bitmap original;
    public Bitmap foreground;
    public Bitmap background;

    public DetectResult() {
    }

    /**
     * Any field missing from the parcel stays null, so a consumer checks each field before using
     * it.
     */
    protected DetectResult(Parcel parcel) {
        ParcelReader reader = new ParcelReader(parcel);
        this.data = reader.createByteArray(2, null);
        this.original = reader.readParcelable(3, Bitmap.CREATOR, null);
        this.foreground = reader.readParcelable(4, Bitmap.CREATOR, null);
        this.background = reader.readParcelable(5, Bitmap.CREATOR, null);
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
        writer.writeByteArray(2, this.data, false);
        // The caller's flags are passed on to each bitmap, while the byte mask is written without
        // them.
        writer.writeParcelable(3, this.original, flags, false);
        writer.writeParcelable(4, this.foreground, flags, false);
        writer.writeParcelable(5, this.background, flags, false);
        writer.finishObjectHeader(start);
    }
}
