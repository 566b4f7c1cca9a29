/*
 * Wraps the fragment_bus_line_info layout, which holds a MapView and a route timeline
 * RecyclerView, together with three bindable inputs: an item click listener, the
 * BusLineInfoFragment page and a BusLineInfoViewModel. The setters are abstract and the getters
 * return the stored fields, so state changes go through a subclass that can schedule a rebind.
 * Inflation and binding use the same static overloads as the other bindings, and the overloads
 * without a component argument fall back to DataBindingUtil's default.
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
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.garvevia.base.base.OnItemClickListener;
import com.caldano.zscll.R;
import com.caldano.zscll.module.home.BusLineInfoFragment;
import com.caldano.zscll.module.home.BusLineInfoViewModel;

public abstract class FragmentBusLineInfoBinding extends ViewDataBinding {
  /**
   * This class only stores the MapView reference and makes no lifecycle calls on it.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView recyclerRouteTimeline;

  @Bindable
  protected OnItemClickListener mOnLineItemClick;

  @Bindable
  protected BusLineInfoFragment mPage;

  @Bindable
  protected BusLineInfoViewModel mViewmodel;

  /**
   * Both view arguments are located by the subclass in the inflated layout and stored as final
   * fields.
   */
  public FragmentBusLineInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MapView mapView, RecyclerView recyclerRouteTimeline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapView = mapView;
    this.recyclerRouteTimeline = recyclerRouteTimeline;
  }

  public abstract void setOnLineItemClick(@Nullable OnItemClickListener onLineItemClick);

  @Nullable
  public OnItemClickListener getOnLineItemClick() {
    return mOnLineItemClick;
  }

  public abstract void setPage(@Nullable BusLineInfoFragment page);

  @Nullable
  public BusLineInfoFragment getPage() {
    return mPage;
  }

  /**
   * Abstract: a layout refresh follows only when the value is set through the subclass.
   */
  public abstract void setViewmodel(@Nullable BusLineInfoViewModel viewmodel);

  @Nullable
  public BusLineInfoViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentBusLineInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBusLineInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBusLineInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBusLineInfoBinding>inflateInternal(inflater, R.layout.fragment_bus_line_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentBusLineInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root comes back unattached.
    return ViewDataBinding.<FragmentBusLineInfoBinding>inflateInternal(inflater, R.layout.fragment_bus_line_info, null, false, component);
  }

  public static FragmentBusLineInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBusLineInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBusLineInfoBinding)bind(component, view, R.layout.fragment_bus_line_info);
  }
}
