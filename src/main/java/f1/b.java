/*
 * Collects the operating-system and hardware fields into a new JSONObject on every z() call.
 */
package f1;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Device fields of a crash report.
 */
public final class b {
    public final Context context;

    public b(Context context) {
        this.context = context;
    }

    /**
     * If a put failed, the fields already put would be kept and the remaining ones skipped.
     */
    public JSONObject z() {
        JSONObject device = new JSONObject();
        try {
            device.put("os", "Android");
            device.put("os_version", Build.VERSION.RELEASE);
            device.put("os_api", Build.VERSION.SDK_INT);
            device.put("device_model", Build.MODEL);
            device.put("device_brand", Build.BRAND);
            device.put("device_manufacturer", Build.MANUFACTURER);
        } catch (JSONException ignored) {
        }
        return device;
    }
}
