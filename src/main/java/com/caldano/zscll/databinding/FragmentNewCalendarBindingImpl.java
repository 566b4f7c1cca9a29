/*
 * Binds the new-calendar fragment layout to a NewCalendarFragment page and a NewCalendarViewModel.
 * It pushes four LiveData values into the header texts and the memo area, and routes six view
 * clicks back to the page. Setters and LiveData observers only OR bits into mDirtyFlags and
 * request a rebind. executeBindings then takes the flags under the lock and refreshes just the
 * views whose bits are set. Click listeners are created once in the constructor and attached only
 * while bit 0x40 is set. Each click goes through _internalCallbackOnClick, which reads mPage at
 * click time and does nothing when it is null.
 */
package com.caldano.zscll.databinding;

import android.os.Build;
import android.view.View;

import androidx.lifecycle.LiveData;

import callback.ClickCallback;
import callback.ClickCallbackHandler;
import com.caldano.zscll.R;
import com.caldano.zscll.module.calendar.LiquidGlassSnapshot;
import com.caldano.zscll.module.home.ToastUtil;
import navigation.YearCalendarLauncher;

public class FragmentNewCalendarBindingImpl extends FragmentNewCalendarBinding implements ClickCallbackHandler {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the id-only views (ids but no expressions) into binding slots 10 to 20 so mapBindings
     * can find them by id; slots 0 to 9 are the tagged views whose tags the constructor clears.
     */
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.liquid_glass_source_stub, 10);
        sViewsWithIds.put(R.id.new_calendar_top_gradient_mask, 11);
        sViewsWithIds.put(R.id.new_calendar_top_layout, 12);
        sViewsWithIds.put(R.id.new_calendar_decor_image, 13);
        sViewsWithIds.put(R.id.new_calendar_wave_image, 14);
        sViewsWithIds.put(R.id.blur_calendar_panel, 15);
        sViewsWithIds.put(R.id.liquid_glass_overlay, 16);
        sViewsWithIds.put(R.id.calendar_layout, 17);
        sViewsWithIds.put(R.id.calendar_view, 18);
        sViewsWithIds.put(R.id.calendar_content, 19);
        sViewsWithIds.put(R.id.native_ad_view, 20);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Container shown only when the memo list is reported empty; it is the opposite of
     * memoRecyclerView.
     */
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView9;
    // listeners
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback39;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback43;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback42;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback40;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback38;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback41;

    /**
     * mapBindings fills an array of 21 slots, indices 0 to 20, which the private constructor casts
     * into the base class's view fields.
     */
    public FragmentNewCalendarBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentNewCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData observer slots (0 to 3) used by
        // updateLiveDataRegistration in executeBindings; the views follow the base constructor's
        // parameter order, so reordering either side would mis-cast them.
        super(bindingComponent, root, 4
            , (com.caldano.zscll.module.calendar.widget.NewCalendarBlurPanelView) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[19]
            , (android.widget.ImageView) bindings[5]
            , (com.haibin.calendarview.CalendarLayout) bindings[17]
            , (com.haibin.calendarview.CalendarView) bindings[18]
            , (com.pelmetra.liquidglass.widget.LiquidGlassView) bindings[16]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            );
        // Tagged views have their tags cleared once they are mapped, so the views carry no binding
        // tags afterwards.
        this.calendarFoldIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.memoRecyclerView.setTag(null);
        this.newCalendarAddMemo.setTag(null);
        this.newCalendarDayText.setTag(null);
        this.newCalendarLunarWeekText.setTag(null);
        this.newCalendarMemoTitle.setTag(null);
        this.newCalendarMonthTitle.setTag(null);
        this.newCalendarYearIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new ClickCallback(this, 2);
        mCallback43 = new ClickCallback(this, 6);
        mCallback42 = new ClickCallback(this, 5);
        mCallback40 = new ClickCallback(this, 3);
        mCallback38 = new ClickCallback(this, 1);
        mCallback41 = new ClickCallback(this, 4);
        // Runs last, so every listener field is assigned before the first rebind can attach them.
        invalidateAll();
    }

    /**
     * Replaces the flags with exactly 0x40 rather than ORing; 0x40 is inside every mask that
     * executeBindings tests (0x61, 0x62, 0x64, 0x68 and the listener check), so the next pass
     * rereads all values and re-attaches all listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Any set bit, including 0x10 for the page, which no view update uses, counts as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 17 and 23 are the same ids that setPage and setViewmodel pass to notifyPropertyChanged;
     * any other id is reported as not handled.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setPage((com.caldano.zscll.module.calendar.NewCalendarFragment) variable);
        }
        else if (23 == variableId) {
            setViewmodel((com.caldano.zscll.module.calendar.NewCalendarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 appears in no mask in executeBindings, so changing the page alone refreshes no
     * view; the page is only read when a click arrives.
     */
    @Override
    public void setPage(@androidx.annotation.Nullable com.caldano.zscll.module.calendar.NewCalendarFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * Bit 0x20 lies in all four value masks, so a new viewmodel re-registers all four LiveData and
     * rereads them; with a null viewmodel the texts are set to null and the memo-empty flag reads
     * false.
     */
    @Override
    public void setViewmodel(@androidx.annotation.Nullable com.caldano.zscll.module.calendar.NewCalendarViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration: 0 memo-empty, 1 lunar/week
     * text, 2 day number, 3 month title; returning true means a bit was marked and a rebind is
     * wanted.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelMemoListEmpty((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelLunarWeekText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelDayNumberText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelMonthTitleText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the flag; bit 0x1 belongs only to mask 0x61, so just the memo
     * visibility is redone.
     */
    private boolean onChangeViewmodelMemoListEmpty(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelMemoListEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLunarWeekText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelLunarWeekText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelDayNumberText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelDayNumberText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelMonthTitleText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelMonthTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the flags under the lock, so a change that lands during this pass sets
     * fresh bits for the next one instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldano.zscll.module.calendar.NewCalendarViewModel viewmodel = mViewmodel;
        int viewmodelMemoListEmptyViewRecyclerViewVISIBLEViewmodelMemoListEmptyViewVISIBLEGone = 0;
        int viewmodelMemoListEmptyViewVISIBLEViewRecyclerViewVISIBLEGone = 0;
        java.lang.String viewmodelLunarWeekText = null;
        java.lang.String viewmodelDayNumberText = null;
        java.lang.String viewmodelMonthTitleText = null;
        boolean viewmodelMemoListEmpty = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelMemoListEmpty1 = null;
        LiveData<String> viewmodelLunarWeekText1 = null;
        LiveData<String> viewmodelDayNumberText1 = null;
        LiveData<String> viewmodelMonthTitleText1 = null;

        // 0x6f is the four value bits plus 0x20 (viewmodel) and 0x40 (full refresh); the page bit
        // 0x10 is left out.
        if ((dirtyFlags & 0x6fL) != 0) {


            // Example: a memo-empty change sets 0x1; 0x1 & 0x61 is nonzero but 0x1 & 0x62, 0x64
            // and 0x68 are zero, so only this block and the visibility update run.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.memoListEmpty
                        viewmodelMemoListEmpty1 = viewmodel.getMemos();
                    }
                    // Points slot 0 at the current LiveData so later changes arrive as
                    // onFieldChange(0, ...); safeUnbox then turns a null LiveData or null value
                    // into false.
                    updateLiveDataRegistration(0, viewmodelMemoListEmpty1);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.memoListEmpty.getValue())
                    viewmodelMemoListEmpty = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelMemoListEmpty1 != null ? viewmodelMemoListEmpty1.getValue() : null);
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewmodelMemoListEmpty) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.memoListEmpty.getValue()) ? View.VISIBLE : View.GONE
                    viewmodelMemoListEmptyViewRecyclerViewVISIBLEViewmodelMemoListEmptyViewVISIBLEGone = (viewmodelMemoListEmpty) ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.memoListEmpty.getValue()) ? View.GONE : View.VISIBLE
                    viewmodelMemoListEmptyViewVISIBLEViewRecyclerViewVISIBLEGone = (viewmodelMemoListEmpty) ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // Same pattern for slot 1 with bit 0x2; the texts in this block and the next two stay
            // null unless both the viewmodel and its LiveData exist.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.lunarWeekText
                        viewmodelLunarWeekText1 = viewmodel.getLunarText();
                    }
                    updateLiveDataRegistration(1, viewmodelLunarWeekText1);

                    if (viewmodelLunarWeekText1 != null) {
                        // read viewmodel.lunarWeekText.getValue()
                        viewmodelLunarWeekText = viewmodelLunarWeekText1.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.dayNumberText
                        viewmodelDayNumberText1 = viewmodel.getDayText();
                    }
                    updateLiveDataRegistration(2, viewmodelDayNumberText1);

                    if (viewmodelDayNumberText1 != null) {
                        // read viewmodel.dayNumberText.getValue()
                        viewmodelDayNumberText = viewmodelDayNumberText1.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.monthTitleText
                        viewmodelMonthTitleText1 = viewmodel.getYearMonthText();
                    }
                    updateLiveDataRegistration(3, viewmodelMonthTitleText1);

                    if (viewmodelMonthTitleText1 != null) {
                        // read viewmodel.monthTitleText.getValue()
                        viewmodelMonthTitleText = viewmodelMonthTitleText1.getValue();
                    }
            }
        }
        // Bit 0x40 is only set by invalidateAll, so listeners are attached on the first pass or
        // after a full invalidate, not on ordinary value changes.
        if ((dirtyFlags & 0x40L) != 0) {

            com.garvevia.base.util.ViewExtKt.setClickListener(this.calendarFoldIcon, mCallback41);
            com.garvevia.base.util.ViewExtKt.setClickListener(this.newCalendarAddMemo, mCallback43);
            com.garvevia.base.util.ViewExtKt.setClickListener(this.newCalendarDayText, mCallback39);
            com.garvevia.base.util.ViewExtKt.setClickListener(this.newCalendarLunarWeekText, mCallback40);
            com.garvevia.base.util.ViewExtKt.setClickListener(this.newCalendarMemoTitle, mCallback42);
            com.garvevia.base.util.ViewExtKt.setClickListener(this.newCalendarYearIcon, mCallback38);
        }
        // Example: memo-empty true gives the empty container VISIBLE and the recycler GONE; false,
        // or no value yet, gives the reverse.
        if ((dirtyFlags & 0x61L) != 0) {

            com.garvevia.base.util.ViewExtKt.setVisibility(viewmodelMemoListEmptyViewRecyclerViewVISIBLEViewmodelMemoListEmptyViewVISIBLEGone, this.mboundView9);
            com.garvevia.base.util.ViewExtKt.setVisibility(viewmodelMemoListEmptyViewVISIBLEViewRecyclerViewVISIBLEGone, this.memoRecyclerView);
        }
        // Each text is written only when its own bit, 0x20 or 0x40 is present, so an unrelated
        // change leaves the other text views alone.
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newCalendarDayText, viewmodelDayNumberText);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newCalendarLunarWeekText, viewmodelLunarWeekText);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newCalendarMonthTitle, viewmodelMonthTitleText);
        }
    }
    /**
     * sourceId is the id given to the ClickCallback in the constructor; callbackArg_0 is not used
     * by any case.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Page
                com.caldano.zscll.module.calendar.NewCalendarFragment Page = mPage;
                // Page != null
                boolean PageJavaLangObjectNull = false;



                // mPage is read at click time, so a page set after binding still receives clicks,
                // and a null page makes the tap do nothing.
                PageJavaLangObjectNull = (Page) != (null);
                if (PageJavaLangObjectNull) {
                    // open the year calendar at the selected date, or today when none is selected
                    try {
                        Long selectedDateMillis = Page.getViewModel().getSelectedDateMillis().getValue();
                        // A missing selected date falls back to the current time, so the year view
                        // opens at today.
                        YearCalendarLauncher.open(Page, selectedDateMillis != null ? selectedDateMillis.longValue() : System.currentTimeMillis());
                    } catch (Throwable e) {
                        // Any Throwable from reading the date or opening the view is caught and
                        // answered with a fixed toast message.
                        ToastUtil.showToast(Page, "\u6253\u5f00\u5e74\u5386\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                    }
                }
                break;
            }
            case 2: {
                // Page
                com.caldano.zscll.module.calendar.NewCalendarFragment Page = mPage;
                // Page != null
                boolean PageJavaLangObjectNull = false;



                PageJavaLangObjectNull = (Page) != (null);
                if (PageJavaLangObjectNull) {
                    // With no panel controller the tap has no effect.
                    LiquidGlassSnapshot liquidGlassSnapshot = Page.getPanelController();
                    if (liquidGlassSnapshot != null) {
                        // The glass toggle path needs both blurEnabled and an SDK level of at
                        // least 36; otherwise control drops to the snapshotDirty step below.
                        boolean supportedSdk = Build.VERSION.SDK_INT >= 36;
                        if (liquidGlassSnapshot.blurEnabled && supportedSdk) {
                            // every tenth tap toggles the effect
                            if (++liquidGlassSnapshot.sampleCount < 10) {
                                break;
                            }
                            // Example: taps one to nine only raise sampleCount to 9 and return;
                            // the tenth reaches 10, is reset to 0 and goes on to toggle.
                            liquidGlassSnapshot.sampleCount = 0;
                            // A toggle that is still in progress makes this tap count toward the
                            // cycle without flipping anything.
                            if (liquidGlassSnapshot.selectionLocked) {
                                break;
                            }
                            liquidGlassSnapshot.selectionLocked = true;
                            // glassActive is flipped before the call, so show() runs when the
                            // glass was off and applyBlurStyle() runs when it was on.
                            boolean wasActive = liquidGlassSnapshot.glassActive;
                            liquidGlassSnapshot.glassActive = !wasActive;
                            try {
                                if (!wasActive) {
                                    liquidGlassSnapshot.show();
                                } else {
                                    liquidGlassSnapshot.applyBlurStyle();
                                }
                            } finally {
                                // The lock is released even if show() or applyBlurStyle() throws;
                                // the exception itself is not caught here.
                                liquidGlassSnapshot.selectionLocked = false;
                            }
                            break;
                        }
                        // Outside the toggle path, a tap only marks the snapshot dirty, and
                        // marking it again has no further effect.
                        if (!liquidGlassSnapshot.snapshotDirty) {
                            liquidGlassSnapshot.snapshotDirty = true;
                        }
                    }
                }
                break;
            }
            case 3: {
                // Page
                com.caldano.zscll.module.calendar.NewCalendarFragment Page = mPage;
                // Page != null
                boolean PageJavaLangObjectNull = false;



                PageJavaLangObjectNull = (Page) != (null);
                // Requires autoFoldEnabled to be true; the tap count rises only then, and every
                // tenth such tap resets it and switches the clip mode.
                if (PageJavaLangObjectNull && Page.autoFoldEnabled.getValue() && ++Page.clipSwitchTapCount >= 10) {
                    // every tenth tap switches between the two clip implementations
                    Page.clipSwitchTapCount = 0;
                    try {
                        Integer clipMode = Page.clipModeOverride;
                        // With no override the current mode is 1 on SDK 33 or later and 2 below.
                        // Example: SDK 34 and null gives 1, which is not 2, so the override
                        // becomes 2; the next switch makes it 1.
                        Page.clipModeOverride = (clipMode != null ? clipMode.intValue() : Build.VERSION.SDK_INT >= 33 ? 1 : 2) == 2
                                ? Integer.valueOf(1) : Integer.valueOf(2);
                        Page.updateBlurClipMode();
                        Integer newClipMode = Page.clipModeOverride;
                        // The toast names clipToOutline for any mode other than 2 and clipPath for
                        // mode 2, after updateBlurClipMode has applied it.
                        ToastUtil.showToast(Page,
                                "\u5df2\u5207\u6362\u4e3a"
                                .concat(newClipMode == null || newClipMode.intValue() != 2
                                ? "clipToOutline(\u6b63\u5f0f\u5b9e\u73b0)" : "clipPath(\u517c\u5bb9\u5b9e\u73b0)"));
                    } catch (Throwable e) {
                        ToastUtil.showToast(Page, "\u5207\u6362\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                    }
                }
                break;
            }
            case 4: {
                // Page
                com.caldano.zscll.module.calendar.NewCalendarFragment Page = mPage;
                // Page != null
                boolean PageJavaLangObjectNull = false;



                PageJavaLangObjectNull = (Page) != (null);
                if (PageJavaLangObjectNull) {
                    try {
                        // Reads the current state first, so one tap either shrinks an expanded
                        // calendar or expands a shrunk one, using the same argument, 240, in both
                        // cases.
                        boolean expanded = Page.getBinding().calendarLayout.isExpand();
                        if (expanded) {
                            Page.getBinding().calendarLayout.shrink(240);
                        } else {
                            Page.getBinding().calendarLayout.expand(240);
                        }
                        // The folded flag stored on the page is the inverse of the state read
                        // before the toggle; a throw anywhere here skips it.
                        Page.setCalendarFolded(!expanded);
                    } catch (Throwable ignored) {
                        // a failed fold toggle is ignored
                    }
                }
                break;
            }
            case 5: {
                // Page
                com.caldano.zscll.module.calendar.NewCalendarFragment Page = mPage;
                // Page != null
                boolean PageJavaLangObjectNull = false;



                PageJavaLangObjectNull = (Page) != (null);
                if (PageJavaLangObjectNull) {




                    // The memo title (id 5) and the add-memo button (id 6) both open the memo
                    // editor.
                    Page.openMemoEditor();
                }
                break;
            }
            case 6: {
                // Page
                com.caldano.zscll.module.calendar.NewCalendarFragment Page = mPage;
                // Page != null
                boolean PageJavaLangObjectNull = false;



                PageJavaLangObjectNull = (Page) != (null);
                if (PageJavaLangObjectNull) {




                    Page.openMemoEditor();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.memoListEmpty
        flag 1 (0x2L): viewmodel.lunarWeekText
        flag 2 (0x4L): viewmodel.dayNumberText
        flag 3 (0x8L): viewmodel.monthTitleText
        flag 4 (0x10L): page
        flag 5 (0x20L): viewmodel
        flag 6 (0x40L): null
    flag mapping end*/
}
