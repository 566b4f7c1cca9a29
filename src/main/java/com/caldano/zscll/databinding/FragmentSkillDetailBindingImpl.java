/*
 * Binds the skill-detail layout to a SkillDetailViewModel by feeding the view model's news
 * LiveData list into recyclerView with the item_news row layout. The toolbar is found by id and is
 * not bound to any value here. setVm and the LiveData observer set dirty bits and request a
 * rebind. executeBindings clears them under the lock, and since every bit is in mask 0x7, any
 * change re-reads the LiveData and resubmits the list.
 */
package com.caldano.zscll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldano.zscll.R;

public class FragmentSkillDetailBindingImpl extends FragmentSkillDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The toolbar is found by its view id, not by a binding tag, and goes to index 2 of the
        // bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private  long mDirtyFlags = -1L;

    public FragmentSkillDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root at 0, recyclerView at 1, toolbar at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSkillDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.garvevia.base.widget.view.Toolbar) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only tag-found views have their tags cleared; the toolbar, found by id, keeps its own.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; mask 0x7 in executeBindings includes it.
                mDirtyFlags = 0x4L;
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
        if (24 == variableId) {
            setVm((com.caldano.zscll.module.bus.skill.SkillDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.caldano.zscll.module.bus.skill.SkillDetailViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // A new view model sets 0x2, so the next pass fetches its news LiveData and moves
            // observer slot 0 onto it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the news LiveData registered in executeBindings.
                return onChangeVmList((androidx.lifecycle.MutableLiveData<java.util.List<com.caldano.zscll.data.bean.News>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmList(androidx.lifecycle.MutableLiveData<java.util.List<com.caldano.zscll.data.bean.News>> VmList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: a new news list arrives with fieldId 0 and sets 0x1; since 0x1 &
                    // 0x7 is non-zero, the next pass resubmits the list.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy-and-clear under the lock, so changes made during this pass are kept for the
            // next one.
            mDirtyFlags = 0;
        }
        com.caldano.zscll.module.bus.skill.SkillDetailViewModel vm = mVm;
        java.util.List<com.caldano.zscll.data.bean.News> vmListValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.caldano.zscll.data.bean.News>> vmList = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (vm != null) {
                    // read vm.list
                    vmList = vm.getNewsLiveData();
                }
                // With a null view model this passes null, which drops the observer from any
                // earlier view model's LiveData.
                updateLiveDataRegistration(0, vmList);


                if (vmList != null) {
                    // read vm.list.getValue()
                    vmListValue = vmList.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null list is still passed on when the view model or its value is null; news rows
            // get no click listener and no extra map.
            com.garvevia.base.util.ViewExtKt.submitAdapterList(this.recyclerView, com.caldano.zscll.R.layout.item_news, vmListValue, null, null, null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.list
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
