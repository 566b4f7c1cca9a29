/*
 * Binds the city punch screen's layout to a CityViewModel and a CityFragment. When the view model
 * is set, executeBindings subscribes to three LiveData (city, date text and note list) and writes
 * their values into two TextViews and the visibility of two note containers. mDirtyFlags records
 * what needs redrawing: bit 0x1 is city, 0x2 is date, 0x4 is list, 0x8 is vm, 0x10 is page and
 * 0x20 is a full refresh. Clicks on five views pass through ClickCallback ids into
 * _internalCallbackOnClick, which reads the current page and its viewModel at click time.
 */
package com.caldano.zscll.databinding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import callback.ClickCallback
import callback.ClickCallbackHandler
import com.garvevia.base.base.CallbackDispatcher
import com.garvevia.base.base.FragmentAttachActivity
import com.garvevia.base.util.getOwnerContext
import com.garvevia.base.util.launchForResult
import com.garvevia.base.util.setClickListener
import com.garvevia.base.util.setVisible
import com.garvevia.base.widget.view.Toolbar
import com.caldano.zscll.R
import com.caldano.zscll.data.bean.Note
import com.caldano.zscll.data.helper.PickerDialogs
import com.caldano.zscll.module.home.HomeUtils
import com.caldano.zscll.module.punch.CityFragment
import com.caldano.zscll.module.punch.CityResultCallback
import com.caldano.zscll.module.punch.CityViewModel
import com.caldano.zscll.module.punch.saveCityPunch
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.layout.QMUIRelativeLayout
import kotlinx.coroutines.launch

