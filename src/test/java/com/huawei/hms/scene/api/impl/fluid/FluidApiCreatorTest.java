/*
 * Drives the world, body, particle system, particle group and analytics APIs handed out by
 * FluidApiCreator. It checks their effect through PhysicsState, which resolves the body, system or
 * liveness behind each long handle. setUp makes one world and one particle system, and tests fill
 * the system with circle or box groups from group(). Buffer copies return native-order bytes:
 * eight per position and four per colour or weight, which floats() converts. The analytics test
 * resets the reporter's statics and sets system properties, restoring the properties in a finally
 * block.
 */
package com.huawei.hms.scene.api.impl.fluid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import com.huawei.hianalytics.process.HiAnalyticsManager;
import com.huawei.hms.scene.api.fluid.IBodyApi;
import com.huawei.hms.scene.api.fluid.IFluidAnalyticsApi;
import com.huawei.hms.scene.api.fluid.IParticleGroupAPi;
import com.huawei.hms.scene.api.fluid.IParticleSystemApi;
import com.huawei.hms.scene.api.fluid.IWorldApi;
import com.huawei.hms.scene.engine.iphysics.utils.CircleShape;
import com.huawei.hms.scene.engine.iphysics.utils.Color;
import com.huawei.hms.scene.engine.iphysics.utils.ParticleGroupInfo;
import com.huawei.hms.scene.engine.iphysics.utils.ParticleSystemInfo;
import com.huawei.hms.scene.engine.iphysics.utils.PolygonShape;
import com.huawei.hms.scene.engine.iphysics.utils.Vector2;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.stream.LongStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.analytics.AnalyticsReporter;
import app.analytics.error.ApiException;
import standin.physics.PhysicsState;

@RunWith(RobolectricTestRunner.class)
public class FluidApiCreatorTest {
    /**
     * System property key, set to a local address only during the analytics test and cleared
     * afterwards.
     */
    private static final String COLLECT_URL_SETTING = "grs.com.huawei.cloud.hianalytics.ROOT";

