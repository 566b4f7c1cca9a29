/*
 * Gives typed access to the search field and the two RecyclerViews of fragment_bus_line, and
 * declares four bindable inputs: two item click listeners, the BusLineFragment page and a
 * BusLineViewModel. Each input has a concrete getter that returns the stored field and an abstract
 * setter, so storing a value and asking for a view refresh are left to a subclass. The static
 * inflate and bind methods follow the same pattern as the other bindings.
 */
package com.caldano.zscll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvevia.base.base.OnItemClickListener;
import com.caldano.zscll.R;
import com.caldano.zscll.module.home.BusLineFragment;
import com.caldano.zscll.module.home.BusLineViewModel;

public abstract class FragmentBusLineBinding extends ViewDataBinding {
  @NonNull
  public final EditText etBusSearch;

  @NonNull
  public final RecyclerView recyclerBusHistory;

  @NonNull
  public final RecyclerView recyclerBusResult;

  @Bindable
  protected OnItemClickListener mOnHistoryItemClick;

  @Bindable
  protected OnItemClickListener mOnResultItemClick;

  @Bindable
  protected BusLineFragment mPage;

  @Bindable
  protected BusLineViewModel mViewmodel;

  /**
   * The three view arguments come from the subclass after it has located them in the inflated
   * layout, and they stay final afterwards.
   */
  public FragmentBusLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etBusSearch, RecyclerView recyclerBusHistory, RecyclerView recyclerBusResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etBusSearch = etBusSearch;
    this.recyclerBusHistory = recyclerBusHistory;
    this.recyclerBusResult = recyclerBusResult;
  }

  /**
   * Abstract, as are the other three setters; each getter returns whatever was last set, including
   * null.
   */
  public abstract void setOnHistoryItemClick(@Nullable OnItemClickListener onHistoryItemClick);

  @Nullable
  public OnItemClickListener getOnHistoryItemClick() {
    return mOnHistoryItemClick;
  }

  public abstract void setOnResultItemClick(@Nullable OnItemClickListener onResultItemClick);

  @Nullable
  public OnItemClickListener getOnResultItemClick() {
    return mOnResultItemClick;
  }

  public abstract void setPage(@Nullable BusLineFragment page);

  @Nullable
  public BusLineFragment getPage() {
    return mPage;
  }

  public abstract void setViewmodel(@Nullable BusLineViewModel viewmodel);

  @Nullable
  public BusLineViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentBusLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBusLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBusLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBusLineBinding>inflateInternal(inflater, R.layout.fragment_bus_line, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentBusLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root view detached.
    return ViewDataBinding.<FragmentBusLineBinding>inflateInternal(inflater, R.layout.fragment_bus_line, null, false, component);
  }

  public static FragmentBusLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBusLineBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated view by the fragment_bus_line layout id, then
    // casts it to this type.
    return (FragmentBusLineBinding)bind(component, view, R.layout.fragment_bus_line);
  }
}
