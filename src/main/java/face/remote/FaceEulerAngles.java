/*
 * Parcelable trio of rotation angles about the x, y and z axes, kept as boxed Float values. They
 * are written under ids 2 to 4 and read back in that order.
 */
package face.remote;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.base.common.AbstractSafeParcelable;
import com.huawei.hms.base.common.ParcelReader;
import com.huawei.hms.base.common.ParcelWriter;

public class FaceEulerAngles extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FaceEulerAngles> CREATOR = new Parcelable.Creator() {
        @Override
        public FaceEulerAngles createFromParcel(Parcel in) {
            return new FaceEulerAngles(in);
        }

        @Override
        public FaceEulerAngles[] newArray(int size) {
            return new FaceEulerAngles[size];
        }
    };

    private Float eulerX; // 识别出的人脸绕x轴的旋转角度

    private Float eulerY; // 识别出的人脸绕y轴的旋转角度

    private Float eulerZ; // 识别出的人脸绕z轴的旋转角度

    /**
     * Returns null for an instance from the no-argument constructor, while a read from a parcel
     * falls back to 0 instead.
     */
    public Float getEulerX() {
        return eulerX;
    }

    public Float getEulerY() {
        return eulerY;
    }

    public Float getEulerZ() {
        return eulerZ;
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        ParcelWriter writer = new ParcelWriter(dest);
        int header = writer.beginObjectHeader();

        // Written as Float objects, matching readFloatObject in the Parcel constructor.
        writer.writeFloatObject(2, eulerX, false);
        writer.writeFloatObject(3, eulerY, false);
        writer.writeFloatObject(4, eulerZ, false);

        writer.finishObjectHeader(header);
    }

    public FaceEulerAngles(Parcel in) {
        ParcelReader reader = new ParcelReader(in);

        eulerX = reader.readFloatObject(2, 0F);
        eulerY = reader.readFloatObject(3, 0F);
        eulerZ = reader.readFloatObject(4, 0F);

        reader.finish();
    }

	/**
	 * Leaves all three angles null.
	 */
	public FaceEulerAngles() {
	}
}
