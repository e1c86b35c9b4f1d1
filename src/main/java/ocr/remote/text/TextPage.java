/*
 * Middle level of the result tree. A page parsed from a parcel keeps its own text, geometry and
 * language, plus the TextBlock list it contains, which is read through TextBlock.CREATOR.
 * pageIndex, bounds, corners and blocks are private and exposed only through getters. The
 * remaining fields are public and can be changed by callers before the page is written again.
 */
package ocr.remote.text;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Parcel;

import com.huawei.hms.base.common.AbstractSafeParcelable;
import com.huawei.hms.base.common.ParcelReader;
import com.huawei.hms.base.common.ParcelWriter;

import java.util.List;

/**
 * One page of text. Ids 2 to 6 match TextBlock. Ids 7 to 11 add the blocks, page index, line index,
 * vertical flag and skew angle.
 */
public class TextPage extends AbstractSafeParcelable {
    public static final Creator<TextPage> CREATOR = new Creator() {
        public TextPage createFromParcel(Parcel in) {
            return new TextPage(in);
        }

        public TextPage[] newArray(int size) {
            return new TextPage[size];
        }
    };
    public String text;
    public float confidence;
    private Rect bounds;
    private List<Point> corners;
    public String language;
    private List<TextBlock> blocks;
    private int pageIndex;
    public int lineIndex;
    public boolean isVertical;
    public float skewAngle;

    public TextPage(Parcel in) {
        ParcelReader reader = new ParcelReader(in);

        this.text = reader.createString(2, null);
        this.confidence = reader.readFloat(3, 0.0F);
        this.bounds = reader.readParcelable(4, Rect.CREATOR, null);
        this.corners = reader.createTypedList(5, Point.CREATOR, null);
        this.language = reader.createString(6, null);
        this.blocks = reader.createTypedList(7, TextBlock.CREATOR, null);
        // A missing int id reads as 0, so a page whose index was not sent cannot be told apart
        // from page 0. The same holds for lineIndex.
        this.pageIndex = reader.readInt(8, 0);
        this.lineIndex = reader.readInt(9, 0);
        // A missing vertical flag reads as false, and a missing skew angle reads as 0.0.
        this.isVertical = reader.readBoolean(10, false);
        this.skewAngle = reader.readFloat(11, 0.0F);
        reader.finish();
    }

    public int getPageIndex() {
        return this.pageIndex;
    }

    public List<Point> getCorners() {
        return this.corners;
    }

    /**
     * Returns the stored list itself, or null when id 7 was absent.
     */
    public List<TextBlock> getBlocks() {
        return this.blocks;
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
        writer.writeTypedList(5, this.corners, false);
        writer.writeString(6, this.language, false);
        // The writes follow the constructor's reads id for id. A new field needs a new id in both
        // places, or the reader falls back to its default value.
        writer.writeTypedList(7, this.blocks, false);
        writer.writeInt(8, this.pageIndex);
        writer.writeInt(9, this.lineIndex);
        writer.writeBoolean(10, this.isVertical);
        writer.writeFloat(11, this.skewAngle);
        writer.finishObjectHeader(objHead);
    }
}
