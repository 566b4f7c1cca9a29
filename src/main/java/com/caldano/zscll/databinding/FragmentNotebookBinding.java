/*
 * Declares the binding for the notebook layout, which holds the toolbar, the add button, the
 * content container and the content input, plus a bindable NotebookFragment page and
 * NotebookViewModel. Setting those two is left to a subclass. All static inflate and bind entry
 * points use R.layout.fragment_notebook, and the short overloads add DataBindingUtil's default
 * component before calling the deprecated forms. The view fields are final and marked non-null;
 * the bindable fields start null.
 */
package com.caldano.zscll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvevia.base.widget.view.Toolbar;
import com.caldano.zscll.R;
import com.caldano.zscll.module.calendar.NotebookFragment;
import com.caldano.zscll.module.calendar.NotebookViewModel;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

public abstract class FragmentNotebookBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar actionBar;

  @NonNull
  public final QMUIRelativeLayout notebookAddButton;

  @NonNull
  public final LinearLayout notebookContentContainer;

  @NonNull
  public final EditText notebookContentInput;

  @Bindable
  protected NotebookFragment mPage;

  @Bindable
  protected NotebookViewModel mViewmodel;

  /**
   * Passes the observed-field count up to ViewDataBinding and keeps the four views it was handed
   * in the fixed order of this signature.
   */
  public FragmentNotebookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar actionBar, QMUIRelativeLayout notebookAddButton,
      LinearLayout notebookContentContainer, EditText notebookContentInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.notebookAddButton = notebookAddButton;
    this.notebookContentContainer = notebookContentContainer;
    this.notebookContentInput = notebookContentInput;
  }

  /**
   * Abstract: a subclass decides how a new page is stored and rebound, and getPage only reads
   * mPage back.
   */
  public abstract void setPage(@Nullable NotebookFragment Page);

  @Nullable
  public NotebookFragment getPage() {
    return mPage;
  }

  /**
   * getViewmodel returns mViewmodel as last stored by the subclass, or null before that.
   */
  public abstract void setViewmodel(@Nullable NotebookViewModel viewmodel);

  @Nullable
  public NotebookViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentNotebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the default component and forwards, so callers need not pass one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNotebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // When attachToParent is true and parent is non-null, the root is added to parent; otherwise
    // it is returned detached.
    return ViewDataBinding.<FragmentNotebookBinding>inflateInternal(inflater, R.layout.fragment_notebook, parent, attachToParent, bindingComponent);
  }

  @NonNull
  public static FragmentNotebookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNotebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Uses a null parent and no attach, so the caller must place the returned root.
    return ViewDataBinding.<FragmentNotebookBinding>inflateInternal(inflater, R.layout.fragment_notebook, null, false, bindingComponent);
  }

  public static FragmentNotebookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotebookBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Expects a view inflated from fragment_notebook; the result is cast to this type.
    return (FragmentNotebookBinding)bind(bindingComponent, view, R.layout.fragment_notebook);
  }
}
