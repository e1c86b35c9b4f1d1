/*
 * Drives SceneWorldViewApiImpl through the host's call order: init, resume, the two surface
 * callbacks, then frames and forwarded touches. Results are read back through EngineState, which
 * records each entity, component and buffer by handle. The helpers build on each other: start
 * makes the view drawable, touch posts one MotionEvent and draws two frames, tap pairs a down and
 * an up, and place loads cube.gltf and taps the centre so that one cube exists. Status codes come
 * back as ints, 0 on success and 100xx values on refused calls.
 */
package com.huawei.hms.scene.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.MotionEvent;
import android.view.SurfaceView;

import app.scene.view.ARView;

import com.huawei.hms.feature.dynamic.IObjectWrapper;
import com.huawei.hms.feature.dynamic.ObjectWrapper;
import com.huawei.hms.scene.engine.component.Entity;
import com.huawei.hms.scene.math.Quaternion;
import com.huawei.hms.scene.math.Vector3;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.engine.EngineState;

import java.lang.reflect.Proxy;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The host's side of a world view: it builds the API over an ARView as getWorldViewApi does, gives
 * it its GL callbacks on a 480 x 640 surface and forwards its touches. The AR device stand-in's
 * camera stands 1.5 m above the floor, tilted 45 degrees down, so the centre of the screen looks at
 * the floor 1.5 m in front, (0, 0, -1.5), the centre of the plane it detects. cube.gltf (in
 * src/test/assets) is a 0.2 m box standing on its origin.
 */
