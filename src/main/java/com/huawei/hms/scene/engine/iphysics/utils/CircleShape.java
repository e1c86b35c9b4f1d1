/*
 * Describes a circle by a radius and a centre, with the centre clamped to the range -1000 to 1000
 * on each axis. Its parcel holds radius, x and y but no type tag, and ParticleGroupInfo writes the
 * same three values after its own tag.
 */
package com.huawei.hms.scene.engine.iphysics.utils;

import android.os.Parcel;
import android.os.Parcelable;

public class CircleShape extends Shape implements Parcelable {
    float radius;
    Vector2 position;
    public CircleShape(){
        super(Shape.Type.CIRCLE);
        this.position = new Vector2();
    }

    public void setPosition(Vector2 value) {
        if (this.position == null) {
            this.position = new Vector2();
        }
        // Each axis is clamped on its own, so (1500, -2000) is stored as (1000, -1000).
        this.position.x = Math.max(-1000.0f, Math.min(1000.0f, value.x));
        this.position.y = Math.max(-1000.0f, Math.min(1000.0f, value.y));
    }

    public void setRadius(float value) {
        this.radius = value;
    }

    public static final Creator<CircleShape> CREATOR = new Creator<CircleShape>() {
        @Override
        public CircleShape createFromParcel(Parcel in) {
            // Reads the values back through the clamping constructor, so parcelled coordinates are
            // clamped again.
            return new CircleShape(in.readFloat(), new Vector2(in.readFloat(), in.readFloat()));
        }

        @Override
        public CircleShape[] newArray(int size) {
            return new CircleShape[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeFloat(radius);
        parcel.writeFloat(position.x);
        parcel.writeFloat(position.y);
    }

    public CircleShape(float radius, Vector2 position) {
        super(Shape.Type.CIRCLE);
        setRadius(radius);
        setPosition(position);
    }

    /**
     * The copy holds the same Vector2 instance as the source, and setPosition changes that
     * instance in place, so it changes both circles.
     */
    public CircleShape(CircleShape shape) {
        super(Shape.Type.CIRCLE);
        this.radius = shape.radius;
        this.position = shape.position;
    }
}
