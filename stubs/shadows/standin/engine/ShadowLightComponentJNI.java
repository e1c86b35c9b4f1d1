/*
 * Light data lives only in entries on each entity, and the scene handle is ignored. The cone
 * angles can be set but have no getter in this stub, and no stored value lights anything.
 */
package standin.engine;

import com.huawei.hms.scene.engine.component.LightType;
import com.huawei.hms.scene.jni.LightComponentJNI;
import com.huawei.hms.scene.math.Vector3;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native light component (LightComponentJNI): each field is stored on the entity
 * under "Light.*" and read back (the type as its number, default directional).
 */
@Implements(LightComponentJNI.class)
public class ShadowLightComponentJNI {
    @Implementation
    protected static void setType(long sceneHandle, long entityHandle, LightType type) {
        EngineState.set(entityHandle, "Light.type", type.ordinal());
    }

    @Implementation
    protected static int getType(long sceneHandle, long entityHandle) {
        return EngineState.get(entityHandle, "Light.type", 0);
    }

    @Implementation
    protected static void setColor(long sceneHandle, long entityHandle, Vector3 color) {
        EngineState.set(entityHandle, "Light.color", new Vector3(color));
    }

    @Implementation
    protected static Vector3 getColor(long sceneHandle, long entityHandle) {
        return new Vector3(EngineState.get(entityHandle, "Light.color", Vector3.ZERO));
    }

    @Implementation
    protected static void setIntensity(long sceneHandle, long entityHandle, float intensity) {
        EngineState.set(entityHandle, "Light.intensity", intensity);
    }

    @Implementation
    protected static float getIntensity(long sceneHandle, long entityHandle) {
        return EngineState.get(entityHandle, "Light.intensity", 0f);
    }

    @Implementation
    protected static void setCastShadow(long sceneHandle, long entityHandle, boolean castShadow) {
        EngineState.set(entityHandle, "Light.castShadow", castShadow);
    }

    @Implementation
    protected static boolean isCastShadow(long sceneHandle, long entityHandle) {
        return EngineState.get(entityHandle, "Light.castShadow", false);
    }

    @Implementation
    protected static void setInnerAndOuterCone(long sceneHandle, long entityHandle, float inner, float outer) {
        EngineState.set(entityHandle, "Light.innerCone", inner);
        EngineState.set(entityHandle, "Light.outerCone", outer);
    }
}
