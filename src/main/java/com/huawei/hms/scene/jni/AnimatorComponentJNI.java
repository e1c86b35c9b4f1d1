/*
 * Exposes an entity's animator as static native calls that keep no Java state. Every call needs a
 * live scene handle and entity handle, and play selects a clip by name, which can be one of the
 * names getAnimations returns.
 */
package com.huawei.hms.scene.jni;

import com.huawei.hms.scene.core.utils.StringVector;

/**
 * Animator component calls. Like the other component bindings, each takes the scene handle and the
 * entity handle that owns the component.
 */
public final class AnimatorComponentJNI {
    public static native void play(long sceneHandle, long entityHandle, String animationName);

    public static native void pause(long sceneHandle, long entityHandle);

    public static native void stop(long sceneHandle, long entityHandle);

    public static native void step(long sceneHandle, long entityHandle, float speed);

    public static native void apply(long sceneHandle, long entityHandle, boolean recurse);

    /**
     * The status comes back as a raw native number, in the numbering whose first value
     * AnimationStatusJNI.getNONE reports.
     */
    public static native int getStatus(long sceneHandle, long entityHandle);

    /**
     * The names come back in a StringVector, a plain ArrayList of strings.
     */
    public static native StringVector getAnimations(long sceneHandle, long entityHandle);

    public static native String getCurrentAnimation(long sceneHandle, long entityHandle);

    public static native void setAnimationSpeed(long sceneHandle, long entityHandle, float speed);

    public static native float getAnimationSpeed(long sceneHandle, long entityHandle);

    public static native void setInverse(long sceneHandle, long entityHandle, boolean inverse);

    public static native boolean isInverse(long sceneHandle, long entityHandle);

    public static native void setRecycle(long sceneHandle, long entityHandle, boolean recycle);

    public static native boolean isRecycle(long sceneHandle, long entityHandle);
}
