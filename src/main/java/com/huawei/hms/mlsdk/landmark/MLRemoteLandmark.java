/*
 * Mutable holder whose fields start as null or 0 and are filled one at a time through setters.
 * Nothing here checks the values or makes sure that every field has been set.
 */
package com.huawei.hms.mlsdk.landmark;

import android.graphics.Rect;

import com.huawei.hms.mlsdk.common.MLCoordinate;

import java.util.List;

/**
 * A landmark found by {@link MLRemoteLandmarkAnalyzer}: name, possibility, border in frame
 * pixels and geographic coordinates.
 */
public class MLRemoteLandmark {
    private String landmarkId;

    private String landmark;

    /**
     * Reads 0 if setPossibility was never called.
     */
    private float possibility;

    /**
     * Keeps the caller's Rect itself, so a later change to that Rect also moves this border.
     */
    private Rect border;

    private List<MLCoordinate> positionInfos;

    public String getLandmarkId() {
        return landmarkId;
    }

    public void setLandmarkId(String landmarkId) {
        this.landmarkId = landmarkId;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public float getPossibility() {
        return possibility;
    }

    public void setPossibility(float possibility) {
        this.possibility = possibility;
    }

    public Rect getBorder() {
        return border;
    }

    public void setBorder(Rect border) {
        this.border = border;
    }

    public List<MLCoordinate> getPositionInfos() {
        return positionInfos;
    }

    /**
     * Keeps the given list reference, so later changes to that list show through getPositionInfos.
     */
    public void setPositionInfos(List<MLCoordinate> positionInfos) {
        this.positionInfos = positionInfos;
    }
}
