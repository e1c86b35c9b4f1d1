/*
 * One recognized text block: its text, a confidence float, a bounding Rect, a list of corner
 * Points and a language string. These are written under ids 2 to 6 and read back by the same ids.
 * Text, bounds, corners and language stay null when their ids are absent, and confidence falls
 * back to 0.
 */
package ocr.remote.text;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Parcel;

import com.huawei.hms.base.common.AbstractSafeParcelable;
import com.huawei.hms.base.common.ParcelReader;
import com.huawei.hms.base.common.ParcelWriter;

import java.util.List;

public class TextBlock extends AbstractSafeParcelable {
    public static final Creator<TextBlock> CREATOR = new Creator() {
        public TextBlock createFromParcel(Parcel in) {
            return new TextBlock(in);
        }

        public TextBlock[] newArray(int size) {
            return new TextBlock[size];
        }
    };

    public String text;

    public float confidence;

    private Rect bounds;
    private List<Point> corners;
    public String language;

    /**
     * This class has only a Parcel constructor, so instances come only from parcels.
     */
    public TextBlock(Parcel in) {
        ParcelReader reader = new ParcelReader(in);

        this.text = reader.createString(2, null);
        this.confidence = reader.readFloat(3, 0.0F);
        this.bounds = reader.readParcelable(4, Rect.CREATOR, null);
        this.corners = reader.createTypedList(5, Point.CREATOR, null);
        this.language = reader.createString(6, null);
        reader.finish();
    }

    /**
     * Returns the stored list itself and not a copy, so changes made by the caller show up in the
     * block. The list is null when id 5 was absent.
     */
    public List<Point> getCorners() {
        return this.corners;
    }

    public Rect getBounds() {
        return this.bounds;
    }

    public void writeToParcel(Parcel dest, int flags) {
        ParcelWriter writer = new ParcelWriter(dest);
        int objHead = writer.beginObjectHeader();

        writer.writeString(2, this.text, false);
        writer.writeFloat(3, this.confidence);
        writer.writeParcelable(4, this.bounds, flags, false);
        // writeTypedList writes the elements without their class names, which is why the reader
        // must pass Point.CREATOR for id 5.
        writer.writeTypedList(5, this.corners, false);
        writer.writeString(6, this.language, false);
        writer.finishObjectHeader(objHead);
    }
}
