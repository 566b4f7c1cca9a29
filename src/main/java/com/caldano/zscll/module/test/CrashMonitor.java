/*
 * Serves several unrelated roles through four untyped fields, so each method works only on an
 * instance whose fields hold the types it casts to. Built from a MapView, it keeps the map, the
 * marker of the current fix and a list of place markers that clearMarkers removes. Built by
 * initialize, it becomes the shared instance holding a collector cache, the context and shared
 * state, after registering a battery-change receiver; collectEvent then adds header and version
 * data to an event through a per-type collector cached in collectorMap. putReference and
 * onReferenceCleared use the same fields as a keyed map of entries tied to a reference queue.
 */
package com.caldano.zscll.module.test;

import android.content.Context;
import android.content.IntentFilter;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;
import com.baidu.oauth.sdkbqt.view.WebViewActivity;
import com.bytedance.e.c.z_2;
import com.bytedance.sdk.component.utils.tu;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import x.x_2;

// The fields hold different kinds of objects depending on which constructor or
// method set the instance up, so they are kept untyped.
public final class CrashMonitor {
    /**
     * Set only by initialize; volatile so a thread that reads it sees the fields written before
     * publication.
     */
    public static volatile CrashMonitor instance = null;
    public Object appContext;
    public Object referenceQueue;
    public Object sharedState;
    public Object collectorMap;

    /**
     * Leaves every field null; initialize fills them itself.
     */
    public CrashMonitor() {}

    /**
     * The test screen's map delegate: appContext holds the MapView, collectorMap its AMap,
     * referenceQueue the marker of the current fix and sharedState the markers of the found places.
     */
    public CrashMonitor(MapView mapView) {
        this.appContext = mapView;
        this.sharedState = new ArrayList<Marker>();
    }

    public MapView getMapView() {
        return (MapView) appContext;
    }

    public AMap getAMap() {
        return (AMap) collectorMap;
    }

    public void setAMap(AMap aMap) {
        this.collectorMap = aMap;
    }

    public Marker getCurrentMarker() {
        return (Marker) referenceQueue;
    }

    public void setCurrentMarker(Marker marker) {
        this.referenceQueue = marker;
    }

    /**
     * Stores a WebViewActivity and three strings in the same untyped fields, under names unrelated
     * to what they hold.
     */
    public CrashMonitor(WebViewActivity sharedState, String appContext, String collectorMap, String referenceQueue) {
        this.sharedState = sharedState;
        this.appContext = appContext;
        this.collectorMap = collectorMap;
        this.referenceQueue = referenceQueue;
    }

