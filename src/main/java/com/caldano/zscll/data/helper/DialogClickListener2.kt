/*
 * Handles the confirm button of two dialogs, picked by kind. Kind 0 reads the trip memo text. Any
 * other kind builds a date from the wheel picker, stores it in LiveData and reports it. The dialog
 * only closes when a value has been passed to callback.
 */
package com.caldano.zscll.data.helper

import android.app.Dialog
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.caldano.zscll.databinding.DialogDateSelectBinding
import com.caldano.zscll.databinding.DialogTripAddBinding
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity

class DialogClickListener2(
    private val target: Any?,
    private val host: Any?,
    private val callback: (Any?) -> Any?,
    private val dialog: Dialog,
    private val kind: Int,
    ) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val text = (target as DialogTripAddBinding).editText.text?.toString()
                // An empty or null memo shows a toast and leaves the dialog open so the user can
                // type again.
                if (!text.isNullOrEmpty()) {
                    callback(text)
                    dialog.dismiss()
                } else {
                    Toast.makeText(host as FragmentActivity, "请输入备忘内容", Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                val newDate = DateEntity.target(
                    (host as DialogDateSelectBinding).dateWheelLayout.selectedYear,
                    host.dateWheelLayout.selectedMonth,
                    host.dateWheelLayout.selectedDay
                )
                (target as MutableLiveData<DateEntity?>).value = newDate
                // The callback gets the stored date, or today's date if the stored value is null.
                callback(target.value ?: DateEntity.today())
                dialog.dismiss()
            }
        }
    }
}
