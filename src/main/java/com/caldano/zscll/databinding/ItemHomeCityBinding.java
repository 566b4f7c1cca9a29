/*
 * Declares the typed binding for the item_home_city layout. It exposes a bindable HomeCsvCityItem
 * and a public final reference to the layout's LinearLayout, itemHomeCityRoot. Subclasses hand
 * that view to the constructor, which stores it right after the base ViewDataBinding is set up, so
 * it is available as soon as the binding exists. The inflate overloads load item_home_city through
 * inflateInternal, and the bind overloads wrap a view that is already inflated.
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

import subway.HomeCsvCityItem;

public abstract class ItemHomeCityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemHomeCityRoot;

  @Bindable
  protected HomeCsvCityItem mItem;

  public ItemHomeCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemHomeCityRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemHomeCityRoot = itemHomeCityRoot;
  }

  public abstract void setItem(@Nullable HomeCsvCityItem item);

  @Nullable
  public HomeCsvCityItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemHomeCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemHomeCityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_city, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemHomeCityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_city, null, false, component);
  }

  public static ItemHomeCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeCityBinding bind(@NonNull View view, @Nullable Object component) {
    // bind inflates nothing. It returns the binding for a view that already holds the
    // item_home_city hierarchy.
    return (ItemHomeCityBinding)bind(component, view, R.layout.item_home_city);
  }
}
