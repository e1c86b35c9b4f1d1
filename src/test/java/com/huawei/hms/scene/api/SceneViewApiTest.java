/*
 * Drives SceneViewApi as a host would, through wrapped objects. surfaceCreated with a
 * SurfaceHolder builds a default camera and light, loads change the scene, onDraw renders a frame,
 * touch events move the camera, and surfaceDestroyed removes the scene. Results are read back
 * through EngineState, by entity name and by properties stored on handles. setUp gives each test a
 * new holder and API. Most tests call create first, because loadScene and clearScene return 10001
 * before a surface exists.
 */
package com.huawei.hms.scene.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import app.scene.view.SceneView;

import com.huawei.hms.feature.dynamic.IObjectWrapper;
import com.huawei.hms.feature.dynamic.ObjectWrapper;
import com.huawei.hms.scene.engine.component.CameraComponent;
import com.huawei.hms.scene.engine.component.Entity;
import com.huawei.hms.scene.engine.component.LightType;
import com.huawei.hms.scene.math.Vector3;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.engine.EngineState;

import java.io.File;
import java.util.List;

/**
 * The host's side of a scene view: it builds the API as getSceneViewApi does and hands it its
 * SurfaceView's holder. src/test/assets holds a glTF whose box runs from (0, 0, 0) to (2, 4, 4)
 * (size 6, centre (1, 2, 2)) and a one-pixel texture.
 */
