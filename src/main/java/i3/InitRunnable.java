/*
 * Holds its arguments until run. For kind 2 it stores the context in AppContextHolder.appContext,
 * the nullable field, not the lateinit context. Every other kind does nothing when run.
 */
package i3;

import android.content.Context;

import sdk.init.AppContextHolder;

/**
 * The report SDK's start-up step run after init on its worker thread; kind 2 publishes the
 * application context to the log stores.
 */
public final class InitRunnable implements Runnable {
    public final int kind;
    public final Context context;
    public final boolean isMainProcess;

    public InitRunnable(int kind, Context context, boolean isMainProcess) {
        this.kind = kind;
        this.context = context;
        this.isMainProcess = isMainProcess;
    }

    @Override
    public void run() {
        if (kind == 2) {
            AppContextHolder.appContext = context;
        }
    }
}
