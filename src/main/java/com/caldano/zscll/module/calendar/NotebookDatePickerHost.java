/*
 * Empty marker the date picker looks for on its parent fragment.
 */
package com.caldano.zscll.module.calendar;

public interface NotebookDatePickerHost {
}
