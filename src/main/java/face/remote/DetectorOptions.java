/*
 * Bundles the settings of a face detector so they can cross a binder call. The remote delegate
 * accepts it both at initialization and with each detection request. Fields are written under ids
 * 2 to 12 inside an object header and read back with the same ids. The fallbacks are false, 0 or
 * null, except for allowClassification.
 */
package face.remote;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.base.common.AbstractSafeParcelable;
import com.huawei.hms.base.common.ParcelReader;
import com.huawei.hms.base.common.ParcelWriter;

public class DetectorOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator<DetectorOptions> CREATOR = new Parcelable.Creator() {
        @Override
        public DetectorOptions createFromParcel(Parcel in) {
            return new DetectorOptions(in);
        }

        @Override
        public DetectorOptions[] newArray(int size) {
            return new DetectorOptions[size];
        }
    };

    /**
     * 模式
     */
    public int detectorMode;

    public int landmarkType;

    /**
     * 识别方式
     */
    public int classificationType;

    public int minFaceSize;

    /**
     * 是否允许追踪
     */
    public boolean allowTracking;

    /**
     * 是否允许精准模式
     */
    public boolean preciseMode;

    public float scale;

    /**
     * Optional extra parameters, read with a null fallback.
     */
    public Bundle extras;

    public boolean allowClassification;

    public int maxFaces;

    public boolean allowLandmarks;

    /**
     * Leaves every field at its Java default, so allowClassification starts false here, although a
     * read from a parcel falls back to true.
     */
    public DetectorOptions() {
    }

    /**
     * The ids here must stay in step with the reads in the Parcel constructor below.
     */
    @Override
    public void writeToParcel(Parcel dest, int flag) {
        ParcelWriter writer = new ParcelWriter(dest);
        int header = writer.beginObjectHeader();

        writer.writeInt(2, detectorMode);
        writer.writeInt(3, landmarkType);
        writer.writeInt(4, classificationType);
        writer.writeInt(5, minFaceSize);
        writer.writeBoolean(6, allowTracking);
        writer.writeBoolean(7, preciseMode);
        writer.writeFloat(8, scale);
        writer.writeBundle(9, extras, true);
        writer.writeBoolean(10, allowClassification);
        writer.writeInt(11, maxFaces);
        writer.writeBoolean(12, allowLandmarks);

        writer.finishObjectHeader(header);
    }

    public DetectorOptions(Parcel in) {
        ParcelReader reader = new ParcelReader(in);

        detectorMode = reader.readInt(2, 0);
        landmarkType = reader.readInt(3, 0);
        classificationType = reader.readInt(4, 0);
        minFaceSize = reader.readInt(5, 0);
        allowTracking = reader.readBoolean(6, false);
        preciseMode = reader.readBoolean(7, false);
        scale = reader.readFloat(8, 0F);
        extras = reader.readBundle(9, null);
        allowClassification = reader.readBoolean(10, true);
        maxFaces = reader.readInt(11, 0);
        allowLandmarks = reader.readBoolean(12, false);

        reader.finish();
    }

}
