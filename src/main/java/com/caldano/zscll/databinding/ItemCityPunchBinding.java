/*
 * Declares the binding for the item_city_punch layout. Besides the CityPunch held in mItem, it
 * exposes three views to outside code: itemAll, the QMUIRelativeLayout itemDelete, and the
 * SmartSwipeWrapper swipe. The concrete subclass supplies these views to the constructor and
 * implements setItem. The static factories inflate or bind R.layout.item_city_punch, and the
 * non-deprecated ones fill in DataBindingUtil's default component.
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
import com.caldano.zscll.data.db.entity.CityPunch;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

public abstract class ItemCityPunchBinding extends ViewDataBinding {
  /**
   * These public final view references are set once in the constructor, so callers can work with
   * the views directly.
   */
  @NonNull
  public final LinearLayout itemAll;

  @NonNull
  public final QMUIRelativeLayout itemDelete;

  @NonNull
  public final SmartSwipeWrapper swipe;

  @Bindable
  protected CityPunch mItem;

  /**
   * The three views arrive in the order itemAll, itemDelete, swipe. ItemCityPunchBindingImpl
   * passes them from slots 4, 5 and 3 of its mapped view array.
   */
  public ItemCityPunchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemAll, QMUIRelativeLayout itemDelete, SmartSwipeWrapper swipe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAll = itemAll;
    this.itemDelete = itemDelete;
    this.swipe = swipe;
  }

  public abstract void setItem(@Nullable CityPunch Item);

  @Nullable
  public CityPunch getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCityPunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCityPunchBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent and with attachToRoot false, so the caller attaches the
    // returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCityPunchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCityPunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCityPunchBinding>inflateInternal(inflater, R.layout.item_city_punch, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemCityPunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCityPunchBinding>inflateInternal(inflater, R.layout.item_city_punch, null, false, component);
  }

  @Deprecated
  public static ItemCityPunchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_city_punch.
    return (ItemCityPunchBinding)bind(component, view, R.layout.item_city_punch);
  }
}
