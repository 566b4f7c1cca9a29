// Stand-in for the resource class of the liquid-glass library (not served): its one resource, the
// glass shader, ships in the app's res/raw and its id is pinned in res/values/public.xml.
package com.pelmetra.liquidglass;

public final class R {
    public static final class raw {
        public static int liquidglass_effect = 0x7f110003;
    }
}
