/*
 * Keeps the punch-list screen's text view in step with its view model's city-punch list. The
 * visible flag passed for that view is true only when the list has a value and that value is
 * empty. Setting the view model, or a change in the observed list, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings takes and clears the bits under lock and recomputes when any
 * bit in 0xb is set. The toolbar and recycler view are only located and handed to the base class;
 * no binding step touches them.
 */
package com.caldano.zscll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garvevia.base.util.ViewExtKt;
import com.caldano.zscll.R;

public class FragmentPunchListBindingImpl extends FragmentPunchListBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * invalidateAll in the constructor replaces this value, so binding starts from 0x8, not from
     * all bits set.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    static {
        sViewsWithIds.put(R.id.action_bar, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    public FragmentPunchListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentPunchListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the city-punch list in slot 0.
        super(bindingComponent, root, 1
                , (com.garvevia.base.widget.view.Toolbar) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside the 0xb mask, so the first bind computes visibility even before
                // a view model is set, and it passes false.
                mDirtyFlags = 0x8L;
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
        // Id 24 routes to setVm and id 17 to setPage. Any other id returns false.
        if (24 == variableId) {
            setVm((com.caldano.zscll.module.punch.PunchListViewModel) variable);
        }
        else if (17 == variableId) {
            setPage((com.caldano.zscll.module.punch.PunchListFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.caldano.zscll.module.punch.PunchListViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 lies inside the 0xb mask, so a new view model is read and its list observer is
            // moved on the next bind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setPage(@Nullable com.caldano.zscll.module.punch.PunchListFragment Page) {
        // Only stores the page: it sets no flag, sends no notification and requests no rebind.
        // executeBindings never reads the page.
        this.mPage = Page;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 exists; any other slot reports no change.
                return onChangeVmList((androidx.lifecycle.LiveData<java.util.List<com.caldano.zscll.data.db.entity.CityPunch>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmList(androidx.lifecycle.LiveData<java.util.List<com.caldano.zscll.data.db.entity.CityPunch>> VmList, int fieldId) {
        // LiveData updates arrive with fieldId 0. Setting bit 0x1 and returning true leads to a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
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
            // The flags are copied and zeroed together under the lock, so a change arriving
            // mid-bind sets a fresh bit for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldano.zscll.module.punch.PunchListViewModel Vm = mVm;
        java.util.List<com.caldano.zscll.data.db.entity.CityPunch> VmListGetValue = null;
        boolean VmListGetValueIsEmpty = false;
        androidx.lifecycle.LiveData<java.util.List<com.caldano.zscll.data.db.entity.CityPunch>> VmList = null;

        // 0xb is 0x1 + 0x2 + 0x8: a change to the list or the view model, or a full invalidation.
        // The page bit 0x4 is excluded.
        if ((dirtyFlags & 0xbL) != 0) {



                if (Vm != null) {
                    // read Vm.list
                    VmList = Vm.getCityPunches();
                }
                // Runs even when Vm is null. Passing null drops any earlier list observer, so an
                // old view model stops triggering rebinds.
                updateLiveDataRegistration(0, VmList);


                if (VmList != null) {
                    // read Vm.list.getValue()
                    VmListGetValue = VmList.getValue();
                }


                if (VmListGetValue != null) {
                    // read Vm.list.getValue().isEmpty()
                    VmListGetValueIsEmpty = VmListGetValue.isEmpty();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {

            // Worked example: an empty list passes true and a 3-item list passes false. A null
            // view model, LiveData or list value also passes false.
            ViewExtKt.setVisible(this.mboundView1, VmListGetValueIsEmpty);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): vm.list
        flag 1 (0x2L): vm
        flag 2 (0x4L): page
        flag 3 (0x8L): null
    flag mapping end*/
}
