/*
 * Declares the typed binding for item_bus_route_timeline_station. It exposes the routestatus
 * FrameLayout as a public field and holds a bindable BusRouteTimelineStationUi item. The
 * convenience inflate and bind methods supply DataBindingUtil.getDefaultComponent() and forward to
 * the deprecated component-taking overloads. Those overloads pass
 * R.layout.item_bus_route_timeline_station to inflateInternal or the base bind. The concrete
 * subclass passes the routestatus view into the constructor and implements setItem.
 */
package com.caldano.zscll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldano.zscll.R;
import subway.BusRouteTimelineStationUi;

public abstract class ItemBusRouteTimelineStationBinding extends ViewDataBinding {
  /**
   * Public so callers can reach the status frame directly; the subclass also sets its background
   * from the item's passed state on every rebind.
   */
  @NonNull
  public final FrameLayout routestatus;

  @Bindable
  protected BusRouteTimelineStationUi mItem;

  public ItemBusRouteTimelineStationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout routestatus) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final and assigned once here from the subclass's view lookup, so it stays tied to this
    // inflated hierarchy.
    this.routestatus = routestatus;
  }

  public abstract void setItem(@Nullable BusRouteTimelineStationUi item);

  @Nullable
  public BusRouteTimelineStationUi getItem() {
    return mItem;
  }

  @NonNull
  public static ItemBusRouteTimelineStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBusRouteTimelineStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemBusRouteTimelineStationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBusRouteTimelineStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBusRouteTimelineStationBinding>inflateInternal(inflater, R.layout.item_bus_route_timeline_station, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemBusRouteTimelineStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller must add the returned root view itself.
    return ViewDataBinding.<ItemBusRouteTimelineStationBinding>inflateInternal(inflater, R.layout.item_bus_route_timeline_station, null, false, component);
  }

  @Deprecated
  public static ItemBusRouteTimelineStationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBusRouteTimelineStationBinding)bind(component, view, R.layout.item_bus_route_timeline_station);
  }
}
