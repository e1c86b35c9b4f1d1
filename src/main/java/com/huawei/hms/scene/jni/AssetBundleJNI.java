/*
 * Native entry point that loads a bundle into a scene and returns an entity handle, which
 * AssetBundle.createEntity treats as failure when it is 0.
 */
package com.huawei.hms.scene.jni;

import com.huawei.hms.scene.engine.Scene;
import com.huawei.hms.scene.engine.res.AssetBundle;

public final class AssetBundleJNI {
    public static native long loadToScene(long handle, AssetBundle object, long sceneHandle, Scene scene);
}
