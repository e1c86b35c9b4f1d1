/*
 * Forwards an entity's light settings through the scene and entity handle pair to
 * LightComponentJNI and caches nothing. The light type is read back as an int and mapped to
 * LightType here.
 */
package com.huawei.hms.scene.engine.component;

import com.huawei.hms.scene.jni.LightComponentJNI;
import com.huawei.hms.scene.math.Vector3;

public final class LightComponent {
    private long sceneHandle;
    private long entityHandle;

    public LightComponent(long sceneHandle,long entityHandle) {
        this.sceneHandle = sceneHandle;
        this.entityHandle = entityHandle;
    }
    public void  setColor(Vector3 color) {
        LightComponentJNI.setColor(sceneHandle,entityHandle,color);
    }
    public float getIntensity() {
        return LightComponentJNI.getIntensity(sceneHandle,entityHandle);
    }
    /**
     * 0 gives DIRECTIONAL, 1 gives POINT and 2 gives SPOT; any other int reads back as MAX.
     * Example: a native value of 3 returns MAX.
     */
    public LightType getType() {
        int lightType = LightComponentJNI.getType(sceneHandle,entityHandle);
        if (lightType == 0) {
            return LightType.DIRECTIONAL;
        } else if (lightType == 1) {
            return LightType.POINT;
        } else if(lightType == 2) {
            return LightType.SPOT;
        }
        return LightType.MAX;
    }
    public boolean isCastShadow() {
        return LightComponentJNI.isCastShadow(sceneHandle,entityHandle);
    }
    /**
     * The LightType itself is passed to native code, whereas getType receives a plain int.
     */
    public void setType(LightType type) {
        LightComponentJNI.setType(sceneHandle,entityHandle,type);
    }
    public void setIntensity(float intensity) {
        LightComponentJNI.setIntensity(sceneHandle,entityHandle,intensity);
    }
    public void setCastShadow(boolean castShadow) {
        LightComponentJNI.setCastShadow(sceneHandle,entityHandle,castShadow);
    }
    public Vector3 getColor() {
        return LightComponentJNI.getColor(sceneHandle,entityHandle);
    }
    /**
     * Both cone angles are set in one call, and inner and outer are passed in as given.
     */
    public void setInnerAndOuterCone(float inner,float outer) {
        LightComponentJNI.setInnerAndOuterCone(sceneHandle,entityHandle,inner,outer);
    }

}
