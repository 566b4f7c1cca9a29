/*
 * Concrete binding for item_nearby_station: it locates the layout's views once through mapBindings
 * and hands them to the parent's final fields. The three variable setters only store references;
 * they set no dirty bit and request no rebind. executeBindings clears the flags without writing to
 * any view, so this binding itself never changes what the views display.
 */
package com.caldano.zscll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldano.zscll.R;
import com.caldano.zscll.data.bean.Data;
import com.caldano.zscll.data.helper.AroundLocation;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

import java.util.List;

public class ItemNearbyStationBindingImpl extends ItemNearbyStationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, which
    // needs no entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top, 1);
    sViewsWithIds.put(R.id.name, 2);
    sViewsWithIds.put(R.id.num, 3);
    sViewsWithIds.put(R.id.item_recyclerView, 4);
    sViewsWithIds.put(R.id.expand_container, 5);
    sViewsWithIds.put(R.id.tv_expand, 6);
    sViewsWithIds.put(R.id.img_expand, 7);
  }

  @NonNull
  private final QMUIConstraintLayout mboundView0;

  /**
   * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
   * invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ItemNearbyStationBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the view tree and returns an 8-slot array holding the root plus the seven
    // ids listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ItemNearbyStationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow sViewsWithIds. For example, R.id.expand_container was put at slot 5, so
    // bindings[5] becomes expandContainer. Any change to those slot numbers must be mirrored in
    // these indexes.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.ImageView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[6]
        );
    this.mboundView0 = (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[0];
    // Clears the tag that marked the root view for lookup during mapBindings.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so a later bind on the same view can return it.
    setRootTag(root);
    // Sets the initial dirty state and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so any earlier flag state is replaced by this single bit before
        // the rebind is requested.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Locks on this, the same monitor invalidateAll and executeBindings use, so it sees a
    // consistent flag value.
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
    // Dispatches by numeric variable id: 8 goes to item, 12 to onItemClick and 5 to data. Any
    // other id returns false, telling the caller that this layout has no such variable; the List
    // cast is unchecked.
    if (8 == variableId) {
      setItem((com.caldano.zscll.data.helper.AroundLocation) variable);
    }
    else if (12 == variableId) {
      setOnItemClick((com.caldano.zscll.data.helper.AroundLocation) variable);
    }
    else if (5 == variableId) {
      setData((java.util.List<com.caldano.zscll.data.bean.Data>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable List<Data> Data) {
    // Only stores the reference; no dirty bit is set and no notifyPropertyChanged call is made.
    this.mData = Data;
  }
  @Override
  public void setItem(@Nullable AroundLocation Item) {
    this.mItem = Item;
  }
  @Override
  public void setOnItemClick(@Nullable AroundLocation OnItemClick) {
    this.mOnItemClick = OnItemClick;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The binding was built with zero local fields, so there is no observed field whose change it
    // could report.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Empties the pending state under the lock; no view is written.
        mDirtyFlags = 0;
    }
  }
}
