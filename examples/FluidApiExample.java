/*
 * Drives the 2D fluid service in a Robolectric test. The creator yields a world API and a
 * particle-system API. These create a world, a particle system in it and one particle group, then
 * step the world 30 times. Worlds and systems are long handles that are passed back into every
 * later call. Positions are printed before and after by copying raw bytes and reading them as
 * float pairs.
 */
import android.content.Context;
import android.os.Bundle;

import com.huawei.hms.scene.api.fluid.IParticleSystemApi;
import com.huawei.hms.scene.api.fluid.IWorldApi;
import com.huawei.hms.scene.api.impl.fluid.FluidApiCreator;
import com.huawei.hms.scene.engine.iphysics.utils.Color;
import com.huawei.hms.scene.engine.iphysics.utils.ParticleGroupInfo;
import com.huawei.hms.scene.engine.iphysics.utils.ParticleSystemInfo;
import com.huawei.hms.scene.engine.iphysics.utils.PolygonShape;
import com.huawei.hms.scene.engine.iphysics.utils.Vector2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Plays the host of the 2D fluid service: creates FluidApiCreator, a world, a particle system and
 * a box of particles, steps the world and prints the first particle positions before and after.
 */
@RunWith(RobolectricTestRunner.class)
public class FluidApiExample {
    /**
     * Number of particles printed; it also sizes the byte buffer in print.
     */
    private static final int SHOWN = 3;

    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Bundle extras = new Bundle();
        extras.putString("appId", "example");
        FluidApiCreator creator = new FluidApiCreator(context, context, extras);
        IWorldApi worldApi = creator.createWorldApi();
        IParticleSystemApi systemApi = creator.createParticleSystemApi();

        long world = worldApi.createWorld(0, -9.8F);
        long system = worldApi.createParticleSystem(world, new ParticleSystemInfo(0.1F, 0.2F, 1));
        ParticleGroupInfo box = new ParticleGroupInfo();
        box.setColor(new Color(30, 144, 255, 255));
        box.setShape(new PolygonShape(0.5F, 0.3F, new Vector2(0, 2), 0));
        systemApi.addParticles(system, box);
        System.out.println("particles: " + systemApi.getParticleCount(system)
                + " in " + systemApi.getParticleGroupCount(system) + " group(s)");
        print("before", systemApi, system);

        // Thirty steps of 1/60 s advance the simulation by 0.5 s in total.
        for (int step = 0; step < 30; step++) {
            worldApi.singleStep(world, 1 / 60F, 6, 2, 1);
        }
        print("after 30 steps of 1/60 s", systemApi, system);
        // Destroyed only after the last print, since print still reads the system created in this
        // world.
        worldApi.destroy(world);
    }

    private static void print(String when, IParticleSystemApi systemApi, long system) throws Exception {
        // Two floats of 4 bytes per particle: 3 × 2 × 4 = 24 bytes.
        byte[] bytes = new byte[SHOWN * 8];
        systemApi.copyPositionBuffer(system, 0, SHOWN, bytes);
        // Read in the platform's native byte order instead of ByteBuffer's big-endian default.
        FloatBuffer floats = ByteBuffer.wrap(bytes).order(ByteOrder.nativeOrder()).asFloatBuffer();
        StringBuilder line = new StringBuilder(when + ":");
        for (int i = 0; i < SHOWN; i++) {
            // Each particle takes two consecutive floats, so particle 2 reads floats 4 and 5.
            line.append(String.format(" (%.3f, %.3f)", floats.get(2 * i), floats.get(2 * i + 1)));
        }
        System.out.println(line);
    }
}
