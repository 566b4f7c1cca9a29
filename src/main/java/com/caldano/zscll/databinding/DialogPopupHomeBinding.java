/*
 * Exposes the filter RadioGroup of the dialog_popup_home layout and its three radio buttons as
 * typed fields. It also offers static factories that inflate that layout or attach to an existing
 * view from it. Every inflate path ends in ViewDataBinding.inflateInternal with
 * R.layout.dialog_popup_home, and every bind path ends in the library's bind with the same id. The
 * overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.caldano.zscll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldano.zscll.R;

public abstract class DialogPopupHomeBinding extends ViewDataBinding {
  /**
   * The group is the layout's root view, so it is also what getRoot returns for this binding.
   */
  @NonNull
  public final RadioGroup dialogPopupFilterGroup;

  @NonNull
  public final RadioButton rbBus;

  @NonNull
  public final RadioButton rbBusSubway;

  @NonNull
  public final RadioButton rbSubway;

  /**
   * Parameters arrive in field-name order (bus, bus-subway, subway), not in the order the views
   * appear in the layout. A subclass must match each view to its parameter by name.
   */
  public DialogPopupHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup dialogPopupFilterGroup, RadioButton rbBus, RadioButton rbBusSubway,
      RadioButton rbSubway) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogPopupFilterGroup = dialogPopupFilterGroup;
    this.rbBus = rbBus;
    this.rbBusSubway = rbBusSubway;
    this.rbSubway = rbSubway;
  }

  @NonNull
  public static DialogPopupHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPopupHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPopupHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPopupHomeBinding>inflateInternal(inflater, R.layout.dialog_popup_home, root, attachToRoot, component);
  }

  /**
   * With a null parent and attachToRoot false, the RadioGroup root comes back detached.
   */
  @NonNull
  @Deprecated
  public static DialogPopupHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPopupHomeBinding>inflateInternal(inflater, R.layout.dialog_popup_home, null, false, component);
  }

  public static DialogPopupHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast requires the view to be a root inflated from dialog_popup_home.
   */
  @Deprecated
  public static DialogPopupHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPopupHomeBinding)bind(component, view, R.layout.dialog_popup_home);
  }
}
