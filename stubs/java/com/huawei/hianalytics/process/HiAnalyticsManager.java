// Stand-in for the outside analytics library's HiAnalyticsManager, which here also keeps the
// library's state in memory: the app id, a collect URL per event type, the events waiting to be
// reported and those reported (sent to their type's collect URL), which a test can read.
// Nothing goes over the network.
package com.huawei.hianalytics.process;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class HiAnalyticsManager {
    private static String appId = "";
    private static final Map<Integer, String> collectUrls = new HashMap<>();
    private static final List<Event> pending = new ArrayList<>();
    private static final List<Event> reported = new ArrayList<>();

    private HiAnalyticsManager() {
    }

    public static synchronized void setAppid(String id) {
        appId = id == null ? "" : id;
    }

    public static synchronized void setCollectUrl(int type, String url) {
        collectUrls.put(type, url);
    }

    /** The collect URL of an event type, or null when none is set. */
    public static synchronized String getCollectUrl(int type) {
        return collectUrls.get(type);
    }

    /** Queues an event; the params are copied, so later changes to the map are not seen. */
    public static synchronized void onEvent(int type, String eventId, Map<String, String> params) {
        pending.add(new Event(type, eventId, new LinkedHashMap<>(params), appId));
    }

    /** Reports each queued event whose type has a collect URL; the others stay queued. */
    public static synchronized void onReport() {
        for (Iterator<Event> it = pending.iterator(); it.hasNext();) {
            Event event = it.next();
            String url = collectUrls.get(event.type);
            if (url != null && !url.isEmpty()) {
                event.url = url;
                reported.add(event);
                it.remove();
            }
        }
    }

    public static synchronized List<Event> getReportedEvents() {
        return new ArrayList<>(reported);
    }

    /** Forgets the configuration and all events, for a fresh start. */
    public static synchronized void clear() {
        appId = "";
        collectUrls.clear();
        pending.clear();
        reported.clear();
    }

    public static final class Event {
        public final int type;
        public final String eventId;
        public final Map<String, String> params;
        public final String appId;
        /** The collect URL it was sent to; null while queued. */
        public String url;

        Event(int type, String eventId, Map<String, String> params, String appId) {
            this.type = type;
            this.eventId = eventId;
            this.params = params;
            this.appId = appId;
        }
    }
}
