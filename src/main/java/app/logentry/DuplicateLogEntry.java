/*
 * Immutable: both fields are final and set once by the constructor, which rejects no value, null
 * path included.
 */
package app.logentry;

/**
 * A row of "duplicatelog": a path and when it was inserted.
 */
public final class DuplicateLogEntry {
    public final String path;
    public final long insertTime;

    public DuplicateLogEntry(String path, long insertTime) {
        this.path = path;
        this.insertTime = insertTime;
    }
}
