/*
 * Declares the data-binding base for the schedule-add layout. It exposes the layout's toolbar as a
 * final field and holds the bindable page and view model, whose setters are left abstract for a
 * subclass. The static inflate and bind overloads all end in inflateInternal or bind with
 * R.layout.fragment_schedule_add. Each overload without a component argument supplies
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

import com.garvevia.base.widget.view.Toolbar;
import com.caldano.zscll.R;
import com.caldano.zscll.module.schedule.ScheduleAddFragment;
import com.caldano.zscll.module.schedule.ScheduleAddViewModel;

public abstract class FragmentScheduleAddBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected ScheduleAddFragment mPage;

  @Bindable
  protected ScheduleAddViewModel mVm;

  /**
   * The toolbar is supplied by the subclass constructor and assigned once. _localFieldCount goes
   * straight to ViewDataBinding.
   */
  public FragmentScheduleAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  public abstract void setPage(@Nullable ScheduleAddFragment page);

  @Nullable
  public ScheduleAddFragment getPage() {
    return mPage;
  }

  public abstract void setVm(@Nullable ScheduleAddViewModel vm);

  @Nullable
  public ScheduleAddViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentScheduleAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and attachToRoot decides whether the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentScheduleAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentScheduleAddBinding>inflateInternal(inflater, R.layout.fragment_schedule_add, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScheduleAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentScheduleAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the inflated root stays detached until the caller adds it.
    return ViewDataBinding.<FragmentScheduleAddBinding>inflateInternal(inflater, R.layout.fragment_schedule_add, null, false, component);
  }

  public static FragmentScheduleAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScheduleAddBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast holds only if that view came from
    // fragment_schedule_add.
    return (FragmentScheduleAddBinding)bind(component, view, R.layout.fragment_schedule_add);
  }
}
