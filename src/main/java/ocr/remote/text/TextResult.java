/*
 * Top of the result tree returned by recognize. Ids 2 to 6 hold the overall text, confidence,
 * bounds, corners and language, and id 7 holds a list of TextDocument objects, each holding pages
 * that hold blocks. The Parcel constructor reads the whole nested tree in one pass.
 */
package ocr.remote.text;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Parcel;

import com.huawei.hms.base.common.AbstractSafeParcelable;
import com.huawei.hms.base.common.ParcelReader;
import com.huawei.hms.base.common.ParcelWriter;

import java.util.List;

public class TextResult extends AbstractSafeParcelable {
    public static final Creator<TextResult> CREATOR = new Creator() {
        public TextResult createFromParcel(Parcel in) {
            return new TextResult(in);
        }

        public TextResult[] newArray(int size) {
            return new TextResult[size];
        }
    };
    public String text;
    public float confidence;
    private Rect bounds;
    private List<Point> corners;
    public String language;
    private List<TextDocument> documents;

    /**
     * Leaves both strings and the three private fields null and confidence at 0. No setters exist
     * for bounds, corners or documents, so an instance built this way has no way to hold them.
     */
    public TextResult() {
    }

    public TextResult(Parcel in) {
        ParcelReader reader = new ParcelReader(in);
        this.text = reader.createString(2, null);
        this.confidence = reader.readFloat(3, 0.0F);
        this.bounds = reader.readParcelable(4, Rect.CREATOR, null);
        this.corners = reader.createTypedList(5, Point.CREATOR, null);
        this.language = reader.createString(6, null);
        this.documents = reader.createTypedList(7, TextDocument.CREATOR, null);
        reader.finish();
    }

    /**
     * Returns null when id 7 was absent from the parcel, and otherwise the stored list itself.
     */
    public List<TextDocument> getDocuments() {
        return this.documents;
    }

    public void writeToParcel(Parcel dest, int flags) {
        ParcelWriter writer = new ParcelWriter(dest);
        int objHead = writer.beginObjectHeader();
        writer.writeString(2, this.text, false);
        writer.writeFloat(3, this.confidence);
        writer.writeParcelable(4, this.bounds, flags, false);
        writer.writeTypedList(5, this.corners, false);
        writer.writeString(6, this.language, false);
        // Writing the documents calls writeToParcel on each TextDocument, which writes its pages
        // and their blocks, so the whole tree ends up nested inside this one object header.
        writer.writeTypedList(7, this.documents, false);
        writer.finishObjectHeader(objHead);
    }
}
