/*
 * Declares no members; Hilt_SubwayDetailsFragment casts its component to this type once on attach.
 */
package com.caldano.zscll.module.subway;

public interface SubwayDetailsEntryPoint {
}
