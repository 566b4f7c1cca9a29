package com.caldano.zscll.module.main

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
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

    override fun getLayoutId() = R.layout.activity_splash

    override fun getAdContainer(): ViewGroup = findViewById(R.id.ad_layout)

    override fun openMainAndFinish() {
        val context = getOwnerContext()
        startActivity(Intent(context, MainActivity::class.java), null)
        finish()
    }

    /**
     * Index 0 checks bg_splash_ad and 1 checks splash_ad; any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    override fun isAdEnabled(index: Int): Boolean =
        serviceConfig.isEnabled(arrayOf("bg_splash_ad", "splash_ad")[index])

    override fun getAdUnitIds(): Array<String> = arrayOf("AD_PLACEMENT_ID")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 启动协程进度控制
        delayJob = lifecycleScope.launch {
            SplashProgressCoroutine(this@SplashActivity)
        }
    }
}
