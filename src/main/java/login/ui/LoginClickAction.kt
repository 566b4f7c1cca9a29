/*
 * Click handler that passes the login activity a PluginCheckAction to run through
 * runAfterAgreement: mode 0 passes 0 and any other mode passes 1.
 */
package login.ui

import android.view.View
import com.garvevia.base.base.login.BaseLoginActivity

class LoginClickAction(
    val activity: BaseLoginActivity,
    val mode: Int
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        when (mode) {
            0 -> {
                activity.runAfterAgreement(PluginCheckAction(activity, 0))
            }
            else -> {
                activity.runAfterAgreement(PluginCheckAction(activity, 1))
            }
        }
    }
}
