/*
 * Parcelable contour of one face part: a type, its points and the Euler angles for those points.
 * These are written under ids 2 to 4 and read back in the same order with 0 or null fallbacks.
 */
package face.remote;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.base.common.AbstractSafeParcelable;
import com.huawei.hms.base.common.ParcelReader;
import com.huawei.hms.base.common.ParcelWriter;

import java.util.List;

public class FaceContour extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FaceContour> CREATOR = new Parcelable.Creator() {
        @Override
        public FaceContour createFromParcel(Parcel in) {
            return new FaceContour(in);
        }

        @Override
        public FaceContour[] newArray(int size) {
            return new FaceContour[size];
        }
    };

    private int contourType; // 点的位置信息，类型

    private PointF[] points; // 点的位置信息，坐标

    private List<FaceEulerAngles> angles; // 所有点的欧拉角

    public int getContourType() {
        return contourType;
    }

    /**
     * Returns the list itself, not a copy. It is null when the angles were absent from the parcel
     * or the no-argument constructor was used.
     */
    public List<FaceEulerAngles> getAngles() {
        return angles;
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        ParcelWriter writer = new ParcelWriter(dest);
        int header = writer.beginObjectHeader();

        writer.writeInt(2, contourType);
        // The caller's flag is passed through for the point array.
        writer.writeTypedArray(3, points, flag, false);
        writer.writeTypedList(4, angles, false);

        writer.finishObjectHeader(header);
    }

    public FaceContour(Parcel in) {
        ParcelReader reader = new ParcelReader(in);

        contourType = reader.readInt(2, 0);
        points = reader.createTypedArray(3, PointF.CREATOR, null);
        angles = reader.createTypedList(4, FaceEulerAngles.CREATOR, null);

        reader.finish();
    }

	/**
	 * Leaves the type at 0 and both the points and the angles null.
	 */
	public FaceContour() {
	}
}
