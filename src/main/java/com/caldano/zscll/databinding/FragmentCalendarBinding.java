/*
 * Declares the abstract binding for the fragment_calendar layout: it holds eight of the layout's
 * views and two bindable variables, a CalendarFragment page and a CalendarViewModel, whose setters
 * a concrete subclass supplies. Static inflate and bind overloads create or attach instances
 * through ViewDataBinding, and the overloads without a component argument pass DataBindingUtil's
 * default component.
 */
package com.caldano.zscll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldano.zscll.R;
import com.caldano.zscll.module.bus.calendar.CalendarFragment;
import com.caldano.zscll.module.bus.calendar.CalendarViewModel;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

public abstract class FragmentCalendarBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout back;

  @NonNull
  public final QMUIRelativeLayout backToday;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarLayout calendarLayoutHelper;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final CalendarView calendarViewHelp;

  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * getPage and getVm return these fields as last stored; they are null until a value is set.
   */
  @Bindable
  protected CalendarFragment mPage;

  @Bindable
  protected CalendarViewModel mVm;

  /**
   * _localFieldCount goes to the base class as the number of observable fields tracked; the view
   * arguments are stored as given.
   */
  public FragmentCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout back, QMUIRelativeLayout backToday, CalendarLayout calendarLayout,
      CalendarLayout calendarLayoutHelper, CalendarView calendarView, CalendarView calendarViewHelp,
      FrameLayout nativeAdView, NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.backToday = backToday;
    this.calendarLayout = calendarLayout;
    this.calendarLayoutHelper = calendarLayoutHelper;
    this.calendarView = calendarView;
    this.calendarViewHelp = calendarViewHelp;
    this.nativeAdView = nativeAdView;
    this.scrollView = scrollView;
  }

  public abstract void setPage(@Nullable CalendarFragment page);

  @Nullable
  public CalendarFragment getPage() {
    return mPage;
  }

  public abstract void setVm(@Nullable CalendarViewModel vm);

  @Nullable
  public CalendarViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the inflated layout is added to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCalendarBinding>inflateInternal(inflater, R.layout.fragment_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout params from a parent are
    // not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCalendarBinding>inflateInternal(inflater, R.layout.fragment_calendar, null, false, component);
  }

  public static FragmentCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view using the fragment_calendar layout id and casts the result to this
    // type.
    return (FragmentCalendarBinding)bind(component, view, R.layout.fragment_calendar);
  }
}
