package com.caldano.zscll.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.caldano.zscll.module.schedule.ScheduleAddViewModel;

/**
 * Two-way binding callback for the schedule-add form. listenerId picks which view's text is copied
 * into which LiveData of the bound view model.
 */
public final class ScheduleAddInverseListener implements InverseBindingListener {
    public final FragmentScheduleAddBindingImpl binding;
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
        // Ids 0, 1 and 2 map the content, start-date and end-date views to noteText, startTime and
        // endTime. Every other id maps the notice view to priority.
        switch (listenerId) {
            case 0 : {
                // Inverse of vm.noteText
                contentEditTextString = TextViewBindingAdapter.getTextString(FragmentScheduleAddBindingImpl.getContentEdit(this.binding));
                // vm.noteText
                MutableLiveData<String> vmNoteText = null;
                // vm.noteText != null
                boolean vmNoteTextJavaLangObjectNull = false;
                // vm
                ScheduleAddViewModel vm = binding.mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                // With no view model bound, the change is discarded and no error is raised.
                if (vmJavaLangObjectNull) {
                    // vm.noteText
                    vmNoteText = vm.noteText;
                    // vm.noteText != null
                    vmNoteTextJavaLangObjectNull = (vmNoteText) != (null);
                    if (vmNoteTextJavaLangObjectNull) {
                        // A null LiveData field also discards the change. The two null checks let
                        // the view be edited before the view model is fully set up.
                        vmNoteText.setValue(contentEditTextString);
                    }
                }
                break;
            }
            case 1 : {
                // Inverse of vm.startTime
                startDateViewTextString = TextViewBindingAdapter.getTextString(FragmentScheduleAddBindingImpl.getStartDateView(this.binding));
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.startTime
                MutableLiveData<String> vmStartTime = null;
                // vm.startTime != null
                boolean vmStartTimeJavaLangObjectNull = false;
                // vm
                ScheduleAddViewModel vm = binding.mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // vm.startTime
                    vmStartTime = vm.startTime;
                    // vm.startTime != null
                    vmStartTimeJavaLangObjectNull = (vmStartTime) != (null);
                    if (vmStartTimeJavaLangObjectNull) {
                        // The date is stored as whatever text the view shows. No parsing or
                        // validation happens on this path.
                        vmStartTime.setValue(startDateViewTextString);
                    }
                }
                break;
            }
            case 2 : {
                // Inverse of vm.endTime
                endDateViewTextString = TextViewBindingAdapter.getTextString(FragmentScheduleAddBindingImpl.getEndDateView(this.binding));
                // vm.endTime != null
                boolean vmEndTimeJavaLangObjectNull = false;
                // vm
                ScheduleAddViewModel vm = binding.mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.endTime
                MutableLiveData<String> vmEndTime = null;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // vm.endTime
                    vmEndTime = vm.endTime;
                    // vm.endTime != null
                    vmEndTimeJavaLangObjectNull = (vmEndTime) != (null);
                    if (vmEndTimeJavaLangObjectNull) {
                        vmEndTime.setValue(endDateViewTextString);
                    }
                }
                break;
            }
            // Any id outside 0..2 lands here, so priority also receives changes from unexpected
            // ids.
            default : {
                // Inverse of vm.priority
                noticeEditTextString = TextViewBindingAdapter.getTextString(FragmentScheduleAddBindingImpl.getNoticeEdit(this.binding));
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.priority
                MutableLiveData<String> vmPriority = null;
                // vm.priority != null
                boolean vmPriorityJavaLangObjectNull = false;
                // vm
                ScheduleAddViewModel vm = binding.mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // vm.priority
                    vmPriority = vm.priority;
                    // vm.priority != null
                    vmPriorityJavaLangObjectNull = (vmPriority) != (null);
                    if (vmPriorityJavaLangObjectNull) {
                        vmPriority.setValue(noticeEditTextString);
                    }
                }
                break;
            }
        }
    }
}
