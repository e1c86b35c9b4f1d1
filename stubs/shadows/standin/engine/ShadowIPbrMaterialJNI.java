package standin.engine;

import com.huawei.hms.scene.engine.res.IPbrMaterial;
import com.huawei.hms.scene.engine.res.Material;
import com.huawei.hms.scene.jni.IPbrMaterialJNI;
import com.huawei.hms.scene.math.Vector4;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native PBR view of a material (IPbrMaterialJNI): a handle that points at its
 * material; the base colour factor is kept on the material (default white, 1 1 1 1), so every view
 * of one material shares it.
 */
@Implements(IPbrMaterialJNI.class)
public class ShadowIPbrMaterialJNI {
    @Implementation
    protected static long newIPbrMaterial(long handle, Material material) {
        long pbr = EngineState.create("pbrMaterial");
        EngineState.set(pbr, "material", handle);
        return pbr;
    }

    @Implementation
    protected static void deleteIPbrMaterial(long handle) {
        if (EngineState.is(handle, "pbrMaterial")) {
            EngineState.destroy(handle);
        }
    }

    @Implementation
    protected static void setBaseColorFactor(long handle, IPbrMaterial iPbrMaterial, Vector4 baseColorFactor) {
        Vector4 c = baseColorFactor;
        EngineState.set(EngineState.get(handle, "material", 0L), "baseColor", new Vector4(c.x, c.y, c.z, c.w));
    }

    @Implementation
    protected static Vector4 getBaseColorFactor(long handle, IPbrMaterial iPbrMaterial) {
        Vector4 c = EngineState.get(EngineState.get(handle, "material", 0L), "baseColor", new Vector4(1, 1, 1, 1));
        return new Vector4(c.x, c.y, c.z, c.w);
    }
}
