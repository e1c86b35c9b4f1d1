/*
 * Tests whether the adapter manager reports the face module as available and, when it is not,
 * prompts through a bridge activity. A system property sets the service version: version 1 makes
 * the face module unavailable. The property is cleared after each test, and under that default the
 * module is available and nothing is started. The bridge is expected to start, for result, the
 * intent it carries, and to finish once that result arrives.
 */
package com.huawei.hms.mlsdk.internal.client.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.huawei.hms.mlsdk.common.MLApplication;
import com.huawei.hms.mlsdk.internal.client.adapter.activity.BridgeActivity;
import com.huawei.hms.mlsdk.mlvision.FaceInitializer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AvailableAdapterManagerTest {
    private Context appContext;

    private Activity topActivity;

    @Before
    public void startApp() {
        // The manager is given the initialized application's context, while the started bridge
        // intent is looked for on this set-up activity's shadow.
        appContext = MLApplication.initialize(RuntimeEnvironment.getApplication()).getAppContext();
        topActivity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void restoreService() {
        // Clearing the property after each test keeps a low version from leaking into the other
        // test.
        System.clearProperty("hms.service.version");
    }

    @Test
    public void tooOldServicePromptsThroughTheBridge() {
        System.setProperty("hms.service.version", "1");
        AvailableAdapterManager manager = AvailableAdapterManager.getInstance();
        assertFalse(manager.isAvailable(appContext, FaceInitializer.getInstance()));

        manager.notifyDownloadIfNeeded(appContext, FaceInitializer.getInstance());
        Intent bridgeIntent = shadowOf(topActivity).getNextStartedActivity();
        assertEquals(BridgeActivity.class.getName(), bridgeIntent.getComponent().getClassName());

        BridgeActivity bridge = Robolectric.buildActivity(BridgeActivity.class, bridgeIntent).setup().get();
        ShadowActivity.IntentForResult launched = shadowOf(bridge).getNextStartedActivityForResult();
        // The bridge launches the intent held in its module_download_activity extra for result,
        // and stays open until a result comes back.
        assertEquals(bridgeIntent.getParcelableExtra("module_download_activity"), launched.intent);
        assertFalse(bridge.isFinishing());
        shadowOf(bridge).receiveResult(launched.intent, Activity.RESULT_OK, null);
        assertTrue(bridge.isFinishing());
    }

    @Test
    public void presentServiceStartsNothing() {
        AvailableAdapterManager manager = AvailableAdapterManager.getInstance();
        assertTrue(manager.isAvailable(appContext, FaceInitializer.getInstance()));

        manager.notifyDownloadIfNeeded(appContext, FaceInitializer.getInstance());
        // With the default version the module is available, so no activity is started.
        assertNull(shadowOf(topActivity).getNextStartedActivity());
    }
}
