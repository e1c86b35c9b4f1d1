package standin.engine;

import com.huawei.hms.scene.backend.Extent3D;
import com.huawei.hms.scene.engine.res.Texture;
import com.huawei.hms.scene.jni.TextureJNI;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native texture calls (TextureJNI): setUp stores the extent, type, format and
 * usage on the texture handle and returns it; commit and submit mark it. A texture is valid while
 * its handle is a texture, and its GL id is its handle (the stand-in has no GL context).
 */
@Implements(TextureJNI.class)
public class ShadowTextureJNI {
    @Implementation
    protected static long setUp(long handle, Texture texture, Extent3D extent, int type, int pixelFormat, int usage) {
        if (!EngineState.is(handle, "texture")) {
            return 0;
        }
        EngineState.set(handle, "extent", extent);
        EngineState.set(handle, "type", type);
        EngineState.set(handle, "pixelFormat", pixelFormat);
        EngineState.set(handle, "usage", usage);
        return handle;
    }

    @Implementation
    protected static void commit(long handle, Texture texture) {
        EngineState.set(handle, "committed", true);
    }

    @Implementation
    protected static void submit(long handle, Texture texture) {
        EngineState.set(handle, "submitted", true);
    }

    @Implementation
    protected static long getGLTexId(long handle, Texture texture) {
        return EngineState.is(handle, "texture") ? handle : 0;
    }

    @Implementation
    protected static boolean getValid(long handle, Texture texture) {
        return EngineState.is(handle, "texture");
    }
}
