/*
 * Parcelable landmark of a face: a head pose as nested FaceEulerAngles, a PointF position and an
 * int type. These are written under ids 2 to 4 and read back in that order.
 */
package face.remote;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.base.common.AbstractSafeParcelable;
import com.huawei.hms.base.common.ParcelReader;
import com.huawei.hms.base.common.ParcelWriter;

public class FaceLandmark extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FaceLandmark> CREATOR = new Parcelable.Creator() {
        @Override
        public FaceLandmark createFromParcel(Parcel in) {
            return new FaceLandmark(in);
        }

        @Override
        public FaceLandmark[] newArray(int size) {
            return new FaceLandmark[size];
        }
    };

    public FaceEulerAngles pose; // 头部姿态

    public PointF position; // 位置信息

    public int type; // 位置类型

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        ParcelWriter writer = new ParcelWriter(dest);
        int header = writer.beginObjectHeader();

        writer.writeParcelable(2, pose, flag, false);
        writer.writeParcelable(3, position, flag, false);
        writer.writeInt(4, type);

        writer.finishObjectHeader(header);
    }

    public FaceLandmark(Parcel in) {
        ParcelReader reader = new ParcelReader(in);

        // Pose and position fall back to null, so code reading a landmark must handle either one
        // missing.
        pose = reader.readParcelable(2, FaceEulerAngles.CREATOR, null);
        position = reader.readParcelable(3, PointF.CREATOR, null);
        type = reader.readInt(4, 0);

        reader.finish();
    }

	/**
	 * Leaves pose and position null and type 0.
	 */
	public FaceLandmark() {
	}
}
