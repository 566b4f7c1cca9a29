/*
 * Declares the six views of the item_schedule_detail layout and two variables, a Schedule and a
 * LiveData holding a Schedule. Each variable has an abstract setter and a getter that returns the
 * stored field. The inflate and bind overloads all end in a ViewDataBinding call with
 * R.layout.item_schedule_detail, supplying DataBindingUtil.getDefaultComponent() where no
 * component is given.
 */
package com.caldano.zscll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.caldano.zscll.R;
import com.caldano.zscll.data.db.entity.Schedule;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

public abstract class ItemScheduleDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final QMUIRelativeLayout delete;

  @NonNull
  public final QMUIConstraintLayout item;

  @NonNull
  public final TextView notice;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView time;

  /**
   * The Schedule stored by the setItem implementation; getItem returns it unchanged, and it may be
   * null.
   */
  @Bindable
  protected Schedule mItem;

  /**
   * Holds a LiveData rather than a Schedule value, so callers pass the holder itself, and reading
   * the current Schedule is left to whoever uses the field.
   */
  @Bindable
  protected LiveData<Schedule> mSelectedItem;

  /**
   * The subclass passes the views in the order content, delete, item, notice, progressBar, time;
   * the field named item is the QMUIConstraintLayout, not the Schedule in mItem.
   */
  public ItemScheduleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, QMUIRelativeLayout delete, QMUIConstraintLayout item, TextView notice,
      ProgressBar progressBar, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.delete = delete;
    this.item = item;
    this.notice = notice;
    this.progressBar = progressBar;
    this.time = time;
  }

  public abstract void setItem(@Nullable Schedule item);

  @Nullable
  public Schedule getItem() {
    return mItem;
  }

  public abstract void setSelectedItem(@Nullable LiveData<Schedule> selectedItem);

  @Nullable
  public LiveData<Schedule> getSelectedItem() {
    return mSelectedItem;
  }

  @NonNull
  public static ItemScheduleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemScheduleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScheduleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemScheduleDetailBinding>inflateInternal(inflater, R.layout.item_schedule_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemScheduleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached view with no container layout parameters.
    return ViewDataBinding.<ItemScheduleDetailBinding>inflateInternal(inflater, R.layout.item_schedule_detail, null, false, component);
  }

  public static ItemScheduleDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScheduleDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemScheduleDetailBinding)bind(component, view, R.layout.item_schedule_detail);
  }
}
