/*
 * Fills one attraction row by setting the name text and checking the collect toggle when the item
 * is in the collected list. The dirty bits are 0x1 for the collected LiveData or its value, 0x2
 * for a new item and 0x4 for a full invalidate. setLoveList registers the LiveData in observed
 * slot 0, and its changes arrive through onFieldChange. executeBindings recomputes only the
 * outputs whose bits are set.
 */
package com.caldano.zscll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldano.zscll.BR;

public class ItemAttractionBindingImpl extends ItemAttractionBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final android.widget.TextView mboundView1;

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  public ItemAttractionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Three views are collected: the root itemAll at index 0, the name text at 1 and itemCollect
      // at 2.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemAttractionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The count 1 reserves the single observed slot that the collected LiveData uses.
      super(bindingComponent, root, 1
          , (com.qmuiteam.qmui.layout.QMUILinearLayout) bindings[0]
          , (android.widget.CheckedTextView) bindings[2]
      );
      this.itemAll.setTag(null);
      this.itemCollect.setTag(null);
      this.mboundView1 = (android.widget.TextView) bindings[1];
      this.mboundView1.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
          mDirtyFlags = 0x4L;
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
      // Ids 8 and 9 match the ids that setItem and setLoveList notify with. Any other id returns
      // false.
      if (8 == variableId) {
          setItem((com.caldano.zscll.data.bean.AttractionBean) variable);
      }
      else if (9 == variableId) {
          setLoveList((androidx.lifecycle.LiveData<java.util.List<com.caldano.zscll.data.bean.AttractionBean>>) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  public void setItem(@Nullable com.caldano.zscll.data.bean.AttractionBean Item) {
      this.mItem = Item;
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(8);
      super.requestRebind();
  }
  public void setLoveList(@Nullable androidx.lifecycle.LiveData<java.util.List<com.caldano.zscll.data.bean.AttractionBean>> LoveList) {
      // The registration happens in the setter, because the variable is itself the LiveData. It
      // replaces whatever was observed in slot 0, and null stops observing.
      updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<java.util.List<com.caldano.zscll.data.bean.AttractionBean>>) LoveList);
      this.mLoveList = LoveList;
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(9);
      super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
          case 0 :
              return onChangeLoveList((androidx.lifecycle.LiveData<java.util.List<com.caldano.zscll.data.bean.AttractionBean>>) object, fieldId);
      }
      return false;
  }
  private boolean onChangeLoveList(androidx.lifecycle.LiveData<java.util.List<com.caldano.zscll.data.bean.AttractionBean>> LoveList, int fieldId) {
      // A change of the whole value sets bit 0x1, so the next pass recomputes the checked state
      // but not the name.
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
      androidx.lifecycle.LiveData<java.util.List<com.caldano.zscll.data.bean.AttractionBean>> loveList = mLoveList;
      com.caldano.zscll.data.bean.AttractionBean item = mItem;
      java.lang.String itemName = null;
      boolean loveListItemBoolean = false;
      java.util.List<com.caldano.zscll.data.bean.AttractionBean> loveListGetValue = null;

      // Mask 0x7 makes any change recompute membership. For example, flags of 0x1 (the list
      // changed) pass this check but fail 0x6, so only the toggle updates.
      if ((dirtyFlags & 0x7L) != 0) {
              if (loveList != null) {
                  loveListGetValue = loveList.getValue();
              }

              // whether the item is among the collected ones
              if (loveListGetValue != null) {
                  // contains compares with the item's equals, and a null list or null LiveData
                  // leaves the toggle unchecked.
                  loveListItemBoolean = loveListGetValue.contains(item);
              }
          // Mask 0x6 covers a new item or a full invalidate, the only cases in which the name can
          // change.
          if((dirtyFlags & 0x6L) != 0) {
              if(item != null) {
                  itemName = item.getName();
              }
          }
      }
      if ((dirtyFlags & 0x7L) != 0) {
          this.itemCollect.setChecked(loveListItemBoolean);
      }
      if ((dirtyFlags & 0x6L) != 0) {
          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemName);
      }
  }
}
