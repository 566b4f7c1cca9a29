/*
 * Declares the binding for R.layout.item_letter. It holds two bindable values: the row's own
 * CitySelect and a LiveData carrying a CitySelect. Both are set through abstract setters that the
 * subclass implements. The static factories route through DataBindingUtil.getDefaultComponent()
 * into ViewDataBinding with the layout id.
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
import androidx.lifecycle.LiveData;

import com.caldano.zscll.R;
import com.caldano.zscll.data.bean.CitySelect;

public abstract class ItemLetterBinding extends ViewDataBinding {
  /**
   * The row's own value, null until setItem is called.
   */
  @Bindable
  protected CitySelect mItem;

  /**
   * Held as LiveData rather than a plain value, so the binding can observe it; LiveData delivers
   * updates to a binding only once a lifecycle owner has been set on it.
   */
  @Bindable
  protected LiveData<CitySelect> mSelecting;

  public ItemLetterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable CitySelect item);

  /**
   * A new LiveData replaces the one held before.
   */
  public abstract void setSelecting(@Nullable LiveData<CitySelect> selecting);

  @Nullable
  public CitySelect getItem() {
    return mItem;
  }

  @Nullable
  public LiveData<CitySelect> getSelecting() {
    return mSelecting;
  }

  @NonNull
  public static ItemLetterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLetterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemLetterBinding>inflateInternal(inflater, R.layout.item_letter, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemLetterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The four-argument form is the one the other inflate overloads either end in or mirror.
    return ViewDataBinding.<ItemLetterBinding>inflateInternal(inflater, R.layout.item_letter, root, attachToRoot, component);
  }

  public static ItemLetterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLetterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLetterBinding)bind(component, view, R.layout.item_letter);
  }
}
