/*
 * A ThreadFactory for Glide executors. Each new thread runs its task inside a RunnableWrapper of
 * kind 0, which applies the strict network policy when strictMode is set. Each thread is named
 * from the prefix and a per-factory counter: with prefix "disk", the first two threads are
 * glide-disk-thread-0 and glide-disk-thread-1.
 */
package app.executor;

import com.bumptech.glide.load.engine.executor.GlideExecutor;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final AtomicInteger threadCounter = new AtomicInteger();
    public final ThreadFactory holder;
    public final String prefix;
    public final GlideExecutor.UncaughtThrowableStrategy defaultPolicy;
    public final boolean strictMode;

    public NamedThreadFactory(ThreadFactory holder, String prefix, boolean strictMode) {
        // The uncaught-throwable strategy is always Glide's DEFAULT and is not taken as a
        // parameter.
        GlideExecutor.UncaughtThrowableStrategy policy = GlideExecutor.UncaughtThrowableStrategy.DEFAULT;
        this.holder = holder;
        this.prefix = prefix;
        this.defaultPolicy = policy;
        this.strictMode = strictMode;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Runnable wrapper = new RunnableWrapper(this, runnable, 0);
        // Dereferences holder, so a null holder throws NullPointerException here.
        this.holder.getClass();
        Thread result = new WrappedThread(wrapper);
        // getAndIncrement is atomic, so two threads from this factory never get the same number.
        result.setName("glide-" + prefix + "-thread-" + threadCounter.getAndIncrement());
        return result;
    }
}
