/*
 * Binds the home screen layout to a HomeViewModel, a HomeFragment and two item-click listeners,
 * and turns taps on its buttons into navigation, toggles and reloads. Nine LiveData values from
 * the view model are observed as local fields 0 to 8, and each change sets one bit in mDirtyFlags
 * through onFieldChange. The setters and invalidateAll set higher bits and request a rebind.
 * executeBindings then takes and clears the bit set, reads only the values whose bits are set, and
 * writes text, visibility and adapter lists to the views. Seven ClickCallback objects route taps
 * back into _internalCallbackOnClick by a fixed source id.
 */
package com.caldano.zscll.databinding

import android.content.Intent
import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.MapView
import com.garvevia.base.base.FragmentAttachActivity
import com.garvevia.base.base.OnItemClickListener
import com.garvevia.base.util.getOwnerContext
import com.garvevia.base.util.launchForResult
import com.garvevia.base.util.setClickListener
import com.garvevia.base.util.setVisibility
import com.garvevia.base.util.submitAdapterList
import com.caldano.zscll.R
import com.caldano.zscll.module.home.HomeFragment
import com.caldano.zscll.module.home.HomeViewModel
import com.caldano.zscll.module.home.model.HomeRealtimeApiMode
import com.caldano.zscll.module.home.toast
import callback.ClickCallback
import callback.ClickCallbackHandler
import subway.HomeFollowLineUi
import subway.NearbyStationCard

