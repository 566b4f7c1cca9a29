package com.caldano.zscll.module.home

/** The click listener of the followed-list rows: the page they belong to. */
typealias LineFollowListener = LineListCallback2
