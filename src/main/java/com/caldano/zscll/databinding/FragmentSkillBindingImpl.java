/*
 * Binds the skill page, a ConstraintLayout with four QMUILinearLayout cards, to a SkillFragment.
 * Each card gets its own ClickCallback, built with this handler and an id from 1 to 4.
 * _internalCallbackOnClick turns such an id into a skill-detail call on the current page. No
 * LiveData is observed, so the only dirty bits are page (0x1) and full refresh (0x2), and only the
 * full refresh attaches listeners.
 */
package com.caldano.zscll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ClickCallback;
import callback.ClickCallbackHandler;

public class FragmentSkillBindingImpl extends FragmentSkillBinding implements ClickCallbackHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.qmuiteam.qmui.layout.QMUILinearLayout mboundView1;
    @NonNull
    private final com.qmuiteam.qmui.layout.QMUILinearLayout mboundView2;
    @NonNull
    private final com.qmuiteam.qmui.layout.QMUILinearLayout mboundView3;
    @NonNull
    private final com.qmuiteam.qmui.layout.QMUILinearLayout mboundView4;
    @Nullable
    private final View.OnClickListener mCallback58;
    @Nullable
    private final View.OnClickListener mCallback59;
    @Nullable
    private final View.OnClickListener mCallback61;
    @Nullable
    private final View.OnClickListener mCallback60;
    private  long mDirtyFlags = -1L;

    public FragmentSkillBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five bound views: the root at index 0 and the four cards at indexes 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSkillBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observer slots, because the layout binds no LiveData.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.qmuiteam.qmui.layout.QMUILinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.qmuiteam.qmui.layout.QMUILinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.qmuiteam.qmui.layout.QMUILinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.qmuiteam.qmui.layout.QMUILinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // The callbacks are built before invalidateAll, so the first executeBindings has non-null
        // listeners to attach. Each id equals its card index: card 3 gets id 3 through mCallback60
        // and card 4 gets id 4 through mCallback61.
        mCallback58 = new ClickCallback(this, 1);
        mCallback59 = new ClickCallback(this, 2);
        mCallback61 = new ClickCallback(this, 4);
        mCallback60 = new ClickCallback(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only one executeBindings tests.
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
        // 17 is the only variable id this layout accepts; any other id returns false.
        if (17 == variableId) {
            setPage((com.caldano.zscll.module.bus.skill.SkillFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPage(@Nullable com.caldano.zscll.module.bus.skill.SkillFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings. The click handler reads mPage when a card
            // is clicked, so a new page takes effect without reattaching listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observer slots, so no field change can apply.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are set only on a full refresh; a later setPage alone changes nothing here.
        if ((dirtyFlags & 0x2L) != 0) {

            com.garvevia.base.util.ViewExtKt.setClickListener(this.mboundView1, mCallback58);
            com.garvevia.base.util.ViewExtKt.setClickListener(this.mboundView2, mCallback59);
            com.garvevia.base.util.ViewExtKt.setClickListener(this.mboundView3, mCallback60);
            com.garvevia.base.util.ViewExtKt.setClickListener(this.mboundView4, mCallback61);
        }
    }

    // maps each clicked card (source id 1..4) to the skill detail index it opens
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reading mPage once keeps the null check and the call on the same reference; with no page
        // set, clicks do nothing.
        com.caldano.zscll.module.bus.skill.SkillFragment page = mPage;
        boolean pageJavaLangObjectNull = (page) != (null);
        // The mapping is not in order: card 1 opens detail 0, card 2 opens 2, card 3 opens 1 and
        // card 4 opens 3. Any other id does nothing.
        switch (sourceId) {
            case 1:
                if (pageJavaLangObjectNull) {
                    page.openSkillDetail(0);
                }
                break;
            case 2:
                if (pageJavaLangObjectNull) {
                    page.openSkillDetail(2);
                }
                break;
            case 3:
                if (pageJavaLangObjectNull) {
                    page.openSkillDetail(1);
                }
                break;
            case 4:
                if (pageJavaLangObjectNull) {
                    page.openSkillDetail(3);
                }
                break;
        }
    }
    /* flag mapping
        flag 0 (0x1L): page
        flag 1 (0x2L): null
    flag mapping end*/
}
