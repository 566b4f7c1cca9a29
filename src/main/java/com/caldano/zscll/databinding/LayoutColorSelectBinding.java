/*
 * Declares the binding type for layout_color_select, which exposes one RecyclerView and holds an
 * OnItemClickListener as its bound variable. The static bind and inflate overloads all route to
 * the library's bind or inflateInternal with R.layout.layout_color_select and cast the result. The
 * subclass implements setOnItemClick, whose rebind fills recyclerView from the color palette using
 * that listener.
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

public abstract class LayoutColorSelectBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected OnItemClickListener mOnItemClick;

  /**
   * recyclerView is handed in by the subclass, which pulls it from slot 1 of its mapped views.
   */
  public LayoutColorSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public static LayoutColorSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutColorSelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutColorSelectBinding)bind(component, view, R.layout.layout_color_select);
  }

  @NonNull
  public static LayoutColorSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads lacking a component use DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutColorSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutColorSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutColorSelectBinding)inflateInternal(inflater, R.layout.layout_color_select, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutColorSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes the parent to null and attachToRoot to false.
    return (LayoutColorSelectBinding)inflateInternal(inflater, R.layout.layout_color_select, null, false, component);
  }

  public abstract void setOnItemClick(@Nullable OnItemClickListener onItemClick);

  @Nullable
  public OnItemClickListener getOnItemClick() {
    // Returns the stored listener; it is null until a subclass sets it.
    return mOnItemClick;
  }
}
