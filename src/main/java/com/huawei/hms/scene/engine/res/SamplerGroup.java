/*
 * Holds a texture together with how it is sampled: a minification filter, a magnification filter
 * and wrap modes for the S, T and R coordinates. Every setting can be read or written either as
 * its enum value or as an int index, and the index forms convert through the enum's getIndex and
 * fromIndex. Arguments are stored as given, without copying, and the texture may be null.
 */
package com.huawei.hms.scene.engine.res;

import com.huawei.hms.scene.backend.MagFilter;
import com.huawei.hms.scene.backend.MinFilter;
import com.huawei.hms.scene.backend.WrapMode;

/**
 * 采样器组
 * 该类需要结合{@link Texture}使用
 */
public class SamplerGroup {
    private Texture texture = null;

    private MinFilter minFilter = MinFilter.DEFAULT;

    private MagFilter magFilter = MagFilter.DEFAULT;

    private WrapMode sWrap = WrapMode.DEFAULT;

    private WrapMode tWrap = WrapMode.DEFAULT;

    private WrapMode rWrap = WrapMode.DEFAULT;

    public SamplerGroup(){
       // Default group: no texture, and DEFAULT for both filters and all three wrap modes.
       this(null,MinFilter.DEFAULT, MagFilter.DEFAULT,WrapMode.DEFAULT,WrapMode.DEFAULT,WrapMode.DEFAULT);
    }

    /**
     * Arguments are kept as passed; a null filter or wrap mode here makes the matching index
     * getter throw NullPointerException.
     */
    public SamplerGroup(Texture texture, MinFilter minFilter, MagFilter magFilter, WrapMode sWrap, WrapMode tWrap, WrapMode rWrap){
        this.texture = texture;
        this.minFilter = minFilter;
        this.magFilter = magFilter;
        this.sWrap = sWrap;
        this.tWrap = tWrap;
        this.rWrap = rWrap;
    }

    /**
     * 获取放大滤镜
     *
     * @return MagFilter
     */
    public MagFilter getMagFilter() {
        return magFilter;
    }

    /**
     * 获取Mag滤镜的索引
     *
     * @return int
     */
    public int getMagFilterIndex() {
        // Converts the stored enum through getIndex, so magFilter must be non-null; the same holds
        // for the other index getters.
        return magFilter.getIndex();
    }

    /**
     * 获取最小滤镜
     *
     * @return MinFilter
     */
    public MinFilter getMinFilter() {
        return minFilter;
    }

    /**
     * 获取最小滤镜的索引
     *
     * @return int
     */
    public int getMinFilterIndex() {
        return minFilter.getIndex();
    }

    /**
     * 获取R Warp
     *
     * @return WrapMode
     */
    public WrapMode getRWrap() {
        return rWrap;
    }

    /**
     * 获取R Warp的索引
     *
     * @return int
     */
    public int getRWrapIndex() {
        return rWrap.getIndex();
    }
    /**
     * 获取S Warp
     *
     * @return WrapMode
     */
    public WrapMode getSWrap() {
        return sWrap;
    }

    /**
     * 获取S Warp的索引
     *
     * @return int
     */
    public int getSWrapIndex() {
        return sWrap.getIndex();
    }

    /**
     * 获取T Warp
     *
     * @return WrapMode
     */
    public WrapMode getTWrap() {
        return tWrap;
    }

    /**
     * 获取T Warp的索引
     *
     * @return int
     */
    public int getTWrapIndex() {
        return tWrap.getIndex();
    }

    /**
     * 获取纹理
     *
     * @return texture
     */
    public Texture getTexture() {
        // May return null, since the no-argument constructor leaves the texture unset.
        return texture;
    }

    /**
     * 设置放大滤镜
     *
     * @param magFilter
     */
    public void setMagFilter(MagFilter magFilter) {
        this.magFilter = magFilter;
    }

    /**
     * 设置Mag滤镜索引
     *
     * @param index
     */
    public void setMagFilterWithIndex(int index){
        // Replaces the filter with whatever MagFilter.fromIndex returns for index; the other
        // WithIndex setters work the same way for their own fields.
        this.magFilter = MagFilter.fromIndex(index);
    }
    /**
     * 设置最小滤镜
     *
     * @param minFilter
     */
    public void setMinFilter(MinFilter minFilter) {
        this.minFilter = minFilter;
    }

    /**
     * 设置最小滤镜索引
     *
     * @param index
     */
    public void setMinFilterWithIndex(int index){
        this.minFilter= MinFilter.fromIndex(index);
    }
    /**
     * 设置R Warp
     */
    public void setRWrap(WrapMode rWrap) {
        this.rWrap = rWrap;
    }

    /**
     * 设置R Warp索引
     * @param index
     */
    public void setRWrapWithIndex(int index){
        this.rWrap = WrapMode.fromIndex(index);
    }

    public void setSWrap(WrapMode sWrap) {
        this.sWrap = sWrap;
    }

    public void setSWrapWithIndex(int index){
        this.sWrap = WrapMode.fromIndex(index);
    }

    public void setTWrap(WrapMode tWrap) {
        this.tWrap = tWrap;
    }

    public void setTWrapWithIndex(int index){
        this.tWrap = WrapMode.fromIndex(index);
    }
    /**
     * 设置纹理
     *
     * @param texture
     */
    public void setTexture(Texture texture) {
        // Only the reference is kept, so later changes to that Texture show through getTexture.
        this.texture = texture;
    }
}
