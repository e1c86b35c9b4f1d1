/*
 * Holds an axis-aligned box as min and max corners, plus a centre and half-extent derived from
 * them, which transform uses and then rewrites. Other methods only read these four fields. Parcel
 * transfer carries just the two corners and rebuilds the rest through the constructor.
 */
package com.huawei.hms.scene.math;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A box class
 *
 */
public final class Box implements Parcelable {
    private Vector3 vMin = Vector3.ZERO;

    private Vector3 vMax = Vector3.ZERO;

    private Vector3 centre = Vector3.ZERO;

    private Vector3 halfExtent = Vector3.ZERO;

    /**
     * Box constructor
     *
     * @param min min of Box
     * @param max max of Box [min max]
     */
    public Box(final Vector3 min, final Vector3 max) {
        vMin = min;
        vMax = max;
        // Midpoint and half-size per axis, e.g. min (0,0,0), max (2,4,6) gives centre (1,2,3) and
        // halfExtent (1,2,3).
        centre = new Vector3((vMax.x + vMin.x) / 2, (vMax.y + vMin.y) / 2, (vMax.z + vMin.z) / 2);
        halfExtent = new Vector3((vMax.x - vMin.x) / 2, (vMax.y - vMin.y) / 2, (vMax.z - vMin.z) / 2);
    }

    /**
     * getCentre of box
     *
     * @return centre of a Box
     */
    public Vector3 getCentre() {
        return centre;
    }

    /**
     * getMax of a Box
     *
     * @return Vector max
     */
    public Vector3 getMax() {
        return vMax;
    }

    /**
     * getMin of a Box
     *
     * @return Vector min
     */
    public Vector3 getMin() {
        return vMin;
    }

    /**
     * getSize of a Box
     *
     * @return float
     */
    public float getSize() {
        // Size is the diagonal length, so the (0,0,0)-(2,4,6) box gives √56 ≈ 7.48.
        Vector3 diagonal = new Vector3(vMax.x - vMin.x, vMax.y - vMin.y, vMax.z - vMin.z);
        return diagonal.length();
    }

    /**
     * transform of box
     *
     * @param matrix4 Matrix4
     */
    public void transform(final Matrix4 matrix4) {
        // The code reads rows of the matrix from the flat array and takes the translation from
        // m[3], m[7] and m[11].
        float[] m = matrix4.getValue();
        Vector3 pos = new Vector3(m[0] * centre.x + m[1] * centre.y + m[2] * centre.z + m[3],
            m[4] * centre.x + m[5] * centre.y + m[6] * centre.z + m[7],
            m[8] * centre.x + m[9] * centre.y + m[10] * centre.z + m[11]);
        // Each new half-extent sums the absolute matrix entries times the old half-extents, so the
        // result still bounds the moved box, e.g. a 90° turn about z with halfExtent (1,2,3) gives
        // (2,1,3).
        Vector3
            extent =
            new Vector3(Math.abs(m[0]) * halfExtent.x + Math.abs(m[1]) * halfExtent.y + Math.abs(m[2]) * halfExtent.z,
                Math.abs(m[4]) * halfExtent.x + Math.abs(m[5]) * halfExtent.y + Math.abs(m[6]) * halfExtent.z,
                Math.abs(m[8]) * halfExtent.x + Math.abs(m[9]) * halfExtent.y + Math.abs(m[10]) * halfExtent.z);
        // All four fields are replaced together so the getters stay consistent after a transform.
        vMin = new Vector3(pos.x - extent.x, pos.y - extent.y, pos.z - extent.z);
        vMax = new Vector3(pos.x + extent.x, pos.y + extent.y, pos.z + extent.z);
        centre = pos;
        halfExtent = extent;
    }

    public static final Creator<Box> CREATOR = new Creator<Box>() {
        @Override
        public Box createFromParcel(Parcel in) {
            // Floats are read in the order writeToParcel writes them: min x, y, z, then max x, y,
            // z.
            Vector3 min = new Vector3(in.readFloat(), in.readFloat(), in.readFloat());
            Vector3 max = new Vector3(in.readFloat(), in.readFloat(), in.readFloat());
            return new Box(min, max);
        }

        @Override
        public Box[] newArray(int size) {
            return new Box[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(vMin.x);
        dest.writeFloat(vMin.y);
        dest.writeFloat(vMin.z);
        dest.writeFloat(vMax.x);
        dest.writeFloat(vMax.y);
        dest.writeFloat(vMax.z);
    }
}
