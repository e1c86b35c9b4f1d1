/*
 * A frame sent to the object decoder: raw bytes or a bitmap, with size, offset, flags and
 * rotation. Callers assemble it through Builder, whose build passes 0 for flags and rotation.
 * writeToParcel and the Parcel constructor carry the fields as tags 2 to 9 in matching order.
 */
package vision.object.remote;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.base.common.ParcelReader;
import com.huawei.hms.base.common.ParcelWriter;

import java.util.Arrays;

public class ObjectFrame implements Parcelable {
    public byte[] data;
    public int width;
    public int height;
    public int left;
    public int top;
    public int flags;
    public int rotation;
    public Bitmap bitmap;
    public static final Creator<ObjectFrame> CREATOR = new Creator<ObjectFrame>() {
        @Override
        public ObjectFrame createFromParcel(Parcel parcel) {
            return new ObjectFrame(parcel);
        }

        @Override
        public ObjectFrame[] newArray(int capacity) {
            return new ObjectFrame[capacity];
        }
    };

    /**
     * Stores the byte array reference it receives; the copy is made earlier, in Builder.setData.
     */
    ObjectFrame(byte[] data, int width, int height, int left, int top, int flags, int rotation, Bitmap bitmap) {
        this.data = data;
        this.width = width;
        this.height = height;
        this.left = left;
        this.top = top;
        this.flags = flags;
        this.rotation = rotation;
        this.bitmap = bitmap;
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
        writer.writeInt(5, this.left);
        writer.writeInt(6, this.top);
        // this.flags is the frame's own field, while the bare flags in the bitmap write below is
        // the writeToParcel parameter, which shadows it.
        writer.writeInt(7, this.flags);
        writer.writeInt(8, this.rotation);
        writer.writeParcelable(9, this.bitmap, flags, false);
        writer.finishObjectHeader(start);
    }

    protected ObjectFrame(Parcel parcel) {
        ParcelReader reader = new ParcelReader(parcel);
        this.data = reader.createByteArray(2, null);
        this.width = reader.readInt(3, 0);
        this.height = reader.readInt(4, 0);
        this.left = reader.readInt(5, 0);
        this.top = reader.readInt(6, 0);
        this.flags = reader.readInt(7, 0);
        this.rotation = reader.readInt(8, 0);
        this.bitmap = reader.readParcelable(9, Bitmap.CREATOR, null);
        reader.finish();
    }

    /**
     * It has no setter for flags or rotation, so every frame it builds carries 0 in both.
     */
    public static class Builder {
        private Bitmap bitmap;
        private int width;
        private int height;
        private int left;
        private int top;
        private byte[] data;

        public Builder() {
        }

        public Builder setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setLeft(int left) {
            this.left = left;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        /**
         * Copies the array: if a caller passes new byte[]{1, 2, 3} and later sets element 0 to 9,
         * the built frame still sends 1. Passing null clears any data set earlier.
         */
        public Builder setData(byte[] data) {
            if (data != null) {
                this.data = Arrays.copyOf(data, data.length);
            } else {
                this.data = null;
            }

            return this;
        }

        public Builder setTop(int top) {
            this.top = top;
            return this;
        }

        /**
         * Fields that were never set stay at 0 or null, so a builder given only a bitmap produces
         * a frame with null data and zero width and height.
         */
        public ObjectFrame build() {
            return new ObjectFrame(this.data, this.width, this.height, this.left, this.top, 0, 0, this.bitmap);
        }
    }
}
