/*
 * Exposes the ViewPager2 of the dialog_photo_show layout as a typed field and offers static
 * factories that inflate that layout or attach to a view already inflated from it. Each inflate
 * overload reaches ViewDataBinding.inflateInternal with R.layout.dialog_photo_show, and each bind
 * overload reaches the library's bind with that id. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent().
 */
package com.caldano.zscll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.caldano.zscll.R;

public abstract class DialogPhotoShowBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Receives the pager already located by the subclass. The final field pins that pager for the
   * life of the binding.
   */
  public DialogPhotoShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }

  @NonNull
  public static DialogPhotoShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPhotoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPhotoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPhotoShowBinding>inflateInternal(inflater, R.layout.dialog_photo_show, root, attachToRoot, component);
  }

  /**
   * The parent is null and attachToRoot is false, so the returned root is detached and the caller
   * has to place it.
   */
  @NonNull
  @Deprecated
  public static DialogPhotoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPhotoShowBinding>inflateInternal(inflater, R.layout.dialog_photo_show, null, false, component);
  }

  public static DialogPhotoShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast succeeds only for a root inflated from dialog_photo_show.
   */
  @Deprecated
  public static DialogPhotoShowBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPhotoShowBinding)bind(component, view, R.layout.dialog_photo_show);
  }
}
