/*
 * Drives the calendar memo page. It binds the fragment and its view model to the layout, feeds the
 * view model's memo list into the list adapter, and turns calendar taps into a new selected date,
 * new header texts and a memo reload. The blurred calendar panel gets blur settings by device
 * tier, a rounded outline and a clip mode, and a glass panel controller is built over the same
 * binding. That controller and the blur scheduler are released in onDestroyView while the binding
 * can still be reached, and the fold state lives in the view model so the listeners and the icon
 * agree.
 */
package com.caldano.zscll.module.calendar

import android.graphics.Outline
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewOutlineProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import com.caldano.zscll.R
import com.caldano.zscll.databinding.FragmentNewCalendarBinding
import com.caldano.zscll.module.home.HomeUtils
import com.caldano.zscll.util.EasyOldDevice
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.shankeai.hcpcxgp.util.SwipeToDeleteCallback
import dagger.hilt.android.AndroidEntryPoint
import navigation.ContextUtils
import app.util.DeviceProfiler
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 记录 Fragment。
 *
 * 绑定 ViewModel、日历、备忘录列表与模糊面板。
 */
@AndroidEntryPoint
class NewCalendarFragment : Hilt_NewCalendarFragment<FragmentNewCalendarBinding>() {

    /**
     * Scoped to this fragment by viewModels, so the selection and memo list outlive configuration
     * changes while the fragment stays.
     */
    val viewModel: NewCalendarViewModel by viewModels()
    /**
     * Created on first access in onViewCreated, and the same adapter instance is reused for every
     * later view of this fragment.
     */
    val memoAdapter = lazy { NewCalendarMemoAdapter() }

    private var selectedIndex = 0

    // 日期格式化器
    private val dateFormatter = lazy ( mode = LazyThreadSafetyMode.NONE ) {
        SimpleDateFormat ( "yyyy-MM-dd", Locale.getDefault() )
    }

    // 液态玻璃面板控制器
    var panelController : LiquidGlassSnapshot? = null

    // 裁剪模式覆盖值；null 时按系统版本选择
    @JvmField var clipModeOverride : Int? = null

    // 连点农历行的计数，满 10 次切换裁剪模式
    @JvmField var clipSwitchTapCount = 0

    // 传给液态玻璃面板控制器的开关参数
    @JvmField val autoFoldEnabled = lazy ( mode = LazyThreadSafetyMode.NONE ) { true }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.page = this
        binding.viewmodel = viewModel
        // Using the view lifecycle stops data-bound LiveData from updating the layout once the
        // view is destroyed, even though the fragment itself lives on.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.memoRecyclerView.adapter = memoAdapter.value

        // 使用 ItemTouchHelper 绑定侧滑删除
        ItemTouchHelper(SwipeToDeleteCallback(NewCalendarAdapterCallback(this)))
            .attachToRecyclerView(binding.memoRecyclerView)

        // Each posted list replaces the adapter's list, and the adapter's diff callback works out
        // which rows changed.
        viewModel.memosSource.observe(viewLifecycleOwner, Observer { memos ->
            memoAdapter.value.submitList(memos)
        })

