/*
 * A callback that receives the cache key and the x_2 being released.
 */
package x;

import com.bumptech.glide.load.Key;

/**
 * Told when an engine resource is released (Glide's own listener is package-private).
 */
public interface r_2 {
    void d(Key key, x_2 resource);
}
