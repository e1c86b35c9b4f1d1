/*
 * Tags a shape with a Type whose integer value, not its ordinal, goes into parcels. CircleShape
 * and PolygonShape override writeToParcel without writing this tag, so ParticleGroupInfo writes it
 * itself.
 */
package com.huawei.hms.scene.engine.iphysics.utils;

import android.os.Parcel;
import android.os.Parcelable;

public class Shape implements Parcelable{
    private Type type;

    public Shape(Type type){
        this.type = type;
    }
    public Type getType() {
        return this.type;
    }
    protected void setType(Type type) {
        this.type = type;
    }

    /**
     * The values are not in declaration order. INVALID is 3 and EDGE is 4, so EDGE's ordinal 2
     * differs from its value.
     */
    public static enum Type {
        CIRCLE(1),
        POLYGON(2),
        EDGE(4),
        INVALID(3);

        private int value = 0;

        private Type(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type.value);
    }

    public static final Parcelable.Creator<Shape> CREATOR = new Creator<Shape>() {
        @Override
        public Shape createFromParcel(Parcel source) {
            // the parcel holds the type's value, not its ordinal
            int value = source.readInt();
            // A value of 4 yields EDGE, and a value with no match, such as 7, falls back to
            // INVALID.
            for (Type type : Type.values()) {
                if (type.value == value) {
                    return new Shape(type);
                }
            }
            return new Shape(Type.INVALID);
        }

        @Override
        public Shape[] newArray(int size) {
            return new Shape[size];
        }
    };

    public Shape(Shape shape) {
        this.type = shape.type;
    }
}
