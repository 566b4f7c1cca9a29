/*
 * Declares the binding for the frament_attraction_details layout, with an
 * AttractionDetailsFragment page and an AttractionDetailsViewModel as bindable variables. The
 * layout exposes no views as fields, so callers reach it only through these variables and the
 * root. The static factories inflate or bind by the layout id, and overloads without a component
 * use DataBindingUtil's default. The setters are abstract, and a concrete subclass supplies them.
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

import com.caldano.zscll.R;
import com.caldano.zscll.module.attraction.AttractionDetailsFragment;
import com.caldano.zscll.module.attraction.AttractionDetailsViewModel;

public abstract class FramentAttractionDetailsBinding extends ViewDataBinding {
  @Bindable
  protected AttractionDetailsFragment mPage;

  @Bindable
  protected AttractionDetailsViewModel mViewModel;

  /**
   * The local field count goes to ViewDataBinding, which uses it to size its slots for observed
   * fields.
   */
  public FramentAttractionDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The page is the object that the layout's own callbacks can reach.
   */
  public abstract void setPage(@Nullable AttractionDetailsFragment page);

  @Nullable
  public AttractionDetailsFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable AttractionDetailsViewModel viewModel);

  @Nullable
  public AttractionDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The container supplies layout params, and attachToRoot decides whether the new root is added
   * to it.
   */
  @NonNull
  public static FramentAttractionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FramentAttractionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the root is built detached and without container layout
   * params.
   */
  @Deprecated
  @NonNull
  public static FramentAttractionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FramentAttractionDetailsBinding>inflateInternal(inflater, R.layout.frament_attraction_details, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FramentAttractionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FramentAttractionDetailsBinding>inflateInternal(inflater, R.layout.frament_attraction_details, root, attachToRoot, component);
  }

  @Deprecated
  public static FramentAttractionDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id keys the lookup, and the cast narrows the general binding to this type.
    return (FramentAttractionDetailsBinding) bind(component, view, R.layout.frament_attraction_details);
  }

  /**
   * Uses DataBindingUtil's current default component.
   */
  public static FramentAttractionDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
