/*
 * Gives typed access to the city text field and two lists of the fragment_select_city layout, and
 * declares four bindable variables: a SelectCityFragment page, a SelectCityViewModel and two
 * OnItemClickListener values. The static inflate and bind methods pass
 * R.layout.fragment_select_city to ViewDataBinding, which creates the concrete subclass and
 * supplies the three views to the constructor. Callers change the variables through the abstract
 * setters. The getters just return the stored fields, so they show the last value a setter stored.
 */
package com.caldano.zscll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvevia.base.base.OnItemClickListener;
import com.caldano.zscll.R;
import com.caldano.zscll.module.bus.city.SelectCityFragment;
import com.caldano.zscll.module.bus.city.SelectCityViewModel;

public abstract class FragmentSelectCityBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCity;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewLetter;

  @Bindable
  protected SelectCityFragment mPage;

  @Bindable
  protected SelectCityViewModel mVm;

  @Bindable
  protected OnItemClickListener mOnItemClick;

  @Bindable
  protected OnItemClickListener mOnItemClickLetter;

  /**
   * _localFieldCount reserves observer slots for the subclass; the three views are stored once and
   * never reassigned.
   */
  public FragmentSelectCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCity, RecyclerView recyclerView, RecyclerView recyclerViewLetter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCity = etCity;
    this.recyclerView = recyclerView;
    this.recyclerViewLetter = recyclerViewLetter;
  }

  public abstract void setPage(@Nullable SelectCityFragment page);

  public abstract void setVm(@Nullable SelectCityViewModel vm);

  public abstract void setOnItemClick(@Nullable OnItemClickListener onItemClick);

  public abstract void setOnItemClickLetter(@Nullable OnItemClickListener onItemClickLetter);

  @Nullable
  public SelectCityFragment getPage() {
    return mPage;
  }

  @Nullable
  public SelectCityViewModel getVm() {
    return mVm;
  }

  @Nullable
  public OnItemClickListener getOnItemClick() {
    return mOnItemClick;
  }

  @Nullable
  public OnItemClickListener getOnItemClickLetter() {
    return mOnItemClickLetter;
  }

  /**
   * Uses the default DataBindingComponent; attachToRoot decides whether the inflated tree is added
   * to root or only takes its layout parameters.
   */
  @NonNull
  public static FragmentSelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both component-taking overloads let inflateInternal pick the concrete class from the layout
   * id; the component may be null.
   */
  @NonNull
  @Deprecated
  public static FragmentSelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectCityBinding>inflateInternal(inflater, R.layout.fragment_select_city, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectCityBinding>inflateInternal(inflater, R.layout.fragment_select_city, null, false, component);
  }

  /**
   * The view must come from fragment_select_city, since the base bind looks the binding up by that
   * layout id and the result is cast to this type.
   */
  public static FragmentSelectCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectCityBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSelectCityBinding)bind(component, view, R.layout.fragment_select_city);
  }
}
