import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.SurfaceView;

import app.scene.api.ApiCreator;
import app.scene.api.SceneViewApi;
import app.scene.api.WorldViewApi;

import com.huawei.hms.feature.DynamicModuleInitializer;
import com.huawei.hms.feature.dynamic.IObjectWrapper;
import com.huawei.hms.feature.dynamic.ObjectWrapper;
import com.huawei.hms.scene.math.Vector3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.engine.EngineState;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Plays the host of the 3D views: sets the loaded module's context, creates
 * com.huawei.hms.scene.api.ApiCreator and talks to it through its binder contract. The scene view
 * gets a SurfaceView's holder, loads box.gltf from the app's assets, is dragged and draws a frame;
 * the world (AR) view runs on the AR device stand-in, loads box.gltf and places it with a tap on
 * the floor it detects. Positions are read from the engine stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SceneViewsExample {
    @Test
    public void run() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        DynamicModuleInitializer.setContext(app);
        ApiCreator creator = ApiCreator.ApiCreatorStub.asInterface(new com.huawei.hms.scene.api.ApiCreator(app));
        IObjectWrapper host = ObjectWrapper.wrap(app);

        SceneViewApi scene = creator.getSceneViewApi(host);
        IObjectWrapper holder = ObjectWrapper.wrap(new SurfaceView(app).getHolder());
        System.out.println("scene view: surfaceCreated " + scene.surfaceCreated(holder, 640, 480)
                + ", loadScene " + scene.loadScene("box.gltf"));
        System.out.println("camera before the drag: " + text(position("defaultCamera")));
        long down = 1000;
        scene.onTouchEvent(event(down, down, MotionEvent.ACTION_DOWN, 100, 200));
        boolean handled = scene.onTouchEvent(event(down, down + 50, MotionEvent.ACTION_MOVE, 260, 200));
        scene.onTouchEvent(event(down, down + 100, MotionEvent.ACTION_UP, 260, 200));
        scene.onDraw(ObjectWrapper.wrap(new Canvas(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))));
        System.out.println("drag handled " + handled + ", camera after: " + text(position("defaultCamera")));
        System.out.println("surfaceDestroyed " + scene.surfaceDestroyed(holder));

        WorldViewApi world = creator.getWorldViewApi(host);
        IObjectWrapper gl = ObjectWrapper.wrap(Proxy.newProxyInstance(GL10.class.getClassLoader(),
                new Class<?>[] {GL10.class}, (proxy, method, args) -> null));
        world.init(2);
        world.onResume();
        int[] id = new int[1];
        System.out.println("world view: onSurfaceCreated "
                + world.onSurfaceCreated(gl, ObjectWrapper.wrap(new EGLConfig() { }), 480, 640)
                + ", onSurfaceChanged " + world.onSurfaceChanged(gl, 480, 640)
                + ", loadAsset " + world.loadAsset("box.gltf", id) + " (id " + id[0] + ")");
        world.onDrawFrame(gl);
        // A tap at the screen's centre, which looks at the middle of the detected floor.
        down = 5000;
        world.onTouchEvent(event(down, down, MotionEvent.ACTION_DOWN, 240, 320));
        world.onDrawFrame(gl);
        world.onTouchEvent(event(down, down + 50, MotionEvent.ACTION_UP, 240, 320));
        world.onDrawFrame(gl);
        world.onDrawFrame(gl);
        System.out.println("placed object stands at " + text(position("box.gltf")));
        System.out.println("destroy " + world.destroy());
    }

    private static IObjectWrapper event(long down, long time, int action, float x, float y) {
        return ObjectWrapper.wrap(MotionEvent.obtain(down, time, action, x, y, 0));
    }

    private static Vector3 position(String name) {
        return EngineState.worldPosition(EngineState.find("entity", "name", name).get(0));
    }

    private static String text(Vector3 v) {
        return String.format("(%.3f, %.3f, %.3f)", v.x, v.y, v.z);
    }
}
