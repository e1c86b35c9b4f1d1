/*
 * Parcelable image frame sent with a detection request: size, format, rotation, timestamp, raw
 * bytes and an optional Bitmap. These are written under ids 2 to 10 and read back in that order.
 * Callers fill the frame through the setters. toString prints only the scalar header fields and
 * leaves out the byte data, sequence and bitmap.
 */
package face.remote;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.base.common.AbstractSafeParcelable;
import com.huawei.hms.base.common.ParcelReader;
import com.huawei.hms.base.common.ParcelWriter;

import java.util.Locale;

public class VideoFrame extends AbstractSafeParcelable {
    public static final Parcelable.Creator<VideoFrame> CREATOR = new Parcelable.Creator() {

        @Override
        public VideoFrame createFromParcel(Parcel in) {
            return new VideoFrame(in);
        }

        @Override
        public VideoFrame[] newArray(int size) {
            return new VideoFrame[size];
        }
    };

    private int frameId;

    private int format;

    private int height;

    private int width;

    private int rotation;

    private long timestampMillis;

    /**
     * setData never stores null, but a frame read from a parcel gets null here when the read for
     * id 8 falls back.
     */
    private byte[] data;

    /**
     * Has no setter, so it stays 0 on frames built with the no-argument constructor.
     */
    private int sequence;

    private Bitmap bitmap;

    @Override
    public String toString() {
        // Locale.ROOT keeps the number formatting independent of the device locale.
        return String.format(Locale.ROOT, "frameId=%d, format=%d, height=%d, width=%d, rotation=%d, timestampMillis=%d", frameId, format, height, width, rotation, timestampMillis);
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        ParcelWriter writer = new ParcelWriter(dest);
        int header = writer.beginObjectHeader();

        writer.writeInt(2, frameId);
        writer.writeInt(3, format);
        writer.writeInt(4, height);
        writer.writeInt(5, width);
        writer.writeInt(6, rotation);
        writer.writeLong(7, timestampMillis);
        writer.writeByteArray(8, data, false);
        writer.writeInt(9, sequence);
        writer.writeParcelable(10, bitmap, flag, false);

        writer.finishObjectHeader(header);
    }

    public VideoFrame(Parcel in) {
        ParcelReader reader = new ParcelReader(in);

        frameId = reader.readInt(2, 0);
        format = reader.readInt(3, 0);
        height = reader.readInt(4, 0);
        width = reader.readInt(5, 0);
        rotation = reader.readInt(6, 0);
        timestampMillis = reader.readLong(7, 0);
        data = reader.createByteArray(8, null);
        sequence = reader.readInt(9, 0);
        bitmap = reader.readParcelable(10, Bitmap.CREATOR, null);

        reader.finish();
    }

	public VideoFrame() {
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public void setFormat(int format) {
		this.format = format;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setData(byte[] data) {
		// Replaces null with an empty array, so after this call the data field is never null.
		this.data = data != null ? data : new byte[0];
	}

	public void setFrameId(int frameId) {
		this.frameId = frameId;
	}

	public void setRotation(int rotation) {
		this.rotation = rotation;
	}

	public void setTimestampMillis(long timestampMillis) {
		this.timestampMillis = timestampMillis;
	}
}
