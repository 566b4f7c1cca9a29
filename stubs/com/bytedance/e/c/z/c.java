// Stand-in for the report header builder of the ByteDance crash-report SDK (obfuscated name, SDK not
// served): collects the header fields into a JSON object.
package com.bytedance.e.c.z;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class c {
    /** The header. */
    public final JSONObject b_3 = new JSONObject();

    public static c c(Context context) {
        c builder = new c();
        if (context != null) {
            builder.put("package", context.getPackageName());
        }
        return builder;
    }

    /** Adds the app's parameters. */
    public void d(Map params) {
        if (params == null) return;
        for (Object key : params.keySet()) {
            put(String.valueOf(key), params.get(key));
        }
    }

    /** Adds the device's fields. */
    public void b(JSONObject device) {
        if (device == null) return;
        for (java.util.Iterator<String> keys = device.keys(); keys.hasNext(); ) {
            String key = keys.next();
            put(key, device.opt(key));
        }
    }

    private void put(String key, Object value) {
        try {
            b_3.put(key, value);
        } catch (JSONException ignored) {
        }
    }
}
