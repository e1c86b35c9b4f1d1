/*
 * Singleton that remembers the most recently resumed activity of an application. track registers
 * it for lifecycle callbacks. onActivityResumed replaces the held reference, and
 * onActivityDestroyed clears it only when the destroyed activity is the one held. Each access to
 * this state is synchronized, so a reader on any thread sees the latest value.
 */
package lib.platform.ml.base.core.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Keeps the app's activity that was last resumed, over which prompts are shown.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public static final ActivityTracker Current = new ActivityTracker();

    private Application application;

    /**
     * The reference is weak so a held activity can still be garbage-collected, which means
     * getActivity may return null at any time.
     */
    private WeakReference<Activity> topActivity = new WeakReference<>(null);

    private ActivityTracker() {
    }

    /**
     * Follows the activities of the context's application from now on.
     */
    public synchronized void track(Context context) {
        Context appContext = context.getApplicationContext();
        // The identity check stops a second registration for the same application, which would
        // deliver every callback twice.
        if (appContext instanceof Application && appContext != application) {
            application = (Application) appContext;
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    public synchronized Activity getActivity() {
        return topActivity.get();
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
        topActivity = new WeakReference<>(activity);
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        // When an older activity is destroyed after a newer one resumed, the newer one is kept.
        if (topActivity.get() == activity) {
            topActivity.clear();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
