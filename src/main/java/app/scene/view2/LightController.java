/*
 * Sets up a white, shadow-casting directional light on one entity and scales its position.
 * enableLight adds a light component if the entity lacks one. scaleLight sets the intensity to 1
 * and places the light at (2s, 2s, 2s) for scale factor s.
 */
package app.scene.view2;

import android.util.Log;

import com.huawei.hms.scene.engine.component.Entity;
import com.huawei.hms.scene.engine.component.LightComponent;
import com.huawei.hms.scene.engine.component.LightType;
import com.huawei.hms.scene.jni.EntityJNI;
import com.huawei.hms.scene.math.Vector3;

/**
 *
 * 灯光控制：控制光源的各种属性
 *
 */

public class LightController {

    private Entity entity;

    /**
     * Shared by every controller, so every enabled light gets the same type.
     */
    private static final LightType lightType = LightType.DIRECTIONAL;

    private static final Vector3 lightColor = new Vector3(1.0f, 1.0f, 1.0f);

    private LightController(Entity entity) {
        this.entity = entity;
    }

    /**
     * 创建灯光控制器
     *
     * @param entity 所属实体
     * @return 灯光控制器
     */
    public static LightController create(Entity entity) {
        return new LightController(entity);
    }

    /**
     * 开启并设置灯光属性
     */
    public void enableLight() {
        if (!EntityJNI.hasLightComponent(entity.getSceneHandle(), entity.getEntityHandle())) {
            this.entity.addLightComponent();
        }

        LightComponent light = this.entity.getLightComponent();
        if (light == null) {
            Log.e("PelteFen_Core", "light component is null");
            return;
        }

        light.setType(LightController.lightType);
        // The type, the shadow flag and the color are reapplied on every call.
        light.setCastShadow(true);
        light.setColor(lightColor);
    }

    /**
     * 获取组件所属实体
     *
     * @return 实体
     */
    public Entity getEntity() {
        return this.entity;
    }

    /**
     * 设置光源强度并按比例调整光源位置
     *
     * @param scaleFactor 位置比例
     */
    public void scaleLight(float scaleFactor) {
        // enableLight should run first, as it adds the component this method reads.
        LightComponent light = this.entity.getLightComponent();

        light.setIntensity(1.0f);

        // Example: scaleFactor 1.5 puts the light at (3, 3, 3), keeping the same diagonal
        // direction from the origin.
        this.entity.getTransformComponent().setLocalPosition(new Vector3(2.0f * scaleFactor, 2.0f * scaleFactor, 2.0f * scaleFactor));
    }
}
