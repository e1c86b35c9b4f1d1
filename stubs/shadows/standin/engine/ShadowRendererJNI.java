package standin.engine;

import android.view.Surface;

import com.huawei.hms.scene.engine.Renderer;
import com.huawei.hms.scene.engine.Scene;
import com.huawei.hms.scene.jni.RendererJNI;
import com.huawei.hms.scene.math.Box;
import com.huawei.hms.scene.math.Ray;
import com.huawei.hms.scene.math.Vector2;
import com.huawei.hms.scene.math.Vector4;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native renderer (RendererJNI): draws nothing. A frame counts itself on the
 * renderer, a resize stores the size, the background colour is stored (null: the default), and a
 * pick casts the ray from the scene's active camera through the touch point (pixels of the
 * renderer's size, y down) and answers the nearest active entity with a renderable component
 * whose world box the ray meets; 0 when there is none, or no camera.
 */
@Implements(RendererJNI.class)
public class ShadowRendererJNI {
    @Implementation
    protected static void renderOneFrame(long handle, Renderer renderer, long sceneHandle, Scene scene) {
        if (EngineState.is(handle, "renderer") && EngineState.is(sceneHandle, "scene")) {
            EngineState.set(handle, "frames", EngineState.get(handle, "frames", 0) + 1);
            EngineState.set(handle, "lastScene", sceneHandle);
        }
    }

    @Implementation
    protected static long pick(long handle, Renderer renderer, long touchX, long touchY, long sceneId) {
        long camera = ShadowSceneJNI.getActiveCamera(sceneId, null);
        if (!EngineState.is(handle, "renderer") || camera == 0) {
            return 0;
        }
        Vector2 point = new Vector2(2f * touchX / EngineState.get(handle, "width", 1L) - 1,
            1 - 2f * touchY / EngineState.get(handle, "height", 1L));
        Ray ray = ShadowCameraComponentJNI.screenPointToRay(sceneId, camera, point);
        long picked = 0;
        float nearest = Float.MAX_VALUE;
        for (long entity : EngineState.find("entity", "scene", sceneId)) {
            if (EngineState.get(entity, "active", false) && EngineState.get(entity, "+Renderable", 0L) != 0) {
                float distance = distance(ray, EngineState.box(entity));
                if (distance < nearest) {
                    nearest = distance;
                    picked = entity;
                }
            }
        }
        return picked;
    }

    /**
     * Distance along the ray to where it enters the box (0 from inside), MAX_VALUE when it misses.
     */
    private static float distance(Ray ray, Box box) {
        float[] origin = {ray.origin.x, ray.origin.y, ray.origin.z};
        float[] direction = {ray.direction.x, ray.direction.y, ray.direction.z};
        float[] min = {box.getMin().x, box.getMin().y, box.getMin().z};
        float[] max = {box.getMax().x, box.getMax().y, box.getMax().z};
        float enter = 0;
        float exit = Float.MAX_VALUE;
        for (int axis = 0; axis < 3; axis++) {
            if (direction[axis] == 0) {
                if (origin[axis] < min[axis] || origin[axis] > max[axis]) {
                    return Float.MAX_VALUE;
                }
                continue;
            }
            float near = (min[axis] - origin[axis]) / direction[axis];
            float far = (max[axis] - origin[axis]) / direction[axis];
            enter = Math.max(enter, Math.min(near, far));
            exit = Math.min(exit, Math.max(near, far));
        }
        return enter <= exit ? enter : Float.MAX_VALUE;
    }

    @Implementation
    protected static void resizeByWindow(long handle, Renderer renderer, Surface viewHandle, long width, long height) {
        EngineState.set(handle, "width", width);
        EngineState.set(handle, "height", height);
    }

    @Implementation
    protected static void setDefaultBackgroundColor(long handle, Renderer renderer) {
        EngineState.set(handle, "background", null);
    }

    @Implementation
    protected static void setBackgroundColor(long handle, Renderer renderer, Vector4 backgroundColor) {
        EngineState.set(handle, "background", backgroundColor);
    }
}
