/*
 * Checks that SceneTrackerApiImpl reports an API call to HiAnalyticsManager when built with a
 * SceneViewConfig, and reports nothing when built with null. setUp resets AnalyticsReporter's
 * static fields by reflection, clears the recorded events and sets two grs system properties.
 * tearDown clears those properties so they do not leak into other tests.
 */
package com.huawei.hms.scene.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.RemoteException;

import app.analytics.AnalyticsReporter;
import app.scene.api.TrackApi;
import app.scene.view.SceneViewConfig;

import com.huawei.hianalytics.process.HiAnalyticsManager;
import com.huawei.hms.feature.DynamicModuleInitializer;
import com.huawei.hms.feature.dynamic.ObjectWrapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SceneTrackerApiImplTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // The reporter keeps its state in statics; start uninitialized.
        for (String name : new String[] {"initialized", "grsClient"}) {
            // Reflection is needed because the fields are not accessible from here. Without the
            // reset, state left by an earlier test would carry over.
            Field field = AnalyticsReporter.class.getDeclaredField(name);
            field.setAccessible(true);
            // Field.set takes an Object, so initialized is given a boxed Boolean.FALSE, while
            // grsClient is set to null.
            field.set(null, name.equals("initialized") ? Boolean.FALSE : null);
        }
        HiAnalyticsManager.clear();
        System.setProperty("grs.com.huawei.cloud.hianalytics.ROOT", "http://localhost/collect");
        System.setProperty("grs.issueCountryCode", "CN");
        DynamicModuleInitializer.setContext(context);
    }

    @After
    public void tearDown() {
        System.clearProperty("grs.com.huawei.cloud.hianalytics.ROOT");
        System.clearProperty("grs.issueCountryCode");
    }

    @Test
    public void reportsAnApiCallOnceInitializedAndFlushed() throws RemoteException {
        // As getTrackApi builds it.
        TrackApi tracker = new SceneTrackerApiImpl(new SceneViewConfig());
        tracker.bindWrapper(ObjectWrapper.wrap(context));
        tracker.reportEvent("loadScene", 0, 1000L, 1200L);
        tracker.flush();

        List<HiAnalyticsManager.Event> events = HiAnalyticsManager.getReportedEvents();
        // One reportEvent yields two recorded events, and only the first is inspected. Its
        // costTime is the end minus the start, 1200 - 1000 = 200, stored as a string.
        assertEquals(2, events.size());
        assertEquals("loadScene", events.get(0).params.get("apiName"));
        assertEquals("200", events.get(0).params.get("costTime"));
        // A default SceneViewConfig shows up as backendType GLES.
        assertEquals("GLES", events.get(0).params.get("backendType"));
    }

    @Test
    public void withoutAConfigNothingIsReported() throws RemoteException {
        // With a null config, the same calls as above must leave the reported events empty.
        TrackApi tracker = new SceneTrackerApiImpl(null);
        tracker.bindWrapper(ObjectWrapper.wrap(context));
        tracker.reportEvent("loadScene", 0, 1000L, 1200L);
        tracker.flush();
        assertTrue(HiAnalyticsManager.getReportedEvents().isEmpty());
    }
}
