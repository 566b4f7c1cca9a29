/*
 * Holds a city name, which may be null.
 */
package com.caldano.zscll.data.bean

data class City(val name: String?)
