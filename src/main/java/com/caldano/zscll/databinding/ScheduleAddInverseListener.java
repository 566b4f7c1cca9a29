/*
 * Writes text edited in a schedule-add form back into ScheduleAddViewModel, one LiveData per
 * listener instance. The listenerId passed to the constructor decides, on every onChange call,
 * which bound view is read (content edit, start-date view, end-date view or notice edit) and which
 * public field of the view model receives the string. The view model is fetched from the binding's
 * mVm at each change. Both it and the target field are null-checked before writing, so a change
 * arriving before a view model is bound is lost rather than queued. The view model's fields are
 * read directly rather than through getters.
 */
package com.caldano.zscll.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.caldano.zscll.module.schedule.ScheduleAddViewModel;

public final class ScheduleAddInverseListener implements InverseBindingListener {
    /**
     * Holding the binding rather than the view model lets the listener follow a view model set
     * after construction.
     */
    public final FragmentScheduleAddBindingImpl binding;
    /**
     * Constant for the listener's lifetime, so each instance only ever serves one view-to-field
     * pair.
     */
    public final int listenerId;
    public ScheduleAddInverseListener(FragmentScheduleAddBindingImpl binding, int listenerId) {
        this.binding = binding;
        this.listenerId = listenerId;
    }
    @Override
    public final void onChange() {
        String contentEditTextString;
        String startDateViewTextString;
        String noticeEditTextString;
        String endDateViewTextString;
        // Ids 0, 1 and 2 map the content, start-date and end-date views to content, dateFirstString
        // and dateLastString. Every other id maps the notice view to notice.
        switch (listenerId) {
            case 0 : {
                // Inverse of vm.content
                contentEditTextString = TextViewBindingAdapter.getTextString(FragmentScheduleAddBindingImpl.getContentEdit(this.binding));
                // vm.content
                MutableLiveData<String> vmNoteText = null;
                // vm.content != null
                boolean vmNoteTextJavaLangObjectNull = false;
                // vm
                ScheduleAddViewModel vm = binding.mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // vm.content
                    vmNoteText = vm.content;
                    // vm.content != null
                    vmNoteTextJavaLangObjectNull = (vmNoteText) != (null);
                    if (vmNoteTextJavaLangObjectNull) {
                        // setValue, not postValue, so the LiveData and its observers hold the new
                        // text before onChange returns; LiveData requires this call on the main
                        // thread.
                        vmNoteText.setValue(contentEditTextString);
                    }
                }
                break;
            }
            case 1 : {
                // Inverse of vm.dateFirstString
                startDateViewTextString = TextViewBindingAdapter.getTextString(FragmentScheduleAddBindingImpl.getStartDateView(this.binding));
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.dateFirstString
                MutableLiveData<String> vmStartTime = null;
                // vm.dateFirstString != null
                boolean vmStartTimeJavaLangObjectNull = false;
                // vm
                ScheduleAddViewModel vm = binding.mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // vm.dateFirstString
                    vmStartTime = vm.dateFirstString;
                    // vm.dateFirstString != null
                    vmStartTimeJavaLangObjectNull = (vmStartTime) != (null);
                    if (vmStartTimeJavaLangObjectNull) {
                        // The start-date text is stored as the raw view string; nothing is parsed
                        // here, so whatever format the view shows reaches dateFirstString
                        // unchanged.
                        vmStartTime.setValue(startDateViewTextString);
                    }
                }
                break;
            }
            case 2 : {
                // Inverse of vm.dateLastString
                endDateViewTextString = TextViewBindingAdapter.getTextString(FragmentScheduleAddBindingImpl.getEndDateView(this.binding));
                // vm.dateLastString != null
                boolean vmEndTimeJavaLangObjectNull = false;
                // vm
                ScheduleAddViewModel vm = binding.mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.dateLastString
                MutableLiveData<String> vmEndTime = null;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // vm.dateLastString
                    vmEndTime = vm.dateLastString;
                    // vm.dateLastString != null
                    vmEndTimeJavaLangObjectNull = (vmEndTime) != (null);
                    if (vmEndTimeJavaLangObjectNull) {
                        // As with the start date, the end-date view's text passes unparsed into
                        // dateLastString.
                        vmEndTime.setValue(endDateViewTextString);
                    }
                }
                break;
            }
            // Any id outside 0..2 lands here, so notice also receives changes from unexpected
            // ids.
            default : {
                // Inverse of vm.notice
                noticeEditTextString = TextViewBindingAdapter.getTextString(FragmentScheduleAddBindingImpl.getNoticeEdit(this.binding));
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.notice
                MutableLiveData<String> vmPriority = null;
                // vm.notice != null
                boolean vmPriorityJavaLangObjectNull = false;
                // vm
                ScheduleAddViewModel vm = binding.mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // vm.notice
                    vmPriority = vm.notice;
                    // vm.notice != null
                    vmPriorityJavaLangObjectNull = (vmPriority) != (null);
                    if (vmPriorityJavaLangObjectNull) {
                        // The notice field takes the notice edit's text unchanged.
                        vmPriority.setValue(noticeEditTextString);
                    }
                }
                break;
            }
        }
    }
}
