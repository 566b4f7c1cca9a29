/*
 * Abstract base for the skill-detail binding. It exposes the RecyclerView and Toolbar from
 * R.layout.fragment_skill_detail and holds a SkillDetailViewModel that the generated subclass
 * sets. Its static inflate and bind factories use either the default binding component or a
 * supplied one.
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

import com.garvevia.base.widget.view.Toolbar;
import com.caldano.zscll.R;
import com.caldano.zscll.module.bus.skill.SkillDetailViewModel;

public abstract class FragmentSkillDetailBinding extends ViewDataBinding {
  /**
   * Taken from the subclass's bindings array at index 1.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Taken from index 2, which the subclass fills by view id.
   */
  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected SkillDetailViewModel mVm;

  public FragmentSkillDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, Toolbar toolbar) {
    // The subclass passes 1 as _localFieldCount for its single LiveData slot.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setVm(@Nullable SkillDetailViewModel vm);

  @Nullable
  public SkillDetailViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentSkillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSkillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSkillDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSkillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_skill_detail and returns the binding generated for it.
    return ViewDataBinding.<FragmentSkillDetailBinding>inflateInternal(inflater, R.layout.fragment_skill_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSkillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSkillDetailBinding>inflateInternal(inflater, R.layout.fragment_skill_detail, null, false, component);
  }

  @Deprecated
  public static FragmentSkillDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_skill_detail.
    return (FragmentSkillDetailBinding)bind(component, view, R.layout.fragment_skill_detail);
  }
}
