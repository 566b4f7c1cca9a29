/*
 * Declares the views and the page variable of the fragment_mine layout, together with the static
 * factories that produce a binding for it. The inflate and bind overloads that take no component
 * use DataBindingUtil's default component and hand off to the deprecated overloads, which do the
 * actual inflation or binding against R.layout.fragment_mine. The four view fields are set once in
 * the constructor. The page is stored in mPage by a subclass's setPage and read back through
 * getPage.
 */
package com.caldano.zscll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldano.zscll.R;
import com.caldano.zscll.module.main.MineFragment;

public abstract class FragmentMineBinding extends ViewDataBinding {

  /**
   * Starts out null and stays null until setPage runs; getPage returns it unchanged.
   */
  @Bindable
  protected MineFragment mPage;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout logo;

  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final TextView tvName;

  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llItem, LinearLayout logo, FrameLayout nativeAdView, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llItem = llItem;
    this.logo = logo;
    this.nativeAdView = nativeAdView;
    this.tvName = tvName;
  }

  public abstract void setPage(@Nullable MineFragment page);

  @Nullable
  public MineFragment getPage() {
    return mPage;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal already returns the binding typed for the caller, so no cast is needed here,
    // unlike in bind below.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is the root of a fragment_mine layout. The layout id is
    // passed so that the binding for that layout is chosen.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
