/*
 * Declares the typed binding for item_bus_route_realtime_card, holding a single bindable
 * BusRouteRealtimeCardUi item and static factories for that layout. The three-argument and
 * one-argument inflate, and the one-argument bind, supply DataBindingUtil.getDefaultComponent()
 * and delegate to the deprecated component-taking overloads. Those overloads name
 * R.layout.item_bus_route_realtime_card and call inflateInternal or the base bind. The concrete
 * subclass implements setItem, and getItem returns the field as last set.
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
import subway.BusRouteRealtimeCardUi;

public abstract class ItemBusRouteRealtimeCardBinding extends ViewDataBinding {
  @Bindable
  protected BusRouteRealtimeCardUi mItem;

  public ItemBusRouteRealtimeCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable BusRouteRealtimeCardUi item);

  @Nullable
  public BusRouteRealtimeCardUi getItem() {
    return mItem;
  }

  @NonNull
  public static ItemBusRouteRealtimeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBusRouteRealtimeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemBusRouteRealtimeCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBusRouteRealtimeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBusRouteRealtimeCardBinding>inflateInternal(inflater, R.layout.item_bus_route_realtime_card, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemBusRouteRealtimeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached and the caller must
    // add it to a container.
    return ViewDataBinding.<ItemBusRouteRealtimeCardBinding>inflateInternal(inflater, R.layout.item_bus_route_realtime_card, null, false, component);
  }

  @Deprecated
  public static ItemBusRouteRealtimeCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an existing view hierarchy inflated from this layout and casts the result to this
    // binding type.
    return (ItemBusRouteRealtimeCardBinding)bind(component, view, R.layout.item_bus_route_realtime_card);
  }
}
