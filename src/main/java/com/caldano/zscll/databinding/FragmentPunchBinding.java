/*
 * Declares the data-binding base for the punch layout. It exposes the layout's bottom panel, map
 * view and recycler view as final fields, and it holds three bindable variables: an item-click
 * listener, the page and the view model. The setters are abstract for a subclass, while the
 * getters return the stored fields. Each inflate and bind overload ends in inflateInternal or bind
 * with R.layout.fragment_punch, using DataBindingUtil.getDefaultComponent() when no component is
 * given.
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
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.garvevia.base.base.OnItemClickListener;
import com.caldano.zscll.R;
import com.caldano.zscll.module.punch.PunchFragment;
import com.caldano.zscll.module.punch.PunchViewModel;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public abstract class FragmentPunchBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundLinearLayout bottom;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected OnItemClickListener mOnItemClick;

  @Bindable
  protected PunchFragment mPage;

  @Bindable
  protected PunchViewModel mVm;

  /**
   * The three views are supplied by the subclass constructor and assigned once. _localFieldCount
   * is passed through to ViewDataBinding unchanged.
   */
  public FragmentPunchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundLinearLayout bottom, MapView mapView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.mapView = mapView;
    this.recyclerView = recyclerView;
  }

  public abstract void setOnItemClick(@Nullable OnItemClickListener onItemClick);

  @Nullable
  public OnItemClickListener getOnItemClick() {
    return mOnItemClick;
  }

  public abstract void setPage(@Nullable PunchFragment page);

  @Nullable
  public PunchFragment getPage() {
    return mPage;
  }

  public abstract void setVm(@Nullable PunchViewModel vm);

  @Nullable
  public PunchViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentPunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and attachToRoot decides whether the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPunchBinding>inflateInternal(inflater, R.layout.fragment_punch, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the inflated root stays detached until the caller adds it.
    return ViewDataBinding.<FragmentPunchBinding>inflateInternal(inflater, R.layout.fragment_punch, null, false, component);
  }

  public static FragmentPunchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPunchBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast holds only if that view came from
    // fragment_punch.
    return (FragmentPunchBinding)bind(component, view, R.layout.fragment_punch);
  }
}
