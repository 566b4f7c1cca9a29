package com.caldano.zscll.module.bus

import com.caldano.zscll.module.home.RouteTimelineAdapter

/** The line's station strip on the line detail page: the same strip as the home line page's timeline. */
typealias LineDetailStationAdapter = RouteTimelineAdapter
