/*
 * Concrete binding for item_bus_route_realtime_card that copies a BusRouteRealtimeCardUi title and
 * ETA text into the two text views inside the card. setItem sets dirty bit 0x1 and invalidateAll
 * sets 0x2. Either bit, through requestRebind, makes executeBindings read the item and write both
 * texts. Every access to the dirty word after its field initialiser is wrapped in
 * synchronized(this), so the setters and the rebind pass see a consistent value.
 */
package com.caldano.zscll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import subway.BusRouteRealtimeCardUi;

public class ItemBusRouteRealtimeCardBindingImpl extends ItemBusRouteRealtimeCardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final androidx.cardview.widget.CardView mboundView0;

  @NonNull
  private final android.widget.TextView mboundView1;

  @NonNull
  private final android.widget.TextView mboundView2;

  // dirty flag
  private  long mDirtyFlags = -1;
  public ItemBusRouteRealtimeCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent
  bindingComponent, @NonNull View root) {

    // Three bound views: the card root at index 0 and the two text views at indexes 1 and 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds)
        );
  }
  private ItemBusRouteRealtimeCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
     View root, Object[] bindings) {
    super(bindingComponent, root, 0
    );

    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
      this.mboundView0.setTag(null);

    this.mboundView1 = (android.widget.TextView) bindings[1];
      this.mboundView1.setTag(null);

    this.mboundView2 = (android.widget.TextView) bindings[2];
      this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {

    synchronized(this) {
          // Sets, rather than ORs, the full-refresh bit, which the 0x3 mask in executeBindings
          // accepts.
          mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {

    synchronized(this) {

      // True from construction, because the flags start at -1, until a rebind pass clears the
      // word.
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
    // Only id 8 is known to this layout; any other id returns false without touching state.
    if (8 == variableId) {
        setItem((BusRouteRealtimeCardUi) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable BusRouteRealtimeCardUi Item) {
    this.mItem = Item;
    synchronized(this) {
      // Bit 0x1 marks the item as changed; the rebind requested after notifyPropertyChanged picks
      // it up.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear happen in one locked step, so a concurrent setItem starts a new pass
      // rather than being dropped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BusRouteRealtimeCardUi item = mItem;
    java.lang.String itemTitle = null;
    java.lang.String itemEtaText = null;

    if ((dirtyFlags & 0x3L) != 0) {

        // A null item leaves both strings null, so both text views are set with null rather than
        // keeping stale text.
        if (item != null) {
          // read item.title
          itemTitle = item.getTitle();
          // read item.etaText
          itemEtaText = item.getEtaText();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView1, itemTitle);
      TextViewBindingAdapter.setText(this.mboundView2, itemEtaText);
    }
  }
}
