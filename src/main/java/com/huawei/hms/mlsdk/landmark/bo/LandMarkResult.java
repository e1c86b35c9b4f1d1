package com.huawei.hms.mlsdk.landmark.bo;

import java.util.List;

/**
 * One landmark: its name, score, box corners (left-top, right-bottom) and geographic locations.
 */
public class LandMarkResult {
    private String description;

    private double score;

    private List<Vertex> vertices;

    private List<Location> locations;

    public String getDescription() {
        return description;
    }

    public double getScore() {
        return score;
    }

    public List<Vertex> getVertices() {
        return vertices;
    }

    public List<Location> getLocations() {
        return locations;
    }
}
