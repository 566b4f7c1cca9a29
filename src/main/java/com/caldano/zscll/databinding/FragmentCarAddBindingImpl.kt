/*
 * Binds the car-add screen's views to a CarAddViewModel and routes their clicks to a
 * CarAddFragment. Six LiveData values on the view model are observed under registration ids 0–5. A
 * change to one of them sets one bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears all bits in one synchronized step and re-reads only the sources whose bits are
 * set. Four EditTexts show those values and send edits back through inverse listeners, while five
 * click callbacks all lead into _internalCallbackOnClick, which reads the current page at click
 * time.
 */
package com.caldano.zscll.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.garvevia.base.widget.view.Toolbar
import com.caldano.zscll.R
import com.caldano.zscll.data.db.entity.Car
import com.caldano.zscll.module.car.CarAddFragment
import com.caldano.zscll.module.car.CarAddViewModel
import com.qmuiteam.qmui.layout.QMUIButton
import com.youth.banner.Banner
import callback.ClickCallback
import callback.ClickCallbackHandler
import kotlinx.coroutines.launch

/**
 * os is the view array built by mapBindings: indices 11–18 come from sViewsWithIds, and indices
 * 0–10 are the remaining bound views, whose tags the init block clears after capturing them. The 6
 * passed up is the number of observable local fields, matching registration ids 0–5 in
 * onFieldChange.
 */
class FragmentCarAddBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any>
) : FragmentCarAddBinding(
    component, view, 6, os[11] as Toolbar, os[2] as ImageView,
    os[12] as Banner<*, *>, os[14] as RadioButton, os[15] as RadioButton,
    os[16] as RadioButton, os[17] as RadioButton,
    os[18] as RadioButton, os[13] as RadioGroup
), ClickCallbackHandler {

  /**
   * Bit layout: 0x1 images, 0x2 car, 0x4 recognize, 0x8 num, 0x10 engine, 0x20 typeCar, 0x40 vm,
   * 0x80 page, 0x100 full invalidation that also attaches listeners.
   */
  private var mDirtyFlags: Long = 0L
  private val mboundView0: ConstraintLayout
  private val mboundView1: ImageView
  private val mboundView10: QMUIButton
  private val mboundView3: EditText
  private val mboundView3androidTextAttrChanged: InverseBindingListener
  private val mboundView4: EditText
  private val mboundView4androidTextAttrChanged: InverseBindingListener
  private val mboundView5: EditText
  private val mboundView5androidTextAttrChanged: InverseBindingListener
  private val mboundView6: EditText
  private val mboundView6androidTextAttrChanged: InverseBindingListener
  private val mboundView7: QMUIButton
  private val mboundView8: LinearLayout
  private val mboundView9: QMUIButton
  /**
   * The number given to each ClickCallback below is the sourceId that selects its branch in
   * _internalCallbackOnClick.
   */
  private val mCallback77: View.OnClickListener?
  private val mCallback74: View.OnClickListener?
  private val mCallback76: View.OnClickListener?
  private val mCallback75: View.OnClickListener?
  private val mCallback73: View.OnClickListener?

  init {
    this.mDirtyFlags = -1L
    this.addPhotoIcon.setTag(null)
    this.mboundView0 = os[0] as ConstraintLayout
    this.mboundView0.setTag(null)
    this.mboundView1 = os[1] as ImageView
    this.mboundView1.setTag(null)
    this.mboundView10 = os[10] as QMUIButton
    this.mboundView10.setTag(null)
    this.mboundView3 = os[3] as EditText
    this.mboundView3.setTag(null)
    this.mboundView4 = os[4] as EditText
    this.mboundView4.setTag(null)
    this.mboundView5 = os[5] as EditText
    this.mboundView5.setTag(null)
    this.mboundView6 = os[6] as EditText
    this.mboundView6.setTag(null)
    this.mboundView7 = os[7] as QMUIButton
    this.mboundView7.setTag(null)
    this.mboundView8 = os[8] as LinearLayout
    this.mboundView8.setTag(null)
    this.mboundView9 = os[9] as QMUIButton
    this.mboundView9.setTag(null)
    setRootTag(view)
    // listeners
    mCallback74 = ClickCallback(this, 2)
    mCallback77 = ClickCallback(this, 5)
    mCallback76 = ClickCallback(this, 4)
    mCallback75 = ClickCallback(this, 3)
    mCallback73 = ClickCallback(this, 1)
    // The indices 0–3 given here pair with the EditTexts mboundView3 to mboundView6 in that order.
    mboundView3androidTextAttrChanged = CarAddInverseListener(this, 0)
    mboundView4androidTextAttrChanged = CarAddInverseListener(this, 1)
    mboundView5androidTextAttrChanged = CarAddInverseListener(this, 2)
    mboundView6androidTextAttrChanged = CarAddInverseListener(this, 3)
    // invalidateAll overwrites the -1 set above with 0x100, and every value mask in
    // executeBindings includes 0x100, so the first pass reads all sources and attaches all
    // listeners.
    invalidateAll()
  }

  /**
   * 19 is the size of the view array, covering indices 0–18.
   */
  public constructor(component: DataBindingComponent?, view: View)
      : this(
    component, view,
    ViewDataBinding.mapBindings(
        component, view, 19, sIncludes, sViewsWithIds
    )
)

  /**
   * LiveData changes arrive with fieldId 0, so only that case marks the bit; returning true asks
   * the base class for a rebind. The five handlers below follow the same pattern with their own
   * bits.
   */
  private fun onChangeVmEngine(data: MutableLiveData<String>?, index: Int): Boolean {
    if (index == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x10L
      }
      return true
    } else {
      return false
    }
  }

  private fun onChangeVmPhotoList(data: MutableLiveData<List<String>>?, index: Int): Boolean {
    if (index == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1L
      }
      return true
    } else {
      return false
    }
  }

  private fun onChangeVmItem(data: MutableLiveData<Car>?, index: Int): Boolean {
    if (index == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x2L
      }
      return true
    } else {
      return false
    }
  }

  private fun onChangeVmRecognize(data: MutableLiveData<String>?, index: Int): Boolean {
    if (index == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x4L
      }
      return true
    } else {
      return false
    }
  }

  private fun onChangeVmNum(data: MutableLiveData<String>?, index: Int): Boolean {
    if (index == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x8L
      }
      return true
    } else {
      return false
    }
  }

  private fun onChangeVmTypeCar(data: MutableLiveData<String>?, index: Int): Boolean {
    if (index == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x20L
      }
      return true
    } else {
      return false
    }
  }

  /**
   * Each output is written only when its mask matches, so a pass caused by one LiveData touches
   * only that source's view plus anything tied to vm or full invalidation.
   */
  public override fun executeBindings() {
    var vmPhotoListIsEmpty: Boolean = false
    var getMItemIsNotNull: Boolean = false
    var getMItemIsNull: Boolean = false
    var vmPhotoListIsNotEmpty: Boolean = false
    var vmRecognizeValue: String? = null
    var vmCarType: String? = null
    var vmNumValue: String? = null
    var vmEngineValue: String? = null
    var dirtyFlags: Long = 0
    // Taking and clearing the flags under the lock means a change that arrives during this pass
    // sets a fresh bit and schedules another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.mDirtyFlags
      this.mDirtyFlags = 0L
    }
    val vm = this.mVm
    // 0x17f is all six source bits plus vm and invalidation; a pass caused only by setPage (0x80)
    // skips this whole block.
    if (dirtyFlags and 0x17fL != 0L) {

      if (dirtyFlags and 0x141L != 0L) {
        val vmPhotoList: LiveData<List<String>>? = if (vm != null) vm.images else null
        // Re-registering on every matching pass moves observer id 0 to the current vm's images, so
        // after setVm the old view model's list is no longer observed.
        this.updateLiveDataRegistration(0, vmPhotoList)
        val vmPhotoListValue: List<String>? = if (vmPhotoList != null) vmPhotoList.value else null

        // A null list counts as not empty, so addPhotoIcon is hidden and mboundView1 is shown.
        vmPhotoListIsEmpty = if (vmPhotoListValue != null) vmPhotoListValue.isEmpty() else false
        vmPhotoListIsNotEmpty = !vmPhotoListIsEmpty
      }
      if (dirtyFlags and 0x142L != 0L) {
        val vmItem: LiveData<Car>? = if (vm != null) vm.car else null
        this.updateLiveDataRegistration(1, vmItem)
        val mItem: Car? = if (vmItem != null) vmItem.value else null

        getMItemIsNotNull = mItem != null
        getMItemIsNull = mItem == null
      }
      if (dirtyFlags and 0x144L != 0L) {
        val vmRecognize: LiveData<String>? = if (vm != null) vm.recognize else null
        this.updateLiveDataRegistration(2, vmRecognize)

        vmRecognizeValue = if (vmRecognize != null) vmRecognize.value else null
      }
      if (dirtyFlags and 0x148L != 0L) {
        val vmNum: LiveData<String>? = if (vm != null) vm.num else null
        this.updateLiveDataRegistration(3, vmNum)
        vmNumValue = if (vmNum != null) vmNum.value else null
      }
      if (dirtyFlags and 0x150L != 0L) {
        val vmEngine: LiveData<String>? = if (vm != null) vm.engine else null
        this.updateLiveDataRegistration(4, vmEngine)
        vmEngineValue = if (vmEngine != null) vmEngine.value else null
      }
      if (dirtyFlags and 0x160L != 0L) {
        val vmTypeCar: LiveData<String>? = if (vm != null) vm.typeCar else null
        this.updateLiveDataRegistration(5, vmTypeCar)

        vmCarType = if (vmTypeCar != null) vmTypeCar.value else null
      }
    }
    // Only invalidateAll sets 0x100, so listeners and text watchers are attached once, not on
    // every data change.
    if (dirtyFlags and 0x100L != 0L) {
      com.garvevia.base.util.setClickListener(this.addPhotoIcon, this.mCallback74)
      com.garvevia.base.util.setClickListener(this.mboundView1, this.mCallback73)
      com.garvevia.base.util.setClickListener(this.mboundView10, this.mCallback77)
      // The only non-null argument is the inverse listener, which the watcher calls after each
      // text change so the edit is written back to the view model.
      TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, this.mboundView3androidTextAttrChanged)
      TextViewBindingAdapter.setTextWatcher(this.mboundView4, null, null, null, this.mboundView4androidTextAttrChanged)
      TextViewBindingAdapter.setTextWatcher(this.mboundView5, null, null, null, this.mboundView5androidTextAttrChanged)
      TextViewBindingAdapter.setTextWatcher(this.mboundView6, null, null, null, this.mboundView6androidTextAttrChanged)
      com.garvevia.base.util.setClickListener(this.mboundView7, this.mCallback75)
      com.garvevia.base.util.setClickListener(this.mboundView9, this.mCallback76)
    }
    // Example: images becomes an empty list → bit 0x1 → addPhotoIcon visible, mboundView1 hidden;
    // a non-empty list reverses that.
    if (dirtyFlags and 0x141L != 0L) {
      com.garvevia.base.util.setVisible(this.addPhotoIcon, vmPhotoListIsEmpty)
      com.garvevia.base.util.setVisible(this.mboundView1, vmPhotoListIsNotEmpty)
    }
    if (dirtyFlags and 0x160L != 0L) {
      // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, which
      // keeps a value written back by the inverse listener from resetting the cursor or looping.
      TextViewBindingAdapter.setText(this.mboundView3, vmCarType)
    }
    if (dirtyFlags and 0x148L != 0L) {
      TextViewBindingAdapter.setText(this.mboundView4, vmNumValue)
    }
    if (dirtyFlags and 0x144L != 0L) {
      TextViewBindingAdapter.setText(this.mboundView5, vmRecognizeValue)
    }
    if (dirtyFlags and 0x150L != 0L) {
      TextViewBindingAdapter.setText(this.mboundView6, vmEngineValue)
    }
    // While car is null, mboundView7 is shown and mboundView8 is hidden; once a Car is loaded they
    // swap.
    if (dirtyFlags and 0x142L != 0L) {
      com.garvevia.base.util.setVisible(this.mboundView7, getMItemIsNull)
      com.garvevia.base.util.setVisible(this.mboundView8, getMItemIsNotNull)
    }
  }

  /**
   * Assigns rather than ORs, replacing any pending bits, because 0x100 alone already selects every
   * binding.
   */
  public override fun invalidateAll() {
    synchronized(this) {
      this.mDirtyFlags = 0x100L
    }
    this.requestRebind()
  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (this.mDirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  /**
   * Returns false for ids other than 24 and 17 so callers can tell that the variable does not
   * belong to this layout.
   */
  public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet: Boolean = true
    if (24 == variableId) {
      this.setVm(variable as CarAddViewModel?)
    }
    else if (17 == variableId) {
      this.setPage(variable as CarAddFragment?)
    }
    else {
      variableSet = false
    }
    return variableSet
  }

  /**
   * 0x40 is part of every source mask, so a new view model causes all six LiveData to be
   * re-registered and re-read.
   */
  public override fun setVm(vm: CarAddViewModel?) {
    this.mVm = vm
    synchronized(this) {
      this.mDirtyFlags = this.mDirtyFlags or 0x40L
    }
    this.notifyPropertyChanged(24)
    super.requestRebind()
  }

  /**
   * 0x80 is in no value mask, so this only stores the page for later clicks and triggers an
   * otherwise empty pass.
   */
  public override fun setPage(page: CarAddFragment?) {
    this.mPage = page
    synchronized(this) {
      this.mDirtyFlags = this.mDirtyFlags or 0x80L
    }
    this.notifyPropertyChanged(17)
    super.requestRebind()
  }

  /**
   * localFieldId is the id passed to updateLiveDataRegistration, so 0 is images, 1 car, 2
   * recognize, 3 num, 4 engine, 5 typeCar.
   */
  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    var result: Boolean = false
    when (localFieldId) {
      0 -> {
        result = this.onChangeVmPhotoList((`object` as MutableLiveData<List<String>>?), fieldId)
      }
      1 -> {
        result = this.onChangeVmItem((`object` as MutableLiveData<Car>?), fieldId)
      }
      2 -> {
        result = this.onChangeVmRecognize((`object` as MutableLiveData<String>?), fieldId)
      }
      3 -> {
        result = this.onChangeVmNum((`object` as MutableLiveData<String>?), fieldId)
      }
      4 -> {
        result = this.onChangeVmEngine((`object` as MutableLiveData<String>?), fieldId)
      }
      5 -> {
        result = this.onChangeVmTypeCar((`object` as MutableLiveData<String>?), fieldId)
      }
    }
    return result
  }

  /**
   * Ids 1 and 2 (mboundView1, addPhotoIcon) both pick images; ids 3 and 4 (mboundView7,
   * mboundView9) both save; id 5 (mboundView10) deletes. Each does nothing while no page is set.
   */
  public override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View) {
    when (sourceId) {
      1 -> { // localize variables for thread safety
        // page
        val page = this.mPage

        page?.pickImages()
      }
      2 -> { // localize variables for thread safety
        // page
        val page = this.mPage

        page?.pickImages()
      }
      3 -> { // localize variables for thread safety
        // page
        val page = this.mPage

        page?.save()
      }
      4 -> { // localize variables for thread safety
        // page
        val page = this.mPage

        page?.save()
      }
      5 -> { // localize variables for thread safety
        // page
        val page = this.mPage

        page?.let {
          // deleteCar runs in a coroutine in the fragment's lifecycleScope, which is cancelled
          // when that lifecycle is destroyed.
          page.lifecycleScope.launch {
            page.deleteCar()
          }
        }
      }
    }
  }

  companion object {
    private val sIncludes: ViewDataBinding.IncludedLayouts? = null
    /**
     * Maps layout ids to indices 11–18 in the view array; these views are handed to the superclass
     * constructor rather than bound here.
     */
    private val sViewsWithIds: SparseIntArray = SparseIntArray()
    init {
      sViewsWithIds.put(R.id.action_bar, 11)
      sViewsWithIds.put(R.id.banner, 12)
      sViewsWithIds.put(R.id.radio_group, 13)
      sViewsWithIds.put(R.id.radio_1, 14)
      sViewsWithIds.put(R.id.radio_2, 15)
      sViewsWithIds.put(R.id.radio_3, 16)
      sViewsWithIds.put(R.id.radio_4, 17)
      sViewsWithIds.put(R.id.radio_5, 18)
    }

    // Accessors used by the inverse text listeners
    @JvmStatic
    fun getMboundView3(impl: FragmentCarAddBindingImpl): EditText {
      return impl.mboundView3
    }

    @JvmStatic
    fun getMboundView4(impl: FragmentCarAddBindingImpl): EditText {
      return impl.mboundView4
    }

    @JvmStatic
    fun getMboundView5(impl: FragmentCarAddBindingImpl): EditText {
      return impl.mboundView5
    }

    @JvmStatic
    fun getMboundView6(impl: FragmentCarAddBindingImpl): EditText {
      return impl.mboundView6
    }
  }
}
