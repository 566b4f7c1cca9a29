// Stand-in for AndroidPicker dialog (com.github.gzuliyujiang, not served): the base of the pickers'
// dialogs, a plain dialog window.
package com.github.gzuliyujiang.dialog;

import android.app.Dialog;
import android.content.Context;

public class ModalDialog extends Dialog {
    public ModalDialog(Context context) {
        super(context);
    }
}
