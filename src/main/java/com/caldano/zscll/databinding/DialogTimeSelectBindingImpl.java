/*
 * Concrete binding for dialog_time_select. It collects the root ConstraintLayout, two text views
 * and three wheels from the tree once, at construction. A dirty-flag word under the object's lock
 * links invalidateAll, hasPendingBindings and executeBindings. No expressions are bound, so
 * executeBindings does nothing but reset the word.
 */
package com.caldano.zscll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldano.zscll.R;

public class DialogTimeSelectBindingImpl extends DialogTimeSelectBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Ids get slots in layout order: cancel 1, sure 2, hour 3, minute 4, second 5. Slot 0 is the
    // root, so mapBindings is asked for 6 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cancel, 1);
    sViewsWithIds.put(R.id.sure, 2);
    sViewsWithIds.put(R.id.hour, 3);
    sViewsWithIds.put(R.id.minute, 4);
    sViewsWithIds.put(R.id.second, 5);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public DialogTimeSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private DialogTimeSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Reorders the slots into the parameter order: sure comes from bindings[2] but is passed last,
    // after the three wheels from slots 3 to 5.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (com.github.gzuliyujiang.wheelview.widget.WheelView) bindings[3]
        , (com.github.gzuliyujiang.wheelview.widget.WheelView) bindings[4]
        , (com.github.gzuliyujiang.wheelview.widget.WheelView) bindings[5]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's tag is cleared, then setRootTag records this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets flag 0x1 so hasPendingBindings is true until the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
