/*
 * Each system keeps its particles in one Java list and runs no solver, so particles never
 * interact, and the weights are worked out from distances at each copy. Shapes and group info are
 * read back in the field order their writeToParcel writes. Only circles and polygons are
 * understood: any other shape gives a group with no particles and never contains a point.
 */
package standin.physics;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.scene.engine.iphysics.jni.NodeSystemJNI;
import com.huawei.hms.scene.engine.iphysics.utils.CircleShape;
import com.huawei.hms.scene.engine.iphysics.utils.ParticleGroupInfo;
import com.huawei.hms.scene.engine.iphysics.utils.PolygonShape;
import com.huawei.hms.scene.engine.iphysics.utils.Shape;
import com.huawei.hms.scene.engine.iphysics.utils.Vector2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Iterator;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the particle system functions of the native 2D physics library. A group's shape is
 * filled with particles on a grid spaced by the system's radius. The copy functions write
 * native-order values and return 0 (buffer too small), 1 (index out of range) or 2 (copied).
 */
@Implements(NodeSystemJNI.class)
public class ShadowNodeSystemJNI {
    private static final int TOO_SMALL = 0;
    private static final int OUT_OF_RANGE = 1;
    private static final int COPIED = 2;

    @Implementation
    protected static int getNodeCount(long pointer) {
        return PhysicsState.system(pointer).particles.size();
    }

    @Implementation
    protected static int getNodeGroupCount(long pointer) {
        return PhysicsState.system(pointer).groups.size();
    }

    @Implementation
    protected static long getNodeGroupList(long pointer) {
        List<PhysicsState.Group> groups = PhysicsState.system(pointer).groups;
        return groups.isEmpty() ? 0 : groups.get(0).handle;
    }

    @Implementation
    protected static void destroyNodesInShape(long pointer, Shape shape, Vector2 position, float angle) {
        Iterator<PhysicsState.Particle> particles = PhysicsState.system(pointer).particles.iterator();
        while (particles.hasNext()) {
            PhysicsState.Particle particle = particles.next();
            // The particle in the shape's own frame: undo the placement (position, angle).
            Vector2 local = new Vector2(particle.x - position.x, particle.y - position.y).rotate(-angle);
            if (contains(shape, local)) {
                particles.remove();
            }
        }
    }

    @Implementation
    protected static void deleteParticles(long pointer, int particleIndex) {
        List<PhysicsState.Particle> particles = PhysicsState.system(pointer).particles;
        if (particleIndex >= 0 && particleIndex < particles.size()) {
            particles.remove(particleIndex);
        }
    }

    @Implementation
    protected static int addParticles(long pointer, ParticleGroupInfo info) {
        PhysicsState.ParticleSystem system = PhysicsState.system(pointer);
        Parcel parcel = parcel(info);
        PhysicsState.Group group = new PhysicsState.Group(system, parcel.readInt());
        byte[] color = {(byte) parcel.readInt(), (byte) parcel.readInt(), (byte) parcel.readInt(),
            (byte) parcel.readInt()};
        int type = parcel.readInt();
        float halfX = 0;
        float halfY = 0;
        float centerX = 0;
        float centerY = 0;
        float angle = 0;
        if (type == Shape.Type.CIRCLE.value()) {
            halfX = halfY = parcel.readFloat();
            centerX = parcel.readFloat();
            centerY = parcel.readFloat();
        } else if (type == Shape.Type.POLYGON.value()) {
            halfX = parcel.readFloat();
            halfY = parcel.readFloat();
            centerX = parcel.readFloat();
            centerY = parcel.readFloat();
            angle = parcel.readFloat();
        }
        parcel.recycle();
        group.handle = PhysicsState.register("particleGroup", group);
        system.groups.add(group);
        int added = 0;
        float step = system.radius;
        if (step <= 0 || (type != Shape.Type.CIRCLE.value() && type != Shape.Type.POLYGON.value())) {
            return added;
        }
        float slack = step * 1e-3F;
        for (int row = 0; row * step <= 2 * halfY + slack; row++) {
            for (int column = 0; column * step <= 2 * halfX + slack; column++) {
                float x = column * step - halfX;
                float y = row * step - halfY;
                if (type == Shape.Type.CIRCLE.value() && x * x + y * y > halfX * halfX + slack) {
                    continue;
                }
                Vector2 at = new Vector2(x, y).rotate(angle).add(new Vector2(centerX, centerY));
                system.particles.add(new PhysicsState.Particle(at.x, at.y, color, group));
                added++;
            }
        }
        return added;
    }

