/*
 * Binds the city-selection layout to a SelectCityViewModel. The EditText etCity is two-way bound
 * to the view model's search-text LiveData. recyclerView shows the city list with the
 * item_city_select row layout and the onItemClick listener. recyclerViewLetter shows the letter
 * list with item_letter, the map from getLiveDataByKey and onItemClickLetter. Setters and LiveData
 * observers only OR bits into mDirtyFlags and request a rebind; executeBindings takes and clears
 * those bits under the lock and refreshes only the views whose masks they hit.
 */
package com.caldano.zscll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.caldano.zscll.module.bus.city.SelectCityViewModel;

import java.util.Map;

public class FragmentSelectCityBindingImpl extends FragmentSelectCityBinding {

    /**
     * No included layouts and no views looked up by id, so mapBindings fills the four-slot array
     * from binding tags alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // writes the edited text back into vm.input
    private InverseBindingListener etCityandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Called through the text watcher that executeBindings attaches to etCity on a full
            // refresh, so it runs on each edit of the field.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etCity);
            SelectCityViewModel vm = mVm;
            // With no view model, or a null search-text LiveData, the edit stays only in the view.
            // Otherwise setValue makes the observer call onChangeVmInput, which marks 0x1 and
            // rebinds; TextViewBindingAdapter.setText skips text equal to what the view already
            // shows, so this round trip does not loop.
            if (vm != null) {
                MutableLiveData<String> vmInput = vm.getSearchText();
                if (vmInput != null) {
                    vmInput.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Starts with every bit set, so hasPendingBindings is true until the constructor's
     * invalidateAll narrows it to the full-refresh bit 0x80.
     */
    private  long mDirtyFlags = -1L;

