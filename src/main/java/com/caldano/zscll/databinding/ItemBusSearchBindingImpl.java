/*
 * Binds one BusSearchItem onto a row with a LinearLayout root, two TextViews and a like ImageView.
 * setItem and invalidateAll set bits in mDirtyFlags under the instance lock and ask for a rebind.
 * executeBindings later takes and clears those bits, reads the title, subtitle, type and liked
 * state from the item, and pushes them into the views. Bit 0x1 marks a new item and 0x2 a full
 * refresh, and either one makes executeBindings rewrite every view.
 */
package com.caldano.zscll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.garvevia.base.util.ViewExtKt;
import com.caldano.zscll.R;

public class ItemBusSearchBindingImpl extends ItemBusSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    // State rows
    private long mDirtyFlags = -1L;

    public ItemBusSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the inflated views into an array of 4 slots, matching the casts
        // below: slot 0 is the root LinearLayout, 1 and 2 are the title and subtitle TextViews,
        // and 3 is the like ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemBusSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            );
        // The tags are cleared after mapping, and from then on the binding reaches these views
        // through its own fields.
        this.itemBusSearchLikeIv.setTag(null);
        this.itemBusSearchRoot.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll then queues the first full
        // bind, so the row is filled even if setItem is never called; with no item, the texts are
        // null and the icon is hidden.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the flags instead of ORing into them. The initial -1L,
                // with all bits set, drops to just the full-refresh bit 0x2, which still passes
                // the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a 0x1 from setItem that has not been
            // consumed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the only variable id this layout accepts. Any other id leaves the binding unchanged
        // and returns false. A value of the wrong type fails the cast with ClassCastException.
        if (8 == variableId) {
            setItem((com.caldano.zscll.module.home.model.BusSearchItem) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.caldano.zscll.module.home.model.BusSearchItem Item) {
        // The reference is stored before the flag is raised, so the rebind that the flag causes
        // always reads the new item. notifyPropertyChanged(8) informs listeners on the bindable
        // item property.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a local field count of 0, so no observable fields are tracked
        // and no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed in one locked step. A setItem that runs during the view
        // updates below therefore sets a fresh bit and schedules another pass instead of being
        // wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldano.zscll.module.home.model.BusSearchItem item = mItem;
        android.graphics.drawable.Drawable itemLikeDrawableLineLikeDrawableLineUnlike = null;
        java.lang.String itemSubtitle = null;
        java.lang.String itemTitle = null;
        boolean itemLike = false;
        boolean itemTypeLine = false;
        int itemTypeLineViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                    // With a null item every local keeps its default: the type is not LINE and the
                    // item is not liked. The like icon is then hidden and given line_unlike, and
                    // both texts are set to null.
                    if (item != null) {
                        // read item.type == BusSearchItemType.LINE
                        itemTypeLine = item.getType() == com.caldano.zscll.module.home.model.BusSearchItemType.LINE;
                        // read item.subtitle
                        itemSubtitle = item.getSubtitle();
                        // read item.title
                        itemTitle = item.getTitle();
                        // read item.like
                        itemLike = item.isLiked();
                    }
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemTypeLine) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if(((dirtyFlags & 0x3L) != 0)) {
                    if(itemLike) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                    // read item.type == BusSearchItemType.LINE ? View.VISIBLE : View.GONE
                    itemTypeLineViewVISIBLEViewGONE = itemTypeLine ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read item.like ? line_like : line_unlike
                    itemLikeDrawableLineLikeDrawableLineUnlike = AppCompatResources.getDrawable(this.itemBusSearchLikeIv.getContext(), itemLike ? R.drawable.line_like : R.drawable.line_unlike);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon's visibility follows the item type: View.VISIBLE only for
            // BusSearchItemType.LINE, and View.GONE otherwise, so rows that are not lines take no
            // space for the icon.
            ViewExtKt.setVisibility(itemTypeLineViewVISIBLEViewGONE, this.itemBusSearchLikeIv);
            com.bumptech.glide.f.l(this.itemBusSearchLikeIv, itemLikeDrawableLineLikeDrawableLineUnlike, null);
            // The title goes to the first TextView and the subtitle to the second.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemSubtitle);
        }
    }
}
