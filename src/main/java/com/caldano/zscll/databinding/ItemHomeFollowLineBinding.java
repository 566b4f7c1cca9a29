/*
 * Declares the typed view handle for the followed-line row layout: eight final view fields, the
 * bindable HomeFollowLineUi item and static factories. The factories either wrap an already
 * inflated view with bind or inflate item_home_follow_line with inflate. Each overload without a
 * component argument forwards to DataBindingUtil's default component. setItem is abstract, so the
 * concrete subclass decides how a new item marks its views for rebinding, while getItem returns
 * the stored mItem.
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

import subway.HomeFollowLineUi;

public abstract class ItemHomeFollowLineBinding extends ViewDataBinding {
  @NonNull
  public final TextView zhongshiFollowItemEtaTv;

  @NonNull
  public final LinearLayout zhongshiFollowItemLeftLl;

  @NonNull
  public final ImageView zhongshiFollowItemLikeIv;

  @NonNull
  public final TextView zhongshiFollowItemLineTv;

  @NonNull
  public final TextView zhongshiFollowItemNextTv;

  @NonNull
  public final LinearLayout zhongshiFollowItemRightLl;

  @NonNull
  public final LinearLayout zhongshiFollowItemRoot;

  @NonNull
  public final TextView zhongshiFollowItemToTv;

  /**
   * Holds the item last passed to setItem and is read by getItem and by the subclass when it
   * rebinds; it stays null until an item is set.
   */
  @Bindable
  protected HomeFollowLineUi mItem;

  /**
   * Keeps the views the subclass has already located, and passes the local field count straight to
   * the base binding.
   */
  public ItemHomeFollowLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView zhongshiFollowItemEtaTv, LinearLayout zhongshiFollowItemLeftLl,
      ImageView zhongshiFollowItemLikeIv, TextView zhongshiFollowItemLineTv,
      TextView zhongshiFollowItemNextTv, LinearLayout zhongshiFollowItemRightLl,
      LinearLayout zhongshiFollowItemRoot, TextView zhongshiFollowItemToTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.zhongshiFollowItemEtaTv = zhongshiFollowItemEtaTv;
    this.zhongshiFollowItemLeftLl = zhongshiFollowItemLeftLl;
    this.zhongshiFollowItemLikeIv = zhongshiFollowItemLikeIv;
    this.zhongshiFollowItemLineTv = zhongshiFollowItemLineTv;
    this.zhongshiFollowItemNextTv = zhongshiFollowItemNextTv;
    this.zhongshiFollowItemRightLl = zhongshiFollowItemRightLl;
    this.zhongshiFollowItemRoot = zhongshiFollowItemRoot;
    this.zhongshiFollowItemToTv = zhongshiFollowItemToTv;
  }

  public abstract void setItem(@Nullable HomeFollowLineUi item);

  @Nullable
  public HomeFollowLineUi getItem() {
    return mItem;
  }

  public static ItemHomeFollowLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeFollowLineBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of an item_home_follow_line layout, and the result is cast to this
    // type.
    return (ItemHomeFollowLineBinding)bind(bindingComponent, view, R.layout.item_home_follow_line);
  }

  @NonNull
  public static ItemHomeFollowLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout params, and attachToRoot decides whether the row is also added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeFollowLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeFollowLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemHomeFollowLineBinding)inflateInternal(inflater, R.layout.item_home_follow_line, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemHomeFollowLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent and attachToRoot false, layout attributes on the layout's root element are
    // not applied until a parent adds the row.
    return (ItemHomeFollowLineBinding)inflateInternal(inflater, R.layout.item_home_follow_line, null, false, bindingComponent);
  }
}
