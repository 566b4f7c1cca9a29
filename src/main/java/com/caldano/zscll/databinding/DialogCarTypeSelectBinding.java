/*
 * Exposes the cancel and sure text buttons and the wheel of the car type dialog as final fields,
 * with no bindable variables. A concrete subclass finds the views and passes them to the
 * constructor. Callers get an instance through inflate, or through bind on an already inflated
 * view, and every route ends at R.layout.dialog_car_type_select.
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
import com.github.gzuliyujiang.wheelview.widget.WheelView;
/**
 * Binding for R.layout.dialog_car_type_select: the vehicle type wheel with its cancel and sure buttons.
 */
public abstract class DialogCarTypeSelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView sure;

  @NonNull
  public final WheelView wheel;

  /**
   * Set once here; the fields never change for the life of the binding.
   */
  public DialogCarTypeSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, TextView sure, WheelView wheel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.sure = sure;
    this.wheel = wheel;
  }

  @NonNull
  public static DialogCarTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCarTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCarTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding.
    return ViewDataBinding.<DialogCarTypeSelectBinding>inflateInternal(inflater, R.layout.dialog_car_type_select, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogCarTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCarTypeSelectBinding>inflateInternal(inflater, R.layout.dialog_car_type_select, null, false, component);
  }

  /**
   * view must come from this layout, otherwise bind throws.
   */
  public static DialogCarTypeSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCarTypeSelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCarTypeSelectBinding)bind(component, view, R.layout.dialog_car_type_select);
  }
}
