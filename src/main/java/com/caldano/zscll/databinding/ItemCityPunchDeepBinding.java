/*
 * Declares the binding for the item_city_punch_deep layout. It holds a CityPunch in mItem and
 * exposes one view, the LinearLayout itemAll, which the subclass passes to the constructor.
 * setItem is left abstract for the subclass. The static inflate and bind methods resolve
 * R.layout.item_city_punch_deep, and the shorter ones supply DataBindingUtil's default component.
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

import com.caldano.zscll.R;
import com.caldano.zscll.data.db.entity.CityPunch;

public abstract class ItemCityPunchDeepBinding extends ViewDataBinding {
  /**
   * This field is set once in the constructor, and callers reach the container through it.
   */
  @NonNull
  public final LinearLayout itemAll;

  @Bindable
  protected CityPunch mItem;

  /**
   * itemAll follows the usual three arguments, and a subclass must pass the LinearLayout that this
   * field should reference.
   */
  public ItemCityPunchDeepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAll = itemAll;
  }

  public abstract void setItem(@Nullable CityPunch Item);

  @Nullable
  public CityPunch getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCityPunchDeepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This goes through the deprecated four-argument inflate with the default component;
    // attachToRoot decides whether the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCityPunchDeepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCityPunchDeepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCityPunchDeepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCityPunchDeepBinding>inflateInternal(inflater, R.layout.item_city_punch_deep, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemCityPunchDeepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and the view is not attached, so the caller must add the returned root
    // view.
    return ViewDataBinding.<ItemCityPunchDeepBinding>inflateInternal(inflater, R.layout.item_city_punch_deep, null, false, component);
  }

  @Deprecated
  public static ItemCityPunchDeepBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_city_punch_deep for the cast to hold.
    return (ItemCityPunchDeepBinding)bind(component, view, R.layout.item_city_punch_deep);
  }
}
