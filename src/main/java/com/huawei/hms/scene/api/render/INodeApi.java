package com.huawei.hms.scene.api.render;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.huawei.hms.scene.math.Box;
import com.huawei.hms.scene.math.Matrix4;
import com.huawei.hms.scene.math.Quaternion;
import com.huawei.hms.scene.math.Ray;
import com.huawei.hms.scene.math.Vector2;
import com.huawei.hms.scene.math.Vector3;

/**
 * Binder interface for the nodes of a scene, addressed by entity handle: hierarchy, transform, and
 * the camera, light, renderable, animator, rigid-body, collider and constraint components.
 * Parcelable arguments and results are preceded by a presence int (1 or 0), so any of them may be
 * null.
 */
public interface INodeApi extends IInterface {
    String DESCRIPTOR = "com.huawei.hms.scene.api.render.INodeApi";

    boolean addAnimatorComponent(long entityHandle) throws RemoteException;

    boolean addCameraComponent(long entityHandle) throws RemoteException;

    void addChild(long parentHandle, long childHandle) throws RemoteException;

    boolean addColliderComponent(long entityHandle) throws RemoteException;

    boolean addConeTwistConstraintComponent(long entityHandle) throws RemoteException;

    boolean addFixedConstraintComponent(long entityHandle) throws RemoteException;

    boolean addGeneric6DOFConstraintComponent(long entityHandle) throws RemoteException;

    boolean addHingeConstraintComponent(long entityHandle) throws RemoteException;

    boolean addLightComponent(long entityHandle) throws RemoteException;

    boolean addPoint2PointConstraintComponent(long entityHandle) throws RemoteException;

    boolean addRenderableComponent(long entityHandle) throws RemoteException;

    boolean addRigidBodyComponent(long entityHandle) throws RemoteException;

    boolean addSpringConstraintComponent(long entityHandle) throws RemoteException;

    boolean addTransformComponent(long entityHandle) throws RemoteException;

    void animatorApply(long entityHandle, boolean apply) throws RemoteException;

    String[] animatorGetAnimations(long entityHandle) throws RemoteException;

    String animatorGetCurrentAnimation(long entityHandle) throws RemoteException;

    float animatorGetSpeed(long entityHandle) throws RemoteException;

    int animatorGetStatus(long entityHandle) throws RemoteException;

    boolean animatorIsInverse(long entityHandle) throws RemoteException;

    boolean animatorIsRecycle(long entityHandle) throws RemoteException;

    void animatorPause(long entityHandle) throws RemoteException;

    void animatorPlay(long entityHandle, String animationName) throws RemoteException;

    void animatorSetInverse(long entityHandle, boolean inverse) throws RemoteException;

    void animatorSetRecycle(long entityHandle, boolean recycle) throws RemoteException;

    void animatorSetSpeed(long entityHandle, float speed) throws RemoteException;

    void animatorStep(long entityHandle, float dt) throws RemoteException;

    void animatorStop(long entityHandle) throws RemoteException;

    float cameraGetAspect(long entityHandle) throws RemoteException;

    float cameraGetFarClipPlane(long entityHandle) throws RemoteException;

    float cameraGetFov(long entityHandle) throws RemoteException;

    float cameraGetNearClipPlane(long entityHandle) throws RemoteException;

    int cameraGetProjectionMode(long entityHandle) throws RemoteException;

    float cameraGetRightClipPlane(long entityHandle) throws RemoteException;

    float cameraGetTopClipPlane(long entityHandle) throws RemoteException;

    boolean cameraIsActive(long entityHandle) throws RemoteException;

    Ray cameraScreenPointToRay(long entityHandle, Vector2 position) throws RemoteException;

    void cameraSetActive(long entityHandle, boolean active) throws RemoteException;

    void cameraSetAspect(long entityHandle, float aspect) throws RemoteException;

    void cameraSetFarClipPlane(long entityHandle, float z) throws RemoteException;

    void cameraSetFov(long entityHandle, float fov) throws RemoteException;

    void cameraSetNearClipPlane(long entityHandle, float z) throws RemoteException;

    void cameraSetProjection(long entityHandle, Matrix4 projection) throws RemoteException;

    void cameraSetProjectionMode(long entityHandle, int projectionMode) throws RemoteException;

    void cameraSetRightClipPlane(long entityHandle, float x) throws RemoteException;

    void cameraSetTopClipPlane(long entityHandle, float y) throws RemoteException;

    long colliderCreateBoxShape(long entityHandle) throws RemoteException;

    long colliderCreateCapsuleShape(long entityHandle) throws RemoteException;

    long colliderCreateConeShape(long entityHandle) throws RemoteException;

    long colliderCreateCylinderShape(long entityHandle) throws RemoteException;

    long colliderCreatePlaneShape(long entityHandle) throws RemoteException;

    long colliderCreateSphereShape(long entityHandle) throws RemoteException;

    Vector3 coneTwistConstraintGetFramePositionInA(long entityHandle) throws RemoteException;

    Vector3 coneTwistConstraintGetFramePositionInB(long entityHandle) throws RemoteException;

    Quaternion coneTwistConstraintGetFrameRotationInA(long entityHandle) throws RemoteException;

    Quaternion coneTwistConstraintGetFrameRotationInB(long entityHandle) throws RemoteException;

    long coneTwistConstraintGetNodeA(long entityHandle) throws RemoteException;

    long coneTwistConstraintGetNodeB(long entityHandle) throws RemoteException;

    float coneTwistConstraintGetSpanTwist(long entityHandle) throws RemoteException;

    float coneTwistConstraintGetSpanX(long entityHandle) throws RemoteException;

    float coneTwistConstraintGetSpanY(long entityHandle) throws RemoteException;

    int coneTwistConstraintGetType(long entityHandle) throws RemoteException;

    void coneTwistConstraintSetFramePositionInA(long entityHandle, Vector3 translationFrameInA) throws RemoteException;

    void coneTwistConstraintSetFramePositionInB(long entityHandle, Vector3 translationFrameInB) throws RemoteException;

    void coneTwistConstraintSetFrameRotationInA(long entityHandle, Quaternion rotationFrameInA) throws RemoteException;

    void coneTwistConstraintSetFrameRotationInB(long entityHandle, Quaternion rotationFrameInB) throws RemoteException;

    void coneTwistConstraintSetNodeA(long entityHandle, long entityAHandle) throws RemoteException;

    void coneTwistConstraintSetNodeB(long entityHandle, long entityBHandle) throws RemoteException;

    void coneTwistConstraintSetSpanTwist(long entityHandle, float spanY) throws RemoteException;

    void coneTwistConstraintSetSpanX(long entityHandle, float spanY) throws RemoteException;

    void coneTwistConstraintSetSpanY(long entityHandle, float spanY) throws RemoteException;

    Vector3 fixedConstraintGetFramePositionInA(long entityHandle) throws RemoteException;

    Vector3 fixedConstraintGetFramePositionInB(long entityHandle) throws RemoteException;

    Quaternion fixedConstraintGetFrameRotationInA(long entityHandle) throws RemoteException;

    Quaternion fixedConstraintGetFrameRotationInB(long entityHandle) throws RemoteException;

    long fixedConstraintGetNodeA(long entityHandle) throws RemoteException;

    long fixedConstraintGetNodeB(long entityHandle) throws RemoteException;

    int fixedConstraintGetType(long entityHandle) throws RemoteException;

    void fixedConstraintSetFramePositionInA(long entityHandle, Vector3 translationFrameInA) throws RemoteException;

    void fixedConstraintSetFramePositionInB(long entityHandle, Vector3 translationFrameInB) throws RemoteException;

    void fixedConstraintSetFrameRotationInA(long entityHandle, Quaternion rotationFrameInA) throws RemoteException;

    void fixedConstraintSetFrameRotationInB(long entityHandle, Quaternion rotationFrameInB) throws RemoteException;

    void fixedConstraintSetNodeA(long entityHandle, long entityAHandle) throws RemoteException;

    void fixedConstraintSetNodeB(long entityHandle, long entityBHandle) throws RemoteException;

    Vector3 generic6DOFConstraintGetAngularLowerLimit(long entityHandle) throws RemoteException;

    Vector3 generic6DOFConstraintGetAngularUpperLimit(long entityHandle) throws RemoteException;

    Vector3 generic6DOFConstraintGetFramePositionInA(long entityHandle) throws RemoteException;

    Vector3 generic6DOFConstraintGetFramePositionInB(long entityHandle) throws RemoteException;

    Quaternion generic6DOFConstraintGetFrameRotationInA(long entityHandle) throws RemoteException;

    Quaternion generic6DOFConstraintGetFrameRotationInB(long entityHandle) throws RemoteException;

    Vector3 generic6DOFConstraintGetLinearLowerLimit(long entityHandle) throws RemoteException;

    Vector3 generic6DOFConstraintGetLinearUpperLimit(long entityHandle) throws RemoteException;

    long generic6DOFConstraintGetNodeA(long entityHandle) throws RemoteException;

    long generic6DOFConstraintGetNodeB(long entityHandle) throws RemoteException;

    int generic6DOFConstraintGetType(long entityHandle) throws RemoteException;

    void generic6DOFConstraintSetAngularLowerLimit(long entityHandle, Vector3 angularLowerLimit) throws RemoteException;

    void generic6DOFConstraintSetAngularUpperLimit(long entityHandle, Vector3 angularUpperLimit) throws RemoteException;

    void generic6DOFConstraintSetFramePositionInA(long entityHandle, Vector3 translationFrameInA) throws RemoteException;

    void generic6DOFConstraintSetFramePositionInB(long entityHandle, Vector3 translationFrameInB) throws RemoteException;

    void generic6DOFConstraintSetFrameRotationInA(long entityHandle, Quaternion rotationFrameInA) throws RemoteException;

    void generic6DOFConstraintSetFrameRotationInB(long entityHandle, Quaternion rotationFrameInB) throws RemoteException;

    void generic6DOFConstraintSetLinearLowerLimit(long entityHandle, Vector3 linearLowerLimit) throws RemoteException;

    void generic6DOFConstraintSetLinearUpperLimit(long entityHandle, Vector3 linearUpperLimit) throws RemoteException;

    void generic6DOFConstraintSetNodeA(long entityHandle, long entityAHandle) throws RemoteException;

    void generic6DOFConstraintSetNodeB(long entityHandle, long entityBHandle) throws RemoteException;

    Box getBoundingBox(long entityHandle) throws RemoteException;

    long[] getChildren(long entityHandle) throws RemoteException;

    long getHandle(long entityHandle) throws RemoteException;

    String getName(long entityHandle) throws RemoteException;

    long getParent(long entityHandle) throws RemoteException;

    boolean hasAnimatorComponent(long entityHandle) throws RemoteException;

    boolean hasCameraComponent(long entityHandle) throws RemoteException;

    boolean hasColliderComponent(long entityHandle) throws RemoteException;

    boolean hasConeTwistConstraintComponent(long entityHandle) throws RemoteException;

    boolean hasFixedConstraintComponent(long entityHandle) throws RemoteException;

    boolean hasGeneric6DOFConstraintComponent(long entityHandle) throws RemoteException;

    boolean hasHingeConstraintComponent(long entityHandle) throws RemoteException;

    boolean hasLightComponent(long entityHandle) throws RemoteException;

    boolean hasPoint2PointConstraintComponent(long entityHandle) throws RemoteException;

    boolean hasRenderableComponent(long entityHandle) throws RemoteException;

    boolean hasRigidBodyComponent(long entityHandle) throws RemoteException;

    boolean hasSpringConstraintComponent(long entityHandle) throws RemoteException;

    boolean hasTransformComponent(long entityHandle) throws RemoteException;

    Vector3 hingeConstraintGetAxisA(long entityHandle) throws RemoteException;

    Vector3 hingeConstraintGetAxisB(long entityHandle) throws RemoteException;

    float hingeConstraintGetLowerLimit(long entityHandle) throws RemoteException;

    long hingeConstraintGetNodeA(long entityHandle) throws RemoteException;

    long hingeConstraintGetNodeB(long entityHandle) throws RemoteException;

    Vector3 hingeConstraintGetPivotA(long entityHandle) throws RemoteException;

    Vector3 hingeConstraintGetPivotB(long entityHandle) throws RemoteException;

    int hingeConstraintGetType(long entityHandle) throws RemoteException;

    float hingeConstraintGetUpperLimit(long entityHandle) throws RemoteException;

    void hingeConstraintSetAxisA(long entityHandle, Vector3 axisA) throws RemoteException;

    void hingeConstraintSetAxisB(long entityHandle, Vector3 axisB) throws RemoteException;

    void hingeConstraintSetLowerLimit(long entityHandle, float lowerLimit) throws RemoteException;

    void hingeConstraintSetNodeA(long entityHandle, long entityAHandle) throws RemoteException;

    void hingeConstraintSetNodeB(long entityHandle, long entityBHandle) throws RemoteException;

    void hingeConstraintSetPivotA(long entityHandle, Vector3 pivotA) throws RemoteException;

    void hingeConstraintSetPivotB(long entityHandle, Vector3 pivotB) throws RemoteException;

    void hingeConstraintSetUpperLimit(long entityHandle, float upperLimit) throws RemoteException;

    boolean isActive(long entityHandle) throws RemoteException;

    Vector3 lightGetColor(long entityHandle) throws RemoteException;

    float lightGetIntensity(long entityHandle) throws RemoteException;

    int lightGetType(long entityHandle) throws RemoteException;

    boolean lightIsShadowCaster(long entityHandle) throws RemoteException;

    void lightSetCastShadow(long entityHandle, boolean castShadow) throws RemoteException;

    void lightSetColor(long entityHandle, Vector3 color) throws RemoteException;

    void lightSetInnerAndOuterCone(long entityHandle, float inner, float outer) throws RemoteException;

    void lightSetIntensity(long entityHandle, float intensity) throws RemoteException;

    void lightSetType(long entityHandle, int type) throws RemoteException;

    void planeRendererActivate(long entityHandle, long kitHandle) throws RemoteException;

    void planeRendererDeactivate(long entityHandle, long kitHandle) throws RemoteException;

    void planeRendererSetIndexBuffer(long entityHandle, long kitHandle, int[] intBuffer) throws RemoteException;

    void planeRendererSetVertexBuffer(long entityHandle, long kitHandle, float[] vertexBuffer) throws RemoteException;

    long point2PointConstraintGetNodeA(long entityHandle) throws RemoteException;

    long point2PointConstraintGetNodeB(long entityHandle) throws RemoteException;

    Vector3 point2PointConstraintGetPivotA(long entityHandle) throws RemoteException;

    Vector3 point2PointConstraintGetPivotB(long entityHandle) throws RemoteException;

    int point2PointConstraintGetType(long entityHandle) throws RemoteException;

    void point2PointConstraintSetNodeA(long entityHandle, long entityAHandle) throws RemoteException;

    void point2PointConstraintSetNodeB(long entityHandle, long entityBHandle) throws RemoteException;

    void point2PointConstraintSetPivotA(long entityHandle, Vector3 pivotA) throws RemoteException;

    void point2PointConstraintSetPivotB(long entityHandle, Vector3 pivotB) throws RemoteException;

    void removeAnimatorComponent(long entityHandle) throws RemoteException;

    void removeCameraComponent(long entityHandle) throws RemoteException;

    void removeColliderComponent(long entityHandle) throws RemoteException;

    void removeConeTwistConstraintComponent(long entityHandle) throws RemoteException;

    void removeFixedConstraintComponent(long entityHandle) throws RemoteException;

    void removeGeneric6DOFConstraintComponent(long entityHandle) throws RemoteException;

    void removeHingeConstraintComponent(long entityHandle) throws RemoteException;

    void removeLightComponent(long entityHandle) throws RemoteException;

    void removePoint2PointConstraintComponent(long entityHandle) throws RemoteException;

    void removeRenderableComponent(long entityHandle) throws RemoteException;

    void removeRigidBodyComponent(long entityHandle) throws RemoteException;

    void removeSpringConstraintComponent(long entityHandle) throws RemoteException;

    void removeTransformComponent(long entityHandle) throws RemoteException;

    Box renderableGetBoundingBox(long entityHandle) throws RemoteException;

    boolean renderableIsShadowCaster(long entityHandle) throws RemoteException;

    boolean renderableIsShadowReceiver(long entityHandle) throws RemoteException;

    void renderableSetCastShadow(long entityHandle, boolean castShadow) throws RemoteException;

    void renderableSetReceiveShadow(long entityHandle, boolean receiveShadow) throws RemoteException;

    void rigidBodyApplyForce(long entityHandle, Vector3 linearForce, Vector3 offset) throws RemoteException;

    void rigidBodyApplyImpulse(long entityHandle, Vector3 linearImpulse, Vector3 offset) throws RemoteException;

    void rigidBodyApplyTorque(long entityHandle, Vector3 angularForce) throws RemoteException;

