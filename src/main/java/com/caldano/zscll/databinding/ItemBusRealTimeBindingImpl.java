/*
 * Concrete binding for item_bus_real_time that formats a BusRealTime into two text views. Each
 * change is recorded as a bit in mDirtyFlags: 0x1 for a new item and 0x4 for a full invalidate.
 * requestRebind then schedules executeBindings, which snapshots and clears the flags under the
 * lock, builds both strings and writes them to mboundView1 and mboundView2. setVariable routes
 * numeric variable ids to the typed setters.
 */
package com.caldano.zscll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.caldano.zscll.data.bean.BusRealTime;

public class ItemBusRealTimeBindingImpl extends ItemBusRealTimeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final android.widget.TextView mboundView1;

  @NonNull
  private final android.widget.TextView mboundView2;

  // dirty flag
  private  long mDirtyFlags = -1;
  public ItemBusRealTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent
  bindingComponent, @NonNull View root) {

    // mapBindings collects the three views of the layout into an array indexed by binding
    // position; no included layouts or id-only views are declared, hence the two null statics.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds)
        );
  }
  private ItemBusRealTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
     View root, Object[] bindings) {
    super(bindingComponent, root, 0
    );

    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
      this.mboundView0.setTag(null);

    this.mboundView1 = (android.widget.TextView) bindings[1];
      this.mboundView1.setTag(null);

    this.mboundView2 = (android.widget.TextView) bindings[2];
      this.mboundView2.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first executeBindings fills both texts even if setItem is
    // never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {

    synchronized(this) {
          // This is an assignment, not an OR, so any pending bits are replaced by the single
          // full-refresh bit, which the 0x5 mask in executeBindings accepts.
          mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {

    synchronized(this) {

      // mDirtyFlags starts at -1, so this reports pending work from construction until the first
      // executeBindings clears it.
      return mDirtyFlags != 0;

    }

  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 8 maps to setItem and id 14 to setOnItemClickListener; any other id returns false, so the
    // caller knows the variable does not belong to this layout.
    if (8 == variableId) {
        setItem((BusRealTime) variable);
    }
    else if (14 == variableId) {
        setOnItemClickListener((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable BusRealTime Item) {
    this.mItem = Item;
    synchronized(this) {
      // OR-ing keeps any pending invalidate bit; notifyPropertyChanged then tells observers of
      // property 8 before the rebind is scheduled.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }
  @Override
  public void setOnItemClickListener(@Nullable View.OnClickListener OnItemClickListener) {
    this.mOnItemClickListener = OnItemClickListener;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock means a setItem that arrives during this pass sets a
      // fresh bit and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BusRealTime item = mItem;
    java.lang.String textviewtime = null;
    java.lang.String itemDistance = null;
    java.lang.Integer itemDis_stat = null;
    java.lang.String itemTime = null;
    java.lang.String textviewdis = null;

    java.lang.String textviewtimeStation = null;
    java.lang.String textviewtimeTime = null;

    // 0x5 covers both the item bit and the invalidate bit. With a null item all three reads stay
    // null, and string concatenation produces text containing "null", e.g. "约null分钟  还有null站".
    // With time "3" and dis_stat 2, the first text is "约3分钟  还有2站".
    if ((dirtyFlags & 0x5L) != 0) {

        if (item != null) {
          // read item.time
          itemTime = item.getTime();
          // read item.dis_stat
          itemDis_stat = item.getDis_stat();
          // read item.distance
          itemDistance = item.getDistance();
        }

        // read ("约") + (item.time)
        textviewtime = ("约") + (itemTime);
        // read ("距离本站还有") + (item.distance)
        textviewdis = ("距离本站还有") + (itemDistance);
        // read (textviewtime) + (("分钟  还有"))
        textviewtimeStation = (textviewtime) + (("分钟  还有"));
        // read (((textviewtime) + (("分钟  还有"))) + (item.dis_stat)) + ("站")
        textviewtimeTime = ((textviewtimeStation) + (itemDis_stat)) + (("站"));
    }
    // batch finished
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView1, textviewtimeTime);
      TextViewBindingAdapter.setText(this.mboundView2, textviewdis);
    }
  }
}
