package com.huawei.hms.scene.engine.res;

/**
 *  用于描述渲染信息，支持渲染描边和预先渲染。
 */
public class RenderInfo {
    /**
     * These are plain flags that are stored as given; nothing here checks or combines them.
     */
    private boolean preservedEnabled;

    private boolean outlineEnabled;

    public RenderInfo(){
        // By default, both flags are off.
        this(false,false);
    }

    /**
     * 检查是否支持渲染描边。
     *
     * @return boolean
     */
    public boolean isOutlineEnable() {
        return outlineEnabled;
    }

    /**
     * 检查是否支持预渲染。
     *
     * @return boolean
     */
    public boolean isPreservedEnable() {
        return preservedEnabled;
    }

    /**
     * 做描边特性标记位
     *
     * @param outlineEnabled 是否支持描边
     */
    public void setOutlineEnable(boolean outlineEnabled) {
        this.outlineEnabled = outlineEnabled;
    }

    /**
     * 做预渲染标记位
     *
     * @param preservedEnabled 是否支持预渲染
     */
    public void setPreservedEnable(boolean preservedEnabled) {
        this.preservedEnabled = preservedEnabled;
    }

    /**
     *构造器
     *
     * @param preservedEnabled 是否支持预渲染
     * @param outlineEnabled    是否支持描边
     */
    public RenderInfo(boolean preservedEnabled, boolean outlineEnabled){
        this.preservedEnabled =preservedEnabled;
        this.outlineEnabled=outlineEnabled;

    }
}
