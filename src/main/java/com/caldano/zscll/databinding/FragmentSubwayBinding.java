/*
 * Abstract binding for the subway layout: it exposes recyclerSubway and holds the three bindable
 * variables, while the Impl's setters store them and schedule rebinds. The inflate and bind
 * overloads all end in inflateInternal or bind with R.layout.fragment_subway. The short overloads
 * supply DataBindingUtil's default component.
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

import com.caldano.zscll.R;
import com.caldano.zscll.module.subway.SubwayFragment;
import com.caldano.zscll.module.subway.SubwayViewModel;
import com.garvevia.base.base.OnItemClickListener;

/**
 * Binding for R.layout.fragment_subway: the city (tap to change it), the network map and the
 * city's lines.
 */
public abstract class FragmentSubwayBinding extends ViewDataBinding {
  /**
   * The only view exposed here; the Impl passes it from slot 4 of its mapBindings array.
   */
  @NonNull
  public final RecyclerView recyclerSubway;

  @Bindable
  protected OnItemClickListener mOnItemClick;

  @Bindable
  protected SubwayFragment mPage;

  @Bindable
  protected SubwayViewModel mViewModel;

  public FragmentSubwayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerSubway) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerSubway = recyclerSubway;
  }

  /**
   * The Impl stores the value in the protected field, sets its dirty bit and requests a rebind.
   */
  public abstract void setOnItemClick(@Nullable OnItemClickListener onItemClick);

  @Nullable
  public OnItemClickListener getOnItemClick() {
    // Returns the last value given to the setter, or null before the first call.
    return mOnItemClick;
  }

  public abstract void setPage(@Nullable SubwayFragment page);

  @Nullable
  public SubwayFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable SubwayViewModel viewModel);

  @Nullable
  public SubwayViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSubwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSubwayBinding>inflateInternal(inflater, R.layout.fragment_subway, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSubwayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller places the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSubwayBinding>inflateInternal(inflater, R.layout.fragment_subway, null, false, component);
  }

  public static FragmentSubwayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubwayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_subway layout.
    return (FragmentSubwayBinding)bind(component, view, R.layout.fragment_subway);
  }
}
