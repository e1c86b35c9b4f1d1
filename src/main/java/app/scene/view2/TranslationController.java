/*
 * Places one entity at the negation of a given vector, replacing its local position rather than
 * adding to it.
 */
package app.scene.view2;

import com.huawei.hms.scene.engine.component.Entity;
import com.huawei.hms.scene.engine.component.TransformComponent;
import com.huawei.hms.scene.math.Vector3;

/**
 * 逻辑组件：对实体进行反向平移
 *
 */
public class TranslationController {

    private Entity entity;

    private TranslationController(Entity entity) {
        this.entity = entity;
    }

    /**
     * 创建移位控制器
     *
     * @param entity 所属实体
     * @return 移位控制器
     */
    public static TranslationController create(Entity entity) {
        return new TranslationController(entity);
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
     * 反向平移
     *
     * @param translation 平移向量
     */
    public void applyInverseTranslation(Vector3 translation) {
        TransformComponent transform = this.entity.getTransformComponent();
        // Example: a translation of (1, -2, 3) sets the local position to (-1, 2, -3).
        transform.setLocalPosition(new Vector3(-translation.x, -translation.y, -translation.z));
    }
}