@RunWith(RobolectricTestRunner.class)
public class SceneWorldViewApiImplTest {
    /**
     * The centre of the 480 x 640 surface that start reports, so a tap here aims at the middle of
     * the detected plane.
     */
    private static final float CX = 240;
    private static final float CY = 320;

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * A GL10 built as a dynamic proxy that answers every call with null. In the lifecycle test
     * this same wrapper also stands in the EGLConfig and SurfaceHolder slots, where it is refused.
     */
    private final IObjectWrapper gl = ObjectWrapper.wrap(
        Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class}, (proxy, method, args) -> null));
    private SceneWorldViewApiImpl api;
    /**
     * Millisecond time base for gestures. Each gesture adds 1000 before use, so the first one
     * starts at 2000 and separate gestures sit far apart.
     */
    private long clock = 1000;

    @Before
    public void setUp() {
        api = new SceneWorldViewApiImpl(new ARView(context, context));
    }

    /**
     * Order matters here: the lifecycle test shows onSurfaceCreated returning 10004 when it comes
     * before init. Both surface calls need an EGLConfig wrapper and a non-zero width and height to
     * return 0.
     */
    private void start() {
        api.init(2);
        api.onResume();
        assertEquals(0, api.onSurfaceCreated(gl, ObjectWrapper.wrap(new EGLConfig() { }), 480, 640));
        assertEquals(0, api.onSurfaceChanged(gl, 480, 640));
    }

    private void frame() {
        api.onDrawFrame(gl);
    }

    /** Forwards one touch as the host does, then draws the frame that handles it. */
    private void touch(long down, long time, int action, float[]... points) {
        // One pointer entry per point, with ids equal to the array index, so the second finger
        // keeps id 1 from POINTER_DOWN through the MOVE events.
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[points.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[points.length];
        for (int i = 0; i < points.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = points[i][0];
            coords[i].y = points[i][1];
        }
        api.onTouchEvent(ObjectWrapper.wrap(MotionEvent.obtain(down, time, action, points.length, properties, coords,
            0, 0, 1f, 1f, 0, 0, 0, 0)));
        frame();
        frame();
    }

    private void tap(float x, float y) {
        long down = clock += 1000;
        touch(down, down, MotionEvent.ACTION_DOWN, new float[] {x, y});
        touch(down, down + 50, MotionEvent.ACTION_UP, new float[] {x, y});
    }

    /** Loads cube.gltf (a queued command runs in the next frame) and taps the screen's centre. */
    private Entity place() {
        start();
        assertEquals(0, api.loadAsset("cube.gltf", new int[1]));
        frame();
        tap(CX, CY);
        return cube();
    }

    /**
     * Fails unless exactly one entity is named cube.gltf, so both a tap that placed nothing and a
     * second placed copy are caught.
     */
    private static Entity cube() {
        List<Long> found = EngineState.find("entity", "name", "cube.gltf");
        assertEquals(1, found.size());
        return entity(found.get(0));
    }

    /**
     * Wraps a raw handle together with the scene handle recorded under "scene" (0 when absent);
     * the tests only read its transform.
     */
    private static Entity entity(long handle) {
        return new Entity(handle, false, EngineState.get(handle, "scene", 0L));
    }

    /** Plane nodes are the unnamed entities. */
    private static Entity plane() {
        List<Long> found = EngineState.find("entity", "name", "");
        assertEquals(1, found.size());
        return entity(found.get(0));
    }

    private static void assertVector(float x, float y, float z, Vector3 actual) {
        assertEquals(x, actual.x, 1e-3f);
        assertEquals(y, actual.y, 1e-3f);
        assertEquals(z, actual.z, 1e-3f);
    }

    /**
     * Walks through refused and accepted calls in sequence. Before init, onSurfaceCreated returns
     * 10004, and after init(3) destroy does too. After init(2) and onResume, a wrongly typed
     * config or a zero width gives 10002, and correct arguments give 0.
     */
    @Test
    public void theLifecycleRunsAWorldSessionIntoTheEngineCamera() {
        assertEquals(10004, api.onSurfaceCreated(gl, ObjectWrapper.wrap(new EGLConfig() { }), 480, 640));
        api.init(3);
        assertEquals(10004, api.destroy());
        api.init(2);
        api.onResume();
        assertEquals(10002, api.onSurfaceCreated(gl, gl, 480, 640));
        assertEquals(10002, api.onSurfaceCreated(gl, ObjectWrapper.wrap(new EGLConfig() { }), 0, 640));
        assertEquals(0, api.onSurfaceCreated(gl, ObjectWrapper.wrap(new EGLConfig() { }), 480, 640));
        assertEquals(10002, api.onSurfaceChanged(gl, 480, 0));
        assertEquals(0, api.onSurfaceChanged(gl, 480, 640));
        frame();
        // The engine camera takes the AR camera's pose, the inverse of its view matrix.
        Entity camera = entity(EngineState.find("entity", "name", "defaultCamera").get(0));
        assertVector(0, 1.5f, 0, camera.getTransformComponent().getGlobalPosition());
        assertEquals(1, (int) EngineState.get(EngineState.find("renderer", "frames", 1).get(0), "frames", 0));

        api.onPause();
        // surfaceDestroyed takes a wrapped SurfaceHolder; the GL wrapper on the next line is
        // refused with 10002.
        assertEquals(0, api.surfaceDestroyed(ObjectWrapper.wrap(new SurfaceView(context).getHolder())));
        assertEquals(10002, api.surfaceDestroyed(gl));
        assertEquals(0, api.destroy());
        assertTrue(EngineState.find("entity", "name", "defaultCamera").isEmpty());
        // An API built over a null view refuses loadAsset with 10003 without any lifecycle calls.
        assertEquals(10003, new SceneWorldViewApiImpl(null).loadAsset("cube.gltf", new int[1]));
    }

    /**
     * After start and one frame, the single unnamed entity is active at the plane centre. It has a
     * four-vertex buffer, an index buffer and a textured base colour.
     */
    @Test
    public void aFrameShowsTheDetectedPlaneAsAMesh() {
        start();
        frame();
        Entity plane = plane();
        assertTrue(EngineState.get(plane.getEntityHandle(), "active", false));
        assertVector(0, 0, -1.5f, plane.getTransformComponent().getGlobalPosition());
        long vertices = EngineState.get(plane.getEntityHandle(), "Renderable.vertexBuffer", 0L);
        assertEquals(4L, (long) EngineState.get(vertices, "vertexCount", 0L));
        assertTrue(EngineState.is(EngineState.get(plane.getEntityHandle(), "Renderable.indexBuffer", 0L), "indexBuffer"));
        long material = EngineState.get(plane.getEntityHandle(), "Renderable.material", 0L);
        assertTrue(EngineState.is(EngineState.get(material, "texture:baseColor", 0L), "texture"));
    }

    @Test
    public void withPlaneDetectionOffNoPlaneShows() {
        start();
        assertEquals(0, api.setEnabled(false));
        frame();
        // The defaults passed here and at the next check are the opposite of the expected values,
        // so a missing "active" entry fails the check.
        assertFalse(EngineState.get(plane().getEntityHandle(), "active", true));
        api.setEnabled(true);
        frame();
        assertTrue(EngineState.get(plane().getEntityHandle(), "active", false));
    }

    /**
     * The placed cube shows the rotation array read as (w, x, y, z): {0.6, 0, 0.8, 0} comes back
     * as w 0.6 and y 0.8. That is a unit quaternion, since 0.36 + 0.64 = 1, and the scale 2 is
     * applied on all axes.
     */
    @Test
    public void aTapPlacesTheLoadedAssetAtTheHitPointWithItsInitialPose() {
        start();
        api.loadAsset("cube.gltf", new int[1]);
        assertEquals(0, api.setInitialPose(0, new float[3], new float[] {2, 2, 2}, new float[] {0.6f, 0, 0.8f, 0}));
        frame();
        frame();
        tap(CX, CY);
        Entity cube = cube();
        // The zero position in the pose does not carry over: the cube sits at the tap's hit point
        // on the plane.
        assertVector(0, 0, -1.5f, cube.getTransformComponent().getLocalPosition());
        assertVector(2, 2, 2, cube.getTransformComponent().getLocalScale());
        Quaternion rotation = cube.getTransformComponent().getLocalRotation();
        assertEquals(0.6f, rotation.w, 1e-4f);
        assertEquals(0.8f, rotation.y, 1e-4f);

        // A tap off the plane places nothing.
        tap(CX, 10);
        assertEquals(1, EngineState.find("entity", "name", "cube.gltf").size());
    }

    @Test
    public void clearResourceRemovesThePlacedObjects() {
        place();
        assertEquals(0, api.clearResource());
        frame();
        assertTrue(EngineState.find("entity", "name", "cube.gltf").isEmpty());
    }

    @Test
    public void aDragMovesTheObjectAlongTheFloor() {
        Entity cube = place();
        long down = clock += 1000;
        touch(down, down, MotionEvent.ACTION_DOWN, new float[] {CX, CY});
        touch(down, down + 100, MotionEvent.ACTION_MOVE, new float[] {CX + 100, CY});
        touch(down, down + 150, MotionEvent.ACTION_UP, new float[] {CX + 100, CY});
        // 100 px right of the centre, at 100/240 of the half-width (tan 30 degrees times the
        // aspect 0.75), on the centre line 1.5 * sqrt(2) m away.
        float x = (float) (1.5 * Math.sqrt(2) * Math.tan(Math.toRadians(30)) * 0.75 * 100 / 240);
        assertVector(x, 0, -1.5f, cube.getTransformComponent().getLocalPosition());
    }

    @Test
    public void twoFingersScaleAndTurnTheSelectedObject() {
        Entity cube = place();
        long down = clock += 1000;
        touch(down, down, MotionEvent.ACTION_DOWN, new float[] {CX, CY});
        // ACTION_POINTER_DOWN with pointer index 1 in the index bits: 5 | (1 << 8) = 261.
        int second = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        touch(down, down + 10, second, new float[] {CX, CY}, new float[] {CX + 20, CY + 40});
        // Spread apart vertically: the first move sets the baseline, the second scales by 5 %.
        touch(down, down + 20, MotionEvent.ACTION_MOVE, new float[] {CX, CY}, new float[] {CX + 20, CY + 60});
        touch(down, down + 30, MotionEvent.ACTION_MOVE, new float[] {CX, CY}, new float[] {CX + 20, CY + 120});
        assertVector(1.05f, 1.05f, 1.05f, cube.getTransformComponent().getLocalScale());
        // The second finger moving sideways turns it by 0.05 rad about the up axis.
        touch(down, down + 40, MotionEvent.ACTION_MOVE, new float[] {CX, CY}, new float[] {CX + 60, CY + 120});
        Quaternion rotation = cube.getTransformComponent().getLocalRotation();
        // A turn of 0.05 rad about y is the quaternion (cos 0.025, 0, sin 0.025, 0), with half the
        // angle in each term. The cube shows exactly that turn.
        assertEquals(Math.cos(0.025), rotation.w, 1e-4);
        assertEquals(Math.sin(0.025), rotation.y, 1e-4);
    }

    @Test
    public void aDoubleTapDeletesTheObjectItHits() {
        place();
        long down = clock += 1000;
        touch(down, down, MotionEvent.ACTION_DOWN, new float[] {CX, CY});
        touch(down, down + 50, MotionEvent.ACTION_UP, new float[] {CX, CY});
        touch(down + 150, down + 150, MotionEvent.ACTION_DOWN, new float[] {CX, CY});
        touch(down + 150, down + 200, MotionEvent.ACTION_UP, new float[] {CX, CY});
        assertTrue(EngineState.find("entity", "name", "cube.gltf").isEmpty());
    }
}
