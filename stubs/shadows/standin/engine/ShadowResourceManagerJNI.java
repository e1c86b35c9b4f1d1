/*
 * Replaces the native resource-manager calls with bookkeeping in EngineState instead of native
 * code. No model or image content is decoded, and a glTF file is opened only to read its
 * accessors' bounds, whereas the native library loads the file's content.
 */
package standin.engine;

import android.content.res.AssetManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.hms.scene.engine.BuiltInMat;
import com.huawei.hms.scene.engine.res.AssetBundle;
import com.huawei.hms.scene.engine.res.ResourceManager;
import com.huawei.hms.scene.engine.res.Texture;
import com.huawei.hms.scene.jni.ResourceManagerJNI;
import com.huawei.hms.scene.math.Vector3;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the native resource manager (ResourceManagerJNI). A load checks that the file is
 * there (in the assets or on disk), makes a bundle or texture handle and calls the listener at
 * once with it; a missing file gives the listener null and returns 0. A glTF bundle (.gltf text or
 * .glb binary) keeps the box around its accessors' min and max, which its root entity then has. Buffers and built-in
 * materials (one per kind and resource manager) are handles; destroying a vertex or index buffer
 * that is not there (destroyed before) fails.
 */
@Implements(ResourceManagerJNI.class)
public class ShadowResourceManagerJNI {
    @Implementation
    protected static long loadBundleFromAssets(long nativePtr, ResourceManager jSource, String path,
        ResourceManager.OnLoadBundleEventListener eventListener, AssetManager manager) {
        long bundle = load(nativePtr, "bundle", path, inAssets(manager, path));
        readBounds(bundle, manager, path);
        eventListener.onLoaded(bundle == 0 ? null : new AssetBundle(bundle, false));
        return bundle;
    }

    @Implementation
    protected static long loadBundleFromFileSystem(long nativePtr, ResourceManager jSource, String path,
        ResourceManager.OnLoadBundleEventListener eventListener) {
        long bundle = load(nativePtr, "bundle", path, path != null && new File(path).isFile());
        readBounds(bundle, null, path);
        eventListener.onLoaded(bundle == 0 ? null : new AssetBundle(bundle, false));
        return bundle;
    }

    @Implementation
    protected static long loadTextureFromAssets(long nativePtr, ResourceManager jSource, String path,
        ResourceManager.OnLoadTextureEventListener eventListener, AssetManager manager) {
        long texture = load(nativePtr, "texture", path, inAssets(manager, path));
        eventListener.onLoaded(texture == 0 ? null : new Texture(texture, false));
        return texture;
    }

    @Implementation
    protected static long loadTextureFromFileSystem(long nativePtr, ResourceManager jSource, String path,
        ResourceManager.OnLoadTextureEventListener eventListener) {
        long texture = load(nativePtr, "texture", path, path != null && new File(path).isFile());
        eventListener.onLoaded(texture == 0 ? null : new Texture(texture, false));
        return texture;
    }

    /**
     * Stores on the bundle the union of the min/max pairs of three numbers among the glTF JSON's
     * accessors (in a .glb, the first chunk), read from the assets or, without a manager, the disk.
     * Other files keep no bounds.
     */
    private static void readBounds(long bundle, AssetManager manager, String path) {
        if (bundle == 0) {
            return;
        }
        ByteBuffer data;
        try (InputStream in = manager != null ? manager.open(path) : new FileInputStream(path)) {
            data = ByteBuffer.wrap(in.readAllBytes()).order(ByteOrder.LITTLE_ENDIAN);
        } catch (IOException e) {
            return;
        }
        String json = new String(data.array(), StandardCharsets.UTF_8);
        if (data.limit() >= 20 && data.getInt(0) == 0x46546C67) {
            json = new String(data.array(), 20, Math.min(data.getInt(12), data.limit() - 20), StandardCharsets.UTF_8);
        }
        float[] min = null;
        float[] max = null;
        try {
            JsonArray accessors = JsonParser.parseString(json).getAsJsonObject().getAsJsonArray("accessors");
            for (int i = 0; accessors != null && i < accessors.size(); i++) {
                JsonObject accessor = accessors.get(i).getAsJsonObject();
                JsonArray lo = accessor.getAsJsonArray("min");
                JsonArray hi = accessor.getAsJsonArray("max");
                if (lo == null || hi == null || lo.size() != 3 || hi.size() != 3) {
                    continue;
                }
                min = min == null ? new float[] {Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE} : min;
                max = max == null ? new float[] {-Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE} : max;
                for (int axis = 0; axis < 3; axis++) {
                    min[axis] = Math.min(min[axis], lo.get(axis).getAsFloat());
                    max[axis] = Math.max(max[axis], hi.get(axis).getAsFloat());
                }
            }
        } catch (RuntimeException notGltf) {
            return;
        }
        if (min != null) {
            EngineState.set(bundle, "min", new Vector3(min[0], min[1], min[2]));
            EngineState.set(bundle, "max", new Vector3(max[0], max[1], max[2]));
        }
    }

