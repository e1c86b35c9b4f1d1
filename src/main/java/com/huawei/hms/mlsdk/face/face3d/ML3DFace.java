/*
 * Holds one detected face's 3D result: a screen box built from an origin and a size, three Euler
 * angles, vertex and keypoint lists, and a flat float parameter array. The parameter array is read
 * at fixed offsets to fill 4x4 projection and view matrices that the caller supplies. The keypoint
 * list is reduced to five points by averaging two pairs of entries and picking three more. The
 * constructor fills every field once, and the class has no setters.
 */
package com.huawei.hms.mlsdk.face.face3d;

import android.graphics.PointF;
import android.graphics.Rect;

import com.huawei.hms.mlsdk.common.MLPosition;
import com.huawei.hms.mlsdk.internal.client.Objects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ML3DFace {
    public final static int LANDMARK_FIVE = 0;   // 五点
    /**
     * Seven indices into face3DKeypoints that yield five points: entries 36 and 39 are averaged,
     * entries 42 and 45 are averaged, and entries 30, 48 and 54 are taken as they are. Any
     * non-empty keypoint list must therefore hold at least 55 entries.
     */
    private final static int[] FIVE_KEY_POINTS_INDEX = {36, 39, 42, 45, 30, 48, 54};
    private int trackingId;
    private Rect border;
    private PointF coordinatePoint;
    private float width;
    private float height;
    private float face3DEulerX;
    private float face3DEulerY;
    private float face3DEulerZ;
    private float[] face3DParams;
    private List<MLPosition> all3dvertexs;
    private List<MLPosition> face3DKeypoints;
    private String mBaseObj;
    public ML3DFace(int trackingId, PointF coordinatePoint, float width, float height, float face3DEulerX, float face3DEulerY,
             float face3DEulerZ, List<MLPosition> all3dvertexs, List<MLPosition> face3DKeypoints, float[] face3DParams, String baseObj) {
        this.trackingId = trackingId;
        this.coordinatePoint = coordinatePoint;
        this.width = width;
        this.height = height;
        this.face3DEulerX = face3DEulerX;
        this.face3DEulerY = face3DEulerY;
        this.face3DEulerZ = face3DEulerZ;
        this.all3dvertexs = all3dvertexs;
        this.face3DKeypoints = face3DKeypoints;
        this.face3DParams = face3DParams;
        this.mBaseObj = baseObj;
        // coordinatePoint must be non-null. Each edge is truncated to int after the size is added,
        // so x = 10.7 with width = 20.5 gives a left edge of 10 and a right edge of (int) 31.2 =
        // 31.
        border = new Rect((int) coordinatePoint.x, (int) coordinatePoint.y,
                (int) (coordinatePoint.x + width), (int) (coordinatePoint.y + height));
    }

    private List<MLPosition> getFiveKeypoint() {
        // An empty keypoint list returns an immutable empty list before any index is read.
        if (face3DKeypoints.isEmpty()) {
            return Collections.emptyList();
        }
        List<MLPosition> keypointList = new ArrayList<>();

        MLPosition pupilLeft = face3DKeypoints.get(FIVE_KEY_POINTS_INDEX[0]);
        MLPosition pupilRight = face3DKeypoints.get(FIVE_KEY_POINTS_INDEX[1]);
        // Takes the midpoint of entries 36 and 39 one component at a time, so x values 100 and 140
        // give 120.
        MLPosition pupil = new MLPosition((pupilLeft.getX() + pupilRight.getX()) / 2, (pupilLeft.getY() + pupilRight.getY()) / 2, (pupilLeft.getZ() + pupilRight.getZ()) / 2);
        keypointList.add(pupil);

        MLPosition noseLeft = face3DKeypoints.get(FIVE_KEY_POINTS_INDEX[2]);
        MLPosition noseRight = face3DKeypoints.get(FIVE_KEY_POINTS_INDEX[3]);
        MLPosition nose = new MLPosition((noseLeft.getX() + noseRight.getX()) / 2, (noseLeft.getY() + noseRight.getY()) / 2, (noseLeft.getZ() + noseRight.getZ()) / 2);
        keypointList.add(nose);

        // The last three points are the stored MLPosition objects themselves, not new ones.
        keypointList.add(face3DKeypoints.get(FIVE_KEY_POINTS_INDEX[4]));

        keypointList.add(face3DKeypoints.get(FIVE_KEY_POINTS_INDEX[5]));

        keypointList.add(face3DKeypoints.get(FIVE_KEY_POINTS_INDEX[6]));

        return keypointList;
    }

    /**
     * Returns all 3D vertices, or an empty list if there are none.
     *
     * @return 列表
     */
    public List<MLPosition> get3DAllVertexs() {
        if (all3dvertexs == null) {
            return new ArrayList<>();
        }
        // The stored list itself is returned, so changes the caller makes to it show up in this
        // face.
        return all3dvertexs;
    }

    public float get3DFaceEulerX() {
        return face3DEulerX;
    }

    public float get3DFaceEulerY() {
        return face3DEulerY;
    }

    public float get3DFaceEulerZ() {
        return face3DEulerZ;
    }

    public List<MLPosition> get3DKeyPoints(int keyPointMode) {
        // Only LANDMARK_FIVE (0) is handled; any other mode returns an immutable empty list.
        if (keyPointMode != LANDMARK_FIVE) {
            return Collections.emptyList();
        }
        return getFiveKeypoint();
    }

    /**
     * 3D projection matrix.
     *
     * @param projectMatrix output projection matrix
     * @param near          near plane distance
     * @param far           far plane distance
     */
    public void get3DProjectionMatrix(float[] projectMatrix, float near, float far) {
        // Fills a caller-owned array of at least 16 floats. Entries 0-2 and 4-6 come from
        // face3DParams[16..21], and the depth terms come from near and far. For near = 1 and far =
        // 101, temp1 = -0.01, so entry 10 = 102 * -0.01 = -1.02 and entry 11 = 202 * -0.01 =
        // -2.02. If near equals far, temp1 is infinite.
        double temp1 = 1.0 / (near - far);
        projectMatrix[0] = face3DParams[16];
        projectMatrix[1] = face3DParams[17];
        projectMatrix[2] = face3DParams[18];
        projectMatrix[3] = 0;
        projectMatrix[4] = face3DParams[19];
        projectMatrix[5] = face3DParams[20];
        projectMatrix[6] = face3DParams[21];
        projectMatrix[7] = 0.0f;
        projectMatrix[8] = 0.0f;
        projectMatrix[9] = 0.0f;
        double temp2 = (near + far);
        projectMatrix[10] = (float) (temp2 * temp1);

        double temp3 = (2.0 * far) * near;
        projectMatrix[11] = (float) (temp3 * temp1);
        projectMatrix[12] = 0.0f;
        projectMatrix[13] = 0.0f;
        projectMatrix[14] = -1.0f;
        projectMatrix[15] = 0.0f;
    }

    public void get3DViewMatrix(float[] viewMatrix) {
        // Copies face3DParams[25..33] as a 3x3 block into entries 0-2, 4-6 and 8-10, and params
        // 34-36 into entries 3, 7 and 11. face3DParams therefore needs at least 37 entries, and
        // viewMatrix needs at least 16.
        viewMatrix[0] = face3DParams[25];
        viewMatrix[1] = face3DParams[26];
        viewMatrix[2] = face3DParams[27];
        viewMatrix[3] = face3DParams[34];
        viewMatrix[4] = face3DParams[28];
        viewMatrix[5] = face3DParams[29];
        viewMatrix[6] = face3DParams[30];
        viewMatrix[7] = face3DParams[35];
        viewMatrix[8] = face3DParams[31];
        viewMatrix[9] = face3DParams[32];
        viewMatrix[10] = face3DParams[33];
        viewMatrix[11] = face3DParams[36];
        // The last four entries are fixed at 0, 0, 0, 1.
        viewMatrix[12] = 0.0f;
        viewMatrix[13] = 0.0f;
        viewMatrix[14] = 0.0f;
        viewMatrix[15] = 1.0f;
    }

    @Override
    public String toString() {
        // The box is reported as boundingBox; the origin, size, parameter array and mBaseObj are
        // left out.
        return Objects.toStringHelper(this)
                .attribute("boundingBox", border)
                .attribute("trackingId", trackingId)
                .attribute("face3DEulerX", face3DEulerX)
                .attribute("face3DEulerY", face3DEulerY)
                .attribute("face3DEulerZ", face3DEulerZ)
                .attribute("all3dvertexs", all3dvertexs)
                .attribute("face3DKeypoints", face3DKeypoints)
                .toString();
    }
}