    private FluidApiCreator creator;
    private IWorldApi worlds;
    private IParticleSystemApi systems;
    private long world;
    private long system;

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        creator = new FluidApiCreator(context, context, new Bundle());
        worlds = creator.createWorldApi();
        systems = creator.createParticleSystemApi();
        // Gravity starts at (0, -10); the stepping test replaces it with (0, -20) before its step.
        world = worlds.createWorld(0, -10);
        // radius 0.25: a circle of radius 0.5 holds 13 grid points, a 1 x 0.5 box 5 x 3 = 15
        system = worlds.createParticleSystem(world, new ParticleSystemInfo(0.25F, 1.5F, 0.5F));
    }

    /**
     * Flags and colour go straight into the info. The box takes half-widths 0.5 and 0.25 with
     * angle 0, the circle radius 0.5, and both are centred at (x, 0).
     */
    private static ParticleGroupInfo group(int flags, Color color, float x, boolean box) {
        ParticleGroupInfo info = new ParticleGroupInfo(flags);
        info.setColor(color);
        if (box) {
            info.setShape(new PolygonShape(0.5F, 0.25F, new Vector2(x, 0), 0));
        } else {
            info.setShape(new CircleShape(0.5F, new Vector2(x, 0)));
        }
        return info;
    }

    /**
     * Four bytes per float in the platform's order; a length that is not a multiple of four drops
     * the trailing bytes.
     */
    private static float[] floats(byte[] bytes) {
        float[] values = new float[bytes.length / 4];
        ByteBuffer.wrap(bytes).order(ByteOrder.nativeOrder()).asFloatBuffer().get(values);
        return values;
    }

    /**
     * Three bodies of types 0, 1 and 2 plus the two setUp handles are all non-zero and distinct.
     * Destroying body 1 makes its handle no longer live.
     */
    @Test
    public void worldMakesBodiesAndSystemsAndStepsParticlesByScaledGravity() throws Exception {
        long[] bodies = {worlds.createBody(world, 0), worlds.createBody(world, 1), worlds.createBody(world, 2)};
        assertEquals(2, PhysicsState.body(bodies[2]).type);
        assertEquals(5, LongStream.of(world, system, bodies[0], bodies[1], bodies[2])
                .filter(handle -> handle != 0).distinct().count());
        worlds.destroyBody(world, bodies[1]);
        assertFalse(PhysicsState.isLive(bodies[1]));
        assertEquals(1.0F, PhysicsState.system(system).viscosity, 0);

        systems.addParticles(system, group(1, new Color(0, 0, 255, 255), 0, true));
        byte[] before = new byte[8];
        // Copies one particle from index 0 into eight bytes, which hold its x and y.
        systems.copyPositionBuffer(system, 0, 1, before);
        worlds.setGravity(world, 0, -20);
        worlds.singleStep(world, 0.1F, 6, 2, 1);
        byte[] after = new byte[8];
        systems.copyPositionBuffer(system, 0, 1, after);

        // The first particle is the box's lower-left grid point (-0.5, -0.25). After the 0.1 s
        // step, y = -0.25 + (-1 × 0.1) = -0.35, while x is unchanged.
        assertArrayEquals(new float[] {-0.5F, -0.25F}, floats(before), 1e-6F);
        // v = -20 x 0.5 x 0.1 = -1, then y moves by v x 0.1
        assertArrayEquals(new float[] {-0.5F, -0.35F}, floats(after), 1e-6F);
    }

    /**
     * Shapes keep the order they were added in: index 1 holds the box, which was added second.
     */
    @Test
    public void bodyTakesCircleAndBoxShapes() throws Exception {
        long body = worlds.createBody(world, 2);
        IBodyApi bodyApi = creator.createBodyApi();
        bodyApi.addCircleShape(body, new CircleShape(1, new Vector2(0, 0)));
        bodyApi.addPolygonShape(body, new PolygonShape(1, 2, new Vector2(0, 0), 0));

        assertEquals(2, PhysicsState.body(body).shapes.size());
        assertTrue(PhysicsState.body(body).shapes.get(1) instanceof PolygonShape);
    }

    @Test
    public void particleSystemAddsCopiesDeletesAndDestroysInShape() throws Exception {
        assertEquals(13, systems.addParticles(system, group(1, new Color(255, 0, 0, 255), 0, false)));
        assertEquals(15, systems.addParticles(system, group(1, new Color(0, 128, 0, 200), 3, true)));
        assertEquals(28, systems.getParticleCount(system));
        assertEquals(2, systems.getParticleGroupCount(system));
        assertEquals(2, systems.getParticleGroupList(system).length);

        byte[] color = new byte[4];
        // Indices 0 to 12 hold the circle, so index 13 is the box's first particle and carries its
        // colour, alpha 200 included.
        systems.copyColorBuffer(system, 13, 1, color);
        assertArrayEquals(new byte[] {0, (byte) 128, 0, (byte) 200}, color);
        byte[] weights = new byte[8];
        systems.copyWeightBuffer(system, 0, 2, weights);
        assertTrue(floats(weights)[0] > 0);

        // Deletes the particle at index 0, a single particle, so 28 becomes 27.
        systems.deleteParticles(system, 0);
        assertEquals(27, systems.getParticleCount(system));
        // a circle of radius 1 placed at (3, 0) holds the whole box and none of the first circle
        systems.destroyParticlesInShape(system, new CircleShape(1, new Vector2(0, 0)), new Vector2(3, 0), 0);
        // 27 minus the box's 15 leaves the 12 remaining circle particles.
        assertEquals(12, systems.getParticleCount(system));
    }

    /**
     * Deleting one particle of the first group shifts the second group's buffer index from 13 to
     * 12, while its count stays 15. Flags 9 come back as given.
     */
    @Test
    public void groupsReportCountBufferIndexAndFlags() throws Exception {
        systems.addParticles(system, group(1, new Color(1, 2, 3, 4), 0, false));
        systems.addParticles(system, group(9, new Color(1, 2, 3, 4), 3, true));
        systems.deleteParticles(system, 0);
        long[] groups = systems.getParticleGroupList(system);
        IParticleGroupAPi groupApi = creator.createParticleGroupApi();

        assertEquals(12, groupApi.getParticleCount(groups[0]));
        assertEquals(0, groupApi.getBufferIndex(groups[0]));
        assertEquals(15, groupApi.getParticleCount(groups[1]));
        assertEquals(12, groupApi.getBufferIndex(groups[1]));
        assertEquals(9, groupApi.getGroupFlags(groups[1]));
    }

    /**
     * Two positions need 16 bytes, so 15 bytes fail with 400017. Two colours from index 12 fit in
     * 8 bytes, but only index 12 exists among the 13 particles, so that copy fails with 400018.
     */
    @Test
    public void copyingIntoATooSmallBufferOrPastTheEndGivesTheTwoErrorCodes() throws Exception {
        systems.addParticles(system, group(1, new Color(1, 2, 3, 4), 0, false));

        ApiException small = assertThrows(ApiException.class,
                () -> systems.copyPositionBuffer(system, 0, 2, new byte[15]));
        ApiException range = assertThrows(ApiException.class,
                () -> systems.copyColorBuffer(system, 12, 2, new byte[8]));

        assertTrue(small.getMessage().startsWith("errorCode: 400017"));
        assertTrue(range.getMessage().startsWith("errorCode: 400018"));
    }

    /**
     * After the world is destroyed, calls through the old world, body, system or group handles
     * throw NullPointerException, and the system handle is no longer live.
     */
    @Test
    public void destroyingAWorldMakesItsBodiesSystemsAndGroupsUnknown() throws Exception {
        long body = worlds.createBody(world, 0);
        systems.addParticles(system, group(1, new Color(1, 2, 3, 4), 0, false));
        long group = systems.getParticleGroupList(system)[0];

        worlds.destroy(world);

        assertThrows(NullPointerException.class, () -> worlds.createBody(world, 0));
        assertThrows(NullPointerException.class,
                () -> creator.createBodyApi().addCircleShape(body, new CircleShape(1, new Vector2(0, 0))));
        assertThrows(NullPointerException.class, () -> systems.getParticleCount(system));
        assertThrows(NullPointerException.class, () -> creator.createParticleGroupApi().getGroupFlags(group));
        assertFalse(PhysicsState.isLive(system));
    }

    @Test
    public void analyticsReportsCallsUnderTheHostsAppIdAndThePhysicsBackend() throws Exception {
        // The reporter keeps its state in statics; start uninitialized.
        for (String name : new String[] {"initialized", "grsClient"}) {
            Field field = AnalyticsReporter.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, name.equals("initialized") ? Boolean.FALSE : null);
        }
        // Empties the recorded events so only this test's events are counted.
        HiAnalyticsManager.clear();
        System.setProperty("grs.issueCountryCode", "CN");
        System.setProperty(COLLECT_URL_SETTING, "http://localhost/collect");
        try {
            Bundle extras = new Bundle();
            extras.putString("appId", "fluid-app");
            Context context = RuntimeEnvironment.getApplication();
            IFluidAnalyticsApi analytics = new FluidApiCreator(context, null, extras).createFluidAnalyticsApi();
            analytics.trackerInitialize();
            analytics.trackerApiCall("createWorld", 0, 1000L, 1250L);
            analytics.trackerReport();

            List<HiAnalyticsManager.Event> events = HiAnalyticsManager.getReportedEvents();
            assertEquals(2, events.size());
            for (HiAnalyticsManager.Event event : events) {
                assertEquals("fluid-app", event.params.get("appid"));
                assertEquals("physics2d", event.params.get("backendType"));
                assertEquals("createWorld", event.params.get("apiName"));
            }
        } finally {
            // These run even when an assertion fails, so the properties do not reach later tests.
            System.clearProperty("grs.issueCountryCode");
            System.clearProperty(COLLECT_URL_SETTING);
        }
    }
}
