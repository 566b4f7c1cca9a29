/*
 * Declares the typed binding for the new-year-calendar fragment layout: four non-null views (a
 * back image, two texts and a month list) plus page and viewmodel variables stored by a subclass.
 * Every inflate and bind helper resolves to R.layout.fragment_new_year_calendar. The
 * component-free overloads supply DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated overloads that call inflateInternal or bind.
 */
package com.caldano.zscll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldano.zscll.R;
import com.caldano.zscll.module.calendar.NewYearCalendarFragment;
import com.caldano.zscll.module.calendar.NewYearCalendarViewModel;

public abstract class FragmentNewYearCalendarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView newYearBack;

  @NonNull
  public final TextView newYearLunarText;

  @NonNull
  public final TextView newYearTitleText;

  @NonNull
  public final RecyclerView yearMonthRecycler;

  /**
   * Set only through the abstract setPage; getPage returns null until then.
   */
  @Bindable
  protected NewYearCalendarFragment mPage;

  @Bindable
  protected NewYearCalendarViewModel mViewmodel;

  /**
   * The views are assigned in parameter order, and _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  public FragmentNewYearCalendarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView newYearBack, TextView newYearLunarText,
      TextView newYearTitleText, RecyclerView yearMonthRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newYearBack = newYearBack;
    this.newYearLunarText = newYearLunarText;
    this.newYearTitleText = newYearTitleText;
    this.yearMonthRecycler = yearMonthRecycler;
  }

  /**
   * A subclass implements this and the viewmodel setter, storing the value in the protected field
   * that the getter returns.
   */
  public abstract void setPage(@Nullable NewYearCalendarFragment Page);

  @Nullable
  public NewYearCalendarFragment getPage() {
    return mPage;
  }

  public abstract void setViewmodel(@Nullable NewYearCalendarViewModel Viewmodel);

  @Nullable
  public NewYearCalendarViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentNewYearCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root and attachToRoot have their usual LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewYearCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewYearCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNewYearCalendarBinding>inflateInternal(inflater, R.layout.fragment_new_year_calendar, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentNewYearCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewYearCalendarBinding>inflateInternal(inflater, R.layout.fragment_new_year_calendar, root, attachToRoot, component);
  }

  /**
   * The view must be the root of a fragment_new_year_calendar layout; the result is cast to this
   * type.
   */
  public static FragmentNewYearCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewYearCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNewYearCalendarBinding)bind(component, view, R.layout.fragment_new_year_calendar);
  }
}
