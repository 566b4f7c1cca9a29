/*
 * Fills the nearby-station card from a NearbyStationCard. setItem stores the card, sets dirty bit
 * 0x1 and requests a rebind; executeBindings later reads every getter and writes the texts, the
 * visibilities and the like icon. A single long, mDirtyFlags, is guarded by synchronized(this) and
 * shared between the setters and executeBindings. executeBindings takes and clears it in one step,
 * so a setItem racing with a bind either lands before the snapshot or leaves its bit set for the
 * next pass. mapBindings locates the views once into a 13-slot array.
 */
package com.caldano.zscll.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garvevia.base.util.ViewExtKt;
import com.caldano.zscll.R;

public class ItemHomeNearbyStationCardBindingImpl extends ItemHomeNearbyStationCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no binding expressions get slots 10 to 12, after the bound views
        // in slots 0 to 9, so mapBindings can still place them.
        sViewsWithIds.put(R.id.hang_fujin_zhandian_biaoti_ll, 10);
        sViewsWithIds.put(R.id.tubiao_fujin_zhandian_busstop_iv, 11);
        sViewsWithIds.put(R.id.zhongshi_nearby_station_line_frame_fl, 12);
    }

    public ItemHomeNearbyStationCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the total slot count, covering indices 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemHomeNearbyStationCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange returns false;
        // slot 0 is the CardView root.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate each bound view.
        this.kapianFujinZhandianItemCv.setTag(null);
        this.wenziFujinZhandianEtaTv.setTag(null);
        this.wenziFujinZhandianKongTv.setTag(null);
        this.wenziFujinZhandianMingchengTv.setTag(null);
        this.wenziFujinZhandianNextEtaTv.setTag(null);
        this.wenziFujinZhandianXiangqingTv.setTag(null);
        this.wenziFujinZhandianXianluTv.setTag(null);
        this.zhongshiNearbyStationLineLikeBtn.setTag(null);
        this.zhongshiNearbyStationLineRootLl.setTag(null);
        this.zhongshiNearbyStationNaviTv.setTag(null);
        setRootTag(root);
        // Schedules the first full bind even with no item. With mItem null, the line root becomes
        // GONE, the empty hint VISIBLE, the unlike icon is loaded and every text is set from null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; executeBindings tests the mask 0x3, so either
                // this bit or the item bit 0x1 rewrites every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that executeBindings uses to take its snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 maps to item; any other id returns false, telling the caller the
        // variable does not belong to this layout.
        if (8 == variableId) {
            setItem((subway.NearbyStationCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable subway.NearbyStationCard Item) {
        // The field is written before the flag is set under the lock, so a bind that later sees
        // bit 0x1 also reads this card.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the item property are told before the rebind request; passing null still
        // rebinds, clearing the texts.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a count of 0, so no field changes ever arrive here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting the flags in one locked step keeps any bits set during this
            // pass for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        subway.NearbyStationCard item = mItem;
        boolean itemHasLine = false;
        String itemNaviText = null;
        int lineRootVisibility = 0;
        String itemEta = null;
        String itemNextEta = null;
        boolean itemLiked = false;
        String itemStationName = null;
        Drawable likeDrawable = null;
        String itemDetail = null;
        String itemEmptyText = null;
        String itemLineName = null;
        int emptyTextVisibility = 0;

        // Any change, from setItem or invalidateAll, recomputes every value; there is no tracking
        // per field.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the defaults: null texts, hasLine false and liked false.
                if (item != null) {
                    itemHasLine = item.getHasLine();
                    itemNaviText = item.getNaviText();
                    itemEmptyText = item.getEmptyText();
                    itemEta = item.getEta();
                    itemLineName = item.getLineName();
                    itemNextEta = item.getNextEta();
                    itemStationName = item.getStationName();
                    itemDetail = item.getDetail();
                    itemLiked = item.getLiked();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemHasLine) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemLiked) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // the line list and the empty hint are shown alternately
                lineRootVisibility = itemHasLine ? View.VISIBLE : View.GONE;
                emptyTextVisibility = itemHasLine ? View.GONE : View.VISIBLE;
                // liked true loads line_like, otherwise line_unlike; the drawable is looked up
                // from the button's context on each pass.
                if(itemLiked) {
                    likeDrawable = AppCompatResources.getDrawable(this.zhongshiNearbyStationLineLikeBtn.getContext(), R.drawable.line_like);
                }
                else {
                    likeDrawable = AppCompatResources.getDrawable(this.zhongshiNearbyStationLineLikeBtn.getContext(), R.drawable.line_unlike);
                }
        }
        // Views are written only after a recompute, using the values derived above.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.wenziFujinZhandianEtaTv, itemEta);
            TextViewBindingAdapter.setText(this.wenziFujinZhandianKongTv, itemEmptyText);
            // Example: hasLine true gives the line root VISIBLE and this hint GONE; hasLine false
            // swaps them, so exactly one of the two is shown.
            ViewExtKt.setVisibility(emptyTextVisibility, this.wenziFujinZhandianKongTv);
            TextViewBindingAdapter.setText(this.wenziFujinZhandianMingchengTv, itemStationName);
            TextViewBindingAdapter.setText(this.wenziFujinZhandianNextEtaTv, itemNextEta);
            TextViewBindingAdapter.setText(this.wenziFujinZhandianXiangqingTv, itemDetail);
            TextViewBindingAdapter.setText(this.wenziFujinZhandianXianluTv, itemLineName);
            com.bumptech.glide.f.l(this.zhongshiNearbyStationLineLikeBtn, likeDrawable, null);
            ViewExtKt.setVisibility(lineRootVisibility, this.zhongshiNearbyStationLineRootLl);
            TextViewBindingAdapter.setText(this.zhongshiNearbyStationNaviTv, itemNaviText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
