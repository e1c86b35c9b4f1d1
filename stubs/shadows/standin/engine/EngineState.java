package standin.engine;

import com.huawei.hms.scene.math.Box;
import com.huawei.hms.scene.math.Quaternion;
import com.huawei.hms.scene.math.Vector3;

import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the native 3D engine (native-igraphics): the one in-memory handle table behind the
 * Shadow*JNI classes of this package. Every object the engine owns (kit, renderer, scene, resource
 * manager, entity, component, asset bundle, texture, material, buffer) is a handle here: a kind and
 * a map of fields. Handles are non-zero and unique across all kinds. Entities keep their name,
 * scene, parent, children, active flag, components and local transform; world values are composed
 * through the parent chain. Nothing is rendered.
 *
 * <p>Registered as a ShadowProvider (META-INF/services) only so that Robolectric empties the table
 * after every test; it provides no shadows itself.
 */
public final class EngineState implements ShadowProvider {
    private static final Map<Long, Map<String, Object>> TABLE = new TreeMap<>();

    private static long lastHandle;

    public static synchronized long create(String kind) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("kind", kind);
        TABLE.put(++lastHandle, fields);
        return lastHandle;
    }

    public static synchronized boolean is(long handle, String kind) {
        Map<String, Object> fields = TABLE.get(handle);
        return fields != null && kind.equals(fields.get("kind"));
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T get(long handle, String key, T otherwise) {
        Map<String, Object> fields = TABLE.get(handle);
        Object value = fields == null ? null : fields.get(key);
        return value == null ? otherwise : (T) value;
    }

    public static synchronized void set(long handle, String key, Object value) {
        Map<String, Object> fields = TABLE.get(handle);
        if (fields != null) {
            fields.put(key, value);
        }
    }

    /**
     * Drops the handle's fields whose key starts with prefix.
     */
    public static synchronized void clear(long handle, String prefix) {
        Map<String, Object> fields = TABLE.get(handle);
        if (fields != null) {
            fields.keySet().removeIf(key -> key.startsWith(prefix));
        }
    }

    public static synchronized void destroy(long handle) {
        TABLE.remove(handle);
    }

    /**
     * Handles of one kind whose field key equals value, in creation order.
     */
    public static synchronized List<Long> find(String kind, String key, Object value) {
        List<Long> found = new ArrayList<>();
        for (long handle : TABLE.keySet()) {
            if (is(handle, kind) && value.equals(TABLE.get(handle).get(key))) {
                found.add(handle);
            }
        }
        return found;
    }

    /**
     * A new entity of the scene: active, with a transform component at the origin.
     */
    public static synchronized long newEntity(long scene, String name) {
        long entity = create("entity");
        set(entity, "scene", scene);
        set(entity, "name", name);
        set(entity, "parent", 0L);
        set(entity, "children", new ArrayList<Long>());
        set(entity, "active", true);
        set(entity, "+Transform", create("component"));
        return entity;
    }

    /**
     * Destroys the entity and its descendants and detaches it from its parent.
     */
    public static synchronized void destroyEntity(long entity) {
        if (!is(entity, "entity")) {
            return;
        }
        children(get(entity, "parent", 0L)).remove(entity);
        for (long child : new ArrayList<>(children(entity))) {
            set(child, "parent", 0L);
            destroyEntity(child);
        }
        destroy(entity);
    }

    public static synchronized List<Long> children(long entity) {
        return get(entity, "children", new ArrayList<Long>());
    }

    public static synchronized Vector3 worldPosition(long entity) {
        Vector3 local = get(entity, "pos", Vector3.ZERO);
        long parent = get(entity, "parent", 0L);
        if (parent == 0) {
            return local;
        }
        Vector3 scale = worldScale(parent);
        Vector3 scaled = new Vector3(local.x * scale.x, local.y * scale.y, local.z * scale.z);
        return Vector3.add(worldPosition(parent), worldRotation(parent).rotateVector3(scaled));
    }

    public static synchronized Quaternion worldRotation(long entity) {
        Quaternion local = get(entity, "rot", Quaternion.IDENTITY);
        long parent = get(entity, "parent", 0L);
        return parent == 0 ? local : Quaternion.multiply(worldRotation(parent), local);
    }

    public static synchronized Vector3 worldScale(long entity) {
        Vector3 local = get(entity, "scale", Vector3.ONE);
        long parent = get(entity, "parent", 0L);
        if (parent == 0) {
            return local;
        }
        Vector3 scale = worldScale(parent);
        return new Vector3(local.x * scale.x, local.y * scale.y, local.z * scale.z);
    }

    /**
     * World-space box around the entity and all its descendants: the corners of the local bounds
     * of those that have them (a loaded bundle's root), the positions of the others.
     */
    public static synchronized Box box(long entity) {
        List<Vector3> points = new ArrayList<>();
        collectPositions(entity, points);
        Vector3 min = new Vector3(points.get(0));
        Vector3 max = new Vector3(points.get(0));
        for (Vector3 p : points) {
            min = new Vector3(Math.min(min.x, p.x), Math.min(min.y, p.y), Math.min(min.z, p.z));
            max = new Vector3(Math.max(max.x, p.x), Math.max(max.y, p.y), Math.max(max.z, p.z));
        }
        return new Box(min, max);
    }

    private static void collectPositions(long entity, List<Vector3> points) {
        Vector3 min = get(entity, "min", null);
        Vector3 max = get(entity, "max", null);
        if (min == null || max == null) {
            points.add(worldPosition(entity));
        }
        for (int corner = 0; min != null && max != null && corner < 8; corner++) {
            Vector3 scale = worldScale(entity);
            Vector3 local = new Vector3(((corner & 1) == 0 ? min.x : max.x) * scale.x,
                ((corner & 2) == 0 ? min.y : max.y) * scale.y, ((corner & 4) == 0 ? min.z : max.z) * scale.z);
            points.add(Vector3.add(worldPosition(entity), worldRotation(entity).rotateVector3(local)));
        }
        for (long child : children(entity)) {
            collectPositions(child, points);
        }
    }

    @Override
    public void reset(ClassTracker classTracker) {
        synchronized (EngineState.class) {
            // Handles keep counting up: the project's registry outlives a test, so a handle is
            // never given twice in one run.
            TABLE.clear();
        }
    }

    @Override
    public String[] getProvidedPackageNames() {
        return new String[0];
    }

    @Override
    public Collection<Map.Entry<String, String>> getShadows() {
        return Collections.emptyList();
    }
}
