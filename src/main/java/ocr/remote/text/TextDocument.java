/*
 * One document level of a recognition result. Ids 2 to 5 hold text, confidence, bounds and
 * corners, laid out as in TextBlock, and id 6 holds a list of TextPage objects instead of a
 * language string. Reading the pages calls TextPage.CREATOR for each element, and each page in
 * turn reads its blocks, so one parcel holds the whole nested tree.
 */
package ocr.remote.text;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Parcel;

import com.huawei.hms.base.common.AbstractSafeParcelable;
import com.huawei.hms.base.common.ParcelReader;
import com.huawei.hms.base.common.ParcelWriter;

import java.util.List;

public class TextDocument extends AbstractSafeParcelable {
    public static final Creator<TextDocument> CREATOR = new Creator() {
        public TextDocument createFromParcel(Parcel in) {
            return new TextDocument(in);
        }

        public TextDocument[] newArray(int size) {
            return new TextDocument[size];
        }
    };
    public String text;
    public float confidence;
    private Rect bounds;
    private List<Point> corners;
    private List<TextPage> pages;

    public TextDocument(Parcel in) {
        ParcelReader reader = new ParcelReader(in);

        this.text = reader.createString(2, null);
        this.confidence = reader.readFloat(3, 0.0F);
        this.bounds = reader.readParcelable(4, Rect.CREATOR, null);
        this.corners = reader.createTypedList(5, Point.CREATOR, null);
        // Id 6 holds pages here, while TextBlock and TextPage use id 6 for the language, so an id
        // only has meaning within its own class.
        this.pages = reader.createTypedList(6, TextPage.CREATOR, null);
        reader.finish();
    }

    /**
     * Returns the stored list, or null when id 6 was absent, so check for null before iterating.
     */
    public List<TextPage> getPages() {
        return this.pages;
    }

    public void writeToParcel(Parcel dest, int flags) {
        ParcelWriter writer = new ParcelWriter(dest);
        int objHead = writer.beginObjectHeader();
        writer.writeString(2, this.text, false);
        writer.writeFloat(3, this.confidence);
        writer.writeParcelable(4, this.bounds, flags, false);
        writer.writeTypedList(5, this.corners, false);
        writer.writeTypedList(6, this.pages, false);
        writer.finishObjectHeader(objHead);
    }
}