class FragmentCityBindingImpl : FragmentCityBinding, ClickCallbackHandler {
    companion object {
        /**
         * Null because the layout has no included layouts to map.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * Maps the views that are not bound by expressions to their slots in the mapBindings
         * array, so the constructor can pass action_bar and recyclerView to the superclass.
         */
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.action_bar, 9)
            sViewsWithIds.put(R.id.recyclerView, 10)
        }
    }

    /**
     * Each listener carries the source id that _internalCallbackOnClick switches on: 62 to 66
     * carry ids 1 to 5.
     */
    private val mCallback65: View.OnClickListener?
    private val mCallback66: View.OnClickListener?
    private val mCallback63: View.OnClickListener?
    private val mCallback64: View.OnClickListener?
    private val mCallback62: View.OnClickListener?

    private var mDirtyFlags: Long = -1

    private val mboundView0: ConstraintLayout
    private val mboundView1: QMUIRelativeLayout
    private val mboundView2: QMUILinearLayout
    private val mboundView3: TextView
    private val mboundView4: QMUILinearLayout
    private val mboundView5: TextView
    private val mboundView6: ImageView
    private val mboundView7: QMUILinearLayout
    private val mboundView8: QMUILinearLayout

    /**
     * The array has 11 slots: indices 0 to 8 are the tagged bound views and 9 to 10 come from
     * sViewsWithIds.
     */
    constructor(component: DataBindingComponent?, root: View): this(component, root, ViewDataBinding.mapBindings(component, root, 11, sIncludes, sViewsWithIds))
    /**
     * The 3 matches the three LiveData registration slots 0, 1 and 2 that onFieldChange and
     * executeBindings use.
     */
    private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>): super(component, root, 3
        , bindings[9] as Toolbar
        , bindings[10] as RecyclerView
        ) {
        this.mboundView0 = bindings[0] as ConstraintLayout
        // Clears the binding tag that mapBindings used to find this view.
        this.mboundView0.setTag(null)
        this.mboundView1 = bindings[1] as QMUIRelativeLayout
        this.mboundView1.setTag(null)
        this.mboundView2 = bindings[2] as QMUILinearLayout
        this.mboundView2.setTag(null)
        this.mboundView3 = bindings[3] as TextView
        this.mboundView3.setTag(null)
        this.mboundView4 = bindings[4] as QMUILinearLayout
        this.mboundView4.setTag(null)
        this.mboundView5 = bindings[5] as TextView
        this.mboundView5.setTag(null)
        this.mboundView6 = bindings[6] as ImageView
        this.mboundView6.setTag(null)
        this.mboundView7 = bindings[7] as QMUILinearLayout
        this.mboundView7.setTag(null)
        this.mboundView8 = bindings[8] as QMUILinearLayout
        this.mboundView8.setTag(null)
        setRootTag(root)
        // listeners
        mCallback65 = ClickCallback(this, 4)
        mCallback66 = ClickCallback(this, 5)
        mCallback63 = ClickCallback(this, 2)
        mCallback64 = ClickCallback(this, 3)
        mCallback62 = ClickCallback(this, 1)
        // Sets only 0x20, so the first executeBindings attaches all click listeners and reads all
        // three LiveData, since every mask below includes 0x20.
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onFieldChange(localFieldId: Int, data: Any?, fieldId: Int): Boolean = when (localFieldId) {
         0 -> onChangeVmCity(data as MutableLiveData<String?>?, fieldId)
         1 -> onChangeVmDateString(data as MutableLiveData<String?>?, fieldId)
         2 -> onChangeVmList(data as MutableLiveData<List<Note>?>?, fieldId)
        else -> false
    }
    private fun onChangeVmCity(data: MutableLiveData<String?>?, fieldId: Int): Boolean {
        // Field id 0 means the whole LiveData value changed. Any other id is ignored and returns
        // false.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeVmDateString(data: MutableLiveData<String?>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeVmList(data: MutableLiveData<List<Note>?>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        // Only ids 24 (vm) and 17 (page) are accepted. Any other id returns false and changes
        // nothing.
        if (24 == variableId) {
            setVm(variable as CityViewModel?)
        }
        else if (17 == variableId) {
            setPage(variable as CityFragment?)
        }
        else {
            variableSet = false
        }
            return variableSet
    }

    override fun setVm(mVm: CityViewModel?) {
        this.mVm = mVm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        // Uses the same id 24 that setVariable maps to the view model.
        notifyPropertyChanged(24)
        super.requestRebind()
    }

    override fun setPage(mPage: CityFragment?) {
        this.mPage = mPage
        synchronized(this) {
            // The 0x10 bit is in none of the masks in executeBindings, so changing the page
            // redraws nothing. Click handlers read mPage when they fire.
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(17)
        super.requestRebind()
    }

    /**
     * Copies and clears the flags under the lock, so any change that arrives during binding sets
     * fresh bits and triggers another pass.
     */
    override fun executeBindings()  {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val mVm: CityViewModel? = this.mVm
        var vmNoteListLiveDataGetValue: List<Note>? = null
        var vmCityLiveDataGetValue: String? = null
        var vmIsShowNoteEmpty = false
        var vmNoteListLiveDataValueIsEmpty = false
        var vmDateTextLiveDataGetValue: String? = null
        // 0x2f is the union of the three masks below. Each mask is 0x20 plus 0x8 plus one LiveData
        // bit; for example, 0x29 equals 0x20, 0x8 and 0x1 combined.
        if ((dirtyFlags and 0x2fL) != 0L) {
            if ((dirtyFlags and 0x29L) != 0L) {
                val vmCityLiveData = mVm?.cityLiveData
                // When mVm is null this registers null in slot 0, dropping any earlier observer,
                // and the text becomes null.
                updateLiveDataRegistration(0, vmCityLiveData)
                vmCityLiveDataGetValue = vmCityLiveData?.value
            }
            if ((dirtyFlags and 0x2aL) != 0L) {
                val vmDateTextLiveData = mVm?.dateTextLiveData
                updateLiveDataRegistration(1, vmDateTextLiveData)
                vmDateTextLiveDataGetValue = vmDateTextLiveData?.value
            }
            if ((dirtyFlags and 0x2cL) != 0L) {
                val vmNoteListLiveData = mVm?.noteListLiveData
                updateLiveDataRegistration(2, vmNoteListLiveData)
                vmNoteListLiveDataGetValue = vmNoteListLiveData?.value
                // A null list counts as not empty. With a null or non-empty list, mboundView7 gets
                // false and mboundView8 gets true; an empty list flips both.
                vmNoteListLiveDataValueIsEmpty = vmNoteListLiveDataGetValue?.isEmpty() ?: false
                vmIsShowNoteEmpty = !vmNoteListLiveDataValueIsEmpty
            }
        }
        // Listeners are set only on a full refresh, because the ClickCallback objects never
        // change.
        if ((dirtyFlags and 0x20L) != 0L) {
                setClickListener(this.mboundView1, mCallback62)
                setClickListener(this.mboundView2, mCallback63)
                setClickListener(this.mboundView4, mCallback64)
                setClickListener(this.mboundView6, mCallback65)
                setClickListener(this.mboundView7, mCallback66)
        }
        if ((dirtyFlags and 0x29L) != 0L) {
                TextViewBindingAdapter.setText(this.mboundView3, vmCityLiveDataGetValue)
        }
        if ((dirtyFlags and 0x2aL) != 0L) {
                TextViewBindingAdapter.setText(this.mboundView5, vmDateTextLiveDataGetValue)
        }
        if ((dirtyFlags and 0x2cL) != 0L) {
                setVisible(this.mboundView7, vmNoteListLiveDataValueIsEmpty)
                setVisible(this.mboundView8, vmIsShowNoteEmpty)
        }
    }

    // callback impls
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        when (sourceId) {
            // Save needs both a non-empty city and a non-empty date text. The city is checked
            // first, so a missing city shows its toast even when the date is also missing.
            // Otherwise the date is checked before saveCityPunch runs in the fragment's
            // lifecycleScope.
            1 -> {
                val mPage: CityFragment? = this.mPage
                if (mPage != null) {
                    val cityValue: CharSequence? = mPage.viewModel.cityLiveData.value
                    if (cityValue != null && cityValue.length != 0) {
                        val dateValue: CharSequence? = mPage.viewModel.dateTextLiveData.value
                        if (dateValue != null && dateValue.length != 0) {
                            mPage.lifecycleScope.launch { mPage.saveCityPunch() }
                        }
                        else {
                            HomeUtils.showFragmentToast(mPage, "\u8bf7\u9009\u62e9\u6253\u5361\u65e5\u671f")
                        }
                    }
                    else {
                        HomeUtils.showFragmentToast(mPage, "\u8bf7\u9009\u62e9\u6253\u5361\u57ce\u5e02")
                    }
                }
            }
            2 -> {
                val mPage: CityFragment? = this.mPage
                if (mPage != null) {
                    // Starts FragmentAttachActivity with the fully qualified name of the city
                    // selection fragment under the key "fragmentClass". The activity result is
                    // handed to CityResultCallback with id 0 for this page.
                    val contract = ActivityResultContracts.StartActivityForResult()
                    val requestCode = FragmentAttachActivity.requestCode
                    val context: Context = getOwnerContext(mPage)
                    val intent = Intent(context, FragmentAttachActivity::class.java)
                    val bundle = Bundle()
                    bundle.putSerializable("fragmentClass", "com.caldano.zscll.module.bus.city.SelectCityFragment")
                    intent.putExtras(bundle)
                    launchForResult(mPage, contract, intent, CityResultCallback(mPage, 0))
                }
            }
            3 -> {
                val mPage: CityFragment? = this.mPage
                if (mPage != null) {
                    // requireActivity throws if the fragment is not attached. The view lifecycle
                    // owner passed with it ties the dialog to the fragment's view.
                    val requireActivity: FragmentActivity = mPage.requireActivity()
                    val viewLifecycleOwner: LifecycleOwner = mPage.viewLifecycleOwner
                    // The dialog writes its DateEntity into selectedDate; case 12 then sets the
                    // date and the text mboundView5 shows.
                    PickerDialogs.showDateSelectDialog(requireActivity, viewLifecycleOwner, mPage.viewModel.selectedDate, CallbackDispatcher(mPage, 12))
                }
            }
            // Ids 4 and 5 come from mboundView6 and mboundView7 and do the same thing. Nothing
            // happens when no page is set.
            4 -> {
                val mPage: CityFragment? = this.mPage
                mPage?.launchNoteFragment()
            }
            5 -> {
                val mPage: CityFragment? = this.mPage
                mPage?.launchNoteFragment()
            }
            else -> {}
        }
    }
}
