package standin.engine;

import com.huawei.hms.scene.engine.component.Entity;
import com.huawei.hms.scene.jni.PhysicsSystemJNI;
import com.huawei.hms.scene.math.Quaternion;
import com.huawei.hms.scene.math.Vector3;
import com.huawei.hms.scene.physics.PhysicsSystem;
import com.huawei.hms.scene.physics.RayCastResult;
import com.huawei.hms.scene.physics.RayCastResultVector;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the native physics system (PhysicsSystemJNI), the one system of its scene (see
 * ShadowSceneJNI.getSystem). Gravity and debug mode are stored on the system handle ("gravity"
 * unset means the default). Nothing is simulated. A ray cast reports each box and sphere collider
 * shape of the scene's entities that the segment from→to enters, nearest first, with the entry
 * point and the shape's outward normal there, from the shape's world transform: the entity's world
 * transform applied to the shape's origin (box half extents scaled by the entity's world scale, a
 * sphere's radius by its largest component). A shape the segment starts in is not reported. A
 * sweep moves the entity's own shapes as one sphere (the largest sphere radius or box half
 * diagonal) from one position to the other and reports the other entities' shapes it meets (boxes
 * grown by that radius on each side), at the contact point; rotations are not swept.
 */
@Implements(PhysicsSystemJNI.class)
public class ShadowPhysicsSystemJNI {
    @Implementation
    protected static void setGravity0(long handle, PhysicsSystem system, float gravity) {
        EngineState.set(handle, "gravity", gravity);
    }

    @Implementation
    protected static void setGravity1(long handle, PhysicsSystem system) {
        EngineState.set(handle, "gravity", null);
    }

    @Implementation
    protected static void setDebugMode(long handle, PhysicsSystem system, int mode) {
        EngineState.set(handle, "debugMode", mode);
    }

    @Implementation
    protected static RayCastResultVector rayCast(long handle, PhysicsSystem system, Vector3 from, Vector3 to,
        long worldHandle) {
        return cast(EngineState.get(handle, "scene", 0L), 0, from, to, 0f);
    }

    @Implementation
    protected static RayCastResultVector sweepCast(long handle, long entityHandle, long sceneHandle,
        Vector3 fromTranslate, Quaternion fromRotation, Vector3 toTranslate, Quaternion toRotation) {
        float radius = 0f;
        for (long shape : shapes(entityHandle)) {
            Vector3 extent = box(shape);
            radius = Math.max(radius, extent != null ? extent.length() : sphere(shape));
        }
        return cast(EngineState.get(handle, "scene", 0L), entityHandle, fromTranslate, toTranslate, radius);
    }

    private static List<Long> shapes(long entity) {
        List<Long> live = new ArrayList<>();
        for (long shape : EngineState.get(entity, "Collider.shapes", new ArrayList<Long>())) {
            if (EngineState.is(shape, "shape")) {
                live.add(shape);
            }
        }
        return live;
    }

    /**
     * The shape's world-space half extents if it is a box, else null.
     */
    private static Vector3 box(long shape) {
        if (!"box".equals(EngineState.get(shape, "type", ""))) {
            return null;
        }
        Vector3 extent = EngineState.get(shape, "extent", Vector3.ZERO);
        Vector3 scale = EngineState.worldScale(EngineState.get(shape, "entity", 0L));
        return new Vector3(Math.abs(extent.x * scale.x), Math.abs(extent.y * scale.y), Math.abs(extent.z * scale.z));
    }

    /**
     * The shape's world-space radius if it is a sphere, else -1.
     */
    private static float sphere(long shape) {
        if (!"sphere".equals(EngineState.get(shape, "type", ""))) {
            return -1f;
        }
        Vector3 scale = EngineState.worldScale(EngineState.get(shape, "entity", 0L));
        float largest = Math.max(Math.abs(scale.x), Math.max(Math.abs(scale.y), Math.abs(scale.z)));
        return EngineState.get(shape, "radius", 0f) * largest;
    }

    private static Vector3 centre(long shape) {
        long entity = EngineState.get(shape, "entity", 0L);
        Vector3 origin = EngineState.get(shape, "origin", Vector3.ZERO);
        Vector3 scale = EngineState.worldScale(entity);
        Vector3 scaled = new Vector3(origin.x * scale.x, origin.y * scale.y, origin.z * scale.z);
        return Vector3.add(EngineState.worldPosition(entity), EngineState.worldRotation(entity).rotateVector3(scaled));
    }

