/*
 * onCreate attaches the named fragment only on a fresh start and closes the activity when no class
 * name came. Everything after that is left to the fragment and the fragment manager.
 */
package com.garvevia.base.base

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the fragment whose class name is the "fragmentClass" extra, with the intent's extras as its
 * arguments. The fragment hands its result back through this activity (setResult and finish).
 */
@AndroidEntryPoint
class FragmentAttachActivity : Hilt_FragmentAttachActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a re-creation the fragment manager restores the page itself.
        if (savedInstanceState != null) return
        val className = intent.getStringExtra(FRAGMENT_CLASS)
        if (className == null) {
            finish()
            return
        }
        // The factory loads the class with this activity's class loader; an unknown name throws
        // Fragment.InstantiationException.
        val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, className)
        // The whole extras bundle becomes the arguments, the fragmentClass entry included.
        fragment.arguments = intent.extras
        // The class name doubles as the tag, so findFragmentByTag(className) finds the page that
        // fills android.R.id.content.
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, fragment, className)
            .commit()
    }

    companion object {
        private const val FRAGMENT_CLASS = "fragmentClass"

        /** Request code of pages opened for a result. */
        const val requestCode = 0
    }
}
