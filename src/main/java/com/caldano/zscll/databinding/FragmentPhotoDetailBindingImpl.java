/*
 * Keeps a photo-detail screen's views in step with its view model and page. One image view shows
 * the photo at the view model's current position, and a second image view acts as a click target
 * that removes an entry from a shared image list. Setters and LiveData observers each set a bit in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object's lock and redoes only the work those bits cover. The click path reads the page and its
 * arguments at click time, not during binding.
 */
package com.caldano.zscll.databinding;

import android.os.BaseBundle;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ClickCallback;
import callback.ClickCallbackHandler;

import com.garvevia.base.util.ViewExtKt;
import com.caldano.zscll.module.car.CarAddViewModel;
import com.caldano.zscll.module.car.PhotoDetailFragment;
import com.caldano.zscll.module.car.PhotoDetailViewModel;

import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;

public class FragmentPhotoDetailBindingImpl extends FragmentPhotoDetailBinding implements ClickCallbackHandler {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;

    /**
     * Built once in the constructor with this object as handler and source id 1. It is attached to
     * the second image view only when flag 0x10 is set, and invalidateAll sets that flag.
     */
    @Nullable
    private final View.OnClickListener mCallback8;

    public FragmentPhotoDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's three views into an array in index order: 0 is the
        // root layout, and 1 and 2 are the image views. The private constructor then casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentPhotoDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 holds the photo list and slot 1 the
        // position, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The view has been captured into a field, so the tag it carried from the layout is
        // cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new ClickCallback(this, 1);
        // Schedules the first full bind, so the click listener is attached and the photo is
        // resolved once the variables arrive.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. On its own, 0x10 lies inside the mask 0x17, so it makes
            // executeBindings resolve the photo, and it also attaches the click listener.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including one left by a setter that has not been
            // bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 24 routes to setVm and id 17 to setPage. Any other id returns false, so the caller
        // learns that the variable does not belong to this layout.
        if (24 == variableId) {
            setVm((PhotoDetailViewModel) variable);
        } else if (17 == variableId) {
            setPage((com.caldano.zscll.module.car.PhotoDetailFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable PhotoDetailViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // Bit 0x4 lies inside the mask 0x17, so a new view model re-reads its list and
            // position and moves the LiveData observers onto them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setPage(@Nullable com.caldano.zscll.module.car.PhotoDetailFragment Page) {
        this.mPage = Page;
        synchronized (this) {
            // Bit 0x8 lies outside both masks used in executeBindings (0x8 & 0x17 = 0 and 0x8 &
            // 0x10 = 0), so a new page causes no view work. The page is read only when the click
            // fires.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers come from the updateLiveDataRegistration calls in executeBindings: 0 is
        // the photo list and 1 is the position. An unknown slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeVmList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 1:
                return onChangeVmPosition((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> VmList, int fieldId) {
        // LiveData updates arrive with fieldId 0. Only then is bit 0x1 set and true returned, so
        // that a rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmPosition(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmPosition, int fieldId) {
        // Works like the list handler, but sets bit 0x2 for the position.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and zeroed in one locked step. A change that arrives during the
            // bind therefore sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String VmListGetValueVmPositionGetValueInt0 = null;
        com.caldano.zscll.module.car.PhotoDetailViewModel Vm = mVm;
        java.lang.Integer VmPositionGetValue = null;
        int VmPositionGetValueUnboxInt = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> VmPosition = null;
        androidx.lifecycle.LiveData<java.util.List<java.lang.String>> VmList = null;
        java.util.List<java.lang.String> VmListGetValue = null;

        // 0x17 is 0x1 + 0x2 + 0x4 + 0x10: a change to the list, the position or the view model, or
        // a full invalidation.
        if ((dirtyFlags & 0x17L) != 0) {


                if (Vm != null) {
                    // read Vm.list
                    VmList = Vm.getPhotoList();
                    // read Vm.position
                    VmPosition = Vm.getPosition();
                }
                // These calls run even when Vm is null. Passing null drops the observer on any
                // earlier LiveData in that slot, so an old view model stops triggering rebinds.
                updateLiveDataRegistration(0, VmList);
                updateLiveDataRegistration(1, VmPosition);


                if (VmList != null) {
                    // read Vm.list.getValue()
                    VmListGetValue = VmList.getValue();
                }
                if (VmPosition != null) {
                    // read Vm.position.getValue()
                    VmPositionGetValue = VmPosition.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(Vm.position.getValue())
                VmPositionGetValueUnboxInt = androidx.databinding.ViewDataBinding.safeUnbox(VmPositionGetValue);


                if (VmListGetValue != null) {
                    // read Vm.list.getValue().get(androidx.databinding.ViewDataBinding.safeUnbox(Vm.position.getValue()))
                    VmListGetValueVmPositionGetValueInt0 = getFromList(VmListGetValue, VmPositionGetValueUnboxInt);
                }

        }
        // batch finished
        if ((dirtyFlags & 0x17L) != 0) {

            // Runs on any of the 0x17 bits. It passes the first image view and the resolved
            // string, which is null when the view model, the list or a valid index is missing.
            com.bumptech.glide.f.l(this.mboundView1, VmListGetValueVmPositionGetValueInt0, null);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on a full invalidation. The listener object never changes, so attaching it
            // once is enough.
            ViewExtKt.setClickListener(this.mboundView2, this.mCallback8);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
            // mPage is read at click time, so with no page set the click does nothing. Only one
            // callback exists (id 1), so sourceId is not checked.
            PhotoDetailFragment page = mPage;
            if (page != null) {
                // remove the entry at the page's "position" argument from the shared list
                BaseBundle arguments = page.getArguments();
                // The position defaults to 0 when the page has no arguments or the key is absent.
                int position = 0;
                if (arguments != null) {
                    position = arguments.getInt("position", 0);
                }
                Lazy carAddViewModel = page.carAddViewModel;
                List value = (List) ((CarAddViewModel) carAddViewModel.getValue()).getImages().getValue();
                // Worked example: with 3 images and position 1, a 2-item copy without the second
                // entry is posted. With position 3 or more, a negative position or a null list,
                // the images stay unchanged.
                if (value != null && position >= 0) {
                    Collection collection = (Collection) value;
                    if (position < collection.size()) {
                        // The removal works on a copy that is then posted with setValue, so
                        // observers receive a new list. position is an int, so remove drops the
                        // entry by index, not by value.
                        List list = CollectionsKt.toMutableList(collection);
                        list.remove(position);
                        ((CarAddViewModel) carAddViewModel.getValue()).getImages().setValue(list);
                    }
                }
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.list
        flag 1 (0x2L): vm.position
        flag 2 (0x4L): vm
        flag 3 (0x8L): page
        flag 4 (0x10L): null
    flag mapping end*/
}
