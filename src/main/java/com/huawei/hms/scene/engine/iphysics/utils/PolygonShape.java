/*
 * Builds a box polygon from half-widths hx and hy, a centre and an angle. setBox clamps the centre
 * to -1000 to 1000 per axis, then derives four corner vertices and four edge normals. The parcel
 * stores only hx, hy, centre x and y, and angle, so the vertices and normals are rebuilt by setBox
 * when the CREATOR reads it back. ParticleGroupInfo writes the same five values after its own type
 * tag.
 */
package com.huawei.hms.scene.engine.iphysics.utils;

import android.os.Parcel;
import android.os.Parcelable;

public class PolygonShape extends Shape implements Parcelable {
    float hx;
    float hy;
    Vector2 position;
    float angle;

    private Vector2[] vertices;
    private Vector2[] normals;
    private int verticesCount;


    /**
     * position stays null until setBox runs, so call setBox before writeToParcel.
     */
    public PolygonShape(){
        super(Type.POLYGON);
    }

    public PolygonShape(float hx, float hy, Vector2 position, float angle){
        super(Type.POLYGON);
        setBox(hx, hy, position, angle);
    }
    /**
     * Going through setBox gives the copy its own position Vector2 instead of sharing the
     * source's.
     */
    public PolygonShape(PolygonShape shape) {
        super(Type.POLYGON);
        setBox(shape.hx, shape.hy, shape.position, shape.angle);
    }

    public static final Creator<PolygonShape> CREATOR = new Creator<PolygonShape>() {
        @Override
        public PolygonShape createFromParcel(Parcel in) {
            return new PolygonShape(in.readFloat(), in.readFloat(),
                    new Vector2(in.readFloat(), in.readFloat()), in.readFloat());
        }

        @Override
        public PolygonShape[] newArray(int size) {
            return new PolygonShape[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeFloat(hx);
        parcel.writeFloat(hy);
        parcel.writeFloat(position.x);
        parcel.writeFloat(position.y);
        parcel.writeFloat(angle);
    }

    public void setBox(float hx, float hy, Vector2 position, float angle) {
        this.hx = hx;
        this.hy = hy;
        this.angle = angle;
        if (this.position == null) {
            this.position = new Vector2();
        }
        // A centre of (2000, 5) is stored as (1000, 5).
        this.position.x = Math.max(-1000.0f, Math.min(1000.0f, position.x));
        this.position.y = Math.max(-1000.0f, Math.min(1000.0f, position.y));
        this.verticesCount = 4;
        if (this.vertices == null) {
            this.vertices = new Vector2[4];
        }
        if (this.normals == null) {
            this.normals = new Vector2[4];
        }
        // Before rotate and add, the corners are (-hx,-hy), (hx,-hy), (hx,hy) and (-hx,hy), in
        // that order around the box.
        vertices[0] = new Vector2(-this.hx, -this.hy).rotate(angle).add(this.position);
        vertices[1] = new Vector2(this.hx, -this.hy).rotate(angle).add(this.position);
        vertices[2] = new Vector2(this.hx, this.hy).rotate(angle).add(this.position);
        vertices[3] = new Vector2(-this.hx, this.hy).rotate(angle).add(this.position);
        // Normal i faces the edge from vertex i to vertex i+1: bottom (0,-1), right (1,0), top
        // (0,1), and left (-1,0) for the edge back to vertex 0.
        normals[0] = new Vector2(0, -1).rotate(angle);
        normals[1] = new Vector2(1, 0).rotate(angle);
        normals[2] = new Vector2(0, 1).rotate(angle);
        normals[3] = new Vector2(-1, 0).rotate(angle);
    }
}
