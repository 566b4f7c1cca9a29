/*
 * Serves as the shared inverse-binding callback for five different screens, each instance tied to
 * one binding and one caseIndex. onChange reads the text of that screen's edit field and writes it
 * into the matching MutableLiveData of its view model. The binding is held as the general
 * ViewDataBinding type and cast back according to caseIndex, so the index chosen when the listener
 * is built must agree with the binding's real class.
 */
package com.caldano.zscll.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.caldano.zscll.module.bus.city.SelectCityViewModel;
import com.caldano.zscll.module.calendar.NotebookViewModel;
import com.caldano.zscll.module.home.BusLineViewModel;
import com.caldano.zscll.module.home.HomeCitySelectViewModel;
import com.caldano.zscll.module.punch.NoteViewModel;

/** Writes edited text back to the view model of the binding selected by caseIndex. */
public final class MultiScreenTextListener implements androidx.databinding.InverseBindingListener {
    public final ViewDataBinding binding;
    /**
     * 0 bus line search, 1 home city query, 2 note title, 3 notebook content; every other value
     * goes to the select-city field.
     */
    public final int caseIndex;

    public MultiScreenTextListener(ViewDataBinding binding, int caseIndex) {
        this.binding = binding;
        this.caseIndex = caseIndex;
    }

    @Override
    public final void onChange() {
        switch(caseIndex) {
            case 0:
                // The cast targets the Impl class; a binding of any other class throws
                // ClassCastException here.
                FragmentBusLineBinding binding0 = (FragmentBusLineBindingImpl) binding;
                java.lang.String textString0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(binding0.etBusSearch);
                BusLineViewModel mViewmodel0 = binding0.mViewmodel;
                // A missing view model or LiveData makes the edit a no-op rather than an error.
                if (mViewmodel0 != null) {
                    // Unlike AmapTestTextListener, these view models expose their LiveData through
                    // getters, each read once per change.
                    MutableLiveData<String> keyword0 = mViewmodel0.getKeyword();

                    if (keyword0 != null) {
                        keyword0.setValue(textString0);
                    }
                }
                break;
            case 1:
                FragmentHomeCitySelectBinding binding1 = (FragmentHomeCitySelectBindingImpl) binding;
                java.lang.String textString1 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(binding1.etHomeCityQuery);
                HomeCitySelectViewModel mVm1 = binding1.mVm;
                if (mVm1 != null) {
                    MutableLiveData<String> query1 = mVm1.getQuery();

                    if (query1 != null) {
                        query1.setValue(textString1);
                    }
                }
                break;
            case 2:
                FragmentNoteBinding binding2 = (FragmentNoteBindingImpl) binding;
                java.lang.String textString2 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(binding2.titleEdit);
                NoteViewModel mVm2 = binding2.mVm;
                if (mVm2 != null) {
                    MutableLiveData<String> title2 = mVm2.getTitle();

                    if (title2 != null) {
                        title2.setValue(textString2);
                    }
                }
                break;
            case 3:
                FragmentNotebookBinding binding3 = (FragmentNotebookBindingImpl) binding;
                java.lang.String textString3 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(binding3.notebookContentInput);
                NotebookViewModel mViewmodel3 = binding3.mViewmodel;
                if (mViewmodel3 != null) {
                    MutableLiveData<String> inputText3 = mViewmodel3.getInputText();

                    if (inputText3 != null) {
                        // setValue must run on the main thread; it dispatches to active observers
                        // immediately.
                        inputText3.setValue(textString3);
                    }
                }
                break;
            default:
                // The default branch also catches negative or out-of-range indices, so a wrong
                // index fails with a cast error rather than being ignored.
                FragmentSelectCityBinding binding4 = (FragmentSelectCityBindingImpl) binding;
                java.lang.String textString4 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(binding4.etCity);
                SelectCityViewModel mVm4 = binding4.mVm;
                if (mVm4 != null) {
                    MutableLiveData<String> searchText4 = mVm4.getSearchText();

                    if (searchText4 != null) {
                        searchText4.setValue(textString4);
                    }
                }
                break;
        }
    }
}
