/*
 * Renders one Data record into five TextViews inside a QMUIRoundLinearLayout. lines and surplus
 * are shown unchanged; endSn and price each get a fixed prefix literal, and travelTime gets a
 * fixed suffix literal. setItem records the change in bit 0x1 and requests a rebind, and
 * invalidateAll sets bit 0x2. executeBindings copies and clears the flags under the lock, then
 * recomputes all five texts when either bit is set. No Data field is observed (local field count
 * 0), so edits inside the same Data object reach the views only after setItem or invalidateAll is
 * called again.
 */
package com.caldano.zscll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldano.zscll.data.bean.Data;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public class ItemNewBusLineBindingImpl extends ItemNewBusLineBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final QMUIRoundLinearLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  @NonNull
  private final TextView mboundView2;

  @NonNull
  private final TextView mboundView3;

  @NonNull
  private final TextView mboundView4;

  @NonNull
  private final TextView mboundView5;

  /**
   * Every bit is set initially, so a pending binding is reported from construction onward.
   */
  private long mDirtyFlags = -1L;

  public ItemNewBusLineBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: the root layout at 0 and the five TextViews at 1 to 5, all found by tag since
    // sViewsWithIds is null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemNewBusLineBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        );
    // Each view's lookup tag is cleared once the view is captured; setRootTag then attaches this
    // binding to the root.
    this.mboundView0 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    // Ensures the first executeBindings runs, writing null-derived text even before any item is
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 forces a full rebind and is included in the 0x3 mask that executeBindings tests.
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
    // Only id 8 maps to a variable here; anything else returns false.
    if (8 == variableId) {
      setItem((com.caldano.zscll.data.bean.Data) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable Data Item) {
    this.mItem = Item;
    synchronized(this) {
        // Flagged under the lock shared with executeBindings, then listeners are notified and a
        // rebind is requested.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Taking and clearing the flags together means a setItem that arrives during this pass
        // triggers another pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String itemEndSn = null;
    java.lang.String itemTravelTime = null;
    com.caldano.zscll.data.bean.Data item = mItem;
    java.lang.String itemSurplus = null;
    java.lang.String itemLines = null;
    java.lang.String stringValueOfItemEndSn = null;
    java.lang.String itemPrice = null;
    java.lang.String stringValueOfItemTravelTime = null;
    java.lang.String stringValueOfItemPrice = null;

    // Runs for either the item bit or the invalidate bit; for example, flags 0x2 give 0x2 & 0x3 =
    // 2, so the texts are recomputed.
    if ((dirtyFlags & 0x3L) != 0) {



            // The getters are called only on a non-null item; with a null item all five raw
            // strings stay null.
            if (item != null) {
                // read item.endSn
                itemEndSn = item.getEndSn();
                // read item.travelTime
                itemTravelTime = item.getTravelTime();
                // read item.lines
                itemLines = item.getLines();
                // read item.surplus
                itemSurplus = item.getSurplus();
                // read item.price
                itemPrice = item.getPrice();
            }


            // read ("开往") + (item.endSn)
            stringValueOfItemEndSn = "开往" + itemEndSn;
            // read (item.travelTime) + ("钟到站")
            stringValueOfItemTravelTime = itemTravelTime + "钟到站";
            // read ("票价") + (item.price)
            stringValueOfItemPrice = "票价" + itemPrice;
    }
    // The three concatenations run even when item is null. Java renders a null operand as "null",
    // so those views show their literal joined with "null", while lines and surplus receive null.
    // For example, a price of "2" becomes the price prefix followed by 2.
    if ((dirtyFlags & 0x3L) != 0) {

        // Slot order is lines at 1, endSn text at 2, price text at 3, travelTime text at 4 and
        // surplus at 5. Price comes before travel time in view order.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemLines);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringValueOfItemEndSn);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringValueOfItemPrice);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringValueOfItemTravelTime);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemSurplus);
    }
  }
}
