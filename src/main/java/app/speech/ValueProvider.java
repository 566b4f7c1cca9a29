package app.speech;

/**
 * Provides a string key
 */
public interface ValueProvider {
    /**
     * The single abstract method lets a lambda implement this interface.
     */
    String getKey();
}
