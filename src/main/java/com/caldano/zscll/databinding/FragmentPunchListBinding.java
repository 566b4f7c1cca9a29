/*
 * Declares the data-binding base for the punch-list layout. It exposes the layout's toolbar and
 * recycler view as final fields and holds the bindable page and view model, whose setters are left
 * abstract. The static inflate and bind overloads all resolve to inflateInternal or bind with
 * R.layout.fragment_punch_list. Each overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent().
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
import com.caldano.zscll.module.punch.PunchListFragment;
import com.caldano.zscll.module.punch.PunchListViewModel;

public abstract class FragmentPunchListBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar actionBar;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected PunchListFragment mPage;

  @Bindable
  protected PunchListViewModel mVm;

  /**
   * The toolbar and recycler view are supplied by the subclass constructor and assigned once.
   * _localFieldCount goes straight to ViewDataBinding.
   */
  public FragmentPunchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar actionBar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.recyclerView = recyclerView;
  }

  public abstract void setPage(@Nullable PunchListFragment page);

  @Nullable
  public PunchListFragment getPage() {
    return mPage;
  }

  public abstract void setVm(@Nullable PunchListViewModel vm);

  @Nullable
  public PunchListViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentPunchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and attachToRoot decides whether the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPunchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPunchListBinding>inflateInternal(inflater, R.layout.fragment_punch_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPunchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPunchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the inflated root stays detached until the caller adds it.
    return ViewDataBinding.<FragmentPunchListBinding>inflateInternal(inflater, R.layout.fragment_punch_list, null, false, component);
  }

  public static FragmentPunchListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPunchListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast holds only if that view came from
    // fragment_punch_list.
    return (FragmentPunchListBinding)bind(component, view, R.layout.fragment_punch_list);
  }
}
