/*
 * Declares the binding type for the item_subway layout, with one SubwayBean as its bound item.
 * Callers obtain an instance through the static bind or inflate overloads, each of which ends in
 * the library's bind or inflateInternal for R.layout.item_subway and casts the result. Data then
 * arrives through setItem, which is left abstract for a concrete subclass to implement.
 */
package com.caldano.zscll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldano.zscll.R;
import com.caldano.zscll.data.bean.SubwayBean;

public abstract class ItemSubwayBinding extends ViewDataBinding {
  @Bindable
  protected SubwayBean mItem;

  public ItemSubwayBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ItemSubwayBinding bind(@NonNull View view) {
    // Overloads without a component pass DataBindingUtil.getDefaultComponent(), so every path
    // reaches the same factory.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubwayBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemSubwayBinding)bind(component, view, R.layout.item_subway);
  }

  @NonNull
  public static ItemSubwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSubwayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSubwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemSubwayBinding)inflateInternal(inflater, R.layout.item_subway, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemSubwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemSubwayBinding)inflateInternal(inflater, R.layout.item_subway, null, false, component);
  }

  public abstract void setItem(@Nullable SubwayBean item);

  @Nullable
  public SubwayBean getItem() {
    // Returns mItem as is; it stays null until a subclass assigns it.
    return mItem;
  }
}
