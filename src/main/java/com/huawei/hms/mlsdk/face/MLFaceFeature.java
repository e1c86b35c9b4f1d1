/*
 * Holds six feature probabilities and an age in final fields set by the constructor; only the two
 * eye-openness values have getters, and toString is the one place that shows the rest.
 */
package com.huawei.hms.mlsdk.face;

import com.huawei.hms.mlsdk.internal.client.Objects;

/**
 * Features of a face: eye openness and other attribute probabilities, each between 0 and 1, or
 * {@link MLFace#UNANALYZED_POSSIBILITY} when not analysed, and the estimated age.
 */
public class MLFaceFeature {
    private final float leftEyeOpenProbability;

    private final float rightEyeOpenProbability;

    private final float sunGlassProbability;

    private final float sexProbability;

    private final float hatProbability;

    private final float moustacheProbability;

    /**
     * An int, unlike the float probabilities; the constructor stores it without any range check.
     */
    private final int age;

    /**
     * Order matters here: the first six arguments are all floats, so swapping two of them, such as
     * sunGlass and sex, still compiles and silently mislabels both values.
     */
    public MLFaceFeature(float leftEyeOpenProbability, float rightEyeOpenProbability, float sunGlassProbability,
            float sexProbability, float hatProbability, float moustacheProbability, int age) {
        this.leftEyeOpenProbability = leftEyeOpenProbability;
        this.rightEyeOpenProbability = rightEyeOpenProbability;
        this.sunGlassProbability = sunGlassProbability;
        this.sexProbability = sexProbability;
        this.hatProbability = hatProbability;
        this.moustacheProbability = moustacheProbability;
        this.age = age;
    }

    public float getLeftEyeOpenProbability() {
        return leftEyeOpenProbability;
    }

    public float getRightEyeOpenProbability() {
        return rightEyeOpenProbability;
    }

    @Override
    public String toString() {
        // Prints every field, including sunGlass, sex, hat, moustache and age, which have no
        // getter in this class.
        return Objects.toStringHelper(this).attribute("leftEyeOpen", leftEyeOpenProbability)
                .attribute("rightEyeOpen", rightEyeOpenProbability).attribute("sunGlass", sunGlassProbability)
                .attribute("sex", sexProbability).attribute("hat", hatProbability)
                .attribute("moustache", moustacheProbability).attribute("age", age).toString();
    }
}
