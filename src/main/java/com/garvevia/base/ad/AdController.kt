package com.garvevia.base.ad

/** The ad switches, under the name the ad code imports. */
typealias AdController = com.garvevia.base.config.AdController
