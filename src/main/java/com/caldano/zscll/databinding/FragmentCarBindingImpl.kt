/*
 * Binds the car list screen to a CarViewModel. The cars LiveData, observed under registration id
 * 0, fills a RecyclerView through submitAdapterList and sets whether an empty-state view is
 * visible. Setters for vm, page and onItemClick each set a dirty bit and request a rebind, and
 * executeBindings clears the bits and recomputes only the outputs tied to them. Three click
 * callbacks lead into _internalCallbackOnClick, which reads mPage at click time and then either
 * calls CarNavigator or starts FragmentAttachActivity for a result.
 */
package com.caldano.zscll.databinding

import android.content.Intent
import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.garvevia.base.base.FragmentAttachActivity
import com.garvevia.base.base.OnItemClickListener
import com.caldano.zscll.R
import com.caldano.zscll.data.db.entity.Car
import com.caldano.zscll.module.car.CarFragment
import com.caldano.zscll.module.car.CarViewModel
import com.qmuiteam.qmui.layout.QMUIButton
import com.qmuiteam.qmui.layout.QMUILinearLayout
import navigation.CarNavigator
import callback.ClickCallback
import callback.ClickCallbackHandler

/**
 * 1 is the number of observable local fields, the cars LiveData. os[6] is the view found through
 * sViewsWithIds, and os[3] is the RecyclerView.
 */
class FragmentCarBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any>
) : FragmentCarBinding(
    component, view, 1,
    os[3] as RecyclerView,
    os[6] as QMUILinearLayout
), ClickCallbackHandler {

  /**
   * Bit layout: 0x1 cars, 0x2 vm, 0x4 page, 0x8 onItemClick, 0x10 full invalidation that also
   * attaches click listeners.
   */
  private var mDirtyFlags: Long = 0L
  private val mboundView0: ConstraintLayout
  private val mboundView1: ImageView
  private val mboundView2: ImageView
  private val mboundView4: LinearLayout
  private val mboundView5: QMUIButton
  private val mCallback69: View.OnClickListener?
  private val mCallback67: View.OnClickListener?
  private val mCallback68: View.OnClickListener?

  init {
    this.mDirtyFlags = -1L
    this.mboundView0 = os[0] as ConstraintLayout
    this.mboundView0.setTag(null)
    this.mboundView1 = os[1] as ImageView
    this.mboundView1.setTag(null)
    this.mboundView2 = os[2] as ImageView
    this.mboundView2.setTag(null)
    this.mboundView4 = os[4] as LinearLayout
    this.mboundView4.setTag(null)
    this.mboundView5 = os[5] as QMUIButton
    this.mboundView5.setTag(null)
    this.recyclerView.setTag(null)
    setRootTag(view)
    // listeners
    mCallback69 = ClickCallback(this, 3)
    mCallback67 = ClickCallback(this, 1)
    mCallback68 = ClickCallback(this, 2)
    // Overwrites the -1 above with 0x10, which every mask in executeBindings includes, so the
    // first pass binds everything.
    invalidateAll()
  }

  /**
   * 7 is the size of the view array, covering indices 0–6.
   */
  public constructor(component: DataBindingComponent?, view: View)
      : this(
    component, view,
    ViewDataBinding.mapBindings(
        component, view, 7, sIncludes, sViewsWithIds
    )
)

  private fun onChangeVmList(data: LiveData<List<Car>>?, index: Int): Boolean {
    if (index == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1L
      }
      return true
    } else {
      return false
    }
  }

  public override fun executeBindings() {
    var vmListIsEmpty: Boolean = false
    var vmListValue: List<Car>? = null
    var dirtyFlags: Long = 0
    synchronized(this) {
      dirtyFlags = this.mDirtyFlags
      this.mDirtyFlags = 0L
    }
    val vm = this.mVm
    val onItemClick = this.mOnItemClick
    // 0x1b is cars, vm, onItemClick and invalidation. A change to onItemClick alone (0x8) still
    // re-reads cars, because the adapter call below needs both.
    if (dirtyFlags and 0x1bL != 0L) {
      val vmList: LiveData<List<Car>>? = if (vm != null) vm.cars else null
      this.updateLiveDataRegistration(0, vmList)

      if (vmList != null) {
        vmListValue = vmList.value
      }
      // When the list value is null, vmListIsEmpty stays false, so the empty-state view is hidden
      // and null goes to the adapter.
      if (dirtyFlags and 0x13L != 0L && vmListValue != null) {
        vmListIsEmpty = vmListValue.isEmpty()
      }
    }
    if (dirtyFlags and 0x10L != 0L) {
      com.garvevia.base.util.setClickListener(this.mboundView1, this.mCallback67)
      com.garvevia.base.util.setClickListener(this.mboundView2, this.mCallback68)
      com.garvevia.base.util.setClickListener(this.mboundView5, this.mCallback69)
    }
    // 0x13 leaves out 0x8, so setting only onItemClick resubmits the list without touching the
    // empty-state view.
    if (dirtyFlags and 0x13L != 0L) {
      com.garvevia.base.util.setVisible(this.mboundView4, vmListIsEmpty)
    }
    if (dirtyFlags and 0x1bL != 0L) {
      // The current onItemClick is passed on each submission, which is why a new listener has to
      // resubmit the list.
      com.garvevia.base.util.submitAdapterList(this.recyclerView, R.layout.item_car, vmListValue, null, onItemClick, null)
    }
  }

  public override fun invalidateAll() {
    synchronized(this) {
      this.mDirtyFlags = 0x10L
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
   * Handles ids 24, 17 and 12; any other id returns false.
   */
  public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet: Boolean = true
    if (24 == variableId) {
      this.setVm(variable as CarViewModel?)
    }
    else if (17 == variableId) {
      this.setPage(variable as CarFragment?)
    }
    else if (12 == variableId) {
      this.setOnItemClick(variable as OnItemClickListener?)
    }
    else {
      variableSet = false
    }
    return variableSet
  }

  public override fun setVm(vm: CarViewModel?) {
    this.mVm = vm
    synchronized(this) {
      this.mDirtyFlags = this.mDirtyFlags or 0x2L
    }
    this.notifyPropertyChanged(24)
    super.requestRebind()
  }

  /**
   * 0x4 is in no mask, so a new page only changes what later clicks act on.
   */
  public override fun setPage(page: CarFragment?) {
    this.mPage = page
    synchronized(this) {
      this.mDirtyFlags = this.mDirtyFlags or 0x4L
    }
    this.notifyPropertyChanged(17)
    super.requestRebind()
  }

  public override fun setOnItemClick(onItemClick: OnItemClickListener?) {
    this.mOnItemClick = onItemClick
    synchronized(this) {
      this.mDirtyFlags = this.mDirtyFlags or 0x8L
    }
    this.notifyPropertyChanged(12)
    super.requestRebind()
  }

  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    var result: Boolean = false
    when (localFieldId) {
      0 -> {
        result = this.onChangeVmList((`object` as LiveData<List<Car>>?), fieldId)
      }
    }
    return result
  }

  /**
   * Ids 1 and 3 (mboundView1, mboundView5) both navigate through CarNavigator with a null
   * argument; id 2 (mboundView2) opens the check screen. Each does nothing while no page is set.
   */
  public override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View) {
    when (sourceId) {
      1 -> { // localize variables for thread safety
        // page
        val page = this.mPage

        page?.let { CarNavigator.navigate(page, null) }
      }
      2 -> { // localize variables for thread safety
        // page
        val page = this.mPage

        page?.let {
          val context = com.garvevia.base.util.getOwnerContext(page)
          val intent = Intent(context, FragmentAttachActivity::class.java)
          val bundle = Bundle()
          // FragmentAttachActivity receives the fragment's fully qualified class name as a String
          // under the "fragmentClass" extra.
          bundle.putSerializable("fragmentClass", "com.caldano.zscll.module.car.CarCheckFragment")
          intent.putExtras(bundle)
          // Request code 0 with the fragment's startActivityForResult sends the result back to
          // this page's onActivityResult.
          page.startActivityForResult(intent, 0, null)
        }
      }
      3 -> { // localize variables for thread safety
        // page
        val page = this.mPage

        page?.let { CarNavigator.navigate(page, null) }
      }
    }
  }

  companion object {
    private val sIncludes: ViewDataBinding.IncludedLayouts? = null
    private val sViewsWithIds: SparseIntArray = SparseIntArray()
    init {
      // Maps R.id.top to index 6, the QMUILinearLayout passed to the superclass constructor.
      sViewsWithIds.put(R.id.top, 6)
    }
  }
}
