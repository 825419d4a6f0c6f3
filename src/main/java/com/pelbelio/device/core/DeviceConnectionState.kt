/*
 * Models a device's connection as a closed set of states: four singletons plus an error that
 * carries an optional message, all Parcelable through the parcelize plugin.
 */
package com.pelbelio.device.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class DeviceConnectionState : Parcelable {
    /**
     * 空闲
     */
    @Parcelize
    object IDLE : DeviceConnectionState()

    /**
     * 断开连接
     */
    @Parcelize
    object DISCONNECTED : DeviceConnectionState()

    /**
     * 正在连接
     */
    @Parcelize
    object CONNECTING : DeviceConnectionState()

    /**
     * 已连接
     */
    @Parcelize
    object CONNECTED : DeviceConnectionState()

    @Parcelize
    data class ERROR(val message: String? = null) : DeviceConnectionState()

    /**
     * The singletons match by identity, and every ERROR shows the same text whatever its message,
     * which is left out.
     */
    override fun toString(): String {
        return when(this) {
            IDLE -> "空闲"
            DISCONNECTED -> "断开连接"
            CONNECTING -> "正在连接"
            CONNECTED -> "已连接"
            is ERROR -> "连接错误"
            else -> "未知状态"
        }
    }
}
