/*
 * Declares no methods; Hilt_PhotoDetailFragment casts its component to this type.
 */
package com.caldano.zscll.module.car;

public interface PhotoDetailFragmentGeneratedInjector {
}