    @Implementation
    protected static int copyPositionBuffer(long pointer, int index, int count, ByteBuffer buffer) {
        List<PhysicsState.Particle> particles = PhysicsState.system(pointer).particles;
        int code = check(particles.size(), index, count, buffer, 8);
        for (int i = 0; code == COPIED && i < count; i++) {
            PhysicsState.Particle particle = particles.get(index + i);
            buffer.putFloat(i * 8, particle.x).putFloat(i * 8 + 4, particle.y);
        }
        return code;
    }

    @Implementation
    protected static int copyColorBuffer(long pointer, int index, int count, ByteBuffer buffer) {
        List<PhysicsState.Particle> particles = PhysicsState.system(pointer).particles;
        int code = check(particles.size(), index, count, buffer, 4);
        for (int i = 0; code == COPIED && i < count; i++) {
            byte[] color = particles.get(index + i).color;
            for (int channel = 0; channel < 4; channel++) {
                buffer.put(i * 4 + channel, color[channel]);
            }
        }
        return code;
    }

    /**
     * A particle's weight sums, over the particles closer than one diameter, how near each is:
     * 1 - distance / diameter.
     */
    @Implementation
    protected static int copyWeightBuffer(long pointer, int index, int count, ByteBuffer buffer) {
        PhysicsState.ParticleSystem system = PhysicsState.system(pointer);
        int code = check(system.particles.size(), index, count, buffer, 4);
        float diameter = 2 * system.radius;
        for (int i = 0; code == COPIED && i < count; i++) {
            PhysicsState.Particle particle = system.particles.get(index + i);
            float weight = 0;
            for (PhysicsState.Particle other : system.particles) {
                float distance = (float) Math.hypot(other.x - particle.x, other.y - particle.y);
                if (other != particle && distance < diameter) {
                    weight += 1 - distance / diameter;
                }
            }
            buffer.putFloat(i * 4, weight);
        }
        return code;
    }

    private static int check(int size, int index, int count, ByteBuffer buffer, int bytesEach) {
        buffer.order(ByteOrder.nativeOrder());
        if (index < 0 || count < 0 || index + count > size) {
            return OUT_OF_RANGE;
        }
        return buffer.capacity() < count * bytesEach ? TOO_SMALL : COPIED;
    }

    private static boolean contains(Shape shape, Vector2 point) {
        if (!(shape instanceof CircleShape) && !(shape instanceof PolygonShape)) {
            return false;
        }
        Parcel parcel = parcel((Parcelable) shape);
        try {
            if (shape instanceof CircleShape) {
                float radius = parcel.readFloat();
                return Math.hypot(point.x - parcel.readFloat(), point.y - parcel.readFloat()) <= radius;
            }
            float halfX = parcel.readFloat();
            float halfY = parcel.readFloat();
            Vector2 local = new Vector2(point.x - parcel.readFloat(), point.y - parcel.readFloat())
                    .rotate(-parcel.readFloat());
            return Math.abs(local.x) <= halfX && Math.abs(local.y) <= halfY;
        } finally {
            parcel.recycle();
        }
    }

    /** The object's parcel, read from the start: the fields as the binder API carries them. */
    private static Parcel parcel(Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return parcel;
    }
}
