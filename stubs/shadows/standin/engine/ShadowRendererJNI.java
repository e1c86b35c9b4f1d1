package standin.engine;

import android.view.Surface;

import com.huawei.hms.scene.engine.Renderer;
import com.huawei.hms.scene.engine.Scene;
import com.huawei.hms.scene.jni.RendererJNI;
import com.huawei.hms.scene.math.Vector4;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native renderer (RendererJNI): draws nothing. A frame counts itself on the
 * renderer, a resize stores the size, the background colour is stored (null: the default), and a
 * pick answers from the handles alone: the first active entity of the scene that has a renderable
 * component, 0 when there is none or the scene handle is no scene.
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
        if (!EngineState.is(handle, "renderer")) {
            return 0;
        }
        for (long entity : EngineState.find("entity", "scene", sceneId)) {
            if (EngineState.get(entity, "active", false) && EngineState.get(entity, "+Renderable", 0L) != 0) {
                return entity;
            }
        }
        return 0;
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
