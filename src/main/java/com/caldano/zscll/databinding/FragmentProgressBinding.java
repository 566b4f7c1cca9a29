/*
 * Declares the data-binding base for the progress layout. It holds the bindable page and view
 * model, whose setters are left abstract for a subclass, and it offers static factories that
 * inflate or bind fragment_progress. Each factory without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. That overload calls
 * inflateInternal or bind with R.layout.fragment_progress. The class declares no view fields.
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
import com.caldano.zscll.module.schedule.ProgressFragment;
import com.caldano.zscll.module.schedule.ProgressViewModel;

public abstract class FragmentProgressBinding extends ViewDataBinding {
  @Bindable
  protected ProgressFragment mPage;

  @Bindable
  protected ProgressViewModel mVm;

  /**
   * _localFieldCount is the number of observed fields the subclass needs, handed straight to
   * ViewDataBinding.
   */
  public FragmentProgressBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPage(@Nullable ProgressFragment page);

  @Nullable
  public ProgressFragment getPage() {
    return mPage;
  }

  public abstract void setVm(@Nullable ProgressViewModel vm);

  @Nullable
  public ProgressViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and attachToRoot decides whether the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProgressBinding>inflateInternal(inflater, R.layout.fragment_progress, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root view of the result stays detached until the caller adds
    // it.
    return ViewDataBinding.<FragmentProgressBinding>inflateInternal(inflater, R.layout.fragment_progress, null, false, component);
  }

  public static FragmentProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast holds only if that view came from
    // fragment_progress.
    return (FragmentProgressBinding)bind(component, view, R.layout.fragment_progress);
  }
}