    public static void initialize(Context context) {
        // Only the first call builds a monitor; later calls, even with another context, keep the
        // first instance.
        if (instance == null) {
            CrashMonitor monitor = new CrashMonitor();
            monitor.collectorMap = new HashMap();
            monitor.appContext = context;
            monitor.referenceQueue = new f1.b(context);
            t0.a_2 crashState = new t0.a_2();
            // A failed registration is swallowed, so the monitor is still published with its
            // state.
            try {
                f1.e_2 receiver = new f1.e_2(crashState);
                // The battery-change broadcast is sticky, so registering also delivers the current
                // battery status at once.
                context.registerReceiver(receiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
            } catch (Throwable ignored) {}
            monitor.sharedState = crashState;
            // Assigned last, after every field is set, so readers of the volatile field see a
            // complete monitor.
            instance = monitor;
        }
    }

    /**
     * synchronized, like the map step in onReferenceCleared, so map updates do not interleave.
     */
    public synchronized void putReference(Key key, x_2 event) {
        ReferenceQueue queue = (ReferenceQueue) this.referenceQueue;
        x.b newEntry = new x.b(key, event, queue);
        // put returns the entry previously stored under the same key, or null when the key is new.
        x.b oldEntry = (x.b) ((HashMap) this.collectorMap).put(key, newEntry);
        if (oldEntry != null) {
            // Nulling c makes a later onReferenceCleared for this replaced entry return before
            // building an event.
            oldEntry.c = null;
            oldEntry.clear();
        }
    }

    public void onReferenceCleared(x.b entry) {
        Resource value;
        synchronized (this) {
            ((HashMap) this.collectorMap).remove(entry.a);
            // Returns early when entry.b is false or the value is gone, for example an entry
            // replaced by putReference.
            if (!entry.b || entry.c == null) return;
            value = entry.c;
        }
        x_2 event = new x_2(value, true, false, entry.a, (x.r_2) this.sharedState);
        ((x.r_2) this.sharedState).d(entry.a, event);
    }

    public i1.a_2 collectEvent(z_2 type, i1.a_2 event) {
        // A null type returns the event untouched.
        if (type == null) return event;

        HashMap collectors = (HashMap) this.collectorMap;
        f1.c collector = (f1.c) collectors.get(type);
        if (collector == null) {
            // Only JAVA, ANR and CUSTOM_JAVA build one.
            int ordinal = type.ordinal();
            t0.a_2 crashState = (t0.a_2) this.sharedState;
            f1.b deviceInfo = (f1.b) this.referenceQueue;
            Context context = (Context) this.appContext;
            switch (type) {
                case JAVA:
                    collector = new f1.c(z_2.JAVA, context, deviceInfo, crashState, 1);
                    break;
                case ANR:
                    collector = new f1.c(z_2.ANR, context, deviceInfo, crashState, 0);
                    break;
                case CUSTOM_JAVA:
                    collector = new f1.c(z_2.CUSTOM_JAVA, context, deviceInfo, crashState, 2);
                    break;
                default:
                    collector = null;
                    break;
            }
            // Other types are not cached, so each call for them repeats the lookup and returns the
            // event unchanged.
            if (collector != null) {
                collectors.put(type, collector);
            }
        }

        if (collector != null) {
            // Branches on the collector's f field, not on the type passed in.
            switch (collector.f) {
                // Case 0 adds a header carrying the device id, plus process_name, and hands event,
                // header builder and collector.a to i6.d.d.
                case 0:
                    collector.a(event);
                    com.bytedance.e.c.z.c anrHeaderBuilder = com.bytedance.e.c.z.c.c(collector.b_3);
                    anrHeaderBuilder.d(y0.b.c.d());
                    String anrDeviceId = y0.b.a().a();
                    JSONObject anrHeader = anrHeaderBuilder.b_3;
                    // A JSONException from put is passed to tu.e and the header is attached
                    // anyway.
                    try {
                        anrHeader.put("device_id", anrDeviceId);
                    } catch (JSONException e) {
                        tu.e(e);
                    }
                    anrHeaderBuilder.b(collector.c_3.z());
                    event.a("header", anrHeaderBuilder.b_3);
                    event.a("process_name", n2.a_2.p());
                    i6.d.d(event, anrHeaderBuilder, collector.a);
                    break;
                // Case 1 adds app_count and magic_tag, copies the version keys present in
                // y0.b.c.d() under crash_ names, then builds the same header.
                case 1:
                    collector.a(event);
                    event.a("app_count", 1);
                    event.a("magic_tag", "ss_app_log");
                    Map appParams = y0.b.c.d();
                    if (appParams.containsKey("app_version")) {
                        event.a("crash_version", appParams.get("app_version"));
                    }
                    if (appParams.containsKey("version_name")) {
                        event.a("app_version", appParams.get("version_name"));
                    }
                    if (appParams.containsKey("version_code")) {
                        // Example: a version_code of "120" is stored as the int 120, while "1.2"
                        // fails to parse and the raw value is stored instead.
                        try {
                            event.a("crash_version_code", Integer.parseInt(appParams.get("version_code").toString()));
                        } catch (Exception e) {
                            event.a("crash_version_code", appParams.get("version_code"));
                        }
                    }
                    if (appParams.containsKey("update_version_code")) {
                        try {
                            event.a("crash_update_version_code", Integer.parseInt(appParams.get("update_version_code").toString()));
                        } catch (Exception e) {
                            event.a("crash_update_version_code", appParams.get("update_version_code"));
                        }
                    }
                    com.bytedance.e.c.z.c headerBuilder1 = com.bytedance.e.c.z.c.c(collector.b_3);
                    headerBuilder1.d(y0.b.c.d());
                    String deviceId = y0.b.a().a();
                    JSONObject header = headerBuilder1.b_3;
                    try {
                        header.put("device_id", deviceId);
                    } catch (JSONException e) {
                        tu.e(e);
                    }
                    headerBuilder1.b(collector.c_3.z());
                    event.a("header", headerBuilder1.b_3);
                    i6.d.d(event, headerBuilder1, collector.a);
                    break;
                // Any other f value builds and attaches the header only, with no process_name and
                // no i6.d.d call.
                default:
                    collector.a(event);
                    com.bytedance.e.c.z.c headerBuilder2 = com.bytedance.e.c.z.c.c(collector.b_3);
                    headerBuilder2.d(y0.b.c.d());
                    String deviceId2 = y0.b.a().a();
                    JSONObject header2 = headerBuilder2.b_3;
                    try {
                        header2.put("device_id", deviceId2);
                    } catch (JSONException e2) {
                        tu.e(e2);
                    }
                    headerBuilder2.b(collector.c_3.z());
                    event.a("header", headerBuilder2.b_3);
                    break;
            }
        }
        return event;
    }

    /**
     * Valid only on a MapView-built instance; each marker is removed from the map before the list
     * is emptied, so the next search starts with none.
     */
    public void clearMarkers() {
        ArrayList<Marker> markers = (ArrayList<Marker>) this.sharedState;
        Iterator<Marker> iterator = markers.iterator();
        while (iterator.hasNext()) {
            Marker marker = iterator.next();
            marker.remove();
        }
        markers.clear();
    }
}
