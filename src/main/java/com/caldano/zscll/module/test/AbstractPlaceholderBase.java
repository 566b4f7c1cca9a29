/*
 * Empty abstract class with no members or behaviour of its own.
 */
package com.caldano.zscll.module.test;

public abstract class AbstractPlaceholderBase {
}
