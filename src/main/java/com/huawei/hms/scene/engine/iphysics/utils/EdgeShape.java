/*
 * Models a physics edge between two points, tagged Type.EDGE, and stores it in an Android Parcel
 * as four floats. Constructors that take points copy them through setVertex, which clamps each
 * coordinate to [-1000, 1000], while the no-argument constructor skips clamping.
 */
package com.huawei.hms.scene.engine.iphysics.utils;

import android.os.Parcel;
import android.os.Parcelable;

public class EdgeShape extends Shape implements Parcelable {

    public Vector2 v1;
    public Vector2 v2;


    public static final Creator<EdgeShape> CREATOR = new Creator<EdgeShape>() {
        @Override
        public EdgeShape createFromParcel(Parcel in) {
            // Reads follow the order writeToParcel writes, v1.x, v1.y, v2.x, v2.y, because Java
            // evaluates arguments left to right.
            return new EdgeShape(new Vector2(in.readFloat(),in.readFloat()), new Vector2(in.readFloat(),in.readFloat()));
        }

        @Override
        public EdgeShape[] newArray(int size) {
            return new EdgeShape[size];
        }
    };

    public EdgeShape() {
        super(Type.EDGE);
        v1 = new Vector2();
        v2 = new Vector2();
    }

    public Vector2[] getVertex() {
        return new Vector2[]{v1,v2};
    }

    // Coordinates are clamped to [-1000, 1000]
    public final void setVertex(Vector2 v1,Vector2 v2) {
        // The vertex constructors reach here before the fields are set, so both points are
        // allocated first.
        if (this.v1 == null)  this.v1 = new Vector2();
        if (this.v2 == null)  this.v2 = new Vector2();
        // For example, an x of 1500 becomes 1000 and an x of -2000 becomes -1000.
        this.v1.x = Math.max(-1000, Math.min(1000, v1.x));
        this.v1.y =  Math.max(-1000, Math.min(1000, v1.y));
        this.v2.x = Math.max(-1000, Math.min(1000, v2.x));
        this.v2.y =  Math.max(-1000, Math.min(1000, v2.y));
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.v1.x);
        dest.writeFloat(this.v1.y);
        dest.writeFloat(this.v2.x);
        dest.writeFloat(this.v2.y);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public EdgeShape(Vector2 v1,Vector2 v2) {
        super(Type.EDGE);
        setVertex(v1,v2);
    }

    public EdgeShape(EdgeShape edge) {
        super(Type.EDGE);
        // setVertex copies coordinates into new vectors, so this edge shares no vertex objects
        // with edge.
        setVertex(edge.getVertex()[0],edge.getVertex()[1]);
    }
}
