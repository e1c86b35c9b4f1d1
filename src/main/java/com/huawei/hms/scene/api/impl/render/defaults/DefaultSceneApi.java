/*
 * Supplies a do-nothing implementation of the scene interface by extending ISceneApi.Stub: every
 * method ignores its arguments, the void methods have empty bodies, the handle-returning methods
 * return 0, hasPose returns false, and the array and list getters return new empty containers
 * instead of null. No state is kept, so calls may arrive in any order or repeat without effect.
 */
package com.huawei.hms.scene.api.impl.render.defaults;

import com.huawei.hms.scene.api.render.ISceneApi;
import com.huawei.hms.scene.api.render.model.PosePair;
import com.huawei.hms.scene.math.Vector4;

import java.util.ArrayList;
import java.util.List;

public class DefaultSceneApi extends ISceneApi.Stub {
    @Override
    public void clearDiffuseEnvTexture(long sceneHandle) {

    }

    @Override
    public void clearSkyBoxTexture(long sceneHandle) {

    }

    @Override
    public void clearSpecularEnvTexture(long sceneHandle) {

    }

    @Override
    public long createNode(long sceneHandle, String type) {
        // Returns 0 as the node handle because no node is created; the other handle-returning
        // methods below behave the same way.
        return 0;
    }

    @Override
    public long createNodeFromModel(long sceneHandle, long modelHandle) {
        return 0;
    }

    @Override
    public long createNodeFromModelAndMount(long sceneHandle, long modelHandle, long parentNode) {
        return 0;
    }

    @Override
    public void destroyNode(long sceneHandle, long nodeHandle) {

    }

    @Override
    public long findNodeByHandle(long sceneHandle, long nodeHandle) {
        return 0;
    }

    @Override
    public long getActiveCameraNode(long sceneHandle) {
        return 0;
    }

    @Override
    public long[] getLightNodes(long sceneHandle) {
        // A new zero-length array instead of null, so a caller looping over the light nodes runs
        // zero times instead of failing.
        return new long[0];
    }

    @Override
    public long getPhysicsWorld(long sceneHandle) {
        return 0;
    }

    @Override
    public boolean hasPose(long sceneHandle, long nodeHandle) {
        return false;
    }

    @Override
    public void setBackground(long sceneHandle, long nodeHandle) {

    }

    @Override
    public void setBackgroundTransform(long sceneHandle, Vector4 transform) {

    }

    @Override
    public void setDiffuseEnvTexture(long sceneHandle, long textureHandle) {

    }

    @Override
    public void setMirror(long sceneHandle, boolean isFlip) {

    }

    @Override
    public void setPoseWeights(long sceneHandle, long nodeHandle, List<PosePair> parameters) {

    }

    @Override
    public void setSHCoefficients(long sceneHandle, float[] shCoeffs) {

    }

    @Override
    public void setSkyBoxTexture(long sceneHandle, long textureHandle) {

    }

    @Override
    public void setSpecularEnvTexture(long sceneHandle, long textureHandle) {

    }

    @Override
    public List<PosePair> getPoseInfo(long sceneHandle, long nodeHandle) {
        // A new empty ArrayList on each call, so a caller that adds to the result does not change
        // what later calls return.
        return new ArrayList<>(0);
    }
}
