/*
 * Declares the typed binding for the new-weather fragment layout, holding thirteen non-null view
 * references plus page and viewmodel variables that a subclass stores through the abstract
 * setters. Every static inflate and bind helper resolves to R.layout.fragment_new_weather. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated component overloads, which call inflateInternal or bind.
 */
package com.caldano.zscll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldano.zscll.R;
import com.caldano.zscll.module.weather.NewWeatherFragment;
import com.caldano.zscll.module.weather.NewWeatherViewModel;

public abstract class FragmentNewWeatherBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout locationRow;

  @NonNull
  public final TextView locationWeatherText;

  @NonNull
  public final TextView mainSearchIcon;

  @NonNull
  public final ImageView mainWeatherIcon;

  @NonNull
  public final LinearLayout mainWeatherInfo;

  @NonNull
  public final LinearLayout mainWeatherTextContainer;

  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final LinearLayout newWeatherRoot;

  @NonNull
  public final TextView nowTemperature;

  @NonNull
  public final LinearLayout temperatureRow;

  @NonNull
  public final TextView todayMaxAndMinTemperature;

  @NonNull
  public final LinearLayout weatherContentContainer;

  @NonNull
  public final ComposeView weatherPullRefreshCompose;

  /**
   * Holds whatever setPage last stored; getPage returns null until a page is set.
   */
  @Bindable
  protected NewWeatherFragment mPage;

  /**
   * Holds whatever setViewmodel last stored; getViewmodel returns null until one is set.
   */
  @Bindable
  protected NewWeatherViewModel mViewmodel;

  /**
   * _localFieldCount is passed straight to ViewDataBinding and sizes the observer slots the
   * subclass uses; the views are stored in parameter order, so a caller must pass them in exactly
   * this order.
   */
  public FragmentNewWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout locationRow, TextView locationWeatherText, TextView mainSearchIcon,
      ImageView mainWeatherIcon, LinearLayout mainWeatherInfo, LinearLayout mainWeatherTextContainer,
      FrameLayout nativeAdView, LinearLayout newWeatherRoot, TextView nowTemperature,
      LinearLayout temperatureRow, TextView todayMaxAndMinTemperature,
      LinearLayout weatherContentContainer, ComposeView weatherPullRefreshCompose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locationRow = locationRow;
    this.locationWeatherText = locationWeatherText;
    this.mainSearchIcon = mainSearchIcon;
    this.mainWeatherIcon = mainWeatherIcon;
    this.mainWeatherInfo = mainWeatherInfo;
    this.mainWeatherTextContainer = mainWeatherTextContainer;
    this.nativeAdView = nativeAdView;
    this.newWeatherRoot = newWeatherRoot;
    this.nowTemperature = nowTemperature;
    this.temperatureRow = temperatureRow;
    this.todayMaxAndMinTemperature = todayMaxAndMinTemperature;
    this.weatherContentContainer = weatherContentContainer;
    this.weatherPullRefreshCompose = weatherPullRefreshCompose;
  }

  /**
   * Left to the subclass, which both stores mPage and schedules the rebind that uses it.
   */
  public abstract void setPage(@Nullable NewWeatherFragment Page);

  @Nullable
  public NewWeatherFragment getPage() {
    return mPage;
  }

  public abstract void setViewmodel(@Nullable NewWeatherViewModel Viewmodel);

  @Nullable
  public NewWeatherViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentNewWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNewWeatherBinding>inflateInternal(inflater, R.layout.fragment_new_weather, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentNewWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewWeatherBinding>inflateInternal(inflater, R.layout.fragment_new_weather, root, attachToRoot, component);
  }

  /**
   * The view must be the root of a fragment_new_weather layout; the result is cast to this type.
   */
  public static FragmentNewWeatherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewWeatherBinding bind(@NonNull View view, @Nullable Object component) {
    // The component argument comes first in the inherited bind call, before the view and layout
    // id.
    return (FragmentNewWeatherBinding)bind(component, view, R.layout.fragment_new_weather);
  }
}