    private static boolean inAssets(AssetManager manager, String path) {
        try (InputStream in = manager.open(path)) {
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    private static long load(long resourceManager, String kind, String path, boolean exists) {
        if (!exists || !EngineState.is(resourceManager, "resourceManager")) {
            return 0;
        }
        long handle = EngineState.create(kind);
        EngineState.set(handle, "path", path);
        return handle;
    }

    @Implementation
    protected static void destroyBundle(long nativePtr, ResourceManager jSource, long assetBundleId,
        AssetBundle assetBundle) {
        destroy(assetBundleId, "bundle");
    }

    @Implementation
    protected static void destroyTexture(long nativePtr, ResourceManager jtextureStruct, long textureId,
        Texture texture) {
        destroy(textureId, "texture");
    }

    @Implementation
    protected static long createTexture(long nativePtr, ResourceManager manager, String name) {
        return named(nativePtr, "texture", name);
    }

    @Implementation
    protected static long createVertexBuffer(long nativePtr, ResourceManager jIBuffer, String byteOrder) {
        return named(nativePtr, "vertexBuffer", byteOrder);
    }

    @Implementation
    protected static long createIndexBuffer(long nativePtr, ResourceManager jIBuffer, String byteOrder) {
        return named(nativePtr, "indexBuffer", byteOrder);
    }

    private static long named(long resourceManager, String kind, String name) {
        if (!EngineState.is(resourceManager, "resourceManager")) {
            return 0;
        }
        long handle = EngineState.create(kind);
        EngineState.set(handle, "name", name);
        return handle;
    }

    @Implementation
    protected static void destroyVertexBuffer(long nativePtr, ResourceManager jIBuffer, long indicesBuffer) {
        destroyBuffer(indicesBuffer, "vertexBuffer");
    }

    @Implementation
    protected static void destroyIndexBuffer(long nativePtr, ResourceManager jIBuffer, long indicesBuffer) {
        destroyBuffer(indicesBuffer, "indexBuffer");
    }

    /**
     * A buffer destroyed a second time fails, where the engine would free its memory twice.
     */
    private static void destroyBuffer(long handle, String kind) {
        if (!EngineState.is(handle, kind)) {
            throw new IllegalStateException(kind + " " + handle + " is not there to destroy");
        }
        EngineState.destroy(handle);
    }

    private static void destroy(long handle, String kind) {
        if (EngineState.is(handle, kind)) {
            EngineState.destroy(handle);
        }
    }

    @Implementation
    protected static long fetchOrCreateBuiltinMaterial(long nativePtr, ResourceManager manager,
        BuiltInMat builtinMaterial) {
        long material = EngineState.get(nativePtr, "material:" + builtinMaterial, 0L);
        if (material == 0 && EngineState.is(nativePtr, "resourceManager")) {
            material = EngineState.create("material");
            EngineState.set(material, "builtIn", builtinMaterial);
            EngineState.set(nativePtr, "material:" + builtinMaterial, material);
        }
        return material;
    }
}
