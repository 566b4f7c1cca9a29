package permission.dialog

import android.content.Context
import android.view.Gravity
import com.caldano.zscll.module.bus.station.StationSearchAction
import com.hjq.permissions.XXPermissions
import com.qmuiteam.qmui.R
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import e0.PermissionRequestCallback

fun Context.showPermissionDialog(
    message: String,
    permissions: List<String>,
    onGranted: (MutableList<String>, Boolean) -> Unit,
) {
    val onDenied = StationSearchAction(permissions, this, 2)

    if (XXPermissions.isGranted(this, permissions)) {
        onGranted(permissions.toMutableList(), true)
        return
    }

    val dialog = QMUIDialog.MessageDialogBuilder(this)
        .apply {
            if (message.isNotEmpty()) {
                setMessage(message)
            }
        }
        .create(R.style.QMUI_Dialog)
    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)
    dialog.show()
    dialog.window?.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)

    XXPermissions.with(this)
        .permission(permissions)
        .request(PermissionRequestCallback(8, dialog, onGranted, onDenied))
}
