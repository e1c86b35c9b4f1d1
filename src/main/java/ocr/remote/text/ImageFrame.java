/*
 * Carries one image across a Binder call as a tagged parcel. writeToParcel writes width, height,
 * bitmap, rotation, format and byte data under ids 2 to 7 inside one object header, and the Parcel
 * constructor reads the same ids back. Callers set the public fields directly, so the empty
 * constructor leaves every number at zero and the bitmap and data null.
 */
package ocr.remote.text;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.base.common.ParcelReader;
import com.huawei.hms.base.common.ParcelWriter;

public class ImageFrame implements Parcelable {
    public static final Creator<ImageFrame> CREATOR = new Creator() {
        public ImageFrame createFromParcel(Parcel in) {
            return new ImageFrame(in);
        }

        public ImageFrame[] newArray(int size) {
            return new ImageFrame[size];
        }
    };

    public int width;

    public int height;

    public Bitmap bitmap;

    public int rotation;

    public int format;

    public byte[] data;

    public ImageFrame() {
    }

    /**
     * Reads each field by its id, so these ids must match writeToParcel. The second argument is
     * the value used when an id is missing, and finish runs only after every id has been read.
     */
    protected ImageFrame(Parcel in) {
        ParcelReader reader = new ParcelReader(in);

        this.width = reader.readInt(2, 0);
        this.height = reader.readInt(3, 0);
        this.bitmap = reader.readParcelable(4, Bitmap.CREATOR, null);
        this.rotation = reader.readInt(5, 0);
        this.format = reader.readInt(6, 0);
        this.data = reader.createByteArray(7, null);
        reader.finish();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        ParcelWriter writer = new ParcelWriter(dest);
        // The handle from beginObjectHeader is needed by finishObjectHeader to close the object,
        // so every field write has to sit between the two calls.
        int objHead = writer.beginObjectHeader();
        writer.writeInt(2, this.width);
        writer.writeInt(3, this.height);
        writer.writeParcelable(4, this.bitmap, flags, false);
        writer.writeInt(5, this.rotation);
        writer.writeInt(6, this.format);
        writer.writeByteArray(7, this.data, false);
        writer.finishObjectHeader(objHead);
    }
}
