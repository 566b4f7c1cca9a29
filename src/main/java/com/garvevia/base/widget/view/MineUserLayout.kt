/*
 * A member card built in code: an avatar, two text lines and a VIP entry. While attached to a
 * window with a lifecycle owner, it observes the shared user LiveData and forwards each value to
 * CallbackDispatcher case USER_CARD. Clicks go to SwitchFunction1 case OPEN_LOGIN.
 */
package com.garvevia.base.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.di.SwitchFunction1
import com.garvevia.base.base.CallbackDispatcher
import com.garvevia.base.util.getUserLiveData
import com.caldano.zscll.R

/**
 * The signed-in member's card: avatar, nickname, membership expiry and the VIP entry. Tapping it
 * while nobody is signed in opens [loginActivityName].
 */
class MineUserLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    val avatarView = ImageView(context)
    val nicknameView = TextView(context)
    val expireView = TextView(context)
    val vipEntryView = TextView(context).apply { text = "开通会员" }

    /** 0: the VIP entry shows for members without VIP; other modes leave it alone. */
    var displayMode = 0
    var datePattern = "'会员到期日：'yyyy-MM-dd"
    var notVipText = "未开通会员"

    /** Class name of the sign-in activity. */
    var loginActivityName = ""

    /**
     * Kept in a field so that the same instance can be removed in onDetachedFromWindow.
     */
    private val userObserver = Observer<Any?> { CallbackDispatcher(this, USER_CARD)(it) }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // 48 dp in pixels: at density 3.0 the avatar is 144 px square.
        val size = (48 * resources.displayMetrics.density).toInt()
        addView(avatarView, LayoutParams(size, size))
        addView(LinearLayout(context).apply {
            orientation = VERTICAL
            addView(nicknameView)
            addView(expireView)
        }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(vipEntryView)
        setOnClickListener { SwitchFunction1(this, context, OPEN_LOGIN)(it) }
        // Runs in init while displayMode is still 0, so the VIP entry starts hidden.
        showDefault()
    }

    /** Nobody signed in. */
    fun showDefault() {
        avatarView.setImageResource(R.drawable.ic_launcher)
        nicknameView.text = "点击登录"
        expireView.text = notVipText
        if (displayMode == 0) vipEntryView.visibility = GONE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // When the view tree has no lifecycle owner, the card is not observed and keeps its
        // default look; otherwise the current member is delivered once the owner is started.
        findViewTreeLifecycleOwner()?.let { getUserLiveData().observe(it, userObserver) }
    }

    override fun onDetachedFromWindow() {
        // Removing on detach stops a detached card from receiving updates; attaching again
        // observes anew.
        getUserLiveData().removeObserver(userObserver)
        super.onDetachedFromWindow()
    }

    private companion object {
        /** CallbackDispatcher's case filling the card from a member (its last case). */
        const val USER_CARD = 19

        /** SwitchFunction1's case opening the sign-in page (its last case). */
        const val OPEN_LOGIN = 9
    }
}
