/*
 * Pairs a view with a State that holds a volatile stopped flag and a list of queued runnables; its
 * own onDraw does no work.
 */
package app.draw;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

/**
 * Waits for the first draw of a view: on it the listener is removed and the queued work dropped
 * (RunnableWrapper kind 1 does that).
 */
public final class DrawListenerState implements ViewTreeObserver.OnDrawListener {
    public static final class State {
        /**
         * Volatile, so a write from one thread is seen by others without a lock.
         */
        public volatile boolean stopped;
        public final ArrayList<Runnable> pending = new ArrayList<>();
    }

    public final View view;
    public final State state;

    public DrawListenerState(View view, State state) {
        this.view = view;
        this.state = state;
    }

    @Override
    public void onDraw() {
    }
}
