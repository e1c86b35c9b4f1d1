package com.huawei.hms.scene.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.hardware.Camera;

import ar.evvemex.overlay.FaceResultHolder;
import ar.obverel.model.AssetDescriptor;

import com.huawei.hiar.ARFace;
import com.huawei.hiar.ARFaceTrackingConfig;
import com.huawei.hiar.ARSession;
import com.huawei.hms.feature.DynamicModuleInitializer;
import com.huawei.hms.feature.dynamic.IObjectWrapper;
import com.huawei.hms.feature.dynamic.ObjectWrapper;
import com.huawei.hms.mlsdk.common.MLPosition;
import com.huawei.hms.scene.math.Vector3;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

import standin.engine.EngineState;

import java.lang.reflect.Proxy;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The host's side of a face view: it gets the API from ApiCreator for its wrapped Context, resumes
 * it and gives it its GL callbacks on a 480 x 640 surface. box.gltf (src/test/assets) is a box
 * whose diagonal is 6.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FaceViewApiTest.PreviewCamera.class)
public class FaceViewApiTest {
    /** Robolectric's camera, remembered when the face detector sets its preview callback on it. */
    @Implements(Camera.class)
    public static class PreviewCamera extends ShadowCamera {
        static PreviewCamera previewing;

        @Implementation
        protected void setPreviewCallback(Camera.PreviewCallback callback) {
            previewing = this;
            super.setPreviewCallback(callback);
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();
    private final IObjectWrapper gl = ObjectWrapper.wrap(
        Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class}, (proxy, method, args) -> null));
    private FaceViewApi api;

    @Before
    public void setUp() {
        PreviewCamera.previewing = null;
        DynamicModuleInitializer.setContext(context);
        api = new ApiCreator(context).getFaceViewApi(ObjectWrapper.wrap(context));
    }

    private void start(int type) {
        api.init(type);
        api.onResume();
        assertEquals(0, api.onSurfaceCreated(gl, ObjectWrapper.wrap(new EGLConfig() { }), 480, 640));
        assertEquals(0, api.onSurfaceChanged(gl, 480, 640));
    }

    /** Loads box.gltf at the landmark; the queued load runs in the next frame. */
    private int load(AssetDescriptor landmark) {
        int[] id = new int[1];
        assertEquals(0, api.loadAsset("box.gltf", landmark.ordinal(), id));
        api.onDrawFrame(gl);
        return id[0];
    }

    private static List<Long> boxes() {
        return EngineState.find("entity", "name", "box.gltf");
    }

    private static Vector3 boxPosition() {
        return EngineState.worldPosition(boxes().get(0));
    }

    @Test
    public void type0ModelsFollowTheKeyPointsTheAnalyzerFindsInEachPreviewFrame() {
        start(0);
        load(AssetDescriptor.MOUTH);
        // A 640 x 480 NV21 preview frame, white with a dark face-sized box.
        byte[] frame = new byte[640 * 480 * 3 / 2];
        for (int i = 0; i < frame.length; i++) {
            int x = i % 640;
            int y = i / 640;
            frame[i] = (byte) (y >= 480 ? 128 : x >= 200 && x < 360 && y >= 100 && y < 300 ? 40 : 235);
        }
        PreviewCamera.previewing.invokePreviewCallback(frame);
        api.onDrawFrame(gl);

        // The mouth key point (type 6); the renderer scales a 640 x 480 preview's points by 1.5,
        // places x from the point's y and y from its x, over the 480 wide view, times the box's
        // diagonal 6 and the 4:3 model scale 3.2, with the fixed biases and offsets of that size.
        MLPosition mouth = FaceResultHolder.getInstance().getFaces().valueAt(0).getFaceKeyPoints().get(5).getPoint();
        assertEquals(280f, mouth.getX(), 1f);
        Vector3 at = boxPosition();
        assertEquals((1.5f * mouth.getY() - 490 + 125) / 480 * 6 * 3.2f, at.x, 1e-3f);
        assertEquals((1.5f * mouth.getX() - 1024 + 550) / 480 * 6 * 3.2f, at.y, 1e-3f);
        assertEquals(-6 * 0.7f * 3, at.z, 1e-3f);
        assertEquals(0, api.destroy());
        assertTrue(PreviewCamera.previewing.isReleased());
    }

    @Test
    public void type1ModelsFollowTheTrackedFaceFromTheirInitialPoseUntilCleared() throws Exception {
        start(1);
        int id = load(AssetDescriptor.NOSE);
        // Called as the contract declares it: id, scale, rotation, translation.
        app.scene.api.FaceViewApi contract = api;
        assertEquals(0, contract.setInitialPose(id, new float[] {1, 1, 1}, new float[] {0, 0, 0, 1}, new float[] {0.1f, 0, 0}));
        api.onDrawFrame(gl);

        // The nose is vertex 29 of the face mesh; the face stands unturned, so it is the vertex
        // moved by the face's translation. The pose's x offset is mirrored.
        ARSession session = new ARSession(context);
        session.configure(new ARFaceTrackingConfig(session));
        session.resume();
        session.update();
        ARFace face = session.getAllTrackables(ARFace.class).iterator().next();
        float[] mesh = face.getFaceGeometry().getVertices().array();
        Vector3 at = boxPosition();
        assertEquals(mesh[87] + face.getPose().tx() - 0.1f, at.x, 1e-5f);
        assertEquals(mesh[88] + face.getPose().ty(), at.y, 1e-5f);
        assertEquals(mesh[89] + face.getPose().tz(), at.z, 1e-5f);

        assertEquals(0, api.clearResource());
        api.onDrawFrame(gl);
        assertTrue(boxes().isEmpty());
        api.onPause();
        assertEquals(0, api.destroy());
    }

    @Test
    public void refusesBeforeInitOnBadSizesAndDropsUnknownLandmarks() {
        assertEquals(10004, api.onSurfaceCreated(gl, ObjectWrapper.wrap(new EGLConfig() { }), 480, 640));
        assertEquals(10002, api.onSurfaceCreated(gl, gl, 480, 640));
        start(1);
        assertEquals(10002, api.onSurfaceChanged(gl, 0, 640));
        int[] id = new int[1];
        assertEquals(0, api.loadAsset("box.gltf", AssetDescriptor.values().length, id));
        assertEquals(0, api.loadAsset("missing.gltf", AssetDescriptor.NOSE.ordinal(), id));
        api.onDrawFrame(gl);
        api.onDrawFrame(gl);
        assertTrue(boxes().isEmpty());
        assertEquals(2, id[0]);
    }
}
