/*
 * Abstract base for the station-page binding. It exposes three ImageView controls and the AMap
 * MapView from R.layout.fragment_station, and holds the StationFragment that the generated
 * subclass's setPage stores. Its static inflate and bind factories use either the default binding
 * component or a supplied one.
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

import com.amap.api.maps.MapView;
import com.caldano.zscll.R;
import com.caldano.zscll.module.bus.station.StationFragment;

public abstract class FragmentStationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgLocate;

  @NonNull
  public final ImageView imgMagnify;

  @NonNull
  public final ImageView imgReduce;

  /**
   * The binding only keeps this reference and makes no MapView lifecycle calls itself.
   */
  @NonNull
  public final MapView mapView;

  @Bindable
  protected StationFragment mPage;

  public FragmentStationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgLocate, ImageView imgMagnify, ImageView imgReduce, MapView mapView) {
    // The four views arrive already cast from the subclass's bindings array and are stored as
    // given.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLocate = imgLocate;
    this.imgMagnify = imgMagnify;
    this.imgReduce = imgReduce;
    this.mapView = mapView;
  }

  public abstract void setPage(@Nullable StationFragment page);

  @Nullable
  public StationFragment getPage() {
    // Returns the last page set, or null before setPage runs.
    return mPage;
  }

  @NonNull
  public static FragmentStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component shortcut for the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentStationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_station and adds it to root when attachToRoot is true; otherwise root, if
    // given, only supplies layout parameters.
    return ViewDataBinding.<FragmentStationBinding>inflateInternal(inflater, R.layout.fragment_station, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStationBinding>inflateInternal(inflater, R.layout.fragment_station, null, false, component);
  }

  @Deprecated
  public static FragmentStationBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_station and casts the result to this type.
    return (FragmentStationBinding)bind(component, view, R.layout.fragment_station);
  }
}
