/*
 * Base binding for item_nearby_station_line, which exposes no views by id and holds one bindable
 * variable, a Kotlin Pair of two strings. Every inflate and bind overload ends in ViewDataBinding
 * with R.layout.item_nearby_station_line, using the default DataBindingComponent unless one is
 * passed in. ItemNearbyStationLineBindingImpl implements setItem and puts the pair on screen.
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

import kotlin.Pair;

public abstract class ItemNearbyStationLineBinding extends ViewDataBinding {
  /**
   * Pair returned by getItem; ItemNearbyStationLineBindingImpl displays only its second element.
   */
  @Bindable
  protected Pair<String, String> mItem;

  /**
   * Takes no view arguments because the layout exposes no views through public fields.
   */
  public ItemNearbyStationLineBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable Pair<String, String> item);

  @Nullable
  public Pair<String, String> getItem() {
    return mItem;
  }

  @NonNull
  public static ItemNearbyStationLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default DataBindingComponent and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNearbyStationLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null root and attachToRoot false, so the view is created detached and has no parent
    // layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNearbyStationLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNearbyStationLineBinding>inflateInternal(inflater, R.layout.item_nearby_station_line, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemNearbyStationLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates the layout and constructs the binding registered for this layout
    // id.
    return ViewDataBinding.<ItemNearbyStationLineBinding>inflateInternal(inflater, R.layout.item_nearby_station_line, root, attachToRoot, component);
  }

  public static ItemNearbyStationLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNearbyStationLineBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_nearby_station_line; the cast relies on that layout
    // id.
    return (ItemNearbyStationLineBinding)bind(component, view, R.layout.item_nearby_station_line);
  }
}