    private static Quaternion rotation(long shape) {
        return Quaternion.multiply(EngineState.worldRotation(EngineState.get(shape, "entity", 0L)),
            EngineState.get(shape, "rotation", Quaternion.IDENTITY));
    }

    private static Vector3 along(Vector3 from, Vector3 to, float t) {
        return new Vector3(from.x + (to.x - from.x) * t, from.y + (to.y - from.y) * t, from.z + (to.z - from.z) * t);
    }

    /**
     * Hits of a sphere of the given radius (0: a ray) moved from→to against the scene's shapes,
     * those of skip left out, nearest first.
     */
    private static RayCastResultVector cast(long scene, long skip, Vector3 from, Vector3 to, float radius) {
        List<Object[]> hits = new ArrayList<>();
        for (long entity : EngineState.find("entity", "scene", scene)) {
            for (long shape : entity == skip ? new ArrayList<Long>() : shapes(entity)) {
                Vector3 extent = box(shape);
                Object[] hit = extent != null ? hitBox(shape, extent, from, to, radius)
                    : sphere(shape) >= 0 ? hitSphere(shape, sphere(shape) + radius, from, to) : null;
                if (hit != null) {
                    hits.add(new Object[] {hit[0], hit[1], entity});
                }
            }
        }
        hits.sort(Comparator.comparingDouble(hit -> (Float) hit[0]));
        RayCastResultVector results = new RayCastResultVector();
        for (Object[] hit : hits) {
            Vector3 normal = (Vector3) hit[1];
            Vector3 centre = along(from, to, (Float) hit[0]);
            Vector3 contact = new Vector3(centre.x - normal.x * radius, centre.y - normal.y * radius,
                centre.z - normal.z * radius);
            results.add(new RayCastResult(new Entity((Long) hit[2], false, scene), contact, normal));
        }
        return results;
    }

    /**
     * {t, normal} where the segment enters the sphere, or null.
     */
    private static Object[] hitSphere(long shape, float radius, Vector3 from, Vector3 to) {
        Vector3 offset = Vector3.subtract(from, centre(shape));
        Vector3 direction = Vector3.subtract(to, from);
        float a = Vector3.dot(direction, direction);
        float b = 2 * Vector3.dot(offset, direction);
        float c = Vector3.dot(offset, offset) - radius * radius;
        float discriminant = b * b - 4 * a * c;
        if (a == 0 || c <= 0 || discriminant < 0) {
            return null;
        }
        float t = (float) ((-b - Math.sqrt(discriminant)) / (2 * a));
        if (t < 0 || t > 1) {
            return null;
        }
        return new Object[] {t, Vector3.subtract(along(from, to, t), centre(shape)).normalize()};
    }

    /**
     * {t, normal} where the segment enters the box (grown by margin), or null: the slab test in the
     * box's own frame.
     */
    private static Object[] hitBox(long shape, Vector3 extent, Vector3 from, Vector3 to, float margin) {
        Quaternion inverse = rotation(shape).inverse();
        Vector3 start = inverse.rotateVector3(Vector3.subtract(from, centre(shape)));
        Vector3 end = inverse.rotateVector3(Vector3.subtract(to, centre(shape)));
        float[] a = {start.x, start.y, start.z};
        float[] d = {end.x - start.x, end.y - start.y, end.z - start.z};
        float[] h = {extent.x + margin, extent.y + margin, extent.z + margin};
        float enter = Float.NEGATIVE_INFINITY;
        float leave = Float.POSITIVE_INFINITY;
        int axis = -1;
        for (int i = 0; i < 3; i++) {
            if (d[i] == 0) {
                if (Math.abs(a[i]) > h[i]) {
                    return null;
                }
                continue;
            }
            float near = (-Math.signum(d[i]) * h[i] - a[i]) / d[i];
            float far = (Math.signum(d[i]) * h[i] - a[i]) / d[i];
            if (near > enter) {
                enter = near;
                axis = i;
            }
            leave = Math.min(leave, far);
        }
        if (axis < 0 || enter > leave || enter < 0 || enter > 1) {
            return null;
        }
        float[] local = new float[3];
        local[axis] = -Math.signum(d[axis]);
        return new Object[] {enter, rotation(shape).rotateVector3(new Vector3(local[0], local[1], local[2]))};
    }
}
