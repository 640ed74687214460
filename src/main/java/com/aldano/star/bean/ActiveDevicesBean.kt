package com.aldano.star.bean

/**
 * Answer of the device activation: the server's id for this device and its channel.
 */
data class ActiveDevicesBean(
    val mid: String?,
    val channel: String?
)
