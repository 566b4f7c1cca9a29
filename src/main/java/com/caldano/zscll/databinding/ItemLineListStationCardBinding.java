/*
 * Exposes typed references to the views of the item_line_list_station_card layout, plus two
 * bindable variables: a StationCardItem and a HomeEventListener. Callers get an instance from an
 * inflate overload, which inflates the layout and creates the concrete binding, or from bind on a
 * view already inflated from that layout. A concrete subclass must implement setItem and
 * setClickListener, and the getters here return the protected fields behind them. The six view
 * fields are final and set once in the constructor, so each binding stays tied to the views of a
 * single inflated layout.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldano.zscll.R;
import com.caldano.zscll.module.home.HomeEventListener;

import subway.StationCardItem;

public abstract class ItemLineListStationCardBinding extends ViewDataBinding {
  @NonNull
  public final View fengexianGuanzhuZhandianView;

  @NonNull
  public final LinearLayout hangGuanzhuZhandianBiaotiLl;

  @NonNull
  public final CardView kapianGuanzhuZhandianCv;

  @NonNull
  public final RecyclerView liebiaoGuanzhuZhandianXianluRv;

  @NonNull
  public final ImageView tubiaoGuanzhuZhandianBusstopIv;

  @NonNull
  public final TextView wenziGuanzhuZhandianMingchengTv;

  /**
   * Backing field for the item variable, returned as is by getItem.
   */
  @Bindable
  protected StationCardItem mItem;

  /**
   * Backing field for the click listener variable, returned as is by getClickListener.
   */
  @Bindable
  protected HomeEventListener mClickListener;

  /**
   * Receives views that have already been located in the inflated layout and keeps them in the
   * final fields; _localFieldCount goes to ViewDataBinding unchanged.
   */
  public ItemLineListStationCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View fengexianGuanzhuZhandianView, LinearLayout hangGuanzhuZhandianBiaotiLl,
      CardView kapianGuanzhuZhandianCv, RecyclerView liebiaoGuanzhuZhandianXianluRv,
      ImageView tubiaoGuanzhuZhandianBusstopIv, TextView wenziGuanzhuZhandianMingchengTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fengexianGuanzhuZhandianView = fengexianGuanzhuZhandianView;
    this.hangGuanzhuZhandianBiaotiLl = hangGuanzhuZhandianBiaotiLl;
    this.kapianGuanzhuZhandianCv = kapianGuanzhuZhandianCv;
    this.liebiaoGuanzhuZhandianXianluRv = liebiaoGuanzhuZhandianXianluRv;
    this.tubiaoGuanzhuZhandianBusstopIv = tubiaoGuanzhuZhandianBusstopIv;
    this.wenziGuanzhuZhandianMingchengTv = wenziGuanzhuZhandianMingchengTv;
  }

  public abstract void setItem(@Nullable StationCardItem item);

  @Nullable
  public StationCardItem getItem() {
    return mItem;
  }

  public abstract void setClickListener(@Nullable HomeEventListener clickListener);

  @Nullable
  public HomeEventListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ItemLineListStationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the app-wide default DataBindingComponent so callers need not supply one, then
    // delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLineListStationCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the two-argument overload passes a null root and attachToRoot
    // false, so no parent layout params apply and the view is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLineListStationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLineListStationCardBinding>inflateInternal(inflater, R.layout.item_line_list_station_card, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemLineListStationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_line_list_station_card through ViewDataBinding, which creates the
    // binding registered for that layout id and returns it cast to this type.
    return ViewDataBinding.<ItemLineListStationCardBinding>inflateInternal(inflater, R.layout.item_line_list_station_card, root, attachToRoot, component);
  }

  public static ItemLineListStationCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLineListStationCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout; the cast holds because the
    // layout id selects this binding type.
    return (ItemLineListStationCardBinding)bind(component, view, R.layout.item_line_list_station_card);
  }
}
