/*
 * Binds a bus station detail screen to a BusLineInfoViewModel and its hosting
 * BusStationDetailFragment. Setters and LiveData change callbacks set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the lock, reads and
 * re-registers only the LiveData groups whose masks match, and pushes text, visibility and list
 * data into the views. The loading state and the emptiness of the list combine to decide the
 * visibility of the empty-tips text. Three click callbacks reach _internalCallbackOnClick by
 * source id, to close the activity, to reload, or to start navigation from a located start point.
 */
package com.caldano.zscll.databinding;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.garvevia.base.base.OnItemClickListener;
import com.garvevia.base.util.ViewExtKt;
import com.caldano.zscll.R;
import com.caldano.zscll.module.home.BusLineInfoViewModel;
import com.caldano.zscll.module.home.BusStationDetailFragment;
import com.caldano.zscll.module.home.HomeLocationProvider;
import com.caldano.zscll.module.home.ToastUtil;
import callback.ClickCallback;
import callback.ClickCallbackHandler;
import app.di.SwitchFunction1;
import subway.StationInfo;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;

/**
 * Implements ClickCallbackHandler so each ClickCallback built in the constructor reports back here
 * with its source id, 1, 2 or 3.
 */
public class FragmentBusStationDetailBindingImpl extends FragmentBusStationDetailBinding implements ClickCallbackHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an id but no binding expression; the map view sits at slot 10,
        // which is why mapBindings below allocates 11 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.map_view, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Click target for source id 1, which finishes the hosting activity.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Click target for source id 2, which triggers a reload.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Shows the view model's station name.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Click target for source id 3; it is hidden whenever the view model has no station point.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Loading spinner, visible only while isLoading holds true.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView7;
    /**
     * Empty-tips text; its visibility depends on both the loading state and list emptiness.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback96;
    @Nullable
    private final android.view.View.OnClickListener mCallback97;
    /**
     * Callback names do not follow source ids: mCallback95 carries id 1, mCallback96 id 2 and
     * mCallback97 id 3.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback95;

    public FragmentBusStationDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves the 11 view slots of the inflated layout, indices 0 to 10, before delegating.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentBusStationDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven observable local fields, one per LiveData slot 0 to 6 handled in onFieldChange;
        // slots 10, 4 and 9 become the inherited map view, nearby-info text and line list.
        super(bindingComponent, root, 7
            , (com.amap.api.maps.MapView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ProgressBar) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.nearbyStationInfo.setTag(null);
        this.recyclerBusLineInfo.setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up from the view
        // later.
        setRootTag(root);
        // listeners
        mCallback96 = new ClickCallback(this, 2);
        mCallback97 = new ClickCallback(this, 3);
        mCallback95 = new ClickCallback(this, 1);
        // Called last so every final field, including the callbacks, exists before the first bind;
        // the 0x400 bit it sets is part of every group mask in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with only the full-rebind bit 0x400; every mask
                // executeBindings tests, apart from the derived branch bits, includes 0x400, so
                // all views refresh.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the one from invalidateAll, counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown variable id leaves the binding untouched and returns false.
        boolean variableSet = true;
        if (15 == variableId) {
            setOnLineItemClick((com.garvevia.base.base.OnItemClickListener) variable);
        }
        else if (17 == variableId) {
            setPage((com.caldano.zscll.module.home.BusStationDetailFragment) variable);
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
        // The field is written outside the lock; only the dirty bit is guarded. Bit 0x80 feeds the
        // 0x6c0 group, so a new listener resubmits the line list.
        this.mOnLineItemClick = OnLineItemClick;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setPage(@Nullable com.caldano.zscll.module.home.BusStationDetailFragment Page) {
        // Bit 0x100 re-reads the page's title LiveData through mask 0x502; the click handler reads
        // mPage separately at click time.
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.caldano.zscll.module.home.BusLineInfoViewModel Viewmodel) {
        // Bit 0x200 is in every view-model mask (0x601, 0x604, 0x608, 0x610, 0x620, 0x640, 0x6c0),
        // so swapping the view model re-reads and re-registers all six of its LiveData.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0
        // empty tips, 1 page title, 2 section title, 3 loading, 4 station point, 5 station name, 6
        // line list. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelEmptyTips((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePageNearbyStationInfoText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelLineSectionTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewmodelStationPoint((androidx.lifecycle.MutableLiveData<subway.LatLng2>) object, fieldId);
            case 5 :
                return onChangeViewmodelStationName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewmodelLineDisplayList((androidx.lifecycle.MutableLiveData<java.util.List<subway.BusLineInfo>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelEmptyTips(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelEmptyTips, int fieldId) {
        // fieldId 0 is the whole-value change of a LiveData; any other id returns false and
        // schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is the only LiveData bit that belongs to the page rather than the view model.
     */
    private boolean onChangePageNearbyStationInfoText(androidx.lifecycle.MutableLiveData<java.lang.String> PageNearbyStationInfoText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLineSectionTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelLineSectionTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives the spinner through mask 0x608 and, together with the list, the empty-tips
     * visibility through mask 0x648.
     */
    private boolean onChangeViewmodelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelStationPoint(androidx.lifecycle.MutableLiveData<subway.LatLng2> ViewmodelStationPoint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelStationName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelStationName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives both the recycler visibility (0x640) and the list resubmission (0x6c0).
     */
    private boolean onChangeViewmodelLineDisplayList(androidx.lifecycle.MutableLiveData<java.util.List<subway.BusLineInfo>> ViewmodelLineDisplayList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking and clearing the bits in one locked step means a change arriving during this pass
        // sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at null, false or 0 and are filled only inside groups whose masks match;
        // each view is written only when its own mask matches, so unfilled locals are not pushed.
        int viewmodelIsLoadingViewVISIBLEViewGONE = 0;
        LiveData<subway.LatLng2> viewmodelStationPoint = null;
        subway.LatLng2 viewmodelStationPointGetValue = null;
        java.lang.String viewmodelEmptyTipsGetValue = null;
        java.lang.String pageNearbyStationInfoTextGetValue = null;
        java.lang.String viewmodelLineSectionTitleGetValue = null;
        boolean viewmodelLineDisplayListGetValueIsEmpty = false;
        int viewmodelLineDisplayListGetValueIsEmptyViewGONEViewVISIBLE = 0;
        int viewmodelLineDisplayListGetValueIsEmptyViewVISIBLEViewGONE = 0;
        int emptyTipsVisibility = 0;
        LiveData<List<subway.BusLineInfo>> viewmodelLineDisplayList = null;
        int viewmodelStationPointViewVISIBLEViewGONE = 0;
        LiveData<java.lang.String> viewmodelEmptyTips = null;
        boolean viewmodelStationPointGetValueJavaLangObjectNull = false;
        java.lang.String viewmodelStationNameGetValue = null;
        OnItemClickListener onLineItemClick = mOnLineItemClick;
        LiveData<java.lang.String> viewmodelLineSectionTitle = null;
        BusStationDetailFragment page = mPage;
        LiveData<java.lang.String> pageNearbyStationInfoText = null;
        java.lang.Boolean viewmodelIsLoadingGetValue = null;
        boolean viewmodelIsLoadingGetValueJavaLangObjectNull = false;
        LiveData<java.lang.Boolean> viewmodelIsLoading = null;
        LiveData<java.lang.String> viewmodelStationName = null;
        BusLineInfoViewModel viewmodel = mViewmodel;
        List<subway.BusLineInfo> viewmodelLineDisplayListGetValue = null;

        // Page title group: runs when the page, its title LiveData or a full rebind is dirty.
        if ((dirtyFlags & 0x502L) != 0) {

                if (page != null) {
                    // read page.nearbyStationInfoText
                    pageNearbyStationInfoText = page.getTitleLiveData();
                }
                // Registering under slot 1 makes later title changes arrive as onFieldChange with
                // localFieldId 1.
                updateLiveDataRegistration(1, pageNearbyStationInfoText);

                if (pageNearbyStationInfoText != null) {
                    // read page.nearbyStationInfoText.getValue()
                    pageNearbyStationInfoTextGetValue = pageNearbyStationInfoText.getValue();
                }
        }
        // 0x6fd covers every view-model bit plus the item-click listener, so this block is skipped
        // when only the page or its title changed.
        if ((dirtyFlags & 0x6fdL) != 0) {

            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.emptyTips
                        viewmodelEmptyTips = viewmodel.getEmptyHintLive();
                    }
                    updateLiveDataRegistration(0, viewmodelEmptyTips);

                    if (viewmodelEmptyTips != null) {
                        // read viewmodel.emptyTips.getValue()
                        viewmodelEmptyTipsGetValue = viewmodelEmptyTips.getValue();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.lineSectionTitle
                        viewmodelLineSectionTitle = viewmodel.getLineSectionTitleLive();
                    }
                    updateLiveDataRegistration(2, viewmodelLineSectionTitle);

                    if (viewmodelLineSectionTitle != null) {
                        // read viewmodel.lineSectionTitle.getValue()
                        viewmodelLineSectionTitleGetValue = viewmodelLineSectionTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x648L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isLoading
                        viewmodelIsLoading = viewmodel.isLoadingLive();
                    }
                    updateLiveDataRegistration(3, viewmodelIsLoading);

                    if (viewmodelIsLoading != null) {
                        // read viewmodel.isLoading.getValue()
                        viewmodelIsLoadingGetValue = viewmodelIsLoading.getValue();
                    }

                    // read safeUnbox(viewmodel.isLoading.getValue())
                    viewmodelIsLoadingGetValueJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsLoadingGetValue);
                // Records which branch of the loading flag was taken, in bits that exist only in
                // this local copy: 0x40000 or 0x20000 (loading or not) for the empty-tips choice,
                // 0x100000 or 0x80000 for the spinner. safeUnbox turns a null value into false, so
                // null counts as not loading.
                if((dirtyFlags & 0x648L) != 0) {
                    if(viewmodelIsLoadingGetValueJavaLangObjectNull) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x608L) != 0) {
                    if(viewmodelIsLoadingGetValueJavaLangObjectNull) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }

                // Example: isLoading holding true gives VISIBLE for the spinner; false or null
                // gives GONE.
                if ((dirtyFlags & 0x608L) != 0) {
                    // read safeUnbox(viewmodel.isLoading.getValue()) ? View.VISIBLE : View.GONE
                    viewmodelIsLoadingViewVISIBLEViewGONE = ((viewmodelIsLoadingGetValueJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.stationPoint
                        viewmodelStationPoint = viewmodel.getCityLocationLive();
                    }
                    updateLiveDataRegistration(4, viewmodelStationPoint);

                    if (viewmodelStationPoint != null) {
                        // read viewmodel.stationPoint.getValue()
                        viewmodelStationPointGetValue = viewmodelStationPoint.getValue();
                    }

                    // read viewmodel.stationPoint.getValue() != null
                    viewmodelStationPointGetValueJavaLangObjectNull = (viewmodelStationPointGetValue) != (null);
                // A non-null station point sets 0x10000 and gives VISIBLE for the navigation text;
                // a null one sets 0x8000 and gives GONE.
                if((dirtyFlags & 0x610L) != 0) {
                    if(viewmodelStationPointGetValueJavaLangObjectNull) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                    // read viewmodel.stationPoint.getValue() != null ? View.VISIBLE : View.GONE
                    viewmodelStationPointViewVISIBLEViewGONE = ((viewmodelStationPointGetValueJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.stationName
                        viewmodelStationName = viewmodel.getStationNameLive();
                    }
                    updateLiveDataRegistration(5, viewmodelStationName);

                    if (viewmodelStationName != null) {
                        // read viewmodel.stationName.getValue()
                        viewmodelStationNameGetValue = viewmodelStationName.getValue();
                    }
            }
            // Also runs when only the item-click listener changed, because the listener is passed
            // along with the list when it is resubmitted.
            if ((dirtyFlags & 0x6c0L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.lineDisplayList
                        viewmodelLineDisplayList = viewmodel.getLineListLive();
                    }
                    updateLiveDataRegistration(6, viewmodelLineDisplayList);

                    if (viewmodelLineDisplayList != null) {
                        // read viewmodel.lineDisplayList.getValue()
                        viewmodelLineDisplayListGetValue = viewmodelLineDisplayList.getValue();
                    }
                // Emptiness is needed only for visibility, not for a change to the listener alone.
                // A null list counts as not empty, so the recycler stays VISIBLE.
                if ((dirtyFlags & 0x640L) != 0) {

                    // read (viewmodel.lineDisplayList.getValue())?.isEmpty()
                    viewmodelLineDisplayListGetValueIsEmpty = (viewmodelLineDisplayListGetValue != null) ? viewmodelLineDisplayListGetValue.isEmpty() : false;
                // Depends on the 0x20000 bit set earlier in this same pass; the empty-tips branch
                // bits are recorded only when not loading.
                if((dirtyFlags & 0x20000L) != 0) {
                    if(viewmodelLineDisplayListGetValueIsEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // 0x4000 or 0x2000 record an empty or non-empty list for the recycler visibility.
                if((dirtyFlags & 0x640L) != 0) {
                    if(viewmodelLineDisplayListGetValueIsEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                        // read (viewmodel.lineDisplayList.getValue())?.isEmpty() ? View.GONE : View.VISIBLE
                        viewmodelLineDisplayListGetValueIsEmptyViewGONEViewVISIBLE = ((viewmodelLineDisplayListGetValueIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }
        }
        // the empty list state is only needed while not loading
        if ((dirtyFlags & 0x20000L) != 0) {

                // Re-reads the list because the block above skips it when neither the list, the
                // view model, the listener nor a full rebind is dirty, for example on a change to
                // loading alone; with a null list the emptiness stays false.
                if (viewmodel != null) {
                    // read viewmodel.lineDisplayList
                    viewmodelLineDisplayList = viewmodel.getLineListLive();
                }
                updateLiveDataRegistration(6, viewmodelLineDisplayList);

                if (viewmodelLineDisplayList != null) {
                    // read viewmodel.lineDisplayList.getValue()
                    viewmodelLineDisplayListGetValue = viewmodelLineDisplayList.getValue();
                }
                if (viewmodelLineDisplayListGetValue != null) {
                    // read (viewmodel.lineDisplayList.getValue())?.isEmpty()
                    viewmodelLineDisplayListGetValueIsEmpty = viewmodelLineDisplayListGetValue.isEmpty();
                }
            if((dirtyFlags & 0x20000L) != 0) {
                if(viewmodelLineDisplayListGetValueIsEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x640L) != 0) {
                if(viewmodelLineDisplayListGetValueIsEmpty) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                // read (viewmodel.lineDisplayList.getValue())?.isEmpty() ? View.VISIBLE : View.GONE
                viewmodelLineDisplayListGetValueIsEmptyViewVISIBLEViewGONE = ((viewmodelLineDisplayListGetValueIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: not loading with an empty list gives VISIBLE; not loading with a non-empty or
        // null list gives GONE; while loading it gives GONE whatever the list holds.
        if ((dirtyFlags & 0x648L) != 0) {
                // hidden while loading, otherwise shown only for an empty list
                emptyTipsVisibility = ((viewmodelIsLoadingGetValueJavaLangObjectNull) ? (android.view.View.GONE) : (viewmodelLineDisplayListGetValueIsEmptyViewVISIBLEViewGONE));
        }

        // Listeners are attached only on a full rebind, since the three callback fields are final
        // and set once in the constructor.
        if ((dirtyFlags & 0x400L) != 0) {

            ViewExtKt.setClickListener(this.mboundView1, mCallback95);
            ViewExtKt.setClickListener(this.mboundView2, mCallback96);
            ViewExtKt.setClickListener(this.mboundView5, mCallback97);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewmodelStationNameGetValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // This helper takes the visibility value first and the view second.
            ViewExtKt.setVisibility(viewmodelStationPointViewVISIBLEViewGONE, this.mboundView5);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewmodelLineSectionTitleGetValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            ViewExtKt.setVisibility(viewmodelIsLoadingViewVISIBLEViewGONE, this.mboundView7);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewmodelEmptyTipsGetValue);
        }
        if ((dirtyFlags & 0x648L) != 0) {

            // Text and visibility of the empty tips use separate masks, so a change to the list
            // alone updates the visibility without rewriting the text.
            ViewExtKt.setVisibility(emptyTipsVisibility, this.mboundView8);
        }
        if ((dirtyFlags & 0x502L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nearbyStationInfo, pageNearbyStationInfoTextGetValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            ViewExtKt.setVisibility(viewmodelLineDisplayListGetValueIsEmptyViewGONEViewVISIBLE, this.recyclerBusLineInfo);
        }
        if ((dirtyFlags & 0x6c0L) != 0) {

            // Passes the item layout, the current list (possibly null), the item-click listener
            // and the ids of two views inside each item row.
            ViewExtKt.submitAdapterList(this.recyclerBusLineInfo, R.layout.item_home_nearby_line, viewmodelLineDisplayListGetValue, null, onLineItemClick, CollectionsKt.listOf(new Integer[]{R.id.zhongshi_nearby_line_root_ll, R.id.zhongshi_nearby_line_unlike_btn}));
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Source ids match those given to ClickCallback in the constructor: 1 from mboundView1, 2
        // from mboundView2, 3 from mboundView5.
        switch(sourceId) {
            case 1: {
                // finish the hosting activity
                Fragment page = mPage;
                // mPage is read at click time; with no page, or a page with no activity, the click
                // does nothing.
                if (page != null) {
                    Activity activity = page.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
                break;
            }
            case 2: {
                BusStationDetailFragment page = mPage;
                if (page != null) {
                    // The reload goes through the page's own view model, not through mViewmodel.
                    page.getViewModel().reload();
                }
                break;
            }
            case 3: {
                BusStationDetailFragment page = mPage;
                if (page != null) {
                    StationInfo station = page.getViewModel().buildStationInfo();
                    // A null station info shows a toast instead of locating.
                    if (station == null) {
                        ToastUtil.showToast(page, "\u6682\u65e0\u53ef\u5bfc\u822a\u7ad9\u70b9");
                    } else {
                        // Gets the start location provider lazily from the page, calls locate with
                        // false, and hands the result to a SwitchFunction1 built from the page and
                        // the station.
                        HomeLocationProvider locationProvider = page.getStartLocationLazy().getValue();
                        SwitchFunction1 onLocated = new SwitchFunction1(page, station, 4);
                        locationProvider.locate(false, (kotlin.jvm.functions.Function1) onLocated);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
