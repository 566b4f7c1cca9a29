/*
 * Binds the calendar screen's layout to a CalendarViewModel and a CalendarFragment, using six
 * dirty bits so that only views with changed inputs are redrawn. Setting vm or page, or a change
 * in one of the model's three LiveData values, sets a bit under the instance lock and asks for a
 * rebind. executeBindings then snapshots and clears the bits, re-reads and re-observes only the
 * matching LiveData, and writes text into six TextViews and the page into two click listeners. The
 * constructor's invalidateAll sets the catch-all bit, so the first pass fills every view.
 */
package com.caldano.zscll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldano.zscll.R;

public class FragmentCalendarBindingImpl extends FragmentCalendarBinding {

    /**
     * Null because the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that carry ids but no expressions to slots 9 to 14 of the 15-entry array filled
     * by mapBindings; slots 0 to 8 hold the root and the expression-bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.calendar_layout_helper, 9);
        sViewsWithIds.put(R.id.calendar_view_help, 10);
        sViewsWithIds.put(R.id.calendar_layout, 11);
        sViewsWithIds.put(R.id.calendar_view, 12);
        sViewsWithIds.put(R.id.scroll_view, 13);
        sViewsWithIds.put(R.id.native_ad_view, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Text targets in slots 3 to 8: slot 3 shows lunar1, slot 4 shows lunar2, and slots 5 to 8
     * show four fields of the detail value.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    public FragmentCalendarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable slots, matching the LiveData slots 0, 1 and 2
        // used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[1]
            , (com.qmuiteam.qmui.layout.QMUIRelativeLayout) bindings[2]
            , (com.haibin.calendarview.CalendarLayout) bindings[11]
            , (com.haibin.calendarview.CalendarLayout) bindings[9]
            , (com.haibin.calendarview.CalendarView) bindings[12]
            , (com.haibin.calendarview.CalendarView) bindings[10]
            , (android.widget.FrameLayout) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            );
        // Binding tags were needed only so mapBindings could find these views, so each is reset to
        // null once its reference is stored.
        this.back.setTag(null);
        this.backToday.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5, and it is part of every mask tested in executeBindings (0x2f,
                // 0x29, 0x2a, 0x2c, 0x30), so all LiveData reads, texts and click listeners are
                // refreshed; assigning instead of OR-ing loses no work for that reason.
                mDirtyFlags = 0x20L;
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
        // The ids 24 and 17 are the ones setVm and setPage pass to notifyPropertyChanged; any
        // other id returns false so the caller knows the variable is not part of this layout.
        if (24 == variableId) {
            setVm((com.caldano.zscll.module.bus.calendar.CalendarViewModel) variable);
        }
        else if (17 == variableId) {
            setPage((com.caldano.zscll.module.bus.calendar.CalendarFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.caldano.zscll.module.bus.calendar.CalendarViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 is in masks 0x29, 0x2a and 0x2c, so a new model re-reads and re-observes all
            // three LiveData values but leaves the click listeners alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setPage(@Nullable com.caldano.zscll.module.bus.calendar.CalendarFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x10 appears only in mask 0x30, so a new page rebinds just the two click
            // listeners and no text.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for lunar2, 1 for
        // detail, 2 for lunar1; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLunar2((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmDetail((androidx.lifecycle.LiveData<com.caldano.zscll.data.bean.SolarTerm>) object, fieldId);
            case 2 :
                return onChangeVmLunar1((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLunar2(androidx.lifecycle.LiveData<java.lang.String> Vm, int fieldId) {
        // Only fieldId 0, a change of the whole value, sets bit 0x1; returning true makes the
        // library schedule a rebind, while false leaves the views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDetail(androidx.lifecycle.LiveData<com.caldano.zscll.data.bean.SolarTerm> Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLunar1(androidx.lifecycle.LiveData<java.lang.String> Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a change that arrives while the views are
        // being updated sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmLunar2GetValue = null;
        com.caldano.zscll.module.bus.calendar.CalendarViewModel vm = mVm;
        java.lang.String vmDetailBeanXishuVmDetailGetValue = null;
        java.lang.String vmLunar1GetValue = null;
        com.caldano.zscll.module.bus.calendar.CalendarFragment page = mPage;
        com.caldano.zscll.data.bean.SolarTerm vmDetailGetValue = null;
        java.lang.String vmDetailBeanYij = null;
        androidx.lifecycle.LiveData<com.caldano.zscll.data.bean.SolarTerm> vmDetail = null;
        java.lang.String vmDetailBeanYuanyin = null;
        androidx.lifecycle.LiveData<java.lang.String> vmLunar2Req = null;
        java.lang.String vmDetailBeanMeishi = null;
        androidx.lifecycle.LiveData<java.lang.String> vmLunar1Req = null;

        // 0x2f is the union of the three LiveData masks. Example: after only lunar1 changes,
        // dirtyFlags is 0x4, so 0x2f and 0x2c match while 0x29 and 0x2a do not, and only slot 3's
        // text is rewritten.
        if ((dirtyFlags & 0x2fL) != 0) {


            if ((dirtyFlags & 0x29L) != 0) {
                if (vm != null) {
                    // read vm.lunar2
                    vmLunar2Req = vm.getLunar2();
                }
                // Runs even when vmLunar2Req is null, so replacing the model with null or another
                // one stops observing the previous LiveData, and the view then gets null text.
                updateLiveDataRegistration(0, vmLunar2Req);

                if (vmLunar2Req != null) {
                    // read vm.lunar2.getValue()
                    vmLunar2GetValue = vmLunar2Req.getValue();
                }
            }


            if ((dirtyFlags & 0x2aL) != 0) {
                if (vm != null) {
                    // read vm.detail
                    vmDetail = vm.getSolarTermInfo();
                }
                updateLiveDataRegistration(1, vmDetail);

                if (vmDetail != null) {
                    // read vm.detail.getValue()
                    vmDetailGetValue = vmDetail.getValue();
                }


                // A missing detail value leaves all four strings null, so slots 5 to 8 are cleared
                // rather than keeping stale text.
                if (vmDetailGetValue != null) {
                    // read vm.detail.getValue().yiji
                    vmDetailBeanYij = vmDetailGetValue.getYiji();
                    // read vm.detail.getValue().xishu
                    vmDetailBeanXishuVmDetailGetValue = vmDetailGetValue.getXishu();
                    // read vm.detail.getValue().yuanyin
                    vmDetailBeanYuanyin = vmDetailGetValue.getYuanyin();
                    // read vm.detail.getValue().meishi
                    vmDetailBeanMeishi = vmDetailGetValue.getMeishi();
                }
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                if (vm != null) {
                    // read vm.lunar1
                    vmLunar1Req = vm.getLunar1();
                }
                updateLiveDataRegistration(2, vmLunar1Req);

                if (vmLunar1Req != null) {
                    // read vm.lunar1.getValue()
                    vmLunar1GetValue = vmLunar1Req.getValue();
                }
            }
        }

        // Only the page bit and the catch-all bit reach this block, and the same page object is
        // passed to both back and backToday.
        if ((dirtyFlags & 0x30L) != 0) {

            com.garvevia.base.util.ViewExtKt.setClickListener(this.back, page);
            com.garvevia.base.util.ViewExtKt.setClickListener(this.backToday, page);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmLunar1GetValue);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmLunar2GetValue);
        }
        // All four texts share mask 0x2a because they come from one detail value, so any change to
        // it rewrites all four together.
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmDetailBeanYuanyin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmDetailBeanXishuVmDetailGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmDetailBeanMeishi);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmDetailBeanYij);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.lunar2
        flag 1 (0x2L): vm.detail
        flag 2 (0x4L): vm.lunar1
        flag 3 (0x8L): vm
        flag 4 (0x10L): page
        flag 5 (0x20L): null
    flag mapping end*/
}
