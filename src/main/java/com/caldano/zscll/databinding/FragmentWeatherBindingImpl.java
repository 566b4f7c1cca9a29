/*
 * Binds a WeatherViewModel's weather LiveData to a recycler view inside a constraint-layout root.
 * Three dirty bits record what changed: 0x1 for a new list value, 0x2 for a new view model and 0x4
 * for a full invalidate. The setters and the LiveData callback set these bits and request a
 * rebind. executeBindings then takes the bits under the lock, clears them, and hands the current
 * list to ViewExtKt.submitAdapterList with the item_day_weather row layout.
 */
package com.caldano.zscll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvevia.base.util.ViewExtKt;
import com.caldano.zscll.BR;

public class FragmentWeatherBindingImpl extends FragmentWeatherBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @NonNull
  private final androidx.recyclerview.widget.RecyclerView mboundView1;

  public FragmentWeatherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // mapBindings walks the root and collects two bound views, the root at index 0 and the
      // recycler view at index 1.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private FragmentWeatherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The count of 1 reserves a single observed slot, which executeBindings uses for the weather
      // LiveData.
      super(bindingComponent, root, 1
      );
      this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
      // Clearing the tags removes the binding markers from the views once they have been resolved.
      this.mboundView0.setTag(null);
      this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
      this.mboundView1.setTag(null);
      setRootTag(root);
      // This schedules the first bind, so the list is submitted even before any view model is set.
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
          // The bit is assigned rather than OR-ed, which replaces any bits already pending with
          // the full-invalidate bit.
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      // Id 24 is the id that setVm passes to notifyPropertyChanged, so this route sets the view
      // model. Any other id returns false and leaves the binding unchanged.
      if (24 == variableId) {
          setVm((com.caldano.zscll.module.out.WeatherViewModel) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  public void setVm(@Nullable com.caldano.zscll.module.out.WeatherViewModel Vm) {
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
              // Slot 0 is the weather LiveData registered in executeBindings.
              return onChangeVmList((androidx.lifecycle.MutableLiveData<java.util.List<com.caldano.zscll.data.bean.DayWeather>>) object, fieldId);
      }
      return false;
  }
  private boolean onChangeVmList(androidx.lifecycle.MutableLiveData<java.util.List<com.caldano.zscll.data.bean.DayWeather>> VmList, int fieldId) {
      // Only a whole-object change marks the list dirty. Any other field id returns false, and no
      // rebind follows.
      if (fieldId == BR._all) {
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
          dirtyFlags = mDirtyFlags;
          mDirtyFlags = 0;
      }
      com.caldano.zscll.module.out.WeatherViewModel vm = mVm;
      java.util.List<com.caldano.zscll.data.bean.DayWeather> vmListGet = null;
      androidx.lifecycle.MutableLiveData<java.util.List<com.caldano.zscll.data.bean.DayWeather>> vmList = null;

      // Mask 0x7 covers all three bits. A new list value (0x1), a new view model (0x2) or a full
      // invalidate (0x4) each refetch the LiveData.
      if ((dirtyFlags & 0x7L) != 0) {
              if (vm != null) {
                  vmList = vm.getWeather();
              }
              // The registration runs even when vmList is null, which drops the observer on a
              // LiveData that the view model no longer returns.
              updateLiveDataRegistration(0, vmList);
              if (vmList != null) {
                  vmListGet = vmList.getValue();
              }
      }
      if ((dirtyFlags & 0x7L) != 0) {
          // When the view model or its LiveData value is null, the list passed here is null.
          ViewExtKt.submitAdapterList(this.mboundView1, com.caldano.zscll.R.layout.item_day_weather, vmListGet, null, null, null);
      }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
