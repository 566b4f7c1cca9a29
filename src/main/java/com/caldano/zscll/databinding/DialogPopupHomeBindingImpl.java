/*
 * Concrete binding for dialog_popup_home. The RadioGroup is the root, so there is no separate root
 * field, and the three buttons are found once at construction. A dirty-flag word shared by
 * invalidateAll, hasPendingBindings and executeBindings under the object's lock tracks pending
 * work, and executeBindings only resets it.
 */
package com.caldano.zscll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldano.zscll.R;

public class DialogPopupHomeBindingImpl extends DialogPopupHomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The buttons take slots 1 to 3 in layout order (bus, subway, bus-subway), and slot 0 is the
    // root, which is why mapBindings is asked for 4 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rb_bus, 1);
    sViewsWithIds.put(R.id.rb_subway, 2);
    sViewsWithIds.put(R.id.rb_bus_subway, 3);
  }

  public DialogPopupHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private DialogPopupHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The indexes are crossed on purpose: rbBusSubway receives bindings[3] and rbSubway receives
    // bindings[2], matching the static map. Swapping them would hand each field the other button.
    super(bindingComponent, root, 0
        , (android.widget.RadioGroup) bindings[0]
        , (android.widget.RadioButton) bindings[1]
        , (android.widget.RadioButton) bindings[3]
        , (android.widget.RadioButton) bindings[2]
        );
    // Because the group is the root, its tag is cleared here before setRootTag stores this binding
    // on it.
    this.dialogPopupFilterGroup.setTag(null);
    setRootTag(root);
    // Starts with flag 0x1, so a rebind is pending until executeBindings clears it.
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
