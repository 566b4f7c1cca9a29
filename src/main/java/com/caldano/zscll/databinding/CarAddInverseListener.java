/*
 * Copies text the user edits in a car-add form back into CarAddViewModel's LiveData, one field per
 * listener. The listenerId given to the constructor fixes, for the listener's lifetime, which
 * bound view onChange reads and which LiveData it writes: 0 maps mboundView3 to typeCar, 1 maps
 * mboundView4 to num, 2 maps mboundView5 to recognize, and every other id maps mboundView6 to
 * engine. The view model is read from the binding at each change rather than held, so a view model
 * set into the binding after construction is still the one updated.
 */
package com.caldano.zscll.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.caldano.zscll.module.car.CarAddViewModel;

public final class CarAddInverseListener implements InverseBindingListener {
    /**
     * Binding that supplies both the four views and the mVm field; both are looked up again on
     * every change.
     */
    public final FragmentCarAddBindingImpl binding;
    /**
     * Branch selector for onChange, chosen by whoever creates the listener; it is not
     * range-checked.
     */
    public final int listenerId;
    public CarAddInverseListener(FragmentCarAddBindingImpl binding, int listenerId) {
        this.binding = binding;
        this.listenerId = listenerId;
    }
    @Override
    public final void onChange() {
        String tvNumberTextString;
        String textString;
        String etEngineTextString;
        String tvNumberTextString1;
        switch (listenerId) {
            case 0 : {
                // Inverse of vm.typeCar
                tvNumberTextString = TextViewBindingAdapter.getTextString(FragmentCarAddBindingImpl.getMboundView3(this.binding));
                // vm
                CarAddViewModel vm = binding.mVm;
                // vm.typeCar != null
                boolean vmTypeCarJavaLangObjectNull = false;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.typeCar
                MutableLiveData<String> vmTypeCar = null;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                // With no view model bound yet, the text read above is discarded and the LiveData
                // keeps its old value.
                if (vmJavaLangObjectNull) {
                    // vm.typeCar
                    vmTypeCar = vm.getTypeCar();
                    // vm.typeCar != null
                    vmTypeCarJavaLangObjectNull = (vmTypeCar) != (null);
                    if (vmTypeCarJavaLangObjectNull) {
                        // setValue updates the LiveData synchronously, so observers see the new
                        // text before onChange returns, and LiveData requires this call on the
                        // main thread.
                        vmTypeCar.setValue(tvNumberTextString);
                    }
                }
                break;
            }
            case 1 : {
                // Inverse of vm.num
                textString = TextViewBindingAdapter.getTextString(FragmentCarAddBindingImpl.getMboundView4(this.binding));
                // vm
                CarAddViewModel vm = binding.mVm;
                // vm.num != null
                boolean vmNumJavaLangObjectNull = false;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.num
                MutableLiveData<String> vmNum = null;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // vm.num
                    vmNum = vm.getNum();
                    // vm.num != null
                    vmNumJavaLangObjectNull = (vmNum) != (null);
                    if (vmNumJavaLangObjectNull) {
                        // Both mboundView4 and mboundView6 are read with getTextString, so an unset
                        // text reaches the LiveData as null rather than as an empty string.
                        vmNum.setValue(textString);
                    }
                }
                break;
            }
            case 2 : {
                // Inverse of vm.recognize
                tvNumberTextString1 = TextViewBindingAdapter.getTextString(FragmentCarAddBindingImpl.getMboundView5(this.binding));
                // vm
                CarAddViewModel vm = binding.mVm;
                // vm.recognize
                MutableLiveData<String> vmRecognize = null;
                // vm.recognize != null
                boolean vmRecognizeJavaLangObjectNull = false;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // vm.recognize
                    vmRecognize = vm.getRecognize();
                    // vm.recognize != null
                    vmRecognizeJavaLangObjectNull = (vmRecognize) != (null);
                    if (vmRecognizeJavaLangObjectNull) {
                        vmRecognize.setValue(tvNumberTextString1);
                    }
                }
                break;
            }
            // Reached for id 3 and for any id outside 0..2, negative ones included, so engine is
            // the catch-all target.
            default : {
                // Inverse of vm.engine
                etEngineTextString = TextViewBindingAdapter.getTextString(FragmentCarAddBindingImpl.getMboundView6(this.binding));
                // vm
                CarAddViewModel vm = binding.mVm;
                // vm.engine
                MutableLiveData<String> vmEngine = null;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.engine != null
                boolean vmEngineJavaLangObjectNull = false;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // vm.engine
                    vmEngine = vm.getEngine();
                    // vm.engine != null
                    vmEngineJavaLangObjectNull = (vmEngine) != (null);
                    if (vmEngineJavaLangObjectNull) {
                        vmEngine.setValue(etEngineTextString);
                    }
                }
                break;
            }
        }
    }
}
