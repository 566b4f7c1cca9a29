/*
 * Empty interface that Hilt_SkillDetailFragment casts its component to during attach.
 */
package com.caldano.zscll.module.bus.skill;

public interface SkillDetailEntryPoint {
}
