/*
 * Replaces the native rigid-body calls with fields kept in EngineState instead of native code. No
 * physics step runs, so velocities change only through the setters and the impulse calls.
 */
package standin.engine;

import com.huawei.hms.scene.jni.RigidBodyJNI;
import com.huawei.hms.scene.math.Vector3;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native rigid body (RigidBodyJNI), addressed by scene and entity handle: each
 * field is stored on the entity under "RigidBody.*" and read back (numbers, vectors and flags 0).
 * Nothing is simulated. Forces and torques add up, in world space, under "RigidBody.force" and
 * "RigidBody.torque"; impulses change the velocities at once, by impulse / mass (the stand-in keeps
 * no inertia: the angular change is the torque impulse / mass too). A body of mass 0 or a kinematic
 * one is not moved by impulses. The world calls take the vector and the point in world space; the
 * local calls take them in the body's frame, the point from its centre, and turn them by the
 * entity's world rotation.
 */
@Implements(RigidBodyJNI.class)
public class ShadowRigidBodyJNI {
    private static Vector3 vector(long body, String field) {
        return new Vector3(EngineState.get(body, "RigidBody." + field, Vector3.ZERO));
    }

    private static float number(long body, String field) {
        return EngineState.get(body, "RigidBody." + field, 0f);
    }

    private static void put(long body, String field, Object value) {
        EngineState.set(body, "RigidBody." + field, value);
    }

    private static Vector3 scale(Vector3 v, float factor) {
        return new Vector3(v.x * factor, v.y * factor, v.z * factor);
    }

    private static Vector3 toWorld(long body, Vector3 local) {
        return EngineState.worldRotation(body).rotateVector3(local);
    }

    /**
     * force and arm (from the body's centre) in world space.
     */
    private static void push(long body, Vector3 force, Vector3 arm) {
        put(body, "force", Vector3.add(vector(body, "force"), force));
        put(body, "torque", Vector3.add(vector(body, "torque"), Vector3.cross(arm, force)));
    }

    private static void kick(long body, Vector3 impulse, Vector3 arm) {
        float mass = number(body, "mass");
        if (mass == 0 || EngineState.get(body, "RigidBody.kinematic", false)) {
            return;
        }
        put(body, "linearVelocity", Vector3.add(vector(body, "linearVelocity"), scale(impulse, 1 / mass)));
        twist(body, Vector3.cross(arm, impulse));
    }

    private static void twist(long body, Vector3 torqueImpulse) {
        float mass = number(body, "mass");
        if (mass == 0 || EngineState.get(body, "RigidBody.kinematic", false)) {
            return;
        }
        put(body, "angularVelocity", Vector3.add(vector(body, "angularVelocity"), scale(torqueImpulse, 1 / mass)));
    }

    @Implementation
    protected static void applyForce(long handle, long bodyHandle, Vector3 force, Vector3 position) {
        push(bodyHandle, force, Vector3.subtract(position, EngineState.worldPosition(bodyHandle)));
    }

    @Implementation
    protected static void applyLocalForce(long handle, long bodyHandle, Vector3 force, Vector3 position) {
        push(bodyHandle, toWorld(bodyHandle, force), toWorld(bodyHandle, position));
    }

    @Implementation
    protected static void applyImpulse(long handle, long bodyHandle, Vector3 impulse, Vector3 position) {
        kick(bodyHandle, impulse, Vector3.subtract(position, EngineState.worldPosition(bodyHandle)));
    }

    @Implementation
    protected static void applyLocalImpulse(long handle, long bodyHandle, Vector3 impulse, Vector3 position) {
        kick(bodyHandle, toWorld(bodyHandle, impulse), toWorld(bodyHandle, position));
    }

    @Implementation
    protected static void applyTorque(long handle, long bodyHandle, Vector3 torque) {
        put(bodyHandle, "torque", Vector3.add(vector(bodyHandle, "torque"), torque));
    }

    @Implementation
    protected static void applyLocalTorque(long handle, long bodyHandle, Vector3 torque) {
        applyTorque(handle, bodyHandle, toWorld(bodyHandle, torque));
    }

