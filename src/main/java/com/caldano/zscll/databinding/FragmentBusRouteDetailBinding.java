/*
 * Declares the view fields and the bindable page and viewmodel state for the bus route detail
 * layout, along with static entry points that inflate that layout or bind a view that already
 * holds it. The overloads that take no component pass DataBindingUtil.getDefaultComponent() to the
 * forms that do. Those forms call inflateInternal or bind with R.layout.fragment_bus_route_detail.
 * Subclasses implement setPage and setViewmodel and receive the seven views through the
 * constructor.
 */
package com.caldano.zscll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.caldano.zscll.R;
import com.caldano.zscll.module.home.BusLineInfoViewModel;
import com.caldano.zscll.module.home.BusRouteDetailFragment;
import com.caldano.zscll.view.AlwaysMarqueeTextView;

public abstract class FragmentBusRouteDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout exchange;

  @NonNull
  public final ImageView favline;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView nearbyStationInfo;

  @NonNull
  public final RecyclerView recyclerBusLineInfo;

  @NonNull
  public final RecyclerView recyclerRouteTimeline;

  @NonNull
  public final AlwaysMarqueeTextView textSummarySubTitle;

  /**
   * Written by a subclass's setPage; getPage returns it as stored, or null until a page is set.
   */
  @Bindable
  protected BusRouteDetailFragment mPage;

  @Bindable
  protected BusLineInfoViewModel mViewmodel;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged as the number of observed field slots. Each
   * view argument is kept in its public final field.
   */
  public FragmentBusRouteDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout exchange, ImageView favline, MapView mapView, TextView nearbyStationInfo,
      RecyclerView recyclerBusLineInfo, RecyclerView recyclerRouteTimeline,
      AlwaysMarqueeTextView textSummarySubTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exchange = exchange;
    this.favline = favline;
    this.mapView = mapView;
    this.nearbyStationInfo = nearbyStationInfo;
    this.recyclerBusLineInfo = recyclerBusLineInfo;
    this.recyclerRouteTimeline = recyclerRouteTimeline;
    this.textSummarySubTitle = textSummarySubTitle;
  }

  public abstract void setPage(@Nullable BusRouteDetailFragment Page);

  @Nullable
  public BusRouteDetailFragment getPage() {
    return mPage;
  }

  public abstract void setViewmodel(@Nullable BusLineInfoViewModel viewmodel);

  @Nullable
  public BusLineInfoViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentBusRouteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a container itself.
   */
  @NonNull
  public static FragmentBusRouteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBusRouteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBusRouteDetailBinding>inflateInternal(inflater, R.layout.fragment_bus_route_detail, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentBusRouteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends either here or in the deprecated two-argument form, and both
    // pass the fragment_bus_route_detail layout id to inflateInternal.
    return ViewDataBinding.<FragmentBusRouteDetailBinding>inflateInternal(inflater, R.layout.fragment_bus_route_detail, root, attachToRoot, component);
  }

  /**
   * Does not inflate anything; it works on a view that already holds the route detail layout,
   * using the default component.
   */
  public static FragmentBusRouteDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBusRouteDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBusRouteDetailBinding)bind(component, view, R.layout.fragment_bus_route_detail);
  }
}
