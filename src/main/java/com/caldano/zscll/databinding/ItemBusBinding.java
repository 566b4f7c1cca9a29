/*
 * Declares the binding for the item_bus layout, which carries a Bus item and a click listener as
 * bindable fields for a concrete subclass to render. Every static factory funnels into
 * ViewDataBinding.inflateInternal or the base bind with R.layout.item_bus. When the caller
 * supplies no binding component, DataBindingUtil's default one is filled in, so inflating fresh
 * views and binding an existing view both return this same type.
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
import com.caldano.zscll.data.bean.Bus;

public abstract class ItemBusBinding extends ViewDataBinding {
  @Bindable
  protected Bus mItem;

  @Bindable
  protected View.OnClickListener mOnItemClickListener;

  public ItemBusBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Left abstract so the concrete class can set its dirty bit and request a rebind; the getter
   * below only reads the field back.
   */
  public abstract void setItem(@Nullable Bus item);

  @Nullable
  public Bus getItem() {
    return mItem;
  }

  @Nullable
  public View.OnClickListener getOnItemClickListener() {
    return mOnItemClickListener;
  }

  public abstract void setOnItemClickListener(@Nullable View.OnClickListener onItemClickListener);

  @NonNull
  public static ItemBusBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload, which passes a null parent and attachToRoot false, so
    // the returned root view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBusBinding>inflateInternal(inflater, R.layout.item_bus, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemBusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemBusBinding>inflateInternal(inflater, R.layout.item_bus, null, false, component);
  }

  public static ItemBusBinding bind(@NonNull View view) {
    // Looks up a binding for an already inflated item_bus view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBusBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBusBinding)bind(component, view, R.layout.item_bus);
  }
}
