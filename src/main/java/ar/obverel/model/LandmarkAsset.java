/*
 * Holds one face-attached asset: the caller's index used to address it in the scene kit, its path
 * stored as name, the landmark it follows, and an offset pose.
 */
package ar.obverel.model;

import app.ar.engine.RenderEngine;

/**
 * AR Engine渲染资源
 */
public class LandmarkAsset {
    private int index = 0;
    private String name = null;
    private AssetDescriptor landmark = null;
    /**
     * Starts as a default Transform; setPose replaces it with the caller's object.
     */
    private RenderEngine.Transform pose = new RenderEngine.Transform();

    public LandmarkAsset() { }

    public void setLandmark(AssetDescriptor landmark) {
        this.landmark = landmark;
    }

    public AssetDescriptor getLandmark() {
        return this.landmark;
    }

    public String getName() {
        return this.name;
    }

    public RenderEngine.Transform getPose() {
        return this.pose;
    }

    public void setPose(RenderEngine.Transform pose) {
        this.pose = pose;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setName(String name) {
        this.name = name;
    }
}
