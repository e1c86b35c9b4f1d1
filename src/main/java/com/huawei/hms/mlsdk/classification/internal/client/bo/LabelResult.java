package com.huawei.hms.mlsdk.classification.internal.client.bo;

/**
 * One label of the cloud answer: its name and score from 0 to 1.
 */
public class LabelResult {
    private String description;

    private float score;

    public String getDescription() {
        return description;
    }

    public float getScore() {
        return score;
    }
}
