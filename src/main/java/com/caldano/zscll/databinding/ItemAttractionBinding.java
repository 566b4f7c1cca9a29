/*
 * Declares the binding for one item_attraction row: a root QMUILinearLayout and a CheckedTextView
 * for the collect toggle. Its bindable variables are a single AttractionBean and a LiveData list
 * of collected attractions, which a subclass can use to decide the checked state. Static factories
 * inflate or bind by the item_attraction layout id, and overloads without a component use
 * DataBindingUtil's default component.
 */
package com.caldano.zscll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.caldano.zscll.R;
import com.caldano.zscll.data.bean.AttractionBean;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

import java.util.List;

public abstract class ItemAttractionBinding extends ViewDataBinding {
  /**
   * Root container of the row.
   */
  @NonNull
  public final QMUILinearLayout itemAll;

  /**
   * The checked state of this toggle is what a binding derives from the collected list.
   */
  @NonNull
  public final CheckedTextView itemCollect;

  @Bindable
  protected AttractionBean mItem;

  /**
   * Held as LiveData so a binding can observe it for changes to the collection.
   */
  @Bindable
  protected LiveData<List<AttractionBean>> mLoveList;

  /**
   * The two views are resolved before the constructor runs and are stored as public final fields.
   */
  public ItemAttractionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUILinearLayout itemAll, CheckedTextView itemCollect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAll = itemAll;
    this.itemCollect = itemCollect;
  }

  public abstract void setItem(@Nullable AttractionBean item);

  @Nullable
  public AttractionBean getItem() {
    return mItem;
  }

  public abstract void setLoveList(@Nullable LiveData<List<AttractionBean>> loveList);

  @Nullable
  public LiveData<List<AttractionBean>> getLoveList() {
    return mLoveList;
  }

  /**
   * attachToRoot decides whether the row is added to the container. Lists usually pass false and
   * let the recycler attach it.
   */
  @NonNull
  public static ItemAttractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAttractionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Builds the row with no parent, so no container layout params apply to it.
   */
  @Deprecated
  @NonNull
  public static ItemAttractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAttractionBinding>inflateInternal(inflater, R.layout.item_attraction, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemAttractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAttractionBinding>inflateInternal(inflater, R.layout.item_attraction, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemAttractionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must hold the item_attraction layout, since the lookup is keyed by that id.
    return (ItemAttractionBinding) bind(component, view, R.layout.item_attraction);
  }

  public static ItemAttractionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
