package com.pelbelio.device.core

/**
 * 设备类型的枚举类
 */
enum class DeviceType {
    BLUETOOTH, // 蓝牙
    USB, // USB
    /**
     * CloudPrinterDevice always reports this value.
     */
    CLOUD, // 云打印机
}
