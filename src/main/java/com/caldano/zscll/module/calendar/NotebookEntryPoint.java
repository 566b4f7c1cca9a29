/*
 * Empty entry point the notebook fragment's component is cast to on attach.
 */
package com.caldano.zscll.module.calendar;

public interface NotebookEntryPoint {
}
