/*
 * Declares the typed view holder for the item_line_detail layout. It exposes the routestatus
 * FrameLayout and two bindable properties, a LineMap item and a click listener. Both setters are
 * abstract, so the concrete binding decides what each one triggers; the getters return whatever
 * was last stored. Static factories inflate or bind the layout, and the overloads without a
 * component fill in DataBindingUtil.getDefaultComponent().
 */
package com.caldano.zscll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldano.zscll.R;
import com.caldano.zscll.data.bean.LineMap;

public abstract class ItemLineDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout routestatus;

  @Bindable
  protected LineMap mItem;

  /**
   * Last listener stored through setOnItemClickListener; null until one is set.
   */
  @Bindable
  protected View.OnClickListener mOnItemClickListener;

  /**
   * Receives views already resolved by the subclass; only routestatus is kept here as a public
   * field.
   */
  public ItemLineDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout routestatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.routestatus = routestatus;
  }

  public abstract void setItem(@Nullable LineMap item);

  @Nullable
  public LineMap getItem() {
    return mItem;
  }

  public abstract void setOnItemClickListener(@Nullable View.OnClickListener onItemClickListener);

  @Nullable
  public View.OnClickListener getOnItemClickListener() {
    return mOnItemClickListener;
  }

  @NonNull
  public static ItemLineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent() to the deprecated overload that
    // performs inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLineDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemLineDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_line_detail into root when attachToRoot is true; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemLineDetailBinding>inflateInternal(inflater, R.layout.item_line_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemLineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLineDetailBinding>inflateInternal(inflater, R.layout.item_line_detail, null, false, component);
  }

  @Deprecated
  public static ItemLineDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_line_detail instead of inflating a new one.
    return (ItemLineDetailBinding)bind(component, view, R.layout.item_line_detail);
  }
}
