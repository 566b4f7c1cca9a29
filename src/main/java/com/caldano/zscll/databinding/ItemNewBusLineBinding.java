/*
 * Base binding for item_new_bus_line, holding a single bindable Data variable and exposing no
 * views by id. The inflate overloads fill in the default DataBindingComponent and pass
 * R.layout.item_new_bus_line to ViewDataBinding. bind wraps a view already inflated from that
 * layout. ItemNewBusLineBindingImpl implements setItem and turns the Data fields into text.
 */
package com.caldano.zscll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldano.zscll.R;
import com.caldano.zscll.data.bean.Data;

public abstract class ItemNewBusLineBinding extends ViewDataBinding {
  /**
   * Data record returned by getItem; ItemNewBusLineBindingImpl reads its endSn, travelTime, lines,
   * surplus and price strings.
   */
  @Bindable
  protected Data mItem;

  /**
   * Takes no view arguments since the layout exposes no public view fields.
   */
  public ItemNewBusLineBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable Data item);

  @Nullable
  public Data getItem() {
    return mItem;
  }

  @NonNull
  public static ItemNewBusLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewBusLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: the two-argument overload passes a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewBusLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNewBusLineBinding>inflateInternal(inflater, R.layout.item_new_bus_line, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemNewBusLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates the layout and creates the binding registered for
    // R.layout.item_new_bus_line.
    return ViewDataBinding.<ItemNewBusLineBinding>inflateInternal(inflater, R.layout.item_new_bus_line, root, attachToRoot, component);
  }

  public static ItemNewBusLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewBusLineBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout; the cast depends on that
    // layout id.
    return (ItemNewBusLineBinding)bind(component, view, R.layout.item_new_bus_line);
  }
}
