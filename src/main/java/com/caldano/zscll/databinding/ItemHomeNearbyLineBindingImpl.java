/*
 * Concrete binding for the nearby-line row: it fills the name, ETA, next-ETA and route text views
 * from a BusLineInfo and swaps the like button's drawable according to the item's collected state.
 * setItem and invalidateAll set dirty bits 0x1 and 0x2 under the object lock and request a rebind.
 * executeBindings snapshots and clears the bits, reads each getter once, builds the route string
 * and the drawable, then writes all five views. The two LinearLayouts found by id are only held,
 * never written.
 */
package com.caldano.zscll.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.caldano.zscll.R;

import subway.BusLineInfo;

public class ItemHomeNearbyLineBindingImpl extends ItemHomeNearbyLineBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The two layouts are found by id and stored in slots 6 and 7, while slots 0 to 5 come
        // from the layout's own binding markers.
        sViewsWithIds.put(com.caldano.zscll.R.id.zhongshi_nearby_line_left_ll, 6);
        sViewsWithIds.put(com.caldano.zscll.R.id.zhongshi_nearby_line_right_ll, 7);
    }

    public ItemHomeNearbyLineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemHomeNearbyLineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the like ImageView, 2 the name, 3 the ToTv route view, 4 ETA, 5 next ETA and 0
        // the root.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        this.zhongshiNearbyLineEtaTv.setTag(null);
        this.zhongshiNearbyLineNameTv.setTag(null);
        this.zhongshiNearbyLineNextTv.setTag(null);
        this.zhongshiNearbyLineRootLl.setTag(null);
        this.zhongshiNearbyLineToTv.setTag(null);
        // The ImageView also had a lookup tag, because it is written in executeBindings.
        this.zhongshiNearbyLineUnlikeBtn.setTag(null);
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
        if (8 == variableId) {
            setItem((BusLineInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable BusLineInfo Item) {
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
            mDirtyFlags = 0;
        }
        Drawable itemLikedDrawable = null;
        java.lang.String itemEtaText = null;
        java.lang.String itemLineName = null;
        java.lang.String itemEndName = null;
        java.lang.String itemNextEtaText = null;
        boolean itemLiked = false;
        subway.BusLineInfo item = mItem;
        java.lang.String itemStartName = null;
        java.lang.String itemStartNameHeadingTo = null;
        java.lang.String itemRouteText = null;

        // Everything in this block, including the drawable lookup with the button's own context,
        // is redone on each pass, and a false or missing collected state selects line_unlike.
        if ((dirtyFlags & 0x3L) != 0) {



                // getStartStop, getDestination and isCollected feed the route text and the icon,
                // and a null item leaves the strings null and itemLiked false.
                if (item != null) {
                    // read item.startName
                    itemStartName = item.getStartStop();
                    // read item.etaText
                    itemEtaText = item.getEtaText();
                    // read item.lineName
                    itemLineName = item.getLineName();
                    // read item.nextEtaText
                    itemNextEtaText = item.getNextEtaText();
                    // read item.liked
                    itemLiked = item.isCollected();
                    // read item.endName
                    itemEndName = item.getDestination();
                }
            // Bits 0x8 and 0x4 record which icon branch was taken, but the later checks use only
            // mask 0x3, so they do not change what is written.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemLiked) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // route text: start name, " · 开往 ", end name
                itemStartNameHeadingTo = itemStartName + " · 开往 ";
                // liked lines show the like icon, others the unlike icon
                itemLikedDrawable = AppCompatResources.getDrawable(this.zhongshiNearbyLineUnlikeBtn.getContext(),
                        itemLiked ? R.drawable.line_like : R.drawable.line_unlike);
                // For example, start stop "Park" and destination "Harbor" give "Park · 开往 Harbor".
                itemRouteText = itemStartNameHeadingTo + itemEndName;
        }
        // Uses the same 0x3 mask: flags are 0x2 after construction and include 0x1 after setItem,
        // so either one writes all five views.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zhongshiNearbyLineEtaTv, itemEtaText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zhongshiNearbyLineNameTv, itemLineName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zhongshiNearbyLineNextTv, itemNextEtaText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zhongshiNearbyLineToTv, itemRouteText);
            // image binding adapter applies the like/unlike drawable to the button
            com.bumptech.glide.f.l(this.zhongshiNearbyLineUnlikeBtn, itemLikedDrawable, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
