/*
 * Holds an engine resource weakly, so its collection can be noticed through the reference queue.
 * When the resource is cacheable, it also keeps a strong hold on the inner Resource.
 */
package x;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * Weak reference to an active engine resource: its key, whether it may go back to the memory cache
 * and, if so, the resource itself (Glide's own is package-private).
 */
public final class b extends WeakReference<x_2> {
    public final Key a;
    public final boolean b;
    public Resource c;

    public b(Key key, x_2 resource, ReferenceQueue<? super x_2> queue) {
        super(resource, queue);
        this.a = key;
        this.b = resource.a();
        // The inner Resource stays reachable after the x_2 wrapper is collected, but only when a()
        // allowed caching; otherwise c is null.
        this.c = this.b ? resource.resource : null;
    }
}
