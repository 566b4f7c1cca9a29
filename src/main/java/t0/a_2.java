/*
 * Holds one volatile battery value, so a write on one thread is seen at once by readers on others.
 */
package t0;

/**
 * State shared by the crash collectors: the last battery level in percent, -1 until known.
 */
public final class a_2 {
    public volatile int battery = -1;
}
