/*
 * Exercises the render APIs handed out by RenderApiCreator on a kit and scene made in setUp. Each
 * test creates nodes with createNode and passes the node handle to INodeApi's add, set, get and
 * remove calls for one component kind. Shape and physics-world APIs are driven with handles that
 * come from the node's collider or the scene. Values are read back through the matching getter or,
 * where none is called, through the fields EngineState records for the node. Enum-valued settings
 * cross as ints, and body-frame impulses and forces are rotated into the world frame before they
 * act.
 */
package com.huawei.hms.scene.api.impl.render;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import com.huawei.hms.scene.api.render.IBoxShapeApi;
import com.huawei.hms.scene.api.render.ICapsuleShapeApi;
import com.huawei.hms.scene.api.render.IConeShapeApi;
import com.huawei.hms.scene.api.render.ICylinderShapeApi;
import com.huawei.hms.scene.api.render.IKitApi;
import com.huawei.hms.scene.api.render.INodeApi;
import com.huawei.hms.scene.api.render.IPhysicsWorldApi;
import com.huawei.hms.scene.api.render.IPlaneShapeApi;
import com.huawei.hms.scene.api.render.IRenderApiCreator;
import com.huawei.hms.scene.api.render.ISceneApi;
import com.huawei.hms.scene.api.render.ISphereShapeApi;
import com.huawei.hms.scene.api.render.model.RayCastResultPrimitive;
import com.huawei.hms.scene.engine.animation.AnimationStatus;
import com.huawei.hms.scene.math.Matrix4;
import com.huawei.hms.scene.math.Quaternion;
import com.huawei.hms.scene.math.Ray;
import com.huawei.hms.scene.math.Vector2;
import com.huawei.hms.scene.math.Vector3;
import com.huawei.hms.scene.physics.AxisType;
import com.huawei.hms.scene.physics.ConstraintType;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.engine.EngineState;

import java.util.stream.LongStream;

