/*
 * One Runnable type whose run does one of several unrelated jobs, chosen by kind. Kind 0 runs a
 * Glide worker task, optionally under StrictMode; 1 ends a draw-listener session; 2 acts on a
 * ModalDialog; 3 resumes a coroutine with an exception; 4 stops a pull layout's fling through
 * hidden members; any other value runs JavaScript in a RichEditor. owner and payload are cast to
 * the types each kind expects, so a mismatched pair fails with ClassCastException only when run is
 * called.
 */
package app.executor;

import android.os.StrictMode;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.gzuliyujiang.dialog.ModalDialog;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;

import app.config.ConfigLoader;
import app.draw.DrawListenerState;
import app.hidden.HiddenMembers;
import app.session.SessionManager;

import jp.wasabeef.richeditor.RichEditor;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class RunnableWrapper implements Runnable {

    public final Object owner;
    public final Object payload;
    /**
     * Selects the branch in run. Values outside 0 to 4 fall through to the RichEditor branch.
     */
    public final int kind;

    public RunnableWrapper(Object owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                NamedThreadFactory runnable = (NamedThreadFactory) owner;
                if (runnable.strictMode) {
                    // detectNetwork with penaltyDeath makes any network access on this thread
                    // crash the process.
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }

                // A Throwable from the task is caught here and not rethrown, so it does not
                // propagate out of this thread's run.
                try {
                    ((Runnable) payload).run();
                } catch (Throwable t) {
                    runnable.defaultPolicy.getClass();
                    Log.isLoggable("GlideExecutor", 6);
                }
                return;
            case 1:
                DrawListenerState handler = (DrawListenerState) owner;
                // The session is enabled and the shared state marked stopped before the listener
                // is removed and the pending entries are cleared.
                SessionManager sessionManager = SessionManager.getInstance();
                sessionManager.getClass();
                ConfigLoader.load();
                sessionManager.enabled.set(true);
                handler.state.stopped = true;
                View view = handler.view;
                DrawListenerState listener = (DrawListenerState) payload;
                // removeOnDrawListener throws IllegalStateException when called during an onDraw
                // dispatch, so this branch must run outside a draw pass.
                view.getViewTreeObserver().removeOnDrawListener(listener);
                handler.state.pending.clear();
                return;
            case 2:
                ModalDialog modalDialog = (ModalDialog) owner;
                modalDialog.getClass();
                throw null;
            case 3:
                Continuation callContinuation = (Continuation) payload;
                Exception exception = (Exception) owner;
                // intercepted wraps the continuation with its dispatcher, so the failure is
                // delivered there rather than on the calling thread. createFailure makes the
                // awaiting code see the exception thrown.
                Continuation continuation = IntrinsicsKt.intercepted(callContinuation);
                Result.Companion companion = Result.Companion;
                continuation.resumeWith(ResultKt.createFailure(exception));
                return;
            case 4:
                QMUIPullLayout pullLayout = (QMUIPullLayout) owner;
                ((app.pull.PullHandler) HiddenMembers.hiddenGet(pullLayout, QMUIPullLayout.class, "mStopTargetViewFlingImpl")).getClass();
                View pullingView = (View) payload;
                // Only a RecyclerView target has its scroll stopped; any other view goes straight
                // to the cleanup below.
                if (pullingView instanceof RecyclerView) {
                    ((RecyclerView) pullingView).stopScroll();
                }

                // Clears the stored fling runnable first, then calls the private
                // checkScrollToTargetOffsetOrInitOffset with false.
                HiddenMembers.hiddenSet(pullLayout, QMUIPullLayout.class, "mStopTargetFlingRunnable", null);
                HiddenMembers.hiddenCall(pullLayout, QMUIPullLayout.class, "checkScrollToTargetOffsetOrInitOffset", new Class[]{boolean.class}, false);
                return;
            default:
                RichEditor editor = (RichEditor) owner;
                String evalJs = (String) payload;
                // A null callback discards the script's result.
                editor.evaluateJavascript(evalJs, null);
                return;
        }
    }

    /**
     * Shortcut for kind 3: the exception is stored as owner and the continuation as payload,
     * matching the casts in that branch.
     */
    public RunnableWrapper(Continuation continuation, Exception exception) {
        this.kind = 3;
        this.payload = continuation;
        this.owner = exception;
    }

}