    public FragmentSelectCityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four bound views: index 0 is the root LinearLayout, 1 the EditText, 2 and 3 the two
        // RecyclerViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSelectCityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of LiveData observer slots: 0 search text, 1 letter list, 2 city
        // list, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views.
        this.etCity.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.recyclerViewLetter.setTag(null);
        setRootTag(root);
        // Must come last so the first executeBindings sees bit 0x80 and runs every binding,
        // including the one-time text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing loses nothing, because 0x80 is part of every mask
                // tested in executeBindings.
                mDirtyFlags = 0x80L;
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
        // Maps variable ids to setters; any other id returns false, meaning this layout has no
        // such variable.
        if (24 == variableId) {
            setVm((com.caldano.zscll.module.bus.city.SelectCityViewModel) variable);
        }
        else if (13 == variableId) {
            setOnItemClickLetter((com.garvevia.base.base.OnItemClickListener) variable);
        }
        else if (17 == variableId) {
            setPage((com.caldano.zscll.module.bus.city.SelectCityFragment) variable);
        }
        else if (12 == variableId) {
            setOnItemClick((com.garvevia.base.base.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.caldano.zscll.module.bus.city.SelectCityViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 0x8 is in all three masks. Example: setVm alone leaves 0x8, and 0x8 & 0x9a, 0x8
            // & 0x89 and 0x8 & 0xcc are all non-zero, so the next pass re-reads and re-registers
            // the search text, letter list and city list.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setOnItemClickLetter(@Nullable com.garvevia.base.base.OnItemClickListener OnItemClickLetter) {
        this.mOnItemClickLetter = OnItemClickLetter;
        synchronized(this) {
            // Flag 0x10 is only in mask 0x9a, so a new letter listener resubmits just the letter
            // list.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setPage(@Nullable com.caldano.zscll.module.bus.city.SelectCityFragment Page) {
        this.mPage = Page;
    }
    @Override
    public void setOnItemClick(@Nullable com.garvevia.base.base.OnItemClickListener OnItemClick) {
        this.mOnItemClick = OnItemClick;
        synchronized(this) {
            // Flag 0x40 is only in mask 0xcc, so a new item listener resubmits just the city list,
            // now with that listener.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration. fieldId 0 means the
        // LiveData value itself changed, and a true result makes the binding request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmInput((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmListLetter((androidx.lifecycle.MutableLiveData<java.util.List<com.caldano.zscll.data.bean.CitySelect>>) object, fieldId);
            case 2 :
                return onChangeVmList((androidx.lifecycle.MutableLiveData<java.util.List<com.caldano.zscll.data.bean.CitySelect>>) object, fieldId);
        }
        // Unknown slots report no change.
        return false;
    }
    private boolean onChangeVmInput(androidx.lifecycle.MutableLiveData<java.lang.String> VmInput, int fieldId) {
        // Any other fieldId leaves the flags untouched and reports false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmListLetter(androidx.lifecycle.MutableLiveData<java.util.List<com.caldano.zscll.data.bean.CitySelect>> VmListLetter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmList(androidx.lifecycle.MutableLiveData<java.util.List<com.caldano.zscll.data.bean.CitySelect>> VmList, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a setter or LiveData change during
        // this pass sets bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value defaults to null, and that null is what the views receive when the view
        // model or a LiveData is missing.
        java.lang.String javaLangStringVmInputValue = null;
        java.util.List<com.caldano.zscll.data.bean.CitySelect> VmListLetterValue = null;
        java.util.List<com.caldano.zscll.data.bean.CitySelect> VmListValue = null;
        Map mapVm = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> VmInput = null;
        com.caldano.zscll.module.bus.city.SelectCityViewModel Vm = mVm;
        com.garvevia.base.base.OnItemClickListener OnItemClickLetter = mOnItemClickLetter;
        com.garvevia.base.base.OnItemClickListener OnItemClick = mOnItemClick;
        androidx.lifecycle.MutableLiveData<java.util.List<com.caldano.zscll.data.bean.CitySelect>> VmListLetter = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.caldano.zscll.data.bean.CitySelect>> VmList = null;

        // 0xdf is every flag except page's 0x20, so a change to page alone skips all reads.
        if ((dirtyFlags & 0xdfL) != 0) {


            // 0x9a = 0x80 | 0x10 | 0x8 | 0x2, covering a full refresh, the letter listener, the
            // view model or the letter list; mapVm is read only here.
            if ((dirtyFlags & 0x9aL) != 0) {

                    if (Vm != null) {
                        // read vm.mapVm
                        mapVm = Vm.getLiveDataByKey();
                        // read vm.listLetter
                        VmListLetter = Vm.getLetterList();
                    }
                    // Moves observer slot 1 onto the current view model's letter LiveData, or
                    // drops it when that is null; later changes return through onFieldChange case
                    // 1 as flag 0x2.
                    updateLiveDataRegistration(1, VmListLetter);


                    if (VmListLetter != null) {
                        // read vm.listLetter.getValue()
                        VmListLetterValue = VmListLetter.getValue();
                    }
            }
            // 0x89 covers a full refresh, the view model or the search text; the listeners play no
            // part here.
            if ((dirtyFlags & 0x89L) != 0) {

                    if (Vm != null) {
                        // read vm.input
                        VmInput = Vm.getSearchText();
                    }
                    updateLiveDataRegistration(0, VmInput);


                    if (VmInput != null) {
                        // read vm.input.getValue()
                        javaLangStringVmInputValue = VmInput.getValue();
                    }
            }
            // 0xcc covers a full refresh, the item listener, the view model or the city list.
            // Example: a city-list change sets only 0x4, so only this block and the recyclerView
            // submit run.
            if ((dirtyFlags & 0xccL) != 0) {

                    if (Vm != null) {
                        // read vm.list
                        VmList = Vm.getCityList();
                    }
                    updateLiveDataRegistration(2, VmList);


                    if (VmList != null) {
                        // read vm.list.getValue()
                        VmListValue = VmList.getValue();
                    }
            }
        }
        // Same mask as the read above, so the text is pushed only when its value was actually
        // re-read.
        if ((dirtyFlags & 0x89L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCity, javaLangStringVmInputValue);
        }
        // The watcher carrying the inverse listener is installed only on a full refresh, not on
        // every text change.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCity, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCityandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xccL) != 0) {

            // List and listener share mask 0xcc, so a change to either one resubmits the list
            // together with the current listener.
            com.garvevia.base.util.ViewExtKt.submitAdapterList(this.recyclerView, com.caldano.zscll.R.layout.item_city_select, VmListValue, null, OnItemClick, null);
        }
        if ((dirtyFlags & 0x9aL) != 0) {

            // The letter list also receives the map from getLiveDataByKey; the city list passes
            // null in that position.
            com.garvevia.base.util.ViewExtKt.submitAdapterList(this.recyclerViewLetter, com.caldano.zscll.R.layout.item_letter, VmListLetterValue, mapVm, OnItemClickLetter, null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.input
        flag 1 (0x2L): vm.listLetter
        flag 2 (0x4L): vm.list
        flag 3 (0x8L): vm
        flag 4 (0x10L): onItemClickLetter
        flag 5 (0x20L): page
        flag 6 (0x40L): onItemClick
        flag 7 (0x80L): null
    flag mapping end*/
}
