/*
 * Declares the image and richEditor views and the Note variable for the item_note_show layout,
 * leaving setItem to a subclass. All inflate and bind overloads reach a ViewDataBinding call with
 * R.layout.item_note_show. The ones without a component argument supply
 * DataBindingUtil.getDefaultComponent().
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
import com.caldano.zscll.data.bean.Note;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import jp.wasabeef.richeditor.RichEditor;

public abstract class ItemNoteShowBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRadiusImageView image;

  @NonNull
  public final RichEditor richEditor;

  /**
   * Last Note given to setItem, returned by getItem; may be null.
   */
  @Bindable
  protected Note mItem;

  /**
   * The subclass passes image and richEditor from its mapped view array; this constructor only
   * stores them.
   */
  public ItemNoteShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRadiusImageView image, RichEditor richEditor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.richEditor = richEditor;
  }

  public abstract void setItem(@Nullable Note item);

  @Nullable
  public Note getItem() {
    return mItem;
  }

  @NonNull
  public static ItemNoteShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root; otherwise root, which may be null, only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNoteShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNoteShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNoteShowBinding>inflateInternal(inflater, R.layout.item_note_show, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemNoteShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNoteShowBinding>inflateInternal(inflater, R.layout.item_note_show, null, false, component);
  }

  public static ItemNoteShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNoteShowBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view instead of inflating a new one.
    return (ItemNoteShowBinding)bind(component, view, R.layout.item_note_show);
  }
}
