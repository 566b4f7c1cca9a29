/*
 * Concrete binding for the reminder setting dialog: it resolves the fourteen id'd views into
 * slots, passes them to the superclass and otherwise binds nothing. The dirty flag only records
 * that a pass is pending, and each pass simply clears it.
 */
package com.caldano.zscll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldano.zscll.R;

public class DialogLineReminderSettingBindingImpl extends DialogLineReminderSettingBinding {

  /**
   * The layout includes no other binding layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot; for example R.id.xuanzhe_tixing_shi_np goes to slot 14, which
    // the constructor casts to NumberPicker and passes last.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.anniu_tixing_baocun_tv, 1);
    sViewsWithIds.put(R.id.anniu_tixing_zhouer_tv, 2);
    sViewsWithIds.put(R.id.anniu_tixing_zhouliu_tv, 3);
    sViewsWithIds.put(R.id.anniu_tixing_zhouri_tv, 4);
    sViewsWithIds.put(R.id.anniu_tixing_zhousan_tv, 5);
    sViewsWithIds.put(R.id.anniu_tixing_zhousi_tv, 6);
    sViewsWithIds.put(R.id.anniu_tixing_zhouwu_tv, 7);
    sViewsWithIds.put(R.id.anniu_tixing_zhouyi_tv, 8);
    sViewsWithIds.put(R.id.hang_tixing_zhouxuanze_ll, 9);
    sViewsWithIds.put(R.id.tixing_delete_tv, 10);
    sViewsWithIds.put(R.id.wenzi_tixing_xianlu_tv, 11);
    sViewsWithIds.put(R.id.wenzi_tixing_zhandian_tv, 12);
    sViewsWithIds.put(R.id.xuanzhe_tixing_fen_np, 13);
    sViewsWithIds.put(R.id.xuanzhe_tixing_shi_np, 14);
  }

  /**
   * 15 is one more than the highest slot, 14, so every id in the table has a place in the array.
   */
  public DialogLineReminderSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The root takes slot 0 and the views with ids the slots after it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private DialogLineReminderSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local fields because nothing is observed; each cast must match the view's type in the
    // layout, or construction fails with a ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.NumberPicker) bindings[13]
        , (android.widget.NumberPicker) bindings[14]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Sets mDirtyFlags to 0x1 after its all-ones initializer has already run.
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
        return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist, so every id is refused.
    return false;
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
