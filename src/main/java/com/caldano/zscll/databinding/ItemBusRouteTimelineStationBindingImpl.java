/*
 * Concrete binding for item_bus_route_timeline_station that turns a BusRouteTimelineStationUi into
 * the station text and its colour, four visibility flags, and a background for the routestatus
 * frame. setItem sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings takes a locked
 * snapshot of the flags and reads the item's booleans. It records which side of each boolean was
 * taken in higher bits of its local copy, then pushes every value to the views. Only the 0x3 bits
 * are ever written back to mDirtyFlags; the branch bits live for one pass only.
 */
package com.caldano.zscll.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.caldano.zscll.R;
import subway.BusRouteTimelineStationUi;
import com.garvevia.base.util.ViewExtKt;

public class ItemBusRouteTimelineStationBindingImpl extends ItemBusRouteTimelineStationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  @NonNull
  private final android.widget.TextView mboundView2;

  @NonNull
  private final android.widget.TextView mboundView3;

  @NonNull
  private final android.widget.TextView mboundView4;

  @NonNull
  private final android.widget.TextView mboundView5;

  @NonNull
  private final android.widget.ImageView mboundView6;

  // dirty flag
  private  long mDirtyFlags = -1;
  public ItemBusRouteTimelineStationBindingImpl(@Nullable androidx.databinding.DataBindingComponent
  bindingComponent, @NonNull View root) {

    // Seven bound views: the root at 0, routestatus at 1 (handed to the superclass), then the four
    // text views and the image view at indexes 2 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds)
        );
  }
  private ItemBusRouteTimelineStationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
     View root, Object[] bindings) {
    // Index 1 is the routestatus frame, which the superclass stores as a public final field.
    super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[1]
        );

    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
      this.mboundView0.setTag(null);

    this.mboundView2 = (android.widget.TextView) bindings[2];
      this.mboundView2.setTag(null);

    this.mboundView3 = (android.widget.TextView) bindings[3];
      this.mboundView3.setTag(null);

    this.mboundView4 = (android.widget.TextView) bindings[4];
      this.mboundView4.setTag(null);

    this.mboundView5 = (android.widget.TextView) bindings[5];
      this.mboundView5.setTag(null);

    this.mboundView6 = (android.widget.ImageView) bindings[6];
      this.mboundView6.setTag(null);

    this.routestatus.setTag(null);
    setRootTag(root);
    // A full invalidate, so the first pass sets texts, colours, visibilities and background even
    // without setItem.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {

    synchronized(this) {
          // Replaces any pending bits with the full-refresh bit 0x2.
          mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {

    synchronized(this) {

      // Starts true because mDirtyFlags is initialised to -1.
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
    // Id 8 is the only variable this layout accepts; any other id returns false.
    if (8 == variableId) {
        setItem((BusRouteTimelineStationUi) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable BusRouteTimelineStationUi Item) {
    this.mItem = Item;
    synchronized(this) {
      // 0x1 marks a new item; notifyPropertyChanged for property 8 comes before the rebind
      // request.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy and clear under the lock, so a setItem arriving mid-pass triggers another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BusRouteTimelineStationUi item = mItem;
    boolean itemIsNearest = false;
    java.lang.String itemStationName = null;
    boolean itemIsEnd = false;
    boolean itemIsCurrent = false;
    boolean itemIsPassed = false;
    boolean itemIsStart = false;
    int itemIsCurrentTextColor = 0;
    boolean itemIsCurrentNot = false;
    boolean itemIsStartVisible = false;
    boolean itemIsEndVisible = false;
    Drawable itemIsPassedDrawable = null;

    if ((dirtyFlags & 0x3L) != 0) {

        // With a null item every boolean stays false and the name stays null. That gives colour
        // 0xff222222, the normal background drawable, and false passed to every setVisible call.
        if (item != null) {
          // read item.isNearest
          itemIsNearest = item.isNearest();
          // read item.stationName
          itemStationName = item.getStationName();
          // read item.isCurrent
          itemIsCurrent = item.isCurrent();
          // read item.isEnd
          itemIsEnd = item.isEnd();
          // read item.isPassed
          itemIsPassed = item.isPassed();
          // read item.isStart
          itemIsStart = item.isStart();
        }
    // Each of these four checks records the chosen branch only in the local copy: 0x80/0x40 for
    // isPassed, 0x8/0x4 for isCurrent, 0x20/0x10 for isEnd, 0x200/0x100 for isStart.
    if((dirtyFlags & 0x3L) != 0) {
      if(itemIsPassed) {
              dirtyFlags |= 0x80L;
      }
      else {
              dirtyFlags |= 0x40L;
      }
    }
    if((dirtyFlags & 0x3L) != 0) {
      if(itemIsCurrent) {
              dirtyFlags |= 0x8L;
      }
      else {
              dirtyFlags |= 0x4L;
      }
    }
    if((dirtyFlags & 0x3L) != 0) {
      if(itemIsEnd) {
              dirtyFlags |= 0x20L;
      }
      else {
              dirtyFlags |= 0x10L;
      }
    }
    if((dirtyFlags & 0x3L) != 0) {
      if(itemIsStart) {
              dirtyFlags |= 0x200L;
      }
      else {
              dirtyFlags |= 0x100L;
      }
    }
    // read item.isPassed ? @drawable/bg_bus_route_timeline_status_passed : @drawable/bg_bus_route_timeline_status_normal
    itemIsPassedDrawable = AppCompatResources.getDrawable(this.routestatus.getContext(),
        itemIsPassed ? R.drawable.bg_bus_route_timeline_status_passed : R.drawable.bg_bus_route_timeline_status_normal);
    // read item.isCurrent ? 0xff009dfe : 0xff222222
    itemIsCurrentTextColor = itemIsCurrent ? 0xff009dfe : 0xff222222;
    }
    // !item.isCurrent is only needed when isStart or isEnd is true
    if ((dirtyFlags & 0x220L) != 0) {
        // 0x220 combines the isEnd-true and isStart-true bits, so the negation is computed only
        // when one of them holds. Otherwise itemIsCurrentNot stays false, and both ternaries below
        // return false regardless.
        itemIsCurrentNot = !itemIsCurrent;
    }
    // Start and end markers show only at a terminal station that is not current. Example: isStart
    // true and isCurrent false set bit 0x200 and make itemIsCurrentNot true, so itemIsStartVisible
    // is true. With isCurrent true it is false, and mboundView6 receives true instead.
    if ((dirtyFlags & 0x3L) != 0) {
        // read item.isEnd ? !item.isCurrent : false
        itemIsEndVisible = itemIsEnd ? itemIsCurrentNot : false;
        // read item.isStart ? !item.isCurrent : false
        itemIsStartVisible = itemIsStart ? itemIsCurrentNot : false;
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView2, itemStationName);
      // The colour is an ARGB int: 0xff009dfe when the station is current, 0xff222222 otherwise.
      this.mboundView2.setTextColor(itemIsCurrentTextColor);
      // mboundView3 to mboundView6 each receive one boolean through ViewExtKt.setVisible, in
      // order: isNearest, start-visible, end-visible and isCurrent.
      ViewExtKt.setVisible(this.mboundView3, itemIsNearest);
      ViewExtKt.setVisible(this.mboundView4, itemIsStartVisible);
      ViewExtKt.setVisible(this.mboundView5, itemIsEndVisible);
      ViewExtKt.setVisible(this.mboundView6, itemIsCurrent);
      // The drawable was fetched with the routestatus context: bg_bus_route_timeline_status_passed
      // when isPassed, the normal one otherwise.
      ViewBindingAdapter.setBackground(this.routestatus, itemIsPassedDrawable);
    }
  }
}
