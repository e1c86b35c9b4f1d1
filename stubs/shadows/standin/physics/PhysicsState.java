package standin.physics;

import java.util.ArrayList;
import java.util.List;

import standin.engine.EngineState;

/**
 * Stand-in for the native 2D physics library (native-iphysics): the worlds, bodies, particle
 * systems and particle groups the physics shadows create. Each is a handle of the engine
 * stand-in's one table (kinds "world", "body", "particleSystem", "particleGroup"), so handles are
 * non-zero and unique across all kinds, and the table is emptied after every test. There is no
 * collision or fluid solver.
 */
public final class PhysicsState {
    private PhysicsState() {
    }

    static long register(String kind, Object object) {
        long handle = EngineState.create(kind);
        EngineState.set(handle, "state", object);
        return handle;
    }

    static void unregister(long handle) {
        EngineState.destroy(handle);
    }

    static <T> T find(long handle, Class<T> type) {
        Object object = EngineState.get(handle, "state", null);
        if (!type.isInstance(object)) {
            throw new IllegalStateException("no " + type.getSimpleName() + " with handle " + handle);
        }
        return type.cast(object);
    }

    /** Whether the handle names a live world, body, particle system or group. */
    public static boolean isLive(long handle) {
        return EngineState.get(handle, "state", null) != null;
    }

    public static World world(long handle) {
        return find(handle, World.class);
    }

    public static Body body(long handle) {
        return find(handle, Body.class);
    }

    public static ParticleSystem system(long handle) {
        return find(handle, ParticleSystem.class);
    }

    public static final class World {
        public float gravityX;
        public float gravityY;
        final List<Long> bodies = new ArrayList<>();
        final List<ParticleSystem> systems = new ArrayList<>();
    }

    public static final class Body {
        public final int type;
        public final List<Object> shapes = new ArrayList<>();

        Body(int type) {
            this.type = type;
        }
    }

    public static final class ParticleSystem {
        public final float radius;
        public final float viscosity;
        final float gravityRatio;
        final List<Particle> particles = new ArrayList<>();
        final List<Group> groups = new ArrayList<>();
        long handle;

        ParticleSystem(float radius, float viscosity, float gravityRatio) {
            this.radius = radius;
            this.viscosity = viscosity;
            this.gravityRatio = gravityRatio;
        }

        /** Index of the group's first particle: the particles of earlier groups come before it. */
        int bufferIndex(Group group) {
            int index = 0;
            for (Group other : groups) {
                if (other == group) {
                    break;
                }
                index += count(other);
            }
            return index;
        }

        int count(Group group) {
            int count = 0;
            for (Particle particle : particles) {
                if (particle.group == group) {
                    count++;
                }
            }
            return count;
        }
    }

    static final class Group {
        final ParticleSystem system;
        final int flags;
        long handle;

        Group(ParticleSystem system, int flags) {
            this.system = system;
            this.flags = flags;
        }
    }

    static final class Particle {
        float x;
        float y;
        float velocityX;
        float velocityY;
        final byte[] color;
        final Group group;

        Particle(float x, float y, byte[] color, Group group) {
            this.x = x;
            this.y = y;
            this.color = color;
            this.group = group;
        }
    }
}