class FragmentHomeContentBindingImpl : FragmentHomeContentBinding, ClickCallbackHandler {
    /**
     * Bits 1 to 256 are the nine observed LiveData fields in registration order 0 to 8, 512 is the
     * view model, 1024 and 2048 are the two item listeners, 4096 is the page and 8192 is a full
     * rebind. Until invalidateAll runs in the constructor, the starting value of -1 has every bit
     * set.
     */
    private var mDirtyFlags: Long = -1
    /**
     * Each callback carries the source id that selects a branch of _internalCallbackOnClick, from
     * 1 to 7. They are built once in the constructor and attached to views only on a full rebind.
     */
    private val mCallback27: View.OnClickListener?
    private val mCallback30: View.OnClickListener?
    private val mCallback28: View.OnClickListener?
    private val mCallback31: View.OnClickListener?
    private val mCallback25: View.OnClickListener?
    private val mCallback29: View.OnClickListener?
    private val mCallback26: View.OnClickListener?
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds))
    /**
     * mapBindings fills 29 slots. Tagged views take slots 0 to 12 and the views listed in
     * sViewsWithIds take 13 to 28. The 9 passed to super is the number of local LiveData fields
     * this binding observes.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root, 9, bindings[8] as TextView?, bindings[12] as TextView?, bindings[3] as TextView?, bindings[2] as LinearLayout?, bindings[7] as TextView?, bindings[1] as TextView?, bindings[25] as View?, bindings[13] as NestedScrollView?, bindings[14] as LinearLayout?, bindings[19] as LinearLayout?, bindings[23] as LinearLayout?, bindings[9] as ProgressBar?, bindings[26] as CardView?, bindings[21] as CardView?, bindings[11] as RecyclerView?, bindings[6] as RecyclerView?, bindings[27] as MapView?, bindings[28] as FrameLayout?, bindings[18] as LinearLayout?, bindings[15] as LinearLayout?, bindings[22] as LinearLayout?, bindings[16] as ImageView?, bindings[24] as ImageView?, bindings[10] as TextView?, bindings[17] as TextView?, bindings[20] as TextView?, bindings[5] as TextView?, bindings[4] as TextView?, bindings[0] as ConstraintLayout?) {
        // The tags only served to locate views while mapping, so they are cleared before any view
        // is used.
        anniuFujinzhandianBiaotiTv.tag = null
        anniuFujinzhandianZhankaiTv.tag = null
        anniuQuanbuguanzhuTv.tag = null
        anniuSousuoRukouLl.tag = null
        anniuWodeguanzhuZhankaiTv.tag = null
        commonLocation.tag = null
        jiazaiFujinzhandianPb.tag = null
        liebiaoFujinzhandianKapianRv.tag = null
        liebiaoWodeguanzhuRv.tag = null
        wenziFujinzhandianKongTv.tag = null
        wenziWodeguanzhuKongTv.tag = null
        wenziWodeguanzhuZhanmingTv.tag = null
        zhutiHomeCl.tag = null
        // setRootTag ties this binding to the root view so the binding can be looked up from it
        // later.
        setRootTag(root)
        mCallback27 = ClickCallback(this, 3)
        mCallback30 = ClickCallback(this, 6)
        mCallback28 = ClickCallback(this, 4)
        mCallback31 = ClickCallback(this, 7)
        mCallback25 = ClickCallback(this, 1)
        mCallback29 = ClickCallback(this, 5)
        mCallback26 = ClickCallback(this, 2)
        // invalidateAll overwrites the starting flags with 8192, a bit that every mask in
        // executeBindings includes, so the first pass computes every value.
        invalidateAll()
    }

    // Field id 0 means the observed LiveData value itself changed.
    private fun onChangeVmCurrentCity(data: MutableLiveData<String>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            return true
        }
        return false
    }

    /**
     * Field 4 is vm.lineItems, so a change marks bit 16. executeBindings then rebuilds the follow
     * list and its empty-state visibility. Any fieldId other than 0 is ignored and returns false,
     * so no rebind is requested.
     */
    private fun onChangeVmFollowDisplayList(data: MediatorLiveData<List<HomeFollowLineUi>>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 16L
            }
            return true
        }
        return false
    }

    /**
     * Field 2 is vm.expandLabel, and bit 4 only refreshes the text of anniuWodeguanzhuZhankaiTv.
     */
    private fun onChangeVmFollowExpandText(data: MediatorLiveData<String>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
            }
            return true
        }
        return false
    }

    /**
     * Field 5 is vm.followTitle, and bit 32 only refreshes the text of wenziWodeguanzhuZhanmingTv.
     */
    private fun onChangeVmFollowStationTitle(data: MediatorLiveData<String>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 32L
            }
            return true
        }
        return false
    }

    /**
     * Field 0 is vm.refreshing, and bit 1 drives the visibility of the progress bar.
     */
    private fun onChangeVmIsLoadingNearbyLines(data: MutableLiveData<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            return true
        }
        return false
    }

    /**
     * Field 8 is vm.refreshLabel, and bit 256 refreshes the text of anniuFujinzhandianZhankaiTv.
     */
    private fun onChangeVmNearbyExpandText(data: MediatorLiveData<String>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 256L
            }
            return true
        }
        return false
    }

    /**
     * Field 3 is vm.refreshMenu, and bit 8 drives both the nearby card list and its empty-text
     * visibility.
     */
    private fun onChangeVmNearbyStationCardList(data: MediatorLiveData<List<NearbyStationCard>>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8L
            }
            return true
        }
        return false
    }

    /**
     * Field 6 is vm.showExpand, and bit 64 drives the visibility of anniuWodeguanzhuZhankaiTv.
     */
    private fun onChangeVmShowFollowExpand(data: MediatorLiveData<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 64L
            }
            return true
        }
        return false
    }

    /**
     * Field 7 is vm.refreshEnabled, and bit 128 drives the visibility of
     * anniuFujinzhandianZhankaiTv.
     */
    private fun onChangeVmShowNearbyExpand(data: MediatorLiveData<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 128L
            }
            return true
        }
        return false
    }

    /**
     * Ids are bound in executeBindings: 1 commonLocation, 2 anniuSousuoRukouLl, 3
     * anniuQuanbuguanzhuTv, 4 wenziWodeguanzhuZhanmingTv, 5 anniuWodeguanzhuZhankaiTv, 6
     * anniuFujinzhandianBiaotiTv, 7 anniuFujinzhandianZhankaiTv. Every branch first reads mPage
     * and does nothing while no page is set.
     */
    override fun _internalCallbackOnClick(sourceId: Int, view: View) {
        when (sourceId) {
            1 -> {
                val fragment = mPage
                if (fragment != null) {
                    val intent =
                        Intent(fragment.getOwnerContext(), FragmentAttachActivity::class.java)
                    val param = Bundle()
                    param.putSerializable("fragmentClass", "com.caldano.zscll.module.home.HomeCitySelectFragment")
                    intent.putExtras(param)
                    // FragmentAttachActivity is told by the fragmentClass extra which fragment to
                    // host. A result with no data intent is dropped before handleCitySelection, so
                    // cancelling leaves the city as it was.
                    fragment.launchForResult(
                        ActivityResultContracts.StartActivityForResult(),
                        intent,
                    ) { result: ActivityResult ->
                        val data = result.data ?: return@launchForResult
                        fragment.handleCitySelection(data)
                    }
                }
            }

            2 -> {
                val fragment = mPage
                if (fragment != null) {
                    // The string passed to resolveCity is given as the fallback city name. The
                    // adcode comes from the current location and may be null, in which case the
                    // extra is stored as null.
                    val citySelected = fragment.viewModel.resolveCity("北京市")
                    val adcodeSelected = fragment.viewModel.currentLocation?.cityCode
                    val bundle = Bundle()
                    bundle.putString("INTENT_SELECT_CITY", citySelected)
                    bundle.putString("INTENT_SELECT_CITY_ADCODE", adcodeSelected)
                    val intentWrapper =
                        Intent(fragment.getOwnerContext(), FragmentAttachActivity::class.java)
                    bundle.putSerializable("fragmentClass", "com.caldano.zscll.module.home.BusLineFragment")
                    intentWrapper.putExtras(bundle)
                    // Request code 0 with no options is used, and no result handling exists in
                    // this binding for it.
                    fragment.startActivityForResult(intentWrapper, 0, null)
                }
            }

            3 -> {
                val fragment = mPage
                if (fragment != null) {
                    val citySelected = fragment.viewModel.resolveCity("北京市")
                    // This branch takes the adcode from the fragment's resolveCity rather than
                    // from the current location, so the two entry points can send different
                    // adcodes for the same city.
                    val adcodeSelected = fragment.resolveCity("")
                    val bundle = bundleOf(*arrayOf("INTENT_SELECT_CITY" to citySelected, "INTENT_SELECT_CITY_ADCODE" to adcodeSelected))
                    val intentWrapper =
                        Intent(fragment.getOwnerContext(), FragmentAttachActivity::class.java)
                    bundle.putSerializable("fragmentClass", "com.caldano.zscll.module.home.LineListFragment")
                    intentWrapper.putExtras(bundle)
                    fragment.startActivityForResult(intentWrapper, 0, null)
                }
            }

            4 -> {
                val fragment = mPage
                if (fragment != null) {
                    // A null list counts as empty, so source becomes null and both station
                    // fallbacks below yield an empty string.
                    val lines =
                        fragment.viewModel.lineItems.value ?: emptyList()
                    val first = lines.firstOrNull()
                    val source = first?.collectLine

                    var stationTitle =
                        fragment.viewModel.followTitle.value ?: ""
                    // The title is trimmed before it is compared with the placeholders, so a title
                    // of "  我的关注 " is also cleared.
                    stationTitle = stationTitle.trim()
                    // Placeholder titles do not name a real station.
                    if (stationTitle == "我的关注" || stationTitle == "关注车次") {
                        stationTitle = ""
                    }
                    var station = source?.stationName ?: ""
                    if (station.isBlank()) {
                        station = source?.first ?: ""
                    }
                    // A non-blank title wins over the line data. For example, a title of "我的关注"
                    // with an empty stationName and a first of "A" gives "A", while a title of " B
                    // " gives "B".
                    station = (stationTitle.ifBlank { station }).trim()
                    val targetCity = source?.cityCode ?: ""
                    // The third argument tells buildStationItem whether any followed lines exist.
                    val targetItem = fragment.buildStationItem(
                        station,
                        targetCity,
                        lines.isNotEmpty()
                    )
                    if (targetItem == null) {
                        fragment.toast("暂无可查看的站点详情")
                        // This return leaves _internalCallbackOnClick itself, so nothing after the
                        // toast runs.
                        return
                    }
                    // Receives the fragment, the built item, the fallback-resolved city and the
                    // city resolved from the item's own cityCode.
                    com.bumptech.glide.c.h(
                        fragment,
                        targetItem,
                        fragment.viewModel.resolveCity("北京市"),
                        fragment.resolveCity(targetItem.cityCode)
                    )
                }
            }

            5 -> {
                val fragment = mPage
                if (fragment != null) {
                    // A null value counts as false, so the first tap always sets expanded to true.
                    val current =
                        fragment.viewModel.expanded.value ?: false
                    fragment.viewModel.expanded.value = !current
                }
            }

            6 -> {
                // Ten taps on the title switch the realtime API source.
                val fragment = mPage
                // Taps count only while autoLocateLazy holds true. The counter lives on the
                // fragment, so it persists across rebinds of this binding.
                if (fragment != null && fragment.autoLocateLazy.value) {
                    fragment.refreshCount++
                    if (fragment.refreshCount >= 10) {
                        // The counter is reset before the mode changes, so every further switch
                        // needs ten more taps.
                        fragment.refreshCount = 0
                        val liveData =
                            fragment.viewModel.apiMode
                        // With no mode set yet, PRIMARY is assumed, so the first switch sets
                        // PRIMARY.next().
                        val current =
                            liveData.value ?: HomeRealtimeApiMode.PRIMARY
                        val next = current.next()
                        liveData.value = next
                        fragment.toast("当前实时公交API：${next.label}")
                        // Station lines are reloaded right away so that data from the newly chosen
                        // source replaces what is on screen.
                        fragment.viewModel.fetchStationLines(true, false)
                    }
                }
            }

            7 -> {
                val fragment = mPage
                if (fragment != null) {
                    // The only difference from branch 6's reload is the second argument, which is
                    // true here.
                    fragment.viewModel.fetchStationLines(true, true)
                }
            }
        }
    }

    /**
     * Each block below runs only when one of its bits appears in the snapshot. Every mask includes
     * 8192 (full rebind) and 512 (new view model), so either of these recomputes everything.
     * Values left at their defaults are never written, because the write-out blocks use the same
     * masks.
     */
    override fun executeBindings() {
        var loadingVisibility = 0
        var locationTitle: String? = null
        var expandLabel: String? = null
        var nearbyCards: List<NearbyStationCard>? = null
        var nearbyVisibility = 0
        var nearbyEmptyTextVisibility = 0
        var followDisplays: List<HomeFollowLineUi>? = null
        var emptyFollowVisibility = 0
        var followVisibility = 0
        var followTitle: String? = null
        var expandVisibility = 0
        var refreshExpandVisibility = 0
        var refreshLabel: String? = null

        // The flags are copied and zeroed under the lock. A LiveData change that arrives during
        // this pass sets fresh bits and requests another pass instead of being lost.
        var dirtySnapshot = synchronized(this) { mDirtyFlags.also { mDirtyFlags = 0 } }

        val vm = mVm
        val nearbyClick = mFujinItemClick
        val followClick = mGuanzhuItemClick

        // Bit 8192 marks a full rebind, bit 512 a new view model.
        if ((dirtySnapshot and 12287L) != 0L) {
            if ((dirtySnapshot and 8705L) != 0L) {
                val loadingState = vm?.refreshing
                // Registration re-points local field 0 at the current vm's LiveData. When vm is
                // null, the observer is dropped.
                updateLiveDataRegistration(0, loadingState)
                // safeUnbox turns a null Boolean into false, so a missing or unset refreshing
                // value hides the progress bar.
                val isLoading = safeUnbox(loadingState?.value)
                if ((dirtySnapshot and 8705L) != 0L) {
                    if (isLoading) {
                        dirtySnapshot = dirtySnapshot or 32768L
                    } else {
                        dirtySnapshot = dirtySnapshot or 16384L
                    }
                }
                loadingVisibility = if (isLoading) View.VISIBLE else View.GONE
            }
            if ((dirtySnapshot and 8706L) != 0L) {
                val cityState = vm?.locationTitle
                updateLiveDataRegistration(1, cityState)
                locationTitle = cityState?.value
            }
            if ((dirtySnapshot and 8708L) != 0L) {
                val expandTextState = vm?.expandLabel
                updateLiveDataRegistration(2, expandTextState)
                expandLabel = expandTextState?.value
            }
            // 9736 adds the nearby listener bit 1024 to bit 8, so a new listener resubmits the
            // list. The narrower 8712 check below means that case leaves visibility alone.
            if ((dirtySnapshot and 9736L) != 0L) {
                val nearbyState = vm?.refreshMenu
                updateLiveDataRegistration(3, nearbyState)
                nearbyCards = nearbyState?.value
                if ((dirtySnapshot and 8712L) != 0L) {
                    // A null list counts as not empty. The RecyclerView then stays visible, the
                    // empty text is hidden, and null is submitted as the list.
                    val emptyNearby = nearbyCards?.isEmpty() ?: false

                    if ((dirtySnapshot and 8712L) != 0L) {
                        if (emptyNearby) {
                            dirtySnapshot = dirtySnapshot or 655360L
                        } else {
                            dirtySnapshot = dirtySnapshot or 327680L
                        }
                    }
                    nearbyVisibility = if (emptyNearby) View.GONE else View.VISIBLE
                    nearbyEmptyTextVisibility = if (emptyNearby) View.VISIBLE else View.GONE
                }
            }
            // 10768 adds the follow listener bit 2048 to bit 16, matching the nearby case above.
            if ((dirtySnapshot and 10768L) != 0L) {
                val followState = vm?.lineItems
                updateLiveDataRegistration(4, followState)
                followDisplays = followState?.value
                if ((dirtySnapshot and 8720L) != 0L) {
                    // Here too a null list counts as not empty, so the empty text shows only for
                    // an actual empty list.
                    val showEmptyFollow = followDisplays?.isEmpty() ?: false

                    if ((dirtySnapshot and 8720L) != 0L) {
                        if (showEmptyFollow) {
                            dirtySnapshot = dirtySnapshot or 167772160L
                        } else {
                            dirtySnapshot = dirtySnapshot or 83886080L
                        }
                    }
                    emptyFollowVisibility = if (showEmptyFollow) View.VISIBLE else View.GONE
                    followVisibility = if (showEmptyFollow) View.GONE else View.VISIBLE
                }
            }
            if ((dirtySnapshot and 8736L) != 0L) {
                val followTitleState = vm?.followTitle
                updateLiveDataRegistration(5, followTitleState)
                followTitle = followTitleState?.value
            }
            if ((dirtySnapshot and 8768L) != 0L) {
                val followExpandState = vm?.showExpand
                updateLiveDataRegistration(6, followExpandState)
                val showFollowExpand = safeUnbox(followExpandState?.value)
                if ((dirtySnapshot and 8768L) != 0L) {
                    if (showFollowExpand) {
                        dirtySnapshot = dirtySnapshot or 8388608L
                    } else {
                        dirtySnapshot = dirtySnapshot or 4194304L
                    }
                }
                expandVisibility = if (showFollowExpand) View.VISIBLE else View.GONE
            }
            if ((dirtySnapshot and 8832L) != 0L) {
                val nearbyExpandState = vm?.refreshEnabled
                updateLiveDataRegistration(7, nearbyExpandState)
                // A null refreshEnabled hides the nearby expand button through safeUnbox.
                val showNearbyExpand = safeUnbox(nearbyExpandState?.value)
                if ((dirtySnapshot and 8832L) != 0L) {
                    if (showNearbyExpand) {
                        dirtySnapshot = dirtySnapshot or 2097152L
                    } else {
                        dirtySnapshot = dirtySnapshot or 1048576L
                    }
                }
                refreshExpandVisibility = if (showNearbyExpand) View.VISIBLE else View.GONE
            }
            if ((dirtySnapshot and 8960L) != 0L) {
                val nearbyExpandTextState = vm?.refreshLabel
                updateLiveDataRegistration(8, nearbyExpandTextState)
                refreshLabel = nearbyExpandTextState?.value
            }
        }

        val nearbyListNeeded = (9736L and dirtySnapshot) != 0L
        val followListNeeded = (10768L and dirtySnapshot) != 0L
        // Click listeners never change after construction, so they are attached only on a full
        // rebind.
        if ((dirtySnapshot and 8192L) != 0L) {
            setClickListener(anniuFujinzhandianBiaotiTv, mCallback30)
            setClickListener(anniuFujinzhandianZhankaiTv, mCallback31)
            setClickListener(anniuQuanbuguanzhuTv, mCallback27)
            setClickListener(anniuSousuoRukouLl, mCallback26)
            setClickListener(anniuWodeguanzhuZhankaiTv, mCallback29)
            setClickListener(commonLocation, mCallback25)
            setClickListener(wenziWodeguanzhuZhanmingTv, mCallback28)
        }
        if ((dirtySnapshot and 8960L) != 0L) {
            TextViewBindingAdapter.setText(anniuFujinzhandianZhankaiTv, refreshLabel)
        }
        if ((dirtySnapshot and 8832L) != 0L) {
            setVisibility(refreshExpandVisibility, anniuFujinzhandianZhankaiTv)
        }
        if ((dirtySnapshot and 8708L) != 0L) {
            TextViewBindingAdapter.setText(anniuWodeguanzhuZhankaiTv, expandLabel)
        }
        if ((dirtySnapshot and 8768L) != 0L) {
            setVisibility(expandVisibility, anniuWodeguanzhuZhankaiTv)
        }
        if ((dirtySnapshot and 8706L) != 0L) {
            TextViewBindingAdapter.setText(commonLocation, locationTitle)
        }
        if ((dirtySnapshot and 8705L) != 0L) {
            setVisibility(loadingVisibility, jiazaiFujinzhandianPb)
        }
        if ((dirtySnapshot and 8712L) != 0L) {
            setVisibility(nearbyVisibility, liebiaoFujinzhandianKapianRv)
            setVisibility(nearbyEmptyTextVisibility, wenziFujinzhandianKongTv)
        }
        if (nearbyListNeeded) {
            // Submits the nearby cards with the fujin item listener. The listed ids are passed
            // along with that listener for each card.
            submitAdapterList(
                liebiaoFujinzhandianKapianRv,
                R.layout.item_home_nearby_station_card,
                nearbyCards,
                null,
                nearbyClick,
                listOf(
                    R.id.wenzi_fujin_zhandian_mingcheng_tv,
                    R.id.zhongshi_nearby_station_line_root_ll,
                    R.id.zhongshi_nearby_station_line_like_btn,
                    R.id.zhongshi_nearby_station_navi_tv
                ),
            )
        }
        if ((dirtySnapshot and 8720L) != 0L) {
            setVisibility(followVisibility, liebiaoWodeguanzhuRv)
            setVisibility(emptyFollowVisibility, wenziWodeguanzhuKongTv)
        }
        if (followListNeeded) {
            // The follow list gets only its root id passed with the guanzhu listener.
            submitAdapterList(
                liebiaoWodeguanzhuRv,
                R.layout.item_home_follow_line,
                followDisplays,
                null,
                followClick,
                listOf(R.id.zhongshi_follow_item_root),
            )
        }
        if ((8736L and dirtySnapshot) != 0L) {
            TextViewBindingAdapter.setText(wenziWodeguanzhuZhanmingTv, followTitle)
        }
    }

    /**
     * True until executeBindings has taken the flags. That includes the moment right after
     * construction, before the first binding pass.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return (mDirtyFlags != 0L)
        }
    }

    /**
     * Assignment instead of OR drops any pending bits. This is harmless because 8192 alone selects
     * every block.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8192
        }
        requestRebind()
    }

    /**
     * localFieldId is the index passed to updateLiveDataRegistration, so the two numberings must
     * stay in step. The casts rely on each field always being registered with the same LiveData
     * type.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, index: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeVmIsLoadingNearbyLines(
                `object` as MutableLiveData<Boolean>?,
                index
            )

            1 -> return onChangeVmCurrentCity(
                `object` as MutableLiveData<String>?,
                index
            )

            2 -> return onChangeVmFollowExpandText(
                `object` as MediatorLiveData<String>?,
                index
            )

            3 -> return onChangeVmNearbyStationCardList(
                `object` as MediatorLiveData<List<NearbyStationCard>>?,
                index
            )

            4 -> return onChangeVmFollowDisplayList(
                `object` as MediatorLiveData<List<HomeFollowLineUi>>?,
                index
            )

            5 -> return onChangeVmFollowStationTitle(
                `object` as MediatorLiveData<String>?,
                index
            )

            6 -> return onChangeVmShowFollowExpand(
                `object` as MediatorLiveData<Boolean>?,
                index
            )

            7 -> return onChangeVmShowNearbyExpand(
                `object` as MediatorLiveData<Boolean>?,
                index
            )

            8 -> return onChangeVmNearbyExpandText(
                `object` as MediatorLiveData<String>?,
                index
            )

            else -> return false
        }
    }

    /**
     * Marks bit 1024. This resubmits the nearby list with the new listener on the next pass, but
     * leaves visibility unchanged.
     */
    override fun setFujinItemClick(fujinItemClick: OnItemClickListener?) {
        this.mFujinItemClick = fujinItemClick
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1024L
        }
        notifyPropertyChanged(6)
        super.requestRebind()
    }

    /**
     * Marks bit 2048. This resubmits the follow list with the new listener on the next pass.
     */
    override fun setGuanzhuItemClick(guanzhuItemClick: OnItemClickListener?) {
        this.mGuanzhuItemClick = guanzhuItemClick
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2048L
        }
        notifyPropertyChanged(7)
        super.requestRebind()
    }

    /**
     * Bit 4096 appears in no mask in executeBindings, so the rebind changes no view. The new page
     * is picked up by the next click.
     */
    override fun setPage(page: HomeFragment?) {
        mPage = page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4096L
        }
        notifyPropertyChanged(17)
        super.requestRebind()
    }

    /**
     * Ids 24, 6, 7 and 17 match the ids each setter passes to notifyPropertyChanged. Any other id
     * returns false, so a caller can tell that this layout has no such variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (24 == variableId) {
            setVm(variable as HomeViewModel?)
        } else if (6 == variableId) {
            setFujinItemClick(variable as OnItemClickListener?)
        } else if (7 == variableId) {
            setGuanzhuItemClick(variable as OnItemClickListener?)
        } else if (17 == variableId) {
            setPage(variable as HomeFragment?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Bit 512 appears in every value mask, so a new view model re-registers all nine LiveData
     * fields and rewrites every bound view.
     */
    override fun setVm(vm: HomeViewModel?) {
        mVm = vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 512L
        }
        notifyPropertyChanged(24)
        super.requestRebind()
    }

    companion object {
        /**
         * There are no included layouts, so mapBindings resolves views only through tags and the
         * id table below.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * Each entry maps an untagged view's id to its slot in the mapped array. These slots, 13
         * to 28, fill the upper part of the 29 passed to mapBindings.
         */
        private val sViewsWithIds = SparseIntArray().apply {
            this.put(R.id.gundong_home_sv, 13)
            this.put(R.id.hang_dingwei_sousuo_ll, 14)
            this.put(R.id.quyu_dingwei_ll, 15)
            this.put(R.id.tubiao_sousuo_iv, 16)
            this.put(R.id.wenzi_sousuo_tips_tv, 17)
            this.put(R.id.neirong_home_ll, 18)
            this.put(R.id.hang_wodeguanzhu_biaoti_ll, 19)
            this.put(R.id.wenzi_wodeguanzhu_biaoti_tv, 20)
            this.put(R.id.kapian_wodeguanzhu_cv, 21)
            this.put(R.id.quyu_wodeguanzhu_neirong_ll, 22)
            this.put(R.id.hang_wodeguanzhu_zhanming_ll, 23)
            this.put(R.id.tubiao_wodeguanzhu_busstop_iv, 24)
            this.put(R.id.fengexian_wodeguanzhu_view, 25)
            this.put(R.id.kapian_fujinzhandian_ditu_cv, 26)
            this.put(R.id.map_view, 27)
            this.put(R.id.native_ad_view, 28)
        }
    }
}
