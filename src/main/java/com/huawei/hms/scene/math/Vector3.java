package com.huawei.hms.scene.math;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A three component vector.
 *
 * vector in right handed coordinates.
 */
public class Vector3 implements Parcelable {
    /**
     * Lengths at or below this value are treated as zero. That value is 0.00000001.
     */
    private static final float MINIMUM = 0.00000001f;

    /**
     * The zero vector {(0, 0, 0)}.
     */
    public static final Vector3 ZERO = new Vector3( 0.0f, 0.0f, 0.0f);

    /**
     * All three components are one, {(1, 1, 1)}.
     */
    public static final Vector3 ONE = new Vector3( 1.0f, 1.0f, 1.0f);

    /**
     * Get the backward vector {(0, 0, 1), right handed}.
     */
    public static final Vector3 BACK = new Vector3(0.0f, 0.0f, 1.0f);

    /**
     * Get the forward vector {(0, 0, -1), right handed}.
     */
    public static final Vector3 FORWARD = new Vector3(0.0f, 0.0f, -1.0f);

    /**
     * Get the up vector {(0, 1, 0)}.
     */
    public static final Vector3 UP = new Vector3( 0.0f, 1.0f, 0.0f);

    /**
     * Get the down vector {(0, -1, 0)}.
     */
    public static final Vector3 DOWN = new Vector3( 0.0f, -1.0f, 0.0f);

    /**
     * Get the right vector {(1, 0, 0)}.
     */
    public static final Vector3 RIGHT = new Vector3( 1.0f, 0.0f, 0.0f);

    /**
     * Get the left vector {(-1, 0, 0)}.
     */
    public static final Vector3 LEFT = new Vector3( -1.0f, 0.0f, 0.0f);

    /**
     * X component of the vector.
     */
    public float x;

    /**
     * Y component of the vector.
     */
    public float y;

    /**
     * Z component of the vector.
     */
    public float z;

    /**
     * Constructs a new vector from the values specified in the vector.
     *
     * @param  x  The x coordinate.
     * @param  y  The y coordinate.
     * @param  z  The z coordinate.
     */
    public Vector3(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Add the two vectors.
     *
     * @param  v1  The first vector.
     * @param  v2  The second vector.
     *
     * @return The vector's sum.
     */
    public static Vector3 add(Vector3 v1, Vector3 v2) {
        return new Vector3(v1.x + v2.x, v1.y + v2.y, v1.z + v2.z);
    }

    /**
     * Returns the angle between two vectors.
     *
     * @param  v1  The first vector.
     * @param  v2  The second vector.
     *
     * @return The angle in radians between the two vectors a number between 0 and MATH.PI.
     */
    public static float angleBetween(Vector3 v1, Vector3 v2) {
        // The length product is floored at MINIMUM so a zero vector never causes a division by
        // zero. With (0, 0, 0) the dot product is 0, so the cosine is 0 and the result is PI/2.
        float len = v1.length() * v2.length();
        if (len < MINIMUM) {
            len = MINIMUM;
        }

        float cosine = dot(v1,v2) / len;
        // Rounding can push the cosine slightly past -1 or 1, where Math.acos returns NaN, so it
        // is clamped first.
        if (cosine < -1.0f) {
            cosine = -1.0f;
        } else if (cosine > 1.0f) {
            cosine = 1.0f;
        }

        return (float)Math.acos(cosine);
    }

    /**
     * Returns the cross product between two vectors.
     *
     * @param  v1  The first vector.
     * @param  v2  The second vector.
     *
     * @return The cross product.
     */
    public static Vector3 cross(Vector3 v1, Vector3 v2) {
        // This is the right handed cross product: cross(RIGHT, UP) gives (0, 0, 1), which is BACK.
        float crossX = v1.y * v2.z - v1.z * v2.y;

        float crossY = v1.z * v2.x - v1.x * v2.z;

        float crossZ = v1.x * v2.y - v1.y * v2.x;

        return new Vector3(crossX,crossY,crossZ);
    }

    /**
     * Returns the dot product between two vectors.
     *
     * @param  v1  The first vector.
     * @param  v2  The second vector.
     *
     * @return The dot product.
     */
    public static float dot(Vector3 v1, Vector3 v2) {
        return v1.x * v2.x + v1.y * v2.y + v1.z * v2.z;
    }

    /**
     * Subtract the second vector from the first vector.
     *
     * @param  v1  The first vector.
     * @param  v2  The second vector.
     *
     * @return The vector's difference.
     */
    public static Vector3 subtract(Vector3 v1, Vector3 v2) {
        return new Vector3(v1.x - v2.x, v1.y - v2.y, v1.z - v2.z);
    }

    /**
     * Returns the length of the vector.
     *
     * @return The vector's length.
     */
    public float length() {
        return (float) Math.sqrt(x * x + y * y + z * z);
    }

    /**
     * Returns a new normalized vector based on the current vector.
     *
     * @return The normalized vector.
     */
    public Vector3 normalize() {
        // This works on a copy, so this vector is never changed. A length at or below MINIMUM
        // leaves the copy unscaled, so ZERO stays (0, 0, 0).
        Vector3 clone = new Vector3(this);
        float len = clone.length();
        if (len > MINIMUM) {
            // For example, (3, 0, 4) has length 5 and becomes (0.6, 0, 0.8).
            clone.x /= len;
            clone.y /= len;
            clone.z /= len;
        }
        return clone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order x, y, z must match the read order in createFromParcel.
        dest.writeFloat(x);
        dest.writeFloat(y);
        dest.writeFloat(z);
    }

    public static final Creator<Vector3> CREATOR = new Creator<Vector3>() {
        @Override
        public Vector3 createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so the three reads fill x, y and z in the
            // order they were written.
            return new Vector3(source.readFloat(),source.readFloat(),source.readFloat());
        }

        @Override
        public Vector3[] newArray(int size) {
            return new Vector3[size];
        }
    };

    /**
     * The three floats are copied, so later changes to either vector do not affect the other.
     */
    public Vector3(Vector3 other) {
        this(other.x, other.y, other.z);
    }
}
