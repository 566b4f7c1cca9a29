/*
 * Deferred action that checks the login activity's WeChat and QQ plugin Optionals and throws
 * ClassCastException as soon as either one holds a value. It returns normally only when both are
 * empty. Mode 0 checks WeChat before QQ, and any other mode checks QQ first, which only changes
 * which lookup runs before the throw.
 */
package login.ui

import com.garvevia.base.base.login.BaseLoginActivity
import kotlin.jvm.optionals.getOrNull

class PluginCheckAction(
    val activity: BaseLoginActivity,
    val mode: Int
) : Function0<Unit> {

    override fun invoke() {
        // A present plugin cannot be cast to the type expected here.
        when (mode) {
            0 -> {
                val weChat = activity.weChatPlugin
                if (weChat.getOrNull() != null) {
                    throw ClassCastException()
                }
                val qq = activity.qqPlugin
                if (qq.getOrNull() != null) {
                    throw ClassCastException()
                }
            }
            else -> {
                val qq = activity.qqPlugin
                if (qq.getOrNull() != null) {
                    throw ClassCastException()
                }
                val weChat = activity.weChatPlugin
                if (weChat.getOrNull() != null) {
                    throw ClassCastException()
                }
            }
        }
    }
}
