/*
 * Declares the typed binding for the subway detail layout. Its four bindable inputs live in
 * protected fields with plain getters. The setters are abstract: the concrete subclass implements
 * them to mark dirty bits and schedule a rebind. Every static inflate and bind overload ends in
 * ViewDataBinding with R.layout.fragment_subway_details, so whatever they return is built for that
 * layout. The overloads that take no component use DataBindingUtil's default component, and
 * recyclerView is the only view exposed.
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
import com.caldano.zscll.module.subway.SubwayDetailsFragment;
import com.caldano.zscll.module.subway.SubwayDetailsViewModel;

/**
 * Binding for R.layout.fragment_subway_details: the line, its two ends, the direction switch and
 * the stations in one row. isDown and isReverseRunning are set by the page from the direction.
 */
public abstract class FragmentSubwayDetailsBinding extends ViewDataBinding {
  /**
   * Handed in by the subclass from its mapped view array; it is the one view reachable from
   * outside, and every other view is driven only by the bound values.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Null is read as false when bound, which picks the 上行 label and makes the direction button set
   * sort order 1.
   */
  @Bindable
  protected Boolean mIsDown;

  @Bindable
  protected Boolean mIsReverseRunning;

  @Bindable
  protected SubwayDetailsFragment mPage;

  @Bindable
  protected SubwayDetailsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers;
   * FragmentSubwayDetailsBindingImpl passes 3.
   */
  public FragmentSubwayDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setIsDown(@Nullable Boolean isDown);

  @Nullable
  public Boolean getIsDown() {
    return mIsDown;
  }

  public abstract void setIsReverseRunning(@Nullable Boolean isReverseRunning);

  @Nullable
  public Boolean getIsReverseRunning() {
    return mIsReverseRunning;
  }

  public abstract void setPage(@Nullable SubwayDetailsFragment page);

  @Nullable
  public SubwayDetailsFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable SubwayDetailsViewModel viewModel);

  @Nullable
  public SubwayDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSubwayDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubwayDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSubwayDetailsBinding>inflateInternal(inflater, R.layout.fragment_subway_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and never attaches, so the caller adds the root view itself.
   */
  @NonNull
  public static FragmentSubwayDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubwayDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSubwayDetailsBinding>inflateInternal(inflater, R.layout.fragment_subway_details, null, false, component);
  }

  public static FragmentSubwayDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubwayDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_subway_details, since the result is cast to this type.
    return (FragmentSubwayDetailsBinding)bind(component, view, R.layout.fragment_subway_details);
  }
}