    void rigidBodyApplyTorqueImpulse(long entityHandle, Vector3 angularImpulse) throws RemoteException;

    void rigidBodyApplyWorldForce(long entityHandle, Vector3 linearForce, Vector3 offset) throws RemoteException;

    void rigidBodyApplyWorldImpulse(long entityHandle, Vector3 linearImpulse, Vector3 offset) throws RemoteException;

    void rigidBodyApplyWorldTorque(long entityHandle, Vector3 angularForce) throws RemoteException;

    void rigidBodyApplyWorldTorqueImpulse(long entityHandle, Vector3 angularImpulse) throws RemoteException;

    float rigidBodyGetAngularDamping(long entityHandle) throws RemoteException;

    Vector3 rigidBodyGetAngularVelocity(long entityHandle) throws RemoteException;

    float rigidBodyGetCCDMotionThreshold(long entityHandle) throws RemoteException;

    float rigidBodyGetCCDSphereRadius(long entityHandle) throws RemoteException;

    float rigidBodyGetFriction(long entityHandle) throws RemoteException;

    int rigidBodyGetGroup(long entityHandle) throws RemoteException;

    float rigidBodyGetLinearDamping(long entityHandle) throws RemoteException;

    Vector3 rigidBodyGetLinearVelocity(long entityHandle) throws RemoteException;

    int rigidBodyGetMask(long entityHandle) throws RemoteException;

    float rigidBodyGetMass(long entityHandle) throws RemoteException;

    float rigidBodyGetRestitution(long entityHandle) throws RemoteException;

    boolean rigidBodyIsKinematic(long entityHandle) throws RemoteException;

    void rigidBodySetAngularDamping(long entityHandle, float angularDamping) throws RemoteException;

    void rigidBodySetAngularVelocity(long entityHandle, Vector3 angularVelocity) throws RemoteException;

    void rigidBodySetCCDMotionThreshold(long entityHandle, float ccdMotionThreshold) throws RemoteException;

    void rigidBodySetCCDSphereRadius(long entityHandle, float ccdSphereRadius) throws RemoteException;

    void rigidBodySetFriction(long entityHandle, float friction) throws RemoteException;

    void rigidBodySetGroup(long entityHandle, int group) throws RemoteException;

    void rigidBodySetKinematic(long entityHandle, boolean kinematic) throws RemoteException;

    void rigidBodySetLinearDamping(long entityHandle, float linearDamping) throws RemoteException;

    void rigidBodySetLinearVelocity(long entityHandle, Vector3 velocity) throws RemoteException;

    void rigidBodySetMask(long entityHandle, int mask) throws RemoteException;

    void rigidBodySetMass(long entityHandle, float mass) throws RemoteException;

    void rigidBodySetRestitution(long entityHandle, float restitution) throws RemoteException;

    long setActive(long entityHandle, boolean active) throws RemoteException;

    Vector3 springConstraintGetAngularLowerLimit(long entityHandle) throws RemoteException;

    Vector3 springConstraintGetAngularUpperLimit(long entityHandle) throws RemoteException;

    int springConstraintGetAxis(long entityHandle) throws RemoteException;

    float springConstraintGetDamping(long entityHandle) throws RemoteException;

    Vector3 springConstraintGetFramePositionInA(long entityHandle) throws RemoteException;

    Vector3 springConstraintGetFramePositionInB(long entityHandle) throws RemoteException;

    Quaternion springConstraintGetFrameRotationInA(long entityHandle) throws RemoteException;

    Quaternion springConstraintGetFrameRotationInB(long entityHandle) throws RemoteException;

    Vector3 springConstraintGetLinearLowerLimit(long entityHandle) throws RemoteException;

    Vector3 springConstraintGetLinearUpperLimit(long entityHandle) throws RemoteException;

    long springConstraintGetNodeA(long entityHandle) throws RemoteException;

    long springConstraintGetNodeB(long entityHandle) throws RemoteException;

    float springConstraintGetStiffness(long entityHandle) throws RemoteException;

    int springConstraintGetType(long entityHandle) throws RemoteException;

    void springConstraintSetAngularLowerLimit(long entityHandle, Vector3 angularLowerLimit) throws RemoteException;

    void springConstraintSetAngularUpperLimit(long entityHandle, Vector3 angularUpperLimit) throws RemoteException;

    void springConstraintSetAxis(long entityHandle, int axis) throws RemoteException;

    void springConstraintSetDamping(long entityHandle, float stiffness) throws RemoteException;

    void springConstraintSetFramePositionInA(long entityHandle, Vector3 framePositionInA) throws RemoteException;

    void springConstraintSetFramePositionInB(long entityHandle, Vector3 framePositionInB) throws RemoteException;

    void springConstraintSetFrameRotationInA(long entityHandle, Quaternion frameRotationInA) throws RemoteException;

    void springConstraintSetFrameRotationInB(long entityHandle, Quaternion frameRotationInB) throws RemoteException;

    void springConstraintSetLinearLowerLimit(long entityHandle, Vector3 linearLowerLimit) throws RemoteException;

    void springConstraintSetLinearUpperLimit(long entityHandle, Vector3 linearUpperLimit) throws RemoteException;

    void springConstraintSetNodeA(long entityHandle, long entityAHandle) throws RemoteException;

    void springConstraintSetNodeB(long entityHandle, long entityBHandle) throws RemoteException;

    void springConstraintSetStiffness(long entityHandle, float stiffness) throws RemoteException;

    Vector3 transformGetLocalPosition(long entityHandle) throws RemoteException;

    Quaternion transformGetLocalRotation(long entityHandle) throws RemoteException;

    Vector3 transformGetLocalScale(long entityHandle) throws RemoteException;

    Vector3 transformGetWorldPosition(long entityHandle) throws RemoteException;

    Quaternion transformGetWorldRotation(long entityHandle) throws RemoteException;

    Vector3 transformGetWorldScale(long entityHandle) throws RemoteException;

    void transformLookAt(long entityHandle, Vector3 eye, Vector3 at, Vector3 up) throws RemoteException;

    void transformRotate(long entityHandle, Quaternion quaternion) throws RemoteException;

    void transformScale(long entityHandle, Vector3 vector3) throws RemoteException;

    void transformSetLocalPosition(long entityHandle, Vector3 position) throws RemoteException;

    void transformSetLocalRotation(long entityHandle, Quaternion rotation) throws RemoteException;

    void transformSetLocalScale(long entityHandle, Vector3 scale) throws RemoteException;

    void transformSetWorldPosition(long entityHandle, Vector3 position) throws RemoteException;

    void transformSetWorldRotation(long entityHandle, Quaternion rotation) throws RemoteException;

    void transformSetWorldScale(long entityHandle, Vector3 scale) throws RemoteException;

    void transformSetWorldTransform(long entityHandle, Matrix4 transform) throws RemoteException;

    void transformTranslate(long entityHandle, Vector3 vector3) throws RemoteException;

    /**
     * Receiving side. Transaction codes run from 1 in the order of the declarations above; Proxy
     * and onTransact must agree on each code and on the order of the values in the parcel.
     */
    public static abstract class Stub extends Binder implements INodeApi {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static INodeApi asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            return (localInterface == null || !(localInterface instanceof INodeApi)) ? new Proxy(binder) : (INodeApi) localInterface;
        }

