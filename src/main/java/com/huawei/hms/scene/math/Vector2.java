package com.huawei.hms.scene.math;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Vector2 class represents a 2D vector.
 */
public class Vector2 implements Parcelable {

    /**
     * Reads x and then y, matching the order used in writeToParcel.
     */
    public static final Creator<Vector2> CREATOR = new Creator<Vector2>() {
        public Vector2 createFromParcel(Parcel in) {
            return new Vector2(in.readFloat(), in.readFloat());
        }

        public Vector2[] newArray(int size) {
            return new Vector2[size];
        }
    };

    /**
     * Shared instances with public mutable fields, so writing to them changes them for every user.
     */
    public static final Vector2 ZERO = new Vector2(0.0f, 0.0f);

    public static final Vector2 ONE = new Vector2(1.0f, 1.0f);

    private static final float MINIMUM = 0.00000001f;

    public float x;
    public float y;

    public Vector2(float xValue, float yValue) {
        x = xValue;
        y = yValue;
    }

    public Vector2(Vector2 vector) {
        this(vector.x, vector.y);
    }

    /**
     * Calculates the dot product of two vectors.
     *
     * @param vector1 First Vector2
     * @param vector2 Second Vector2
     * @return Two vectors of the dot.
     */
    public static float dot(Vector2 vector1, Vector2 vector2) {
        return vector1.x * vector2.x + vector1.y * vector2.y;
    }

    /**
     * Adds two vectors.
     *
     * @param vector1 First Vector2
     * @param vector2 Second Vector2
     * @return Result vector.
     */
    public static Vector2 add(Vector2 vector1, Vector2 vector2) {
        return new Vector2(vector1.x + vector2.x, vector1.y + vector2.y);
    }

    /**
     * Subtracts vector 2 from vector 1.
     *
     * @param vector1 First Vector2
     * @param vector2 Second Vector2
     * @return Result vector.
     */
    public static Vector2 subtract(Vector2 vector1, Vector2 vector2) {
        return new Vector2(vector1.x - vector2.x, vector1.y - vector2.y);
    }

    /**
     * Calculates the cross product of two vectors.
     *
     * @param vector1 First Vector2
     * @param vector2 Second Vector2
     * @return Two vectors of the cross.
     */
    public static float cross(Vector2 vector1, Vector2 vector2) {
        return vector1.x * vector2.y - vector1.y * vector2.x;
    }

    /**
     * Get the vector length
     *
     * @return The vector length
     */
    public float length() {
        // The squares are summed in float before widening to double, so very large components can
        // overflow to infinity.
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Get the normalized vector
     *
     * @return The normalized vector
     */
    public Vector2 normalize() {
        Vector2 normalizedVector = new Vector2(this);
        float norm = normalizedVector.length();
        if (norm > MINIMUM) {
            normalizedVector.x /= norm;
            normalizedVector.y /= norm;
        }
        return normalizedVector;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeFloat(x);
        out.writeFloat(y);
    }
}
