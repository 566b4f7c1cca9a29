/*
 * Declares the binding for the fragment_weather layout, whose only bindable variable is a weather
 * view model and which exposes no view fields. The static inflate and bind factories resolve the
 * layout by R.layout.fragment_weather, and overloads without a component fall back to
 * DataBindingUtil's default component. The abstract setVm leaves the update work to a concrete
 * subclass.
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
import com.caldano.zscll.module.out.WeatherViewModel;

public abstract class FragmentWeatherBinding extends ViewDataBinding {
  @Bindable
  protected WeatherViewModel mVm;

  /**
   * No view references are passed here, because the layout exposes none to callers.
   */
  public FragmentWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable WeatherViewModel vm);

  @Nullable
  public WeatherViewModel getVm() {
    return mVm;
  }

  /**
   * The container is used for layout params, and attachToRoot decides whether the inflated root is
   * added to it.
   */
  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the root view is built without a container's layout params and stays detached.
   */
  @Deprecated
  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentWeatherBinding>inflateInternal(inflater, R.layout.fragment_weather, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWeatherBinding>inflateInternal(inflater, R.layout.fragment_weather, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentWeatherBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWeatherBinding) bind(component, view, R.layout.fragment_weather);
  }

  /**
   * The view must already hold the fragment_weather layout, because the lookup uses that layout
   * id.
   */
  public static FragmentWeatherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
