package com.huawei.hms.scene.jni;

import com.huawei.hms.scene.engine.component.LightType;
import com.huawei.hms.scene.math.Vector3;

/**
 * Light component calls, addressed by scene handle and entity handle. The type goes in as the enum
 * and comes back as its number.
 */
public final class LightComponentJNI {
    public static native void setType(long sceneHandle, long entityHandle, LightType type);

    public static native int getType(long sceneHandle, long entityHandle);

    public static native void setColor(long sceneHandle, long entityHandle, Vector3 color);

    public static native Vector3 getColor(long sceneHandle, long entityHandle);

    public static native void setIntensity(long sceneHandle, long entityHandle, float intensity);

    public static native float getIntensity(long sceneHandle, long entityHandle);

    public static native void setCastShadow(long sceneHandle, long entityHandle, boolean castShadow);

    public static native boolean isCastShadow(long sceneHandle, long entityHandle);

    public static native void setInnerAndOuterCone(long sceneHandle, long entityHandle, float inner, float outer);
}
