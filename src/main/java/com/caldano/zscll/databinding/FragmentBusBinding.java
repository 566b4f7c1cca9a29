/*
 * Exposes the back icon, the city selector and the nearby-stations RecyclerView of the
 * fragment_bus layout, plus two bindable inputs: a click listener and a BusViewModel. The setters
 * are abstract, so the subclass stores the value and schedules a rebind, while the getters here
 * only return the stored field. The static inflate and bind overloads work as in the other
 * bindings, and the ones without a component argument use DataBindingUtil's default.
 */
package com.caldano.zscll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldano.zscll.R;
import com.caldano.zscll.module.bus.BusViewModel;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public abstract class FragmentBusBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final QMUILinearLayout citySelect;

  @NonNull
  public final RecyclerView recyclerViewNearbyStations;

  /**
   * Read by getOnClick and written through setOnClick, which in FragmentBusBindingImpl also marks
   * the binding dirty.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * May be null; FragmentBusBindingImpl then sets no city text on the layout.
   */
  @Bindable
  protected BusViewModel mVm;

  public FragmentBusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, QMUILinearLayout citySelect, RecyclerView recyclerViewNearbyStations) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.citySelect = citySelect;
    this.recyclerViewNearbyStations = recyclerViewNearbyStations;
  }

  /**
   * Abstract so that the assignment can be paired with dirty marking and a rebind request; writing
   * mOnClick directly would not refresh the views.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  public abstract void setVm(@Nullable BusViewModel vm);

  @Nullable
  public BusViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentBusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBusBinding>inflateInternal(inflater, R.layout.fragment_bus, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentBusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBusBinding>inflateInternal(inflater, R.layout.fragment_bus, null, false, component);
  }

  public static FragmentBusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBusBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBusBinding)bind(component, view, R.layout.fragment_bus);
  }
}
