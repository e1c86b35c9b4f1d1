/*
 * Native calls behind IPbrMaterial: create a PBR view from a material handle, delete it, and get
 * or set its base color.
 */
package com.huawei.hms.scene.jni;

import com.huawei.hms.scene.engine.res.IPbrMaterial;
import com.huawei.hms.scene.engine.res.Material;
import com.huawei.hms.scene.math.Vector4;

public class IPbrMaterialJNI {
    /**
     * Returns the handle IPbrMaterial stores and later passes to deleteIPbrMaterial.
     */
    public static native long newIPbrMaterial(long handle, Material material);

    public static native void deleteIPbrMaterial(long handle);

    /**
     * The base color crosses as a Vector4 in both directions.
     */
    public static native void setBaseColorFactor(long handle, IPbrMaterial iPbrMaterial, Vector4 baseColorFactor);

    public static native Vector4 getBaseColorFactor(long handle, IPbrMaterial iPbrMaterial);
}
