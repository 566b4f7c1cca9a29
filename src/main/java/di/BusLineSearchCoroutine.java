/*
 * Fills a static map once, at class load, by reflecting over every public field of R.layout.
 */
package di;

import com.caldano.zscll.R;

import java.lang.reflect.Field;
import java.util.HashMap;

/** Layout ids by the root tag that a data-binding layout carries ("layout/name_0"). */
public final class BusLineSearchCoroutine {
    public static final HashMap<String, Integer> layoutIdsByName = new HashMap<>();

    static {
        for (Field field : R.layout.class.getFields()) {
            try {
                // A field activity_main holding id N becomes the key "layout/activity_main_0"
                // mapped to N; a field that can't be read is skipped.
                layoutIdsByName.put("layout/" + field.getName() + "_0", field.getInt(null));
            } catch (IllegalAccessException ignored) {
            }
        }
    }

    private BusLineSearchCoroutine() {
    }
}
