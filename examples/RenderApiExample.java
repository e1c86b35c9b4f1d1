import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.view.Surface;

import com.huawei.hms.feature.dynamic.ObjectWrapper;
import com.huawei.hms.scene.api.impl.render.RenderApiCreator;
import com.huawei.hms.scene.api.render.IKitApi;
import com.huawei.hms.scene.api.render.INodeApi;
import com.huawei.hms.scene.api.render.IRenderApiCreator;
import com.huawei.hms.scene.api.render.ISceneApi;
import com.huawei.hms.scene.api.render.listener.IOnModelLoadEventListener;
import com.huawei.hms.scene.math.Vector3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Plays the host of the render service: creates RenderApiCreator as the app-side loader does, then
 * a kit, a renderer on a Surface and a scene; loads the placeholder model box.gltf from the
 * app's assets, makes a node of it, moves it and renders one frame on the engine stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RenderApiExample {
    @Test
    public void run() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        IRenderApiCreator creator = new RenderApiCreator(app, app, new Bundle());
        IKitApi kitApi = creator.createKitApi();
        ISceneApi sceneApi = creator.createSceneApi();
        INodeApi nodeApi = creator.createNodeApi();

        long kit = kitApi.createKit(0);
        long renderer = kitApi.createRenderer(kit, ObjectWrapper.wrap(new Surface(new SurfaceTexture(0))), 640, 480);
        long scene = kitApi.createScene(kit);
        long[] model = new long[1];
        kitApi.resourceManagerLoadModelFromAssets(kit, "box.gltf", ObjectWrapper.wrap(app),
                new IOnModelLoadEventListener.Stub() {
                    @Override
                    public void onLoaded(long handle) {
                        model[0] = handle;
                    }
                });
        long node = sceneApi.createNodeFromModel(scene, model[0]);
        nodeApi.transformSetLocalPosition(node, new Vector3(1f, 2f, -3f));
        nodeApi.transformTranslate(node, new Vector3(0f, 0.5f, 0f));
        creator.createRendererApi().renderOneFrame(renderer, scene);

        Vector3 position = nodeApi.transformGetWorldPosition(node);
        System.out.println("kit " + kit + ", renderer " + renderer + ", scene " + scene + ", model " + model[0]
                + ", node " + node + " (" + nodeApi.getName(node) + ")");
        System.out.println("node world position: " + position.x + ", " + position.y + ", " + position.z);
    }
}
