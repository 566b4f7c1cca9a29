/*
 * Turns ordinals of the imported enum c into case numbers 1–5 for WIFI, MOBILE_2G, MOBILE_3G,
 * MOBILE_4G and MOBILE, so a switch can branch on an array lookup; any other constant maps to 0.
 */
package app.netstate;

import com.bytedance.e.c.gy.c.c;

public abstract class NetworkTypeMap {
    public static final int[] $SwitchMap$com$bytedance$e$c$gy$c$c = new int[c.values().length];

    static {
        // Each entry has its own guard, so a constant that is absent at runtime leaves its slot at
        // 0 without skipping the rest.
        try {
            $SwitchMap$com$bytedance$e$c$gy$c$c[c.WIFI.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$bytedance$e$c$gy$c$c[c.MOBILE_2G.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$bytedance$e$c$gy$c$c[c.MOBILE_3G.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$bytedance$e$c$gy$c$c[c.MOBILE_4G.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$bytedance$e$c$gy$c$c[c.MOBILE.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
