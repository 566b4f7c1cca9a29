/*
 * Implements the schedule screen binding. It watches six Boolean LiveData fields of the view model
 * and, in executeBindings, turns their values into visibility flags for three item views and three
 * delete views, and hands one click listener to four views. Setters and LiveData callbacks only
 * set bits in mDirtyFlags and request a rebind; executeBindings later takes the mask and clears it
 * under the lock, then updates only the views whose bits are set. Every read and write of
 * mDirtyFlags is synchronized on this, so a bit set while a pass runs lands in the fresh mask and
 * triggers another pass.
 */
package com.caldano.zscll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldano.zscll.R;

public class FragmentScheduleBindingImpl extends FragmentScheduleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that have an id but no expression go to slots 8 to 12 of the 13-slot bindings
        // array; slot 0 is the root and slots 1 to 7 are found through the views' binding tags.
        sViewsWithIds.put(R.id.top, 8);
        sViewsWithIds.put(R.id.progressBar, 9);
        sViewsWithIds.put(R.id.recyclerView1, 10);
        sViewsWithIds.put(R.id.bottom, 11);
        sViewsWithIds.put(R.id.recyclerView2, 12);
    }
    /**
     * Root ConstraintLayout, held only so its tag can be cleared; no expression updates it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentScheduleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 13 views indexed as set up in the
        // static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentScheduleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of LiveData slots, matching localFieldId 0 to 5 in onFieldChange and
        // updateLiveDataRegistration; for example, bindings[1] becomes add and bindings[11]
        // becomes bottom.
        super(bindingComponent, root, 6
            , (com.qmuiteam.qmui.layout.QMUIButton) bindings[1]
            , (com.qmuiteam.qmui.layout.QMUILinearLayout) bindings[11]
            , (com.qmuiteam.qmui.layout.QMUIRelativeLayout) bindings[3]
            , (com.qmuiteam.qmui.layout.QMUIRelativeLayout) bindings[5]
            , (com.qmuiteam.qmui.layout.QMUIRelativeLayout) bindings[7]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[2]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[4]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.qmuiteam.qmui.layout.QMUILinearLayout) bindings[8]
            );
        // Clears the tags that mapBindings read to locate these views; setRootTag then ties this
        // binding to the root view so it can be found again from it.
        this.add.setTag(null);
        this.delete1.setTag(null);
        this.delete2.setTag(null);
        this.delete3.setTag(null);
        this.item1.setTag(null);
        this.item2.setTag(null);
        this.item3.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with bit 8 alone, which is enough to make the first
        // pass update every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 8 (0x100) is contained in every test mask in executeBindings (0x17f, 0x141
                // to 0x160, 0x180), so this one bit refreshes all views and re-registers all six
                // observers.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero mask counts as pending, including one set by a LiveData change whose
            // rebind has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 24 and 10 are the same ids that setVm and setOnClick pass to notifyPropertyChanged; any
        // other id leaves the binding unchanged and returns false, so a caller can tell this
        // layout has no such variable.
        if (24 == variableId) {
            setVm((com.caldano.zscll.module.schedule.ScheduleViewModel) variable);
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
    public void setVm(@Nullable com.caldano.zscll.module.schedule.ScheduleViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 6 is in all six LiveData masks: with dirty 0x40, 0x40 & 0x141 is nonzero, so
            // every observer moves to the new model's fields. It is not in 0x180, so the click
            // listeners are left alone.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Bit 7 only meets the 0x180 mask, so a new listener is given to the four clickable
            // views and no visibility is recomputed.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, so slot 2 means vm.edit1
        // and sets bit 0x4. Returning true tells the base class a rebind is needed; unknown slots
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmEdit2((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmEdit3((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmEdit1((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmDelete2((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmDelete1((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmDelete3((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmEdit2(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmEdit2, int fieldId) {
        // Only fieldId 0 is acted on, which is the id a LiveData change arrives with; any other id
        // sets nothing and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for vm.edit3 on bit 0x2, which feeds delete3's visibility flag.
     */
    private boolean onChangeVmEdit3(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmEdit3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * vm.edit1 sets bit 0x4, which feeds delete1's visibility flag.
     */
    private boolean onChangeVmEdit1(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmEdit1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * vm.delete2 sets bit 0x8, which feeds item2 through an inverted value.
     */
    private boolean onChangeVmDelete2(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmDelete2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * vm.delete1 sets bit 0x10, which feeds item1 through an inverted value.
     */
    private boolean onChangeVmDelete1(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmDelete1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * vm.delete3 sets bit 0x20, which feeds item3 through an inverted value.
     */
    private boolean onChangeVmDelete3(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmDelete3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear under the lock, so changes arriving during the rest of this method
        // set fresh bits and schedule another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean vmEdit1;
        java.lang.Boolean vmEdit2;
        java.lang.Boolean vmDelete1;
        java.lang.Boolean vmDelete2;
        java.lang.Boolean vmEdit3;
        boolean vmEdit11 = false;
        boolean vmEdit41 = false;
        java.lang.Boolean vmDelete3;
        // Reads both variables once into locals, so the whole pass works from one consistent pair
        // even if a setter runs meanwhile.
        com.caldano.zscll.module.schedule.ScheduleViewModel vm = mVm;
        android.view.View.OnClickListener onClick = mOnClick;
        boolean vmDelete21 = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmDelete2LiveData = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmEdit2LiveData = null;
        boolean vmEdit21 = false;
        boolean vmDelete11 = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmEdit1LiveData = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmDelete1LiveData = null;
        boolean vmDelete32 = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmEdit3LiveData = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmDelete3LiveData = null;

        // 0x17f covers the six LiveData bits, bit 6 and bit 8; with only bit 7 set (dirty 0x80)
        // every view-model read is skipped.
        if ((dirtyFlags & 0x17fL) != 0) {


            // Runs for a change in vm.edit2 (0x1), a new view model (0x40) or a full refresh
            // (0x100).
            if ((dirtyFlags & 0x141L) != 0) {

                    if (vm != null) {
                        // read Vm.edit2
                        vmDelete2LiveData = vm.edit2;
                    }
                    // Called even with null, so clearing the view model removes the slot 0
                    // observer instead of leaving it on the old model's LiveData.
                    updateLiveDataRegistration(0, vmDelete2LiveData);


                    // A null LiveData or an unset value gives null here, which safeUnbox turns
                    // into false, so delete2's flag stays false until vm.edit2 holds true.
                    if (vmDelete2LiveData != null) {
                        // read Vm.edit2.getValue()
                        vmDelete2 = vmDelete2LiveData.getValue();
                    }
                    else {
                        vmDelete2 = null;
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(Vm.edit2.getValue())
                    vmDelete21 = androidx.databinding.ViewDataBinding.safeUnbox(vmDelete2);
            }
            if ((dirtyFlags & 0x142L) != 0) {

                    if (vm != null) {
                        // read Vm.edit3
                        vmDelete3LiveData = vm.edit3;
                    }
                    updateLiveDataRegistration(1, vmDelete3LiveData);


                    if (vmDelete3LiveData != null) {
                        // read Vm.edit3.getValue()
                        vmDelete3 = vmDelete3LiveData.getValue();
                    }
                    else {
                        vmDelete3 = null;
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(Vm.edit3.getValue())
                    vmDelete32 = androidx.databinding.ViewDataBinding.safeUnbox(vmDelete3);
            }
            if ((dirtyFlags & 0x144L) != 0) {

                    if (vm != null) {
                        // read Vm.edit1
                        vmDelete1LiveData = vm.edit1;
                    }
                    updateLiveDataRegistration(2, vmDelete1LiveData);


                    if (vmDelete1LiveData != null) {
                        // read Vm.edit1.getValue()
                        vmDelete1 = vmDelete1LiveData.getValue();
                    }
                    else {
                        vmDelete1 = null;
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(Vm.edit1.getValue())
                    vmDelete11 = androidx.databinding.ViewDataBinding.safeUnbox(vmDelete1);
            }
            // vm.delete2 feeds item2 inverted: a true value gives false, while false or a null
            // value (unboxed to false) gives true.
            if ((dirtyFlags & 0x148L) != 0) {

                    if (vm != null) {
                        // read Vm.delete2
                        vmEdit2LiveData = vm.delete2;
                    }
                    updateLiveDataRegistration(3, vmEdit2LiveData);


                    if (vmEdit2LiveData != null) {
                        // read Vm.delete2.getValue()
                        vmEdit2 = vmEdit2LiveData.getValue();
                    }
                    else {
                        vmEdit2 = null;
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(Vm.delete2.getValue())
                    vmEdit21 = androidx.databinding.ViewDataBinding.safeUnbox(vmEdit2);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(Vm.delete2.getValue())
                    vmEdit21 = !vmEdit21;
            }
            // vm.delete1 feeds item1 the same inverted way.
            if ((dirtyFlags & 0x150L) != 0) {

                    if (vm != null) {
                        // read Vm.delete1
                        vmEdit1LiveData = vm.delete1;
                    }
                    updateLiveDataRegistration(4, vmEdit1LiveData);


                    if (vmEdit1LiveData != null) {
                        // read Vm.delete1.getValue()
                        vmEdit1 = vmEdit1LiveData.getValue();
                    }
                    else {
                        vmEdit1 = null;
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(Vm.delete1.getValue())
                    vmEdit11 = androidx.databinding.ViewDataBinding.safeUnbox(vmEdit1);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(Vm.delete1.getValue())
                    vmEdit11 = !vmEdit11;
            }
            // vm.delete3 feeds item3 the same inverted way.
            if ((dirtyFlags & 0x160L) != 0) {

                    if (vm != null) {
                        // read Vm.delete3
                        vmEdit3LiveData = vm.delete3;
                    }
                    updateLiveDataRegistration(5, vmEdit3LiveData);


                    if (vmEdit3LiveData != null) {
                        // read Vm.delete3.getValue()
                        vmEdit3 = vmEdit3LiveData.getValue();
                    }
                    else {
                        vmEdit3 = null;
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(Vm.delete3.getValue())
                    vmEdit41 = androidx.databinding.ViewDataBinding.safeUnbox(vmEdit3);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(Vm.delete3.getValue())
                    vmEdit41 = !vmEdit41;
            }
        }
        // Only bits 7 and 8 reach here, so a new view model alone keeps the current listeners; the
        // same listener, possibly null, goes to add and all three delete views.
        if ((dirtyFlags & 0x180L) != 0) {

            com.garvevia.base.util.ViewExtKt.setClickListener(this.add, onClick);
            com.garvevia.base.util.ViewExtKt.setClickListener(this.delete1, onClick);
            com.garvevia.base.util.ViewExtKt.setClickListener(this.delete2, onClick);
            com.garvevia.base.util.ViewExtKt.setClickListener(this.delete3, onClick);
        }
        // Each update uses the same mask that computed its value, so a local is read only in a
        // pass where it was assigned.
        if ((dirtyFlags & 0x144L) != 0) {

            com.garvevia.base.util.ViewExtKt.setVisible(this.delete1, vmDelete11);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            com.garvevia.base.util.ViewExtKt.setVisible(this.delete2, vmDelete21);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            com.garvevia.base.util.ViewExtKt.setVisible(this.delete3, vmDelete32);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            // item1 receives true when vm.delete1 is not true, the opposite of that LiveData's
            // value.
            com.garvevia.base.util.ViewExtKt.setVisible(this.item1, vmEdit11);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            com.garvevia.base.util.ViewExtKt.setVisible(this.item2, vmEdit21);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            com.garvevia.base.util.ViewExtKt.setVisible(this.item3, vmEdit41);
        }
    }
    /**
     * The all-ones start value is replaced in the constructor by invalidateAll; the bits follow
     * the mapping below, and bit 8 means refresh everything.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.edit2
        flag 1 (0x2L): vm.edit3
        flag 2 (0x4L): vm.edit1
        flag 3 (0x8L): vm.delete2
        flag 4 (0x10L): vm.delete1
        flag 5 (0x20L): vm.delete3
        flag 6 (0x40L): vm
        flag 7 (0x80L): onClick
        flag 8 (0x100L): null
    flag mapping end*/
}