@RunWith(RobolectricTestRunner.class)
public class SceneViewApiTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private SurfaceHolder holder;
    private SceneViewApi api;

    @Before
    public void setUp() {
        holder = new SurfaceView(context).getHolder();
        api = new SceneViewApi(new SceneView(context));
    }

    private IObjectWrapper host() {
        return ObjectWrapper.wrap(holder);
    }

    private int create() {
        // A 640 x 480 surface gives the 4:3 aspect that the first test checks.
        return api.surfaceCreated(host(), 640, 480);
    }

    private static Entity entity(String name) {
        // Takes the first entity with that name, so it throws if none exists. The Entity is
        // rebuilt from that handle plus the scene handle stored on it.
        long handle = EngineState.find("entity", "name", name).get(0);
        return new Entity(handle, false, EngineState.get(handle, "scene", 0L));
    }

    private static Vector3 position(String name) {
        return entity(name).getTransformComponent().getLocalPosition();
    }

    private static void assertVector(float x, float y, float z, Vector3 actual) {
        assertEquals(x, actual.x, 1e-4f);
        assertEquals(y, actual.y, 1e-4f);
        assertEquals(z, actual.z, 1e-4f);
    }

    @Test
    public void surfaceBuildsResizesAndTearsDownTheScene() {
        assertEquals(0, create());
        CameraComponent camera = entity("defaultCamera").getCameraComponent();
        // The aspect is width over height: 640 / 480 ≈ 1.333.
        assertEquals(640f / 480f, camera.getAspect(), 1e-6f);
        assertTrue(camera.isActive());
        assertEquals(LightType.DIRECTIONAL, entity("defaultLight").getLightComponent().getType());

        assertEquals(0, api.surfaceChanged(host(), 300, 600, PixelFormat.RGBA_8888));
        // After resizing to 300 x 600, the aspect becomes 300 / 600 = 0.5 while the field of view
        // stays at 60.
        assertEquals(0.5f, camera.getAspect(), 1e-6f);
        assertEquals(60f, camera.getFov(), 1e-6f);

        assertEquals(0, api.surfaceDestroyed(host()));
        // Teardown removes both default entities, and a later load is refused with 10001, as it is
        // before any surface.
        assertTrue(EngineState.find("entity", "name", "defaultCamera").isEmpty());
        assertTrue(EngineState.find("entity", "name", "defaultLight").isEmpty());
        assertEquals(10001, api.loadScene("box.gltf"));
    }

    @Test
    public void aLoadedSceneFitsTheCameraAndLightToItsBounds() {
        create();
        assertEquals(0, api.loadScene("box.gltf"));
        // The object is placed at minus its bounds centre (1, 2, 2), which puts the box's centre
        // at the origin.
        assertVector(-1f, -2f, -2f, position("box.gltf"));
        assertVector(7.5f, 3f, 7.5f, position("defaultCamera"));
        assertEquals(0.06f, entity("defaultCamera").getCameraComponent().getNearPlane(), 1e-6f);
        assertVector(12f, 12f, 12f, position("defaultLight"));

        // From a file path the earlier object is replaced, not added to.
        assertEquals(0, api.loadScene(new File("src/test/assets", "box.gltf").getAbsolutePath()));
        // Exactly one box.gltf entity remains after the second load.
        assertEquals(1, EngineState.find("entity", "name", "box.gltf").size());
    }

    @Test
    public void environmentTexturesReachTheScene() {
        create();
        // The scene handle is read off the camera entity so the skybox, radiance and irradiance
        // handles can be looked up on it.
        long scene = EngineState.get(entity("defaultCamera").getEntityHandle(), "scene", 0L);
        assertEquals(0, api.loadSkyBox("sky.png"));
        assertEquals(0, api.loadSpecularEnvTexture("sky.png"));
        String diffuse = new File("src/test/assets", "sky.png").getAbsolutePath();
        assertEquals(0, api.loadDiffuseEnvTexture(diffuse));
        long skybox = EngineState.get(scene, "skybox", 0L);
        assertTrue(EngineState.is(skybox, "texture"));
        // Each environment texture records its path as given: the bare asset name for radiance and
        // the absolute file path for irradiance.
        assertEquals("sky.png", EngineState.get(EngineState.get(scene, "radiance", 0L), "path", ""));
        assertEquals(diffuse, EngineState.get(EngineState.get(scene, "irradiance", 0L), "path", ""));

        // A refused path still clears the skybox first.
        assertEquals(10002, api.loadSkyBox("missing.png"));
        // The old skybox handle is no longer a texture after the refused load, and the next
        // successful load stores a different handle.
        assertFalse(EngineState.is(skybox, "texture"));
        assertEquals(0, api.loadSkyBox("sky.png"));
        assertNotEquals(skybox, (long) EngineState.get(scene, "skybox", 0L));
    }

    @Test
    public void drawsAFrameAndResetsTheScene() {
        create();
        api.loadScene("box.gltf");
        api.onDraw(ObjectWrapper.wrap(new Canvas(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))));
        long scene = EngineState.get(entity("defaultCamera").getEntityHandle(), "scene", 0L);
        // The renderer is found by the scene it last drew; that single onDraw on a 4 x 4 bitmap
        // canvas counts one frame.
        List<Long> renderers = EngineState.find("renderer", "lastScene", scene);
        assertEquals(1, (int) EngineState.get(renderers.get(0), "frames", 0));

        assertEquals(0, api.clearScene());
        assertTrue(EngineState.find("entity", "name", "box.gltf").isEmpty());
        // clearScene removes the loaded object but keeps the default camera.
        assertEquals(1, EngineState.find("entity", "name", "defaultCamera").size());
    }

    /**
     * Builds a MotionEvent with pointer ids 0 to n-1 at the given points, all sharing one down
     * time, and returns what onTouchEvent returns.
     */
    private boolean touch(long down, int action, float[][] points) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[points.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[points.length];
        for (int i = 0; i < points.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = points[i][0];
            coords[i].y = points[i][1];
        }
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, points.length,
            properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
        return api.onTouchEvent(ObjectWrapper.wrap(event));
    }

    @Test
    public void aDragOrbitsTheCameraAndAPinchZoomsIt() {
        create();
        api.loadScene("box.gltf");
        Vector3 start = position("defaultCamera");

        long down = SystemClock.uptimeMillis();
        touch(down, MotionEvent.ACTION_DOWN, new float[][] {{100, 200}});
        assertTrue(touch(down, MotionEvent.ACTION_MOVE, new float[][] {{260, 200}}));
        touch(down, MotionEvent.ACTION_UP, new float[][] {{260, 200}});
        Vector3 orbited = position("defaultCamera");
        // A 160-pixel horizontal drag must change the camera's x while keeping its distance from
        // the origin within 1e-3, which is an orbit around the origin.
        assertNotEquals(start.x, orbited.x, 0.1f);
        assertEquals(start.length(), orbited.length(), 1e-3f);

        down = SystemClock.uptimeMillis();
        touch(down, MotionEvent.ACTION_DOWN, new float[][] {{300, 240}});
        // POINTER_DOWN with index 1 shifted into the action's pointer-index bits adds the second
        // finger at (340, 240).
        touch(down, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
            new float[][] {{300, 240}, {340, 240}});
        for (int step = 1; step <= 4; step++) {
            // Each step spreads the fingers 80 pixels further apart, from 40 apart to 360 apart
            // after four steps. The pinch must bring the camera more than 0.1 closer to the
            // origin.
            touch(down, MotionEvent.ACTION_MOVE, new float[][] {{300 - 40 * step, 240}, {340 + 40 * step, 240}});
        }
        assertTrue(position("defaultCamera").length() < orbited.length() - 0.1f);
    }

    @Test
    public void refusesWhenNotReadyOnBadPathsAndWithoutAView() {
        assertEquals(10001, api.loadScene("box.gltf"));
        assertEquals(10001, api.clearScene());
        // A SceneViewApi built with a null SceneView gives 10003 even before any surface exists.
        assertEquals(10003, new SceneViewApi(null).loadScene("box.gltf"));
        // A wrapped String in place of a holder and a zero width are both refused with 10002.
        assertEquals(10002, api.surfaceCreated(ObjectWrapper.wrap("no holder"), 640, 480));
        assertEquals(10002, api.surfaceCreated(host(), 0, 480));

        create();
        // After create, a missing asset name, a missing absolute path, a directory-like name, a
        // null path and a zero width all return 10002.
        assertEquals(10002, api.loadScene("missing.gltf"));
        assertEquals(10002, api.loadScene("/no/such/box.gltf"));
        assertEquals(10002, api.loadSpecularEnvTexture("textures/"));
        assertEquals(10002, api.loadDiffuseEnvTexture(null));
        assertEquals(10002, api.surfaceChanged(host(), 0, 600, PixelFormat.RGBA_8888));
    }
}
