/*
 * A plain holder: the static instance and its impl both start null until some code assigns them.
 */
package h1;

import com.bytedance.e.c.y.z_2;

/**
 * The report SDK's event reporter: one per process, sending through impl when auto reporting is on.
 */
public final class EventReporter {
    public static EventReporter instance;

    public z_2 impl;
}
