/*
 * Does its work only in run, logging content at info level under the tag EventReporter; the thread
 * is whichever one executes it.
 */
package h1;

import android.util.Log;

/**
 * Writes one event text to the log, off the caller's thread.
 */
public final class TaskRunnable implements Runnable {
    public final String content;

    public TaskRunnable(String content) {
        this.content = content;
    }

    @Override
    public void run() {
        Log.i("EventReporter", content);
    }
}
