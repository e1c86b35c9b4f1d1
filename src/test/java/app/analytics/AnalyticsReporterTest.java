/*
 * Robolectric tests for AnalyticsReporter. Each case initializes the reporter, reports one API
 * call and flushes, then inspects the events HiAnalyticsManager captured. setUp resets the
 * reporter's static fields by reflection and clears the captured events, so one test's
 * initialization cannot leak into the next. setUp also sets the system property from which the
 * collection URL comes, and tearDown removes that property along with the country code.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.provider.Settings;

import com.huawei.hianalytics.process.HiAnalyticsManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsReporterTest {
    /**
     * System property key that holds the collection URL; every reported event is expected to carry
     * COLLECT_URL.
     */
    private static final String URL_SETTING = "grs.com.huawei.cloud.hianalytics.ROOT";
    private static final String COLLECT_URL = "http://localhost/collect";

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // The reporter keeps its state in statics; start each test uninitialized.
        for (String name : new String[] {"initialized", "grsClient"}) {
            Field field = AnalyticsReporter.class.getDeclaredField(name);
            field.setAccessible(true);
            // initialized is reset to false and grsClient to null; if either field is renamed,
            // setup fails with NoSuchFieldException.
            field.set(null, name.equals("initialized") ? Boolean.FALSE : null);
        }
        HiAnalyticsManager.clear();
        System.setProperty(URL_SETTING, COLLECT_URL);
    }

    @After
    public void tearDown() {
        System.clearProperty(URL_SETTING);
        System.clearProperty("grs.issueCountryCode");
    }

    /**
     * A start time of 1000 and an end time of 1250 give callTime "1000" and costTime "250" (1250
     * minus 1000) in the assertions, and result 0 is reported as "0".
     */
    private List<HiAnalyticsManager.Event> reportCall() {
        AnalyticsReporter.initializeAnalytics(context, context, "gles", "12345");
        AnalyticsReporter.reportApiCall("loadModel", 0, 1000L, 1250L);
        AnalyticsReporter.flush();
        return HiAnalyticsManager.getReportedEvents();
    }

    @Test
    public void reportsAnApiCallAsAnOperationAndAMaintenanceEvent() {
        System.setProperty("grs.issueCountryCode", "CN");

        List<HiAnalyticsManager.Event> events = reportCall();

        // With country CN no opt-in is needed, so a single call produces both events, operation
        // first and maintenance second.
        assertEquals(2, events.size());
        HiAnalyticsManager.Event operation = events.get(0);
        HiAnalyticsManager.Event maintenance = events.get(1);
        assertEquals(0, operation.type);
        assertEquals("60000", operation.eventId);
        assertEquals(1, maintenance.type);
        assertEquals("apiCall", maintenance.eventId);
        for (HiAnalyticsManager.Event event : events) {
            assertEquals(COLLECT_URL, event.url);
            assertEquals("com.huawei.hms.scene", event.appId);
            assertEquals("loadModel", event.params.get("apiName"));
            assertEquals("12345", event.params.get("appid"));
            assertEquals("0", event.params.get("result"));
            assertEquals("250", event.params.get("costTime"));
            assertEquals("1000", event.params.get("callTime"));
            assertEquals("gles", event.params.get("backendType"));
            assertEquals(context.getPackageName(), event.params.get("package"));
        }
        // The version values are not pinned; only their keys are checked, and each event type uses
        // a different key.
        assertTrue(operation.params.containsKey("version"));
        assertTrue(maintenance.params.containsKey("sdkVersion"));
    }

    @Test
    public void outsideChinaReportsOnlyAfterTheUserOptsIn() {
        System.setProperty("grs.issueCountryCode", "DE");

        assertTrue(reportCall().isEmpty());

        // Setting this secure value to 1 is the opt-in. The reporter is not reset between the two
        // reportCall runs, yet the second run sends both events.
        Settings.Secure.putInt(context.getContentResolver(), "hw_app_analytics_state", 1);
        assertEquals(2, reportCall().size());
    }
}
