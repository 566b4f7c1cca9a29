/*
 * A thin wrapper over a public HashMap of strings, with no synchronisation. getParam returns null
 * both for a missing key and for a key mapped to null.
 */
package params;

import java.util.HashMap;

/**
 * A table of text parameters by key.
 */
public final class ParamBuilder {
    public HashMap<String, String> params;

    public ParamBuilder(int capacity) {
        // capacity only sizes the map up front; it doesn't limit the number of entries.
        this.params = new HashMap<>(capacity);
    }

    public String getParam(String key) {
        return params.get(key);
    }

    /** Sets key to value; an existing value is kept unless overwrite is true. */
    public void putParam(String key, String value, boolean overwrite) {
        // With "a" mapped to "1", putParam("a", "2", false) keeps "1", while true stores "2".
        if (overwrite || !params.containsKey(key)) {
            params.put(key, value);
        }
    }

    /** Copies key's value from source, when source has it. */
    public void copyParam(ParamBuilder source, String key) {
        // Unlike putParam, this always overwrites, and a key mapped to null in source is copied as
        // null.
        if (source != null && source.params.containsKey(key)) {
            params.put(key, source.params.get(key));
        }
    }
}
