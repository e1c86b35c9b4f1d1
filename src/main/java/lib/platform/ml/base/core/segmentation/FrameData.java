/*
 * Carries one input frame to the remote segmenter as the frameData argument of detect. Its fields
 * are public and mutable, and the nine-argument constructor sets them all. writeToParcel writes
 * them under ids 2 to 10 inside an object header, and the parcel constructor reads the same ids
 * back. Ids must stay in step on both sides, because a renumbered field reads back as its
 * fallback.
 */
package lib.platform.ml.base.core.segmentation;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.base.common.ParcelReader;
import com.huawei.hms.base.common.ParcelWriter;

/**
 * Frame sent for segmentation: raw bytes and/or a bitmap, with size, quadrant, format, view size
 * and the frame's item id.
 */
public class FrameData implements Parcelable {
    public static final Creator<FrameData> CREATOR = new Creator<FrameData>() {
        @Override
        public FrameData createFromParcel(Parcel parcel) {
            return new FrameData(parcel);
        }

        @Override
        public FrameData[] newArray(int capacity) {
            return new FrameData[capacity];
        }
    };
    public byte[] data;
    public int width;
    public int height;
    public int quadrant;
    public int formatType;
    public int viewWidth;
    public int viewHeight;
    public Bitmap bitmap;
    public int itemIdentity;

    /**
     * The parameter order follows the parcel id order 2 to 10, so a new field goes into the
     * constructor, the writer and the reader at the same position.
     */
    public FrameData(byte[] data, int width, int height, int quadrant, int formatType, int viewWidth,
            int viewHeight, Bitmap bitmap, int itemIdentity) {
        this.data = data;
        this.width = width;
        this.height = height;
        this.quadrant = quadrant;
        this.formatType = formatType;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.bitmap = bitmap;
        this.itemIdentity = itemIdentity;
    }

    /**
     * Reads the fields in writer order. An id missing from the parcel yields null for data and
     * bitmap and zero for each int; for example, a writer that never sets id 10 gives itemIdentity
     * 0.
     */
    protected FrameData(Parcel parcel) {
        ParcelReader reader = new ParcelReader(parcel);
        this.data = reader.createByteArray(2, null);
        this.width = reader.readInt(3, 0);
        this.height = reader.readInt(4, 0);
        this.quadrant = reader.readInt(5, 0);
        this.formatType = reader.readInt(6, 0);
        this.viewWidth = reader.readInt(7, 0);
        this.viewHeight = reader.readInt(8, 0);
        this.bitmap = reader.readParcelable(9, Bitmap.CREATOR, null);
        this.itemIdentity = reader.readInt(10, 0);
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
        writer.writeInt(3, this.width);
        writer.writeInt(4, this.height);
        writer.writeInt(5, this.quadrant);
        writer.writeInt(6, this.formatType);
        writer.writeInt(7, this.viewWidth);
        writer.writeInt(8, this.viewHeight);
        // The bitmap is written with the caller's flags, the same way DetectResult writes its
        // bitmaps.
        writer.writeParcelable(9, this.bitmap, flags, false);
        writer.writeInt(10, this.itemIdentity);
        writer.finishObjectHeader(start);
    }
}
