package com.caldano.zscll.util

class EasyOldDevice {

    /**
     * Declared from weakest to strongest device, so ordinal grows with capability.
     */
    enum class DeviceLevel {
        LOW,    //旧设备
        MEDIUM, //中档设备
        HIGH    //高性能设备
    }
}
