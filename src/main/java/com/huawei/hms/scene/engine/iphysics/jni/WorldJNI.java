/*
 * Declares the native world lifecycle and world operations. newWorld returns the handle that every
 * other method takes first. PhysicsWorld holds that handle, releases it through deleteWorld, and
 * treats a 0 result from createBody or createParticleSystem as failure.
 */
package com.huawei.hms.scene.engine.iphysics.jni;

import com.huawei.hms.scene.engine.iphysics.utils.BodyInfo;
import com.huawei.hms.scene.engine.iphysics.utils.ParticleSystemInfo;

public class WorldJNI {
    public static final native long newWorld(float gravityX, float gravityY);
    public static final native void deleteWorld(long pointer);
    public static final native long createBody(long pointer, BodyInfo bodyinfo);
    public static final native void destroyBody(long pointer, long body);
    public static final native void singleStep(long pointer, float timestep, int velocityIters, int positionIters,
                                               int particleIters);
    public static final native long createParticleSystem(long pointer, ParticleSystemInfo particleSystemInfo);
    public static final native void setGravity(long pointer, float x, float y);
}
