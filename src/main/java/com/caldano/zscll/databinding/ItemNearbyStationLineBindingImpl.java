/*
 * Shows the second string of a Kotlin Pair in the one TextView of item_nearby_station_line.
 * setItem stores the pair, sets dirty bit 0x1, notifies observers and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the lock and writes
 * pair.second to the text view when either bit is set. The pair's first element is never read.
 */
package com.caldano.zscll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.Pair;

public class ItemNearbyStationLineBindingImpl extends ItemNearbyStationLineBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Both are null because this layout has no included layouts and no views addressed by id.
    sViewsWithIds = null;
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  /**
   * All bits set at start, so hasPendingBindings is true until executeBindings first runs.
   */
  private long mDirtyFlags = -1L;

  public ItemNearbyStationLineBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots: 0 holds the ConstraintLayout root and 1 holds the TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemNearbyStationLineBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Schedules the first executeBindings so the text view is filled even if setItem is never
    // called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 means "rebind everything" and is one of the two bits executeBindings tests for.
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
    // Id 8 is the only variable this layout accepts; any other id returns false.
    if (8 == variableId) {
      setItem((kotlin.Pair<java.lang.String, java.lang.String>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable Pair<String, String> Item) {
    this.mItem = Item;
    synchronized(this) {
        // Sets the item bit under the same lock executeBindings uses, so a concurrent pass either
        // clears the bit after seeing it or leaves it for the next pass.
        mDirtyFlags |= 0x1L;
    }
    // Tells listeners registered on this binding that variable 8 changed, then schedules a rebind.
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
        // Copying and clearing under the lock means a flag set after this point triggers a later
        // pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String itemSecond = null;
    kotlin.Pair<java.lang.String, java.lang.String> item = mItem;

    // The 0x3 mask covers the item bit and the invalidate bit. For example, after setItem the
    // flags are 0x1, and 0x1 & 0x3 = 1, so the text is recomputed.
    if ((dirtyFlags & 0x3L) != 0) {



            // A null pair leaves itemSecond null, and that null is what the adapter receives.
            if (item != null) {
                // read item.second
                itemSecond = item.getSecond();
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // TextViewBindingAdapter.setText compares the new text with the current text before
        // setting it, so unchanged text does not reset the view.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemSecond);
    }
  }
}
