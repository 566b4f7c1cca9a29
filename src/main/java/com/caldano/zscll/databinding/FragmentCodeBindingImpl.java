/*
 * Binds a code screen layout to a CodeFragment passed in as the page variable. Three click targets
 * get listeners that point at the page, and three containers are shown or hidden from the page's
 * isAudit and showCode LiveData. Setters and LiveData callbacks OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes a snapshot of those bits, clears them and redoes
 * only the work that the set bits call for. The two LiveData fields are observed through local
 * field slots 0 and 1, which onFieldChange maps back to dirty bits.
 */
package com.caldano.zscll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvevia.base.util.ViewExtKt;
import com.caldano.zscll.R;

public class FragmentCodeBindingImpl extends FragmentCodeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only iv_code is found by id, and it lands in slot 7 of the bindings array; slots 0 to 6
        // come from views tagged in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_code, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.FrameLayout mboundView6;
    // listeners
    private CodeRefreshClickListener mPageOnClickCodeAndroidViewViewOnClickListener;
    /**
     * These listener objects are created on the first bind that has a page and are then kept;
     * later binds only change the fragment they point at.
     */
    private CodeTriggerClickListener mPageOnClickOpenCodeAndroidViewViewOnClickListener;
    private AlipayOpenClickListener mPageOpenAlipayCodeAndroidViewViewOnClickListener;

    public FragmentCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has eight slots: 0 to 6 for the tagged views assigned below, and 7 for
        // iv_code.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, which matches isAudit in slot 0 and
        // showCode in slot 1.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Each tagged view's tag is cleared once the view has been read into its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        // This links the binding to the root view, so later lookups on the root find this binding.
        setRootTag(root);
        // Everything is marked dirty, so the first executeBindings reads the page and sets all
        // listeners and all visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x8 alone is enough because the 0xf, 0xc and 0xd masks in
                // executeBindings all include it. The 0xa0 check follows from bits set during that
                // same pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set counts as pending, including the all-ones start value that exists
            // before the constructor resets it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the page id, the same id that setPage passes to notifyPropertyChanged. Any other
        // id returns false and the value is ignored. A value that is not a CodeFragment throws
        // ClassCastException at the cast.
        if (17 == variableId) {
            setPage((com.caldano.zscll.module.qrcode.CodeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.caldano.zscll.module.qrcode.CodeFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x4 is in the 0xc, 0xd and 0xf masks, so a new page reassigns the listeners and
            // rereads both LiveData fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateLiveDataRegistration calls in executeBindings: 0 is
        // isAudit and 1 is showCode. Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangePageIsAudit((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangePageShowCode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePageIsAudit(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PageIsAudit, int fieldId) {
        // Only fieldId 0, the notice that the LiveData value changed, marks the binding dirty; any
        // other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePageShowCode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PageShowCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared under the lock. A change that arrives mid-pass sets
            // fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean PageIsAuditGetValue = false;
        com.caldano.zscll.module.qrcode.CodeFragment page = mPage;
        androidx.lifecycle.LiveData<java.lang.Boolean> pageShowCode = null;
        java.lang.Boolean PageIsAuditJavaLangBooleanFalse = null;
        CodeTriggerClickListener pageOnClickOpenCodeAndroidViewViewOnClickListener = null;
        CodeRefreshClickListener pageOnClickCodeAndroidViewViewOnClickListener = null;
        AlipayOpenClickListener pageOpenAlipayCodeAndroidViewViewOnClickListener = null;
        boolean pageShowCodeUntagged = false;
        boolean PageIsAuditBoolean = false;
        boolean pageShowCodeAnonymousClassJavaLangBooleanUntagged = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> pageIsAudit = null;
        java.lang.Boolean pageShowCodeAndroidxLifecycleLiveDataGetValue = null;

        // Any of the four base bits means showCode must be reread, so this block runs on every
        // rebind that has work to do.
        if ((dirtyFlags & 0xfL) != 0) {

                if ((dirtyFlags & 0xcL) != 0) {
                    // With a null page the three listener locals stay null, and null is passed to
                    // setClickListener for all three views.
                    if (page != null) {
                        // read Page::onClickOpenCode
                        if (mPageOnClickOpenCodeAndroidViewViewOnClickListener == null) {
                            mPageOnClickOpenCodeAndroidViewViewOnClickListener = new CodeTriggerClickListener();
                        }
                        mPageOnClickOpenCodeAndroidViewViewOnClickListener.fragment = page;
                        pageOnClickOpenCodeAndroidViewViewOnClickListener = mPageOnClickOpenCodeAndroidViewViewOnClickListener;
                        // read Page::onClickCode
                        if (mPageOnClickCodeAndroidViewViewOnClickListener == null) {
                            mPageOnClickCodeAndroidViewViewOnClickListener = new CodeRefreshClickListener();
                        }
                        mPageOnClickCodeAndroidViewViewOnClickListener.fragment = page;
                        pageOnClickCodeAndroidViewViewOnClickListener = mPageOnClickCodeAndroidViewViewOnClickListener;
                        // read Page::openAlipayCode
                        if (mPageOpenAlipayCodeAndroidViewViewOnClickListener == null) {
                            mPageOpenAlipayCodeAndroidViewViewOnClickListener = new AlipayOpenClickListener();
                        }
                        mPageOpenAlipayCodeAndroidViewViewOnClickListener.fragment = page;
                        pageOpenAlipayCodeAndroidViewViewOnClickListener = mPageOpenAlipayCodeAndroidViewViewOnClickListener;
                    }
                }

                // Mask 0xd covers an isAudit change, a page change or a full refresh. A change to
                // showCode alone skips this block.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (page != null) {
                        // read Page.isAudit
                        pageIsAudit = page.isAudit;
                    }
                    // Registering the current LiveData each time moves the observer when the page
                    // holds a different instance. A null page passes null for slot 0.
                    updateLiveDataRegistration(0, pageIsAudit);

                    // A null LiveData leaves the boxed value null, and safeUnbox turns that into
                    // false. For example, with no page, isAudit reads false, PageIsAuditBoolean
                    // becomes true and mboundView5 is made visible.
                    if (pageIsAudit != null) {
                        // read Page.isAudit.getValue()
                        PageIsAuditJavaLangBooleanFalse = pageIsAudit.getValue();
                    }

                    // read safeUnbox(Page.isAudit.getValue())
                    PageIsAuditGetValue = androidx.databinding.ViewDataBinding.safeUnbox(PageIsAuditJavaLangBooleanFalse);
                    // read !safeUnbox(Page.isAudit.getValue())
                    PageIsAuditBoolean = androidx.databinding.ViewDataBinding.safeUnbox(!PageIsAuditGetValue);
                }

                if (page != null) {
                    // read Page.showCode
                    pageShowCode = page.showCode;
                }
                // showCode is registered again on every pass through this block, even when only
                // isAudit changed.
                updateLiveDataRegistration(1, pageShowCode);

                if (pageShowCode != null) {
                    // read Page.showCode.getValue()
                    pageShowCodeAndroidxLifecycleLiveDataGetValue = pageShowCode.getValue();
                }

                // read safeUnbox(Page.showCode.getValue())
                pageShowCodeAnonymousClassJavaLangBooleanUntagged = androidx.databinding.ViewDataBinding.safeUnbox(pageShowCodeAndroidxLifecycleLiveDataGetValue);
                // remember which way Page.showCode went (flags 0x10L..0x80L)
                dirtyFlags |= pageShowCodeAnonymousClassJavaLangBooleanUntagged ? 0x20L : 0x10L;
                // Exactly one of 0x20 and 0x80 ends up set. showCode true sets 0x20 and 0x40;
                // showCode false sets 0x10 and 0x80.
                pageShowCodeUntagged = !pageShowCodeAnonymousClassJavaLangBooleanUntagged;
                dirtyFlags |= pageShowCodeUntagged ? 0x80L : 0x40L;
        }
        // One of 0x20 or 0x80 is always set after the block above, so this block runs whenever
        // that one ran. That way isAudit is read even on a change to showCode alone, where the 0xd
        // block was skipped and PageIsAuditGetValue would otherwise stay false.
        if ((dirtyFlags & 0xa0L) != 0) {
                if (page != null) {
                    // read Page.isAudit
                    pageIsAudit = page.isAudit;
                }
                updateLiveDataRegistration(0, pageIsAudit);

                if (pageIsAudit != null) {
                    // read Page.isAudit.getValue()
                    PageIsAuditJavaLangBooleanFalse = pageIsAudit.getValue();
                }

                // read safeUnbox(Page.isAudit.getValue())
                PageIsAuditGetValue = androidx.databinding.ViewDataBinding.safeUnbox(PageIsAuditJavaLangBooleanFalse);
        }
        boolean flag = false;
        boolean rootShowFlag = false;
        if ((dirtyFlags & 0xfL) != 0) {

                // mboundView1 shows only when showCode is false and isAudit is true; mboundView3
                // shows only when both are true. For example, showCode true and isAudit true give
                // flag false and rootShowFlag true.
                flag = pageShowCodeUntagged ? PageIsAuditGetValue : false;
                rootShowFlag = pageShowCodeAnonymousClassJavaLangBooleanUntagged ? PageIsAuditGetValue : false;
        }

        if ((dirtyFlags & 0xcL) != 0) {

            // Listeners are set only on a page change or a full refresh; LiveData changes leave
            // them as they are.
            ViewExtKt.setClickListener(this.mboundView2, pageOnClickOpenCodeAndroidViewViewOnClickListener);
            ViewExtKt.setClickListener(this.mboundView4, pageOnClickCodeAndroidViewViewOnClickListener);
            ViewExtKt.setClickListener(this.mboundView6, pageOpenAlipayCodeAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            ViewExtKt.setVisible(this.mboundView3, rootShowFlag);
            ViewExtKt.setVisible(this.mboundView1, flag);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // mboundView5 follows the inverse of isAudit and is updated only under 0xd, so a
            // change to showCode alone leaves it untouched.
            ViewExtKt.setVisible(this.mboundView5, PageIsAuditBoolean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Page.isAudit
        flag 1 (0x2L): Page.showCode
        flag 2 (0x4L): page
        flag 3 (0x8L): null
        flag 4 (0x10L): !Page.showCode
        flag 5 (0x20L): Page.showCode
        flag 6 (0x40L): Page.showCode
        flag 7 (0x80L): !Page.showCode
    flag mapping end*/
}
