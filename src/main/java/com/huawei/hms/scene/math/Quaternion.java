package com.huawei.hms.scene.math;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Quaternion class represents a 4D vector.
 */
public class Quaternion implements Parcelable {

    /**
     * Reads w, x, y, z in the order writeToParcel writes them. Constructor arguments are evaluated
     * left to right.
     */
    public static final Creator<Quaternion> CREATOR = new Creator<Quaternion>() {
        @Override
        public Quaternion createFromParcel(Parcel in) {
            return new Quaternion(in.readFloat(), in.readFloat(), in.readFloat(), in.readFloat());
        }

        @Override
        public Quaternion[] newArray(int size) {
            return new Quaternion[size];
        }
    };

    /**
     * ZERO and IDENTITY have public mutable fields; methods hand out copies of them, never the
     * constants themselves.
     */
    public static final Quaternion ZERO = new Quaternion(0f, 0f, 0f, 0f);

    public static final Quaternion IDENTITY = new Quaternion(1f, 0f, 0f, 0f);

    private static final float MINIMUM = 0.00000001f;

    public float w;
    public float x;
    public float y;
    public float z;

    public Quaternion(float w, float x, float y, float z) {
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Quaternion(Quaternion value) {
        this(value.w, value.x, value.y, value.z);
    }

    /**
     * Converts axis and angle to quaternion.
     *
     * @param axis  Axis for rotation.
     * @param angle Angle for rotation.
     */
    public Quaternion(Vector3 axis, float angle) {
        double sin = Math.sin(angle / 2);
        this.x = (float) (axis.x * sin);
        this.y = (float) (axis.y * sin);
        this.z = (float) (axis.z * sin);
        this.w = (float) Math.cos(angle / 2);
    }

    /**
     * Rotates a vector to another vector.
     *
     * @param vector The vector which needs to be rotated.
     * @return The vector that was rotated.
     */
    public Vector3 rotateVector3(Vector3 vector) {
        Quaternion temp = Quaternion.multiply(new Quaternion(0f, vector.x, vector.y, vector.z), inverse());
        Quaternion temp2 = Quaternion.multiply(new Quaternion(w, x, y, z), temp);
        return new Vector3(temp2.x, temp2.y, temp2.z);
    }

    /**
     * Hamilton product a·b, which is not commutative.
     */
    public static Quaternion multiply(Quaternion a, Quaternion b) {
        return new Quaternion(
                a.w * b.w - a.x * b.x - a.y * b.y - a.z * b.z,
                a.w * b.x + a.x * b.w + a.y * b.z - a.z * b.y,
                a.w * b.y - a.x * b.z + a.y * b.w + a.z * b.x,
                a.w * b.z + a.x * b.y - a.y * b.x + a.z * b.w);
    }

    /**
     * The conjugate divided by the squared norm; for a unit quaternion this is just the conjugate.
     * A zero norm returns a new all-zero quaternion.
     */
    public Quaternion inverse() {
        float norm = w * w + x * x + y * y + z * z;

        if (norm > 0.0f) {
            return new Quaternion(w / norm, -x / norm, -y / norm, -z / norm);
        } else {
            return new Quaternion(ZERO);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public float length() {
        float value = w * w + x * x + y * y + z * z;
        return (float) Math.sqrt(value);
    }

    /**
     * Compares the squared length. Below 1e-8 it returns the identity instead of dividing by
     * nearly zero. Within 1e-8 of unit length it returns this same object, not a copy.
     */
    public Quaternion normalize() {
        Quaternion quaternion = new Quaternion(1f, 0f, 0f, 0f);
        float length2 = w * w + x * x + y * y + z * z;
        if (length2 < MINIMUM) {
            quaternion.w = 1.0f;
            quaternion.x = 0f;
            quaternion.y = 0f;
            quaternion.z = 0f;
        } else if (Math.abs(length2 - 1.0f) > MINIMUM) {
            float inverseLength = (float) (1 / Math.sqrt(length2));
            quaternion.x = x * inverseLength;
            quaternion.y = y * inverseLength;
            quaternion.z = z * inverseLength;
            quaternion.w = w * inverseLength;
        } else {
            quaternion = this;
        }
        return quaternion;
    }

    /**
     * Converts the Euler degree to Quaternion.
     *
     * @param eulerAngles The three values for Euler's vector, respectively for x, y and z axis
     *                    rotation (expressed in radians).
     * @return A Quaternion expressing the same rotation as these Euler angles.
     */
    public static Quaternion eulerAnglesToQuaternion(Vector3 eulerAngles) {
        float cx = (float) Math.cos(eulerAngles.x / 2);
        float cy = (float) Math.cos(eulerAngles.y / 2);
        float cz = (float) Math.cos(eulerAngles.z / 2);

        float sx = (float) Math.sin(eulerAngles.x / 2);
        float sy = (float) Math.sin(eulerAngles.y / 2);
        float sz = (float) Math.sin(eulerAngles.z / 2);
        Quaternion result = new Quaternion(
                cx * cy * cz - sx * sy * sz, // w
                cx * sy * sz + sx * cy * cz, // x
                cx * sy * cz - sx * cy * sz, // y
                sx * sy * cz + cx * cy * sz); // z
        return result.normalize();
    }

    /**
     * Sets this quaternion from Euler angles.
     *
     * @param eulerAngles The three values for Euler's vector, respectively for x, y and z axis
     *                    rotation (expressed in radians).
     */
    public void fromEulerAnglesZyx(Vector3 eulerAngles) {
        float cx = (float) Math.cos(eulerAngles.x / 2);
        float cy = (float) Math.cos(eulerAngles.y / 2);
        float cz = (float) Math.cos(eulerAngles.z / 2);

        float sx = (float) Math.sin(eulerAngles.x / 2);
        float sy = (float) Math.sin(eulerAngles.y / 2);
        float sz = (float) Math.sin(eulerAngles.z / 2);
        w = cx * cy * cz - sx * sy * sz; // w
        x = cx * sy * sz + sx * cy * cz; // x
        y = cx * sy * cz - sx * cy * sz; // y
        z = sx * sy * cz + cx * cy * sz;
    }

    /**
     * Converts a 4x4 matrix array to Quaternion.
     *
     * @param values The array with 16 elements.
     * @return A Quaternion expressing the same rotation as the input matrix.
     */
    public static Quaternion getQuaternionFromMatrixArray(float values[]) {
        if (values.length != 16) {
            return new Quaternion(IDENTITY);
        }
        Matrix4 matrix = new Matrix4(values);
        return getQuaternionFromMatrix(matrix);
    }

    /**
     * Converts a rotation matrix to Quaternion.
     *
     * @param matrix The rotation matrix.
     * @return Quaternion.
     */
    public static Quaternion getQuaternionFromMatrix(Matrix4 matrix) {
        float[] quat = new float[3];
        int[] nxt = new int[]{1, 2, 0};
        float tr;
        Quaternion r = new Quaternion(IDENTITY);
        if (matrix == null) {
            return r;
        }
        tr = matrix.at(0, 0) + matrix.at(1, 1) + matrix.at(2, 2);
        // Here s = sqrt(tr + 1) > 1, so 0.5 / s stays bounded. Example: for the identity, tr = 3,
        // s = 2 and w = 1.
        if (tr > 0) {
            float s = (float) Math.sqrt(tr + 1.0f);
            r.w = s * 0.5f;
            s = 0.5f / s;
            r.x = (matrix.at(2, 1) - matrix.at(1, 2)) * s;
            r.y = (matrix.at(0, 2) - matrix.at(2, 0)) * s;
            r.z = (matrix.at(1, 0) - matrix.at(0, 1)) * s;
        } else {
            // Picks the largest diagonal element so the square root argument is as large as
            // possible and s stays away from zero. Example: a 180° turn about x has diag(1, -1,
            // -1), which gives i = 0, s = 2 and x = 1, w = 0.
            int i = 0;
            if (matrix.at(1, 1) > matrix.at(0, 0)) {
                i = 1;
            }
            if (matrix.at(2, 2) > matrix.at(i, i)) {
                i = 2;
            }
            // nxt makes (i, j, k) a cyclic order of 0, 1, 2, which keeps the signs of the
            // off-diagonal terms consistent.
            int j = nxt[i];
            int k = nxt[j];
            float s = (float) Math.sqrt(matrix.at(i, i) - matrix.at(j, j) - matrix.at(k, k) + 1.0f);
            quat[i] = s * .5f;
            s = .5f / s;
            r.w = (matrix.at(k, j) - matrix.at(j, k)) * s;
            quat[j] = (matrix.at(i, j) + matrix.at(j, i)) * s;
            quat[k] = (matrix.at(i, k) + matrix.at(k, i)) * s;
            r.x = quat[0];
            r.y = quat[1];
            r.z = quat[2];
        }
        return r.normalize();
    }

    /**
     * Linear interpolation between two Quaternions.
     *
     * @param a        Quaternion a
     * @param b        Quaternion b
     * @param progress Progress for interpolation.
     * @return Interpolation result.
     */
    public static Quaternion lerp(Quaternion a, Quaternion b, float progress) {
        float w = a.w + (b.w - a.w) * progress;
        float x = a.x + (b.x - a.x) * progress;
        float y = a.y + (b.y - a.y) * progress;
        float z = a.z + (b.z - a.z) * progress;
        return new Quaternion(w, x, y, z);
    }

    /**
     * Spherical linear interpolation between two Quaternions.
     *
     * @param a        Quaternion a
     * @param b        Quaternion b
     * @param progress Progress for interpolation.
     * @return Interpolation result.
     */
    public static Quaternion slerp(Quaternion a, Quaternion b, float progress) {
        // Only progress above 1 returns b; a progress of exactly 1 still goes through the
        // interpolation.
        if (progress > 1.0f) {
            return new Quaternion(b);
        }
        if (progress <= 0.0f) {
            return new Quaternion(a);
        }
        float cosom = a.x * b.x + a.y * b.y + a.z * b.z + a.w * b.w;
        Quaternion end = new Quaternion(a);
        // q and -q are the same rotation. Negating one end makes the dot product non-negative, so
        // the interpolation takes the shorter arc.
        if (cosom < 0.0f) {
            cosom = -cosom;
            end.w *= -1.0f;
            end.x *= -1.0f;
            end.y *= -1.0f;
            end.z *= -1.0f;
        }
        // Above 0.9995 the angle is under about 1.8°, and sin(omega) is too close to zero to
        // divide by.
        if (cosom > 0.9995f) {
            end.w += progress * (b.w - end.w);
            end.x += progress * (b.x - end.x);
            end.y += progress * (b.y - end.y);
            end.z += progress * (b.z - end.z);
            return end.normalize();
        } else {
            double omega = Math.acos(cosom);
            double progressTemp = omega * progress;
            double sinom = Math.sin(omega);
            // Equal to sin((1 - t)·omega) / sin(omega), expanded with the angle-difference
            // identity.
            float scale0 = (float) (Math.cos(progressTemp) - cosom * Math.sin(progressTemp) / sinom);
            float scale1 = (float) (Math.sin(progressTemp) / sinom);
            end.w *= scale0;
            end.x *= scale0;
            end.y *= scale0;
            end.z *= scale0;
            Quaternion temp = new Quaternion(b);
            temp.w *= scale1;
            temp.x *= scale1;
            temp.y *= scale1;
            temp.z *= scale1;
            end.w += temp.w;
            end.x += temp.x;
            end.y += temp.y;
            end.z += temp.z;
            return end.normalize();
        }
    }

    public static Quaternion multiply(Quaternion o, float scale) {
        return new Quaternion(o.w * scale, o.x * scale, o.y * scale, o.z * scale);
    }

    /**
     * Write order w, x, y, z must match CREATOR.createFromParcel.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeFloat(w);
        out.writeFloat(x);
        out.writeFloat(y);
        out.writeFloat(z);
    }
}
