/*
 * Declares the typed view holder for the item_line_list_follow_line layout. It exposes nine public
 * views (two linear layouts, one image view and six text views) and two bindable properties: a
 * HomeEventListener for clicks and a CollectLineItem for data. Setters for both properties are
 * abstract, so the concrete binding controls dirty marking and rebinding; the getters return the
 * last stored value. The static factories inflate or bind this layout and return the concrete
 * binding.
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
import com.caldano.zscll.module.home.HomeEventListener;

import subway.CollectLineItem;

public abstract class ItemLineListFollowLineBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout anniuGuanzhuXianluTixingLl;

  @NonNull
  public final ImageView anniuGuanzhuXianluUnlikeBtn;

  @NonNull
  public final TextView wenziGuanzhuXianluFangxiangTv;

  @NonNull
  public final TextView wenziGuanzhuXianluNameTv;

  @NonNull
  public final TextView wenziGuanzhuXianluShishiTv;

  @NonNull
  public final TextView wenziGuanzhuXianluStationTv;

  @NonNull
  public final TextView wenziGuanzhuXianluTixingTv;

  @NonNull
  public final TextView wenziGuanzhuXianluXiacheTv;

  @NonNull
  public final LinearLayout zhongshiGuanzhuXianluRootLl;

  /**
   * Listener stored by setClickListener; null until the concrete binding sets it.
   */
  @Bindable
  protected HomeEventListener mClickListener;

  /**
   * Row data stored by setItem and read back through getItem.
   */
  @Bindable
  protected CollectLineItem mItem;

  /**
   * Takes the nine views in the order the subclass resolves them and stores each in a final field;
   * _localFieldCount is the number of observable slots the subclass needs.
   */
  public ItemLineListFollowLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout anniuGuanzhuXianluTixingLl, ImageView anniuGuanzhuXianluUnlikeBtn,
      TextView wenziGuanzhuXianluFangxiangTv, TextView wenziGuanzhuXianluNameTv,
      TextView wenziGuanzhuXianluShishiTv, TextView wenziGuanzhuXianluStationTv,
      TextView wenziGuanzhuXianluTixingTv, TextView wenziGuanzhuXianluXiacheTv,
      LinearLayout zhongshiGuanzhuXianluRootLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anniuGuanzhuXianluTixingLl = anniuGuanzhuXianluTixingLl;
    this.anniuGuanzhuXianluUnlikeBtn = anniuGuanzhuXianluUnlikeBtn;
    this.wenziGuanzhuXianluFangxiangTv = wenziGuanzhuXianluFangxiangTv;
    this.wenziGuanzhuXianluNameTv = wenziGuanzhuXianluNameTv;
    this.wenziGuanzhuXianluShishiTv = wenziGuanzhuXianluShishiTv;
    this.wenziGuanzhuXianluStationTv = wenziGuanzhuXianluStationTv;
    this.wenziGuanzhuXianluTixingTv = wenziGuanzhuXianluTixingTv;
    this.wenziGuanzhuXianluXiacheTv = wenziGuanzhuXianluXiacheTv;
    this.zhongshiGuanzhuXianluRootLl = zhongshiGuanzhuXianluRootLl;
  }

  /**
   * Abstract, so the subclass can pair storing the listener with its own dirty bits and rebind
   * request.
   */
  public abstract void setClickListener(@Nullable HomeEventListener clickListener);

  @Nullable
  public HomeEventListener getClickListener() {
    return mClickListener;
  }

  /**
   * Abstract for the same reason as setClickListener; getItem only reads back mItem.
   */
  public abstract void setItem(@Nullable CollectLineItem item);

  @Nullable
  public CollectLineItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemLineListFollowLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent() to the deprecated overload that
    // performs inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLineListFollowLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemLineListFollowLineBinding bind(@NonNull View view) {
    // Passes the default component to the deprecated bind overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLineListFollowLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_line_list_follow_line into root when attachToRoot is true; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<ItemLineListFollowLineBinding>inflateInternal(inflater, R.layout.item_line_list_follow_line, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemLineListFollowLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root where it
    // is needed.
    return ViewDataBinding.<ItemLineListFollowLineBinding>inflateInternal(inflater, R.layout.item_line_list_follow_line, null, false, component);
  }

  @Deprecated
  public static ItemLineListFollowLineBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_line_list_follow_line instead of inflating a new
    // one.
    return (ItemLineListFollowLineBinding)bind(component, view, R.layout.item_line_list_follow_line);
  }
}
