package standin.physics;

import com.huawei.hms.scene.engine.iphysics.jni.BodyJNI;
import com.huawei.hms.scene.engine.iphysics.utils.Shape;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the body functions of the native 2D physics library: a body keeps its shapes.
 */
@Implements(BodyJNI.class)
public class ShadowBodyJNI {
    @Implementation
    protected static void addShape(long pointer, Shape shape) {
        PhysicsState.body(pointer).shapes.add(shape);
    }
}
