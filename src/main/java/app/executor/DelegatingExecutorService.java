/*
 * An ExecutorService that forwards every call unchanged to one wrapped ThreadPoolExecutor.
 * Submission, bulk invocation, shutdown and termination therefore behave exactly as the pool's own
 * do. The class adds no queueing or per-instance state; its only extra members are two statics.
 */
package app.executor;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DelegatingExecutorService implements ExecutorService {
    /**
     * Ten seconds expressed in milliseconds: 10000.
     */
    public static final long KEEP_ALIVE_MILLIS = TimeUnit.SECONDS.toMillis(10);
    /**
     * Static and volatile, so one value is shared by all instances and a write from one thread is
     * visible to other threads.
     */
    public static volatile int threadCount;
    /**
     * Receives every call. It is set once in the constructor.
     */
    public final ThreadPoolExecutor executor;

    public DelegatingExecutorService(ThreadPoolExecutor executor) {
        super();
        this.executor = executor;
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        // Blocks until the pool terminates after shutdown, the timeout passes or the thread is
        // interrupted. It returns true only if the pool terminated.
        return this.executor.awaitTermination(timeout, unit);
    }

    @Override
    public final void execute(Runnable runnable) {
        this.executor.execute(runnable);
    }

    @Override
    public final List invokeAll(Collection collection) throws InterruptedException {
        // Waits for all tasks and returns their futures in the collection's iteration order.
        return this.executor.invokeAll(collection);
    }

    @Override
    public final Object invokeAny(Collection collection) throws InterruptedException, ExecutionException {
        // Returns the result of one task that completed without throwing and cancels the rest. It
        // throws ExecutionException if none succeeds.
        return this.executor.invokeAny(collection);
    }

    @Override
    public final boolean isShutdown() {
        return this.executor.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return this.executor.isTerminated();
    }

    @Override
    public final void shutdown() {
        this.executor.shutdown();
    }

    @Override
    public final List shutdownNow() {
        // Interrupts running tasks and returns the queued tasks that never started.
        return this.executor.shutdownNow();
    }

    @Override
    public final Future submit(Runnable runnable) {
        // The returned future yields null once the runnable finishes.
        return this.executor.submit(runnable);
    }

    @Override
    public final Future submit(Runnable runnable, Object obj) {
        return this.executor.submit(runnable, obj);
    }

    @Override
    public final Future submit(Callable callable) {
        return this.executor.submit(callable);
    }

    @Override
    public final List invokeAll(Collection collection, long j, TimeUnit timeUnit) throws InterruptedException {
        return this.executor.invokeAll(collection, j, timeUnit);
    }

    @Override
    public final Object invokeAny(Collection collection, long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.executor.invokeAny(collection, j, timeUnit);
    }

    @Override
    public final String toString() {
        // ThreadPoolExecutor's description includes its state, pool size and task counts.
        return executor.toString();
    }

}
