/*
 * Connects the fragment_mine layout to a MineFragment. Five menu items get click listeners that
 * each hold the current page, and four views that carry ids fill the parent's public fields.
 * setPage stores the page, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit
 * 0x2. executeBindings takes and clears the flags under the lock; if either bit is set, it points
 * the cached listeners at the page and installs them on the items. When the page is null, every
 * item is given a null listener instead.
 */
package com.caldano.zscll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldano.zscll.R;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 6 to 9 come from view ids. Slots 0 to 5 hold the root and the five menu items,
        // which mapBindings finds without an id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logo, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.ll_item, 8);
        sViewsWithIds.put(R.id.native_ad_view, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.garvevia.base.widget.view.ListMenuItem mboundView1;
    @NonNull
    private final com.garvevia.base.widget.view.ListMenuItem mboundView2;
    @NonNull
    private final com.garvevia.base.widget.view.ListMenuItem mboundView3;
    @NonNull
    private final com.garvevia.base.widget.view.ListMenuItem mboundView4;
    @NonNull
    private final com.garvevia.base.widget.view.ListMenuItem mboundView5;
    /**
     * Listener caches. Each one is created the first time executeBindings needs it and is then
     * reused; only its fragment field is replaced.
     */
    private MineEmptyClickListener mPageCheckVersionAndroidViewViewOnClickListener;
    private EmailCopyClickListener mPageContactUsAndroidViewViewOnClickListener;
    private FeedbackOpenClickListener mPageFeedbackAndroidViewViewOnClickListener;
    private PrivacyOpenClickListener mPagePolicyListAndroidViewViewOnClickListener;
    private MineRequestClickListener mPageUserPolicyAndroidViewViewOnClickListener;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size for slot indices 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Each bound view's tag is cleared once the view has been stored, as the calls below also
        // do.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.garvevia.base.widget.view.ListMenuItem) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.garvevia.base.widget.view.ListMenuItem) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.garvevia.base.widget.view.ListMenuItem) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.garvevia.base.widget.view.ListMenuItem) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.garvevia.base.widget.view.ListMenuItem) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // This replaces the all-ones start value with 0x2, which the 0x3 mask in executeBindings
        // still catches.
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
        // 17 is the same id that setPage reports through notifyPropertyChanged. Other ids return
        // false.
        if (17 == variableId) {
            setPage((com.caldano.zscll.module.main.MineFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.caldano.zscll.module.main.MineFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // The OR keeps any pending 0x2 from invalidateAll. Right after construction the flags
            // become 0x3, and one executeBindings pass handles both bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        // Only schedules a rebind; the listeners change when executeBindings runs, not here.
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
            // Copying and clearing inside the lock means a setPage that arrives during the rebind
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldano.zscll.module.main.MineFragment page = mPage;
        PrivacyOpenClickListener privacyOpenClickListener;
        FeedbackOpenClickListener feedbackOpenClickListener;
        MineRequestClickListener mineRequestClickListener;
        MineEmptyClickListener mineEmptyClickListener;
        EmailCopyClickListener emailCopyClickListener;

        // Cached listener instances are reused and pointed at the current page
        if ((dirtyFlags & 0x3L) != 0 && page != null) {
            // Example: the first pass with page A creates five listeners and stores them. A later
            // setPage(B) reuses the same five objects and only sets their fragment to B.
            privacyOpenClickListener = mPagePolicyListAndroidViewViewOnClickListener;
            if (privacyOpenClickListener == null) {
                privacyOpenClickListener = new PrivacyOpenClickListener();
                mPagePolicyListAndroidViewViewOnClickListener = privacyOpenClickListener;
            }
            privacyOpenClickListener.fragment = page;
            feedbackOpenClickListener = mPageFeedbackAndroidViewViewOnClickListener;
            if (feedbackOpenClickListener == null) {
                feedbackOpenClickListener = new FeedbackOpenClickListener();
                mPageFeedbackAndroidViewViewOnClickListener = feedbackOpenClickListener;
            }
            feedbackOpenClickListener.fragment = page;
            mineRequestClickListener = mPageUserPolicyAndroidViewViewOnClickListener;
            if (mineRequestClickListener == null) {
                mineRequestClickListener = new MineRequestClickListener();
                mPageUserPolicyAndroidViewViewOnClickListener = mineRequestClickListener;
            }
            mineRequestClickListener.fragment = page;
            mineEmptyClickListener = mPageCheckVersionAndroidViewViewOnClickListener;
            if (mineEmptyClickListener == null) {
                mineEmptyClickListener = new MineEmptyClickListener();
                mPageCheckVersionAndroidViewViewOnClickListener = mineEmptyClickListener;
            }
            mineEmptyClickListener.fragment = page;
            emailCopyClickListener = mPageContactUsAndroidViewViewOnClickListener;
            if (emailCopyClickListener == null) {
                emailCopyClickListener = new EmailCopyClickListener();
                mPageContactUsAndroidViewViewOnClickListener = emailCopyClickListener;
            }
            emailCopyClickListener.fragment = page;
        }
        else {
            // With a null page, or when neither dirty bit is set, all five locals stay null.
            privacyOpenClickListener = null;
            feedbackOpenClickListener = null;
            mineRequestClickListener = null;
            mineEmptyClickListener = null;
            emailCopyClickListener = null;
        }
        // Uses the same mask as above, so the listeners are passed to the items whenever the page
        // changed or the binding was invalidated, even when the page is null.
        if ((dirtyFlags & 0x3L) != 0) {
            com.garvevia.base.util.ViewExtKt.setClickListener(this.mboundView1, feedbackOpenClickListener);
            com.garvevia.base.util.ViewExtKt.setClickListener(this.mboundView2, emailCopyClickListener);
            com.garvevia.base.util.ViewExtKt.setClickListener(this.mboundView3, privacyOpenClickListener);
            com.garvevia.base.util.ViewExtKt.setClickListener(this.mboundView4, mineRequestClickListener);
            com.garvevia.base.util.ViewExtKt.setClickListener(this.mboundView5, mineEmptyClickListener);
        }
    }
    /**
     * Holds all ones until the constructor's invalidateAll sets it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
