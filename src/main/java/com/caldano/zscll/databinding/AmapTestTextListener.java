/*
 * Acts as the inverse-binding callback for two edit fields of one test screen: each instance is
 * fixed to one field by caseIndex when built, and onChange reads that field's current text and
 * stores it into the matching MutableLiveData of the binding's view model.
 */
package com.caldano.zscll.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.caldano.zscll.module.test.AmapTestViewModel;

/** Writes text typed into the test screen's edit fields back to the view model. */
public final class AmapTestTextListener implements androidx.databinding.InverseBindingListener {
    public final ActivityTestBindingImpl binding;
    /**
     * Selects the field: 0 means etCity to city, any other value means etKeyword to stationName.
     */
    public final int caseIndex;

    public AmapTestTextListener(ActivityTestBindingImpl binding, int caseIndex) {
        this.binding = binding;
        this.caseIndex = caseIndex;
    }

    @Override
    public final void onChange() {
        switch (caseIndex) {
            case 0:
                ActivityTestBindingImpl binding0 = binding;
                String textString0 = TextViewBindingAdapter.getTextString(binding0.etCity);
                AmapTestViewModel mVm0 = binding0.mVm;
                // With no view model or no LiveData yet, the edit is dropped rather than failing;
                // setValue also requires the main thread.
                if (mVm0 != null) {
                    MutableLiveData<String> city0 = mVm0.city;

                    if (city0 != null) {
                        city0.setValue(textString0);
                    }
                }
                break;
            default:
                ActivityTestBindingImpl binding1 = binding;
                String textString1 = TextViewBindingAdapter.getTextString(binding1.etKeyword);
                AmapTestViewModel mVm1 = binding1.mVm;
                if (mVm1 != null) {
                    MutableLiveData<String> stationName1 = mVm1.stationName;

                    if (stationName1 != null) {
                        stationName1.setValue(textString1);
                    }
                }
                break;
        }
    }
}
