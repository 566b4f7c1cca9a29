/*
 * Gives typed access to the views of the item_nearby_station layout and holds three bindable
 * variables. The views are two LinearLayouts, a RecyclerView, three TextViews and an ImageView.
 * The variables are a list of Data records and two AroundLocation values, item and onItemClick.
 * Instances come from the inflate overloads or from bind on an existing view.
 * ItemNearbyStationBindingImpl passes the located views into the constructor and implements the
 * three setters, and the getters here return what those setters stored.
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
import androidx.recyclerview.widget.RecyclerView;

import com.caldano.zscll.R;
import com.caldano.zscll.data.bean.Data;
import com.caldano.zscll.data.helper.AroundLocation;

import java.util.List;

public abstract class ItemNearbyStationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout expandContainer;

  @NonNull
  public final ImageView imgExpand;

  @NonNull
  public final RecyclerView itemRecyclerView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView num;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final TextView tvExpand;

  /**
   * List of Data records, returned by getData.
   */
  @Bindable
  protected List<Data> mData;

  /**
   * Row value of type AroundLocation, returned by getItem.
   */
  @Bindable
  protected AroundLocation mItem;

  /**
   * Has the same AroundLocation type as mItem; returned by getOnItemClick.
   */
  @Bindable
  protected AroundLocation mOnItemClick;

  /**
   * Stores the seven views located by the subclass; the argument order must match the casts in
   * ItemNearbyStationBindingImpl.
   */
  public ItemNearbyStationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout expandContainer, ImageView imgExpand, RecyclerView itemRecyclerView,
      TextView name, TextView num, LinearLayout top, TextView tvExpand) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandContainer = expandContainer;
    this.imgExpand = imgExpand;
    this.itemRecyclerView = itemRecyclerView;
    this.name = name;
    this.num = num;
    this.top = top;
    this.tvExpand = tvExpand;
  }

  public abstract void setData(@Nullable List<Data> data);

  @Nullable
  public List<Data> getData() {
    return mData;
  }

  public abstract void setItem(@Nullable AroundLocation item);

  @Nullable
  public AroundLocation getItem() {
    return mItem;
  }

  public abstract void setOnItemClick(@Nullable AroundLocation onItemClick);

  @Nullable
  public AroundLocation getOnItemClick() {
    return mOnItemClick;
  }

  @NonNull
  public static ItemNearbyStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNearbyStationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent (null root, attachToRoot false) through the component-taking
    // overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNearbyStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNearbyStationBinding>inflateInternal(inflater, R.layout.item_nearby_station, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemNearbyStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates R.layout.item_nearby_station and returns the binding class
    // registered for that layout.
    return ViewDataBinding.<ItemNearbyStationBinding>inflateInternal(inflater, R.layout.item_nearby_station, root, attachToRoot, component);
  }

  public static ItemNearbyStationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNearbyStationBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from item_nearby_station; the layout id passed here decides
    // which binding type comes back.
    return (ItemNearbyStationBinding)bind(component, view, R.layout.item_nearby_station);
  }
}
