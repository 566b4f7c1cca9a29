/*
 * Binds the city-selection screen: an edit text two-way bound to the view model's query LiveData,
 * a text view whose click calls search with an empty string on the page's view model, and two
 * recycler views fed with the filtered city list and the letter section list. Setters and LiveData
 * change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits and, mask by mask, re-reads only the affected view-model values and pushes
 * them into the views. The three LiveData objects sit in observer slots 0, 1 and 2, which
 * onFieldChange maps back to flag bits 0x1, 0x2 and 0x4.
 */
package com.caldano.zscll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.garvevia.base.base.OnItemClickListener;
import com.garvevia.base.util.ViewExtKt;
import com.caldano.zscll.R;
import com.caldano.zscll.data.bean.CitySelect;
import com.caldano.zscll.module.home.HomeCitySelectFragment;
import com.caldano.zscll.module.home.HomeCitySelectViewModel;

import callback.ClickCallback;
import callback.ClickCallbackHandler;
import subway.HomeCsvCityItem;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public class FragmentHomeCitySelectBindingImpl extends FragmentHomeCitySelectBinding implements ClickCallbackHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Both tables stay null: the layout has no included layouts and no views tracked by id alone,
     * so mapBindings finds all five views through their binding tags.
     */
    static
    {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentHomeCitySelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five is the number of bound views; mapBindings returns them in an array indexed 0 to 4,
        // which the private constructor casts in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentHomeCitySelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three is the local field count: one observer slot each for the query text, city list and
        // letter list LiveData objects registered in executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Clearing each tag removes the binding marker that mapBindings located the view by.
        this.etHomeCityQuery.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerHomeCity.setTag(null);
        this.recyclerHomeCityLetter.setTag(null);
        // Records this binding on the root view so a later lookup of the root's binding returns
        // this object.
        setRootTag(root);
        // The single click callback, source id 1, routes clicks to _internalCallbackOnClick; it
        // must exist before invalidateAll leads to the first executeBindings that attaches it.
        mCallback101 = new ClickCallback(this, 1);
        // Sets the full-refresh flag so the first pass binds every view, including the one-time
        // text watcher and click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because 0x80 is part of every mask
                // executeBindings tests, so it alone forces every view to rebind; it also replaces
                // the all-ones starting value.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a LiveData change that has not
            // been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids are matched against those each setter passes to notifyPropertyChanged; an unknown id
        // returns false and changes nothing, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (24 == variableId) {
            setVm((com.caldano.zscll.module.home.HomeCitySelectViewModel) variable);
        }
        else if (13 == variableId) {
            setOnItemClickLetter((com.garvevia.base.base.OnItemClickListener) variable);
        }
        else if (12 == variableId) {
            setOnItemClick((com.garvevia.base.base.OnItemClickListener) variable);
        }
        else if (17 == variableId) {
            setPage((com.caldano.zscll.module.home.HomeCitySelectFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.caldano.zscll.module.home.HomeCitySelectViewModel Vm) {
        // Bit 0x8 appears in all three read masks, so a new view model makes executeBindings
        // re-read the query, city and letter data and move the LiveData registrations to the new
        // objects.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setOnItemClickLetter(@Nullable com.garvevia.base.base.OnItemClickListener OnItemClickLetter) {
        // Bit 0x10 belongs only to mask 0x9c, so a new letter listener resubmits just the letter
        // recycler.
        this.mOnItemClickLetter = OnItemClickLetter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setOnItemClick(@Nullable com.garvevia.base.base.OnItemClickListener OnItemClick) {
        // Bit 0x20 belongs only to mask 0xaa, so only the city recycler is resubmitted with the
        // new listener.
        this.mOnItemClick = OnItemClick;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setPage(@Nullable com.caldano.zscll.module.home.HomeCitySelectFragment Page) {
        // Bit 0x40 lies outside 0xbf and every view mask, so a page change alone binds nothing;
        // the page is read when the click arrives.
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the first argument of updateLiveDataRegistration; an unknown slot
        // returns false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeVmQueryText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmCityList((androidx.lifecycle.MutableLiveData<java.util.List<subway.HomeCsvCityItem>>) object, fieldId);
            case 2 :
                return onChangeVmLetterList((androidx.lifecycle.MutableLiveData<java.util.List<com.caldano.zscll.data.bean.CitySelect>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmQueryText(androidx.lifecycle.MutableLiveData<java.lang.String> VmQueryText, int fieldId) {
        // Only field id 0, the change reported for the LiveData's whole value, marks the query
        // dirty; returning true makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCityList(androidx.lifecycle.MutableLiveData<java.util.List<subway.HomeCsvCityItem>> VmCityList, int fieldId) {
        // Bit 0x2 makes mask 0xaa resubmit the city list on the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLetterList(androidx.lifecycle.MutableLiveData<java.util.List<com.caldano.zscll.data.bean.CitySelect>> VmLetterList, int fieldId) {
        // Bit 0x4 makes mask 0x9c resubmit the letter list and re-read the section map.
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
        // Flags are copied and zeroed under the lock, so a change arriving while views update sets
        // fresh bits and causes another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<CitySelect> vmLetterListGetValue = null;
        HomeCitySelectViewModel vm = mVm;
        Map<Integer, MutableLiveData<CitySelect>> vmSectionMap = null;
        OnItemClickListener onItemClickLetter = mOnItemClickLetter;
        OnItemClickListener onItemClick = mOnItemClick;
        MutableLiveData<List<CitySelect>> vmLetterList = null;
        List<HomeCsvCityItem> vmCityListGetValue = null;
        MutableLiveData<String> vmQueryText = null;
        MutableLiveData<List<HomeCsvCityItem>> vmCityList = null;
        String vmQueryTextGetValue = null;

        // 0xbf covers every bit except page (0x40); this block only gathers values, and a null vm
        // leaves them all null, which drops the observer slots and passes nulls to the views.
        if ((dirtyFlags & 0xbfL) != 0) {



                // Mask 0x89 is full refresh 0x80, vm 0x8 or query 0x1; for example a typed
                // character sets only 0x1, so only this branch and the setText below run.
                if ((dirtyFlags & 0x89L) != 0) {
                        if (vm != null) {
                            // read vm.queryText
                            vmQueryText = vm.getQuery();
                        }
                        // Registering on every pass moves the observer from an old LiveData to the
                        // current one, or removes it when the value is null.
                        updateLiveDataRegistration(0, vmQueryText);


                        if (vmQueryText != null) {
                            // read vm.queryText.getValue()
                            vmQueryTextGetValue = vmQueryText.getValue();
                        }
                }
                // Mask 0xaa is full refresh, onItemClick 0x20, vm 0x8 or city list 0x2.
                if ((dirtyFlags & 0xaaL) != 0) {

                        if (vm != null) {
                            // read vm.cityList
                            vmCityList = vm.getFilteredCities();
                        }
                        updateLiveDataRegistration(1, vmCityList);


                        if (vmCityList != null) {
                            // read vm.cityList.getValue()
                            vmCityListGetValue = vmCityList.getValue();
                        }
                }
                // Mask 0x9c is full refresh, onItemClickLetter 0x10, vm 0x8 or letter list 0x4;
                // the section map has no observer, so it is re-read only when one of these bits is
                // set.
                if ((dirtyFlags & 0x9cL) != 0) {

                        if (vm != null) {
                            // read vm.letterList
                            vmLetterList = vm.getCitySections();
                            // read vm.sectionMap
                            vmSectionMap = vm.getSectionMap();
                        }
                        updateLiveDataRegistration(2, vmLetterList);


                        if (vmLetterList != null) {
                            // read vm.letterList.getValue()
                            vmLetterListGetValue = vmLetterList.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0x89L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
            // the value written back by the inverse listener does not loop back through the
            // watcher.
            TextViewBindingAdapter.setText(this.etHomeCityQuery, vmQueryTextGetValue);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The watcher and click listener depend on no changing value, so they are attached
            // only on a full refresh; the watcher calls the inverse listener after each edit.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etHomeCityQuery, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etHomeCityQueryandroidTextAttrChanged);
            com.garvevia.base.util.ViewExtKt.setClickListener(this.mboundView2, mCallback101);
        }
        if ((dirtyFlags & 0xaaL) != 0) {
            // The city list is passed with the city item layout, its listener and one clickable
            // id, item_home_city_root.
            ViewExtKt.submitAdapterList(this.recyclerHomeCity, R.layout.item_home_city, vmCityListGetValue, null, onItemClick, CollectionsKt.listOf(Integer.valueOf(R.id.item_home_city_root)));
        }
        if ((dirtyFlags & 0x9cL) != 0) {
            // The letter list gets the section map and its own listener but no clickable id list.
            ViewExtKt.submitAdapterList(this.recyclerHomeCityLetter, R.layout.item_letter, vmLetterListGetValue, vmSectionMap, onItemClickLetter, null);
        }
    }
    // Listener Stub Implementations
    private InverseBindingListener etHomeCityQueryandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the edit text's current string into the query LiveData; with a null vm or a null
        // query LiveData the edit is dropped. The LiveData change then sets 0x1, and the next pass
        // pushes the same text back, which setText ignores.
        @Override
        public void onChange() {
            // Inverse of vm.queryText.getValue()
            //         is vm.queryText.setValue((java.lang.String) callbackArg_0)
            HomeCitySelectViewModel vm = mVm;
            MutableLiveData<String> vmQueryText = null;
            String callbackArg0 = TextViewBindingAdapter.getTextString(etHomeCityQuery);

            if (vm != null) {
                vmQueryText = vm.getQuery();
                if (vmQueryText != null) {
                    vmQueryText.setValue(callbackArg0);
                }
            }
        }
    };
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    /**
     * Created once in the constructor and attached to mboundView2 on the full refresh.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback101;

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // page.getVm().search("")
        HomeCitySelectFragment page = mPage;
        // sourceId is not checked because only one callback is created; with no page set the click
        // does nothing.
        if (page != null) {
            page.getViewModel().search("");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.queryText
        flag 1 (0x2L): vm.cityList
        flag 2 (0x4L): vm.letterList
        flag 3 (0x8L): vm
        flag 4 (0x10L): onItemClickLetter
        flag 5 (0x20L): onItemClick
        flag 6 (0x40L): page
        flag 7 (0x80L): null
    flag mapping end*/
}
