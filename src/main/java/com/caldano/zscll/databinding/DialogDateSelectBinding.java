/*
 * Exposes the cancel and sure text buttons and the DateWheelLayout of the date dialog as final
 * fields, with no bindable variables. A concrete subclass finds the views and hands them to the
 * constructor. Callers obtain an instance through inflate, or through bind on an already inflated
 * view, and every route ends at R.layout.dialog_date_select.
 */
package com.caldano.zscll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldano.zscll.R;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
/**
 * Binding for R.layout.dialog_date_select: the year/month/day wheels with their cancel and sure buttons.
 */
public abstract class DialogDateSelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final DateWheelLayout dateWheelLayout;

  @NonNull
  public final TextView sure;

  /**
   * The order is cancel, dateWheelLayout, sure; the subclass must pass the views in that order.
   */
  public DialogDateSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, DateWheelLayout dateWheelLayout, TextView sure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.dateWheelLayout = dateWheelLayout;
    this.sure = sure;
  }

  @NonNull
  public static DialogDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root lends its layout parameters even when the view is not attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding.
    return ViewDataBinding.<DialogDateSelectBinding>inflateInternal(inflater, R.layout.dialog_date_select, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDateSelectBinding>inflateInternal(inflater, R.layout.dialog_date_select, null, false, component);
  }

  /**
   * view must come from this layout, otherwise bind throws.
   */
  public static DialogDateSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDateSelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogDateSelectBinding)bind(component, view, R.layout.dialog_date_select);
  }
}