    @Implementation
    protected static void applyTorqueImpulse(long handle, long bodyHandle, Vector3 torque) {
        twist(bodyHandle, torque);
    }

    @Implementation
    protected static void applyLocalTorqueImpulse(long handle, long bodyHandle, Vector3 torque) {
        twist(bodyHandle, toWorld(bodyHandle, torque));
    }

    @Implementation
    protected static void setLinearVelocity(long handle, long bodyHandle, Vector3 velocity) {
        put(bodyHandle, "linearVelocity", new Vector3(velocity));
    }

    @Implementation
    protected static Vector3 getLinearVelocity(long handle, long bodyHandle) {
        return vector(bodyHandle, "linearVelocity");
    }

    @Implementation
    protected static void setAngularVelocity(long handle, long bodyHandle, Vector3 velocity) {
        put(bodyHandle, "angularVelocity", new Vector3(velocity));
    }

    @Implementation
    protected static Vector3 getAngularVelocity(long handle, long bodyHandle) {
        return vector(bodyHandle, "angularVelocity");
    }

    @Implementation
    protected static void setLinearDamping(long handle, long bodyHandle, float damping) {
        put(bodyHandle, "linearDamping", damping);
    }

    @Implementation
    protected static float getLinearDamping(long handle, long bodyHandle) {
        return number(bodyHandle, "linearDamping");
    }

    @Implementation
    protected static void setAngularDamping(long handle, long bodyHandle, float damping) {
        put(bodyHandle, "angularDamping", damping);
    }

    @Implementation
    protected static float getAngularDamping(long handle, long bodyHandle) {
        return number(bodyHandle, "angularDamping");
    }

    @Implementation
    protected static void setMass(long handle, long bodyHandle, float mass) {
        put(bodyHandle, "mass", mass);
    }

    @Implementation
    protected static float getMass(long handle, long bodyHandle) {
        return number(bodyHandle, "mass");
    }

    @Implementation
    protected static void setFriction(long handle, long bodyHandle, float friction) {
        put(bodyHandle, "friction", friction);
    }

    @Implementation
    protected static float getFriction(long handle, long bodyHandle) {
        return number(bodyHandle, "friction");
    }

    @Implementation
    protected static void setRestitution(long handle, long bodyHandle, float restitution) {
        put(bodyHandle, "restitution", restitution);
    }

    @Implementation
    protected static float getRestitution(long handle, long bodyHandle) {
        return number(bodyHandle, "restitution");
    }

    @Implementation
    protected static void setIsKineMatic(long handle, long bodyHandle, boolean isKinematic) {
        put(bodyHandle, "kinematic", isKinematic);
    }

    @Implementation
    protected static boolean getIsKineMatic(long handle, long bodyHandle) {
        return EngineState.get(bodyHandle, "RigidBody.kinematic", false);
    }

    @Implementation
    protected static void setGroup(long handle, long bodyHandle, short group) {
        put(bodyHandle, "group", group);
    }

    @Implementation
    protected static short getGroup(long handle, long bodyHandle) {
        return EngineState.get(bodyHandle, "RigidBody.group", (short) 0);
    }

    @Implementation
    protected static void setMask(long handle, long bodyHandle, short mask) {
        put(bodyHandle, "mask", mask);
    }

    @Implementation
    protected static short getMask(long handle, long bodyHandle) {
        return EngineState.get(bodyHandle, "RigidBody.mask", (short) 0);
    }

    @Implementation
    protected static void setCCDSphereRadius(long handle, long bodyHandle, float radius) {
        put(bodyHandle, "ccdSphereRadius", radius);
    }

    @Implementation
    protected static float getCCDSphereRadius(long handle, long bodyHandle) {
        return number(bodyHandle, "ccdSphereRadius");
    }

    @Implementation
    protected static void setCCDMotionThreshold(long handle, long bodyHandle, float threshold) {
        put(bodyHandle, "ccdMotionThreshold", threshold);
    }

    @Implementation
    protected static float getCCDMotionThreshold(long handle, long bodyHandle) {
        return number(bodyHandle, "ccdMotionThreshold");
    }
}