        binding.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar) {}
            // The stored date is set first and the header texts are rebuilt from the same millis,
            // so both are in place before reloadMemos starts the filter.
            override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
                val millis = calendar.timeInMillis
                viewModel.selectedDateMillis.value = millis
                viewModel.updateDate(millis)
                viewModel.reloadMemos()
            }
        })

        binding.calendarView.setOnMonthChangeListener(object : CalendarView.OnMonthChangeListener {
            override fun onMonthChange(year: Int, month: Int) {
                // Uses the same year and month pattern as updateDate, so paging the month and
                // picking a day show the header the same way.
                viewModel.yearMonthText.value = "${year}年${month}月"
            }
        })

        binding.calendarView.setOnViewChangeListener(object : CalendarView.OnViewChangeListener {
            override fun onViewChange(isMonthView: Boolean) {
                // d(false) is applied again only while the page is folded and the calendar reports
                // a view that is not the month view.
                if (viewModel.foldedState.value == true && !isMonthView) {
                    binding.calendarView.d(false)
                }
            }
        })

        // Applied once at startup, and any throw from the calendar view is dropped.
        runCatching { binding.calendarView.d(false) }

        // Deferred to a later turn of the main thread's queue so it runs after the layout is
        // attached. It also sets the fold icon, since the view model already starts folded.
        binding.calendarLayout.post {
            setCalendarFolded(true)
        }

        // 按设备档位调整模糊参数，失败时忽略
        runCatching {
            val ctx = requireContext()
            // Lower tiers shrink the sampled image more and blur fewer rounds: LOW uses factor 8
            // with 2 rounds and HIGH uses factor 4 with 4 rounds. If profiling throws, the panel
            // keeps its own defaults.
            when (DeviceProfiler.shared.getProfile(ctx)) {
                EasyOldDevice.DeviceLevel.LOW -> {
                    binding.blurCalendarPanel.setDownsampleFactor(8.0f)
                    binding.blurCalendarPanel.setBlurRounds(2)
                }
                EasyOldDevice.DeviceLevel.MEDIUM -> {
                    binding.blurCalendarPanel.setDownsampleFactor(6.0f)
                    binding.blurCalendarPanel.setBlurRounds(3)
                }
                EasyOldDevice.DeviceLevel.HIGH -> {
                    binding.blurCalendarPanel.setDownsampleFactor(4.0f)
                    binding.blurCalendarPanel.setBlurRounds(4)
                }
            }
        }

        // 设置 ViewOutlineProvider
        // 根据当前版本应用裁剪模式
        binding.blurCalendarPanel.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The corner radius is 20dp converted to pixels; for example, a density of 3.0
                // gives a 60px radius.
                outline.setRoundRect(0, 0, view.width, view.height, 20f * view.resources.displayMetrics.density)
            }
        }
        // Must follow the provider assignment so that invalidateOutline in clip mode 1 picks up
        // the rounded rectangle.
        updateBlurClipMode()

        runCatching {
            // The controller samples the page into the source stub. If construction throws, the
            // controller stays null and release is skipped.
            panelController = LiquidGlassSnapshot(binding, autoFoldEnabled.value) {
                binding.liquidGlassSourceStub
            }
        }.onFailure {
            panelController = null
        }
    }

    /**
     * 根据系统版本和外部覆盖值应用裁剪模式
     */
    fun updateBlurClipMode() {
        // An override stored in the field wins. Otherwise Android 13 (TIRAMISU) and later get mode
        // 1 and older releases get mode 2, and changing the override takes effect only when this
        // method is called again.
        val clipMode = clipModeOverride
            ?: if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) 1 else 2
        binding.blurCalendarPanel.clipMode = clipMode

        // Mode 2 turns outline clipping off, and any other mode clips to the rounded outline and
        // asks for it to be recomputed.
        if (clipMode == 2) {
            binding.blurCalendarPanel.setClipToOutline(false)
        } else {
            binding.blurCalendarPanel.setClipToOutline(true)
            binding.blurCalendarPanel.invalidateOutline()
        }
    }

    /** 设置日历折叠状态：同步内部状态与图标 */
    fun setCalendarFolded(folded: Boolean) {
        // The onViewChange listener reads this value, so the fold state set here decides whether
        // it reapplies d(false).
        viewModel.foldedState.value = folded
        binding.calendarFoldIcon.setImageResource(
            if (folded) R.drawable.fold_up else R.drawable.pull_down
        )
    }

    override fun onDestroyView() {
        // 生命周期安全措施：释放液态玻璃面板控制器，过滤异常（非致命，防止销毁阶段抛出）
        runCatching { panelController?.releaseForced() }
        // Cleared so that nothing reaches a controller tied to the destroyed binding.
        panelController = null
        // 释放模糊面板的调度器，忽略异常
        runCatching { binding.blurCalendarPanel.blurScheduler.release() }
        // Called last so both releases still see a live binding. Each release is wrapped on its
        // own, so a failure in one does not skip the other.
        super.onDestroyView()
    }

    /** 打开当前选中日期对应的备忘录编辑界面 */
    fun openMemoEditor() {
        val result = runCatching {
            // Falls back to the current time when no date has been stored yet.
            val selectedDateMillis = viewModel.selectedDateMillis.value ?: System.currentTimeMillis()
            ContextUtils.openMemoEditor(this, selectedDateMillis)
        }

        // Any throw, whether from reading the date or from opening the editor, ends in a toast
        // instead of a crash.
        if ( result.isFailure ) {
            HomeUtils.showFragmentToast(this, "打开备忘录失败，请稍后重试")
        }
    }
}
