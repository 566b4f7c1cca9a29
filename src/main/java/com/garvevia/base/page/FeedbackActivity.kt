/*
 * Keeps the draft in FeedbackViewModel as it is typed. On submit, it hands the trimmed text to a
 * mail app through a mailto intent and closes the page once one opens.
 */
package com.garvevia.base.page

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import com.garvevia.base.widget.view.Toolbar
import dagger.hilt.android.AndroidEntryPoint

/** Feedback page: the user writes a message and sends it by e-mail. */
@AndroidEntryPoint
class FeedbackActivity : Hilt_FeedbackActivity<ViewDataBinding>() {

    /**
     * Scoped to this fragment, so the draft lives as long as the fragment's view model store.
     */
    private val viewModel: FeedbackViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val input = EditText(context).apply {
            hint = "请输入您的意见或建议"
            minLines = 5
            gravity = Gravity.TOP or Gravity.START
            // The saved draft is set before the text listener is attached, so restoring it does
            // not write back into the view model.
            setText(viewModel.content.value)
            doAfterTextChanged { viewModel.content.value = it?.toString() }
        }
        val submit = Button(context).apply {
            text = "提交"
            setOnClickListener { submit() }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(Toolbar(context).apply { setTitle("意见反馈") })
            addView(input)
            addView(submit)
        }
    }

    private fun submit() {
        val text = viewModel.content.value?.trim().orEmpty()
        // Input of only whitespace counts as empty, so nothing is sent.
        if (text.isEmpty()) {
            Toast.makeText(requireContext(), "请输入反馈内容", Toast.LENGTH_SHORT).show()
            return
        }
        // ACTION_SENDTO with a mailto: URI offers only mail apps; the draft becomes the mail body.
        val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_SUBJECT, "意见反馈")
            .putExtra(Intent.EXTRA_TEXT, text)
        // startActivity throws ActivityNotFoundException when no app handles the intent; the page
        // then stays open and shows a toast.
        runCatching { startActivity(mail) }
            .onSuccess { requireActivity().finish() }
            .onFailure { Toast.makeText(requireContext(), "未找到可发送邮件的应用", Toast.LENGTH_SHORT).show() }
    }
}
