/*
 * Exposes the cancel and confirm text views and the EditText of the dialog_trip_add layout as
 * typed fields. It also has static factories that inflate that layout or attach to a view already
 * inflated from it. All inflate overloads reach ViewDataBinding.inflateInternal with
 * R.layout.dialog_trip_add, and all bind overloads reach the library's bind with the same id.
 * Overloads lacking a component argument fall back to DataBindingUtil.getDefaultComponent().
 */
package com.caldano.zscll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldano.zscll.R;

public abstract class DialogTripAddBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  /**
   * Nothing in this binding reads or writes the text of this field. Callers read the input from
   * this field directly.
   */
  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView sure;

  /**
   * Parameters come in field-name order (cancel, editText, sure). That order differs from the view
   * order in the layout, so a subclass must map each view to its parameter by name.
   */
  public DialogTripAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, EditText editText, TextView sure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.editText = editText;
    this.sure = sure;
  }

  @NonNull
  public static DialogTripAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTripAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTripAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTripAddBinding>inflateInternal(inflater, R.layout.dialog_trip_add, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must attach the returned root.
   */
  @NonNull
  @Deprecated
  public static DialogTripAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogTripAddBinding>inflateInternal(inflater, R.layout.dialog_trip_add, null, false, component);
  }

  public static DialogTripAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for a root inflated from dialog_trip_add.
   */
  @Deprecated
  public static DialogTripAddBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogTripAddBinding)bind(component, view, R.layout.dialog_trip_add);
  }
}
