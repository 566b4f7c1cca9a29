// Stand-in for the worker holder of the ByteDance crash-report SDK (obfuscated name, SDK not served):
// one shared single-thread executor.
package com.bytedance.e.z.e.c;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class a_2 {
    /** The shared holder, created by the caller on first use. */
    public static volatile a_2 a;

    /** The shared executor, created with the holder. */
    public static volatile Executor b_3;

    public a_2() {
        b_3 = Executors.newSingleThreadExecutor();
    }
}
