/*
 * Declares the binding for the note layout, which holds the toolbar, bottom bar, recycler and
 * title input from that layout, plus a bindable NoteFragment page and NoteViewModel. A subclass
 * supplies the setters. Callers get an instance through the static inflate or bind methods, and
 * all of them resolve to R.layout.fragment_note. The overloads without a component argument pass
 * DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garvevia.base.widget.view.Toolbar;
import com.caldano.zscll.R;
import com.caldano.zscll.module.punch.NoteFragment;
import com.caldano.zscll.module.punch.NoteViewModel;

public abstract class FragmentNoteBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar actionBar;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText titleEdit;

  @Bindable
  protected NoteFragment mPage;

  @Bindable
  protected NoteViewModel mVm;

  /**
   * _localFieldCount goes to the base class as the number of observed fields. The four view
   * references are final, so they are set once here.
   */
  public FragmentNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar actionBar, LinearLayout bottom, RecyclerView recyclerView, EditText titleEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.bottom = bottom;
    this.recyclerView = recyclerView;
    this.titleEdit = titleEdit;
  }

  /**
   * getPage returns mPage, which stays null until a subclass implementation stores a page.
   */
  public abstract void setPage(@Nullable NoteFragment Page);

  @Nullable
  public NoteFragment getPage() {
    return mPage;
  }

  /**
   * getVm likewise returns whatever view model was last stored, or null.
   */
  public abstract void setVm(@Nullable NoteViewModel vm);

  @Nullable
  public NoteViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the deprecated four-argument form with the default component, so both paths
    // inflate the same layout.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // The parent may be null; with attachToParent false, the inflated root is not added to it.
    return ViewDataBinding.<FragmentNoteBinding>inflateInternal(inflater, R.layout.fragment_note, parent, attachToParent, bindingComponent);
  }

  @NonNull
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentNoteBinding>inflateInternal(inflater, R.layout.fragment_note, null, false, bindingComponent);
  }

  public static FragmentNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNoteBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from fragment_note.
    return (FragmentNoteBinding)bind(bindingComponent, view, R.layout.fragment_note);
  }
}
