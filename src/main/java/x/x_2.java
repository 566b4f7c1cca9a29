/*
 * Bundles an engine Resource with its cache key, two flags and the r_2 to tell on release. Every
 * field is final and set once in the constructor. b reads the cacheable flag through a() when it
 * builds its weak reference.
 */
package x;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

/**
 * A resource held by the image engine, with the key it is cached under and whom to tell on release
 * (Glide's own is package-private).
 */
public final class x_2 {
    public final Resource resource;
    public final boolean isMemoryCacheable;
    public final boolean isRecyclable;
    public final Key key;
    public final r_2 listener;

    public x_2(Resource resource, boolean isMemoryCacheable, boolean isRecyclable, Key key, r_2 listener) {
        this.resource = resource;
        this.isMemoryCacheable = isMemoryCacheable;
        this.isRecyclable = isRecyclable;
        this.key = key;
        this.listener = listener;
    }

    /**
     * Returns the same value as isMemoryCacheable; b's constructor calls it to decide whether to
     * keep the inner Resource.
     */
    public boolean a() {
        return isMemoryCacheable;
    }
}
