package com.huawei.hms.scene.engine.physics;

import com.huawei.hms.scene.engine.iphysics.jni.WorldJNI;
import com.huawei.hms.scene.engine.iphysics.utils.BodyInfo;
import com.huawei.hms.scene.engine.iphysics.utils.ParticleSystemInfo;
import com.huawei.hms.scene.engine.iphysics.utils.Vector2;

/**
 * Owns a native world created at construction and exposes body creation and removal, particle
 * systems, stepping and gravity, each forwarding its long handle to WorldJNI. destroy releases the
 * world once and zeroes the handle. Every other method passes the handle as it stands, so they
 * belong before destroy.
 */
public class PhysicsWorld {
    protected transient boolean ownsWorld;
    private transient long handle;
    private final Object lock;


    public PhysicsWorld(float gravityX, float gravityY) {
        // The world is created first, and the handle is stored only after the lock and the
        // ownership flag are set.
        long tempHandle = WorldJNI.newWorld(gravityX, gravityY);
        lock = new Object();
        ownsWorld = true;
        handle = tempHandle;
    }
    /**
     * Destroys this world and releases its native handle.
     */
    public synchronized void destroy() {
        // Clearing ownsWorld before deleteWorld and zeroing the handle make a repeated call do
        // nothing.
        if (handle != 0L) {
            if (ownsWorld) {
                ownsWorld = false;
                WorldJNI.deleteWorld(handle);
            }
            handle = 0L;
        }
    }

    /**
     * Returns null when the native call yields 0. Only the type comes from the argument. Position,
     * velocities and damping stay zero.
     */
    public PhysicsBody createBody(BodyType type){
        BodyInfo info = new BodyInfo();
        info.type = type.getValue();
        info.position = new Vector2();
        info.linearVelocity = new Vector2();

        long pointer = WorldJNI.createBody(handle, info);

        return pointer == 0 ? null : new PhysicsBody(pointer, false);
    }

    public void destroyBody(PhysicsBody body){
        if(body != null){
            // A null body is ignored.
            WorldJNI.destroyBody(handle, body.getPointer());
        }
    }

    public void singleStep(float timestep, int velocityIters, int positionIters, int particleIters){
        WorldJNI.singleStep(handle, timestep, velocityIters, positionIters, particleIters);
    }

    public ParticleSystem createParticleSystem(ParticleSystemInfo particleSystemInfo){
        long pointer = WorldJNI.createParticleSystem(handle, particleSystemInfo);
        // A result of 0 becomes null, so callers must check for it.
        return pointer == 0 ? null : new ParticleSystem(pointer, false);
    }

    public void setGravity(float x, float y){
        WorldJNI.setGravity(handle, x, y);
    }

    public long getHandle(){
        // Reads the handle under a separate lock object, not under the monitor that destroy holds.
        synchronized (lock){
            return handle;
        }
    }

}
