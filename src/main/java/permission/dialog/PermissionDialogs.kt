/*
 * Requests runtime permissions through XXPermissions and shows a QMUI message dialog near the top
 * of the screen that cannot be cancelled. If all permissions are already granted, onGranted runs
 * at once with the full list and true, and no dialog appears. Otherwise the dialog, the grant
 * callback and a PermissionDeniedHandler are passed together to PermissionRequestCallback, which
 * handles the request result.
 */
package permission.dialog

import android.content.Context
import android.view.Gravity
import com.caldano.zscll.module.home.HomeUtils
import com.hjq.permissions.XXPermissions
import com.qmuiteam.qmui.R
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import e0.PermissionRequestCallback

object PermissionDialogs {
@JvmStatic
fun showPermissionDialog(
    context: Context,
    message: String,
    permissions: List<String>,
    onGranted: (MutableList<String>, Boolean) -> Any?,
) {
    // This handler is built before the granted check, but it is only used when a request is made.
    val onDenied = PermissionDeniedHandler(permissions, context)

    if (XXPermissions.isGranted(context, permissions)) {
        onGranted(permissions.toMutableList(), true)
        return
    }

    val dialog = QMUIDialog.MessageDialogBuilder(context)
        .apply {
            // With an empty message the builder's message stays unset, so the dialog has no empty
            // body text.
            if (message.isNotEmpty()) {
                setMessage(message)
            }
        }
        .create(R.style.QMUI_Dialog)
    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)
    dialog.show()
    dialog.window?.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)

    XXPermissions.with(context)
        .permission(permissions)
        .request(PermissionRequestCallback(8, dialog, { granted, all -> onGranted(granted, all) }, onDenied))
}
}

/** Tells the user that features are unavailable when all requested permissions were denied. */
class PermissionDeniedHandler(
    private val permissions: List<String>,
    private val context: Context
) : Function2<List<String>, Boolean, Unit> {

    override fun invoke(deniedPermissions: List<String>, permanentlyDenied: Boolean) {
        // The toast shows only when the denied list covers every requested permission. For
        // example, if two are requested and only one is denied, nothing is shown.
        if (deniedPermissions.containsAll(permissions)) {
            HomeUtils.showToast(context, "您拒绝了授予权限，相关功能不可用")
        }
    }

}
