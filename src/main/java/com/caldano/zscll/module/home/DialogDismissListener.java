/*
 * Click listener that dismisses the dialog it holds, with the kind given at construction choosing
 * the branch.
 */
package com.caldano.zscll.module.home;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    /**
     * Chooses the onClick branch: 0 checks for null, while 1 and every other value dismiss
     * directly.
     */
    public final int kind;
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Only this branch tests for null, so only kind 0 can be built with a null dialog; any
            // other kind needs a non-null one.
            case 0:
                Dialog dialog = this.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 1:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
