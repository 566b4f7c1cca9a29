/*
 * Declares the typed view handle for the nearby-line row layout: four TextViews, three
 * LinearLayouts, one ImageView whose drawable the subclass switches, and a bindable BusLineInfo
 * item. bind wraps an existing root view of item_home_nearby_line and inflate creates one.
 * Overloads without a component forward to DataBindingUtil's default. The concrete subclass
 * implements setItem and turns the item into text and a drawable.
 */
package com.caldano.zscll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldano.zscll.R;

import subway.BusLineInfo;

public abstract class ItemHomeNearbyLineBinding extends ViewDataBinding {
  @NonNull
  public final TextView zhongshiNearbyLineEtaTv;

  @NonNull
  public final LinearLayout zhongshiNearbyLineLeftLl;

  @NonNull
  public final TextView zhongshiNearbyLineNameTv;

  @NonNull
  public final TextView zhongshiNearbyLineNextTv;

  @NonNull
  public final LinearLayout zhongshiNearbyLineRightLl;

  @NonNull
  public final LinearLayout zhongshiNearbyLineRootLl;

  @NonNull
  public final TextView zhongshiNearbyLineToTv;

  @NonNull
  public final ImageView zhongshiNearbyLineUnlikeBtn;

  /**
   * Holds the item last given to setItem and is read back by getItem; it stays null until an item
   * is set.
   */
  @Bindable
  protected BusLineInfo mItem;

  /**
   * Stores the views the subclass located, and the parameter order must match the subclass's casts
   * of its bindings array.
   */
  public ItemHomeNearbyLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView zhongshiNearbyLineEtaTv, LinearLayout zhongshiNearbyLineLeftLl,
      TextView zhongshiNearbyLineNameTv, TextView zhongshiNearbyLineNextTv,
      LinearLayout zhongshiNearbyLineRightLl, LinearLayout zhongshiNearbyLineRootLl,
      TextView zhongshiNearbyLineToTv, ImageView zhongshiNearbyLineUnlikeBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.zhongshiNearbyLineEtaTv = zhongshiNearbyLineEtaTv;
    this.zhongshiNearbyLineLeftLl = zhongshiNearbyLineLeftLl;
    this.zhongshiNearbyLineNameTv = zhongshiNearbyLineNameTv;
    this.zhongshiNearbyLineNextTv = zhongshiNearbyLineNextTv;
    this.zhongshiNearbyLineRightLl = zhongshiNearbyLineRightLl;
    this.zhongshiNearbyLineRootLl = zhongshiNearbyLineRootLl;
    this.zhongshiNearbyLineToTv = zhongshiNearbyLineToTv;
    this.zhongshiNearbyLineUnlikeBtn = zhongshiNearbyLineUnlikeBtn;
  }

  public abstract void setItem(@Nullable BusLineInfo item);

  @Nullable
  public BusLineInfo getItem() {
    return mItem;
  }

  public static ItemHomeNearbyLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeNearbyLineBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps an already inflated row, and the cast assumes the layout maps to this binding type.
    return (ItemHomeNearbyLineBinding)bind(bindingComponent, view, R.layout.item_home_nearby_line);
  }

  @NonNull
  public static ItemHomeNearbyLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root is used only for layout params unless attachToRoot is true, in which case the row is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeNearbyLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeNearbyLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemHomeNearbyLineBinding)inflateInternal(inflater, R.layout.item_home_nearby_line, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemHomeNearbyLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent and attachToRoot false, the row is returned detached and its root layout
    // attributes are not applied yet.
    return (ItemHomeNearbyLineBinding)inflateInternal(inflater, R.layout.item_home_nearby_line, null, false, bindingComponent);
  }
}
