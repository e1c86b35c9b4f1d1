/*
 * Worlds are plain Java records. singleStep ignores the three iteration counts and moves only
 * particles, never bodies. Gravity is read from the world at each step, so setGravity takes effect
 * on the next step.
 */
package standin.physics;

import com.huawei.hms.scene.engine.iphysics.jni.WorldJNI;
import com.huawei.hms.scene.engine.iphysics.utils.BodyInfo;
import com.huawei.hms.scene.engine.iphysics.utils.ParticleSystemInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the world functions of the native 2D physics library, over {@link PhysicsState}.
 * A step moves every particle by gravity times its system's gravity ratio, one Euler step.
 */
@Implements(WorldJNI.class)
public class ShadowWorldJNI {
    @Implementation
    protected static long newWorld(float gravityX, float gravityY) {
        PhysicsState.World world = new PhysicsState.World();
        world.gravityX = gravityX;
        world.gravityY = gravityY;
        return PhysicsState.register("world", world);
    }

    @Implementation
    protected static void deleteWorld(long pointer) {
        PhysicsState.World world = PhysicsState.world(pointer);
        for (long body : world.bodies) {
            PhysicsState.unregister(body);
        }
        for (PhysicsState.ParticleSystem system : world.systems) {
            for (PhysicsState.Group group : system.groups) {
                PhysicsState.unregister(group.handle);
            }
            PhysicsState.unregister(system.handle);
        }
        PhysicsState.unregister(pointer);
    }

    @Implementation
    protected static long createBody(long pointer, BodyInfo bodyInfo) {
        PhysicsState.World world = PhysicsState.world(pointer);
        long body = PhysicsState.register("body", new PhysicsState.Body(bodyInfo.type));
        world.bodies.add(body);
        return body;
    }

    @Implementation
    protected static void destroyBody(long pointer, long body) {
        PhysicsState.body(body);
        PhysicsState.world(pointer).bodies.remove(body);
        PhysicsState.unregister(body);
    }

    @Implementation
    protected static void singleStep(long pointer, float timeStep, int velocityIters, int positionIters,
                                     int particleIters) {
        PhysicsState.World world = PhysicsState.world(pointer);
        for (PhysicsState.ParticleSystem system : world.systems) {
            for (PhysicsState.Particle particle : system.particles) {
                particle.velocityX += world.gravityX * system.gravityRatio * timeStep;
                particle.velocityY += world.gravityY * system.gravityRatio * timeStep;
                particle.x += particle.velocityX * timeStep;
                particle.y += particle.velocityY * timeStep;
            }
        }
    }

    @Implementation
    protected static long createParticleSystem(long pointer, ParticleSystemInfo info) {
        PhysicsState.World world = PhysicsState.world(pointer);
        PhysicsState.ParticleSystem system =
                new PhysicsState.ParticleSystem(info.getRadius(), info.getViscosity(), info.getGravityRatio());
        system.handle = PhysicsState.register("particleSystem", system);
        world.systems.add(system);
        return system.handle;
    }

    @Implementation
    protected static void setGravity(long pointer, float x, float y) {
        PhysicsState.World world = PhysicsState.world(pointer);
        world.gravityX = x;
        world.gravityY = y;
    }
}
