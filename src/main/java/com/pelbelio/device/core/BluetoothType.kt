package com.pelbelio.device.core

import android.bluetooth.BluetoothDevice

/**
 * 蓝牙设备类型的枚举类
 *
 * @property ID String 唯一标识
 * @property cnName String 友好的显示名称
 */
enum class BluetoothType(val ID: String, val cnName: String) {
    CLASSIC("CLASSIC", "经典"),
    BLE("BLE", "低功耗"),
    DUAL("DUAL", "经典&低功耗"),
    UNKNOWN("UNKNOWN", "未知类型"), ;

    companion object {
        /**
         * 将安卓系统的类型转换为枚举
         *
         * @param type Int 安卓系统的类型
         * @return BluetoothType 蓝牙设备类型的枚举
         */
        fun fromSystemType(type: Int): BluetoothType {
            // Any value other than the three Android type constants, including
            // DEVICE_TYPE_UNKNOWN, maps to UNKNOWN rather than failing.
            return when(type) {
                BluetoothDevice.DEVICE_TYPE_CLASSIC -> CLASSIC
                BluetoothDevice.DEVICE_TYPE_LE -> BLE
                BluetoothDevice.DEVICE_TYPE_DUAL -> DUAL
                else -> UNKNOWN
            }
        }
    }
}
