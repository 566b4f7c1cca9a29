/*
 * Implements the trip-row binding: three views are reached by tag and three by id, and a Trip's
 * content and time are shown in two TextViews. setItem marks bit 0x1 and requests a rebind.
 * executeBindings takes and clears the flags under lock, reads both getters once, then writes both
 * texts, so the two views are refreshed together.
 */
package com.caldano.zscll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldano.zscll.R;

public class ItemTripBindingImpl extends ItemTripBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views with ids get fixed slots after the three tagged ones: swipe 3, item_all 4, item_delete
    // 5, which is why mapBindings is asked for 6 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.swipe, 3);
    sViewsWithIds.put(R.id.item_all, 4);
    sViewsWithIds.put(R.id.item_delete, 5);
  }
  @NonNull
  private final com.qmuiteam.qmui.layout.QMUILinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;

  public ItemTripBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemTripBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass receives slots 4, 5 and 3 in the order itemAll, itemDelete, swipe, matching
    // its parameter list rather than slot order.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[4]
        , (com.qmuiteam.qmui.layout.QMUIRelativeLayout) bindings[5]
        , (com.billy.android.swipe.SmartSwipeWrapper) bindings[3]
        );
    this.mboundView0 = (com.qmuiteam.qmui.layout.QMUILinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Starts with the full-refresh bit set so the first executeBindings fills the texts even if
    // setItem is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (8 == variableId) {
      setItem((com.caldano.zscll.data.db.entity.Trip) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.caldano.zscll.data.db.entity.Trip Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (count 0 passed to super), so field changes never trigger
    // work.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.caldano.zscll.data.db.entity.Trip item = mItem;
    java.lang.String itemContent = null;
    java.lang.String itemTime = null;

    if ((dirtyFlags & 0x3L) != 0) {



                // A null Trip leaves both strings null, and those nulls are still passed to
                // setText below rather than skipped.
                if (item != null) {
                    // read item.content
                    itemContent = item.getContent();
                    // read item.time
                    itemTime = item.getTime();
                }
    }
    // Same 0x3 test as above: flags 0x1 after a setItem pass, while 0x0 from an already cleared
    // run skips both writes.
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemContent);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemTime);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
