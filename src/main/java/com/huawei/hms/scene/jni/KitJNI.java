/*
 * Native entry points for the engine kit: creating it, loading and unloading plugins, making and
 * destroying renderers and scenes, getting the resource manager, making it current, and destroying
 * it. Most calls pass the kit handle plus the Java Kit wrapper.
 */
package com.huawei.hms.scene.jni;

import android.view.Surface;

import com.huawei.hms.scene.engine.Kit;
import com.huawei.hms.scene.engine.Renderer;
import com.huawei.hms.scene.engine.Scene;

public final class KitJNI {
    /**
     * Returns the new kit's native handle from a version int and a boolean.
     */
    public static native long createByBackEndSupport(int version, boolean handle);

    /**
     * Plugins are identified by int, and the result reports success.
     */
    public static native boolean loadPlugin(long handle, Kit kit, int plugin);

    public static native boolean unloadPlugin(long handle, Kit kit, int plugin);

    /**
     * The renderer draws to an Android Surface with the given size, and its handle is returned as
     * a long.
     */
    public static native long createRendererByWindow(
        long handle, Kit kit, Surface viewHandle, long width, long height, int version);

    public static native void destroyRenderer(
        long handle, Kit kit, long rendererHandle, Renderer renderer);

    public static native long createImageRenderer(
        long handle, Kit kit, long width, long height);

    public static native long createScene(long handle, Kit kit);

    public static native void destroyScene(long handle, Kit kit, long sceneHandle, Scene scene);

    /**
     * Returns the native handle that a ResourceManager wrapper is built around.
     */
    public static native long getResourceManager(long handle, Kit kit);

    /**
     * Takes only the handle, with no Java wrapper.
     */
    public static native void makeCurrent(long handle);

    public static native void destroy(long handle, Kit object);
}
