/*
 * Declares the binding type for the item_trip layout, exposing three views by id (a row
 * LinearLayout, a delete QMUIRelativeLayout and a SmartSwipeWrapper) plus a bound Trip. The static
 * bind and inflate overloads resolve to the library's bind or inflateInternal for
 * R.layout.item_trip and cast the result. The subclass implements setItem and fills the layout's
 * two text views from the Trip.
 */
package com.caldano.zscll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.billy.android.swipe.SmartSwipeWrapper;
import com.caldano.zscll.R;
import com.caldano.zscll.data.db.entity.Trip;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

public abstract class ItemTripBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemAll;

  @NonNull
  public final QMUIRelativeLayout itemDelete;

  @NonNull
  public final SmartSwipeWrapper swipe;

  @Bindable
  protected Trip mItem;

  /**
   * The three views arrive already located by the subclass, which picks them out of its mapped
   * view array; they are final and never reassigned.
   */
  public ItemTripBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemAll, QMUIRelativeLayout itemDelete, SmartSwipeWrapper swipe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAll = itemAll;
    this.itemDelete = itemDelete;
    this.swipe = swipe;
  }

  public static ItemTripBinding bind(@NonNull View view) {
    // Binds an existing view inflated from item_trip, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTripBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTripBinding)bind(component, view, R.layout.item_trip);
  }

  @NonNull
  public static ItemTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTripBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root: no parent, attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemTripBinding)inflateInternal(inflater, R.layout.item_trip, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemTripBinding)inflateInternal(inflater, R.layout.item_trip, null, false, component);
  }

  public abstract void setItem(@Nullable Trip item);

  @Nullable
  public Trip getItem() {
    // Returns mItem unchanged; it is null until a subclass assigns it.
    return mItem;
  }
}
