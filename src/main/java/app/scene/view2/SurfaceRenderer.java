/*
 * Owns one renderer, which the given kit creates for a surface at construction with single-sample
 * anti-aliasing. renderFrame draws a SceneView's scene through that renderer. resize records the
 * new size and resizes the renderer to the window. dispose hands the renderer back to the kit
 * without clearing the field.
 */
package app.scene.view2;

import android.view.Surface;

import com.huawei.hms.scene.engine.Kit;
import com.huawei.hms.scene.engine.Renderer;
import com.huawei.hms.scene.engine.Scene;
import com.huawei.hms.scene.jni.RendererJNI;

/**
 *
 * Surface渲染：场景在Surface中的渲染控制
 *
 */

public class SurfaceRenderer {

    private Kit kit;

    private Renderer renderer;

    /**
     * width and height hold the size last set by the constructor or by resize; only resize reads
     * them back.
     */
    private int width;

    private int height;

    private SurfaceRenderer(Kit kit, Surface surface, int width, int height) {
        this.kit = kit;
        this.width = width;
        this.height = height;

        this.renderer = this.kit.createRenderer(surface, width, height, com.huawei.hms.scene.backend.MsaaSamples.MSAA_X1);
    }

    /**
     * 创建函数，依赖于引擎kit，用以页面的渲染
     *
     * @param kit 渲染控制器
     * @param surface 绘制区域
     * @param width 宽
     * @param height 高
     * @return 对应渲染控制器
     */
    public static SurfaceRenderer create(Kit kit, Surface surface, int width, int height) {
        return new SurfaceRenderer(kit, surface, width, height);
    }

    /**
     * 渲染一帧
     *
     * @param view 视图
     */
    public void renderFrame(SceneView view) {
        Scene scene = view.getScene();
        RendererJNI.renderOneFrame(this.renderer.getNativeHandle(), this.renderer, scene.getNativeHandle(), scene);
    }

    /**
     * 调整窗口大小
     *
     * @param surface 绘制区域
     * @param newWidth 宽
     * @param newHeight  高
     */
    public void resize(Surface surface, int newWidth, int newHeight) {
        this.width = newWidth;
        this.height = newHeight;
        RendererJNI.resizeByWindow(this.renderer.getNativeHandle(), this.renderer, surface, width, height);
    }

    /**
     * 释放renderer
     */
    public void dispose() {
        this.kit.destroyRenderer(this.renderer);
    }
}
