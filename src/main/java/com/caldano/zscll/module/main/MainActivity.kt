/*
 * Hosts four bottom tabs that switch fragments inside one container, and starts background data
 * loading. onCreate routes each radio click through the RadioGroup. The group's change callback
 * then finds or creates the fragment for the checked id, hides the other fragments and shows or
 * adds the target. City data is imported only when no CityTable row exists. Interstitial ads are
 * requested on each tab change and on every start after the first stop.
 */
package com.caldano.zscll.module.main

import android.content.Intent
import android.os.Bundle
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.ad.util.CommonUtils
import app.di.SwitchFunction0
import app.util.TestEnvironment
import com.caldano.zscll.R
import com.caldano.zscll.data.bean.CityTable
import com.caldano.zscll.data.helper.ProvinceBoundaryLoader
import com.caldano.zscll.databinding.ActivityMainBinding
import com.caldano.zscll.module.calendar.NewCalendarFragment
import com.caldano.zscll.module.home.HomeFragment
import com.caldano.zscll.module.test.TestActivity
import com.caldano.zscll.module.weather.NewWeatherFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.litepal.LitePal
import ui.ActivityBarHelper

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<ActivityMainBinding>(),
    RadioGroup.OnCheckedChangeListener {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    @Inject
    lateinit var dataHelper: ProvinceBoundaryLoader

    /** The test-environment check, read through SwitchFunction0 11. */
    val lazyFirstLazy = lazy { TestEnvironment }

    /**
     * Starts as radio_2, but it is overwritten on the first tab change, which onCreate triggers by
     * checking radio1.
     */
    private val checkedRadioId = MutableLiveData(R.id.radio_2)
    /**
     * Stays false until the first onStop, and nothing resets it afterwards.
     */
    private var returnedFromBackground = false
    private var retryCount = DEFAULT_INDEX

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setPage(this)

        // Converts 24dp to pixels. At a density of 3.0 this gives 72 px for each icon's width and
        // height.
        val size = (24 * resources.displayMetrics.density).toInt()
        setRadioIcon(binding.radio1, R.drawable.selector_main_radio_1, size)
        setRadioIcon(binding.radio2, R.drawable.selector_main_radio_2, size)
        setRadioIcon(binding.radio3, R.drawable.selector_main_radio_3, size)
        setRadioIcon(binding.radio4, R.drawable.selector_main_radio_4, size)

        listOf(binding.radio1, binding.radio2, binding.radio3, binding.radio4).forEach {
            // A click calls radioGroup.check, so it reaches onCheckedChanged through the group's
            // listener.
            it.setOnClickListener { view -> binding.radioGroup.check(view.id) }
        }
        binding.radioGroup.setOnCheckedChangeListener(this)

        // 选中第一个 Tab，触发首个 Fragment 的加载显示
        binding.radio1.isChecked = true

        ActivityBarHelper.setTransparentStatusBar(this)
        ActivityBarHelper.setDarkStatusBarText(this)

        // 导入城市数据
        importCityDataIfMissing()

        // Province boundary loading runs on the IO dispatcher inside the activity's lifecycle
        // scope.
        lifecycleScope.launch(Dispatchers.IO) {
            LoadProvinceBoundaryCoroutine(this@MainActivity)
        }

        // In the test environment the AMap test bench opens over the tabs.
        if (SwitchFunction0(this, 11)() == true) startActivity(Intent(this, TestActivity::class.java))
    }

    /**
     * 导入城市 json数据
     */
    fun importCityDataIfMissing() {
        // Once any CityTable row exists, later calls do nothing. This includes rows left by a
        // partly finished import and calls made by the importer's retry.
        if (!LitePal.isExist(CityTable::class.java)) {
            MainScope().launch(Dispatchers.Main) {
                // The receiver scope handed to importCities is this withContext scope. Its retry
                // launch therefore also runs on IO, and withContext waits for that retry to
                // finish.
                withContext(Dispatchers.IO) {
                    with(CityImportCoroutine(this@MainActivity)) { importCities() }
                }
            }
        }
    }

    private fun setRadioIcon(radioButton: RadioButton, iconResId: Int, size: Int) {
        // setCompoundDrawables draws with the bounds already set, and a new drawable's bounds are
        // empty. Without setBounds the icon would have zero size.
        AppCompatResources.getDrawable(this, iconResId)?.let { drawable ->
            drawable.setBounds(DEFAULT_INDEX, DEFAULT_INDEX, size, size)
            radioButton.setCompoundDrawables(null, drawable, null, null)
        }
    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        checkedRadioId.value = checkedId

        // Each id maps to a tag and a factory lambda. The factory runs only when no fragment with
        // that tag exists. Unknown ids return before any transaction starts.
        val (tag, creator) = when (checkedId) {
            R.id.radio_1 -> "HomeFragment" to { HomeFragment() }
            R.id.radio_2 -> "WeatherFragment" to { NewWeatherFragment() }
            R.id.radio_3 -> "NewCalendarFragment" to { NewCalendarFragment() }
            R.id.radio_4 -> "MineFragment" to { MineFragment() }
            else -> return
        }

        // 优先通过 Tag 查找，找不到再 New，避免重叠
        val target: Fragment = supportFragmentManager.findFragmentByTag(tag) ?: creator()

        val transaction = supportFragmentManager.beginTransaction()

        // 隐藏 attach_layout 中除目标 Fragment 外的其余 Fragment（避免重叠）
        for (existingFragment in supportFragmentManager.fragments) {
            if (existingFragment.id == R.id.attach_layout && existingFragment != target) {
                transaction.hide(existingFragment)
            }
        }

        // 显示或添加目标 Fragment
        if (target.isAdded) {
            transaction.show(target)
        } else {
            // Storing the tag lets the findFragmentByTag lookup reuse this instance on later
            // switches.
            transaction.add(R.id.attach_layout, target, tag)
        }

        // The switch goes through even after state has been saved, but it may be lost if the
        // activity is restored.
        transaction.commitAllowingStateLoss()

        // Tab 切换插屏广告
        CommonUtils.showInterstitialAd(this, "tab_inter")
    }



    override fun onStart() {
        super.onStart()
        // The first onStart after launch shows no ad, because the flag is set only in onStop.
        if (returnedFromBackground) {
            CommonUtils.showInterstitialAd(this, "return_inter")
        }
    }

    override fun onStop() {
        super.onStop()
        returnedFromBackground = true
    }
}