        public static INodeApi getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        public static boolean setDefaultImpl(INodeApi impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION: report the interface descriptor
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case 1: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = addAnimatorComponent(data.readLong());
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case 2: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = addCameraComponent(data.readLong());
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case 3:
                    data.enforceInterface(DESCRIPTOR);
                    addChild(data.readLong(), data.readLong());
                    reply.writeNoException();
                    return true;
                case 4: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = addColliderComponent(data.readLong());
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case 5: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = addConeTwistConstraintComponent(data.readLong());
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case 6: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = addFixedConstraintComponent(data.readLong());
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case 7: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = addGeneric6DOFConstraintComponent(data.readLong());
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case 8: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = addHingeConstraintComponent(data.readLong());
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case 9: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = addLightComponent(data.readLong());
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case 10: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = addPoint2PointConstraintComponent(data.readLong());
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case 11: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = addRenderableComponent(data.readLong());
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case 12: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = addRigidBodyComponent(data.readLong());
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case 13: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = addSpringConstraintComponent(data.readLong());
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case 14: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = addTransformComponent(data.readLong());
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case 15:
                    data.enforceInterface(DESCRIPTOR);
                    animatorApply(data.readLong(), data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                case 16: {
                    data.enforceInterface(DESCRIPTOR);
                    String[] _result = animatorGetAnimations(data.readLong());
                    reply.writeNoException();
                    reply.writeStringArray(_result);
                    return true;
                }
                case 17: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = animatorGetCurrentAnimation(data.readLong());
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case 18: {
                    data.enforceInterface(DESCRIPTOR);
                    float _result = animatorGetSpeed(data.readLong());
                    reply.writeNoException();
                    reply.writeFloat(_result);
                    return true;
                }
                case 19: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = animatorGetStatus(data.readLong());
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case 20: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = animatorIsInverse(data.readLong());
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case 21: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = animatorIsRecycle(data.readLong());
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case 22:
                    data.enforceInterface(DESCRIPTOR);
                    animatorPause(data.readLong());
                    reply.writeNoException();
                    return true;
                case 23:
                    data.enforceInterface(DESCRIPTOR);
                    animatorPlay(data.readLong(), data.readString());
                    reply.writeNoException();
                    return true;
                case 24:
                    data.enforceInterface(DESCRIPTOR);
                    animatorSetInverse(data.readLong(), data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                case 25:
                    data.enforceInterface(DESCRIPTOR);
                    animatorSetRecycle(data.readLong(), data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                case 26:
                    data.enforceInterface(DESCRIPTOR);
                    animatorSetSpeed(data.readLong(), data.readFloat());
                    reply.writeNoException();
                    return true;
                case 27:
                    data.enforceInterface(DESCRIPTOR);
                    animatorStep(data.readLong(), data.readFloat());
                    reply.writeNoException();
                    return true;
                case 28:
                    data.enforceInterface(DESCRIPTOR);
                    animatorStop(data.readLong());
                    reply.writeNoException();
                    return true;
                case 29: {
                    data.enforceInterface(DESCRIPTOR);
                    float _result = cameraGetAspect(data.readLong());
                    reply.writeNoException();
                    reply.writeFloat(_result);
                    return true;
                }
                case 30: {
                    data.enforceInterface(DESCRIPTOR);
                    float _result = cameraGetFarClipPlane(data.readLong());
                    reply.writeNoException();
                    reply.writeFloat(_result);
                    return true;
                }
                case 31: {
                    data.enforceInterface(DESCRIPTOR);
                    float _result = cameraGetFov(data.readLong());
                    reply.writeNoException();
                    reply.writeFloat(_result);
                    return true;
                }
                case 32: {
                    data.enforceInterface(DESCRIPTOR);
                    float _result = cameraGetNearClipPlane(data.readLong());
                    reply.writeNoException();
                    reply.writeFloat(_result);
                    return true;
                }
                case 33: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = cameraGetProjectionMode(data.readLong());
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case 34: {
                    data.enforceInterface(DESCRIPTOR);
                    float _result = cameraGetRightClipPlane(data.readLong());
                    reply.writeNoException();
                    reply.writeFloat(_result);
                    return true;
                }
                case 35: {
                    data.enforceInterface(DESCRIPTOR);
                    float _result = cameraGetTopClipPlane(data.readLong());
                    reply.writeNoException();
                    reply.writeFloat(_result);
                    return true;
                }
                case 36: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = cameraIsActive(data.readLong());
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case 37: {
                    data.enforceInterface(DESCRIPTOR);
                    Ray _result = cameraScreenPointToRay(data.readLong(), data.readInt() != 0 ? Vector2.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 38:
                    data.enforceInterface(DESCRIPTOR);
                    cameraSetActive(data.readLong(), data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                case 39:
                    data.enforceInterface(DESCRIPTOR);
                    cameraSetAspect(data.readLong(), data.readFloat());
                    reply.writeNoException();
                    return true;
                case 40:
                    data.enforceInterface(DESCRIPTOR);
                    cameraSetFarClipPlane(data.readLong(), data.readFloat());
                    reply.writeNoException();
                    return true;
                case 41:
                    data.enforceInterface(DESCRIPTOR);
                    cameraSetFov(data.readLong(), data.readFloat());
                    reply.writeNoException();
                    return true;
                case 42:
                    data.enforceInterface(DESCRIPTOR);
                    cameraSetNearClipPlane(data.readLong(), data.readFloat());
                    reply.writeNoException();
                    return true;
                case 43:
                    data.enforceInterface(DESCRIPTOR);
                    cameraSetProjection(data.readLong(), data.readInt() != 0 ? Matrix4.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case 44:
                    data.enforceInterface(DESCRIPTOR);
                    cameraSetProjectionMode(data.readLong(), data.readInt());
                    reply.writeNoException();
                    return true;
                case 45:
                    data.enforceInterface(DESCRIPTOR);
                    cameraSetRightClipPlane(data.readLong(), data.readFloat());
                    reply.writeNoException();
                    return true;
                case 46:
                    data.enforceInterface(DESCRIPTOR);
                    cameraSetTopClipPlane(data.readLong(), data.readFloat());
                    reply.writeNoException();
                    return true;
                case 47: {
                    data.enforceInterface(DESCRIPTOR);
                    long _result = colliderCreateBoxShape(data.readLong());
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                case 48: {
                    data.enforceInterface(DESCRIPTOR);
                    long _result = colliderCreateCapsuleShape(data.readLong());
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                case 49: {
                    data.enforceInterface(DESCRIPTOR);
                    long _result = colliderCreateConeShape(data.readLong());
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                case 50: {
                    data.enforceInterface(DESCRIPTOR);
                    long _result = colliderCreateCylinderShape(data.readLong());
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                case 51: {
                    data.enforceInterface(DESCRIPTOR);
                    long _result = colliderCreatePlaneShape(data.readLong());
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                case 52: {
                    data.enforceInterface(DESCRIPTOR);
                    long _result = colliderCreateSphereShape(data.readLong());
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                case 53: {
                    data.enforceInterface(DESCRIPTOR);
                    Vector3 _result = coneTwistConstraintGetFramePositionInA(data.readLong());
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 54: {
                    data.enforceInterface(DESCRIPTOR);
                    Vector3 _result = coneTwistConstraintGetFramePositionInB(data.readLong());
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 55: {
                    data.enforceInterface(DESCRIPTOR);
                    Quaternion _result = coneTwistConstraintGetFrameRotationInA(data.readLong());
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 56: {
                    data.enforceInterface(DESCRIPTOR);
                    Quaternion _result = coneTwistConstraintGetFrameRotationInB(data.readLong());
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 57: {
                    data.enforceInterface(DESCRIPTOR);
                    long _result = coneTwistConstraintGetNodeA(data.readLong());
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                case 58: {
                    data.enforceInterface(DESCRIPTOR);
                    long _result = coneTwistConstraintGetNodeB(data.readLong());
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                case 59: {
                    data.enforceInterface(DESCRIPTOR);
                    float _result = coneTwistConstraintGetSpanTwist(data.readLong());
                    reply.writeNoException();
                    reply.writeFloat(_result);
                    return true;
                }
                case 60: {
                    data.enforceInterface(DESCRIPTOR);
                    float _result = coneTwistConstraintGetSpanX(data.readLong());
                    reply.writeNoException();
                    reply.writeFloat(_result);
                    return true;
                }
                case 61: {
                    data.enforceInterface(DESCRIPTOR);
                    float _result = coneTwistConstraintGetSpanY(data.readLong());
                    reply.writeNoException();
                    reply.writeFloat(_result);
                    return true;
                }
                case 62: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = coneTwistConstraintGetType(data.readLong());
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case 63:
                    data.enforceInterface(DESCRIPTOR);
                    coneTwistConstraintSetFramePositionInA(data.readLong(), data.readInt() != 0 ? Vector3.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case 64:
                    data.enforceInterface(DESCRIPTOR);
                    coneTwistConstraintSetFramePositionInB(data.readLong(), data.readInt() != 0 ? Vector3.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case 65:
                    data.enforceInterface(DESCRIPTOR);
                    coneTwistConstraintSetFrameRotationInA(data.readLong(), data.readInt() != 0 ? Quaternion.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case 66:
                    data.enforceInterface(DESCRIPTOR);
                    coneTwistConstraintSetFrameRotationInB(data.readLong(), data.readInt() != 0 ? Quaternion.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case 67:
                    data.enforceInterface(DESCRIPTOR);
                    coneTwistConstraintSetNodeA(data.readLong(), data.readLong());
                    reply.writeNoException();
                    return true;
                case 68:
                    data.enforceInterface(DESCRIPTOR);
                    coneTwistConstraintSetNodeB(data.readLong(), data.readLong());
                    reply.writeNoException();
                    return true;
                case 69:
                    data.enforceInterface(DESCRIPTOR);
                    coneTwistConstraintSetSpanTwist(data.readLong(), data.readFloat());
                    reply.writeNoException();
                    return true;
                case 70:
                    data.enforceInterface(DESCRIPTOR);
                    coneTwistConstraintSetSpanX(data.readLong(), data.readFloat());
                    reply.writeNoException();
                    return true;
                case 71:
                    data.enforceInterface(DESCRIPTOR);
                    coneTwistConstraintSetSpanY(data.readLong(), data.readFloat());
                    reply.writeNoException();
                    return true;
                case 72: {
                    data.enforceInterface(DESCRIPTOR);
                    Vector3 _result = fixedConstraintGetFramePositionInA(data.readLong());
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 73: {
                    data.enforceInterface(DESCRIPTOR);
                    Vector3 _result = fixedConstraintGetFramePositionInB(data.readLong());
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 74: {
                    data.enforceInterface(DESCRIPTOR);
                    Quaternion _result = fixedConstraintGetFrameRotationInA(data.readLong());
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 75: {
                    data.enforceInterface(DESCRIPTOR);
                    Quaternion _result = fixedConstraintGetFrameRotationInB(data.readLong());
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 76: {
                    data.enforceInterface(DESCRIPTOR);
                    long _result = fixedConstraintGetNodeA(data.readLong());
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                case 77: {
                    data.enforceInterface(DESCRIPTOR);
                    long _result = fixedConstraintGetNodeB(data.readLong());
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                case 78: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = fixedConstraintGetType(data.readLong());
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case 79:
                    data.enforceInterface(DESCRIPTOR);
                    fixedConstraintSetFramePositionInA(data.readLong(), data.readInt() != 0 ? Vector3.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case 80:
                    data.enforceInterface(DESCRIPTOR);
                    fixedConstraintSetFramePositionInB(data.readLong(), data.readInt() != 0 ? Vector3.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case 81:
                    data.enforceInterface(DESCRIPTOR);
                    fixedConstraintSetFrameRotationInA(data.readLong(), data.readInt() != 0 ? Quaternion.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case 82:
                    data.enforceInterface(DESCRIPTOR);
                    fixedConstraintSetFrameRotationInB(data.readLong(), data.readInt() != 0 ? Quaternion.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case 83:
                    data.enforceInterface(DESCRIPTOR);
                    fixedConstraintSetNodeA(data.readLong(), data.readLong());
                    reply.writeNoException();
                    return true;
                case 84:
                    data.enforceInterface(DESCRIPTOR);
                    fixedConstraintSetNodeB(data.readLong(), data.readLong());
                    reply.writeNoException();
                    return true;
                case 85: {
                    data.enforceInterface(DESCRIPTOR);
                    Vector3 _result = generic6DOFConstraintGetAngularLowerLimit(data.readLong());
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 86: {
                    data.enforceInterface(DESCRIPTOR);
                    Vector3 _result = generic6DOFConstraintGetAngularUpperLimit(data.readLong());
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 87: {
                    data.enforceInterface(DESCRIPTOR);
                    Vector3 _result = generic6DOFConstraintGetFramePositionInA(data.readLong());
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 88: {
                    data.enforceInterface(DESCRIPTOR);
                    Vector3 _result = generic6DOFConstraintGetFramePositionInB(data.readLong());
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 89: {
                    data.enforceInterface(DESCRIPTOR);
                    Quaternion _result = generic6DOFConstraintGetFrameRotationInA(data.readLong());
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 90: {
                    data.enforceInterface(DESCRIPTOR);
                    Quaternion _result = generic6DOFConstraintGetFrameRotationInB(data.readLong());
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 91: {
                    data.enforceInterface(DESCRIPTOR);
                    Vector3 _result = generic6DOFConstraintGetLinearLowerLimit(data.readLong());
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 92: {
                    data.enforceInterface(DESCRIPTOR);
                    Vector3 _result = generic6DOFConstraintGetLinearUpperLimit(data.readLong());
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 93: {
                    data.enforceInterface(DESCRIPTOR);
                    long _result = generic6DOFConstraintGetNodeA(data.readLong());
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                case 94: {
                    data.enforceInterface(DESCRIPTOR);
                    long _result = generic6DOFConstraintGetNodeB(data.readLong());
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                case 95: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = generic6DOFConstraintGetType(data.readLong());
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case 96:
                    data.enforceInterface(DESCRIPTOR);
                    generic6DOFConstraintSetAngularLowerLimit(data.readLong(), data.readInt() != 0 ? Vector3.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case 97:
                    data.enforceInterface(DESCRIPTOR);
                    generic6DOFConstraintSetAngularUpperLimit(data.readLong(), data.readInt() != 0 ? Vector3.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case 98:
                    data.enforceInterface(DESCRIPTOR);
                    generic6DOFConstraintSetFramePositionInA(data.readLong(), data.readInt() != 0 ? Vector3.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case 99:
                    data.enforceInterface(DESCRIPTOR);
                    generic6DOFConstraintSetFramePositionInB(data.readLong(), data.readInt() != 0 ? Vector3.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case 100:
                    data.enforceInterface(DESCRIPTOR);
                    generic6DOFConstraintSetFrameRotationInA(data.readLong(), data.readInt() != 0 ? Quaternion.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case 101:
                    data.enforceInterface(DESCRIPTOR);
                    generic6DOFConstraintSetFrameRotationInB(data.readLong(), data.readInt() != 0 ? Quaternion.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case 102:
                    data.enforceInterface(DESCRIPTOR);
                    generic6DOFConstraintSetLinearLowerLimit(data.readLong(), data.readInt() != 0 ? Vector3.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case 103:
                    data.enforceInterface(DESCRIPTOR);
                    generic6DOFConstraintSetLinearUpperLimit(data.readLong(), data.readInt() != 0 ? Vector3.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case 104:
                    data.enforceInterface(DESCRIPTOR);
                    generic6DOFConstraintSetNodeA(data.readLong(), data.readLong());
                    reply.writeNoException();
                    return true;
                case 105:
                    data.enforceInterface(DESCRIPTOR);
                    generic6DOFConstraintSetNodeB(data.readLong(), data.readLong());
                    reply.writeNoException();
                    return true;
                case 106: {
                    data.enforceInterface(DESCRIPTOR);
                    Box _result = getBoundingBox(data.readLong());
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 107: {
                    data.enforceInterface(DESCRIPTOR);
                    long[] _result = getChildren(data.readLong());
                    reply.writeNoException();
                    reply.writeLongArray(_result);
                    return true;
                }
                case 108: {
                    data.enforceInterface(DESCRIPTOR);
                    long _result = getHandle(data.readLong());
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                case 109: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = getName(data.readLong());
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case 110: {
                    data.enforceInterface(DESCRIPTOR);
                    long _result = getParent(data.readLong());
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                case 111: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = hasAnimatorComponent(data.readLong());
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case 112: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = hasCameraComponent(data.readLong());
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case 113: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = hasColliderComponent(data.readLong());
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case 114: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = hasConeTwistConstraintComponent(data.readLong());
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case 115: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = hasFixedConstraintComponent(data.readLong());
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case 116: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = hasGeneric6DOFConstraintComponent(data.readLong());
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case 117: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = hasHingeConstraintComponent(data.readLong());
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case 118: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = hasLightComponent(data.readLong());
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case 119: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = hasPoint2PointConstraintComponent(data.readLong());
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case 120: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = hasRenderableComponent(data.readLong());
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case 121: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = hasRigidBodyComponent(data.readLong());
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case 122: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = hasSpringConstraintComponent(data.readLong());
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case 123: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = hasTransformComponent(data.readLong());
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case 124: {
                    data.enforceInterface(DESCRIPTOR);
                    Vector3 _result = hingeConstraintGetAxisA(data.readLong());
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 125: {
                    data.enforceInterface(DESCRIPTOR);
                    Vector3 _result = hingeConstraintGetAxisB(data.readLong());
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 126: {
                    data.enforceInterface(DESCRIPTOR);
                    float _result = hingeConstraintGetLowerLimit(data.readLong());
                    reply.writeNoException();
                    reply.writeFloat(_result);
                    return true;
                }
                case 127: {
                    data.enforceInterface(DESCRIPTOR);
                    long _result = hingeConstraintGetNodeA(data.readLong());
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                case 128: {
                    data.enforceInterface(DESCRIPTOR);
                    long _result = hingeConstraintGetNodeB(data.readLong());
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                case 129: {
                    data.enforceInterface(DESCRIPTOR);
                    Vector3 _result = hingeConstraintGetPivotA(data.readLong());
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 130: {
                    data.enforceInterface(DESCRIPTOR);
                    Vector3 _result = hingeConstraintGetPivotB(data.readLong());
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 131: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = hingeConstraintGetType(data.readLong());
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case 132: {
                    data.enforceInterface(DESCRIPTOR);
                    float _result = hingeConstraintGetUpperLimit(data.readLong());
                    reply.writeNoException();
                    reply.writeFloat(_result);
                    return true;
                }
                case 133:
                    data.enforceInterface(DESCRIPTOR);
                    hingeConstraintSetAxisA(data.readLong(), data.readInt() != 0 ? Vector3.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case 134:
                    data.enforceInterface(DESCRIPTOR);
                    hingeConstraintSetAxisB(data.readLong(), data.readInt() != 0 ? Vector3.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case 135:
                    data.enforceInterface(DESCRIPTOR);
                    hingeConstraintSetLowerLimit(data.readLong(), data.readFloat());
                    reply.writeNoException();
                    return true;
                case 136:
                    data.enforceInterface(DESCRIPTOR);
                    hingeConstraintSetNodeA(data.readLong(), data.readLong());
                    reply.writeNoException();
                    return true;
                case 137:
                    data.enforceInterface(DESCRIPTOR);
                    hingeConstraintSetNodeB(data.readLong(), data.readLong());
                    reply.writeNoException();
                    return true;
                case 138:
                    data.enforceInterface(DESCRIPTOR);
                    hingeConstraintSetPivotA(data.readLong(), data.readInt() != 0 ? Vector3.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case 139:
                    data.enforceInterface(DESCRIPTOR);
                    hingeConstraintSetPivotB(data.readLong(), data.readInt() != 0 ? Vector3.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case 140:
                    data.enforceInterface(DESCRIPTOR);
                    hingeConstraintSetUpperLimit(data.readLong(), data.readFloat());
                    reply.writeNoException();
                    return true;
                case 141: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = isActive(data.readLong());
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case 142: {
                    data.enforceInterface(DESCRIPTOR);
                    Vector3 _result = lightGetColor(data.readLong());
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 143: {
                    data.enforceInterface(DESCRIPTOR);
                    float _result = lightGetIntensity(data.readLong());
                    reply.writeNoException();
                    reply.writeFloat(_result);
                    return true;
                }
                case 144: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = lightGetType(data.readLong());
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case 145: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = lightIsShadowCaster(data.readLong());
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case 146:
                    data.enforceInterface(DESCRIPTOR);
                    lightSetCastShadow(data.readLong(), data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                case 147:
                    data.enforceInterface(DESCRIPTOR);
                    lightSetColor(data.readLong(), data.readInt() != 0 ? Vector3.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case 148:
                    data.enforceInterface(DESCRIPTOR);
                    lightSetInnerAndOuterCone(data.readLong(), data.readFloat(), data.readFloat());
                    reply.writeNoException();
                    return true;
                case 149:
                    data.enforceInterface(DESCRIPTOR);
                    lightSetIntensity(data.readLong(), data.readFloat());
                    reply.writeNoException();
                    return true;
                case 150:
                    data.enforceInterface(DESCRIPTOR);
                    lightSetType(data.readLong(), data.readInt());
                    reply.writeNoException();
                    return true;
                case 151:
                    data.enforceInterface(DESCRIPTOR);
                    planeRendererActivate(data.readLong(), data.readLong());
                    reply.writeNoException();
                    return true;
                case 152:
                    data.enforceInterface(DESCRIPTOR);
                    planeRendererDeactivate(data.readLong(), data.readLong());
                    reply.writeNoException();
                    return true;
                case 153:
                    data.enforceInterface(DESCRIPTOR);
                    planeRendererSetIndexBuffer(data.readLong(), data.readLong(), data.createIntArray());
                    reply.writeNoException();
                    return true;
                case 154:
                    data.enforceInterface(DESCRIPTOR);
                    planeRendererSetVertexBuffer(data.readLong(), data.readLong(), data.createFloatArray());
                    reply.writeNoException();
                    return true;
                case 155: {
                    data.enforceInterface(DESCRIPTOR);
                    long _result = point2PointConstraintGetNodeA(data.readLong());
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                case 156: {
                    data.enforceInterface(DESCRIPTOR);
                    long _result = point2PointConstraintGetNodeB(data.readLong());
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                case 157: {
                    data.enforceInterface(DESCRIPTOR);
                    Vector3 _result = point2PointConstraintGetPivotA(data.readLong());
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 158: {
                    data.enforceInterface(DESCRIPTOR);
                    Vector3 _result = point2PointConstraintGetPivotB(data.readLong());
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 159: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = point2PointConstraintGetType(data.readLong());
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case 160:
                    data.enforceInterface(DESCRIPTOR);
                    point2PointConstraintSetNodeA(data.readLong(), data.readLong());
                    reply.writeNoException();
                    return true;
                case 161:
                    data.enforceInterface(DESCRIPTOR);
                    point2PointConstraintSetNodeB(data.readLong(), data.readLong());
                    reply.writeNoException();
                    return true;
                case 162:
                    data.enforceInterface(DESCRIPTOR);
                    point2PointConstraintSetPivotA(data.readLong(), data.readInt() != 0 ? Vector3.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case 163:
                    data.enforceInterface(DESCRIPTOR);
                    point2PointConstraintSetPivotB(data.readLong(), data.readInt() != 0 ? Vector3.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case 164:
                    data.enforceInterface(DESCRIPTOR);
                    removeAnimatorComponent(data.readLong());
                    reply.writeNoException();
                    return true;
                case 165:
                    data.enforceInterface(DESCRIPTOR);
                    removeCameraComponent(data.readLong());
                    reply.writeNoException();
                    return true;
                case 166:
                    data.enforceInterface(DESCRIPTOR);
                    removeColliderComponent(data.readLong());
                    reply.writeNoException();
                    return true;
                case 167:
                    data.enforceInterface(DESCRIPTOR);
                    removeConeTwistConstraintComponent(data.readLong());
                    reply.writeNoException();
                    return true;
                case 168:
                    data.enforceInterface(DESCRIPTOR);
                    removeFixedConstraintComponent(data.readLong());
                    reply.writeNoException();
                    return true;
                case 169:
                    data.enforceInterface(DESCRIPTOR);
                    removeGeneric6DOFConstraintComponent(data.readLong());
                    reply.writeNoException();
                    return true;
                case 170:
                    data.enforceInterface(DESCRIPTOR);
                    removeHingeConstraintComponent(data.readLong());
                    reply.writeNoException();
                    return true;
                case 171:
                    data.enforceInterface(DESCRIPTOR);
                    removeLightComponent(data.readLong());
                    reply.writeNoException();
                    return true;
                case 172:
                    data.enforceInterface(DESCRIPTOR);
                    removePoint2PointConstraintComponent(data.readLong());
                    reply.writeNoException();
                    return true;
                case 173:
                    data.enforceInterface(DESCRIPTOR);
                    removeRenderableComponent(data.readLong());
                    reply.writeNoException();
                    return true;
                case 174:
                    data.enforceInterface(DESCRIPTOR);
                    removeRigidBodyComponent(data.readLong());
                    reply.writeNoException();
                    return true;
                case 175:
                    data.enforceInterface(DESCRIPTOR);
                    removeSpringConstraintComponent(data.readLong());
                    reply.writeNoException();
                    return true;
                case 176:
                    data.enforceInterface(DESCRIPTOR);
                    removeTransformComponent(data.readLong());
                    reply.writeNoException();
                    return true;
                case 177: {
                    data.enforceInterface(DESCRIPTOR);
                    Box _result = renderableGetBoundingBox(data.readLong());
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 178: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = renderableIsShadowCaster(data.readLong());
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case 179: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = renderableIsShadowReceiver(data.readLong());
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case 180:
                    data.enforceInterface(DESCRIPTOR);
                    renderableSetCastShadow(data.readLong(), data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                case 181:
                    data.enforceInterface(DESCRIPTOR);
                    renderableSetReceiveShadow(data.readLong(), data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                case 182:
                    data.enforceInterface(DESCRIPTOR);
                    rigidBodyApplyForce(data.readLong(), data.readInt() != 0 ? Vector3.CREATOR.createFromParcel(data) : null, data.readInt() != 0 ? Vector3.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case 183:
                    data.enforceInterface(DESCRIPTOR);
                    rigidBodyApplyImpulse(data.readLong(), data.readInt() != 0 ? Vector3.CREATOR.createFromParcel(data) : null, data.readInt() != 0 ? Vector3.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case 184:
                    data.enforceInterface(DESCRIPTOR);
                    rigidBodyApplyTorque(data.readLong(), data.readInt() != 0 ? Vector3.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case 185:
                    data.enforceInterface(DESCRIPTOR);
                    rigidBodyApplyTorqueImpulse(data.readLong(), data.readInt() != 0 ? Vector3.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case 186:
                    data.enforceInterface(DESCRIPTOR);
                    rigidBodyApplyWorldForce(data.readLong(), data.readInt() != 0 ? Vector3.CREATOR.createFromParcel(data) : null, data.readInt() != 0 ? Vector3.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case 187:
                    data.enforceInterface(DESCRIPTOR);
                    rigidBodyApplyWorldImpulse(data.readLong(), data.readInt() != 0 ? Vector3.CREATOR.createFromParcel(data) : null, data.readInt() != 0 ? Vector3.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case 188:
                    data.enforceInterface(DESCRIPTOR);
                    rigidBodyApplyWorldTorque(data.readLong(), data.readInt() != 0 ? Vector3.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case 189:
                    data.enforceInterface(DESCRIPTOR);
                    rigidBodyApplyWorldTorqueImpulse(data.readLong(), data.readInt() != 0 ? Vector3.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case 190: {
                    data.enforceInterface(DESCRIPTOR);
                    float _result = rigidBodyGetAngularDamping(data.readLong());
                    reply.writeNoException();
                    reply.writeFloat(_result);
                    return true;
                }
                case 191: {
                    data.enforceInterface(DESCRIPTOR);
                    Vector3 _result = rigidBodyGetAngularVelocity(data.readLong());
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 192: {
                    data.enforceInterface(DESCRIPTOR);
                    float _result = rigidBodyGetCCDMotionThreshold(data.readLong());
                    reply.writeNoException();
                    reply.writeFloat(_result);
                    return true;
                }
                case 193: {
                    data.enforceInterface(DESCRIPTOR);
                    float _result = rigidBodyGetCCDSphereRadius(data.readLong());
                    reply.writeNoException();
                    reply.writeFloat(_result);
                    return true;
                }
                case 194: {
                    data.enforceInterface(DESCRIPTOR);
                    float _result = rigidBodyGetFriction(data.readLong());
                    reply.writeNoException();
                    reply.writeFloat(_result);
                    return true;
                }
                case 195: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = rigidBodyGetGroup(data.readLong());
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case 196: {
                    data.enforceInterface(DESCRIPTOR);
                    float _result = rigidBodyGetLinearDamping(data.readLong());
                    reply.writeNoException();
                    reply.writeFloat(_result);
                    return true;
                }
                case 197: {
                    data.enforceInterface(DESCRIPTOR);
                    Vector3 _result = rigidBodyGetLinearVelocity(data.readLong());
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 198: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = rigidBodyGetMask(data.readLong());
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case 199: {
                    data.enforceInterface(DESCRIPTOR);
                    float _result = rigidBodyGetMass(data.readLong());
                    reply.writeNoException();
                    reply.writeFloat(_result);
                    return true;
                }
                case 200: {
                    data.enforceInterface(DESCRIPTOR);
                    float _result = rigidBodyGetRestitution(data.readLong());
                    reply.writeNoException();
                    reply.writeFloat(_result);
                    return true;
                }
                case 201: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = rigidBodyIsKinematic(data.readLong());
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case 202:
                    data.enforceInterface(DESCRIPTOR);
                    rigidBodySetAngularDamping(data.readLong(), data.readFloat());
                    reply.writeNoException();
                    return true;
                case 203:
                    data.enforceInterface(DESCRIPTOR);
                    rigidBodySetAngularVelocity(data.readLong(), data.readInt() != 0 ? Vector3.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case 204:
                    data.enforceInterface(DESCRIPTOR);
                    rigidBodySetCCDMotionThreshold(data.readLong(), data.readFloat());
                    reply.writeNoException();
                    return true;
                case 205:
                    data.enforceInterface(DESCRIPTOR);
                    rigidBodySetCCDSphereRadius(data.readLong(), data.readFloat());
                    reply.writeNoException();
                    return true;
                case 206:
                    data.enforceInterface(DESCRIPTOR);
                    rigidBodySetFriction(data.readLong(), data.readFloat());
                    reply.writeNoException();
                    return true;
                case 207:
                    data.enforceInterface(DESCRIPTOR);
                    rigidBodySetGroup(data.readLong(), data.readInt());
                    reply.writeNoException();
                    return true;
                case 208:
                    data.enforceInterface(DESCRIPTOR);
                    rigidBodySetKinematic(data.readLong(), data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                case 209:
                    data.enforceInterface(DESCRIPTOR);
                    rigidBodySetLinearDamping(data.readLong(), data.readFloat());
                    reply.writeNoException();
                    return true;
                case 210:
                    data.enforceInterface(DESCRIPTOR);
                    rigidBodySetLinearVelocity(data.readLong(), data.readInt() != 0 ? Vector3.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case 211:
                    data.enforceInterface(DESCRIPTOR);
                    rigidBodySetMask(data.readLong(), data.readInt());
                    reply.writeNoException();
                    return true;
                case 212:
                    data.enforceInterface(DESCRIPTOR);
                    rigidBodySetMass(data.readLong(), data.readFloat());
                    reply.writeNoException();
                    return true;
                case 213:
                    data.enforceInterface(DESCRIPTOR);
                    rigidBodySetRestitution(data.readLong(), data.readFloat());
                    reply.writeNoException();
                    return true;
                case 214: {
                    data.enforceInterface(DESCRIPTOR);
                    long _result = setActive(data.readLong(), data.readInt() != 0);
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                case 215: {
                    data.enforceInterface(DESCRIPTOR);
                    Vector3 _result = springConstraintGetAngularLowerLimit(data.readLong());
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 216: {
                    data.enforceInterface(DESCRIPTOR);
                    Vector3 _result = springConstraintGetAngularUpperLimit(data.readLong());
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 217: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = springConstraintGetAxis(data.readLong());
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case 218: {
                    data.enforceInterface(DESCRIPTOR);
                    float _result = springConstraintGetDamping(data.readLong());
                    reply.writeNoException();
                    reply.writeFloat(_result);
                    return true;
                }
                case 219: {
                    data.enforceInterface(DESCRIPTOR);
                    Vector3 _result = springConstraintGetFramePositionInA(data.readLong());
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 220: {
                    data.enforceInterface(DESCRIPTOR);
                    Vector3 _result = springConstraintGetFramePositionInB(data.readLong());
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 221: {
                    data.enforceInterface(DESCRIPTOR);
                    Quaternion _result = springConstraintGetFrameRotationInA(data.readLong());
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 222: {
                    data.enforceInterface(DESCRIPTOR);
                    Quaternion _result = springConstraintGetFrameRotationInB(data.readLong());
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 223: {
                    data.enforceInterface(DESCRIPTOR);
                    Vector3 _result = springConstraintGetLinearLowerLimit(data.readLong());
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 224: {
                    data.enforceInterface(DESCRIPTOR);
                    Vector3 _result = springConstraintGetLinearUpperLimit(data.readLong());
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 225: {
                    data.enforceInterface(DESCRIPTOR);
                    long _result = springConstraintGetNodeA(data.readLong());
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                case 226: {
                    data.enforceInterface(DESCRIPTOR);
                    long _result = springConstraintGetNodeB(data.readLong());
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                case 227: {
                    data.enforceInterface(DESCRIPTOR);
                    float _result = springConstraintGetStiffness(data.readLong());
                    reply.writeNoException();
                    reply.writeFloat(_result);
                    return true;
                }
                case 228: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = springConstraintGetType(data.readLong());
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case 229:
                    data.enforceInterface(DESCRIPTOR);
                    springConstraintSetAngularLowerLimit(data.readLong(), data.readInt() != 0 ? Vector3.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case 230:
                    data.enforceInterface(DESCRIPTOR);
                    springConstraintSetAngularUpperLimit(data.readLong(), data.readInt() != 0 ? Vector3.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case 231:
                    data.enforceInterface(DESCRIPTOR);
                    springConstraintSetAxis(data.readLong(), data.readInt());
                    reply.writeNoException();
                    return true;
                case 232:
                    data.enforceInterface(DESCRIPTOR);
                    springConstraintSetDamping(data.readLong(), data.readFloat());
                    reply.writeNoException();
                    return true;
                case 233:
                    data.enforceInterface(DESCRIPTOR);
                    springConstraintSetFramePositionInA(data.readLong(), data.readInt() != 0 ? Vector3.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case 234:
                    data.enforceInterface(DESCRIPTOR);
                    springConstraintSetFramePositionInB(data.readLong(), data.readInt() != 0 ? Vector3.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case 235:
                    data.enforceInterface(DESCRIPTOR);
                    springConstraintSetFrameRotationInA(data.readLong(), data.readInt() != 0 ? Quaternion.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case 236:
                    data.enforceInterface(DESCRIPTOR);
                    springConstraintSetFrameRotationInB(data.readLong(), data.readInt() != 0 ? Quaternion.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case 237:
                    data.enforceInterface(DESCRIPTOR);
                    springConstraintSetLinearLowerLimit(data.readLong(), data.readInt() != 0 ? Vector3.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case 238:
                    data.enforceInterface(DESCRIPTOR);
                    springConstraintSetLinearUpperLimit(data.readLong(), data.readInt() != 0 ? Vector3.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case 239:
                    data.enforceInterface(DESCRIPTOR);
                    springConstraintSetNodeA(data.readLong(), data.readLong());
                    reply.writeNoException();
                    return true;
                case 240:
                    data.enforceInterface(DESCRIPTOR);
                    springConstraintSetNodeB(data.readLong(), data.readLong());
                    reply.writeNoException();
                    return true;
                case 241:
                    data.enforceInterface(DESCRIPTOR);
                    springConstraintSetStiffness(data.readLong(), data.readFloat());
                    reply.writeNoException();
                    return true;
                case 242: {
                    data.enforceInterface(DESCRIPTOR);
                    Vector3 _result = transformGetLocalPosition(data.readLong());
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 243: {
                    data.enforceInterface(DESCRIPTOR);
                    Quaternion _result = transformGetLocalRotation(data.readLong());
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 244: {
                    data.enforceInterface(DESCRIPTOR);
                    Vector3 _result = transformGetLocalScale(data.readLong());
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 245: {
                    data.enforceInterface(DESCRIPTOR);
                    Vector3 _result = transformGetWorldPosition(data.readLong());
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 246: {
                    data.enforceInterface(DESCRIPTOR);
                    Quaternion _result = transformGetWorldRotation(data.readLong());
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 247: {
                    data.enforceInterface(DESCRIPTOR);
                    Vector3 _result = transformGetWorldScale(data.readLong());
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 248:
                    data.enforceInterface(DESCRIPTOR);
                    transformLookAt(data.readLong(), data.readInt() != 0 ? Vector3.CREATOR.createFromParcel(data) : null, data.readInt() != 0 ? Vector3.CREATOR.createFromParcel(data) : null, data.readInt() != 0 ? Vector3.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case 249:
                    data.enforceInterface(DESCRIPTOR);
                    transformRotate(data.readLong(), data.readInt() != 0 ? Quaternion.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case 250:
                    data.enforceInterface(DESCRIPTOR);
                    transformScale(data.readLong(), data.readInt() != 0 ? Vector3.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case 251:
                    data.enforceInterface(DESCRIPTOR);
                    transformSetLocalPosition(data.readLong(), data.readInt() != 0 ? Vector3.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case 252:
                    data.enforceInterface(DESCRIPTOR);
                    transformSetLocalRotation(data.readLong(), data.readInt() != 0 ? Quaternion.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case 253:
                    data.enforceInterface(DESCRIPTOR);
                    transformSetLocalScale(data.readLong(), data.readInt() != 0 ? Vector3.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case 254:
                    data.enforceInterface(DESCRIPTOR);
                    transformSetWorldPosition(data.readLong(), data.readInt() != 0 ? Vector3.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case 255:
                    data.enforceInterface(DESCRIPTOR);
                    transformSetWorldRotation(data.readLong(), data.readInt() != 0 ? Quaternion.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case 256:
                    data.enforceInterface(DESCRIPTOR);
                    transformSetWorldScale(data.readLong(), data.readInt() != 0 ? Vector3.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case 257:
                    data.enforceInterface(DESCRIPTOR);
                    transformSetWorldTransform(data.readLong(), data.readInt() != 0 ? Matrix4.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case 258:
                    data.enforceInterface(DESCRIPTOR);
                    transformTranslate(data.readLong(), data.readInt() != 0 ? Vector3.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements INodeApi {
            public static INodeApi sDefaultImpl;
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public boolean addAnimatorComponent(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    return Stub.getDefaultImpl().addAnimatorComponent(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean addCameraComponent(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(2, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    return Stub.getDefaultImpl().addCameraComponent(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void addChild(long parentHandle, long childHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(parentHandle);
                    data.writeLong(childHandle);
                    if (this.remote.transact(3, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().addChild(parentHandle, childHandle);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean addColliderComponent(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(4, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    return Stub.getDefaultImpl().addColliderComponent(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean addConeTwistConstraintComponent(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(5, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    return Stub.getDefaultImpl().addConeTwistConstraintComponent(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean addFixedConstraintComponent(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(6, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    return Stub.getDefaultImpl().addFixedConstraintComponent(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean addGeneric6DOFConstraintComponent(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(7, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    return Stub.getDefaultImpl().addGeneric6DOFConstraintComponent(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean addHingeConstraintComponent(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(8, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    return Stub.getDefaultImpl().addHingeConstraintComponent(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean addLightComponent(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(9, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    return Stub.getDefaultImpl().addLightComponent(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean addPoint2PointConstraintComponent(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(10, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    return Stub.getDefaultImpl().addPoint2PointConstraintComponent(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean addRenderableComponent(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(11, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    return Stub.getDefaultImpl().addRenderableComponent(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean addRigidBodyComponent(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(12, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    return Stub.getDefaultImpl().addRigidBodyComponent(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean addSpringConstraintComponent(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(13, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    return Stub.getDefaultImpl().addSpringConstraintComponent(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean addTransformComponent(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(14, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    return Stub.getDefaultImpl().addTransformComponent(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void animatorApply(long entityHandle, boolean apply) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    data.writeInt(apply ? 1 : 0);
                    if (this.remote.transact(15, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().animatorApply(entityHandle, apply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public String[] animatorGetAnimations(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(16, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.createStringArray();
                    }
                    return Stub.getDefaultImpl().animatorGetAnimations(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public String animatorGetCurrentAnimation(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(17, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readString();
                    }
                    return Stub.getDefaultImpl().animatorGetCurrentAnimation(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public float animatorGetSpeed(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(18, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readFloat();
                    }
                    return Stub.getDefaultImpl().animatorGetSpeed(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int animatorGetStatus(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(19, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().animatorGetStatus(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean animatorIsInverse(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(20, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    return Stub.getDefaultImpl().animatorIsInverse(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean animatorIsRecycle(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(21, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    return Stub.getDefaultImpl().animatorIsRecycle(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void animatorPause(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(22, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().animatorPause(entityHandle);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void animatorPlay(long entityHandle, String animationName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    data.writeString(animationName);
                    if (this.remote.transact(23, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().animatorPlay(entityHandle, animationName);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void animatorSetInverse(long entityHandle, boolean inverse) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    data.writeInt(inverse ? 1 : 0);
                    if (this.remote.transact(24, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().animatorSetInverse(entityHandle, inverse);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void animatorSetRecycle(long entityHandle, boolean recycle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    data.writeInt(recycle ? 1 : 0);
                    if (this.remote.transact(25, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().animatorSetRecycle(entityHandle, recycle);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void animatorSetSpeed(long entityHandle, float speed) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    data.writeFloat(speed);
                    if (this.remote.transact(26, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().animatorSetSpeed(entityHandle, speed);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void animatorStep(long entityHandle, float dt) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    data.writeFloat(dt);
                    if (this.remote.transact(27, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().animatorStep(entityHandle, dt);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void animatorStop(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(28, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().animatorStop(entityHandle);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public float cameraGetAspect(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(29, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readFloat();
                    }
                    return Stub.getDefaultImpl().cameraGetAspect(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public float cameraGetFarClipPlane(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(30, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readFloat();
                    }
                    return Stub.getDefaultImpl().cameraGetFarClipPlane(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public float cameraGetFov(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(31, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readFloat();
                    }
                    return Stub.getDefaultImpl().cameraGetFov(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public float cameraGetNearClipPlane(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(32, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readFloat();
                    }
                    return Stub.getDefaultImpl().cameraGetNearClipPlane(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int cameraGetProjectionMode(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(33, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().cameraGetProjectionMode(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public float cameraGetRightClipPlane(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(34, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readFloat();
                    }
                    return Stub.getDefaultImpl().cameraGetRightClipPlane(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public float cameraGetTopClipPlane(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(35, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readFloat();
                    }
                    return Stub.getDefaultImpl().cameraGetTopClipPlane(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean cameraIsActive(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(36, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    return Stub.getDefaultImpl().cameraIsActive(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Ray cameraScreenPointToRay(long entityHandle, Vector2 position) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (position != null) {
                        data.writeInt(1);
                        position.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.remote.transact(37, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0 ? Ray.CREATOR.createFromParcel(reply) : null;
                    }
                    return Stub.getDefaultImpl().cameraScreenPointToRay(entityHandle, position);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void cameraSetActive(long entityHandle, boolean active) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    data.writeInt(active ? 1 : 0);
                    if (this.remote.transact(38, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().cameraSetActive(entityHandle, active);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void cameraSetAspect(long entityHandle, float aspect) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    data.writeFloat(aspect);
                    if (this.remote.transact(39, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().cameraSetAspect(entityHandle, aspect);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void cameraSetFarClipPlane(long entityHandle, float z) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    data.writeFloat(z);
                    if (this.remote.transact(40, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().cameraSetFarClipPlane(entityHandle, z);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void cameraSetFov(long entityHandle, float fov) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    data.writeFloat(fov);
                    if (this.remote.transact(41, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().cameraSetFov(entityHandle, fov);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void cameraSetNearClipPlane(long entityHandle, float z) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    data.writeFloat(z);
                    if (this.remote.transact(42, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().cameraSetNearClipPlane(entityHandle, z);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void cameraSetProjection(long entityHandle, Matrix4 projection) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (projection != null) {
                        data.writeInt(1);
                        projection.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.remote.transact(43, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().cameraSetProjection(entityHandle, projection);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void cameraSetProjectionMode(long entityHandle, int projectionMode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    data.writeInt(projectionMode);
                    if (this.remote.transact(44, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().cameraSetProjectionMode(entityHandle, projectionMode);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void cameraSetRightClipPlane(long entityHandle, float x) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    data.writeFloat(x);
                    if (this.remote.transact(45, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().cameraSetRightClipPlane(entityHandle, x);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void cameraSetTopClipPlane(long entityHandle, float y) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    data.writeFloat(y);
                    if (this.remote.transact(46, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().cameraSetTopClipPlane(entityHandle, y);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public long colliderCreateBoxShape(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(47, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readLong();
                    }
                    return Stub.getDefaultImpl().colliderCreateBoxShape(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public long colliderCreateCapsuleShape(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(48, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readLong();
                    }
                    return Stub.getDefaultImpl().colliderCreateCapsuleShape(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public long colliderCreateConeShape(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(49, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readLong();
                    }
                    return Stub.getDefaultImpl().colliderCreateConeShape(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public long colliderCreateCylinderShape(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(50, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readLong();
                    }
                    return Stub.getDefaultImpl().colliderCreateCylinderShape(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public long colliderCreatePlaneShape(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(51, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readLong();
                    }
                    return Stub.getDefaultImpl().colliderCreatePlaneShape(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public long colliderCreateSphereShape(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(52, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readLong();
                    }
                    return Stub.getDefaultImpl().colliderCreateSphereShape(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Vector3 coneTwistConstraintGetFramePositionInA(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(53, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0 ? Vector3.CREATOR.createFromParcel(reply) : null;
                    }
                    return Stub.getDefaultImpl().coneTwistConstraintGetFramePositionInA(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Vector3 coneTwistConstraintGetFramePositionInB(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(54, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0 ? Vector3.CREATOR.createFromParcel(reply) : null;
                    }
                    return Stub.getDefaultImpl().coneTwistConstraintGetFramePositionInB(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Quaternion coneTwistConstraintGetFrameRotationInA(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(55, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0 ? Quaternion.CREATOR.createFromParcel(reply) : null;
                    }
                    return Stub.getDefaultImpl().coneTwistConstraintGetFrameRotationInA(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Quaternion coneTwistConstraintGetFrameRotationInB(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(56, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0 ? Quaternion.CREATOR.createFromParcel(reply) : null;
                    }
                    return Stub.getDefaultImpl().coneTwistConstraintGetFrameRotationInB(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public long coneTwistConstraintGetNodeA(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(57, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readLong();
                    }
                    return Stub.getDefaultImpl().coneTwistConstraintGetNodeA(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public long coneTwistConstraintGetNodeB(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(58, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readLong();
                    }
                    return Stub.getDefaultImpl().coneTwistConstraintGetNodeB(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public float coneTwistConstraintGetSpanTwist(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(59, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readFloat();
                    }
                    return Stub.getDefaultImpl().coneTwistConstraintGetSpanTwist(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public float coneTwistConstraintGetSpanX(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(60, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readFloat();
                    }
                    return Stub.getDefaultImpl().coneTwistConstraintGetSpanX(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public float coneTwistConstraintGetSpanY(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(61, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readFloat();
                    }
                    return Stub.getDefaultImpl().coneTwistConstraintGetSpanY(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int coneTwistConstraintGetType(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(62, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().coneTwistConstraintGetType(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void coneTwistConstraintSetFramePositionInA(long entityHandle, Vector3 translationFrameInA) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (translationFrameInA != null) {
                        data.writeInt(1);
                        translationFrameInA.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.remote.transact(63, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().coneTwistConstraintSetFramePositionInA(entityHandle, translationFrameInA);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void coneTwistConstraintSetFramePositionInB(long entityHandle, Vector3 translationFrameInB) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (translationFrameInB != null) {
                        data.writeInt(1);
                        translationFrameInB.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.remote.transact(64, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().coneTwistConstraintSetFramePositionInB(entityHandle, translationFrameInB);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void coneTwistConstraintSetFrameRotationInA(long entityHandle, Quaternion rotationFrameInA) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (rotationFrameInA != null) {
                        data.writeInt(1);
                        rotationFrameInA.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.remote.transact(65, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().coneTwistConstraintSetFrameRotationInA(entityHandle, rotationFrameInA);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void coneTwistConstraintSetFrameRotationInB(long entityHandle, Quaternion rotationFrameInB) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (rotationFrameInB != null) {
                        data.writeInt(1);
                        rotationFrameInB.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.remote.transact(66, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().coneTwistConstraintSetFrameRotationInB(entityHandle, rotationFrameInB);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void coneTwistConstraintSetNodeA(long entityHandle, long entityAHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    data.writeLong(entityAHandle);
                    if (this.remote.transact(67, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().coneTwistConstraintSetNodeA(entityHandle, entityAHandle);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void coneTwistConstraintSetNodeB(long entityHandle, long entityBHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    data.writeLong(entityBHandle);
                    if (this.remote.transact(68, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().coneTwistConstraintSetNodeB(entityHandle, entityBHandle);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void coneTwistConstraintSetSpanTwist(long entityHandle, float spanY) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    data.writeFloat(spanY);
                    if (this.remote.transact(69, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().coneTwistConstraintSetSpanTwist(entityHandle, spanY);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void coneTwistConstraintSetSpanX(long entityHandle, float spanY) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    data.writeFloat(spanY);
                    if (this.remote.transact(70, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().coneTwistConstraintSetSpanX(entityHandle, spanY);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void coneTwistConstraintSetSpanY(long entityHandle, float spanY) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    data.writeFloat(spanY);
                    if (this.remote.transact(71, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().coneTwistConstraintSetSpanY(entityHandle, spanY);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Vector3 fixedConstraintGetFramePositionInA(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(72, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0 ? Vector3.CREATOR.createFromParcel(reply) : null;
                    }
                    return Stub.getDefaultImpl().fixedConstraintGetFramePositionInA(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Vector3 fixedConstraintGetFramePositionInB(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(73, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0 ? Vector3.CREATOR.createFromParcel(reply) : null;
                    }
                    return Stub.getDefaultImpl().fixedConstraintGetFramePositionInB(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Quaternion fixedConstraintGetFrameRotationInA(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(74, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0 ? Quaternion.CREATOR.createFromParcel(reply) : null;
                    }
                    return Stub.getDefaultImpl().fixedConstraintGetFrameRotationInA(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Quaternion fixedConstraintGetFrameRotationInB(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(75, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0 ? Quaternion.CREATOR.createFromParcel(reply) : null;
                    }
                    return Stub.getDefaultImpl().fixedConstraintGetFrameRotationInB(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public long fixedConstraintGetNodeA(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(76, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readLong();
                    }
                    return Stub.getDefaultImpl().fixedConstraintGetNodeA(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public long fixedConstraintGetNodeB(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(77, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readLong();
                    }
                    return Stub.getDefaultImpl().fixedConstraintGetNodeB(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int fixedConstraintGetType(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(78, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().fixedConstraintGetType(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void fixedConstraintSetFramePositionInA(long entityHandle, Vector3 translationFrameInA) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (translationFrameInA != null) {
                        data.writeInt(1);
                        translationFrameInA.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.remote.transact(79, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().fixedConstraintSetFramePositionInA(entityHandle, translationFrameInA);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void fixedConstraintSetFramePositionInB(long entityHandle, Vector3 translationFrameInB) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (translationFrameInB != null) {
                        data.writeInt(1);
                        translationFrameInB.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.remote.transact(80, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().fixedConstraintSetFramePositionInB(entityHandle, translationFrameInB);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void fixedConstraintSetFrameRotationInA(long entityHandle, Quaternion rotationFrameInA) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (rotationFrameInA != null) {
                        data.writeInt(1);
                        rotationFrameInA.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.remote.transact(81, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().fixedConstraintSetFrameRotationInA(entityHandle, rotationFrameInA);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void fixedConstraintSetFrameRotationInB(long entityHandle, Quaternion rotationFrameInB) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (rotationFrameInB != null) {
                        data.writeInt(1);
                        rotationFrameInB.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.remote.transact(82, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().fixedConstraintSetFrameRotationInB(entityHandle, rotationFrameInB);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void fixedConstraintSetNodeA(long entityHandle, long entityAHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    data.writeLong(entityAHandle);
                    if (this.remote.transact(83, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().fixedConstraintSetNodeA(entityHandle, entityAHandle);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void fixedConstraintSetNodeB(long entityHandle, long entityBHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    data.writeLong(entityBHandle);
                    if (this.remote.transact(84, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().fixedConstraintSetNodeB(entityHandle, entityBHandle);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Vector3 generic6DOFConstraintGetAngularLowerLimit(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(85, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0 ? Vector3.CREATOR.createFromParcel(reply) : null;
                    }
                    return Stub.getDefaultImpl().generic6DOFConstraintGetAngularLowerLimit(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Vector3 generic6DOFConstraintGetAngularUpperLimit(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(86, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0 ? Vector3.CREATOR.createFromParcel(reply) : null;
                    }
                    return Stub.getDefaultImpl().generic6DOFConstraintGetAngularUpperLimit(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Vector3 generic6DOFConstraintGetFramePositionInA(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(87, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0 ? Vector3.CREATOR.createFromParcel(reply) : null;
                    }
                    return Stub.getDefaultImpl().generic6DOFConstraintGetFramePositionInA(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Vector3 generic6DOFConstraintGetFramePositionInB(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(88, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0 ? Vector3.CREATOR.createFromParcel(reply) : null;
                    }
                    return Stub.getDefaultImpl().generic6DOFConstraintGetFramePositionInB(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Quaternion generic6DOFConstraintGetFrameRotationInA(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(89, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0 ? Quaternion.CREATOR.createFromParcel(reply) : null;
                    }
                    return Stub.getDefaultImpl().generic6DOFConstraintGetFrameRotationInA(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Quaternion generic6DOFConstraintGetFrameRotationInB(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(90, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0 ? Quaternion.CREATOR.createFromParcel(reply) : null;
                    }
                    return Stub.getDefaultImpl().generic6DOFConstraintGetFrameRotationInB(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Vector3 generic6DOFConstraintGetLinearLowerLimit(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(91, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0 ? Vector3.CREATOR.createFromParcel(reply) : null;
                    }
                    return Stub.getDefaultImpl().generic6DOFConstraintGetLinearLowerLimit(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Vector3 generic6DOFConstraintGetLinearUpperLimit(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(92, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0 ? Vector3.CREATOR.createFromParcel(reply) : null;
                    }
                    return Stub.getDefaultImpl().generic6DOFConstraintGetLinearUpperLimit(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public long generic6DOFConstraintGetNodeA(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(93, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readLong();
                    }
                    return Stub.getDefaultImpl().generic6DOFConstraintGetNodeA(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public long generic6DOFConstraintGetNodeB(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(94, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readLong();
                    }
                    return Stub.getDefaultImpl().generic6DOFConstraintGetNodeB(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int generic6DOFConstraintGetType(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(95, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().generic6DOFConstraintGetType(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void generic6DOFConstraintSetAngularLowerLimit(long entityHandle, Vector3 angularLowerLimit) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (angularLowerLimit != null) {
                        data.writeInt(1);
                        angularLowerLimit.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.remote.transact(96, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().generic6DOFConstraintSetAngularLowerLimit(entityHandle, angularLowerLimit);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void generic6DOFConstraintSetAngularUpperLimit(long entityHandle, Vector3 angularUpperLimit) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (angularUpperLimit != null) {
                        data.writeInt(1);
                        angularUpperLimit.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.remote.transact(97, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().generic6DOFConstraintSetAngularUpperLimit(entityHandle, angularUpperLimit);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void generic6DOFConstraintSetFramePositionInA(long entityHandle, Vector3 translationFrameInA) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (translationFrameInA != null) {
                        data.writeInt(1);
                        translationFrameInA.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.remote.transact(98, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().generic6DOFConstraintSetFramePositionInA(entityHandle, translationFrameInA);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void generic6DOFConstraintSetFramePositionInB(long entityHandle, Vector3 translationFrameInB) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (translationFrameInB != null) {
                        data.writeInt(1);
                        translationFrameInB.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.remote.transact(99, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().generic6DOFConstraintSetFramePositionInB(entityHandle, translationFrameInB);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void generic6DOFConstraintSetFrameRotationInA(long entityHandle, Quaternion rotationFrameInA) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (rotationFrameInA != null) {
                        data.writeInt(1);
                        rotationFrameInA.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.remote.transact(100, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().generic6DOFConstraintSetFrameRotationInA(entityHandle, rotationFrameInA);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void generic6DOFConstraintSetFrameRotationInB(long entityHandle, Quaternion rotationFrameInB) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (rotationFrameInB != null) {
                        data.writeInt(1);
                        rotationFrameInB.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.remote.transact(101, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().generic6DOFConstraintSetFrameRotationInB(entityHandle, rotationFrameInB);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void generic6DOFConstraintSetLinearLowerLimit(long entityHandle, Vector3 linearLowerLimit) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (linearLowerLimit != null) {
                        data.writeInt(1);
                        linearLowerLimit.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.remote.transact(102, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().generic6DOFConstraintSetLinearLowerLimit(entityHandle, linearLowerLimit);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void generic6DOFConstraintSetLinearUpperLimit(long entityHandle, Vector3 linearUpperLimit) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (linearUpperLimit != null) {
                        data.writeInt(1);
                        linearUpperLimit.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.remote.transact(103, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().generic6DOFConstraintSetLinearUpperLimit(entityHandle, linearUpperLimit);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void generic6DOFConstraintSetNodeA(long entityHandle, long entityAHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    data.writeLong(entityAHandle);
                    if (this.remote.transact(104, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().generic6DOFConstraintSetNodeA(entityHandle, entityAHandle);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void generic6DOFConstraintSetNodeB(long entityHandle, long entityBHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    data.writeLong(entityBHandle);
                    if (this.remote.transact(105, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().generic6DOFConstraintSetNodeB(entityHandle, entityBHandle);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Box getBoundingBox(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(106, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0 ? Box.CREATOR.createFromParcel(reply) : null;
                    }
                    return Stub.getDefaultImpl().getBoundingBox(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public long[] getChildren(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(107, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.createLongArray();
                    }
                    return Stub.getDefaultImpl().getChildren(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public long getHandle(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(108, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readLong();
                    }
                    return Stub.getDefaultImpl().getHandle(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public String getName(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(109, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readString();
                    }
                    return Stub.getDefaultImpl().getName(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public long getParent(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(110, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readLong();
                    }
                    return Stub.getDefaultImpl().getParent(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean hasAnimatorComponent(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(111, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    return Stub.getDefaultImpl().hasAnimatorComponent(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean hasCameraComponent(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(112, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    return Stub.getDefaultImpl().hasCameraComponent(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean hasColliderComponent(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(113, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    return Stub.getDefaultImpl().hasColliderComponent(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean hasConeTwistConstraintComponent(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(114, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    return Stub.getDefaultImpl().hasConeTwistConstraintComponent(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean hasFixedConstraintComponent(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(115, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    return Stub.getDefaultImpl().hasFixedConstraintComponent(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean hasGeneric6DOFConstraintComponent(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(116, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    return Stub.getDefaultImpl().hasGeneric6DOFConstraintComponent(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean hasHingeConstraintComponent(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(117, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    return Stub.getDefaultImpl().hasHingeConstraintComponent(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean hasLightComponent(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(118, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    return Stub.getDefaultImpl().hasLightComponent(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean hasPoint2PointConstraintComponent(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(119, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    return Stub.getDefaultImpl().hasPoint2PointConstraintComponent(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean hasRenderableComponent(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(120, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    return Stub.getDefaultImpl().hasRenderableComponent(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean hasRigidBodyComponent(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(121, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    return Stub.getDefaultImpl().hasRigidBodyComponent(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean hasSpringConstraintComponent(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(122, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    return Stub.getDefaultImpl().hasSpringConstraintComponent(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean hasTransformComponent(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(123, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    return Stub.getDefaultImpl().hasTransformComponent(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Vector3 hingeConstraintGetAxisA(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(124, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0 ? Vector3.CREATOR.createFromParcel(reply) : null;
                    }
                    return Stub.getDefaultImpl().hingeConstraintGetAxisA(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Vector3 hingeConstraintGetAxisB(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(125, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0 ? Vector3.CREATOR.createFromParcel(reply) : null;
                    }
                    return Stub.getDefaultImpl().hingeConstraintGetAxisB(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public float hingeConstraintGetLowerLimit(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(126, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readFloat();
                    }
                    return Stub.getDefaultImpl().hingeConstraintGetLowerLimit(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public long hingeConstraintGetNodeA(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(127, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readLong();
                    }
                    return Stub.getDefaultImpl().hingeConstraintGetNodeA(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public long hingeConstraintGetNodeB(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(128, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readLong();
                    }
                    return Stub.getDefaultImpl().hingeConstraintGetNodeB(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Vector3 hingeConstraintGetPivotA(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(129, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0 ? Vector3.CREATOR.createFromParcel(reply) : null;
                    }
                    return Stub.getDefaultImpl().hingeConstraintGetPivotA(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Vector3 hingeConstraintGetPivotB(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(130, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0 ? Vector3.CREATOR.createFromParcel(reply) : null;
                    }
                    return Stub.getDefaultImpl().hingeConstraintGetPivotB(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int hingeConstraintGetType(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(131, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().hingeConstraintGetType(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public float hingeConstraintGetUpperLimit(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(132, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readFloat();
                    }
                    return Stub.getDefaultImpl().hingeConstraintGetUpperLimit(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void hingeConstraintSetAxisA(long entityHandle, Vector3 axisA) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (axisA != null) {
                        data.writeInt(1);
                        axisA.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.remote.transact(133, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().hingeConstraintSetAxisA(entityHandle, axisA);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void hingeConstraintSetAxisB(long entityHandle, Vector3 axisB) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (axisB != null) {
                        data.writeInt(1);
                        axisB.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.remote.transact(134, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().hingeConstraintSetAxisB(entityHandle, axisB);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void hingeConstraintSetLowerLimit(long entityHandle, float lowerLimit) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    data.writeFloat(lowerLimit);
                    if (this.remote.transact(135, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().hingeConstraintSetLowerLimit(entityHandle, lowerLimit);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void hingeConstraintSetNodeA(long entityHandle, long entityAHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    data.writeLong(entityAHandle);
                    if (this.remote.transact(136, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().hingeConstraintSetNodeA(entityHandle, entityAHandle);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void hingeConstraintSetNodeB(long entityHandle, long entityBHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    data.writeLong(entityBHandle);
                    if (this.remote.transact(137, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().hingeConstraintSetNodeB(entityHandle, entityBHandle);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void hingeConstraintSetPivotA(long entityHandle, Vector3 pivotA) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (pivotA != null) {
                        data.writeInt(1);
                        pivotA.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.remote.transact(138, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().hingeConstraintSetPivotA(entityHandle, pivotA);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void hingeConstraintSetPivotB(long entityHandle, Vector3 pivotB) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (pivotB != null) {
                        data.writeInt(1);
                        pivotB.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.remote.transact(139, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().hingeConstraintSetPivotB(entityHandle, pivotB);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void hingeConstraintSetUpperLimit(long entityHandle, float upperLimit) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    data.writeFloat(upperLimit);
                    if (this.remote.transact(140, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().hingeConstraintSetUpperLimit(entityHandle, upperLimit);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean isActive(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(141, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    return Stub.getDefaultImpl().isActive(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Vector3 lightGetColor(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(142, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0 ? Vector3.CREATOR.createFromParcel(reply) : null;
                    }
                    return Stub.getDefaultImpl().lightGetColor(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public float lightGetIntensity(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(143, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readFloat();
                    }
                    return Stub.getDefaultImpl().lightGetIntensity(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int lightGetType(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(144, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().lightGetType(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean lightIsShadowCaster(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(145, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    return Stub.getDefaultImpl().lightIsShadowCaster(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void lightSetCastShadow(long entityHandle, boolean castShadow) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    data.writeInt(castShadow ? 1 : 0);
                    if (this.remote.transact(146, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().lightSetCastShadow(entityHandle, castShadow);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void lightSetColor(long entityHandle, Vector3 color) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (color != null) {
                        data.writeInt(1);
                        color.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.remote.transact(147, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().lightSetColor(entityHandle, color);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void lightSetInnerAndOuterCone(long entityHandle, float inner, float outer) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    data.writeFloat(inner);
                    data.writeFloat(outer);
                    if (this.remote.transact(148, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().lightSetInnerAndOuterCone(entityHandle, inner, outer);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void lightSetIntensity(long entityHandle, float intensity) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    data.writeFloat(intensity);
                    if (this.remote.transact(149, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().lightSetIntensity(entityHandle, intensity);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void lightSetType(long entityHandle, int type) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    data.writeInt(type);
                    if (this.remote.transact(150, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().lightSetType(entityHandle, type);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void planeRendererActivate(long entityHandle, long kitHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    data.writeLong(kitHandle);
                    if (this.remote.transact(151, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().planeRendererActivate(entityHandle, kitHandle);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void planeRendererDeactivate(long entityHandle, long kitHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    data.writeLong(kitHandle);
                    if (this.remote.transact(152, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().planeRendererDeactivate(entityHandle, kitHandle);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void planeRendererSetIndexBuffer(long entityHandle, long kitHandle, int[] intBuffer) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    data.writeLong(kitHandle);
                    data.writeIntArray(intBuffer);
                    if (this.remote.transact(153, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().planeRendererSetIndexBuffer(entityHandle, kitHandle, intBuffer);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void planeRendererSetVertexBuffer(long entityHandle, long kitHandle, float[] vertexBuffer) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    data.writeLong(kitHandle);
                    data.writeFloatArray(vertexBuffer);
                    if (this.remote.transact(154, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().planeRendererSetVertexBuffer(entityHandle, kitHandle, vertexBuffer);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public long point2PointConstraintGetNodeA(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(155, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readLong();
                    }
                    return Stub.getDefaultImpl().point2PointConstraintGetNodeA(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public long point2PointConstraintGetNodeB(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(156, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readLong();
                    }
                    return Stub.getDefaultImpl().point2PointConstraintGetNodeB(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Vector3 point2PointConstraintGetPivotA(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(157, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0 ? Vector3.CREATOR.createFromParcel(reply) : null;
                    }
                    return Stub.getDefaultImpl().point2PointConstraintGetPivotA(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Vector3 point2PointConstraintGetPivotB(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(158, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0 ? Vector3.CREATOR.createFromParcel(reply) : null;
                    }
                    return Stub.getDefaultImpl().point2PointConstraintGetPivotB(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int point2PointConstraintGetType(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(159, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().point2PointConstraintGetType(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void point2PointConstraintSetNodeA(long entityHandle, long entityAHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    data.writeLong(entityAHandle);
                    if (this.remote.transact(160, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().point2PointConstraintSetNodeA(entityHandle, entityAHandle);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void point2PointConstraintSetNodeB(long entityHandle, long entityBHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    data.writeLong(entityBHandle);
                    if (this.remote.transact(161, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().point2PointConstraintSetNodeB(entityHandle, entityBHandle);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void point2PointConstraintSetPivotA(long entityHandle, Vector3 pivotA) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (pivotA != null) {
                        data.writeInt(1);
                        pivotA.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.remote.transact(162, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().point2PointConstraintSetPivotA(entityHandle, pivotA);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void point2PointConstraintSetPivotB(long entityHandle, Vector3 pivotB) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (pivotB != null) {
                        data.writeInt(1);
                        pivotB.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.remote.transact(163, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().point2PointConstraintSetPivotB(entityHandle, pivotB);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void removeAnimatorComponent(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(164, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().removeAnimatorComponent(entityHandle);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void removeCameraComponent(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(165, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().removeCameraComponent(entityHandle);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void removeColliderComponent(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(166, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().removeColliderComponent(entityHandle);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void removeConeTwistConstraintComponent(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(167, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().removeConeTwistConstraintComponent(entityHandle);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void removeFixedConstraintComponent(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(168, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().removeFixedConstraintComponent(entityHandle);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void removeGeneric6DOFConstraintComponent(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(169, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().removeGeneric6DOFConstraintComponent(entityHandle);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void removeHingeConstraintComponent(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(170, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().removeHingeConstraintComponent(entityHandle);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void removeLightComponent(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(171, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().removeLightComponent(entityHandle);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void removePoint2PointConstraintComponent(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(172, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().removePoint2PointConstraintComponent(entityHandle);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void removeRenderableComponent(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(173, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().removeRenderableComponent(entityHandle);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void removeRigidBodyComponent(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(174, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().removeRigidBodyComponent(entityHandle);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void removeSpringConstraintComponent(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(175, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().removeSpringConstraintComponent(entityHandle);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void removeTransformComponent(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(176, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().removeTransformComponent(entityHandle);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Box renderableGetBoundingBox(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(177, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0 ? Box.CREATOR.createFromParcel(reply) : null;
                    }
                    return Stub.getDefaultImpl().renderableGetBoundingBox(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean renderableIsShadowCaster(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(178, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    return Stub.getDefaultImpl().renderableIsShadowCaster(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean renderableIsShadowReceiver(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(179, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    return Stub.getDefaultImpl().renderableIsShadowReceiver(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void renderableSetCastShadow(long entityHandle, boolean castShadow) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    data.writeInt(castShadow ? 1 : 0);
                    if (this.remote.transact(180, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().renderableSetCastShadow(entityHandle, castShadow);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void renderableSetReceiveShadow(long entityHandle, boolean receiveShadow) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    data.writeInt(receiveShadow ? 1 : 0);
                    if (this.remote.transact(181, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().renderableSetReceiveShadow(entityHandle, receiveShadow);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void rigidBodyApplyForce(long entityHandle, Vector3 linearForce, Vector3 offset) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (linearForce != null) {
                        data.writeInt(1);
                        linearForce.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (offset != null) {
                        data.writeInt(1);
                        offset.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.remote.transact(182, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().rigidBodyApplyForce(entityHandle, linearForce, offset);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void rigidBodyApplyImpulse(long entityHandle, Vector3 linearImpulse, Vector3 offset) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (linearImpulse != null) {
                        data.writeInt(1);
                        linearImpulse.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (offset != null) {
                        data.writeInt(1);
                        offset.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.remote.transact(183, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().rigidBodyApplyImpulse(entityHandle, linearImpulse, offset);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void rigidBodyApplyTorque(long entityHandle, Vector3 angularForce) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (angularForce != null) {
                        data.writeInt(1);
                        angularForce.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.remote.transact(184, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().rigidBodyApplyTorque(entityHandle, angularForce);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void rigidBodyApplyTorqueImpulse(long entityHandle, Vector3 angularImpulse) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (angularImpulse != null) {
                        data.writeInt(1);
                        angularImpulse.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.remote.transact(185, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().rigidBodyApplyTorqueImpulse(entityHandle, angularImpulse);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void rigidBodyApplyWorldForce(long entityHandle, Vector3 linearForce, Vector3 offset) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (linearForce != null) {
                        data.writeInt(1);
                        linearForce.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (offset != null) {
                        data.writeInt(1);
                        offset.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.remote.transact(186, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().rigidBodyApplyWorldForce(entityHandle, linearForce, offset);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void rigidBodyApplyWorldImpulse(long entityHandle, Vector3 linearImpulse, Vector3 offset) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (linearImpulse != null) {
                        data.writeInt(1);
                        linearImpulse.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (offset != null) {
                        data.writeInt(1);
                        offset.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.remote.transact(187, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().rigidBodyApplyWorldImpulse(entityHandle, linearImpulse, offset);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void rigidBodyApplyWorldTorque(long entityHandle, Vector3 angularForce) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (angularForce != null) {
                        data.writeInt(1);
                        angularForce.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.remote.transact(188, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().rigidBodyApplyWorldTorque(entityHandle, angularForce);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void rigidBodyApplyWorldTorqueImpulse(long entityHandle, Vector3 angularImpulse) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (angularImpulse != null) {
                        data.writeInt(1);
                        angularImpulse.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.remote.transact(189, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().rigidBodyApplyWorldTorqueImpulse(entityHandle, angularImpulse);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public float rigidBodyGetAngularDamping(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(190, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readFloat();
                    }
                    return Stub.getDefaultImpl().rigidBodyGetAngularDamping(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Vector3 rigidBodyGetAngularVelocity(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(191, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0 ? Vector3.CREATOR.createFromParcel(reply) : null;
                    }
                    return Stub.getDefaultImpl().rigidBodyGetAngularVelocity(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public float rigidBodyGetCCDMotionThreshold(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(192, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readFloat();
                    }
                    return Stub.getDefaultImpl().rigidBodyGetCCDMotionThreshold(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public float rigidBodyGetCCDSphereRadius(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(193, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readFloat();
                    }
                    return Stub.getDefaultImpl().rigidBodyGetCCDSphereRadius(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public float rigidBodyGetFriction(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(194, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readFloat();
                    }
                    return Stub.getDefaultImpl().rigidBodyGetFriction(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int rigidBodyGetGroup(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(195, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().rigidBodyGetGroup(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public float rigidBodyGetLinearDamping(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(196, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readFloat();
                    }
                    return Stub.getDefaultImpl().rigidBodyGetLinearDamping(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Vector3 rigidBodyGetLinearVelocity(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(197, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0 ? Vector3.CREATOR.createFromParcel(reply) : null;
                    }
                    return Stub.getDefaultImpl().rigidBodyGetLinearVelocity(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int rigidBodyGetMask(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(198, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().rigidBodyGetMask(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public float rigidBodyGetMass(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(199, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readFloat();
                    }
                    return Stub.getDefaultImpl().rigidBodyGetMass(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public float rigidBodyGetRestitution(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(200, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readFloat();
                    }
                    return Stub.getDefaultImpl().rigidBodyGetRestitution(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean rigidBodyIsKinematic(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(201, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    return Stub.getDefaultImpl().rigidBodyIsKinematic(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void rigidBodySetAngularDamping(long entityHandle, float angularDamping) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    data.writeFloat(angularDamping);
                    if (this.remote.transact(202, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().rigidBodySetAngularDamping(entityHandle, angularDamping);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void rigidBodySetAngularVelocity(long entityHandle, Vector3 angularVelocity) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (angularVelocity != null) {
                        data.writeInt(1);
                        angularVelocity.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.remote.transact(203, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().rigidBodySetAngularVelocity(entityHandle, angularVelocity);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void rigidBodySetCCDMotionThreshold(long entityHandle, float ccdMotionThreshold) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    data.writeFloat(ccdMotionThreshold);
                    if (this.remote.transact(204, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().rigidBodySetCCDMotionThreshold(entityHandle, ccdMotionThreshold);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void rigidBodySetCCDSphereRadius(long entityHandle, float ccdSphereRadius) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    data.writeFloat(ccdSphereRadius);
                    if (this.remote.transact(205, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().rigidBodySetCCDSphereRadius(entityHandle, ccdSphereRadius);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void rigidBodySetFriction(long entityHandle, float friction) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    data.writeFloat(friction);
                    if (this.remote.transact(206, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().rigidBodySetFriction(entityHandle, friction);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void rigidBodySetGroup(long entityHandle, int group) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    data.writeInt(group);
                    if (this.remote.transact(207, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().rigidBodySetGroup(entityHandle, group);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void rigidBodySetKinematic(long entityHandle, boolean kinematic) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    data.writeInt(kinematic ? 1 : 0);
                    if (this.remote.transact(208, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().rigidBodySetKinematic(entityHandle, kinematic);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void rigidBodySetLinearDamping(long entityHandle, float linearDamping) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    data.writeFloat(linearDamping);
                    if (this.remote.transact(209, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().rigidBodySetLinearDamping(entityHandle, linearDamping);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void rigidBodySetLinearVelocity(long entityHandle, Vector3 velocity) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (velocity != null) {
                        data.writeInt(1);
                        velocity.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.remote.transact(210, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().rigidBodySetLinearVelocity(entityHandle, velocity);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void rigidBodySetMask(long entityHandle, int mask) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    data.writeInt(mask);
                    if (this.remote.transact(211, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().rigidBodySetMask(entityHandle, mask);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void rigidBodySetMass(long entityHandle, float mass) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    data.writeFloat(mass);
                    if (this.remote.transact(212, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().rigidBodySetMass(entityHandle, mass);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void rigidBodySetRestitution(long entityHandle, float restitution) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    data.writeFloat(restitution);
                    if (this.remote.transact(213, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().rigidBodySetRestitution(entityHandle, restitution);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public long setActive(long entityHandle, boolean active) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    data.writeInt(active ? 1 : 0);
                    if (this.remote.transact(214, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readLong();
                    }
                    return Stub.getDefaultImpl().setActive(entityHandle, active);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Vector3 springConstraintGetAngularLowerLimit(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(215, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0 ? Vector3.CREATOR.createFromParcel(reply) : null;
                    }
                    return Stub.getDefaultImpl().springConstraintGetAngularLowerLimit(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Vector3 springConstraintGetAngularUpperLimit(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(216, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0 ? Vector3.CREATOR.createFromParcel(reply) : null;
                    }
                    return Stub.getDefaultImpl().springConstraintGetAngularUpperLimit(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int springConstraintGetAxis(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(217, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().springConstraintGetAxis(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public float springConstraintGetDamping(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(218, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readFloat();
                    }
                    return Stub.getDefaultImpl().springConstraintGetDamping(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Vector3 springConstraintGetFramePositionInA(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(219, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0 ? Vector3.CREATOR.createFromParcel(reply) : null;
                    }
                    return Stub.getDefaultImpl().springConstraintGetFramePositionInA(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Vector3 springConstraintGetFramePositionInB(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(220, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0 ? Vector3.CREATOR.createFromParcel(reply) : null;
                    }
                    return Stub.getDefaultImpl().springConstraintGetFramePositionInB(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Quaternion springConstraintGetFrameRotationInA(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(221, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0 ? Quaternion.CREATOR.createFromParcel(reply) : null;
                    }
                    return Stub.getDefaultImpl().springConstraintGetFrameRotationInA(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Quaternion springConstraintGetFrameRotationInB(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(222, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0 ? Quaternion.CREATOR.createFromParcel(reply) : null;
                    }
                    return Stub.getDefaultImpl().springConstraintGetFrameRotationInB(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Vector3 springConstraintGetLinearLowerLimit(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(223, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0 ? Vector3.CREATOR.createFromParcel(reply) : null;
                    }
                    return Stub.getDefaultImpl().springConstraintGetLinearLowerLimit(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Vector3 springConstraintGetLinearUpperLimit(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(224, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0 ? Vector3.CREATOR.createFromParcel(reply) : null;
                    }
                    return Stub.getDefaultImpl().springConstraintGetLinearUpperLimit(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public long springConstraintGetNodeA(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(225, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readLong();
                    }
                    return Stub.getDefaultImpl().springConstraintGetNodeA(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public long springConstraintGetNodeB(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(226, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readLong();
                    }
                    return Stub.getDefaultImpl().springConstraintGetNodeB(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public float springConstraintGetStiffness(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(227, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readFloat();
                    }
                    return Stub.getDefaultImpl().springConstraintGetStiffness(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int springConstraintGetType(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(228, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().springConstraintGetType(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void springConstraintSetAngularLowerLimit(long entityHandle, Vector3 angularLowerLimit) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (angularLowerLimit != null) {
                        data.writeInt(1);
                        angularLowerLimit.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.remote.transact(229, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().springConstraintSetAngularLowerLimit(entityHandle, angularLowerLimit);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void springConstraintSetAngularUpperLimit(long entityHandle, Vector3 angularUpperLimit) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (angularUpperLimit != null) {
                        data.writeInt(1);
                        angularUpperLimit.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.remote.transact(230, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().springConstraintSetAngularUpperLimit(entityHandle, angularUpperLimit);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void springConstraintSetAxis(long entityHandle, int axis) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    data.writeInt(axis);
                    if (this.remote.transact(231, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().springConstraintSetAxis(entityHandle, axis);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void springConstraintSetDamping(long entityHandle, float stiffness) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    data.writeFloat(stiffness);
                    if (this.remote.transact(232, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().springConstraintSetDamping(entityHandle, stiffness);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void springConstraintSetFramePositionInA(long entityHandle, Vector3 framePositionInA) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (framePositionInA != null) {
                        data.writeInt(1);
                        framePositionInA.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.remote.transact(233, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().springConstraintSetFramePositionInA(entityHandle, framePositionInA);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void springConstraintSetFramePositionInB(long entityHandle, Vector3 framePositionInB) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (framePositionInB != null) {
                        data.writeInt(1);
                        framePositionInB.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.remote.transact(234, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().springConstraintSetFramePositionInB(entityHandle, framePositionInB);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void springConstraintSetFrameRotationInA(long entityHandle, Quaternion frameRotationInA) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (frameRotationInA != null) {
                        data.writeInt(1);
                        frameRotationInA.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.remote.transact(235, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().springConstraintSetFrameRotationInA(entityHandle, frameRotationInA);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void springConstraintSetFrameRotationInB(long entityHandle, Quaternion frameRotationInB) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (frameRotationInB != null) {
                        data.writeInt(1);
                        frameRotationInB.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.remote.transact(236, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().springConstraintSetFrameRotationInB(entityHandle, frameRotationInB);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void springConstraintSetLinearLowerLimit(long entityHandle, Vector3 linearLowerLimit) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (linearLowerLimit != null) {
                        data.writeInt(1);
                        linearLowerLimit.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.remote.transact(237, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().springConstraintSetLinearLowerLimit(entityHandle, linearLowerLimit);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void springConstraintSetLinearUpperLimit(long entityHandle, Vector3 linearUpperLimit) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (linearUpperLimit != null) {
                        data.writeInt(1);
                        linearUpperLimit.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.remote.transact(238, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().springConstraintSetLinearUpperLimit(entityHandle, linearUpperLimit);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void springConstraintSetNodeA(long entityHandle, long entityAHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    data.writeLong(entityAHandle);
                    if (this.remote.transact(239, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().springConstraintSetNodeA(entityHandle, entityAHandle);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void springConstraintSetNodeB(long entityHandle, long entityBHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    data.writeLong(entityBHandle);
                    if (this.remote.transact(240, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().springConstraintSetNodeB(entityHandle, entityBHandle);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void springConstraintSetStiffness(long entityHandle, float stiffness) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    data.writeFloat(stiffness);
                    if (this.remote.transact(241, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().springConstraintSetStiffness(entityHandle, stiffness);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Vector3 transformGetLocalPosition(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(242, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0 ? Vector3.CREATOR.createFromParcel(reply) : null;
                    }
                    return Stub.getDefaultImpl().transformGetLocalPosition(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Quaternion transformGetLocalRotation(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(243, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0 ? Quaternion.CREATOR.createFromParcel(reply) : null;
                    }
                    return Stub.getDefaultImpl().transformGetLocalRotation(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Vector3 transformGetLocalScale(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(244, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0 ? Vector3.CREATOR.createFromParcel(reply) : null;
                    }
                    return Stub.getDefaultImpl().transformGetLocalScale(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Vector3 transformGetWorldPosition(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(245, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0 ? Vector3.CREATOR.createFromParcel(reply) : null;
                    }
                    return Stub.getDefaultImpl().transformGetWorldPosition(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Quaternion transformGetWorldRotation(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(246, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0 ? Quaternion.CREATOR.createFromParcel(reply) : null;
                    }
                    return Stub.getDefaultImpl().transformGetWorldRotation(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Vector3 transformGetWorldScale(long entityHandle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (this.remote.transact(247, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0 ? Vector3.CREATOR.createFromParcel(reply) : null;
                    }
                    return Stub.getDefaultImpl().transformGetWorldScale(entityHandle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void transformLookAt(long entityHandle, Vector3 eye, Vector3 at, Vector3 up) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (eye != null) {
                        data.writeInt(1);
                        eye.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (at != null) {
                        data.writeInt(1);
                        at.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (up != null) {
                        data.writeInt(1);
                        up.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.remote.transact(248, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().transformLookAt(entityHandle, eye, at, up);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void transformRotate(long entityHandle, Quaternion quaternion) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (quaternion != null) {
                        data.writeInt(1);
                        quaternion.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.remote.transact(249, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().transformRotate(entityHandle, quaternion);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void transformScale(long entityHandle, Vector3 vector3) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (vector3 != null) {
                        data.writeInt(1);
                        vector3.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.remote.transact(250, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().transformScale(entityHandle, vector3);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void transformSetLocalPosition(long entityHandle, Vector3 position) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (position != null) {
                        data.writeInt(1);
                        position.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.remote.transact(251, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().transformSetLocalPosition(entityHandle, position);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void transformSetLocalRotation(long entityHandle, Quaternion rotation) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (rotation != null) {
                        data.writeInt(1);
                        rotation.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.remote.transact(252, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().transformSetLocalRotation(entityHandle, rotation);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void transformSetLocalScale(long entityHandle, Vector3 scale) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (scale != null) {
                        data.writeInt(1);
                        scale.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.remote.transact(253, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().transformSetLocalScale(entityHandle, scale);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void transformSetWorldPosition(long entityHandle, Vector3 position) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (position != null) {
                        data.writeInt(1);
                        position.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.remote.transact(254, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().transformSetWorldPosition(entityHandle, position);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void transformSetWorldRotation(long entityHandle, Quaternion rotation) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (rotation != null) {
                        data.writeInt(1);
                        rotation.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.remote.transact(255, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().transformSetWorldRotation(entityHandle, rotation);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void transformSetWorldScale(long entityHandle, Vector3 scale) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (scale != null) {
                        data.writeInt(1);
                        scale.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.remote.transact(256, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().transformSetWorldScale(entityHandle, scale);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void transformSetWorldTransform(long entityHandle, Matrix4 transform) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (transform != null) {
                        data.writeInt(1);
                        transform.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.remote.transact(257, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().transformSetWorldTransform(entityHandle, transform);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void transformTranslate(long entityHandle, Vector3 vector3) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(entityHandle);
                    if (vector3 != null) {
                        data.writeInt(1);
                        vector3.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.remote.transact(258, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().transformTranslate(entityHandle, vector3);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * Inert implementation for setDefaultImpl: getters return 0, false or null and setters do
     * nothing.
     */
    class Default implements INodeApi {
        public IBinder asBinder() {
            return null;
        }

        public boolean addAnimatorComponent(long entityHandle) {
            return false;
        }

        public boolean addCameraComponent(long entityHandle) {
            return false;
        }

        public void addChild(long parentHandle, long childHandle) {
        }

        public boolean addColliderComponent(long entityHandle) {
            return false;
        }

        public boolean addConeTwistConstraintComponent(long entityHandle) {
            return false;
        }

        public boolean addFixedConstraintComponent(long entityHandle) {
            return false;
        }

        public boolean addGeneric6DOFConstraintComponent(long entityHandle) {
            return false;
        }

        public boolean addHingeConstraintComponent(long entityHandle) {
            return false;
        }

        public boolean addLightComponent(long entityHandle) {
            return false;
        }

        public boolean addPoint2PointConstraintComponent(long entityHandle) {
            return false;
        }

        public boolean addRenderableComponent(long entityHandle) {
            return false;
        }

        public boolean addRigidBodyComponent(long entityHandle) {
            return false;
        }

        public boolean addSpringConstraintComponent(long entityHandle) {
            return false;
        }

        public boolean addTransformComponent(long entityHandle) {
            return false;
        }

        public void animatorApply(long entityHandle, boolean apply) {
        }

        public String[] animatorGetAnimations(long entityHandle) {
            return null;
        }

        public String animatorGetCurrentAnimation(long entityHandle) {
            return null;
        }

        public float animatorGetSpeed(long entityHandle) {
            return 0.0f;
        }

        public int animatorGetStatus(long entityHandle) {
            return 0;
        }

        public boolean animatorIsInverse(long entityHandle) {
            return false;
        }

        public boolean animatorIsRecycle(long entityHandle) {
            return false;
        }

        public void animatorPause(long entityHandle) {
        }

        public void animatorPlay(long entityHandle, String animationName) {
        }

        public void animatorSetInverse(long entityHandle, boolean inverse) {
        }

        public void animatorSetRecycle(long entityHandle, boolean recycle) {
        }

        public void animatorSetSpeed(long entityHandle, float speed) {
        }

        public void animatorStep(long entityHandle, float dt) {
        }

        public void animatorStop(long entityHandle) {
        }

        public float cameraGetAspect(long entityHandle) {
            return 0.0f;
        }

        public float cameraGetFarClipPlane(long entityHandle) {
            return 0.0f;
        }

        public float cameraGetFov(long entityHandle) {
            return 0.0f;
        }

        public float cameraGetNearClipPlane(long entityHandle) {
            return 0.0f;
        }

        public int cameraGetProjectionMode(long entityHandle) {
            return 0;
        }

        public float cameraGetRightClipPlane(long entityHandle) {
            return 0.0f;
        }

        public float cameraGetTopClipPlane(long entityHandle) {
            return 0.0f;
        }

        public boolean cameraIsActive(long entityHandle) {
            return false;
        }

        public Ray cameraScreenPointToRay(long entityHandle, Vector2 position) {
            return null;
        }

        public void cameraSetActive(long entityHandle, boolean active) {
        }

        public void cameraSetAspect(long entityHandle, float aspect) {
        }

        public void cameraSetFarClipPlane(long entityHandle, float z) {
        }

        public void cameraSetFov(long entityHandle, float fov) {
        }

        public void cameraSetNearClipPlane(long entityHandle, float z) {
        }

        public void cameraSetProjection(long entityHandle, Matrix4 projection) {
        }

        public void cameraSetProjectionMode(long entityHandle, int projectionMode) {
        }

        public void cameraSetRightClipPlane(long entityHandle, float x) {
        }

        public void cameraSetTopClipPlane(long entityHandle, float y) {
        }

        public long colliderCreateBoxShape(long entityHandle) {
            return 0;
        }

        public long colliderCreateCapsuleShape(long entityHandle) {
            return 0;
        }

        public long colliderCreateConeShape(long entityHandle) {
            return 0;
        }

        public long colliderCreateCylinderShape(long entityHandle) {
            return 0;
        }

        public long colliderCreatePlaneShape(long entityHandle) {
            return 0;
        }

        public long colliderCreateSphereShape(long entityHandle) {
            return 0;
        }

        public Vector3 coneTwistConstraintGetFramePositionInA(long entityHandle) {
            return null;
        }

        public Vector3 coneTwistConstraintGetFramePositionInB(long entityHandle) {
            return null;
        }

        public Quaternion coneTwistConstraintGetFrameRotationInA(long entityHandle) {
            return null;
        }

        public Quaternion coneTwistConstraintGetFrameRotationInB(long entityHandle) {
            return null;
        }

        public long coneTwistConstraintGetNodeA(long entityHandle) {
            return 0;
        }

        public long coneTwistConstraintGetNodeB(long entityHandle) {
            return 0;
        }

        public float coneTwistConstraintGetSpanTwist(long entityHandle) {
            return 0.0f;
        }

        public float coneTwistConstraintGetSpanX(long entityHandle) {
            return 0.0f;
        }

        public float coneTwistConstraintGetSpanY(long entityHandle) {
            return 0.0f;
        }

        public int coneTwistConstraintGetType(long entityHandle) {
            return 0;
        }

        public void coneTwistConstraintSetFramePositionInA(long entityHandle, Vector3 translationFrameInA) {
        }

        public void coneTwistConstraintSetFramePositionInB(long entityHandle, Vector3 translationFrameInB) {
        }

        public void coneTwistConstraintSetFrameRotationInA(long entityHandle, Quaternion rotationFrameInA) {
        }

        public void coneTwistConstraintSetFrameRotationInB(long entityHandle, Quaternion rotationFrameInB) {
        }

        public void coneTwistConstraintSetNodeA(long entityHandle, long entityAHandle) {
        }

        public void coneTwistConstraintSetNodeB(long entityHandle, long entityBHandle) {
        }

        public void coneTwistConstraintSetSpanTwist(long entityHandle, float spanY) {
        }

        public void coneTwistConstraintSetSpanX(long entityHandle, float spanY) {
        }

        public void coneTwistConstraintSetSpanY(long entityHandle, float spanY) {
        }

        public Vector3 fixedConstraintGetFramePositionInA(long entityHandle) {
            return null;
        }

        public Vector3 fixedConstraintGetFramePositionInB(long entityHandle) {
            return null;
        }

        public Quaternion fixedConstraintGetFrameRotationInA(long entityHandle) {
            return null;
        }

        public Quaternion fixedConstraintGetFrameRotationInB(long entityHandle) {
            return null;
        }

        public long fixedConstraintGetNodeA(long entityHandle) {
            return 0;
        }

        public long fixedConstraintGetNodeB(long entityHandle) {
            return 0;
        }

        public int fixedConstraintGetType(long entityHandle) {
            return 0;
        }

        public void fixedConstraintSetFramePositionInA(long entityHandle, Vector3 translationFrameInA) {
        }

        public void fixedConstraintSetFramePositionInB(long entityHandle, Vector3 translationFrameInB) {
        }

        public void fixedConstraintSetFrameRotationInA(long entityHandle, Quaternion rotationFrameInA) {
        }

        public void fixedConstraintSetFrameRotationInB(long entityHandle, Quaternion rotationFrameInB) {
        }

        public void fixedConstraintSetNodeA(long entityHandle, long entityAHandle) {
        }

        public void fixedConstraintSetNodeB(long entityHandle, long entityBHandle) {
        }

        public Vector3 generic6DOFConstraintGetAngularLowerLimit(long entityHandle) {
            return null;
        }

        public Vector3 generic6DOFConstraintGetAngularUpperLimit(long entityHandle) {
            return null;
        }

        public Vector3 generic6DOFConstraintGetFramePositionInA(long entityHandle) {
            return null;
        }

        public Vector3 generic6DOFConstraintGetFramePositionInB(long entityHandle) {
            return null;
        }

        public Quaternion generic6DOFConstraintGetFrameRotationInA(long entityHandle) {
            return null;
        }

        public Quaternion generic6DOFConstraintGetFrameRotationInB(long entityHandle) {
            return null;
        }

        public Vector3 generic6DOFConstraintGetLinearLowerLimit(long entityHandle) {
            return null;
        }

        public Vector3 generic6DOFConstraintGetLinearUpperLimit(long entityHandle) {
            return null;
        }

        public long generic6DOFConstraintGetNodeA(long entityHandle) {
            return 0;
        }

        public long generic6DOFConstraintGetNodeB(long entityHandle) {
            return 0;
        }

        public int generic6DOFConstraintGetType(long entityHandle) {
            return 0;
        }

        public void generic6DOFConstraintSetAngularLowerLimit(long entityHandle, Vector3 angularLowerLimit) {
        }

        public void generic6DOFConstraintSetAngularUpperLimit(long entityHandle, Vector3 angularUpperLimit) {
        }

        public void generic6DOFConstraintSetFramePositionInA(long entityHandle, Vector3 translationFrameInA) {
        }

        public void generic6DOFConstraintSetFramePositionInB(long entityHandle, Vector3 translationFrameInB) {
        }

        public void generic6DOFConstraintSetFrameRotationInA(long entityHandle, Quaternion rotationFrameInA) {
        }

        public void generic6DOFConstraintSetFrameRotationInB(long entityHandle, Quaternion rotationFrameInB) {
        }

        public void generic6DOFConstraintSetLinearLowerLimit(long entityHandle, Vector3 linearLowerLimit) {
        }

        public void generic6DOFConstraintSetLinearUpperLimit(long entityHandle, Vector3 linearUpperLimit) {
        }

        public void generic6DOFConstraintSetNodeA(long entityHandle, long entityAHandle) {
        }

        public void generic6DOFConstraintSetNodeB(long entityHandle, long entityBHandle) {
        }

        public Box getBoundingBox(long entityHandle) {
            return null;
        }

        public long[] getChildren(long entityHandle) {
            return null;
        }

        public long getHandle(long entityHandle) {
            return 0;
        }

        public String getName(long entityHandle) {
            return null;
        }

        public long getParent(long entityHandle) {
            return 0;
        }

        public boolean hasAnimatorComponent(long entityHandle) {
            return false;
        }

        public boolean hasCameraComponent(long entityHandle) {
            return false;
        }

        public boolean hasColliderComponent(long entityHandle) {
            return false;
        }

        public boolean hasConeTwistConstraintComponent(long entityHandle) {
            return false;
        }

        public boolean hasFixedConstraintComponent(long entityHandle) {
            return false;
        }

        public boolean hasGeneric6DOFConstraintComponent(long entityHandle) {
            return false;
        }

        public boolean hasHingeConstraintComponent(long entityHandle) {
            return false;
        }

        public boolean hasLightComponent(long entityHandle) {
            return false;
        }

        public boolean hasPoint2PointConstraintComponent(long entityHandle) {
            return false;
        }

        public boolean hasRenderableComponent(long entityHandle) {
            return false;
        }

        public boolean hasRigidBodyComponent(long entityHandle) {
            return false;
        }

        public boolean hasSpringConstraintComponent(long entityHandle) {
            return false;
        }

        public boolean hasTransformComponent(long entityHandle) {
            return false;
        }

        public Vector3 hingeConstraintGetAxisA(long entityHandle) {
            return null;
        }

        public Vector3 hingeConstraintGetAxisB(long entityHandle) {
            return null;
        }

        public float hingeConstraintGetLowerLimit(long entityHandle) {
            return 0.0f;
        }

        public long hingeConstraintGetNodeA(long entityHandle) {
            return 0;
        }

        public long hingeConstraintGetNodeB(long entityHandle) {
            return 0;
        }

        public Vector3 hingeConstraintGetPivotA(long entityHandle) {
            return null;
        }

        public Vector3 hingeConstraintGetPivotB(long entityHandle) {
            return null;
        }

        public int hingeConstraintGetType(long entityHandle) {
            return 0;
        }

        public float hingeConstraintGetUpperLimit(long entityHandle) {
            return 0.0f;
        }

        public void hingeConstraintSetAxisA(long entityHandle, Vector3 axisA) {
        }

        public void hingeConstraintSetAxisB(long entityHandle, Vector3 axisB) {
        }

        public void hingeConstraintSetLowerLimit(long entityHandle, float lowerLimit) {
        }

        public void hingeConstraintSetNodeA(long entityHandle, long entityAHandle) {
        }

        public void hingeConstraintSetNodeB(long entityHandle, long entityBHandle) {
        }

        public void hingeConstraintSetPivotA(long entityHandle, Vector3 pivotA) {
        }

        public void hingeConstraintSetPivotB(long entityHandle, Vector3 pivotB) {
        }

        public void hingeConstraintSetUpperLimit(long entityHandle, float upperLimit) {
        }

        public boolean isActive(long entityHandle) {
            return false;
        }

        public Vector3 lightGetColor(long entityHandle) {
            return null;
        }

        public float lightGetIntensity(long entityHandle) {
            return 0.0f;
        }

        public int lightGetType(long entityHandle) {
            return 0;
        }

        public boolean lightIsShadowCaster(long entityHandle) {
            return false;
        }

        public void lightSetCastShadow(long entityHandle, boolean castShadow) {
        }

        public void lightSetColor(long entityHandle, Vector3 color) {
        }

        public void lightSetInnerAndOuterCone(long entityHandle, float inner, float outer) {
        }

        public void lightSetIntensity(long entityHandle, float intensity) {
        }

        public void lightSetType(long entityHandle, int type) {
        }

        public void planeRendererActivate(long entityHandle, long kitHandle) {
        }

        public void planeRendererDeactivate(long entityHandle, long kitHandle) {
        }

        public void planeRendererSetIndexBuffer(long entityHandle, long kitHandle, int[] intBuffer) {
        }

        public void planeRendererSetVertexBuffer(long entityHandle, long kitHandle, float[] vertexBuffer) {
        }

        public long point2PointConstraintGetNodeA(long entityHandle) {
            return 0;
        }

        public long point2PointConstraintGetNodeB(long entityHandle) {
            return 0;
        }

        public Vector3 point2PointConstraintGetPivotA(long entityHandle) {
            return null;
        }

        public Vector3 point2PointConstraintGetPivotB(long entityHandle) {
            return null;
        }

        public int point2PointConstraintGetType(long entityHandle) {
            return 0;
        }

        public void point2PointConstraintSetNodeA(long entityHandle, long entityAHandle) {
        }

        public void point2PointConstraintSetNodeB(long entityHandle, long entityBHandle) {
        }

        public void point2PointConstraintSetPivotA(long entityHandle, Vector3 pivotA) {
        }

        public void point2PointConstraintSetPivotB(long entityHandle, Vector3 pivotB) {
        }

        public void removeAnimatorComponent(long entityHandle) {
        }

        public void removeCameraComponent(long entityHandle) {
        }

        public void removeColliderComponent(long entityHandle) {
        }

        public void removeConeTwistConstraintComponent(long entityHandle) {
        }

        public void removeFixedConstraintComponent(long entityHandle) {
        }

        public void removeGeneric6DOFConstraintComponent(long entityHandle) {
        }

        public void removeHingeConstraintComponent(long entityHandle) {
        }

        public void removeLightComponent(long entityHandle) {
        }

        public void removePoint2PointConstraintComponent(long entityHandle) {
        }

        public void removeRenderableComponent(long entityHandle) {
        }

        public void removeRigidBodyComponent(long entityHandle) {
        }

        public void removeSpringConstraintComponent(long entityHandle) {
        }

        public void removeTransformComponent(long entityHandle) {
        }

        public Box renderableGetBoundingBox(long entityHandle) {
            return null;
        }

        public boolean renderableIsShadowCaster(long entityHandle) {
            return false;
        }

        public boolean renderableIsShadowReceiver(long entityHandle) {
            return false;
        }

        public void renderableSetCastShadow(long entityHandle, boolean castShadow) {
        }

        public void renderableSetReceiveShadow(long entityHandle, boolean receiveShadow) {
        }

        public void rigidBodyApplyForce(long entityHandle, Vector3 linearForce, Vector3 offset) {
        }

        public void rigidBodyApplyImpulse(long entityHandle, Vector3 linearImpulse, Vector3 offset) {
        }

        public void rigidBodyApplyTorque(long entityHandle, Vector3 angularForce) {
        }

        public void rigidBodyApplyTorqueImpulse(long entityHandle, Vector3 angularImpulse) {
        }

        public void rigidBodyApplyWorldForce(long entityHandle, Vector3 linearForce, Vector3 offset) {
        }

        public void rigidBodyApplyWorldImpulse(long entityHandle, Vector3 linearImpulse, Vector3 offset) {
        }

        public void rigidBodyApplyWorldTorque(long entityHandle, Vector3 angularForce) {
        }

        public void rigidBodyApplyWorldTorqueImpulse(long entityHandle, Vector3 angularImpulse) {
        }

        public float rigidBodyGetAngularDamping(long entityHandle) {
            return 0.0f;
        }

        public Vector3 rigidBodyGetAngularVelocity(long entityHandle) {
            return null;
        }

        public float rigidBodyGetCCDMotionThreshold(long entityHandle) {
            return 0.0f;
        }

        public float rigidBodyGetCCDSphereRadius(long entityHandle) {
            return 0.0f;
        }

        public float rigidBodyGetFriction(long entityHandle) {
            return 0.0f;
        }

        public int rigidBodyGetGroup(long entityHandle) {
            return 0;
        }

        public float rigidBodyGetLinearDamping(long entityHandle) {
            return 0.0f;
        }

        public Vector3 rigidBodyGetLinearVelocity(long entityHandle) {
            return null;
        }

        public int rigidBodyGetMask(long entityHandle) {
            return 0;
        }

        public float rigidBodyGetMass(long entityHandle) {
            return 0.0f;
        }

        public float rigidBodyGetRestitution(long entityHandle) {
            return 0.0f;
        }

        public boolean rigidBodyIsKinematic(long entityHandle) {
            return false;
        }

        public void rigidBodySetAngularDamping(long entityHandle, float angularDamping) {
        }

        public void rigidBodySetAngularVelocity(long entityHandle, Vector3 angularVelocity) {
        }

        public void rigidBodySetCCDMotionThreshold(long entityHandle, float ccdMotionThreshold) {
        }

        public void rigidBodySetCCDSphereRadius(long entityHandle, float ccdSphereRadius) {
        }

        public void rigidBodySetFriction(long entityHandle, float friction) {
        }

        public void rigidBodySetGroup(long entityHandle, int group) {
        }

        public void rigidBodySetKinematic(long entityHandle, boolean kinematic) {
        }

        public void rigidBodySetLinearDamping(long entityHandle, float linearDamping) {
        }

        public void rigidBodySetLinearVelocity(long entityHandle, Vector3 velocity) {
        }

        public void rigidBodySetMask(long entityHandle, int mask) {
        }

        public void rigidBodySetMass(long entityHandle, float mass) {
        }

        public void rigidBodySetRestitution(long entityHandle, float restitution) {
        }

        public long setActive(long entityHandle, boolean active) {
            return 0;
        }

        public Vector3 springConstraintGetAngularLowerLimit(long entityHandle) {
            return null;
        }

        public Vector3 springConstraintGetAngularUpperLimit(long entityHandle) {
            return null;
        }

        public int springConstraintGetAxis(long entityHandle) {
            return 0;
        }

        public float springConstraintGetDamping(long entityHandle) {
            return 0.0f;
        }

        public Vector3 springConstraintGetFramePositionInA(long entityHandle) {
            return null;
        }

        public Vector3 springConstraintGetFramePositionInB(long entityHandle) {
            return null;
        }

        public Quaternion springConstraintGetFrameRotationInA(long entityHandle) {
            return null;
        }

        public Quaternion springConstraintGetFrameRotationInB(long entityHandle) {
            return null;
        }

        public Vector3 springConstraintGetLinearLowerLimit(long entityHandle) {
            return null;
        }

        public Vector3 springConstraintGetLinearUpperLimit(long entityHandle) {
            return null;
        }

        public long springConstraintGetNodeA(long entityHandle) {
            return 0;
        }

        public long springConstraintGetNodeB(long entityHandle) {
            return 0;
        }

        public float springConstraintGetStiffness(long entityHandle) {
            return 0.0f;
        }

        public int springConstraintGetType(long entityHandle) {
            return 0;
        }

        public void springConstraintSetAngularLowerLimit(long entityHandle, Vector3 angularLowerLimit) {
        }

        public void springConstraintSetAngularUpperLimit(long entityHandle, Vector3 angularUpperLimit) {
        }

        public void springConstraintSetAxis(long entityHandle, int axis) {
        }

        public void springConstraintSetDamping(long entityHandle, float stiffness) {
        }

        public void springConstraintSetFramePositionInA(long entityHandle, Vector3 framePositionInA) {
        }

        public void springConstraintSetFramePositionInB(long entityHandle, Vector3 framePositionInB) {
        }

        public void springConstraintSetFrameRotationInA(long entityHandle, Quaternion frameRotationInA) {
        }

        public void springConstraintSetFrameRotationInB(long entityHandle, Quaternion frameRotationInB) {
        }

        public void springConstraintSetLinearLowerLimit(long entityHandle, Vector3 linearLowerLimit) {
        }

        public void springConstraintSetLinearUpperLimit(long entityHandle, Vector3 linearUpperLimit) {
        }

        public void springConstraintSetNodeA(long entityHandle, long entityAHandle) {
        }

        public void springConstraintSetNodeB(long entityHandle, long entityBHandle) {
        }

        public void springConstraintSetStiffness(long entityHandle, float stiffness) {
        }

        public Vector3 transformGetLocalPosition(long entityHandle) {
            return null;
        }

        public Quaternion transformGetLocalRotation(long entityHandle) {
            return null;
        }

        public Vector3 transformGetLocalScale(long entityHandle) {
            return null;
        }

        public Vector3 transformGetWorldPosition(long entityHandle) {
            return null;
        }

        public Quaternion transformGetWorldRotation(long entityHandle) {
            return null;
        }

        public Vector3 transformGetWorldScale(long entityHandle) {
            return null;
        }

        public void transformLookAt(long entityHandle, Vector3 eye, Vector3 at, Vector3 up) {
        }

        public void transformRotate(long entityHandle, Quaternion quaternion) {
        }

        public void transformScale(long entityHandle, Vector3 vector3) {
        }

        public void transformSetLocalPosition(long entityHandle, Vector3 position) {
        }

        public void transformSetLocalRotation(long entityHandle, Quaternion rotation) {
        }

        public void transformSetLocalScale(long entityHandle, Vector3 scale) {
        }

        public void transformSetWorldPosition(long entityHandle, Vector3 position) {
        }

        public void transformSetWorldRotation(long entityHandle, Quaternion rotation) {
        }

        public void transformSetWorldScale(long entityHandle, Vector3 scale) {
        }

        public void transformSetWorldTransform(long entityHandle, Matrix4 transform) {
        }

        public void transformTranslate(long entityHandle, Vector3 vector3) {
        }
    }
}
