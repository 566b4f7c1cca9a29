// Stand-in for the maker's sign-in page base (a sign-in service, not in the tree): no sign-in
// plug-in is present, and an action waits for the agreement box to be checked.
package com.garvevia.base.base.login

import android.view.View
import android.widget.Checkable
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.garvevia.commonbase.plugin.login.ILoginPlugin
import java.util.Optional

abstract class BaseLoginActivity : AppCompatActivity() {

    val weChatPlugin: Optional<ILoginPlugin> = Optional.empty()

    val qqPlugin: Optional<ILoginPlugin> = Optional.empty()

    /** The "I have read and agree" box of the page. */
    abstract fun getCheckView(): View

    /** Runs [action] once the agreement box is checked; asks for it otherwise. */
    fun runAfterAgreement(action: () -> Unit) {
        if ((getCheckView() as Checkable).isChecked) {
            action()
        } else {
            Toast.makeText(this, "请先阅读并同意用户协议与隐私政策", Toast.LENGTH_SHORT).show()
        }
    }
}
