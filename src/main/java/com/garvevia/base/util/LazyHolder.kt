/*
 * The value is computed on its first read, thread-safely, and reused for the rest of the process.
 */
package com.garvevia.base.util

import com.garvevia.base.base.BaseApp

/** Values of the base library made on first use: the app's environment name. */
object LazyHolder {
    val value: String by lazy { BaseApp.application.a() }
}
