/*
 * Binds a BusViewModel and a click listener into fragment_bus. Setters and LiveData callbacks set
 * bits in mDirtyFlags and request a rebind, and executeBindings later takes those bits and
 * refreshes only the views they affect. The city LiveData is observed through local field slot 0,
 * so a new value reaches onFieldChange, sets bit 0x1 and causes the TextView in slot 3 to be
 * reset.
 */
package com.caldano.zscll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garvevia.base.util.ViewExtKt;
import com.caldano.zscll.R;

public class FragmentBusBindingImpl extends FragmentBusBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView is mapped by id, into slot 4 of the five-slot array; slot 0 is the
        // root and slots 1 to 3 are filled from the layout's binding tags.
        sViewsWithIds.put(R.id.recycler_view_nearby_stations, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public FragmentBusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentBusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The one local field slot is used for the city LiveData that executeBindings registers.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (com.qmuiteam.qmui.layout.QMUILinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.back.setTag(null);
        this.citySelect.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh flag and lies in both masks 0xb and 0xc, so the next
                // pass rewrites the text and both listeners.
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
        // 24 is the id that setVm reports through notifyPropertyChanged and 10 is the one
        // setOnClick reports; any other id returns false to show it was not used.
        if (24 == variableId) {
            setVm((com.caldano.zscll.module.bus.BusViewModel) variable);
        }
        else if (10 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.caldano.zscll.module.bus.BusViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmCity((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole LiveData changed; other ids return false and mark nothing dirty.
     */
    private boolean onChangeVmCity(androidx.lifecycle.MutableLiveData<java.lang.String> VmCity, int fieldId) {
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
        // Flags are copied and cleared under the lock, so a change that arrives while the views
        // are updated sets new bits and leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldano.zscll.module.bus.BusViewModel vm = mVm;
        androidx.lifecycle.LiveData<java.lang.String> vmCity = null;
        java.lang.String vmCityGetValue = null;
        android.view.View.OnClickListener onClick = mOnClick;

        if ((dirtyFlags & 0xbL) != 0) {


                if (vm != null) {
                    // read vm.city
                    vmCity = vm.getCityName();
                }
                // Runs even when vmCity is null, which drops the observer on any earlier LiveData,
                // for example after setVm(null).
                updateLiveDataRegistration(0, vmCity);
                if (vmCity != null) {
                    // read vm.city.getValue()
                    vmCityGetValue = vmCity.getValue();
                }
        }
        // 0xc is onClick plus full refresh. For example, setVm alone sets 0x2: 0x2 & 0xc is 0, so
        // the listeners stay as they were, while 0x2 & 0xb is 2, so the text is reset.
        if ((dirtyFlags & 0xcL) != 0) {

            ViewExtKt.setClickListener(this.back, onClick);
            ViewExtKt.setClickListener(this.citySelect, onClick);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmCityGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.city
        flag 1 (0x2L): vm
        flag 2 (0x4L): onClick
        flag 3 (0x8L): null
    flag mapping end*/
}
