/*
 * Groups the render size, Android context, AR session and scene manager in public fields that stay
 * -1 or null until a caller sets them.
 */
package ar.obverel.model.render;

import android.content.Context;

import app.ar.scene.PlaneSceneManager;

import com.huawei.hiar.ARSession;

/**
 * AR Engine渲染模型参数配置
 */
public class RenderConfig {
    /**
     * 渲染图像宽
     */
    public int width = -1;
    /**
     * 渲染图像高
     */
    public int height = -1;
    /**
     * 上下文类
     */
    public Context context = null;
    /**
     * AR Engine运行时相关
     */
    public ARSession session = null;
    /**
     * 渲染器对象
     */
    public PlaneSceneManager renderer = null;

    public RenderConfig() { }
}
