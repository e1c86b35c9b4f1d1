package com.huawei.hms.mlsdk.classification;

/**
 * One label of an image: its name, the possibility that it applies and its classification id.
 */
public class MLImageClassification {
    private final String name;

    private final float possibility;

    private final String classificationIdentity;

    public MLImageClassification(String name, float possibility, String classificationIdentity) {
        this.name = name;
        this.possibility = possibility;
        this.classificationIdentity = classificationIdentity;
    }

    public String getName() {
        return name;
    }

    public float getPossibility() {
        return possibility;
    }

    public String getClassificationIdentity() {
        return classificationIdentity;
    }
}
