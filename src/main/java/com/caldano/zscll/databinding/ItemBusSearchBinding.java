/*
 * Declares the typed binding for item_bus_search. It exposes the itemBusSearchLikeIv ImageView and
 * the itemBusSearchRoot LinearLayout as public final fields and holds a bindable BusSearchItem.
 * The convenience inflate and bind methods add DataBindingUtil.getDefaultComponent() and delegate
 * to the deprecated overloads. Those overloads pass R.layout.item_bus_search to inflateInternal or
 * the base bind and cast the result. A subclass supplies setItem and passes both views into the
 * constructor.
 */
package com.caldano.zscll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldano.zscll.R;
import com.caldano.zscll.module.home.model.BusSearchItem;

public abstract class ItemBusSearchBinding extends ViewDataBinding {
  /**
   * Public and final, so callers can reach this view directly and it stays fixed for the lifetime
   * of the binding.
   */
  @NonNull
  public final ImageView itemBusSearchLikeIv;

  @NonNull
  public final LinearLayout itemBusSearchRoot;

  @Bindable
  protected BusSearchItem mItem;

  /**
   * Both views are assigned once here and cannot be replaced afterwards.
   */
  public ItemBusSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemBusSearchLikeIv, LinearLayout itemBusSearchRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBusSearchLikeIv = itemBusSearchLikeIv;
    this.itemBusSearchRoot = itemBusSearchRoot;
  }

  public abstract void setItem(@Nullable BusSearchItem item);

  @Nullable
  public BusSearchItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemBusSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBusSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemBusSearchBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from item_bus_search instead of inflating a new
    // hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBusSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBusSearchBinding>inflateInternal(inflater, R.layout.item_bus_search, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemBusSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned root view to a
    // container.
    return ViewDataBinding.<ItemBusSearchBinding>inflateInternal(inflater, R.layout.item_bus_search, null, false, component);
  }

  @Deprecated
  public static ItemBusSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBusSearchBinding)bind(component, view, R.layout.item_bus_search);
  }
}
