/*
 * Holds the result of a ray cast: a hit position, a surface normal and a long node pointer. It
 * flattens them to a Parcel as seven values, first position x, y and z, then normal x, y and z,
 * then the long, and CREATOR reads them back in that order.
 */
package com.huawei.hms.scene.api.render.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.scene.math.Vector3;

public class RayCastResultPrimitive implements Parcelable {
    public static final Parcelable.Creator<RayCastResultPrimitive> CREATOR = new Parcelable.Creator<RayCastResultPrimitive>() {
        @Override // android.os.Parcelable.Creator
        public RayCastResultPrimitive createFromParcel(Parcel parcel) {
            // Java evaluates the arguments left to right, so the first three floats become the
            // position and the next three the normal, matching writeToParcel.
            return new RayCastResultPrimitive(new Vector3(parcel.readFloat(), parcel.readFloat(), parcel.readFloat()), new Vector3(parcel.readFloat(), parcel.readFloat(), parcel.readFloat()), parcel.readLong());
        }

        @Override // android.os.Parcelable.Creator
        public RayCastResultPrimitive[] newArray(int size) {
            return new RayCastResultPrimitive[size];
        }
    };
    private final Vector3 normal;
    private final long nodePointer;
    private final Vector3 position;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Stores new Vector3 objects built from the arguments, not the argument references themselves.
     */
    public RayCastResultPrimitive(Vector3 position, Vector3 normal, long nodePointer) {
        this.position = new Vector3(position);
        this.normal = new Vector3(normal);
        this.nodePointer = nodePointer;
    }

    public long getNodePointer() {
        return this.nodePointer;
    }

    public Vector3 getNormal() {
        // Returns the stored object itself, not a new Vector3.
        return this.normal;
    }

    public Vector3 getPosition() {
        return this.position;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeFloat(this.position.x);
        parcel.writeFloat(this.position.y);
        parcel.writeFloat(this.position.z);
        parcel.writeFloat(this.normal.x);
        parcel.writeFloat(this.normal.y);
        parcel.writeFloat(this.normal.z);
        parcel.writeLong(this.nodePointer);
    }
}
