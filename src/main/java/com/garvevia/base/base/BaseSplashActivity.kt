/*
 * A splash activity base; the subclass supplies the layout, the ad container, the ad unit ids, the
 * ad switches and the move to the main page. onCreate sets the layout, then in lifecycleScope it
 * either goes straight to AgreementCoroutine or waits for the first answer of the agreement
 * dialog. It goes straight on when the agreement is stored or the page was opened from the
 * background. AgreementCoroutine either loads the splash ad, whose SplashAdListener ends the page,
 * or calls finishSplash directly.
 */
package com.garvevia.base.base

import android.os.Bundle
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.anythink.splashad.api.ATSplashAd
import com.garvevia.base.ad.SplashAdListener
import com.garvevia.base.config.AdController
import com.garvevia.base.di.AdEntryPoint
import dagger.hilt.EntryPoints
import ext.sp
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Splash page: on the first run asks for the agreement to the user agreement and privacy policy
 * (declining closes the app), then shows the splash ad when its switch is on and opens the main
 * page. Opened again when the app comes back from the background, it shows only that ad.
 */
abstract class BaseSplashActivity : AppCompatActivity() {

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun getAdContainer(): ViewGroup

    abstract fun openMainAndFinish()

    /** Whether the splash ad is switched on: index 0 back from the background, 1 at start. */
    abstract fun isAdEnabled(index: Int): Boolean

    /**
     * Only the first id is used, by showSplashAd; an empty array makes that call throw.
     */
    abstract fun getAdUnitIds(): Array<String>

    /**
     * This is lazy because applicationContext is not available until the activity is attached.
     */
    private val adEntryPoint by lazy { EntryPoints.get(applicationContext, AdEntryPoint::class.java) }

    /** The ad switches. */
    val serviceConfig: AdController by lazy { adEntryPoint.getConfig() }

    /** Opened by BackgroundLifecycleObserver rather than by the launcher. */
    val fromBackground: Boolean
        get() = intent.getBooleanExtra(FROM_BACKGROUND, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        lifecycleScope.launch {
            // A page opened from the background never shows the dialog, even when no agreement is
            // stored.
            if (fromBackground || sp().getBoolean(READ_AND_AGREE, false)) {
                AgreementCoroutine(this@BaseSplashActivity)
            } else {
                // The dialog's buttons decide (DialogClickListener): decline closes the page,
                // agree stores the agreement and goes on.
                askAgreement().first()
            }
        }
    }

    /**
     * callbackFlow turns the two buttons into emitted ints; each DialogClickListener gets this
     * page, the producer scope, and a code: 1 for agree, 0 for decline.
     */
    private fun askAgreement() = callbackFlow<Int> {
        // The dialog is not cancelable, so back or an outside tap cannot close it; only a button
        // answers.
        val dialog = AlertDialog.Builder(this@BaseSplashActivity)
            .setTitle("用户协议与隐私政策")
            .setMessage("请阅读并同意《用户协议》与《隐私政策》后使用本应用。")
            .setCancelable(false)
            .setPositiveButton("同意", DialogClickListener(this@BaseSplashActivity, this, 1))
            .setNegativeButton("不同意", DialogClickListener(this@BaseSplashActivity, this, 0))
            .show()
        // awaitClose keeps the flow open while it is collected. first() cancels the collection
        // after one value, and that cancellation, or the page's scope ending, runs this block and
        // dismisses the dialog.
        awaitClose { dialog.dismiss() }
    }

    /** Loads the splash ad; SplashAdListener shows it and ends the splash when it is over. */
    fun showSplashAd() {
        // This uses the same Ref pattern as the native ad: the listener gets the holder before the
        // ad exists, and the next line fills it.
        val ad = Ref.ObjectRef<ATSplashAd>()
        ad.element = ATSplashAd(this, getAdUnitIds()[0], SplashAdListener(adEntryPoint, this, ad))
        // Loading begins only after the holder is filled.
        ad.element.loadAd()
    }

    /** After the splash ad: back where the user was, or on to the main page. */
    fun finishSplash() {
        if (fromBackground) finish() else openMainAndFinish()
    }

    companion object {
        /** Preference set once the user agreed to the user agreement and privacy policy. */
        const val READ_AND_AGREE = "READ_AND_AGREE"

        /** Extra of the splash page opened when the app comes back from the background. */
        const val FROM_BACKGROUND = "from_background"
    }
}

/** Goes on once the agreement is given: the splash ad when it is switched on, else straight on. */
suspend fun AgreementCoroutine(activity: BaseSplashActivity) {
    // A cold start with the start switch off goes straight to the main page; from the background
    // with its switch off, the page just closes.
    if (activity.isAdEnabled(if (activity.fromBackground) 0 else 1)) {
        activity.showSplashAd()
    } else {
        activity.finishSplash()
    }
}
