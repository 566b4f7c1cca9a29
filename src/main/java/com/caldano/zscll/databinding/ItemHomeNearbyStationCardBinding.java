/*
 * Declares the holder for the nearby-station card layout R.layout.item_home_nearby_station_card.
 * It keeps final references to thirteen of the layout's views and one bindable NearbyStationCard.
 * Callers obtain an instance through the static inflate or bind factories. Each factory without a
 * component argument forwards to the overload that takes DataBindingUtil.getDefaultComponent().
 * The overloads with a component hand the layout id to ViewDataBinding, which builds the binding
 * for that layout; that binding implements setItem and copies the card's values into the views.
 */
package com.caldano.zscll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldano.zscll.R;
import subway.NearbyStationCard;

/**
 * Abstract so that the layout's own binding can implement setItem and the rebinding; every view
 * field is assigned once in the constructor and never reassigned.
 */
public abstract class ItemHomeNearbyStationCardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout hangFujinZhandianBiaotiLl;

  @NonNull
  public final CardView kapianFujinZhandianItemCv;

  @NonNull
  public final ImageView tubiaoFujinZhandianBusstopIv;

  @NonNull
  public final TextView wenziFujinZhandianEtaTv;

  @NonNull
  public final TextView wenziFujinZhandianKongTv;

  @NonNull
  public final TextView wenziFujinZhandianMingchengTv;

  @NonNull
  public final TextView wenziFujinZhandianNextEtaTv;

  @NonNull
  public final TextView wenziFujinZhandianXiangqingTv;

  @NonNull
  public final TextView wenziFujinZhandianXianluTv;

  @NonNull
  public final FrameLayout zhongshiNearbyStationLineFrameFl;

  @NonNull
  public final ImageView zhongshiNearbyStationLineLikeBtn;

  @NonNull
  public final LinearLayout zhongshiNearbyStationLineRootLl;

  @NonNull
  public final TextView zhongshiNearbyStationNaviTv;

  /**
   * Last card passed to setItem, null until one is set; protected so the subclass can both write
   * it and read it while binding.
   */
  @Bindable
  protected NearbyStationCard mItem;

  /**
   * Views arrive already resolved from the inflated tree, in a fixed order; _localFieldCount is
   * the number of observable fields the superclass tracks.
   */
  public ItemHomeNearbyStationCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout hangFujinZhandianBiaotiLl, CardView kapianFujinZhandianItemCv,
      ImageView tubiaoFujinZhandianBusstopIv, TextView wenziFujinZhandianEtaTv,
      TextView wenziFujinZhandianKongTv, TextView wenziFujinZhandianMingchengTv,
      TextView wenziFujinZhandianNextEtaTv, TextView wenziFujinZhandianXiangqingTv,
      TextView wenziFujinZhandianXianluTv, FrameLayout zhongshiNearbyStationLineFrameFl,
      ImageView zhongshiNearbyStationLineLikeBtn, LinearLayout zhongshiNearbyStationLineRootLl,
      TextView zhongshiNearbyStationNaviTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hangFujinZhandianBiaotiLl = hangFujinZhandianBiaotiLl;
    this.kapianFujinZhandianItemCv = kapianFujinZhandianItemCv;
    this.tubiaoFujinZhandianBusstopIv = tubiaoFujinZhandianBusstopIv;
    this.wenziFujinZhandianEtaTv = wenziFujinZhandianEtaTv;
    this.wenziFujinZhandianKongTv = wenziFujinZhandianKongTv;
    this.wenziFujinZhandianMingchengTv = wenziFujinZhandianMingchengTv;
    this.wenziFujinZhandianNextEtaTv = wenziFujinZhandianNextEtaTv;
    this.wenziFujinZhandianXiangqingTv = wenziFujinZhandianXiangqingTv;
    this.wenziFujinZhandianXianluTv = wenziFujinZhandianXianluTv;
    this.zhongshiNearbyStationLineFrameFl = zhongshiNearbyStationLineFrameFl;
    this.zhongshiNearbyStationLineLikeBtn = zhongshiNearbyStationLineLikeBtn;
    this.zhongshiNearbyStationLineRootLl = zhongshiNearbyStationLineRootLl;
    this.zhongshiNearbyStationNaviTv = zhongshiNearbyStationNaviTv;
  }

  /**
   * Implementations store the card and schedule a rebind instead of writing the views at once.
   */
  public abstract void setItem(@Nullable NearbyStationCard item);

  @Nullable
  public NearbyStationCard getItem() {
    return mItem;
  }

  @NonNull
  public static ItemHomeNearbyStationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent supplies only layout parameters, which suits list rows
    // that the adapter attaches itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeNearbyStationCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not resolved until the view
    // is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeNearbyStationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is always null and attachToRoot always false, whatever the caller needs.
    return ViewDataBinding.<ItemHomeNearbyStationCardBinding>inflateInternal(inflater, R.layout.item_home_nearby_station_card, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemHomeNearbyStationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeNearbyStationCardBinding>inflateInternal(inflater, R.layout.item_home_nearby_station_card, root, attachToRoot, component);
  }

  public static ItemHomeNearbyStationCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeNearbyStationCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Reuses a view already inflated from item_home_nearby_station_card, such as a recycled row
    // root, instead of inflating a new one.
    return (ItemHomeNearbyStationCardBinding)bind(component, view, R.layout.item_home_nearby_station_card);
  }
}
