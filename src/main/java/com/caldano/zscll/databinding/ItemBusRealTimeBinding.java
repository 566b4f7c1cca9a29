/*
 * Declares the typed binding for the item_bus_real_time layout. It holds the bound BusRealTime
 * item and a click listener, and offers static factories that either inflate that layout or attach
 * to a view already inflated from it. The no-component factories fill in
 * DataBindingUtil.getDefaultComponent() and forward to the component-taking overloads. Those
 * overloads name R.layout.item_bus_real_time and call inflateInternal or the base bind. A subclass
 * supplies both setters, and the getters read the protected fields directly.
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
import com.caldano.zscll.data.bean.BusRealTime;

public abstract class ItemBusRealTimeBinding extends ViewDataBinding {
  @Bindable
  protected BusRealTime mItem;

  @Bindable
  protected View.OnClickListener mOnItemClickListener;

  public ItemBusRealTimeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable BusRealTime item);

  public abstract void setOnItemClickListener(@Nullable View.OnClickListener onItemClickListener);

  @Nullable
  public BusRealTime getItem() {
    return mItem;
  }

  @Nullable
  public View.OnClickListener getOnItemClickListener() {
    return mOnItemClickListener;
  }

  @NonNull
  public static ItemBusRealTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBusRealTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to a view already inflated from item_bus_real_time instead of inflating a new
   * hierarchy, using the default component.
   */
  public static ItemBusRealTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBusRealTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBusRealTimeBinding>inflateInternal(inflater, R.layout.item_bus_real_time, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemBusRealTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<ItemBusRealTimeBinding>inflateInternal(inflater, R.layout.item_bus_real_time, null, false, component);
  }

  @Deprecated
  public static ItemBusRealTimeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBusRealTimeBinding) bind(component, view, R.layout.item_bus_real_time);
  }
}
