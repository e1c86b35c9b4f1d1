/*
 * Collects the settings for one particle group: flags, a colour and at most one shape, either a
 * circle or a polygon. ParticleSystem.addParticles passes it to NodeSystemJNI.addParticles. The
 * two setShape overloads keep the shapes exclusive, since setting a non-null shape clears the
 * other. The parcel layout is the flags, four colour ints, then a Shape.Type tag followed only by
 * the fields of that shape.
 */
package com.huawei.hms.scene.engine.iphysics.utils;

import android.os.Parcel;
import android.os.Parcelable;

public class ParticleGroupInfo implements Parcelable {
    private int flags;
    private Color color;
    private CircleShape circle;
    private PolygonShape polygon;

    public ParticleGroupInfo(){
        this(ParticleGroupFlag.DEFAULT);
    }

    /**
     * Only references are copied, so the colour and shape objects are shared with the source.
     */
    public ParticleGroupInfo(ParticleGroupInfo info) {
        this.flags = info.flags;
        this.color = info.color;
        this.circle = info.circle;
        this.polygon = info.polygon;
    }

    public ParticleGroupInfo(int flags) {
        this.flags = flags;
        // The colour starts as (0, 0, 0, 0) and no shape is set.
        this.color = new Color(0,0,0,0);
    }

    protected ParticleGroupInfo(Parcel in) {
        flags = in.readInt();
        color = new Color(in.readInt(), in.readInt(), in.readInt(), in.readInt());
        // The tag decides which fields follow. A circle reads three floats and a polygon reads
        // five. Any other tag, such as INVALID, reads none and leaves both shapes null.
        int shapeType = in.readInt();
        if(shapeType == Shape.Type.CIRCLE.value()){
            circle = new CircleShape(in.readFloat(), new Vector2(in.readFloat(),in.readFloat()));
        };
        if(shapeType == Shape.Type.POLYGON.value()){
            polygon = new PolygonShape(in.readFloat(), in.readFloat(), new Vector2(in.readFloat(),in.readFloat()), in.readFloat());
        };
    }

    public static final Creator<ParticleGroupInfo> CREATOR = new Creator<ParticleGroupInfo>() {
        @Override
        public ParticleGroupInfo createFromParcel(Parcel in) {
            return new ParticleGroupInfo(in);
        }

        @Override
        public ParticleGroupInfo[] newArray(int size) {
            return new ParticleGroupInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    public void setColor(Color color) {
        this.color = color;
    }

    /**
     * Passing null clears the circle but leaves any polygon in place.
     */
    public void setShape(CircleShape circle) {
        this.circle = circle;
        if (circle != null) {
            this.polygon = null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.flags);
        dest.writeInt(this.color.r);
        dest.writeInt(this.color.g);
        dest.writeInt(this.color.b);
        dest.writeInt(this.color.a);
        // The circle is checked first. For a circle of radius 0.5 at (1, 2), the output after the
        // colour is 1, 0.5, 1, 2.
        if(this.circle != null){
            dest.writeInt(this.circle.getType().value());
            dest.writeFloat(this.circle.radius);
            dest.writeFloat(this.circle.position.x);
            dest.writeFloat(this.circle.position.y);
        }else if(this.polygon != null) {
            dest.writeInt(this.polygon.getType().value());
            dest.writeFloat(this.polygon.hx);
            dest.writeFloat(this.polygon.hy);
            dest.writeFloat(this.polygon.position.x);
            dest.writeFloat(this.polygon.position.y);
            dest.writeFloat(this.polygon.angle);
        }else {
            dest.writeInt(Shape.Type.INVALID.value());
        }
    }

    /**
     * Passing null clears the polygon but leaves any circle in place.
     */
    public void setShape(PolygonShape polygon) {
        this.polygon = polygon;
        if (polygon != null) {
            this.circle = null;
        }
    }

    /**
     * The values are separate bits, so they can be combined with OR: WATER | MIX_COLOR gives 9.
     */
    public static class ParticleFlag {
        public static final int WATER = 1;
        public static final int VISCOUS = 2; //1 << 1
        public static final int MIX_COLOR = 8; //1 << 3
    }

    public static class ParticleGroupFlag {
        public static final int DEFAULT = 1;
    }
}
