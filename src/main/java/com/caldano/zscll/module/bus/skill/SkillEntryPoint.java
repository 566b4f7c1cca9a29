/*
 * Empty interface that Hilt_SkillFragment casts its component to during attach.
 */
package com.caldano.zscll.module.bus.skill;

public interface SkillEntryPoint {
}
