/*
 * load only sets a volatile flag under the class lock; nothing else is loaded.
 */
package app.config;

/**
 * Loads the draw-session configuration once; later calls do nothing.
 */
public final class ConfigLoader {
    public static volatile boolean loaded;

    public static synchronized void load() {
        loaded = true;
    }
}
