/*
 * No component is created natively. The scene handle is ignored and every value is an entry on the
 * entity handle. A bounding-box query on a handle that is not a live entity gives null.
 */
package standin.engine;

import com.huawei.hms.scene.jni.RenderableComponentJNI;
import com.huawei.hms.scene.math.Box;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native renderable component (RenderableComponentJNI): material and buffer
 * handles and the shadow flags are stored on the entity under "Renderable.*" and read back; the
 * bounding box is the entity's box (see ShadowEntityJNI).
 */
@Implements(RenderableComponentJNI.class)
public class ShadowRenderableComponentJNI {
    @Implementation
    protected static Box getBoudingBox(long sceneHandle, long entityHandle) {
        return EngineState.is(entityHandle, "entity") ? EngineState.box(entityHandle) : null;
    }

    @Implementation
    protected static long getMaterial(long sceneHandle, long entityHandle) {
        return EngineState.get(entityHandle, "Renderable.material", 0L);
    }

    @Implementation
    protected static void setMaterial(long sceneHandle, long entityHandle, long material) {
        EngineState.set(entityHandle, "Renderable.material", material);
    }

    @Implementation
    protected static void setVertexBuffer(long sceneHandle, long entityHandle, long vertexBuffer) {
        EngineState.set(entityHandle, "Renderable.vertexBuffer", vertexBuffer);
    }

    @Implementation
    protected static void setIndexBuffer(long sceneHandle, long entityHandle, long indexBuffer) {
        EngineState.set(entityHandle, "Renderable.indexBuffer", indexBuffer);
    }

    @Implementation
    protected static void setCastShadow(long sceneHandle, long entityHandle, boolean cast) {
        EngineState.set(entityHandle, "Renderable.castShadow", cast);
    }

    @Implementation
    protected static boolean isCastShadow(long sceneHandle, long entityHandle) {
        return EngineState.get(entityHandle, "Renderable.castShadow", false);
    }

    @Implementation
    protected static void setReceiveShadow(long sceneHandle, long entityHandle, boolean receive) {
        EngineState.set(entityHandle, "Renderable.receiveShadow", receive);
    }

    @Implementation
    protected static boolean isReceiveShadow(long sceneHandle, long entityHandle) {
        return EngineState.get(entityHandle, "Renderable.receiveShadow", false);
    }
}
