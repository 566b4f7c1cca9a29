/*
 * Priority is lowered inside run, so it applies to the new thread itself rather than to the one
 * that constructed it.
 */
package app.executor;

import android.os.Process;

/**
 * A worker thread of the image executors; it runs at background priority.
 */
public final class WrappedThread extends Thread {
    public WrappedThread(Runnable runnable) {
        super(runnable);
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        super.run();
    }
}