/**
 * The node components, colliders and shapes, rigid bodies, constraints, AR plane renderer and
 * physics world, as the host calls them through RenderApiCreator, on the engine stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class NodeComponentsPhysicsTest {
    /**
     * Tolerance for every float comparison here, assertVector included.
     */
    private static final float EPS = 1e-4f;
    /**
     * A quarter turn in radians, used with Vector3.UP for rotations about y.
     */
    private static final float QUARTER = (float) (Math.PI / 2);

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The application serves as both contexts and the Bundle is empty; each test's API objects
     * come from this creator.
     */
    private final IRenderApiCreator creator = new RenderApiCreator(app, app, new Bundle());
    private IKitApi kitApi;
    private ISceneApi sceneApi;
    private INodeApi nodeApi;
    private long kit;
    private long scene;

    @Before
    public void setUp() throws Exception {
        kitApi = creator.createKitApi();
        sceneApi = creator.createSceneApi();
        nodeApi = creator.createNodeApi();
        kit = kitApi.createKit(0);
        scene = kitApi.createScene(kit);
    }

    private static void assertVector(float x, float y, float z, Vector3 actual) {
        // Comparing as arrays checks all three components in one assertion, within EPS.
        assertArrayEquals(new float[] {x, y, z}, new float[] {actual.x, actual.y, actual.z}, EPS);
    }

    /**
     * The camera component round-trips fov, aspect, all four clip planes and the active flag. It
     * also turns a screen point into a world ray and refuses out-of-range projection modes.
     */
    @Test
    public void cameraComponent() throws Exception {
        long camera = sceneApi.createNode(scene, "camera");
        assertTrue(nodeApi.addCameraComponent(camera));
        assertTrue(nodeApi.hasCameraComponent(camera));
        nodeApi.cameraSetFov(camera, 90f);
        nodeApi.cameraSetAspect(camera, 2f);
        nodeApi.cameraSetNearClipPlane(camera, 0.1f);
        nodeApi.cameraSetFarClipPlane(camera, 100f);
        nodeApi.cameraSetRightClipPlane(camera, 3f);
        nodeApi.cameraSetTopClipPlane(camera, 4f);
        nodeApi.cameraSetActive(camera, true);
        // Sets an all-zero projection matrix; the screen-point ray below still follows the fov of
        // 90 and aspect of 2 set above.
        nodeApi.cameraSetProjection(camera, new Matrix4(new float[16]));
        assertEquals(90f, nodeApi.cameraGetFov(camera), EPS);
        assertEquals(2f, nodeApi.cameraGetAspect(camera), EPS);
        assertEquals(0.1f, nodeApi.cameraGetNearClipPlane(camera), EPS);
        assertEquals(100f, nodeApi.cameraGetFarClipPlane(camera), EPS);
        assertEquals(3f, nodeApi.cameraGetRightClipPlane(camera), EPS);
        assertEquals(4f, nodeApi.cameraGetTopClipPlane(camera), EPS);
        assertTrue(nodeApi.cameraIsActive(camera));

        nodeApi.transformSetLocalPosition(camera, new Vector3(0f, 0f, 5f));
        // A 90 degree fov gives half-height 1 and, with aspect 2, half-width 2 at unit depth, so
        // (0.5, 0.5) maps to (1, 0.5, -1). Its length √(1 + 0.25 + 1) = 1.5 normalises it to (2/3,
        // 1/3, -2/3). The origin is the camera's position.
        Ray ray = nodeApi.cameraScreenPointToRay(camera, new Vector2(0.5f, 0.5f));
        assertVector(0f, 0f, 5f, ray.origin);
        // A fov of 90 degrees and an aspect of 2: the point (0.5, 0.5) lies along (1, 0.5, -1).
        assertVector(2f / 3, 1f / 3, -2f / 3, ray.direction);

        // The mode crosses as the ProjectionType ordinal (MAX the last); one past the values is refused.
        nodeApi.cameraSetProjectionMode(camera, 1);
        // Values 0 to 2 are accepted; 3 and -1 throw IllegalArgumentException and leave the mode
        // at 1.
        assertThrows(IllegalArgumentException.class, () -> nodeApi.cameraSetProjectionMode(camera, 3));
        assertThrows(IllegalArgumentException.class, () -> nodeApi.cameraSetProjectionMode(camera, -1));
        assertEquals(1, nodeApi.cameraGetProjectionMode(camera));

        nodeApi.removeCameraComponent(camera);
        assertFalse(nodeApi.hasCameraComponent(camera));
    }

    /**
     * The light component round-trips type, colour, intensity and shadow casting.
     */
    @Test
    public void lightComponent() throws Exception {
        long light = sceneApi.createNode(scene, "light");
        nodeApi.addLightComponent(light);
        assertTrue(nodeApi.hasLightComponent(light));
        nodeApi.lightSetType(light, 2);
        nodeApi.lightSetColor(light, new Vector3(1f, 0.5f, 0f));
        nodeApi.lightSetIntensity(light, 3f);
        nodeApi.lightSetCastShadow(light, true);
        // Inner and outer cone are set in one call. The outer value is checked through the
        // recorded "Light.outerCone", since no getter for it is called.
        nodeApi.lightSetInnerAndOuterCone(light, 0.2f, 0.4f);
        assertVector(1f, 0.5f, 0f, nodeApi.lightGetColor(light));
        assertEquals(3f, nodeApi.lightGetIntensity(light), EPS);
        assertTrue(nodeApi.lightIsShadowCaster(light));
        assertEquals(0.4f, EngineState.get(light, "Light.outerCone", 0f), EPS);

        // The type crosses as the LightType ordinal (MAX the last); one past the values is refused.
        assertThrows(IllegalArgumentException.class, () -> nodeApi.lightSetType(light, 4));
        assertThrows(IllegalArgumentException.class, () -> nodeApi.lightSetType(light, -1));
        assertEquals(2, nodeApi.lightGetType(light));

        nodeApi.removeLightComponent(light);
        assertFalse(nodeApi.hasLightComponent(light));
    }

    @Test
    public void renderableComponent() throws Exception {
        long node = sceneApi.createNode(scene, "mesh");
        nodeApi.addRenderableComponent(node);
        assertTrue(nodeApi.hasRenderableComponent(node));
        nodeApi.renderableSetCastShadow(node, true);
        nodeApi.renderableSetReceiveShadow(node, true);
        assertTrue(nodeApi.renderableIsShadowCaster(node));
        assertTrue(nodeApi.renderableIsShadowReceiver(node));
        nodeApi.transformSetLocalPosition(node, new Vector3(1f, 2f, 3f));
        // With no mesh data, the bounding box minimum comes back as the node's local position (1,
        // 2, 3).
        assertVector(1f, 2f, 3f, nodeApi.renderableGetBoundingBox(node).getMin());

        nodeApi.removeRenderableComponent(node);
        assertFalse(nodeApi.hasRenderableComponent(node));
    }

    @Test
    public void animatorComponent() throws Exception {
        long node = sceneApi.createNode(scene, "animated");
        nodeApi.addAnimatorComponent(node);
        assertTrue(nodeApi.hasAnimatorComponent(node));
        // No animations are listed yet, and the list is empty rather than null.
        assertArrayEquals(new String[0], nodeApi.animatorGetAnimations(node));

        // Playing a name absent from the list still makes it the current animation, with status
        // PLAYING.
        nodeApi.animatorPlay(node, "walk");
        assertEquals("walk", nodeApi.animatorGetCurrentAnimation(node));
        // Status crosses as the AnimationStatus getValue int, compared the same way for PAUSED and
        // STOPPED.
        assertEquals(AnimationStatus.PLAYING.getValue(), nodeApi.animatorGetStatus(node));
        nodeApi.animatorPause(node);
        assertEquals(AnimationStatus.PAUSED.getValue(), nodeApi.animatorGetStatus(node));
        nodeApi.animatorStep(node, 0.1f);
        nodeApi.animatorStop(node);
        assertEquals(AnimationStatus.STOPPED.getValue(), nodeApi.animatorGetStatus(node));
        nodeApi.animatorSetSpeed(node, 2f);
        nodeApi.animatorSetInverse(node, true);
        nodeApi.animatorSetRecycle(node, true);
        // Speed, inverse and recycle read back as set after the stop.
        assertEquals(2f, nodeApi.animatorGetSpeed(node), EPS);
        assertTrue(nodeApi.animatorIsInverse(node));
        assertTrue(nodeApi.animatorIsRecycle(node));

        nodeApi.removeAnimatorComponent(node);
        assertFalse(nodeApi.hasAnimatorComponent(node));
    }

    @Test
    public void collidersAndShapes() throws Exception {
        long node = sceneApi.createNode(scene, "body");
        nodeApi.addColliderComponent(node);
        assertTrue(nodeApi.hasColliderComponent(node));
        // This quarter turn about up has y = sin(π/4) ≈ 0.7071 and w = cos(π/4) ≈ 0.7071.
        Quaternion turn = new Quaternion(Vector3.UP, QUARTER);

        IBoxShapeApi boxApi = creator.createBoxShapeApi();
        // Each colliderCreate call adds a shape to the node's collider and returns its handle,
        // which is used only with the matching shape API from the creator.
        long box = nodeApi.colliderCreateBoxShape(node);
        boxApi.setExtent(box, new Vector3(1f, 2f, 3f));
        boxApi.setOriginPosition(box, new Vector3(0f, 1f, 0f));
        boxApi.setOriginRotation(box, turn);
        assertVector(1f, 2f, 3f, boxApi.getExtent(box));
        assertVector(0f, 1f, 0f, boxApi.getOriginPosition(box));
        // Only the y component of the rotation is compared, about 0.7071 here.
        assertEquals(turn.y, boxApi.getOriginRotation(box).y, EPS);

        ICapsuleShapeApi capsuleApi = creator.createCapsuleShapeApi();
        long capsule = nodeApi.colliderCreateCapsuleShape(node);
        capsuleApi.setRadius(capsule, 0.5f);
        capsuleApi.setHeight(capsule, 2f);
        capsuleApi.setOriginPosition(capsule, Vector3.UP);
        assertEquals(0.5f, capsuleApi.getRadius(capsule), EPS);
        assertEquals(2f, capsuleApi.getHeight(capsule), EPS);
        assertVector(0f, 1f, 0f, capsuleApi.getOriginPosition(capsule));

        IConeShapeApi coneApi = creator.createConeShapeApi();
        long cone = nodeApi.colliderCreateConeShape(node);
        coneApi.setRadius(cone, 1.5f);
        coneApi.setHeight(cone, 3f);
        coneApi.setOriginRotation(cone, turn);
        assertEquals(1.5f, coneApi.getRadius(cone), EPS);
        assertEquals(3f, coneApi.getHeight(cone), EPS);
        // Here the w component is compared, also about 0.7071.
        assertEquals(turn.w, coneApi.getOriginRotation(cone).w, EPS);

        ICylinderShapeApi cylinderApi = creator.createCylinderShapeApi();
        long cylinder = nodeApi.colliderCreateCylinderShape(node);
        cylinderApi.setExtent(cylinder, new Vector3(1f, 4f, 1f));
        cylinderApi.setOriginPosition(cylinder, Vector3.DOWN);
        assertVector(1f, 4f, 1f, cylinderApi.getExtent(cylinder));
        assertVector(0f, -1f, 0f, cylinderApi.getOriginPosition(cylinder));

        IPlaneShapeApi planeApi = creator.createPlaneShapeApi();
        long plane = nodeApi.colliderCreatePlaneShape(node);
        // Vector3.BACK reads back as (0, 0, 1).
        planeApi.setNormal(plane, Vector3.BACK);
        planeApi.setOffset(plane, 2f);
        assertVector(0f, 0f, 1f, planeApi.getNormal(plane));
        assertEquals(2f, planeApi.getOffset(plane), EPS);

        ISphereShapeApi sphereApi = creator.createSphereShapeApi();
        long sphere = nodeApi.colliderCreateSphereShape(node);
        sphereApi.setRadius(sphere, 0.75f);
        sphereApi.setOriginPosition(sphere, Vector3.RIGHT);
        assertEquals(0.75f, sphereApi.getRadius(sphere), EPS);
        assertVector(1f, 0f, 0f, sphereApi.getOriginPosition(sphere));

        // The six shape handles are all different.
        assertEquals(6, LongStream.of(box, capsule, cone, cylinder, plane, sphere).distinct().count());
        nodeApi.removeColliderComponent(node);
        assertFalse(nodeApi.hasColliderComponent(node));
    }

    @Test
    public void rigidBody() throws Exception {
        long node = sceneApi.createNode(scene, "body");
        nodeApi.addRigidBodyComponent(node);
        assertTrue(nodeApi.hasRigidBodyComponent(node));
        // Seven scalar properties round-trip through their setters and getters before the impulse
        // checks.
        nodeApi.rigidBodySetMass(node, 2f);
        nodeApi.rigidBodySetFriction(node, 0.5f);
        nodeApi.rigidBodySetRestitution(node, 0.25f);
        nodeApi.rigidBodySetLinearDamping(node, 0.1f);
        nodeApi.rigidBodySetAngularDamping(node, 0.2f);
        nodeApi.rigidBodySetCCDMotionThreshold(node, 0.3f);
        nodeApi.rigidBodySetCCDSphereRadius(node, 0.4f);
        assertEquals(2f, nodeApi.rigidBodyGetMass(node), EPS);
        assertEquals(0.5f, nodeApi.rigidBodyGetFriction(node), EPS);
        assertEquals(0.25f, nodeApi.rigidBodyGetRestitution(node), EPS);
        assertEquals(0.1f, nodeApi.rigidBodyGetLinearDamping(node), EPS);
        assertEquals(0.2f, nodeApi.rigidBodyGetAngularDamping(node), EPS);
        assertEquals(0.3f, nodeApi.rigidBodyGetCCDMotionThreshold(node), EPS);
        assertEquals(0.4f, nodeApi.rigidBodyGetCCDSphereRadius(node), EPS);

        // Turned a quarter about y: the body's own x axis is the world's -z.
        nodeApi.transformSetLocalPosition(node, new Vector3(5f, 0f, 0f));
        nodeApi.transformSetLocalRotation(node, new Quaternion(Vector3.UP, QUARTER));
        // With mass 2, the world impulse (2, 0, 0) at the body's own position adds (1, 0, 0) to
        // the velocity. The body-frame impulse (2, 0, 0) becomes world (0, 0, -2) after the turn
        // and adds (0, 0, -1), for a total of (1, 0, -1).
        nodeApi.rigidBodyApplyWorldImpulse(node, new Vector3(2f, 0f, 0f), new Vector3(5f, 0f, 0f));
        nodeApi.rigidBodyApplyImpulse(node, new Vector3(2f, 0f, 0f), Vector3.ZERO);
        assertVector(1f, 0f, -1f, nodeApi.rigidBodyGetLinearVelocity(node));
        // The angular impulses also come back halved: world (0, 2, 0) gives (0, 1, 0), and
        // body-frame (2, 0, 0), which is world (0, 0, -2), gives (0, 0, -1).
        nodeApi.rigidBodyApplyWorldTorqueImpulse(node, new Vector3(0f, 2f, 0f));
        nodeApi.rigidBodyApplyTorqueImpulse(node, new Vector3(2f, 0f, 0f));
        assertVector(0f, 1f, -1f, nodeApi.rigidBodyGetAngularVelocity(node));
        // Forces and torques add up unscaled. World (0, 3, 0) plus body-frame (3, 0, 0), which is
        // world (0, 0, -3), makes (0, 3, -3). World UP plus body-frame RIGHT, which is world (0,
        // 0, -1), makes (0, 1, -1).
        nodeApi.rigidBodyApplyWorldForce(node, new Vector3(0f, 3f, 0f), new Vector3(5f, 0f, 0f));
        nodeApi.rigidBodyApplyForce(node, new Vector3(3f, 0f, 0f), Vector3.ZERO);
        nodeApi.rigidBodyApplyWorldTorque(node, Vector3.UP);
        nodeApi.rigidBodyApplyTorque(node, Vector3.RIGHT);
        assertVector(0f, 3f, -3f, EngineState.get(node, "RigidBody.force", Vector3.ZERO));
        assertVector(0f, 1f, -1f, EngineState.get(node, "RigidBody.torque", Vector3.ZERO));

        nodeApi.rigidBodySetLinearVelocity(node, Vector3.UP);
        nodeApi.rigidBodySetAngularVelocity(node, Vector3.ZERO);
        // Once the body is kinematic, the same world impulse leaves the linear velocity at the (0,
        // 1, 0) just set.
        nodeApi.rigidBodySetKinematic(node, true);
        assertTrue(nodeApi.rigidBodyIsKinematic(node));
        nodeApi.rigidBodyApplyWorldImpulse(node, new Vector3(2f, 0f, 0f), new Vector3(5f, 0f, 0f));
        assertVector(0f, 1f, 0f, nodeApi.rigidBodyGetLinearVelocity(node));

        nodeApi.removeRigidBodyComponent(node);
        assertFalse(nodeApi.hasRigidBodyComponent(node));
    }

    @Test
    public void rigidBodyGroupAndMaskNarrowToShort() throws Exception {
        long node = sceneApi.createNode(scene, "body");
        nodeApi.addRigidBodyComponent(node);
        nodeApi.rigidBodySetGroup(node, 65535);
        nodeApi.rigidBodySetMask(node, 32768);
        assertEquals(-1, nodeApi.rigidBodyGetGroup(node));
        assertEquals(-32768, nodeApi.rigidBodyGetMask(node));
        nodeApi.rigidBodySetGroup(node, 65536 + 5);
        assertEquals(5, nodeApi.rigidBodyGetGroup(node));
    }

    @Test
    public void constraintsBetweenTwoNodes() throws Exception {
        long a = sceneApi.createNode(scene, "a");
        long b = sceneApi.createNode(scene, "b");
        Vector3 v = new Vector3(1f, 2f, 3f);
        Quaternion q = new Quaternion(Vector3.UP, QUARTER);

        nodeApi.addHingeConstraintComponent(a);
        assertTrue(nodeApi.hasHingeConstraintComponent(a));
        // Node A here is the constraint's own node a; node B is the second node.
        nodeApi.hingeConstraintSetNodeA(a, a);
        nodeApi.hingeConstraintSetNodeB(a, b);
        nodeApi.hingeConstraintSetPivotB(a, v);
        nodeApi.hingeConstraintSetAxisA(a, Vector3.UP);
        nodeApi.hingeConstraintSetLowerLimit(a, -1f);
        nodeApi.hingeConstraintSetUpperLimit(a, 1f);
        assertEquals(a, nodeApi.hingeConstraintGetNodeA(a));
        assertEquals(b, nodeApi.hingeConstraintGetNodeB(a));
        assertVector(1f, 2f, 3f, nodeApi.hingeConstraintGetPivotB(a));
        assertVector(0f, 1f, 0f, nodeApi.hingeConstraintGetAxisA(a));
        assertEquals(-1f, nodeApi.hingeConstraintGetLowerLimit(a), EPS);
        assertEquals(1f, nodeApi.hingeConstraintGetUpperLimit(a), EPS);
        assertEquals(ConstraintType.HINGE.getValue(), nodeApi.hingeConstraintGetType(a));

        // The fixed constraint takes a frame position in A and a frame rotation in B; only the
        // rotation's y component is compared.
        nodeApi.addFixedConstraintComponent(a);
        nodeApi.fixedConstraintSetNodeB(a, b);
        nodeApi.fixedConstraintSetFramePositionInA(a, v);
        nodeApi.fixedConstraintSetFrameRotationInB(a, q);
        assertEquals(b, nodeApi.fixedConstraintGetNodeB(a));
        assertVector(1f, 2f, 3f, nodeApi.fixedConstraintGetFramePositionInA(a));
        assertEquals(q.y, nodeApi.fixedConstraintGetFrameRotationInB(a).y, EPS);
        assertEquals(ConstraintType.FIXED.getValue(), nodeApi.fixedConstraintGetType(a));

        nodeApi.addPoint2PointConstraintComponent(a);
        nodeApi.point2PointConstraintSetNodeB(a, b);
        nodeApi.point2PointConstraintSetPivotA(a, v);
        assertEquals(b, nodeApi.point2PointConstraintGetNodeB(a));
        assertVector(1f, 2f, 3f, nodeApi.point2PointConstraintGetPivotA(a));
        assertEquals(ConstraintType.POINT2POINT.getValue(), nodeApi.point2PointConstraintGetType(a));

        nodeApi.addConeTwistConstraintComponent(a);
        nodeApi.coneTwistConstraintSetNodeB(a, b);
        nodeApi.coneTwistConstraintSetSpanX(a, 0.1f);
        nodeApi.coneTwistConstraintSetSpanY(a, 0.2f);
        nodeApi.coneTwistConstraintSetSpanTwist(a, 0.3f);
        nodeApi.coneTwistConstraintSetFramePositionInB(a, v);
        assertEquals(0.1f, nodeApi.coneTwistConstraintGetSpanX(a), EPS);
        assertEquals(0.2f, nodeApi.coneTwistConstraintGetSpanY(a), EPS);
        assertEquals(0.3f, nodeApi.coneTwistConstraintGetSpanTwist(a), EPS);
        assertVector(1f, 2f, 3f, nodeApi.coneTwistConstraintGetFramePositionInB(a));
        assertEquals(ConstraintType.CONE_TWIST.getValue(), nodeApi.coneTwistConstraintGetType(a));

        nodeApi.addSpringConstraintComponent(a);
        nodeApi.springConstraintSetNodeB(a, b);
        // The spring axis crosses as the AxisType getValue int and reads back unchanged.
        nodeApi.springConstraintSetAxis(a, AxisType.AXIS_Z.getValue());
        nodeApi.springConstraintSetStiffness(a, 10f);
        nodeApi.springConstraintSetDamping(a, 0.5f);
        nodeApi.springConstraintSetLinearUpperLimit(a, v);
        assertEquals(AxisType.AXIS_Z.getValue(), nodeApi.springConstraintGetAxis(a));
        assertEquals(10f, nodeApi.springConstraintGetStiffness(a), EPS);
        assertEquals(0.5f, nodeApi.springConstraintGetDamping(a), EPS);
        assertVector(1f, 2f, 3f, nodeApi.springConstraintGetLinearUpperLimit(a));
        assertEquals(ConstraintType.SPRING.getValue(), nodeApi.springConstraintGetType(a));

        nodeApi.addGeneric6DOFConstraintComponent(a);
        nodeApi.generic6DOFConstraintSetNodeB(a, b);
        nodeApi.generic6DOFConstraintSetAngularLowerLimit(a, v);
        nodeApi.generic6DOFConstraintSetLinearLowerLimit(a, Vector3.DOWN);
        assertVector(1f, 2f, 3f, nodeApi.generic6DOFConstraintGetAngularLowerLimit(a));
        assertVector(0f, -1f, 0f, nodeApi.generic6DOFConstraintGetLinearLowerLimit(a));
        assertEquals(ConstraintType.GENERIC6DOF.getValue(), nodeApi.generic6DOFConstraintGetType(a));

        // Removing the hinge leaves the other constraint kinds on a; generic 6DOF is checked as
        // still present.
        nodeApi.removeHingeConstraintComponent(a);
        assertFalse(nodeApi.hasHingeConstraintComponent(a));
        assertTrue(nodeApi.hasGeneric6DOFConstraintComponent(a));
    }

    @Test
    public void constraintOnDestroyedNodeFailsItsNullCheck() throws Exception {
        long a = sceneApi.createNode(scene, "a");
        long b = sceneApi.createNode(scene, "b");
        nodeApi.addHingeConstraintComponent(a);
        nodeApi.hingeConstraintSetNodeB(a, b);

        sceneApi.destroyNode(scene, b);
        assertEquals(0, nodeApi.hingeConstraintGetNodeB(a));
        assertThrows(NullPointerException.class, () -> nodeApi.hingeConstraintSetNodeB(a, b));
        sceneApi.destroyNode(scene, a);
        assertThrows(NullPointerException.class, () -> nodeApi.hingeConstraintGetType(a));
    }

    @Test
    public void planeRendererActivatesSetsBuffersAndDeactivates() throws Exception {
        long plane = sceneApi.createNode(scene, "plane");
        nodeApi.planeRendererActivate(plane, kit);
        assertTrue(nodeApi.hasRenderableComponent(plane));
        long material = EngineState.get(plane, "Renderable.material", 0L);
        assertNotEquals(0L, (long) EngineState.get(material, "texture:baseColor", 0L));

        nodeApi.planeRendererSetVertexBuffer(plane, kit, new float[12]);
        nodeApi.planeRendererSetIndexBuffer(plane, kit, new int[] {0, 1, 2, 0, 2, 3});
        long vertices = EngineState.get(plane, "Renderable.vertexBuffer", 0L);
        long indices = EngineState.get(plane, "Renderable.indexBuffer", 0L);
        assertEquals(4L, (long) EngineState.get(vertices, "vertexCount", 0L));
        assertTrue(EngineState.is(indices, "indexBuffer"));

        nodeApi.planeRendererDeactivate(plane, kit);
        // Deactivating destroys both buffers, so their handles no longer resolve as buffers.
        assertFalse(EngineState.is(vertices, "vertexBuffer"));
        assertFalse(EngineState.is(indices, "indexBuffer"));
        // The destroyed buffers are not destroyed a second time by the next set or deactivate.
        nodeApi.planeRendererSetVertexBuffer(plane, kit, new float[9]);
        nodeApi.planeRendererSetIndexBuffer(plane, kit, new int[] {0, 1, 2});
        nodeApi.planeRendererDeactivate(plane, kit);
        nodeApi.planeRendererDeactivate(plane, kit);
    }

    /**
     * Makes a named node at a position with a collider that has no shape yet; callers add a sphere
     * or box to it.
     */
    private long collider(String name, Vector3 position) throws Exception {
        long node = sceneApi.createNode(scene, name);
        nodeApi.transformSetLocalPosition(node, position);
        nodeApi.addColliderComponent(node);
        return node;
    }

    @Test
    public void physicsWorldCastsRaysAndSweeps() throws Exception {
        IPhysicsWorldApi worldApi = creator.createPhysicsWorldApi();
        long world = sceneApi.getPhysicsWorld(scene);
        // Gravity here is a single float recorded under "gravity". setDefaultGravity removes that
        // entry, so the default null comes back.
        worldApi.setGravity(world, -2f);
        assertEquals(-2f, EngineState.get(world, "gravity", 0f), EPS);
        worldApi.setDefaultGravity(world);
        assertEquals(null, EngineState.get(world, "gravity", null));
        // Debug mode 1 is set but not checked.
        worldApi.setDebugMode(world, 1);

        // A sphere of radius 1 at z = -10, so its near surface is at z = -9.
        long ball = collider("ball", new Vector3(0f, 0f, -10f));
        creator.createSphereShapeApi().setRadius(nodeApi.colliderCreateSphereShape(ball), 1f);
        // A box of half extent 1, scaled twice: its near face is at z = -3.
        long crate = collider("crate", new Vector3(0f, 0f, -5f));
        nodeApi.transformSetLocalScale(crate, new Vector3(2f, 2f, 2f));
        creator.createBoxShapeApi().setExtent(nodeApi.colliderCreateBoxShape(crate), Vector3.ONE);

        // From the origin to z = -20, the crate's face at z = -3 comes first, with normal (0, 0,
        // 1) pointing back toward the origin. The ball at z = -9 follows even though the crate
        // lies in front of it.
        RayCastResultPrimitive[] hits = worldApi.rayCast(world, Vector3.ZERO, new Vector3(0f, 0f, -20f));
        assertEquals(2, hits.length);
        assertEquals(crate, hits[0].getNodePointer());
        assertVector(0f, 0f, -3f, hits[0].getPosition());
        assertVector(0f, 0f, 1f, hits[0].getNormal());
        assertEquals(ball, hits[1].getNodePointer());
        assertVector(0f, 0f, -9f, hits[1].getPosition());
        // Shifted to x = y = 5, the ray passes outside the crate's half extent of 2 and the ball's
        // radius of 1, so nothing is hit.
        assertEquals(0, worldApi.rayCast(world, new Vector3(5f, 5f, 0f), new Vector3(5f, 5f, -20f)).length);
        // Ending at z = -6, the ray reaches the crate's face at -3 but stops short of the ball at
        // -9.
        assertEquals(1, worldApi.rayCast(world, Vector3.ZERO, new Vector3(0f, 0f, -6f)).length);

        // Adds a sphere of radius 0.5 at the origin to sweep; three colliders now exist.
        long probe = collider("probe", Vector3.ZERO);
        creator.createSphereShapeApi().setRadius(nodeApi.colliderCreateSphereShape(probe), 0.5f);
        RayCastResultPrimitive[] swept = worldApi.sweepCast(world, probe, Vector3.ZERO, Quaternion.IDENTITY,
            new Vector3(0f, 0f, -20f), Quaternion.IDENTITY);
        // Two hits among three colliders, so the swept probe is not reported against itself. The
        // first hit lies on the crate's face at z = -3; the probe's centre at that contact would
        // be at -2.5.
        assertEquals(2, swept.length);
        assertEquals(crate, swept[0].getNodePointer());
        assertVector(0f, 0f, -3f, swept[0].getPosition());
    }
}
