/*
 * Tracks a device search through idle, running and finished states, plus an error holding an
 * optional message.
 */
package com.pelbelio.device.core

sealed class DeviceDiscoveryState {
    /**
     * 空闲
     */
    object IDLE: DeviceDiscoveryState()
    /**
     * 扫描中
     */
    object DISCOVERING: DeviceDiscoveryState()
    /**
     * 搜索完毕
     */
    object END: DeviceDiscoveryState()

    data class ERROR(val message: String? = null): DeviceDiscoveryState()
}
