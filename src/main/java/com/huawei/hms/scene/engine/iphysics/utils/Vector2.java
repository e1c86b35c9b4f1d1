package com.huawei.hms.scene.engine.iphysics.utils;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A 2D point or direction of the physics API. Its parcel holds x, then y.
 */
public class Vector2 implements Parcelable {
    public float x;
    public float y;

    public Vector2() {
        this(0.0F, 0.0F);
    }

    public Vector2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Rotates this vector about the origin by angle radians and returns it.
     */
    public Vector2 rotate(float angle) {
        float cos = (float) Math.cos(angle);
        float sin = (float) Math.sin(angle);
        float rotatedX = cos * x - sin * y;
        y = sin * x + cos * y;
        x = rotatedX;
        return this;
    }

    /**
     * Adds other to this vector and returns it.
     */
    public Vector2 add(Vector2 other) {
        x += other.x;
        y += other.y;
        return this;
    }

    public static final Creator<Vector2> CREATOR = new Creator<Vector2>() {
        @Override
        public Vector2 createFromParcel(Parcel in) {
            return new Vector2(in.readFloat(), in.readFloat());
        }

        @Override
        public Vector2[] newArray(int size) {
            return new Vector2[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(x);
        dest.writeFloat(y);
    }
}
