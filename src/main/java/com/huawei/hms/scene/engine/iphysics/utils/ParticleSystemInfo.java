/*
 * Holds the settings for creating a particle system: particle radius, viscosity and gravity ratio.
 * PhysicsWorld passes it to WorldJNI.createParticleSystem. Every constructor sets the fields
 * through the setters, so viscosity is always clamped to 0 to 1, even for values read from a
 * parcel or copied from another instance. The parcel order is radius, viscosity, gravity ratio,
 * which matches the constructor's argument order.
 */
package com.huawei.hms.scene.engine.iphysics.utils;

import android.os.Parcel;
import android.os.Parcelable;

public class ParticleSystemInfo implements Parcelable {
    private float radius;
    private float viscosity;
    private float gravityRatio;

    public float getGravityRatio() {
        return this.gravityRatio;
    }

    public float getRadius() {
        return this.radius;
    }

    public float getViscosity() {
        return this.viscosity;
    }

    public void setGravityRatio(float gravityRatio) {
        this.gravityRatio = gravityRatio;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setViscosity(float viscosity) {
        // For example, 1.5 is stored as 1.0 and -0.2 is stored as 0.0.
        this.viscosity = Math.max(0.0F, Math.min(1.0F, viscosity));
    }

    public ParticleSystemInfo(){
        // The defaults are radius 0.06, viscosity 0 and gravity ratio 1.
        this(0.06F, 0.0F, 1.0F);
    }

    public ParticleSystemInfo(float radius, float viscosity, float gravityRatio) {
        setRadius(radius);
        setViscosity(viscosity);
        setGravityRatio(gravityRatio);
    }

    public static final Creator<ParticleSystemInfo> CREATOR = new Creator<ParticleSystemInfo>() {
        @Override
        public ParticleSystemInfo createFromParcel(Parcel in) {
            return new ParticleSystemInfo(in.readFloat(), in.readFloat(), in.readFloat());
        }

        @Override
        public ParticleSystemInfo[] newArray(int size) {
            return new ParticleSystemInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public ParticleSystemInfo(ParticleSystemInfo info) {
        this(info.radius, info.viscosity, info.gravityRatio);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.radius);
        dest.writeFloat(this.viscosity);
        dest.writeFloat(this.gravityRatio);
    }
}
