/*
 * The field is neither volatile nor atomic; callers must hold the SyncMonitor.class lock
 * themselves.
 */
package monitor;

/**
 * Counter shared under the class lock by the device-info collection.
 */
public final class SyncMonitor {
    public static int count;
}
