/*
 * Moves one float x, y, z point between processes as a parcelable. writeToParcel puts the three
 * values inside an object header, and the parcel constructor reads them back by the same ids
 * before finishing the reader.
 */
package face.remote;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.base.common.AbstractSafeParcelable;
import com.huawei.hms.base.common.ParcelReader;
import com.huawei.hms.base.common.ParcelWriter;

/**
 * One 3D point of an eye contour in DetectedFace. Field ids 2 to 4 must match between writing and
 * reading.
 */
public class Point3D extends AbstractSafeParcelable {
    /**
     * Android uses this creator to rebuild single points and arrays of points from a parcel.
     */
    public static final Parcelable.Creator<Point3D> CREATOR = new Parcelable.Creator<Point3D>() {
        @Override
        public Point3D createFromParcel(Parcel in) {
            return new Point3D(in);
        }

        @Override
        public Point3D[] newArray(int size) {
            return new Point3D[size];
        }
    };

    public float x;

    public float y;

    public float z;

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        ParcelWriter writer = new ParcelWriter(dest);
        int header = writer.beginObjectHeader();

        writer.writeFloat(2, x);
        writer.writeFloat(3, y);
        writer.writeFloat(4, z);

        writer.finishObjectHeader(header);
    }

    public Point3D(Parcel in) {
        ParcelReader reader = new ParcelReader(in);

        // Each read names the id that writeToParcel used and falls back to zero.
        x = reader.readFloat(2, 0F);
        y = reader.readFloat(3, 0F);
        z = reader.readFloat(4, 0F);

        reader.finish();
    }

    /**
     * The empty constructor leaves every coordinate at zero, for callers that then fill the public
     * fields.
     */
    public Point3D() {
    }
}
