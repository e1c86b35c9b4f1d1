/*
 * Implements the ISceneApi stub, so callers refer to scenes, nodes, models, textures and physics
 * worlds by long ids. Most methods look each id up in a static cache, pass the result to
 * checkNotNull, and then call a Scene method or a SceneJNI function with the scene's native
 * handle. Scenes live in a cache scope created from the shared ApiSingleton. Nodes and physics
 * systems reached through a scene are registered in the caches of NodeApiImpl and
 * PhysicsWorldApiImpl, keyed by their handles with the scene id as owner, so the returned ids work
 * with those classes.
 */
package com.huawei.hms.scene.api.impl.render;

import android.content.Context;

import app.scene.holder.ApiSingleton;
import app.analytics.dependency.DependencyGraph;
import app.analytics.error.ApiException;
import shared.core.kit.util.Checks;
import com.huawei.hms.scene.api.render.ISceneApi;
import com.huawei.hms.scene.api.render.model.PosePair;
import com.huawei.hms.scene.engine.Scene;
import com.huawei.hms.scene.engine.SystemType;
import com.huawei.hms.scene.engine.component.Entity;
import com.huawei.hms.scene.engine.res.AssetBundle;
import com.huawei.hms.scene.engine.res.Texture;
import com.huawei.hms.scene.jni.EntityJNI;
import com.huawei.hms.scene.jni.SceneJNI;
import com.huawei.hms.scene.math.Vector3;
import com.huawei.hms.scene.math.Vector4;
import com.huawei.hms.scene.physics.PhysicsSystem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SceneApiImpl extends ISceneApi.Stub {
    /**
     * Both contexts are ignored; all state sits in the static cache scopes.
     */
    SceneApiImpl(Context context, Context callerContext) {
    }

    /**
     * Other classes in this package use this accessor to resolve scene ids. The holder class
     * delays creating the scope until the first call.
     */
    static DependencyGraph.DependencyScope<Long, Scene> getSceneCache() {
        return SceneCacheHolder.sceneCache;
    }

    @Override
    public void clearDiffuseEnvTexture(long sceneId) {
        Scene scene = getSceneCache().get(sceneId);
        // An unknown scene id gives null from the cache, and it reaches checkNotNull before the
        // scene is used; the methods below repeat this guard for every looked-up object.
        Checks.checkNotNull(scene);
        // This pairs with setDiffuseEnvTexture, which passes a cached texture to the same setter.
        // The skybox and specular clear methods mirror this with setSkybox and setRadiance.
        scene.setIrradiance(null);
    }

    @Override
    public void clearSkyBoxTexture(long sceneId) {
        Scene scene = getSceneCache().get(sceneId);
        Checks.checkNotNull(scene);
        scene.setSkybox(null);
    }

    @Override
    public void clearSpecularEnvTexture(long sceneId) {
        Scene scene = getSceneCache().get(sceneId);
        Checks.checkNotNull(scene);
        scene.setRadiance(null);
    }

    @Override
    public long createNode(long sceneId, String name) {
        Scene scene = getSceneCache().get(sceneId);
        Checks.checkNotNull(scene);
        Entity entity = scene.createEntity(name);
        Checks.checkNotNull(entity);
        // The entity handle is both the cache key and the returned node id, so later node calls
        // find the entity by that value; putDependent records sceneId as its owning key.
        NodeApiImpl.getEntityCache().putDependent(entity.getEntityHandle(), entity, sceneId);
        return entity.getEntityHandle();
    }

    @Override
    public long createNodeFromModel(long sceneId, long modelId) {
        Scene scene = getSceneCache().get(sceneId);
        Checks.checkNotNull(scene);
        AssetBundle bundle = ModelApiImpl.getAssetBundleCache().get(modelId);
        // A missing model is reported as ApiException 400007, unlike scenes and nodes, which go
        // through checkNotNull.
        if (bundle == null) {
            throw new ApiException(400007, "Model is not available");
        }
        Entity entity = bundle.createEntity(scene);
        Checks.checkNotNull(entity);
        NodeApiImpl.getEntityCache().putDependent(entity.getEntityHandle(), entity, sceneId);
        return entity.getEntityHandle();
    }

    @Override
    public long createNodeFromModelAndMount(long sceneId, long modelId, long parentNodeId) {
        // createNodeFromModel returns only the id, so the new entity is read back from the node
        // cache to get its handle for mounting.
        long nodeId = createNodeFromModel(sceneId, modelId);
        Entity child = NodeApiImpl.getEntityCache().get(nodeId);
        Checks.checkNotNull(child);
        Entity parent = NodeApiImpl.getEntityCache().get(parentNodeId);
        Checks.checkNotNull(parent);
        // The parent's scene handle is used for the native addChild call, together with both
        // entity handles.
        EntityJNI.addChild(parent.getSceneHandle(), parent.getEntityHandle(), child.getEntityHandle());
        return nodeId;
    }

    @Override
    public void destroyNode(long sceneId, long nodeId) {
        Scene scene = getSceneCache().get(sceneId);
        Checks.checkNotNull(scene);
        Entity entity = NodeApiImpl.getEntityCache().get(nodeId);
        Checks.checkNotNull(entity);
        // The native entity is destroyed first, and then its cache entry is removed, so the node
        // id no longer resolves in later calls.
        scene.destroyEntity(entity);
        NodeApiImpl.getEntityCache().remove(nodeId);
    }

    @Override
    public long findNodeByHandle(long sceneId, long handle) {
        Scene scene = getSceneCache().get(sceneId);
        Checks.checkNotNull(scene);
        // The native lookup returns 0 when nothing matches. That case becomes null and is caught
        // by the check below; otherwise a new wrapper is built and registered under the same
        // handle key.
        long entityHandle = SceneJNI.getEntityByHandle(scene.getNativeHandle(), scene, handle);
        Entity entity = entityHandle == 0 ? null : new Entity(entityHandle, false, scene.getNativeHandle());
        Checks.checkNotNull(entity);
        NodeApiImpl.getEntityCache().putDependent(entity.getEntityHandle(), entity, sceneId);
        return entity.getEntityHandle();
    }

    @Override
    public long getActiveCameraNode(long sceneId) {
        Scene scene = getSceneCache().get(sceneId);
        Checks.checkNotNull(scene);
        // This follows the same 0-to-null pattern as findNodeByHandle, here for the scene's active
        // camera.
        long cameraHandle = SceneJNI.getActiveCamera(scene.getNativeHandle(), scene);
        Entity camera = cameraHandle == 0 ? null : new Entity(cameraHandle, false, scene.getNativeHandle());
        Checks.checkNotNull(camera);
        NodeApiImpl.getEntityCache().putDependent(camera.getEntityHandle(), camera, sceneId);
        return camera.getEntityHandle();
    }

    @Override
    public long[] getLightNodes(long sceneId) {
        Scene scene = getSceneCache().get(sceneId);
        Checks.checkNotNull(scene);
        List<Entity> lights = SceneJNI.getLightEntities(scene.getNativeHandle(), scene);
        // A null or empty native list gives an empty array, never null.
        if (lights == null || lights.isEmpty()) {
            return new long[0];
        }
        int count = lights.size();
        long[] nodeIds = new long[count];
        int i = 0;
        // The loop copies each handle in list order and registers each light entity. For example,
        // three lights give a three-element array of their handles, with three cache entries owned
        // by sceneId.
        do {
            if (i >= count) {
                return nodeIds;
            }
            nodeIds[i] = lights.get(i).getEntityHandle();
            NodeApiImpl.getEntityCache().putDependent(nodeIds[i], lights.get(i), sceneId);
            i = i + 1;
        } while (true);
    }

    @Override
    public long getPhysicsWorld(long sceneId) {
        Scene scene = getSceneCache().get(sceneId);
        Checks.checkNotNull(scene);
        SystemType systemType = SystemType.PHYSICS;
        // The physics system is requested by its enum value; a 0 handle means the scene has no
        // physics system.
        long systemHandle = SceneJNI.getSystem(scene.getNativeHandle(), scene, systemType.getValue());
        if (!(systemType.equals(SystemType.PHYSICS))) {
            return 0;
        }
        PhysicsSystem physicsSystem = systemHandle == 0 ? null
            : new PhysicsSystem(systemHandle, false, scene.getNativeHandle());
        if (!(physicsSystem instanceof PhysicsSystem)) {
            physicsSystem = null;
        }
        // Callers get 0 when no physics system exists, and nothing is cached in that case.
        if (physicsSystem == null) {
            return 0;
        }
        // The native handle is both the PhysicsWorldApiImpl cache key and the returned world id.
        PhysicsWorldApiImpl.getPhysicsSystemCache().putDependent(physicsSystem.getNativeHandle(),
            physicsSystem, sceneId);
        return physicsSystem.getNativeHandle();
    }

    @Override
    public List<PosePair> getPoseInfo(long sceneId, long nodeId) {
        Scene scene = getSceneCache().get(sceneId);
        Checks.checkNotNull(scene);
        Entity entity = NodeApiImpl.getEntityCache().get(nodeId);
        Checks.checkNotNull(entity);
        Map<String, Float> poseInfo = SceneJNI.getPoseInfo(scene.getNativeHandle(), entity.getEntityHandle());
        ArrayList posePairs = new ArrayList();
        // One PosePair is made for each map entry, in the map's iteration order, with the name and
        // its weight.
        for (String poseName : poseInfo.keySet()) {
            posePairs.add(new PosePair(poseName, poseInfo.get(poseName)));
        }
        return posePairs;
    }

    @Override
    public boolean hasPose(long sceneId, long nodeId) {
        Scene scene = getSceneCache().get(sceneId);
        Checks.checkNotNull(scene);
        Entity entity = NodeApiImpl.getEntityCache().get(nodeId);
        Checks.checkNotNull(entity);
        return SceneJNI.hasPose(scene.getNativeHandle(), entity.getEntityHandle());
    }

    @Override
    public void setBackground(long sceneId, long textureId) {
        Scene scene = getSceneCache().get(sceneId);
        Checks.checkNotNull(scene);
        Texture texture = TextureApiImpl.getTextureCache().get(textureId);
        Checks.checkNotNull(texture);
        SceneJNI.setBackground(scene.getNativeHandle(), scene, texture.getHandle(), texture);
    }

    @Override
    public void setBackgroundTransform(long sceneId, Vector4 transform) {
        Scene scene = getSceneCache().get(sceneId);
        Checks.checkNotNull(scene);
        SceneJNI.setBackgroundTransform(scene.getNativeHandle(), scene, transform);
    }

    @Override
    public void setDiffuseEnvTexture(long sceneId, long textureId) {
        Scene scene = getSceneCache().get(sceneId);
        Checks.checkNotNull(scene);
        Texture texture = TextureApiImpl.getTextureCache().get(textureId);
        Checks.checkNotNull(texture);
        scene.setIrradiance(texture);
    }

    @Override
    public void setMirror(long sceneId, boolean mirror) {
        Scene scene = getSceneCache().get(sceneId);
        Checks.checkNotNull(scene);
        SceneJNI.setMirror(scene.getNativeHandle(), scene, mirror);
    }

    @Override
    public void setPoseWeights(long sceneId, long nodeId, List<PosePair> poses) {
        // The name-to-weight map is built before any lookup. With duplicate names the last weight
        // wins, so [("a",0.2),("a",0.7)] sends a=0.7.
        HashMap weights = new HashMap(poses.size());
        for (PosePair pose : poses) {
            weights.put(pose.getName(), pose.getWeight());
        }
        Scene scene = getSceneCache().get(sceneId);
        Checks.checkNotNull(scene);
        Entity entity = NodeApiImpl.getEntityCache().get(nodeId);
        Checks.checkNotNull(entity);
        SceneJNI.setPoseWeights(scene.getNativeHandle(), entity.getEntityHandle(), weights);
    }

    @Override
    public void setSHCoefficients(long sceneId, float[] coefficients) {
        // Expects nine coefficients, each given as three consecutive floats.
        if (!(coefficients != null && coefficients.length == 27)) {
            // A null array, or one of any length other than 27, returns silently without a scene
            // lookup or an error.
            return;
        }
        ArrayList vectors = new ArrayList();
        int i = 0;
        do {
            if (i >= 9) {
                // The scene is looked up only after all nine vectors are built, and the list is
                // then handed to native code in coefficient order.
                Scene scene = getSceneCache().get(sceneId);
                Checks.checkNotNull(scene);
                SceneJNI.setSHCoefficients(scene.getNativeHandle(), scene, vectors);
                return;
            }
            // Coefficient i takes floats 3i to 3i+2; for example, i=2 reads indices 6, 7 and 8.
            int offset = i * 3;
            vectors.add(new Vector3(coefficients[offset], coefficients[offset + 1], coefficients[offset + 2]));
            i = i + 1;
        } while (true);
    }

    @Override
    public void setSkyBoxTexture(long sceneId, long textureId) {
        Scene scene = getSceneCache().get(sceneId);
        Checks.checkNotNull(scene);
        Texture texture = TextureApiImpl.getTextureCache().get(textureId);
        Checks.checkNotNull(texture);
        scene.setSkybox(texture);
    }

    @Override
    public void setSpecularEnvTexture(long sceneId, long textureId) {
        Scene scene = getSceneCache().get(sceneId);
        Checks.checkNotNull(scene);
        Texture texture = TextureApiImpl.getTextureCache().get(textureId);
        Checks.checkNotNull(texture);
        scene.setRadiance(texture);
    }

    static class SceneCacheHolder {
        /**
         * The scope is created once, from the shared ApiSingleton, with a converter that narrows
         * stored values to Scene.
         */
        static final DependencyGraph.DependencyScope<Long, Scene> sceneCache = ApiSingleton.getInstance().newScope(new SceneValueConverter());

        private static class SceneValueConverter implements DependencyGraph.DependencyScope.Converter {
            SceneValueConverter() {
            }

            @Override
            public Object convert(Object value) {
                // Values of any other type come back as null.
                return value instanceof Scene ? (Scene) value : null;
            }
        }
    }
}
