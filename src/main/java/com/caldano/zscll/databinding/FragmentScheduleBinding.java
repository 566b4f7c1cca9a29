/*
 * Gives typed access to the views of the fragment_schedule layout and holds two bindable
 * variables: a ScheduleViewModel and one click listener. The static inflate and bind methods pass
 * R.layout.fragment_schedule to ViewDataBinding, which creates the concrete
 * FragmentScheduleBindingImpl and hands the mapped views to this constructor. Callers then change
 * the variables only through the abstract setters. The subclass implements those setters to record
 * dirty bits and request a rebind, while the getters just return the stored fields.
 */
package com.caldano.zscll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldano.zscll.R;
import com.caldano.zscll.module.schedule.ScheduleViewModel;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

public abstract class FragmentScheduleBinding extends ViewDataBinding {
  @NonNull
  public final QMUIButton add;

  @NonNull
  public final QMUILinearLayout bottom;

  @NonNull
  public final QMUIRelativeLayout delete1;

  @NonNull
  public final QMUIRelativeLayout delete2;

  @NonNull
  public final QMUIRelativeLayout delete3;

  @NonNull
  public final QMUIConstraintLayout item1;

  @NonNull
  public final QMUIConstraintLayout item2;

  @NonNull
  public final QMUIConstraintLayout item3;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final QMUILinearLayout top;

  /**
   * Protected so the subclass setter can assign it; getVm returns it directly, so it shows the
   * last value passed to setVm even before the pending rebind has run.
   */
  @Bindable
  protected ScheduleViewModel mVm;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * _localFieldCount tells ViewDataBinding how many observer slots to reserve for this layout; the
   * view arguments arrive already cast from the mapped bindings array and are stored once, so each
   * field stays fixed for the life of the binding.
   */
  public FragmentScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIButton add, QMUILinearLayout bottom, QMUIRelativeLayout delete1,
      QMUIRelativeLayout delete2, QMUIRelativeLayout delete3, QMUIConstraintLayout item1,
      QMUIConstraintLayout item2, QMUIConstraintLayout item3, ProgressBar progressBar,
      RecyclerView recyclerView1, RecyclerView recyclerView2, QMUILinearLayout top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.bottom = bottom;
    this.delete1 = delete1;
    this.delete2 = delete2;
    this.delete3 = delete3;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.progressBar = progressBar;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.top = top;
  }

  /**
   * Assigning mVm without this setter would skip the dirty bit, so no rebind would pick up the new
   * model.
   */
  public abstract void setVm(@Nullable ScheduleViewModel vm);

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public ScheduleViewModel getVm() {
    return mVm;
  }

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Uses the default DataBindingComponent; when attachToRoot is false, root only supplies layout
   * parameters and the inflated tree is not added to it.
   */
  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both component-taking overloads let inflateInternal pick the concrete class from the layout
   * id; the component may be null.
   */
  @NonNull
  @Deprecated
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentScheduleBinding>inflateInternal(inflater, R.layout.fragment_schedule, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentScheduleBinding>inflateInternal(inflater, R.layout.fragment_schedule, null, false, component);
  }

  /**
   * The view must come from fragment_schedule, since the base bind resolves the binding by that
   * layout id and the result is cast to this type.
   */
  public static FragmentScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScheduleBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentScheduleBinding)bind(component, view, R.layout.fragment_schedule);
  }
}
