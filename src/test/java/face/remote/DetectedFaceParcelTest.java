/*
 * Writes a DetectedFace into a Parcel and reads it back through its CREATOR to see which fields
 * survive the trip. Set fields must return unchanged, while unset ones must come back as their
 * defaults or null.
 */
package face.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class DetectedFaceParcelTest {
    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            // Writing leaves the position at the end of the data, so it is rewound before reading.
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            // Recycled in finally so the parcel goes back to the pool even when reading throws.
            parcel.recycle();
        }
    }

    @Test
    public void aFaceWithLandmarksKeepsItsFieldsAndAbsentOnesReadAsTheirDefaults() {
        DetectedFace face = new DetectedFace();
        face.trackingId = 7;
        face.boundsRight = 120.5F;
        face.yawAngle = 15F;
        FaceLandmark landmark = new FaceLandmark();
        landmark.position = new PointF(3F, 4F);
        landmark.type = 5;
        landmark.pose = new FaceEulerAngles();
        face.landmarks = Collections.singletonList(landmark);
        Point3D eye = new Point3D();
        eye.z = -2F;
        face.leftEyeContour = Collections.singletonList(eye);

        DetectedFace copy = roundTrip(face, DetectedFace.CREATOR);

        assertEquals(7, copy.trackingId);
        assertEquals(120.5F, copy.boundsRight, 0F);
        assertEquals(15F, copy.yawAngle, 0F);
        // smilingProbability was never set, and the copy is expected to hold -1 for it.
        assertEquals(-1F, copy.smilingProbability, 0F);
        assertEquals(1, copy.landmarks.size());
        FaceLandmark landmarkCopy = copy.landmarks.get(0);
        assertEquals(new PointF(3F, 4F), landmarkCopy.position);
        assertEquals(5, landmarkCopy.type);
        // A null angle is left out when written and so reads back as its default, 0.
        assertEquals(Float.valueOf(0F), landmarkCopy.pose.getEulerX());
        assertEquals(-2F, copy.leftEyeContour.get(0).z, 0F);
        // contours and noseBase were left unset and must come back as null, not as empty values.
        assertNull(copy.contours);
        assertNull(copy.noseBase);
    }
}
