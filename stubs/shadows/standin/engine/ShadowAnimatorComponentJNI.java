/*
 * Keeps animator state as plain values under the entity's handle: the status is whatever the last
 * play, pause or stop set, with no check of the current status or that the named animation exists,
 * and getStatus reports NONE until one of them runs.
 */
package standin.engine;

import com.huawei.hms.scene.core.utils.StringVector;
import com.huawei.hms.scene.engine.animation.AnimationStatus;
import com.huawei.hms.scene.jni.AnimatorComponentJNI;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native animator component (AnimatorComponentJNI): nothing is animated. play
 * sets the current animation, and play, pause and stop the status; speed (default 1), inverse and
 * recycle are stored on the entity under "Animator.*" and read back; the animation list is the one
 * stored there (empty unless something stores one). step and apply do nothing.
 */
@Implements(AnimatorComponentJNI.class)
public class ShadowAnimatorComponentJNI {
    @Implementation
    protected static void play(long sceneHandle, long entityHandle, String animationName) {
        EngineState.set(entityHandle, "Animator.current", animationName);
        EngineState.set(entityHandle, "Animator.status", AnimationStatus.PLAYING.getValue());
    }

    @Implementation
    protected static void pause(long sceneHandle, long entityHandle) {
        EngineState.set(entityHandle, "Animator.status", AnimationStatus.PAUSED.getValue());
    }

    @Implementation
    protected static void stop(long sceneHandle, long entityHandle) {
        EngineState.set(entityHandle, "Animator.status", AnimationStatus.STOPPED.getValue());
    }

    @Implementation
    protected static int getStatus(long sceneHandle, long entityHandle) {
        return EngineState.get(entityHandle, "Animator.status", AnimationStatus.NONE.getValue());
    }

    @Implementation
    protected static StringVector getAnimations(long sceneHandle, long entityHandle) {
        StringVector names = new StringVector();
        names.addAll(EngineState.get(entityHandle, "Animator.animations", new StringVector()));
        return names;
    }

    @Implementation
    protected static String getCurrentAnimation(long sceneHandle, long entityHandle) {
        return EngineState.get(entityHandle, "Animator.current", null);
    }

    @Implementation
    protected static void setAnimationSpeed(long sceneHandle, long entityHandle, float speed) {
        EngineState.set(entityHandle, "Animator.speed", speed);
    }

    @Implementation
    protected static float getAnimationSpeed(long sceneHandle, long entityHandle) {
        return EngineState.get(entityHandle, "Animator.speed", 1f);
    }

    @Implementation
    protected static void setInverse(long sceneHandle, long entityHandle, boolean inverse) {
        EngineState.set(entityHandle, "Animator.inverse", inverse);
    }

    @Implementation
    protected static boolean isInverse(long sceneHandle, long entityHandle) {
        return EngineState.get(entityHandle, "Animator.inverse", false);
    }

    @Implementation
    protected static void setRecycle(long sceneHandle, long entityHandle, boolean recycle) {
        EngineState.set(entityHandle, "Animator.recycle", recycle);
    }

    @Implementation
    protected static boolean isRecycle(long sceneHandle, long entityHandle) {
        return EngineState.get(entityHandle, "Animator.recycle", false);
    }
}
