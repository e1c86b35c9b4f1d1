/*
 * Each test starts from setUp, which builds the kit, scene and node APIs and then a fresh kit and
 * a scene inside it. Tests then call the APIs by long handle, where 0 means no handle. They check
 * results through the API getters or by reading values recorded in EngineState under string keys.
 * Model and texture loads report their handle through a listener, and the helpers read it as soon
 * as the load call returns. A handle used after its object is destroyed is expected to fail with
 * NullPointerException.
 */
package com.huawei.hms.scene.api.impl.render;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.view.Surface;

import com.huawei.hianalytics.process.HiAnalyticsManager;
import com.huawei.hms.feature.dynamic.IObjectWrapper;
import com.huawei.hms.feature.dynamic.ObjectWrapper;
import com.huawei.hms.scene.api.render.IKitApi;
import com.huawei.hms.scene.api.render.INodeApi;
import com.huawei.hms.scene.api.render.IRenderApiCreator;
import com.huawei.hms.scene.api.render.IRendererApi;
import com.huawei.hms.scene.api.render.ISceneApi;
import com.huawei.hms.scene.api.render.ITextureApi;
import com.huawei.hms.scene.api.render.listener.IOnModelLoadEventListener;
import com.huawei.hms.scene.api.render.listener.IOnTextureLoadEventListener;
import com.huawei.hms.scene.api.render.model.PosePair;
import com.huawei.hms.scene.math.Box;
import com.huawei.hms.scene.math.Matrix4;
import com.huawei.hms.scene.math.Quaternion;
import com.huawei.hms.scene.math.Vector3;
import com.huawei.hms.scene.math.Vector4;

import app.analytics.AnalyticsReporter;
import app.analytics.error.ApiException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.engine.EngineState;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

