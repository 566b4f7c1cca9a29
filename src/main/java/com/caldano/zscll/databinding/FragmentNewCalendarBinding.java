/*
 * Declares the views and two bindable variables of the fragment_new_calendar layout, a
 * NewCalendarFragment page and a NewCalendarViewModel, together with the static inflate and bind
 * factories. The constructor takes every view as a parameter and stores each in a final public
 * field, so a binding's view references never change after creation. Both setters are abstract: a
 * subclass stores the values in mPage and mViewmodel, and the getters return them unchanged. The
 * factories that take no component use DataBindingUtil's default component and hand off to the
 * deprecated overloads, which inflate or bind against R.layout.fragment_new_calendar.
 */
package com.caldano.zscll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldano.zscll.R;
import com.caldano.zscll.module.calendar.NewCalendarFragment;
import com.caldano.zscll.module.calendar.NewCalendarViewModel;
import com.caldano.zscll.module.calendar.widget.NewCalendarBlurPanelView;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.pelmetra.liquidglass.widget.LiquidGlassView;

public abstract class FragmentNewCalendarBinding extends ViewDataBinding {

  /**
   * Both variables start out null, and each getter returns null until its matching setter has run.
   */
  @Bindable
  protected NewCalendarFragment mPage;

  @Bindable
  protected NewCalendarViewModel mViewmodel;

  @NonNull
  public final NewCalendarBlurPanelView blurCalendarPanel;

  @NonNull
  public final NestedScrollView calendarContent;

  @NonNull
  public final ImageView calendarFoldIcon;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final LiquidGlassView liquidGlassOverlay;

  @NonNull
  public final FrameLayout liquidGlassSourceStub;

  @NonNull
  public final RecyclerView memoRecyclerView;

  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final TextView newCalendarAddMemo;

  @NonNull
  public final TextView newCalendarDayText;

  @NonNull
  public final ImageView newCalendarDecorImage;

  @NonNull
  public final TextView newCalendarLunarWeekText;

  @NonNull
  public final TextView newCalendarMemoTitle;

  @NonNull
  public final TextView newCalendarMonthTitle;

  @NonNull
  public final View newCalendarTopGradientMask;

  @NonNull
  public final ConstraintLayout newCalendarTopLayout;

  @NonNull
  public final ImageView newCalendarWaveImage;

  @NonNull
  public final ImageView newCalendarYearIcon;

  /**
   * The parameter order must match the order in which a subclass passes the views. Swapping two
   * views of the same type, such as two of the TextViews or ImageViews, would still compile but
   * would wire the wrong view to a field.
   */
  public FragmentNewCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NewCalendarBlurPanelView blurCalendarPanel, NestedScrollView calendarContent,
      ImageView calendarFoldIcon, CalendarLayout calendarLayout, CalendarView calendarView,
      LiquidGlassView liquidGlassOverlay, FrameLayout liquidGlassSourceStub,
      RecyclerView memoRecyclerView, FrameLayout nativeAdView, TextView newCalendarAddMemo,
      TextView newCalendarDayText, ImageView newCalendarDecorImage,
      TextView newCalendarLunarWeekText, TextView newCalendarMemoTitle,
      TextView newCalendarMonthTitle, View newCalendarTopGradientMask,
      ConstraintLayout newCalendarTopLayout, ImageView newCalendarWaveImage,
      ImageView newCalendarYearIcon) {
    // _localFieldCount tells the base class how many observable fields a subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.blurCalendarPanel = blurCalendarPanel;
    this.calendarContent = calendarContent;
    this.calendarFoldIcon = calendarFoldIcon;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.liquidGlassOverlay = liquidGlassOverlay;
    this.liquidGlassSourceStub = liquidGlassSourceStub;
    this.memoRecyclerView = memoRecyclerView;
    this.nativeAdView = nativeAdView;
    this.newCalendarAddMemo = newCalendarAddMemo;
    this.newCalendarDayText = newCalendarDayText;
    this.newCalendarDecorImage = newCalendarDecorImage;
    this.newCalendarLunarWeekText = newCalendarLunarWeekText;
    this.newCalendarMemoTitle = newCalendarMemoTitle;
    this.newCalendarMonthTitle = newCalendarMonthTitle;
    this.newCalendarTopGradientMask = newCalendarTopGradientMask;
    this.newCalendarTopLayout = newCalendarTopLayout;
    this.newCalendarWaveImage = newCalendarWaveImage;
    this.newCalendarYearIcon = newCalendarYearIcon;
  }

  public abstract void setPage(@Nullable NewCalendarFragment page);

  @Nullable
  public NewCalendarFragment getPage() {
    return mPage;
  }

  public abstract void setViewmodel(@Nullable NewCalendarViewModel viewmodel);

  @Nullable
  public NewCalendarViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentNewCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the root only supplies layout parameters; with
    // true, the inflated view is also added to the root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_calendar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentNewCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view gets no layout parameters from a container and is
    // not attached to one.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_calendar, null, false, component);
  }

  public static FragmentNewCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is the root of a fragment_new_calendar layout. Passing that
    // layout id picks the matching binding.
    return (FragmentNewCalendarBinding)bind(component, view, R.layout.fragment_new_calendar);
  }
}
