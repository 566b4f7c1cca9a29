/*
 * Declares the binding for the outing list layout, which holds a city selector, an attraction
 * recycler and a refresh layout. It carries three bindable values: an item click listener, an
 * OutFragment page and an OutViewModel. Each has an abstract setter for a subclass and a getter
 * returning the stored field. The static inflate and bind methods all target
 * R.layout.fragment_out, and the shorter forms fill in DataBindingUtil's default component.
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

import com.garvevia.base.base.OnItemClickListener;
import com.caldano.zscll.R;
import com.caldano.zscll.module.out.OutFragment;
import com.caldano.zscll.module.out.OutViewModel;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentOutBinding extends ViewDataBinding {
  @NonNull
  public final QMUILinearLayout citySelect;

  @NonNull
  public final RecyclerView recyclerAttraction;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Besides the page and view model, a click listener is bound; all three fields are null until
   * their setters run.
   */
  @Bindable
  protected OnItemClickListener mOnItemClick;

  @Bindable
  protected OutFragment mPage;

  @Bindable
  protected OutViewModel mVm;

  /**
   * Only three views are kept, and the count argument tells the base class how many observed
   * fields follow.
   */
  public FragmentOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUILinearLayout citySelect, RecyclerView recyclerAttraction,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.citySelect = citySelect;
    this.recyclerAttraction = recyclerAttraction;
    this.refreshLayout = refreshLayout;
  }

  /**
   * A subclass implements this to store the listener; getOnItemClick returns it.
   */
  public abstract void setOnItemClick(@Nullable OnItemClickListener onItemClick);

  @Nullable
  public OnItemClickListener getOnItemClick() {
    return mOnItemClick;
  }

  /**
   * getPage reads back mPage; it does not look up any fragment.
   */
  public abstract void setPage(@Nullable OutFragment Page);

  @Nullable
  public OutFragment getPage() {
    return mPage;
  }

  public abstract void setVm(@Nullable OutViewModel vm);

  @Nullable
  public OutViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds the default component and forwards to the four-argument form.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // The parent may be null; the root is added to it only when attachToParent is true.
    return ViewDataBinding.<FragmentOutBinding>inflateInternal(inflater, R.layout.fragment_out, parent, attachToParent, bindingComponent);
  }

  @NonNull
  public static FragmentOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attach, so layout params from a parent are not applied.
    return ViewDataBinding.<FragmentOutBinding>inflateInternal(inflater, R.layout.fragment_out, null, false, bindingComponent);
  }

  public static FragmentOutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Casts the result, so the view must come from fragment_out.
    return (FragmentOutBinding)bind(bindingComponent, view, R.layout.fragment_out);
  }
}
