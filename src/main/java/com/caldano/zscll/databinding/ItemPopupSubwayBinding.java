/*
 * Declares the two views of the item_popup_subway layout, a TextView and an ImageView, plus a
 * SubwayItem variable whose setter a subclass implements. The inflate and bind overloads all end
 * in a ViewDataBinding call with R.layout.item_popup_subway. Those without a component argument
 * pass DataBindingUtil.getDefaultComponent().
 */
package com.caldano.zscll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldano.zscll.R;

import subway.SubwayItem;

public abstract class ItemPopupSubwayBinding extends ViewDataBinding {
  @NonNull
  public final TextView wenziFujinZhandianKong;

  @NonNull
  public final ImageView zhongshiPopupSubwayLikeBtn;

  /**
   * Backing field for the SubwayItem variable; writing it is left to the setItem implementation.
   */
  @Bindable
  protected SubwayItem mItem;

  /**
   * Only stores the views handed over by the subclass, which passes them in this parameter order.
   */
  public ItemPopupSubwayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView wenziFujinZhandianKong, ImageView zhongshiPopupSubwayLikeBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wenziFujinZhandianKong = wenziFujinZhandianKong;
    this.zhongshiPopupSubwayLikeBtn = zhongshiPopupSubwayLikeBtn;
  }

  public abstract void setItem(@Nullable SubwayItem item);

  @Nullable
  public SubwayItem getItem() {
    return null;
  }

  @NonNull
  public static ItemPopupSubwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPopupSubwayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPopupSubwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPopupSubwayBinding>inflateInternal(inflater, R.layout.item_popup_subway, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemPopupSubwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is detached and has no container layout
    // parameters.
    return ViewDataBinding.<ItemPopupSubwayBinding>inflateInternal(inflater, R.layout.item_popup_subway, null, false, component);
  }

  public static ItemPopupSubwayBinding bind(@NonNull View view) {
    // Wraps an existing view rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPopupSubwayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPopupSubwayBinding)bind(component, view, R.layout.item_popup_subway);
  }
}
