package com.huawei.hms.scene.jni;

import com.huawei.hms.scene.core.utils.EntityVector;
import com.huawei.hms.scene.engine.Scene;
import com.huawei.hms.scene.engine.res.Texture;
import com.huawei.hms.scene.math.Vector3;
import com.huawei.hms.scene.math.Vector4;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * SceneJNI class.
 *
 */
public final class SceneJNI {
    /**
     * create entity.
     *
     * @param nativePtr Native pointer
     * @param scene Scene
     * @param name   entity name
     *
     * @return ID
     */

    public static native long createEntity(long nativePtr, Scene scene, String name);

    /**
     * destroy entity.
     *
     * @param nativePtr Native pointer
     * @param scene Scene
     * @param id Entity ID
     */
    public static native void destroyEntity(long nativePtr, Scene scene, long id);

    /**
     * get entity by handle
     *
     * @param nativePtr Native pointer
     * @param scene Scene
     * @param id entity ID
     *
     * @return Entity ID
     */
    public static native long getEntityByHandle(long nativePtr, Scene scene, long id);

    /**
     * get system
     *
     * @param nativePtr native pointer
     * @param scene Scene
     * @param type System type
     *
     * @return The type of system
     */
    public static native long getSystem(long nativePtr, Scene scene, int type);

    /**
     * get Light entities
     *
     * @param nativePtr native pointer
     * @param scene Scene
     *
     * @return EntityVector
     */
    public static native EntityVector getLightEntities(long nativePtr, Scene scene);

    /**
     * set skybox of scene.
     *
     * @param nativePtr native pointer
     * @param skybox Skybox TextureCube
     * @param texture Skybox TextureCube
     * @param scene Scene
     */
    public static native void setSkybox(long nativePtr, Scene scene, long skybox, Texture texture);

    /**
     * setBackground
     *
     * @param nativePtr native pointer
     * @param texture Texture
     * @param scene Scene
     */
    public static native void setBackground(long nativePtr, Scene scene, long texture, Texture background);

    /**
     * setIrradiance
     *
     * @param nativePtr native pointer
     * @param irradiance irradiance Texture
     * @param scene Scene
     */
    public static native void setIrradiance(long nativePtr, Scene scene, long irradiance, Texture texture);

    /**
     * setRadiance
     *
     * @param nativePtr native pointer
     * @param radiance radiance Texture
     * @param scene Scene
     */
    public static native void setRadiance(long nativePtr, Scene scene, long radiance, Texture texture);

    /**
     * setSHCoefficients
     *
     * @param nativePtr native pointer
     * @param scene Scene
     */
    public static native void setSHCoefficients(long nativePtr, Scene scene, ArrayList<Vector3> coefficients);

    /**
     * set mirror
     *
     * @param nativePtr native pointer
     * @param scene Scene
     */
    public static native void setMirror(long nativePtr, Scene scene, boolean mirror);

    /**
     * setBackgroundTransform
     *
     * @param nativePtr native pointer
     * @param scene Scene
     * @param vector vector
     */
    public static native void setBackgroundTransform(long nativePtr, Scene scene, Vector4 vector);

    /**
     * Get active camera
     *
     * @param nativePtr native pointer
     * @param scene Scene
     * @return active camera id.
     */
    public static native long getActiveCamera(long nativePtr, Scene scene);

    /**
     * Get rig poseWeights infos
     *
     * @param nativePtr native pointer
     * @param skinEntity skinEntity
     * @return map of poses.
     */
    public static native HashMap<String, Float> getPoseInfo(long nativePtr, long skinEntity);

    /**
     * Set weights of poses.
     *
     * @param nativePtr native pointer
     * @param poseInfo pose names and weights.
     */
    public static native void setPoseWeights(long nativePtr, long skinEntity, Map<String, Float> poseInfo);

    /**
     * Check if a skin entity has poseInfo.
     *
     * @param nativePtr native pointer
     * @param skinEntity skinEntity
     * @return true if pose exists.
     */
    public static native boolean hasPose(long nativePtr, long skinEntity);
}
