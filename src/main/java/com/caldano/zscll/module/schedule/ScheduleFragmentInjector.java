/*
 * Empty type that the fragment component is cast to when ScheduleFragment attaches.
 */
package com.caldano.zscll.module.schedule;

public interface ScheduleFragmentInjector {
}
