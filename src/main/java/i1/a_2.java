/*
 * Callers fill json through a(). A value JSONObject rejects, such as a NaN number, is dropped
 * silently, and a null value removes the key.
 */
package i1;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A crash report under construction.
 */
public final class a_2 {
    public final JSONObject json = new JSONObject();

    public void a(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }
}
