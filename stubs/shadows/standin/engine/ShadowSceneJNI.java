/*
 * Replaces the native scene calls with bookkeeping in EngineState instead of native code. Skybox,
 * background, irradiance, radiance and spherical-harmonic settings are only stored, and no
 * lighting or drawing is done from them.
 */
package standin.engine;

import com.huawei.hms.scene.core.utils.EntityVector;
import com.huawei.hms.scene.engine.Scene;
import com.huawei.hms.scene.engine.component.Entity;
import com.huawei.hms.scene.engine.res.Texture;
import com.huawei.hms.scene.math.Vector3;
import com.huawei.hms.scene.math.Vector4;
import com.huawei.hms.scene.jni.SceneJNI;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the native scene (SceneJNI): entities of the scene in EngineState, environment
 * textures and settings stored as given, one system handle per scene and system type, and pose
 * weights stored per entity.
 */
@Implements(SceneJNI.class)
public class ShadowSceneJNI {
    @Implementation
    protected static long createEntity(long nativePtr, Scene scene, String name) {
        return EngineState.is(nativePtr, "scene") ? EngineState.newEntity(nativePtr, name) : 0;
    }

    @Implementation
    protected static void destroyEntity(long nativePtr, Scene scene, long id) {
        if (inScene(nativePtr, id)) {
            EngineState.destroyEntity(id);
        }
    }

    @Implementation
    protected static long getEntityByHandle(long nativePtr, Scene scene, long id) {
        return inScene(nativePtr, id) ? id : 0;
    }

    private static boolean inScene(long scene, long entity) {
        return EngineState.is(entity, "entity") && EngineState.get(entity, "scene", 0L) == scene;
    }

    @Implementation
    protected static long getSystem(long nativePtr, Scene scene, int type) {
        if (!EngineState.is(nativePtr, "scene")) {
            return 0;
        }
        long system = EngineState.get(nativePtr, "system" + type, 0L);
        if (system == 0) {
            system = EngineState.create("system");
            EngineState.set(system, "scene", nativePtr);
            EngineState.set(system, "type", type);
            EngineState.set(nativePtr, "system" + type, system);
        }
        return system;
    }

    @Implementation
    protected static EntityVector getLightEntities(long nativePtr, Scene scene) {
        EntityVector lights = new EntityVector();
        for (long entity : EngineState.find("entity", "scene", nativePtr)) {
            if (EngineState.get(entity, "+Light", 0L) != 0) {
                lights.add(new Entity(entity, false, nativePtr));
            }
        }
        return lights;
    }

    @Implementation
    protected static long getActiveCamera(long nativePtr, Scene scene) {
        for (long entity : EngineState.find("entity", "scene", nativePtr)) {
            if (EngineState.get(entity, "+Camera", 0L) != 0 && EngineState.get(entity, "Camera.active", false)) {
                return entity;
            }
        }
        return 0;
    }

    @Implementation
    protected static void setSkybox(long nativePtr, Scene scene, long skybox, Texture texture) {
        EngineState.set(nativePtr, "skybox", skybox);
    }

    @Implementation
    protected static void setBackground(long nativePtr, Scene scene, long texture, Texture background) {
        EngineState.set(nativePtr, "background", texture);
    }

    @Implementation
    protected static void setIrradiance(long nativePtr, Scene scene, long irradiance, Texture texture) {
        EngineState.set(nativePtr, "irradiance", irradiance);
    }

    @Implementation
    protected static void setRadiance(long nativePtr, Scene scene, long radiance, Texture texture) {
        EngineState.set(nativePtr, "radiance", radiance);
    }

    @Implementation
    protected static void setSHCoefficients(long nativePtr, Scene scene, ArrayList<Vector3> coefficients) {
        EngineState.set(nativePtr, "shCoefficients", new ArrayList<>(coefficients));
    }

    @Implementation
    protected static void setMirror(long nativePtr, Scene scene, boolean mirror) {
        EngineState.set(nativePtr, "mirror", mirror);
    }

    @Implementation
    protected static void setBackgroundTransform(long nativePtr, Scene scene, Vector4 vector) {
        EngineState.set(nativePtr, "backgroundTransform", vector);
    }

    @Implementation
    protected static HashMap<String, Float> getPoseInfo(long nativePtr, long skinEntity) {
        return new HashMap<>(EngineState.get(skinEntity, "poses", new HashMap<String, Float>()));
    }

    @Implementation
    protected static void setPoseWeights(long nativePtr, long skinEntity, Map<String, Float> poseInfo) {
        HashMap<String, Float> poses = new HashMap<>(EngineState.get(skinEntity, "poses", new HashMap<String, Float>()));
        poses.putAll(poseInfo);
        EngineState.set(skinEntity, "poses", poses);
    }

    @Implementation
    protected static boolean hasPose(long nativePtr, long skinEntity) {
        return !EngineState.get(skinEntity, "poses", new HashMap<String, Float>()).isEmpty();
    }
}
