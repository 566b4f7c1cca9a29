/*
 * Declares the typed view holder for the item_line_collect layout. It exposes two public views and
 * a bindable CollectLine item, plus static factories that inflate or attach the layout and return
 * a concrete binding. Setting the item is abstract, so the concrete class can mark it dirty and
 * schedule a rebind; getItem just returns the stored field.
 */
package com.caldano.zscll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldano.zscll.R;
import com.caldano.zscll.data.db.entity.CollectLine;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public abstract class ItemLineCollectBinding extends ViewDataBinding {
  @NonNull
  public final QMUILinearLayout itemAll;

  @NonNull
  public final ImageView itemDelete;

  @Bindable
  protected CollectLine mItem;

  /**
   * Called by the concrete subclass with views already resolved from the layout; _localFieldCount
   * is the number of observable slots that subclass needs.
   */
  public ItemLineCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUILinearLayout itemAll, ImageView itemDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAll = itemAll;
    this.itemDelete = itemDelete;
  }

  public abstract void setItem(@Nullable CollectLine item);

  @Nullable
  public CollectLine getItem() {
    return mItem;
  }

  @NonNull
  public static ItemLineCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component pass DataBindingUtil.getDefaultComponent() to the
    // deprecated variants, which do the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLineCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemLineCollectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLineCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLineCollectBinding>inflateInternal(inflater, R.layout.item_line_collect, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemLineCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is not attached to any ViewGroup.
    return ViewDataBinding.<ItemLineCollectBinding>inflateInternal(inflater, R.layout.item_line_collect, null, false, component);
  }

  @Deprecated
  public static ItemLineCollectBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_line_collect instead of inflating a new one.
    return (ItemLineCollectBinding)bind(component, view, R.layout.item_line_collect);
  }
}
