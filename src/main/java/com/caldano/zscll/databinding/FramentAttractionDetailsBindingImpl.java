/*
 * Shows an attraction's name and content in two text views and wires a click on the inner relative
 * layout to a callback. Four dirty bits track the changes: 0x1 when the attraction LiveData
 * changes, 0x2 for a new page, 0x4 for a new view model and 0x8 for a full invalidate.
 * executeBindings reads the view model's attraction LiveData, observes it in slot 0 and copies its
 * name and content into the text views. A click goes through ClickCallback to
 * _internalCallbackOnClick, which reads mPage at the moment of the click.
 */
package com.caldano.zscll.databinding;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvevia.base.util.ViewExtKt;
import com.caldano.zscll.BR;

public class FramentAttractionDetailsBindingImpl extends FramentAttractionDetailsBinding implements callback.ClickCallbackHandler {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  @NonNull
  private final android.widget.RelativeLayout mboundView1;

  @NonNull
  private final android.widget.TextView mboundView2;

  @NonNull
  private final android.widget.TextView mboundView3;

  // callback impls
  @Nullable
  private final android.view.View.OnClickListener mCallback35;

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  public FramentAttractionDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Four views are collected: the root frame at index 0, the relative layout at 1 and the two
      // text views at 2 and 3.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FramentAttractionDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 1
      );
      this.mboundView0 = (android.widget.FrameLayout) bindings[0];
      this.mboundView0.setTag(null);
      this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
      this.mboundView1.setTag(null);
      this.mboundView2 = (android.widget.TextView) bindings[2];
      this.mboundView2.setTag(null);
      this.mboundView3 = (android.widget.TextView) bindings[3];
      this.mboundView3.setTag(null);
      setRootTag(root);
      // listeners
      mCallback35 = new callback.ClickCallback(this, 1);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
          // Assignment replaces pending bits with the full-invalidate bit, which executeBindings
          // tests separately to install the click listener.
          mDirtyFlags = 0x8L;
      }
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      // Ids 17 and 22 match the ids that setPage and setViewModel pass to notifyPropertyChanged.
      // Any other id is rejected with false.
      if (17 == variableId) {
          setPage((com.caldano.zscll.module.attraction.AttractionDetailsFragment) variable);
      }
      else if (22 == variableId) {
          setViewModel((com.caldano.zscll.module.attraction.AttractionDetailsViewModel) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  public void setPage(@Nullable com.caldano.zscll.module.attraction.AttractionDetailsFragment Page) {
      this.mPage = Page;
      synchronized(this) {
          // The page bit 0x2 is outside mask 0xd, so a new page alone triggers a rebind that
          // updates no views. The click callback reads the page directly instead.
          mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(17);
      super.requestRebind();
  }
  public void setViewModel(@Nullable com.caldano.zscll.module.attraction.AttractionDetailsViewModel ViewModel) {
      this.mViewModel = ViewModel;
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(22);
      super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
          case 0 :
              return onChangeViewModelMItem((androidx.lifecycle.MutableLiveData<com.caldano.zscll.data.bean.AttractionBean>) object, fieldId);
      }
      return false;
  }
  /**
   * Marks the attraction data dirty only when the whole LiveData value changed.
   */
  private boolean onChangeViewModelMItem(androidx.lifecycle.MutableLiveData<com.caldano.zscll.data.bean.AttractionBean> ViewModelMItem, int fieldId) {
      if (fieldId == BR._all) {
          synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
      }
      return false;
  }

  @Override
  public void executeBindings() {
      long dirtyFlags = 0;
      synchronized(this) {
          dirtyFlags = mDirtyFlags;
          mDirtyFlags = 0;
      }
      java.lang.String viewModelMItemGetValueViewModelMItemDescription2 = null;
      java.lang.String viewModelMItemGetValueViewModelMItemName3 = null;
      com.caldano.zscll.module.attraction.AttractionDetailsViewModel viewModel = mViewModel;
      androidx.lifecycle.MutableLiveData<com.caldano.zscll.data.bean.AttractionBean> viewModelMItem = null;

      // Mask 0xd is 0x8, 0x4 and 0x1 combined. A full invalidate, a new view model or a new
      // attraction value refetches the data, and a page change does not.
      if ((dirtyFlags & 0xdL) != 0) {
              com.caldano.zscll.data.bean.AttractionBean viewModelMItemGetValue = null;

              if (viewModel != null) {
                  viewModelMItem = viewModel.getAttractionDetails();
              }
              // Slot 0 is re-registered on each matching pass, so a swapped view model moves the
              // observer to its LiveData. A null LiveData drops the observer.
              updateLiveDataRegistration(0, viewModelMItem);

              if (viewModelMItem != null) {
                  viewModelMItemGetValue = viewModelMItem.getValue();
              }

              // With no attraction value, both strings stay null, and the text views are cleared.
              if (viewModelMItemGetValue != null) {
                  viewModelMItemGetValueViewModelMItemDescription2 = viewModelMItemGetValue.getContent();
                  viewModelMItemGetValueViewModelMItemName3 = viewModelMItemGetValue.getName();
              }
      }
      // The listener is set only on a full invalidate, because the callback object never changes.
      if ((dirtyFlags & 0x8L) != 0) {
          ViewExtKt.setClickListener(this.mboundView1, mCallback35);
      }
      if ((dirtyFlags & 0xdL) != 0) {
          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelMItemGetValueViewModelMItemName3);
          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelMItemGetValueViewModelMItemDescription2);
      }
  }

  // closes the hosting activity when the back area is clicked
  @Override
  public final void _internalCallbackOnClick(int __id, android.view.View view) {
        // The callback id is not checked, since only one click callback exists. If the page or its
        // activity is null, the click does nothing.
        com.caldano.zscll.module.attraction.AttractionDetailsFragment page = mPage;
        if (page != null) {
            Activity activity = page.getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
  }
}
