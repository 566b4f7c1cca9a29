/*
 * Shows a Note through either image or richEditor depending on its type, with no delete or edit
 * views. setItem marks 0x1 in mDirtyFlags and invalidateAll sets 0x2, each requesting a rebind.
 * executeBindings takes and clears the bits under the object's lock and reads type and content
 * once. It then passes visibility flags to image and richEditor, and the content with image to
 * com.bumptech.glide.f.l.
 */
package com.caldano.zscll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemNoteShowBindingImpl extends ItemNoteShowBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemNoteShowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The three-slot array holds the ConstraintLayout root at 0, richEditor at 1 and image at
        // 2, the order the casts below assume.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemNoteShowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[2]
            , (jp.wasabeef.richeditor.RichEditor) bindings[1]
            );
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.richEditor.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 discards a pending 0x1, yet 0x2 alone passes the 0x3 test, so the
                // next pass still reads the current mItem.
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 8, the id setItem notifies, is accepted; other ids return false.
        if (8 == variableId) {
            setItem((com.caldano.zscll.data.bean.Note) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.caldano.zscll.data.bean.Note Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under one lock means a setItem during the pass sets a
            // new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldano.zscll.data.bean.Note item = mItem;
        int itemTypeInt1 = 0;
        boolean itemTypeInt1CarBe = false;
        java.lang.String itemContent = null;
        boolean itemTypeInt0CarBe = false;
        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves type 0 and content null, so richEditor receives true, and
                // image receives false and null.
                if (item != null) {
                    // read item.type
                    itemTypeInt1 = item.getType();
                    // read item.content
                    itemContent = item.getContent();
                }


                // read item.type == 1
                itemTypeInt1CarBe = (itemTypeInt1) == (1);


                // read item.type == 0
                itemTypeInt0CarBe = (itemTypeInt1) == (0);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Type 1 gives image true and richEditor false, type 0 the reverse, and any other
            // value, such as 3, gives false to both.
            com.garvevia.base.util.ViewExtKt.setVisible(this.image, itemTypeInt1CarBe);
            com.bumptech.glide.f.l(this.image, itemContent, null);
            com.garvevia.base.util.ViewExtKt.setVisible(this.richEditor, itemTypeInt0CarBe);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
