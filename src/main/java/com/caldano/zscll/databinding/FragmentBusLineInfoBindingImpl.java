/*
 * Keeps the bus line info screen's views in step with a BusLineInfoViewModel and a
 * BusLineInfoFragment page, using bits in mDirtyFlags to record what changed. Setters and LiveData
 * change callbacks only set bits and request a rebind. executeBindings later takes and clears
 * those bits under the object's lock, re-reads only the LiveData whose bits are set, and writes
 * the titles, the subtitle and the timeline list visibility to the views. Two click callbacks come
 * back through _internalCallbackOnClick to the page: one finishes its activity and one calls
 * reload on its view model. The constructor ends by invalidating everything, so the first pass
 * fills every view.
 */
package com.caldano.zscll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldano.zscll.BR;
import com.caldano.zscll.R;

/**
 * Each ClickCallback is built with this instance and a source id, and the ids 1 and 2 used for
 * them are the two cases handled in _internalCallbackOnClick.
 */
public class FragmentBusLineInfoBindingImpl extends FragmentBusLineInfoBinding implements callback.ClickCallbackHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the map view is located by resource id, and index 7 puts it in the last slot of the
        // 8-element bindings array; the other bound views take slots 0 to 6.
        sViewsWithIds.put(R.id.map_view, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Carries source id 2, which reloads the page's view model, and is attached to mboundView3.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    /**
     * Carries source id 1, which finishes the page's activity, and is attached to mboundView1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback36;

    public FragmentBusLineInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array with one view per slot, and the private constructor
        // below unpacks that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentBusLineInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData observation slots, matching local field ids 0 to 4 in
        // onFieldChange; bindings[7] and bindings[6] become the base class's map view and timeline
        // RecyclerView.
        super(bindingComponent, root, 5
            , (com.amap.api.maps.MapView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.recyclerRouteTimeline.setTag(null);
        setRootTag(root);
        // listeners
        mCallback37 = new callback.ClickCallback(this, 2);
        // Both listeners are assigned before invalidateAll, so they already exist when the 0x100
        // pass attaches them.
        mCallback36 = new callback.ClickCallback(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with just 0x100. Because 0x100 is
        // part of every mask tested in executeBindings, the first pass still reads every LiveData
        // and sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any other pending bits, which loses nothing,
                // because 0x100 alone selects every section of executeBindings.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including 0x100 from invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            setOnLineItemClick((com.garvevia.base.base.OnItemClickListener) variable);
        }
        else if (17 == variableId) {
            setPage((com.caldano.zscll.module.home.BusLineInfoFragment) variable);
        }
        else if (23 == variableId) {
            setViewmodel((com.caldano.zscll.module.home.BusLineInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnLineItemClick(@Nullable com.garvevia.base.base.OnItemClickListener OnLineItemClick) {
        // Only stores the listener: no dirty bit is set and no rebind is requested.
        this.mOnLineItemClick = OnLineItemClick;
    }
    @Override
    public void setPage(@Nullable com.caldano.zscll.module.home.BusLineInfoFragment Page) {
        // Flag 0x40 is set, but no mask in executeBindings tests it. The click handlers read mPage
        // when a click happens, so a new page takes effect on the next click.
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.caldano.zscll.module.home.BusLineInfoViewModel viewmodel) {
        // Flag 0x80 is in all four LiveData masks (0x181, 0x182, 0x184, 0x198), so the next pass
        // re-reads and re-registers every LiveData from the new viewmodel. With a null viewmodel
        // every text becomes null and the timeline is shown, because a null station mode unboxes
        // to false and an unread list does not count as empty.
        this.mViewmodel = viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 is
        // the page title, 1 the summary title, 2 the summary subtitle, 3 the timeline list and 4
        // station mode. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelPageTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelSummaryTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelSummarySubTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelRouteTimelineList((androidx.lifecycle.MutableLiveData<java.util.List<com.caldano.zscll.data.bean.LineMap>>) object, fieldId);
            case 4 :
                return onChangeViewmodelIsStationMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelPageTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelPageTitle, int fieldId) {
        // Only a fieldId equal to BR._all marks the page title dirty (0x1) and returns true; any
        // other id leaves the flags alone. The other four handlers follow the same rule with bits
        // 0x2, 0x4, 0x8 and 0x10.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSummaryTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelSummaryTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSummarySubTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelSummarySubTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelRouteTimelineList(androidx.lifecycle.MutableLiveData<java.util.List<com.caldano.zscll.data.bean.LineMap>> ViewmodelRouteTimelineList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x8 is part of mask 0x198, so a list change also re-reads station mode
                    // before deciding whether the list itself is read.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsStationMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsStationMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared together under the lock. A change that arrives while
        // the views are being updated therefore sets new bits for a later pass instead of being
        // wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewmodelIsStationModeViewGetValue = false;
        boolean viewmodelRouteTimelineListIsEmpty = false;
        java.lang.String viewmodelPageTitleGetValue = null;
        java.lang.String viewmodelSummaryTitleGetValue = null;
        java.lang.String viewmodelSummarySubTitleGetValue = null;
        int viewmodelRouteTimelineListIsEmptyViewGONEViewVISIBLE = 0;
        int recyclerRouteTimelineVisibility = 0;
        java.util.List<com.caldano.zscll.data.bean.LineMap> viewmodelRouteTimelineListGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelPageTitle = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.caldano.zscll.data.bean.LineMap>> viewmodelRouteTimelineList = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsStationMode = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelSummarySubTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelSummaryTitle = null;
        com.caldano.zscll.module.home.BusLineInfoViewModel viewmodel = mViewmodel;
        java.lang.Boolean viewmodelIsStationModeGetValue = null;

        // 0x19f is the union of the four LiveData masks below. Each mask combines the item's own
        // bit with 0x80 (viewmodel) and 0x100 (invalidate all); for the page title, 0x181 = 0x100
        // | 0x80 | 0x1.
        if ((dirtyFlags & 0x19fL) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.pageTitle
                        viewmodelPageTitle = viewmodel.getPageTitleLive();
                    }
                    updateLiveDataRegistration(0, viewmodelPageTitle);


                    if (viewmodelPageTitle != null) {
                        // read viewmodel.pageTitle.getValue()
                        viewmodelPageTitleGetValue = viewmodelPageTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.summaryTitle
                        viewmodelSummaryTitle = viewmodel.getSummaryTitleLive();
                    }
                    updateLiveDataRegistration(1, viewmodelSummaryTitle);


                    if (viewmodelSummaryTitle != null) {
                        // read viewmodel.summaryTitle.getValue()
                        viewmodelSummaryTitleGetValue = viewmodelSummaryTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.summarySubTitle
                        viewmodelSummarySubTitle = viewmodel.getSummarySubTitleLive();
                    }
                    updateLiveDataRegistration(2, viewmodelSummarySubTitle);


                    if (viewmodelSummarySubTitle != null) {
                        // read viewmodel.summarySubTitle.getValue()
                        viewmodelSummarySubTitleGetValue = viewmodelSummarySubTitle.getValue();
                    }
            }
            // This mask fires for station mode (0x10), the timeline list (0x8), a new viewmodel
            // (0x80) or a full invalidation (0x100).
            if ((dirtyFlags & 0x198L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.isStationMode
                        viewmodelIsStationMode = viewmodel.isStationLive();
                    }
                    updateLiveDataRegistration(4, viewmodelIsStationMode);


                    if (viewmodelIsStationMode != null) {
                        // read viewmodel.isStationMode.getValue()
                        viewmodelIsStationModeGetValue = viewmodelIsStationMode.getValue();
                    }


                    // read safeUnbox(viewmodel.isStationMode.getValue())
                    viewmodelIsStationModeViewGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsStationModeGetValue);
                // Records the station mode result as local branch bits: 0x1000 when true and 0x800
                // when false. Only 0x800 leads on to reading the timeline list, and a null value
                // unboxes to false, so it takes the 0x800 branch.
                if((dirtyFlags & 0x198L) != 0) {
                    if(viewmodelIsStationModeViewGetValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
        }
        // the timeline list is only read when not in station mode
        if ((dirtyFlags & 0x800L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.routeTimelineList
                    viewmodelRouteTimelineList = viewmodel.getStationMarkersLive();
                }
                updateLiveDataRegistration(3, viewmodelRouteTimelineList);


                if (viewmodelRouteTimelineList != null) {
                    // read viewmodel.routeTimelineList.getValue()
                    viewmodelRouteTimelineListGetValue = viewmodelRouteTimelineList.getValue();
                }
                // A null list leaves isEmpty false, so a null value shows the timeline just as a
                // non-empty list does.
                if (viewmodelRouteTimelineListGetValue != null) {
                    // read viewmodel.routeTimelineList.getValue().isEmpty()
                    viewmodelRouteTimelineListIsEmpty = viewmodelRouteTimelineListGetValue.isEmpty();
                }
            if((dirtyFlags & 0x800L) != 0) {
                if(viewmodelRouteTimelineListIsEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read viewmodel.routeTimelineList.getValue().isEmpty() ? View.GONE : View.VISIBLE
                viewmodelRouteTimelineListIsEmptyViewGONEViewVISIBLE = ((viewmodelRouteTimelineListIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Worked cases: station mode true gives GONE; false with an empty list gives GONE; false
        // with a non-empty or null list gives VISIBLE.
        if ((dirtyFlags & 0x198L) != 0) {

                // read safeUnbox(viewmodel.isStationMode.getValue()) ? View.GONE : timeline list visibility
                recyclerRouteTimelineVisibility = ((viewmodelIsStationModeViewGetValue) ? (android.view.View.GONE) : (viewmodelRouteTimelineListIsEmptyViewGONEViewVISIBLE));
        }
        // The listeners are attached only on a full invalidation, because both callbacks are final
        // and never change: mCallback36 (id 1) goes on mboundView1 and mCallback37 (id 2) on
        // mboundView3.
        if ((dirtyFlags & 0x100L) != 0) {

            com.garvevia.base.util.ViewExtKt.setClickListener(this.mboundView1, mCallback36);
            com.garvevia.base.util.ViewExtKt.setClickListener(this.mboundView3, mCallback37);
        }
        // Each view write is guarded by the same mask as the read that produced its value, so a
        // view is touched only when its source may have changed.
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewmodelPageTitleGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewmodelSummaryTitleGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewmodelSummarySubTitleGetValue);
        }
        if ((dirtyFlags & 0x198L) != 0) {

                com.garvevia.base.util.ViewExtKt.setVisibility(recyclerRouteTimelineVisibility, this.recyclerRouteTimeline);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each ClickCallback was built with: 2 reloads through the page's view
        // model and 1 finishes the page's activity. Any other id does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // Page
                com.caldano.zscll.module.home.BusLineInfoFragment Page = mPage;
                // Page != null
                boolean PageJavaLangObjectNull = (Page) != (null);
                // With no page set, the click is ignored.
                if (PageJavaLangObjectNull) {




                    Page.getViewModel().reload();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // Page
                com.caldano.zscll.module.home.BusLineInfoFragment Page = mPage;
                // Page != null
                boolean PageJavaLangObjectNull = (Page) != (null);
                if (PageJavaLangObjectNull) {
                    android.app.Activity PageActivity = Page.getActivity();
                    // getActivity returns null while the fragment is not attached to an activity,
                    // and then nothing is finished.
                    if (PageActivity != null) {
                        PageActivity.finish();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.pageTitle
        flag 1 (0x2L): viewmodel.summaryTitle
        flag 2 (0x4L): viewmodel.summarySubTitle
        flag 3 (0x8L): viewmodel.routeTimelineList
        flag 4 (0x10L): viewmodel.isStationMode
        flag 6 (0x40L): page
        flag 7 (0x80L): viewmodel
        flag 8 (0x100L): invalidate all
        flag 9 (0x200L): viewmodel.routeTimelineList.getValue() is not empty
        flag 10 (0x400L): viewmodel.routeTimelineList.getValue() is empty
        flag 11 (0x800L): viewmodel.isStationMode.getValue() is false
        flag 12 (0x1000L): viewmodel.isStationMode.getValue() is true
    flag mapping end*/
}
