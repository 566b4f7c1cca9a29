/*
 * Shows a centered, cancelable permissions dialog whose two buttons run caller-supplied callbacks.
 * showPermissionDialog configures a new CommonBindDialog and sets a PermissionDialogBinder as its
 * onBind. That binder then attaches the cancel and confirm callbacks, each with the dialog, to the
 * bound layout's buttons.
 */
package app.util

import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import androidx.databinding.ViewDataBinding
import com.caldano.zscll.R
import android.app.Dialog
import com.caldano.zscll.data.helper.DialogClickListener
import com.caldano.zscll.databinding.DialogPermissionsBinding
import com.caldano.zscll.util.dialog.CommonBindDialog

class PermissionDialogHelper {

    fun showPermissionDialog(
        fragmentActivity: FragmentActivity,
        onClickSure: () -> Unit,
        onClickCancel: () -> Unit
    ) {
        val commonBindDialog = CommonBindDialog<ViewDataBinding>()
        commonBindDialog.cornerRadius = 10.0f
        commonBindDialog.alpha = 1.0f
        commonBindDialog.dimAmount = 0.2f
        commonBindDialog.widthRatio = 0.8f
        commonBindDialog.widthMode = 1
        commonBindDialog.cancelOnTouchOutside = true
        commonBindDialog.cancelable = true
        // The current time in milliseconds gives each shown dialog its own fragment tag.
        commonBindDialog.dialogTag = System.currentTimeMillis().toString()
        commonBindDialog.layoutRes = R.layout.dialog_permissions
        commonBindDialog.widthRatio = 0.8f
        commonBindDialog.widthMode = 1
        // These later assignments win: the dim ends at 0.4, not the 0.2 set above, while width
        // ratio and mode are set again to the same values.
        commonBindDialog.dimAmount = 0.4f
        commonBindDialog.gravity = Gravity.CENTER
        // Arguments go cancel first, then confirm, matching PermissionDialogBinder's constructor
        // order.
        commonBindDialog.onBind = PermissionDialogBinder(
            onClickCancel,
            onClickSure,
        )
        // Shows only when no dialog exists yet or it is not visible; any failure thrown by show is
        // caught and dropped, so nothing is reported to the caller.
        if (commonBindDialog.dialog == null || !commonBindDialog.dialog!!.isShowing) {
            try {
                commonBindDialog.show(
                    fragmentActivity.supportFragmentManager,
                    commonBindDialog.dialogTag
                )
            } catch (e: Throwable) {
                e.toString()
            }
        }
    }

    companion object {
        /**
         * Filled lazily by DeviceProfiler.getDialogHelper.
         */
        @JvmField
        var instance: PermissionDialogHelper? = null

        @JvmField
        val deviceProfiler = DeviceProfiler()
    }
}

/** Wires the cancel and confirm buttons of the permissions dialog. */
class PermissionDialogBinder(
    private val onCancel: () -> Unit,
    private val onConfirm: () -> Unit
) : Function2<DialogPermissionsBinding, Dialog, Unit> {

    override fun invoke(binding: DialogPermissionsBinding, dialog: Dialog) {
        // Each listener gets the dialog along with its callback and a distinct code, 3 for cancel
        // and 4 for confirm.
        binding.btnCancel.setOnClickListener(DialogClickListener(onCancel, dialog, 3))
        binding.btnConfirm.setOnClickListener(DialogClickListener(onConfirm, dialog, 4))
    }

}