/**
 * The render APIs as the host calls them: through RenderApiCreator, on the engine stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RenderApiCreatorTest {
    /**
     * Tolerance for float comparisons, wide enough for the rounding left by rotations built from
     * PI / 2.
     */
    private static final float EPS = 1e-4f;

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The loaders that read from assets take the application wrapped as an IObjectWrapper rather
     * than a Context.
     */
    private final IObjectWrapper appWrapper = ObjectWrapper.wrap(app);
    /**
     * Passes the application for both Context arguments with empty options; the analytics test
     * builds its own creator with options and a null second context.
     */
    private final IRenderApiCreator creator = new RenderApiCreator(app, app, new Bundle());
    private IKitApi kitApi;
    private ISceneApi sceneApi;
    private INodeApi nodeApi;
    /**
     * Handles for the kit and scene that setUp creates before every test, so no state carries over
     * between tests.
     */
    private long kit;
    private long scene;

    /**
     * Keeps the handle given to onLoaded; it stays 0 if the callback never comes, which a test
     * then sees as a missing handle.
     */
    static class Loaded extends IOnModelLoadEventListener.Stub {
        long handle;

        @Override
        public void onLoaded(long handle) {
            this.handle = handle;
        }
    }

    static class TextureLoaded extends IOnTextureLoadEventListener.Stub {
        long handle;

        @Override
        public void onLoaded(long handle) {
            this.handle = handle;
        }
    }

    @Before
    public void setUp() throws Exception {
        kitApi = creator.createKitApi();
        sceneApi = creator.createSceneApi();
        nodeApi = creator.createNodeApi();
        kit = kitApi.createKit(0);
        // A scene can only be made inside an existing kit, so createKit has to run first.
        scene = kitApi.createScene(kit);
    }

    private long loadModel() throws Exception {
        Loaded loaded = new Loaded();
        kitApi.resourceManagerLoadModelFromAssets(kit, "box.gltf", appWrapper, loaded);
        // The handle is read straight after the load call, so this depends on the listener having
        // fired before the call returned.
        return loaded.handle;
    }

    private long loadTexture() throws Exception {
        TextureLoaded loaded = new TextureLoaded();
        kitApi.resourceManagerLoadTextureFromAssets(kit, "planeBaseColor.png", appWrapper, loaded);
        return loaded.handle;
    }

    private static void assertVector(float x, float y, float z, Vector3 actual) {
        // Comparing as one array makes a failure report all three components at once.
        assertArrayEquals(new float[] {x, y, z}, new float[] {actual.x, actual.y, actual.z}, EPS);
    }

    @Test
    public void kitLoadsAndDestroysResources() throws Exception {
        Loaded fileModel = new Loaded();
        kitApi.resourceManagerLoadModelFromFileSystem(kit, new File("src/test/assets/box.gltf").getPath(), fileModel);
        TextureLoaded fileTexture = new TextureLoaded();
        kitApi.resourceManagerLoadTextureFromFileSystem(kit, new File("src/test/assets/sky.png").getPath(), fileTexture);
        long model = loadModel();
        long texture = loadTexture();
        long cameraTexture = kitApi.resourceManagerCreateOESTexture(kit, "camera", 1280, 720);
        // Seven creations give seven handles.
        long[] handles = {kit, scene, model, fileModel.handle, texture, fileTexture.handle, cameraTexture};
        // Dropping zeros and then duplicates must still leave 7, so each handle is nonzero and no
        // two are equal.
        assertEquals(handles.length, Arrays.stream(handles).filter(h -> h != 0).distinct().count());

        ITextureApi textureApi = creator.createTextureApi();
        assertNotEquals(0, textureApi.getTexIdGL(cameraTexture));
        kitApi.resourceManagerDestroyTexture(kit, cameraTexture);
        // After the destroy, the texture's handle is unknown and the lookup throws.
        assertThrows(NullPointerException.class, () -> textureApi.getTexIdGL(cameraTexture));

        kitApi.resourceManagerDestroyAssetBundle(kit, model);
        // The bundle is destroyed and collected, so the model handle no longer names a model for
        // either call below.
        kitApi.resourceManagerGc(kit);
        // An unknown bundle is refused with the code the code names, not with the null check.
        ApiException error = assertThrows(ApiException.class, () -> kitApi.resourceManagerDestroyAssetBundle(kit, model));
        assertEquals("errorCode: 400007 - Model is not available", error.getMessage());
        assertThrows(ApiException.class, () -> sceneApi.createNodeFromModel(scene, model));
    }

    @Test
    public void rendererDrawsResizesAndPicks() throws Exception {
        IRendererApi rendererApi = creator.createRendererApi();
        IObjectWrapper surface = ObjectWrapper.wrap(new Surface(new SurfaceTexture(0)));
        // A wrapped String is not a Surface, so renderer creation is expected to give 0 rather
        // than throw.
        assertEquals(0, kitApi.createRenderer(kit, ObjectWrapper.wrap("no surface"), 640, 480));
        long renderer = kitApi.createRenderer(kit, surface, 640, 480);

        rendererApi.renderOneFrame(renderer, scene);
        rendererApi.resize(renderer, surface, 320, 240);
        rendererApi.setBackgroundColor(renderer, new Vector4(0f, 0f, 1f, 1f));
        // One renderOneFrame call counts one frame, and resize stores the new width of 320.
        assertEquals(1, (int) EngineState.get(renderer, "frames", 0));
        assertEquals(320L, (long) EngineState.get(renderer, "width", 0L));
        assertEquals(1f, EngineState.<Vector4>get(renderer, "background", null).z, EPS);
        rendererApi.setDefaultBackgroundColor(renderer);
        // Going back to the default background removes the stored colour rather than writing a
        // fixed one.
        assertEquals(null, EngineState.get(renderer, "background", null));
        // Two models (boxes 2 x 4 x 4) left and right of a camera at (0, 2, 10) with a 90 degree fov.
        long model = loadModel();
        long left = sceneApi.createNodeFromModel(scene, model);
        long right = sceneApi.createNodeFromModel(scene, model);
        nodeApi.transformSetLocalPosition(left, new Vector3(-4f, 0f, 0f));
        nodeApi.transformSetLocalPosition(right, new Vector3(2f, 0f, 0f));
        long camera = sceneApi.createNode(scene, "camera");
        nodeApi.addCameraComponent(camera);
        nodeApi.cameraSetActive(camera, true);
        nodeApi.cameraSetFov(camera, 90f);
        nodeApi.cameraSetAspect(camera, 320f / 240f);
        nodeApi.transformSetLocalPosition(camera, new Vector3(0f, 2f, 10f));
        // The host passes renderer, scene, x, y (pixels of the 320 x 240 view).
        assertEquals(left, rendererApi.pick(renderer, scene, 115, 120));
        assertEquals(right, rendererApi.pick(renderer, scene, 205, 120));
        assertEquals(0, rendererApi.pick(renderer, scene, 160, 120));

        kitApi.destroyRenderer(kit, renderer);
        // A destroyed renderer's handle is unknown, so drawing with it throws.
        assertThrows(NullPointerException.class, () -> rendererApi.renderOneFrame(renderer, scene));
    }

    @Test
    public void sceneMakesFindsAndDestroysNodes() throws Exception {
        long model = loadModel();
        long texture = loadTexture();
        long parent = sceneApi.createNode(scene, "parent");
        long loose = sceneApi.createNodeFromModel(scene, model);
        long mounted = sceneApi.createNodeFromModelAndMount(scene, model, parent);
        // A node made from a model is named after the model's asset file.
        assertEquals("box.gltf", nodeApi.getName(loose));
        assertEquals(parent, nodeApi.getParent(mounted));
        // A node made without mounting has no parent, which reads as 0.
        assertEquals(0, nodeApi.getParent(loose));
        assertEquals(loose, sceneApi.findNodeByHandle(scene, loose));

        long camera = sceneApi.createNode(scene, "camera");
        nodeApi.addCameraComponent(camera);
        nodeApi.cameraSetActive(camera, true);
        nodeApi.addLightComponent(parent);
        assertEquals(camera, sceneApi.getActiveCameraNode(scene));
        // Only parent got a light component, so the camera node must not be listed.
        assertArrayEquals(new long[] {parent}, sceneApi.getLightNodes(scene));
        assertNotEquals(0, sceneApi.getPhysicsWorld(scene));

        sceneApi.setSkyBoxTexture(scene, texture);
        sceneApi.setDiffuseEnvTexture(scene, texture);
        sceneApi.setSpecularEnvTexture(scene, texture);
        sceneApi.setBackground(scene, texture);
        // After the environment setters, the texture is expected under the radiance key.
        assertEquals(texture, (long) EngineState.get(scene, "radiance", 0L));
        sceneApi.clearSkyBoxTexture(scene);
        // Clearing the sky box stores 0 under the skybox key.
        assertEquals(0L, (long) EngineState.get(scene, "skybox", 0L));

        sceneApi.destroyNode(scene, parent);
        // Destroying a node makes its handle unknown to the node API.
        assertThrows(NullPointerException.class, () -> nodeApi.getName(parent));
        // Destroying the scene makes every node handle under it unknown.
        kitApi.destroyScene(kit, scene);
        assertThrows(NullPointerException.class, () -> nodeApi.getName(loose));
        assertThrows(NullPointerException.class, () -> sceneApi.createNode(scene, "late"));
    }

    @Test
    public void sceneTakesOnlyTwentySevenShCoefficients() throws Exception {
        float[] coefficients = new float[27];
        // 27 floats form 9 Vector3s, three floats each. Index 14 falls in vector 14 / 3 = 4,
        // component 14 % 3 = 2, which is z.
        coefficients[14] = 5f;
        sceneApi.setSHCoefficients(scene, coefficients);
        List<Vector3> stored = EngineState.get(scene, "shCoefficients", null);
        assertEquals(9, stored.size());
        assertEquals(5f, stored.get(4).z, EPS);

        sceneApi.setSHCoefficients(scene, new float[26]);
        // Arrays of 26 and 28 floats are not 27 long, and the check below expects the stored
        // values from the 27-float call to be unchanged.
        sceneApi.setSHCoefficients(scene, new float[28]);
        assertEquals(5f, EngineState.<List<Vector3>>get(scene, "shCoefficients", null).get(4).z, EPS);
    }

    @Test
    public void poseWeightsRoundTrip() throws Exception {
        long node = sceneApi.createNodeFromModel(scene, loadModel());
        // A freshly loaded node has no pose until weights are set.
        assertFalse(sceneApi.hasPose(scene, node));

        sceneApi.setPoseWeights(scene, node, Arrays.asList(new PosePair("smile", 0.25f), new PosePair("blink", 1f)));

        assertTrue(sceneApi.hasPose(scene, node));
        List<PosePair> poses = sceneApi.getPoseInfo(scene, node);
        assertEquals(2, poses.size());
        // The order of getPoseInfo is not asserted, so each weight is matched by name.
        for (PosePair pose : poses) {
            assertEquals(pose.getName().equals("smile") ? 0.25f : 1f, pose.getWeight(), EPS);
        }
    }

    @Test
    public void nodeHierarchyAndTransforms() throws Exception {
        long parent = sceneApi.createNode(scene, "parent");
        long child = sceneApi.createNode(scene, "child");
        nodeApi.addChild(parent, child);
        assertArrayEquals(new long[] {child}, nodeApi.getChildren(parent));
        assertEquals(parent, nodeApi.getParent(child));
        nodeApi.setActive(child, false);
        // Deactivating the child is expected to read back as inactive from isActive.
        assertFalse(nodeApi.isActive(child));

        nodeApi.transformSetLocalPosition(parent, new Vector3(1f, 0f, 0f));
        nodeApi.transformSetLocalScale(parent, new Vector3(2f, 2f, 2f));
        nodeApi.transformSetLocalRotation(parent, new Quaternion(Vector3.UP, (float) (Math.PI / 2)));
        nodeApi.transformSetLocalPosition(child, new Vector3(1f, 0f, 0f));
        // Rotated a quarter turn about y and doubled: the child's x offset lands on -z, twice as far.
        assertVector(1f, 0f, -2f, nodeApi.transformGetWorldPosition(child));
        assertVector(2f, 2f, 2f, nodeApi.transformGetWorldScale(child));
        assertEquals(nodeApi.transformGetLocalRotation(parent).y, nodeApi.transformGetWorldRotation(child).y, EPS);
        Box box = nodeApi.getBoundingBox(parent);
        assertVector(1f, 0f, -2f, box.getMin());
        // The box expected for these empty nodes runs between the child's world position (1, 0,
        // -2) and the parent's (1, 0, 0).
        assertVector(1f, 0f, 0f, box.getMax());

        nodeApi.transformSetWorldPosition(child, new Vector3(1f, 4f, 0f));
        // World (1, 4, 0) minus the parent position (1, 0, 0) gives (0, 4, 0). Halving for the
        // parent's scale gives (0, 2, 0), which the y rotation leaves as it is.
        assertVector(0f, 2f, 0f, nodeApi.transformGetLocalPosition(child));
        nodeApi.transformTranslate(child, new Vector3(0f, 1f, 0f));
        nodeApi.transformScale(child, new Vector3(3f, 3f, 3f));
        nodeApi.transformSetWorldScale(child, new Vector3(4f, 4f, 4f));
        // Setting world scale 4 overrides the earlier scale by 3; divided by the parent's 2 it
        // leaves a local scale of 2.
        assertVector(2f, 2f, 2f, nodeApi.transformGetLocalScale(child));
        nodeApi.transformRotate(child, new Quaternion(Vector3.UP, (float) (Math.PI / 2)));
        nodeApi.transformSetWorldRotation(child, Quaternion.IDENTITY);
        // A rotation q and -q are the same turn, so only the magnitude of w is checked after
        // setting world rotation to identity.
        assertEquals(1f, Math.abs(nodeApi.transformGetWorldRotation(child).w), EPS);

        // Written row by row with the translation (5, 6, 7) in the fourth column, which the next
        // assertion reads back as the world position.
        nodeApi.transformSetWorldTransform(parent, new Matrix4(new float[] {
            1, 0, 0, 5,
            0, 1, 0, 6,
            0, 0, 1, 7,
            0, 0, 0, 1}));
        assertVector(5f, 6f, 7f, nodeApi.transformGetWorldPosition(parent));
        nodeApi.transformLookAt(parent, new Vector3(0f, 0f, 5f), Vector3.ZERO, Vector3.UP);
        // lookAt places the node at the eye point (0, 0, 5) while turning it toward the origin.
        assertVector(0f, 0f, 5f, nodeApi.transformGetWorldPosition(parent));
    }

    @Test
    public void analyticsReportsWithTheOptionsAppIdAndBackend() throws Exception {
        // Resets AnalyticsReporter's static state by reflection, initialized to false and
        // grsClient to null, so initialization runs again in this test.
        for (String name : new String[] {"initialized", "grsClient"}) {
            Field field = AnalyticsReporter.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, name.equals("initialized") ? Boolean.FALSE : null);
        }
        // Empties the recorded events so the count below only sees this test's reports.
        HiAnalyticsManager.clear();
        System.setProperty("grs.issueCountryCode", "CN");
        System.setProperty("grs.com.huawei.cloud.hianalytics.ROOT", "http://localhost/collect");
        Bundle options = new Bundle();
        options.putString("appId", "4321");
        // These options are expected to appear as the appid and backendType parameters of the
        // first event.
        options.putBoolean("useVulkan", true);

        com.huawei.hms.scene.api.render.IAnalyticsApi analytics =
                new RenderApiCreator(app, null, options).createAnalyticsApi();
        analytics.initialize();
        // With start 100 and end 130, the cost reported below is 130 - 100 = 30.
        analytics.apiCall("createKit", 0, 100L, 130L);
        analytics.report();

        List<HiAnalyticsManager.Event> events = HiAnalyticsManager.getReportedEvents();
        // Two events are expected from one initialize, one apiCall and one report.
        assertEquals(2, events.size());
        assertEquals("4321", events.get(0).params.get("appid"));
        assertEquals("Vulkan", events.get(0).params.get("backendType"));
        assertEquals("30", events.get(0).params.get("costTime"));
    }

    @After
    public void tearDown() {
        System.clearProperty("grs.issueCountryCode");
        System.clearProperty("grs.com.huawei.cloud.hianalytics.ROOT");
    }
}
