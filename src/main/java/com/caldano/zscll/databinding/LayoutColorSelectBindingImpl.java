/*
 * Implements the color-select binding, where the only input is the click listener. setOnItemClick
 * records it, sets dirty bit 0x1 and requests a rebind. executeBindings then takes and clears the
 * flags under lock and calls submitAdapterList on recyclerView with the item_color row layout, the
 * static palette list and the listener.
 */
package com.caldano.zscll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutColorSelectBindingImpl extends LayoutColorSelectBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public LayoutColorSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots are mapped: 0 the root FrameLayout and 1 the RecyclerView, both reached by tag
    // since sViewsWithIds is null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private LayoutColorSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The field is already assigned by the superclass constructor, so its tag can be reset here.
    this.recyclerView.setTag(null);
    setRootTag(root);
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
    // Accepts only variable id 12, the same id setOnItemClick passes to notifyPropertyChanged.
    if (12 == variableId) {
      setOnItemClick((com.garvevia.base.base.OnItemClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnItemClick(@Nullable com.garvevia.base.base.OnItemClickListener OnItemClick) {
    this.mOnItemClick = OnItemClick;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable local fields exist, so nothing here requests a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once before the flag checks so both blocks use one snapshot of the listener, even if it
    // is replaced meanwhile.
    com.garvevia.base.base.OnItemClickListener onItemClick = mOnItemClick;
    java.util.List mColorListLoadCOLORPALETTEGet = null;
    int recyclerViewLayoutId = com.caldano.zscll.R.layout.item_color;

    // The list is always ColorPalette.colorPalette. Only the listener varies, yet any change resubmits
    // the whole list.
    if ((dirtyFlags & 0x3L) != 0) {

            mColorListLoadCOLORPALETTEGet = app.data.ColorPalette.colorPalette;
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Runs on the first binding too, since the constructor's invalidateAll sets bit 0x2; a
        // null listener is passed through unchanged.
        com.garvevia.base.util.ViewExtKt.submitAdapterList(this.recyclerView, recyclerViewLayoutId, mColorListLoadCOLORPALETTEGet, null, onItemClick, null);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): onItemClick
      flag 1 (0x2L): null
    flag mapping end*/
}
