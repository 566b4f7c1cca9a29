/*
 * Holds the typed views and the two variables, page and vm, of the activity_test binding, plus the
 * static factories that create one. The constructor fills the view fields once from the views a
 * concrete subclass found. That subclass's setters store the variables, and the getters read them
 * back. Every factory ends in inflateInternal or bind with R.layout.activity_test, and overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.caldano.zscll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.caldano.zscll.R;
import com.caldano.zscll.module.test.AmapTestViewModel;
import com.caldano.zscll.module.test.TestActivity;

/**
 * Binding for R.layout.activity_test, the AMap test screen: city and keyword fields, the locate,
 * search, navigate and clear buttons, the map and the result text.
 */
public abstract class ActivityTestBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnLocate;

  @NonNull
  public final Button btnNavi;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etKeyword;

  /**
   * AMap's MapView needs the host's lifecycle calls forwarded to it; the binding only exposes the
   * view.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final ScrollView panelScroll;

  @NonNull
  public final TextView tvSearchResult;

  /**
   * Null until setPage runs.
   */
  @Bindable
  protected TestActivity mPage;

  /**
   * Null until setVm runs.
   */
  @Bindable
  protected AmapTestViewModel mVm;

  /**
   * Arguments are matched by position: swapping etCity and etKeyword, both EditText, would compile
   * but bind each field to the wrong view.
   */
  public ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClear, Button btnLocate, Button btnNavi, Button btnSearch, EditText etCity,
      EditText etKeyword, MapView mapView, ScrollView panelScroll, TextView tvSearchResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClear = btnClear;
    this.btnLocate = btnLocate;
    this.btnNavi = btnNavi;
    this.btnSearch = btnSearch;
    this.etCity = etCity;
    this.etKeyword = etKeyword;
    this.mapView = mapView;
    this.panelScroll = panelScroll;
    this.tvSearchResult = tvSearchResult;
  }

  public abstract void setPage(@Nullable TestActivity page);

  @Nullable
  public TestActivity getPage() {
    return mPage;
  }

  public abstract void setVm(@Nullable AmapTestViewModel vm);

  @Nullable
  public AmapTestViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root lends its layout parameters even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout parameters and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding made for it.
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, null, false, component);
  }

  /**
   * view must come from activity_test; bind throws for a view of another layout.
   */
  public static ActivityTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTestBinding)bind(component, view, R.layout.activity_test);
  }
}
