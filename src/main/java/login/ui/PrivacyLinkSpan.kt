/*
 * Clickable span for the login agreement text: type 0 passes BaseMineFragment.agreementUrl and any
 * other type passes BaseMineFragment.privacyUrl, together with the activity, to
 * com.bumptech.glide.d.n.
 */
package login.ui

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.garvevia.base.base.BaseMineFragment
import com.garvevia.base.base.login.BaseLoginActivity

class PrivacyLinkSpan(
    val activity: BaseLoginActivity,
    val type: Int
) : ClickableSpan() {

    override fun onClick(widget: View) {
        when (type) {
            0 -> {
                val link = BaseMineFragment.agreementUrl
                com.bumptech.glide.d.n(activity, link)
            }
            else -> {
                val link = BaseMineFragment.privacyUrl
                com.bumptech.glide.d.n(activity, link)
            }
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // The superclass sets the usual link styling, and this line then removes only its
        // underline.
        ds.isUnderlineText = false
    }
}
