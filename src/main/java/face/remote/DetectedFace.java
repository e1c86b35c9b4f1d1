/*
 * Carries one detected face across a binder call: bounds, head angles, classification
 * probabilities, landmark and contour lists, and several point coordinates. writeToParcel writes
 * each field under a fixed numeric id from 2 to 32 inside an object header. The Parcel constructor
 * reads the same ids back in the same order. Each read's fallback value matches the field's
 * initializer, so an instance built either way starts from the same defaults. CREATOR lets
 * typed-list readers such as createTypedArrayList rebuild instances through that constructor.
 */
package face.remote;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.base.common.AbstractSafeParcelable;
import com.huawei.hms.base.common.ParcelReader;
import com.huawei.hms.base.common.ParcelWriter;

import java.util.List;

public class DetectedFace extends AbstractSafeParcelable {
    public static final Parcelable.Creator<DetectedFace> CREATOR = new Parcelable.Creator() {

        @Override
        public DetectedFace createFromParcel(Parcel in) {
            return new DetectedFace(in);
        }

        @Override
        public DetectedFace[] newArray(int size) {
            return new DetectedFace[size];
        }
    };

    /**
     * -1 here and as the read fallback for id 2. The three probabilities below use -1 the same
     * way, while the other numeric fields fall back to 0.
     */
    public int trackingId = -1;

    public int faceType;

    /**
     * Face bounds as left, top, right and bottom, stored under ids 4 to 7.
     */
    public float boundsLeft;

    public float boundsTop;

    public float boundsRight;

    public float boundsBottom;

    public float pitchAngle;

    public float smilingProbability = -1.0F;

    public float rightEyeOpenProbability = -1.0F;

    public float leftEyeOpenProbability = -1.0F;

    public float leftEarX;

    public float leftEarY;

    public float rightEarX;

    public float rightEarY;

    public float leftCheekX;

    public float leftCheekY;

    public float rightCheekX;

    public float rightCheekY;

    public int contourCount;

    /**
     * Nullable: the read for id 21 falls back to null, as do the reads for every list field.
     */
    public PointF noseBase;

    public List<FaceLandmark> landmarks;

    public List<FaceContour> contours;

    public float yawAngle;

    public float rollAngle;

    public List<PointF> contourPoints;

    public float mouthCenterX;

    public float mouthCenterY;

    public float mouthWidth;

    /**
     * Eye contour points read back with Point3D.CREATOR under ids 30 and 31.
     */
    public List<Point3D> leftEyeContour;

    public List<Point3D> rightEyeContour;

    public List<PointF> faceOutline;

    /**
     * The value returned by beginObjectHeader must be handed to finishObjectHeader after the last
     * write. A new field needs a new id here and the same id in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flag) {
        ParcelWriter writer = new ParcelWriter(dest);
        int header = writer.beginObjectHeader();

        writer.writeInt(2, trackingId);
        writer.writeInt(3, faceType);
        writer.writeFloat(4, boundsLeft);
        writer.writeFloat(5, boundsTop);
        writer.writeFloat(6, boundsRight);
        writer.writeFloat(7, boundsBottom);
        writer.writeFloat(8, pitchAngle);
        writer.writeFloat(9, smilingProbability);
        writer.writeFloat(10, rightEyeOpenProbability);
        writer.writeFloat(11, leftEyeOpenProbability);
        writer.writeFloat(12, leftEarX);
        writer.writeFloat(13, leftEarY);
        writer.writeFloat(14, rightEarX);
        writer.writeFloat(15, rightEarY);
        writer.writeFloat(16, leftCheekX);
        writer.writeFloat(17, leftCheekY);
        writer.writeFloat(18, rightCheekX);
        writer.writeFloat(19, rightCheekY);
        writer.writeInt(20, contourCount);
        writer.writeParcelable(21, noseBase, flag, false);
        writer.writeTypedList(22, landmarks, false);
        writer.writeTypedList(23, contours, false);
        writer.writeFloat(24, yawAngle);
        writer.writeFloat(25, rollAngle);
        writer.writeTypedList(26, contourPoints, false);
        writer.writeFloat(27, mouthCenterX);
        writer.writeFloat(28, mouthCenterY);
        writer.writeFloat(29, mouthWidth);
        writer.writeTypedList(30, leftEyeContour, false);
        writer.writeTypedList(31, rightEyeContour, false);
        writer.writeTypedList(32, faceOutline, false);

        writer.finishObjectHeader(header);
    }

    /**
     * Any id added to writeToParcel needs a matching read here. Its fallback should equal the
     * field initializer so both construction paths agree.
     */
    public DetectedFace(Parcel in) {
        ParcelReader reader = new ParcelReader(in);

        trackingId = reader.readInt(2, -1);
        faceType = reader.readInt(3, 0);
        boundsLeft = reader.readFloat(4, 0F);
        boundsTop = reader.readFloat(5, 0F);
        boundsRight = reader.readFloat(6, 0F);
        boundsBottom = reader.readFloat(7, 0F);
        pitchAngle = reader.readFloat(8, 0F);
        smilingProbability = reader.readFloat(9, -1F);
        rightEyeOpenProbability = reader.readFloat(10, -1F);
        leftEyeOpenProbability = reader.readFloat(11, -1F);
        leftEarX = reader.readFloat(12, 0F);
        leftEarY = reader.readFloat(13, 0F);
        rightEarX = reader.readFloat(14, 0F);
        rightEarY = reader.readFloat(15, 0F);
        leftCheekX = reader.readFloat(16, 0F);
        leftCheekY = reader.readFloat(17, 0F);
        rightCheekX = reader.readFloat(18, 0F);
        rightCheekY = reader.readFloat(19, 0F);
        contourCount = reader.readInt(20, 0);
        noseBase = reader.readParcelable(21, PointF.CREATOR, null);
        landmarks = reader.createTypedList(22, FaceLandmark.CREATOR, null);
        contours = reader.createTypedList(23, FaceContour.CREATOR, null);
        yawAngle = reader.readFloat(24, 0F);
        rollAngle = reader.readFloat(25, 0F);
        contourPoints = reader.createTypedList(26, PointF.CREATOR, null);
        mouthCenterX = reader.readFloat(27, 0F);
        mouthCenterY = reader.readFloat(28, 0F);
        mouthWidth = reader.readFloat(29, 0F);
        leftEyeContour = reader.createTypedList(30, Point3D.CREATOR, null);
        rightEyeContour = reader.createTypedList(31, Point3D.CREATOR, null);
        faceOutline = reader.createTypedList(32, PointF.CREATOR, null);

        reader.finish();
    }

	/**
	 * Keeps the field initializers: trackingId and the three probabilities at -1, and the nose
	 * base and every list null.
	 */
	public DetectedFace() {
	}
}
