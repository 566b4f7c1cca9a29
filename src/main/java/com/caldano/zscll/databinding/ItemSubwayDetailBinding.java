/*
 * Declares the binding type for the item_subway_detail layout, whose bound item is a single
 * String. The static bind and inflate overloads funnel into the library's bind or inflateInternal
 * with R.layout.item_subway_detail and cast the result. ItemSubwayDetailBindingImpl supplies
 * setItem, which stores the text in mItem and triggers a rebind that copies it into the layout's
 * TextView.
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

public abstract class ItemSubwayDetailBinding extends ViewDataBinding {
  @Bindable
  protected String mItem;

  public ItemSubwayDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ItemSubwayDetailBinding bind(@NonNull View view) {
    // Uses the default binding component; the two-argument overload does the cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubwayDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSubwayDetailBinding)bind(component, view, R.layout.item_subway_detail);
  }

  @NonNull
  public static ItemSubwayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSubwayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSubwayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemSubwayDetailBinding)inflateInternal(inflater, R.layout.item_subway_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemSubwayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return (ItemSubwayDetailBinding)inflateInternal(inflater, R.layout.item_subway_detail, null, false, component);
  }

  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    // Plain read of mItem; null until setItem runs.
    return mItem;
  }
}
