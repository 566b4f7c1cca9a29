/*
 * Declares the typed binding for the item_day_weather layout around one bindable DayWeather value.
 * The inflate overloads pass the item_day_weather layout id to ViewDataBinding.inflateInternal,
 * and bind attaches the binding to an already inflated view. Overloads without a component
 * argument forward DataBindingUtil's default component. setItem is abstract here, so dirty
 * tracking and view updates come from the concrete subclass.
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
import com.caldano.zscll.data.bean.DayWeather;

public abstract class ItemDayWeatherBinding extends ViewDataBinding {
  @Bindable
  protected DayWeather mItem;

  public ItemDayWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable DayWeather item);

  @Nullable
  public DayWeather getItem() {
    return mItem;
  }

  @NonNull
  public static ItemDayWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDayWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. When it is false, root only
    // supplies layout params. With a null root, neither happens.
    return (ItemDayWeatherBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_day_weather, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDayWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDayWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemDayWeatherBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_day_weather, null, false, component);
  }

  public static ItemDayWeatherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDayWeatherBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDayWeatherBinding)bind(component, view, R.layout.item_day_weather);
  }
}
