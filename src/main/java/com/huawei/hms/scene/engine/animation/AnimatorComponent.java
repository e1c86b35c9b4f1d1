/*
 * Reaches an entity's animator through the scene and entity handle pair and forwards each call to
 * AnimatorComponentJNI. It holds nothing but the two handles, so any two instances made for the
 * same entity act on the same native animator. Entity.getAnimatorComponent hands one out only
 * after native code reports that the animator exists.
 */
package com.huawei.hms.scene.engine.animation;

import com.huawei.hms.scene.core.utils.StringVector;
import com.huawei.hms.scene.jni.AnimatorComponentJNI;

public class AnimatorComponent {
    private long sceneHandle;
    private long entityHandle;

    public AnimatorComponent(long sceneHandle,long entityHandle) {
        this.sceneHandle = sceneHandle;
        this.entityHandle = entityHandle;
    }
    public void play(String animationName) {
        AnimatorComponentJNI.play(sceneHandle,entityHandle,animationName);
    }

    public void setInverse(boolean inverse) {
        AnimatorComponentJNI.setInverse(sceneHandle,entityHandle,inverse);
    }
    public void setRecycle(boolean recycle) {
        AnimatorComponentJNI.setRecycle(sceneHandle,entityHandle,recycle);
    }
    /**
     * The native int is mapped by AnimationStatus.fromValue, which throws IllegalArgumentException
     * for a value that has no matching constant. Because nothing is cached, each call asks native
     * code again.
     */
    public AnimationStatus getStatus() {
        int value = AnimatorComponentJNI.getStatus(sceneHandle,entityHandle);
        return AnimationStatus.fromValue(value);
    }
    public boolean isInverse() {
        return AnimatorComponentJNI.isInverse(sceneHandle,entityHandle);
    }
    public boolean isRecycle() {
        return AnimatorComponentJNI.isRecycle(sceneHandle,entityHandle);
    }
    public void pause() {
        AnimatorComponentJNI.pause(sceneHandle,entityHandle);
    }
    public void stop() {
        AnimatorComponentJNI.stop(sceneHandle,entityHandle);
    }
    public void setAnimationSpeed(float speed) {
        AnimatorComponentJNI.setAnimationSpeed(sceneHandle,entityHandle,speed);
    }
    public StringVector getAnimations() {
        return AnimatorComponentJNI.getAnimations(sceneHandle,entityHandle);
    }
    public String getCurrentAnimation() {
        return AnimatorComponentJNI.getCurrentAnimation(sceneHandle,entityHandle);
    }
    public float getAnimationSpeed() {
        return AnimatorComponentJNI.getAnimationSpeed(sceneHandle,entityHandle);
    }
    public void step(float speed) {
        AnimatorComponentJNI.step(sceneHandle,entityHandle,speed);
    }
    public void apply(boolean recurse) {
        AnimatorComponentJNI.apply(sceneHandle,entityHandle,recurse);
    }
}
