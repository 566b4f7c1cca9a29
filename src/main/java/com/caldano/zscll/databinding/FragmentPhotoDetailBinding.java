/*
 * Declares the binding for the photo detail layout. It keeps no view references and holds only a
 * bindable PhotoDetailFragment page and PhotoDetailViewModel, whose setters are left to a
 * subclass. The static inflate and bind methods all use R.layout.fragment_photo_detail, and the
 * overloads without a component pass DataBindingUtil's default.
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
import com.caldano.zscll.module.car.PhotoDetailFragment;
import com.caldano.zscll.module.car.PhotoDetailViewModel;

public abstract class FragmentPhotoDetailBinding extends ViewDataBinding {
  @Bindable
  protected PhotoDetailFragment mPage;

  @Bindable
  protected PhotoDetailViewModel mVm;

  /**
   * Takes no view arguments, because this binding exposes none of the layout's views as fields.
   */
  public FragmentPhotoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * getPage returns mPage, which stays null until a subclass sets it.
   */
  public abstract void setPage(@Nullable PhotoDetailFragment Page);

  @Nullable
  public PhotoDetailFragment getPage() {
    return mPage;
  }

  /**
   * getVm returns the view model last stored, or null.
   */
  public abstract void setVm(@Nullable PhotoDetailViewModel vm);

  @Nullable
  public PhotoDetailViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentPhotoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards with the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPhotoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // Inflates fragment_photo_detail and attaches it to parent only when attachToParent is true.
    return ViewDataBinding.<FragmentPhotoDetailBinding>inflateInternal(inflater, R.layout.fragment_photo_detail, parent, attachToParent, bindingComponent);
  }

  @NonNull
  public static FragmentPhotoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPhotoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with a null parent and without attaching.
    return ViewDataBinding.<FragmentPhotoDetailBinding>inflateInternal(inflater, R.layout.fragment_photo_detail, null, false, bindingComponent);
  }

  public static FragmentPhotoDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPhotoDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast requires a view inflated from fragment_photo_detail.
    return (FragmentPhotoDetailBinding)bind(bindingComponent, view, R.layout.fragment_photo_detail);
  }
}
