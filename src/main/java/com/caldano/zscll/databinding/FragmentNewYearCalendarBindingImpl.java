/*
 * Binds the new-year calendar layout to a page fragment and a view model by keeping a bit set in
 * mDirtyFlags. The two setters and the two LiveData change handlers raise bits, and
 * executeBindings later reads and clears them so it refreshes only the views those bits cover. The
 * lunar text and title TextViews follow two MutableLiveData strings from the view model, and the
 * back image gets a click listener that finishes the page's activity. Every access to mDirtyFlags
 * outside its initializer is synchronized on the instance.
 */
package com.caldano.zscll.databinding;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldano.zscll.R;

import callback.ClickCallback;
import callback.ClickCallbackHandler;

public class FragmentNewYearCalendarBindingImpl extends FragmentNewYearCalendarBinding implements ClickCallbackHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the recycler's id at slot 4 of the bindings array, which is where the constructor
        // reads the RecyclerView argument.
        sViewsWithIds.put(R.id.year_month_recycler, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public FragmentNewYearCalendarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 5-slot Object array: slot 0 holds the root ConstraintLayout, slot 1 the
        // ImageView, slots 2 and 3 the TextViews, and slot 4 the recycler.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentNewYearCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, matching LiveData ids 0 and 1 handled in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views, so they are not left on the
        // views.
        this.mboundView0.setTag(null);
        this.newYearBack.setTag(null);
        this.newYearLunarText.setTag(null);
        this.newYearTitleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback22 = new ClickCallback(this, 1);
        // Sets the full-rebind bit, so the first executeBindings attaches the click listener and
        // reads both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone passes every mask in executeBindings
                // and any other pending bit would add nothing.
                mDirtyFlags = 0x10L;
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
        // Any id other than 17 or 23 returns false, telling the caller this binding has no such
        // variable.
        boolean variableSet = true;
        if (17 == variableId) {
            setPage((com.caldano.zscll.module.calendar.NewYearCalendarFragment) variable);
        }
        else if (23 == variableId) {
            setViewmodel((com.caldano.zscll.module.calendar.NewYearCalendarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.caldano.zscll.module.calendar.NewYearCalendarFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x4 is in no mask in executeBindings, so a new page changes no view; the click
            // handler reads mPage only when a click happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.caldano.zscll.module.calendar.NewYearCalendarViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x8 is in both 0x19 and 0x1a, so a new view model re-reads both LiveData fields
            // and moves both observers to them.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateLiveDataRegistration calls: 0 is the lunar text LiveData and
        // 1 is the title LiveData. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelLunarYearText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelPageTitleText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelLunarYearText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelLunarYearText, int fieldId) {
        // Only fieldId 0 marks the field dirty; any other fieldId returns false and sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPageTitleText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelPageTitleText, int fieldId) {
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
        // Copies and clears the flags in one locked step, so a change arriving during the view
        // updates sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelLunarYearTextGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelLunarYearText = null;
        java.lang.String viewmodelPageTitleTextGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelPageTitleText = null;
        com.caldano.zscll.module.calendar.NewYearCalendarViewModel viewmodel = mViewmodel;

        // 0x1b is the union of 0x19 and 0x1a. For example, after setViewmodel alone dirtyFlags is
        // 0x8, and 0x8 & 0x1b is nonzero, so both reads below run.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.lunarYearText
                        viewmodelLunarYearText = viewmodel.getLunarText();
                    }
                    // Runs even when viewmodel is null, so a null LiveData takes the place of the
                    // one observed before.
                    updateLiveDataRegistration(0, viewmodelLunarYearText);


                    // If the view model or its LiveData is null, the text stays null and setText
                    // below receives null.
                    if (viewmodelLunarYearText != null) {
                        // read viewmodel.lunarYearText.getValue()
                        viewmodelLunarYearTextGet = viewmodelLunarYearText.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.pageTitleText
                        viewmodelPageTitleText = viewmodel.getTitleText();
                    }
                    updateLiveDataRegistration(1, viewmodelPageTitleText);


                    if (viewmodelPageTitleText != null) {
                        // read viewmodel.pageTitleText.getValue()
                        viewmodelPageTitleTextGet = viewmodelPageTitleText.getValue();
                    }
            }
        }
        // Only the full-rebind bit attaches the listener, so this happens after construction or
        // invalidateAll and not on every text change.
        if ((dirtyFlags & 0x10L) != 0) {

            com.garvevia.base.util.ViewExtKt.setClickListener(this.newYearBack, mCallback22);
        }
        // Uses the same mask as the read above, so the TextView is written only when its value was
        // just re-read.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newYearLunarText, viewmodelLunarYearTextGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newYearTitleText, viewmodelPageTitleTextGet);
        }
    }
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Page
        com.caldano.zscll.module.calendar.NewYearCalendarFragment Page = mPage;
        // Page != null
        boolean PageJavaLangObjectNull = false;



        PageJavaLangObjectNull = (Page) != (null);
        if (PageJavaLangObjectNull) {

            // getActivity returns null when the fragment is not attached, and in that case the
            // click does nothing.
            Activity activity = Page.getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.lunarYearText
        flag 1 (0x2L): viewmodel.pageTitleText
        flag 2 (0x4L): Page
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): null
    flag mapping end*/
}
