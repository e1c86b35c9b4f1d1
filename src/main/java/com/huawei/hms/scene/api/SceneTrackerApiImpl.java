/*
 * Passes tracking calls that arrive through a binder stub on to the static AnalyticsReporter
 * methods. bindWrapper is the only method that calls AnalyticsReporter.initialize, with the
 * caller's context, this module's context and the tracker config from the SceneKitCore singleton.
 * reportEvent and flush forward straight to AnalyticsReporter. Every method first checks the ready
 * flag that the constructor sets.
 */
package com.huawei.hms.scene.api;

import android.content.Context;
import android.util.Log;

import app.analytics.AnalyticsReporter;
import app.scene.api.TrackApi;
import app.scene.view.SceneViewConfig;
import base.sdk.scene.kit.core.SceneKitCore;

import com.huawei.hms.feature.DynamicModuleInitializer;
import com.huawei.hms.feature.dynamic.IObjectWrapper;
import com.huawei.hms.feature.dynamic.ObjectWrapper;

/**
 * Binder-side tracker API that forwards to AnalyticsReporter. Each call only logs an error and
 * returns when no delegate was supplied at construction.
 */
public class SceneTrackerApiImpl extends TrackApi.TrackApiStub {
    private SceneViewConfig delegate;
    /**
     * Set once in the constructor and never changed afterwards, so a null delegate turns every
     * method into a logged no-op for the life of the object.
     */
    private boolean ready;

    public SceneTrackerApiImpl(SceneViewConfig trackerDelegate) {
        this.delegate = trackerDelegate;
        this.ready = trackerDelegate != null;
    }

    @Override
    public void bindWrapper(IObjectWrapper contextWrapper) {
        if (!this.ready) {
            Log.e("PelteFen_Api", "tracker delegate is not ready");
            return;
        }
        // The wrapped object comes from the caller; anything that does not unwrap to a Context is
        // only logged, and AnalyticsReporter is left uninitialized.
        Object callerContext = ObjectWrapper.unwrap(contextWrapper);
        if (callerContext instanceof Context) {
            SceneViewConfig trackerDelegate = this.delegate;
            Context context = (Context) callerContext;
            // AnalyticsReporter receives the caller's context and this module's own context, plus
            // the tracker config from the core singleton.
            Context moduleContext = DynamicModuleInitializer.getContext();
            if (trackerDelegate == null) {
                throw null;
            } else if (context == null) {
                Log.e("PelteFen_Core", "failed to initialize track util, application is null");
            } else {
                // The tracker config is read from the core singleton at bind time, not at
                // construction.
                AnalyticsReporter.initialize(context, moduleContext, SceneKitCore.getInstance().getTrackerConfig());
            }
        } else {
            Log.e("PelteFen_Api", "failed to initialize track util");
        }
    }

    @Override
    public void flush() {
        if (!this.ready) {
            Log.e("PelteFen_Api", "tracker delegate is not ready");
            return;
        }
        SceneViewConfig trackerDelegate = this.delegate;
        if (trackerDelegate != null) {
            AnalyticsReporter.flush();
        } else {
            throw null;
        }
    }

    @Override
    public void reportEvent(String event, int code, long start, long end) {
        if (!this.ready) {
            Log.e("PelteFen_Api", "tracker delegate is not ready");
            return;
        }
        SceneViewConfig trackerDelegate = this.delegate;
        if (trackerDelegate != null) {
            // The arguments go through unchanged; for example, ("load", 0, 100, 250) reaches
            // reportApiCall with the same four values.
            AnalyticsReporter.reportApiCall(event, code, start, end);
        } else {
            throw null;
        }
    }
}
