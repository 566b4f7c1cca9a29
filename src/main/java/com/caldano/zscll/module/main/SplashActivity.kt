/*
 * Splash screen that supplies its layout, ad container, ad switches and ad unit ids to its base
 * class. openMainAndFinish starts MainActivity and closes the splash. onCreate keeps the job of
 * the progress coroutine in delayJob.
 */
package com.caldano.zscll.module.main

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.lifecycleScope
import app.di.SwitchFunction0
import com.garvevia.base.util.getOwnerContext
import com.caldano.zscll.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    /**
     * 延时跳转任务协程，用于停任务
     */
    private var delayJob: Job? = null

    /** The progress bar of the page (SwitchFunction0 12). */
    @Suppress("UNCHECKED_CAST")
    val lazyAdContainer = lazy(SwitchFunction0(this, 12)) as Lazy<ProgressBar>

    override fun getLayoutId() = R.layout.activity_splash

    override fun getAdContainer(): ViewGroup = findViewById(R.id.ad_layout)

    override fun openMainAndFinish() {
        val context = getOwnerContext()
        startActivity(Intent(context, MainActivity::class.java), null)
        // Finishing removes the splash from the back stack, so pressing back in MainActivity does
        // not return to it.
        finish()
    }

    override fun isAdEnabled(index: Int): Boolean =
        serviceConfig.isKeyEnabled(arrayOf("bg_splash_ad", "splash_ad")[index])

    override fun getAdUnitIds(): Array<String> = arrayOf("AD_PLACEMENT_ID")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 启动协程进度控制
        delayJob = lifecycleScope.launch {
            SplashProgressCoroutine(this@SplashActivity)
        }
    }
}
