package standin.physics;

import com.huawei.hms.scene.engine.iphysics.jni.NodeGroupJNI;

import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the particle group functions of the native 2D physics library. A system's groups
 * are linked in the order they were added; 0 ends the list.
 */
@Implements(NodeGroupJNI.class)
public class ShadowNodeGroupJNI {
    @Implementation
    protected static int getBufferIndex(long pointer) {
        PhysicsState.Group group = PhysicsState.find(pointer, PhysicsState.Group.class);
        return group.system.bufferIndex(group);
    }

    @Implementation
    protected static long getNext(long pointer) {
        PhysicsState.Group group = PhysicsState.find(pointer, PhysicsState.Group.class);
        List<PhysicsState.Group> groups = group.system.groups;
        int next = groups.indexOf(group) + 1;
        return next < groups.size() ? groups.get(next).handle : 0;
    }

    @Implementation
    protected static int getNodeCount(long pointer) {
        PhysicsState.Group group = PhysicsState.find(pointer, PhysicsState.Group.class);
        return group.system.count(group);
    }

    @Implementation
    protected static int getGroupFlags(long pointer) {
        return PhysicsState.find(pointer, PhysicsState.Group.class).flags;
    }
}
