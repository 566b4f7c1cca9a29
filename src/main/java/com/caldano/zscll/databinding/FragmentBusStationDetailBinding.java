/*
 * Declares the map view, nearby station text and bus line list of the bus station detail layout,
 * plus three bindable values: a line item click listener, the station detail page and a
 * BusLineInfoViewModel. Subclasses store those values through the abstract setters, and each
 * getter returns the last stored value, or null before one is set. The static inflate and bind
 * overloads all end in inflateInternal or bind with R.layout.fragment_bus_station_detail. When no
 * component is given, they fill in DataBindingUtil.getDefaultComponent().
 */
package com.caldano.zscll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.garvevia.base.base.OnItemClickListener;
import com.caldano.zscll.R;
import com.caldano.zscll.module.home.BusLineInfoViewModel;
import com.caldano.zscll.module.home.BusStationDetailFragment;

public abstract class FragmentBusStationDetailBinding extends ViewDataBinding {
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView nearbyStationInfo;

  @NonNull
  public final RecyclerView recyclerBusLineInfo;

  /**
   * Stored by a subclass's setOnLineItemClick; getOnLineItemClick returns it unchanged.
   */
  @Bindable
  protected OnItemClickListener mOnLineItemClick;

  @Bindable
  protected BusStationDetailFragment mPage;

  @Bindable
  protected BusLineInfoViewModel mViewmodel;

  /**
   * The views arrive already located and are kept in final fields. _localFieldCount is passed to
   * ViewDataBinding unchanged.
   */
  public FragmentBusStationDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MapView mapView, TextView nearbyStationInfo,
      RecyclerView recyclerBusLineInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapView = mapView;
    this.nearbyStationInfo = nearbyStationInfo;
    this.recyclerBusLineInfo = recyclerBusLineInfo;
  }

  public abstract void setOnLineItemClick(@Nullable OnItemClickListener lineItemClick);

  @Nullable
  public OnItemClickListener getOnLineItemClick() {
    return mOnLineItemClick;
  }

  public abstract void setPage(@Nullable BusStationDetailFragment Page);

  @Nullable
  public BusStationDetailFragment getPage() {
    return mPage;
  }

  public abstract void setViewmodel(@Nullable BusLineInfoViewModel viewmodel);

  @Nullable
  public BusLineInfoViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentBusStationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must attach the returned root
   * view.
   */
  @NonNull
  public static FragmentBusStationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBusStationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBusStationDetailBinding>inflateInternal(inflater, R.layout.fragment_bus_station_detail, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentBusStationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated two-argument form and this one are where every inflate overload ends, passing
    // the station detail layout id to inflateInternal.
    return ViewDataBinding.<FragmentBusStationDetailBinding>inflateInternal(inflater, R.layout.fragment_bus_station_detail, root, attachToRoot, component);
  }

  /**
   * Does not inflate; it binds a view that already holds the station detail layout, using the
   * default component.
   */
  public static FragmentBusStationDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBusStationDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBusStationDetailBinding)bind(component, view, R.layout.fragment_bus_station_detail);
  }
}
