/*
 * Declares the binding for the fragment_trip layout, which exposes its toolbar and recycler view
 * and holds a page and a view model as bindable variables. Callers get an instance from the static
 * inflate or bind factories. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * the fragment_trip layout id. The setters are abstract, so a concrete subclass decides how a new
 * page or view model reaches the views.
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

import com.garvevia.base.widget.view.Toolbar;
import com.caldano.zscll.R;
import com.caldano.zscll.module.out.TripFragment;
import com.caldano.zscll.module.out.TripViewModel;

public abstract class FragmentTripBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar actionBar;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected TripFragment mPage;

  @Bindable
  protected TripViewModel mVm;

  /**
   * The views come in already resolved from the inflated tree. The local field count goes to
   * ViewDataBinding, which sizes its table of observed fields with it.
   */
  public FragmentTripBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar actionBar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.recyclerView = recyclerView;
  }

  public abstract void setPage(@Nullable TripFragment page);

  @Nullable
  public TripFragment getPage() {
    return mPage;
  }

  public abstract void setVm(@Nullable TripViewModel vm);

  @Nullable
  public TripViewModel getVm() {
    return mVm;
  }

  /**
   * Forwards to the four-argument overload with the default DataBindingComponent that
   * DataBindingUtil currently holds.
   */
  @NonNull
  public static FragmentTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and no attachment, so the root view gets no layout params from a
   * container.
   */
  @Deprecated
  @NonNull
  public static FragmentTripBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentTripBinding>inflateInternal(inflater, R.layout.fragment_trip, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTripBinding>inflateInternal(inflater, R.layout.fragment_trip, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentTripBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the fragment_trip layout id, and the cast narrows the general result
    // to this type.
    return (FragmentTripBinding) bind(component, view, R.layout.fragment_trip);
  }

  public static FragmentTripBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
