/*
 * Declares the single ImageView of the item_subway_2 layout and a SubwayItem variable whose setter
 * a subclass implements. Every inflate and bind overload ends in a ViewDataBinding call with
 * R.layout.item_subway_2. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.caldano.zscll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldano.zscll.R;

import subway.SubwayItem;

public abstract class ItemSubway2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView zhongshiNearbyStationLineLikeBtn;

  /**
   * Backing field for the SubwayItem variable; writing it is left to the setItem implementation.
   */
  @Bindable
  protected SubwayItem mItem;

  /**
   * Stores only the one view passed by the subclass; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  public ItemSubway2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView zhongshiNearbyStationLineLikeBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.zhongshiNearbyStationLineLikeBtn = zhongshiNearbyStationLineLikeBtn;
  }

  public abstract void setItem(@Nullable SubwayItem item);

  @Nullable
  public SubwayItem getItem() {
    return null;
  }

  @NonNull
  public static ItemSubway2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSubway2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubway2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSubway2Binding>inflateInternal(inflater, R.layout.item_subway_2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSubway2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached view with no container layout parameters.
    return ViewDataBinding.<ItemSubway2Binding>inflateInternal(inflater, R.layout.item_subway_2, null, false, component);
  }

  public static ItemSubway2Binding bind(@NonNull View view) {
    // Wraps an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubway2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSubway2Binding)bind(component, view, R.layout.item_subway_2);
  }
}
