package standin.engine;

import com.huawei.hms.scene.jni.ColliderComponentJNI;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the native collider component (ColliderComponentJNI): each create call makes a
 * shape handle of its type ("box", "capsule", ...) owned by the entity and listed on it under
 * "Collider.shapes"; an entity without a collider component gets none (0). The shapes' fields are
 * kept by the Shadow*JNI class of each shape, and the physics system casts rays against them.
 */
@Implements(ColliderComponentJNI.class)
public class ShadowColliderComponentJNI {
    static long create(long entity, String type) {
        if (EngineState.get(entity, "+Collider", 0L) == 0) {
            return 0;
        }
        long shape = EngineState.create("shape");
        EngineState.set(shape, "type", type);
        EngineState.set(shape, "entity", entity);
        List<Long> shapes = new ArrayList<>(EngineState.get(entity, "Collider.shapes", new ArrayList<Long>()));
        shapes.add(shape);
        EngineState.set(entity, "Collider.shapes", shapes);
        return shape;
    }

    @Implementation
    protected static long createBoxShape(long sceneHandle, long entityHandle) {
        return create(entityHandle, "box");
    }

    @Implementation
    protected static long createCapsuleShape(long sceneHandle, long entityHandle) {
        return create(entityHandle, "capsule");
    }

    @Implementation
    protected static long createConeShape(long sceneHandle, long entityHandle) {
        return create(entityHandle, "cone");
    }

    @Implementation
    protected static long createCylinderShape(long sceneHandle, long entityHandle) {
        return create(entityHandle, "cylinder");
    }

    @Implementation
    protected static long createPlaneShape(long sceneHandle, long entityHandle) {
        return create(entityHandle, "plane");
    }

    @Implementation
    protected static long createSphereShape(long sceneHandle, long entityHandle) {
        return create(entityHandle, "sphere");
    }
}
