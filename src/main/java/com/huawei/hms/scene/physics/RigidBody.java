package com.huawei.hms.scene.physics;

import com.huawei.hms.scene.jni.RigidBodyJNI;
import com.huawei.hms.scene.math.Vector3;

/**
 * Rigid body component. Used together with CollisionComponent.
 */
public class RigidBody {

    private long nativeHandle;
    private long bodyHandle;

    /**
     * Every method passes both handles to RigidBodyJNI. No other state is kept on the Java side,
     * so each getter reads the current native value and each setter takes effect only there.
     */
    public RigidBody(long nativeHandle, long bodyHandle) {
        this.nativeHandle = nativeHandle;
        this.bodyHandle = bodyHandle;
    }

    /**
     * Applies a world space force at a given world space position of the rigid body.
     *
     * @param force    Power of the force.
     * @param position Application location of the force.
     */
    public void applyForce( Vector3 force,  Vector3 position) {
        RigidBodyJNI.applyForce(nativeHandle, bodyHandle, force, position);
    }

    /**
     * Applies the force from the world space of the rigid body (measured from the center of mass).
     *
     * @param force    Power of the force.
     * @param position Application location of the force
     */
    public void applyLocalForce( Vector3 force,  Vector3 position) {
        RigidBodyJNI.applyLocalForce(nativeHandle, bodyHandle, force, position);
    }

    /**
     * Applies the impulse force from the world space of the rigid body (measured from the center of mass).
     *
     * @param impulse  Power of the impulse.
     * @param position Applying location of the impulse.
     */
    public void applyLocalImpulse( Vector3 impulse,  Vector3 position) {
        RigidBodyJNI.applyLocalImpulse(nativeHandle, bodyHandle, impulse, position);
    }

    /**
     * Applies the impulse force at a given world space position of a rigid body.
     *
     * @param impulse  Power of the impulse.
     * @param position Application location of the impulse.
     */
    public void applyImpulse(Vector3 impulse,Vector3 position) {
        RigidBodyJNI.applyImpulse(nativeHandle, bodyHandle,impulse,position);
    }

    /**
     * Sets the linear damping scale factor for a rigid body that controls how much the motion
     * of a rigid body should be decelerated. A value of zero means that the object will not decelerate.
     *
     * @param damping The decelerate factor.
     */
    public void setLinearDamping(float damping){
        RigidBodyJNI.setLinearDamping(nativeHandle, bodyHandle,damping);
    }

    /**
     * Get the collision group of the rigid body. The collision group determines whether two rigid
     * bodies can collide.
     *
     * @return The collision group of the rigid body.
     */
    public short getGroup(){
        // Group and mask are 16-bit shorts, so values outside the short range cannot be passed.
        return RigidBodyJNI.getGroup(nativeHandle, bodyHandle);
    }

    /**
     * Sets the collision elasticity coefficient of a rigid body. The collision elasticity
     * coefficient indicates the height of the rebound of an object after it bounces.
     *
     * @param restitutionRate The elasticity coefficient.
     */
    public void setRestitution(float restitutionRate){
        RigidBodyJNI.setRestitution(nativeHandle,bodyHandle,restitutionRate);
    }

    /**
     * This reads back the factor set by setLinearDamping, where zero means no deceleration.
     */
    public float getLinearDamping(){
        return RigidBodyJNI.getLinearDamping(nativeHandle, bodyHandle);
    }

    /**
     * Get the linear velocity of the rigid body.
     *
     * @return the linear velocity of the rigid body.
     */
    public Vector3 getLinearVelocity(){
        return RigidBodyJNI.getLinearVelocity(nativeHandle, bodyHandle);
    }

    /**
     * Get the collision carrier mask of the rigid body.
     *
     * @return The collision mask of the rigid body.
     */
    public short getMask(){
        return RigidBodyJNI.getMask(nativeHandle, bodyHandle);
    }

    /**
     * Get the rigid body mass.
     *
     * @return The rigid body mass.
     */
    public float getMass(){
        return RigidBodyJNI.getMass(nativeHandle, bodyHandle);
    }

    /**
     * Get the collision elasticity coefficient of a rigid body.
     *
     * @return The elasticity coefficient.
     */
    public float getRestitution(){
        return RigidBodyJNI.getRestitution(nativeHandle, bodyHandle);
    }

    /**
     * Applies torque in the local space of the rigid body.
     *
     * @param torque The torque to apply.
     */
    public void applyLocalTorque(Vector3 torque){
        // The torque is taken in body-local space. Use applyTorque for a world space vector.
        RigidBodyJNI.applyLocalTorque(nativeHandle, bodyHandle,torque);
    }

