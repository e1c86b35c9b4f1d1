/*
 * Moves an image description across a binder call: writeToParcel frames each field under a
 * numbered tag between beginObjectHeader and finishObjectHeader, and the Parcel constructor,
 * reached through CREATOR, reads the same tags back. Each read names a fallback, zero for the ints
 * and null for the bitmap and bytes, which a field takes when its tag is not found.
 */
package vision.label.remote;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.base.common.ParcelReader;
import com.huawei.hms.base.common.ParcelWriter;

/**
 * Image sent to the labeler. It holds raw bytes with format, size, row stride and quadrant, plus an
 * optional bitmap.
 */
public class ImageData implements Parcelable {
    public static final Creator<ImageData> CREATOR = new Creator<ImageData>() {
        @Override
        public ImageData createFromParcel(Parcel parcel) {
            return new ImageData(parcel);
        }

        @Override
        public ImageData[] newArray(int capacity) {
            return new ImageData[capacity];
        }
    };
    /**
     * These fields are filled one by one after the empty constructor runs; nothing here checks
     * that width, height and rowStride agree with the length of data.
     */
    public int format;
    public int width;
    public int height;
    public int rowStride;
    public int quadrant;
    public byte[] data;
    public Bitmap bitmap;

    public ImageData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        ParcelWriter writer = new ParcelWriter(out);
        int start = writer.beginObjectHeader();
        writer.writeInt(2, this.format);
        writer.writeInt(3, this.width);
        // Tags, not declaration order, pair each write with its read: the bitmap sits at tag 4,
        // between width and height, on both sides.
        writer.writeParcelable(4, this.bitmap, flags, false);
        writer.writeInt(5, this.height);
        writer.writeInt(6, this.rowStride);
        writer.writeByteArray(7, this.data, false);
        writer.writeInt(8, this.quadrant);
        writer.finishObjectHeader(start);
    }

    protected ImageData(Parcel parcel) {
        ParcelReader reader = new ParcelReader(parcel);
        this.format = reader.readInt(2, 0);
        this.width = reader.readInt(3, 0);
        this.bitmap = reader.readParcelable(4, Bitmap.CREATOR, null);
        this.height = reader.readInt(5, 0);
        this.rowStride = reader.readInt(6, 0);
        this.data = reader.createByteArray(7, null);
        this.quadrant = reader.readInt(8, 0);
        reader.finish();
    }
}
