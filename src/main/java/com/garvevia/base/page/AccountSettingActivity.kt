/*
 * Builds the account page in code: a toolbar, the member's nickname and a sign-out button, all
 * driven by the shared user LiveData.
 */
package com.garvevia.base.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.garvevia.base.util.getUserLiveData
import com.garvevia.base.widget.view.Toolbar
import com.garvevia.commonbase.plugin.login.ILoginPlugin
import dagger.hilt.android.AndroidEntryPoint
import java.util.Optional

/** Account settings: the signed-in member and signing out. */
@AndroidEntryPoint
class AccountSettingActivity : Hilt_AccountSettingActivity<ViewDataBinding>() {

    /** Sign-in plug-ins, set by the Hilt base (none in this app). */
    lateinit var optionalDependency: Optional<ILoginPlugin>
    lateinit var otherOptionalDependency: Optional<ILoginPlugin>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val name = TextView(context)
        val signOut = Button(context).apply {
            text = "退出登录"
            setOnClickListener {
                // Setting null signs out for every observer, the member card included, before the
                // host activity is closed.
                getUserLiveData().value = null
                requireActivity().finish()
            }
        }
        // Tied to the view's lifecycle, so the observer is removed when the view is destroyed;
        // LiveData delivers the current value on start, which fills the fields.
        getUserLiveData().observe(viewLifecycleOwner) { user ->
            name.text = user?.nickname ?: "未登录"
            // The button shows only while a member is signed in.
            signOut.visibility = if (user == null) View.GONE else View.VISIBLE
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(Toolbar(context).apply { setTitle("账号设置") })
            addView(name)
            addView(signOut)
        }
    }
}
