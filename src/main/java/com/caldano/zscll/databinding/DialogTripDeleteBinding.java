/*
 * Holds typed references to the two text views of the dialog_trip_delete layout, cancel and sure,
 * and offers static entry points that either inflate that layout or attach to a view already
 * inflated from it. Each public overload without a component argument fetches DataBindingUtil's
 * default component and forwards to its deprecated counterpart, which does the work through
 * ViewDataBinding.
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

public abstract class DialogTripDeleteBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView sure;

  /**
   * Receives views that the subclass has already located in the inflated layout; _localFieldCount
   * is the number of observable slots the binding tracks.
   */
  public DialogTripDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, TextView sure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.sure = sure;
  }

  @NonNull
  public static DialogTripDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTripDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTripDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTripDeleteBinding>inflateInternal(inflater, R.layout.dialog_trip_delete, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogTripDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated root on its own, attached to
    // nothing.
    return ViewDataBinding.<DialogTripDeleteBinding>inflateInternal(inflater, R.layout.dialog_trip_delete, null, false, component);
  }

  public static DialogTripDeleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTripDeleteBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from dialog_trip_delete by its layout id,
    // then casts it to this type.
    return (DialogTripDeleteBinding)bind(component, view, R.layout.dialog_trip_delete);
  }
}
