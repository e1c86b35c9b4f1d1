/*
 * Carries body creation parameters from PhysicsWorld.createBody to WorldJNI.createBody: a type
 * code, a position, linear and angular velocity, and damping. It also parcels these fields in one
 * fixed order, which the Parcel constructor reads back in the same sequence.
 */
package com.huawei.hms.scene.engine.iphysics.utils;

import android.os.Parcel;
import android.os.Parcelable;

public class BodyInfo implements Parcelable {
    public int type;
    public Vector2 position;
    public float angularVelocity;
    public Vector2 linearVelocity;
    public float angularDamping;
    public float linearDamping;

    /**
     * A default body is static, with zero position, velocities and damping.
     */
    public BodyInfo() {
        this(STATIC_BODY);
    }

    public BodyInfo(int type) {
        this.type = type;
        this.position = new Vector2();
        this.linearVelocity = new Vector2();
        this.angularVelocity = 0.0F;
        this.linearDamping = 0.0F;
        this.angularDamping = 0.0F;
    }

    /**
     * The read order must match writeToParcel exactly: type, position x and y, linear damping,
     * angular damping, linear velocity x and y, then angular velocity.
     */
    protected BodyInfo(Parcel in) {
        type = in.readInt();
        position = new Vector2(in.readFloat(), in.readFloat());
        linearDamping = in.readFloat();
        angularDamping = in.readFloat();
        linearVelocity = new Vector2(in.readFloat(), in.readFloat());
        angularVelocity = in.readFloat();
    }

    public static final Creator<BodyInfo> CREATOR = new Creator<BodyInfo>() {
        @Override
        public BodyInfo createFromParcel(Parcel in) {
            return new BodyInfo(in);
        }

        @Override
        public BodyInfo[] newArray(int size) {
            return new BodyInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * These codes match BodyType's values 0 to 2, so BodyType.getValue can fill the type field
     * directly.
     */
    public static final int STATIC_BODY = 0;
    public static final int KINEMATIC_BODY = 1;
    public static final int DYNAMIC_BODY = 2;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeFloat(position.x);
        dest.writeFloat(position.y);
        dest.writeFloat(linearDamping);
        dest.writeFloat(angularDamping);
        dest.writeFloat(linearVelocity.x);
        dest.writeFloat(linearVelocity.y);
        dest.writeFloat(angularVelocity);
    }
}
