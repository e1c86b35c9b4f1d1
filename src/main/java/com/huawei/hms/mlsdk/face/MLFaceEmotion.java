/*
 * Holds seven expression probabilities in final fields set by the constructor; of these, only the
 * smiling value has a getter, and toString is the one place that shows the other six.
 */
package com.huawei.hms.mlsdk.face;

import com.huawei.hms.mlsdk.internal.client.Objects;

/**
 * Probabilities of a face's expressions, each between 0 and 1, or
 * {@link MLFace#UNANALYZED_POSSIBILITY} when not analysed.
 */
public class MLFaceEmotion {
    private final float smilingProbability;

    private final float neutralProbability;

    private final float angryProbability;

    private final float disgustProbability;

    private final float fearProbability;

    private final float sadProbability;

    private final float surpriseProbability;

    /**
     * Stores every value as given with no range check, so a value outside 0 to 1, or the
     * unanalysed marker, passes through unchanged.
     */
    public MLFaceEmotion(float smilingProbability, float neutralProbability, float angryProbability,
            float disgustProbability, float fearProbability, float sadProbability, float surpriseProbability) {
        this.smilingProbability = smilingProbability;
        this.neutralProbability = neutralProbability;
        this.angryProbability = angryProbability;
        this.disgustProbability = disgustProbability;
        this.fearProbability = fearProbability;
        this.sadProbability = sadProbability;
        this.surpriseProbability = surpriseProbability;
    }

    public float getSmilingProbability() {
        return smilingProbability;
    }

    @Override
    public String toString() {
        // Uses the SDK's own Objects helper, not java.util.Objects, and labels each value by its
        // expression name without the Probability suffix.
        return Objects.toStringHelper(this).attribute("smiling", smilingProbability)
                .attribute("neutral", neutralProbability).attribute("angry", angryProbability)
                .attribute("disgust", disgustProbability).attribute("fear", fearProbability)
                .attribute("sad", sadProbability).attribute("surprise", surpriseProbability).toString();
    }
}