    /**
     * Applies a torque impulse in the local space of the rigid body.
     *
     * @param torque The torque impulse to apply.
     */
    public void applyLocalTorqueImpulse(Vector3 torque){
        RigidBodyJNI.applyLocalTorqueImpulse(nativeHandle, bodyHandle,torque);
    }

    /**
     * Applies torque to the rigid body in world space.
     *
     * @param torque The torque to apply.
     */
    public void applyTorque(Vector3 torque){
        RigidBodyJNI.applyTorque(nativeHandle, bodyHandle,torque);
    }

    /**
     * Applies a torque impulse to the rigid body in world space.
     *
     * @param torque The torque impulse to apply.
     */
    public void applyTorqueImpulse(Vector3 torque){
        RigidBodyJNI.applyTorqueImpulse(nativeHandle, bodyHandle,torque);
    }

    /**
     * Get the ground friction coefficient of a rigid body.
     *
     * @return The ground friction coefficient.
     */
    public float getFriction(){
        return RigidBodyJNI.getFriction(nativeHandle, bodyHandle);
    }

    /**
     * Sets the rigid body mass.
     *
     * @param mass The mass of the rigid body.
     */
    public void setMass(float mass){
        RigidBodyJNI.setMass(nativeHandle, bodyHandle, mass);
    }

    /**
     * Check if the rigid body is a kinematic rigid body.
     *
     * @return Whether the rigid body is kinematic rigid body.
     */
    public boolean isKinematic(){
        // This reads the same flag that setKinematic writes.
        return RigidBodyJNI.getIsKineMatic(nativeHandle, bodyHandle);
    }

    /**
     * Sets the collision group of a rigid body. group determines which rigid bodies can collide with each other.
     *
     * @param group Group ID.
     */
    public void setGroup( short group){
        RigidBodyJNI.setGroup(nativeHandle, bodyHandle,group);
    }

    /**
     * Sets the collision mask of a rigid body, which determines the groups it can collide with.
     *
     * @param mask Mask ID.
     */
    public void setMask(short mask){
        RigidBodyJNI.setMask(nativeHandle, bodyHandle,mask);
    }

    /**
     * This is the counterpart of getCCDSphereRadius. No check is made here, so any float,
     * including a negative one, goes to native code.
     */
    public void setCCDSphereRadius(float radius){
        RigidBodyJNI.setCCDSphereRadius(nativeHandle, bodyHandle,radius);
    }

    /**
     * This is the counterpart of getFriction. The value goes to native code unchecked.
     */
    public void setFriction(float friction){
        RigidBodyJNI.setFriction(nativeHandle, bodyHandle,friction);
    }

    /**
     * This is the counterpart of getAngularVelocity. The vector goes to native code as given, and
     * no null check is made here.
     */
    public void setAngularVelocity(Vector3 velocity){
        RigidBodyJNI.setAngularVelocity(nativeHandle, bodyHandle,velocity);
    }

    /**
     * This is the counterpart of getLinearVelocity. Like setAngularVelocity, the vector goes to
     * native code as given.
     */
    public void setLinearVelocity(Vector3 velocity){
        RigidBodyJNI.setLinearVelocity(nativeHandle, bodyHandle,velocity);
    }

    /**
     * This is the counterpart of getAngularDamping and the rotational analogue of
     * setLinearDamping. No range check is made on the Java side.
     */
    public void setAngularDamping(float angularDamping){
        RigidBodyJNI.setAngularDamping(nativeHandle, bodyHandle,angularDamping);
    }

    /**
     * This is the counterpart of getCCDMotionThreshold. No range check is made on the Java side.
     */
    public void setCCDMotionThreshold(float threshold){
        RigidBodyJNI.setCCDMotionThreshold(nativeHandle, bodyHandle,threshold);
    }

    public float getCCDMotionThreshold(){
        return RigidBodyJNI.getCCDMotionThreshold(nativeHandle, bodyHandle);
    }

    public float getCCDSphereRadius(){
        return RigidBodyJNI.getCCDSphereRadius(nativeHandle, bodyHandle);
    }

    public float getAngularDamping(){
        return RigidBodyJNI.getAngularDamping(nativeHandle, bodyHandle);
    }

    public Vector3 getAngularVelocity(){
        return RigidBodyJNI.getAngularVelocity(nativeHandle, bodyHandle);
    }

    /**
     * Set the rigid body represents a kinematic rigid body.
     *
     * @param isKinematic   Whether it is a kinematic rigid body.
     */
    public void setKinematic( boolean isKinematic){
        // isKinematic reads this flag back.
        RigidBodyJNI.setIsKineMatic(nativeHandle, bodyHandle,isKinematic);
    }



}
