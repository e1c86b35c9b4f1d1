/*
 * Tests loading dynamic modules through the initializers. The face initializer loads its delegate
 * once and keeps it. A test initializer for a module of its own checks that a failed load is not
 * retried until the process-wide timer unlocks. A system property keyed by module name reports a
 * module's remote version, and setting it to 0 makes the test module fail to load. After each test
 * the property is cleared and the timer's start field is reset through reflection.
 */
package com.huawei.hms.mlsdk.mlvision;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.huawei.hms.mlkit.face.FaceCreator;
import com.huawei.hms.mlsdk.dynamic.AbstractInitializer;
import com.huawei.hms.mlsdk.dynamic.util.TimerAssist;

import face.remote.RemoteFaceCreator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ModuleLoadingTest {
    /**
     * Set to 0, this reports the test module's remote version below its minimum of 1.
     */
    private static final String MISSING = "dynamic.module.test_module.remoteVersion";

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void restoreModule() throws ReflectiveOperationException {
        System.clearProperty(MISSING);
        // The throttle is process-wide: leave it unlocked for the tests after this one.
        Field start = TimerAssist.class.getDeclaredField("start");
        start.setAccessible(true);
        start.setLong(TimerAssist.getInstance(), -1);
    }

    @Test
    public void initialLoadsTheCreatorsDelegateOnce() {
        FaceInitializer initializer = FaceInitializer.getInstance();
        initializer.initial(context);
        IInterface delegate = initializer.getDynamicDelegate();

        assertTrue(delegate instanceof FaceCreator.Delegate);
        assertNotNull(initializer.getDynamicContext());
        // A second initial call must not load again, so the delegate stays the same object.
        initializer.initial(context);
        assertSame(delegate, initializer.getDynamicDelegate());
    }

    @Test
    public void failedLoadIsRetriedOnlyAfterTheTimerUnlocks() {
        TestInitializer initializer = new TestInitializer();
        System.setProperty(MISSING, "0");
        initializer.initial(context);
        // Even an hour later the module stays unloaded while its version is still 0.
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        initializer.initial(context);
        assertNull(initializer.getDynamicDelegate());

        System.clearProperty(MISSING);
        // The call right after the version is fixed still gets no delegate, because the last
        // failed attempt locked the timer; three simulated seconds later a call loads it.
        initializer.initial(context);
        assertNull(initializer.getDynamicDelegate());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        initializer.initial(context);
        assertNotNull(initializer.getDynamicDelegate());
    }

    /** A module of the test's own, loaded through the same creator. */
    private static final class TestInitializer extends AbstractInitializer {
        @Override
        protected IInterface generateDynamicDelegateBridge(IBinder binder) throws RemoteException {
            // It reuses the face creator's binder and asks it for the detector delegate.
            return RemoteFaceCreator.RemoteFaceCreatorStub.asInterface(binder).getDetectorDelegate();
        }

        @Override
        protected String getCreatorClass() {
            return FaceCreator.class.getName();
        }

        @Override
        protected int getMinApkVersion() {
            return 1;
        }

        @Override
        protected String getModuleName() {
            // This name makes up the middle of the MISSING property key.
            return "test_module";
        }
    }
}
