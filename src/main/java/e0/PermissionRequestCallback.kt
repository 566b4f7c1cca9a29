/*
 * One class serves two kinds, told apart only by kind. The one-argument constructor leaves the
 * dialog and handlers null and is meant for callers that use the context and config fields. The
 * four-argument constructor stores the dialog and both handlers. Each permission callback first
 * dismisses the dialog, if there is one, then forwards its arguments unchanged.
 */
package e0

import android.app.Dialog
import android.content.Context
import com.hjq.permissions.OnPermissionCallback
import sdk.init.AppParams

/**
 * Merged callback, by kind: 8 is the answer to a permission request made with an explanation
 * dialog (the dialog goes, then the grant or the denial is handed on); 3 holds the report SDK's
 * start-up context and parameters.
 */
class PermissionRequestCallback(@JvmField val kind: Int) : OnPermissionCallback {
    @JvmField
    var context: Context? = null

    @JvmField
    var config: AppParams? = null

    private var dialog: Dialog? = null
    private var onGranted: ((MutableList<String>, Boolean) -> Unit)? = null
    /**
     * Stored with unknown parameter types. onDenied casts it and passes a MutableList<String> and
     * a Boolean, so the lambda given must accept those or the call throws ClassCastException.
     */
    private var onDenied: Function2<*, *, *>? = null

    constructor(
        kind: Int,
        dialog: Dialog,
        onGranted: (MutableList<String>, Boolean) -> Unit,
        onDenied: Function2<*, *, *>,
    ) : this(kind) {
        this.dialog = dialog
        this.onGranted = onGranted
        this.onDenied = onDenied
    }

    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        // Dismissing first means the explanation dialog is gone before either handler runs,
        // whatever the outcome.
        dialog?.dismiss()
        onGranted?.invoke(permissions, allGranted)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        dialog?.dismiss()
        (onDenied as Function2<Any?, Any?, Any?>?)?.invoke(permissions, doNotAskAgain)
    }
}
