/*
 * Shows an Integer colour value in one of two alternative panels. When the value is -1 the panel
 * in slot 3 is made visible; otherwise the panel in slot 1 is. Each panel's text view gets a
 * drawable built from that value as its background. setItem stores the value and sets dirty bit
 * 0x1. executeBindings snapshots and clears mDirtyFlags under the object lock, then writes all
 * four views if either bit in 0x3 was set. The constructor ends with invalidateAll to force the
 * first write.
 */
package com.caldano.zscll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemColorBindingImpl extends ItemColorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id-mapped views, all five slots of the bindings array come from binding tags:
        // the root, two panels and two text views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.qmuiteam.qmui.layout.QMUIRelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.qmuiteam.qmui.layout.QMUIRelativeLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemColorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemColorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.qmuiteam.qmui.layout.QMUIRelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.qmuiteam.qmui.layout.QMUIRelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 8: id of the "item" variable
        if (8 == variableId) {
            setItem((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable java.lang.Integer Item) {
        // Each call marks the binding dirty even if the value has not changed, so setting the same
        // colour twice still schedules a rebind.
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
            dirtyFlags = mDirtyFlags;
            // The flags are taken and zeroed together under the lock, so a setItem that races with
            // this pass sets a new bit and is handled in the next pass.
            mDirtyFlags = 0;
        }
        java.lang.Integer item = mItem;
        boolean viewVisibleItemIsDefaultColor = false;
        android.graphics.drawable.Drawable objectConvertColorToDrawableItemInt0 = null;
        boolean viewVisibleItemIsNotDefaultColor = false;
        android.graphics.drawable.Drawable objectConvertColorToDrawableItemInt1 = null;

        // Worked values: item -1 makes the default flag true and the not-default flag false, so
        // mboundView3 gets true and mboundView1 false. Any other value, for example 5, gives the
        // reverse. A null item unboxes to 0, which is not -1 and so behaves like 5.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read item == -1 (null counts as 0)
                    viewVisibleItemIsDefaultColor = ViewDataBinding.safeUnbox(item) == -1;
                    // read androidx.databinding.adapters.Converters.convertColorToDrawable(item)
                    objectConvertColorToDrawableItemInt0 = androidx.databinding.adapters.Converters.convertColorToDrawable(ViewDataBinding.safeUnbox(item));
                    // read item != -1
                    viewVisibleItemIsNotDefaultColor = (viewVisibleItemIsDefaultColor) ? false : true;
                    // read androidx.databinding.adapters.Converters.convertColorToDrawable(item)
                    objectConvertColorToDrawableItemInt1 = androidx.databinding.adapters.Converters.convertColorToDrawable(ViewDataBinding.safeUnbox(item));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            com.garvevia.base.util.ViewExtKt.setVisible(this.mboundView1, viewVisibleItemIsNotDefaultColor);
            // Both text views get a background from the same int through two separate
            // convertColorToDrawable calls. Each view holds its own drawable, and both show the
            // same colour whichever panel is visible.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, objectConvertColorToDrawableItemInt0);
            com.garvevia.base.util.ViewExtKt.setVisible(this.mboundView3, viewVisibleItemIsDefaultColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, objectConvertColorToDrawableItemInt1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
