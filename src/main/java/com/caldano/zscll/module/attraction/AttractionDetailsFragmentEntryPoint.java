/*
 * Empty interface that Hilt_AttractionDetailsFragment casts its component to during injection.
 */
package com.caldano.zscll.module.attraction;

public interface AttractionDetailsFragmentEntryPoint {
}
