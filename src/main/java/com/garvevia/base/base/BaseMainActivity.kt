/*
 * Registers the back-press handling from CallbackDispatcher kind 0, which is bound to this
 * activity's lifecycle. addCallback with this as the owner makes the callback active only while
 * the activity is started and removes it on destroy. lastBackPressed is a public field kept across
 * presses.
 */
package com.garvevia.base.base

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.databinding.ViewDataBinding

/** The main page: back has to be pressed twice within two seconds to leave (CallbackDispatcher 0). */
abstract class BaseMainActivity<T : ViewDataBinding> : BaseVmActivity<T>() {

    /** When back was last pressed without leaving. */
    var lastBackPressed = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        onBackPressedDispatcher.addCallback(this, onBackPressed = CallbackDispatcher(this, 0) as OnBackPressedCallback.() -> Unit)
    }
}
