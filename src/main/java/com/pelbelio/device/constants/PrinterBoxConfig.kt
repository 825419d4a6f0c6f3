package com.pelbelio.device.constants

/**
 * GATT service and characteristic UUIDs of the printer box, kept as strings.
 */
object PrinterBoxConfig {

    // 服务 UUID
    const val SERVICE_UUID = "12345678-1234-5678-1234-56789abcdef0"

    // MAC 地址特征值 UUID
    const val MAC_CHARACTERISTIC_UUID = "12345678-1234-5678-1234-56789abcdef2"

    // 通知特征值 UUID
    const val NOTIFY_CHARACTERISTIC_UUID = "12345678-1234-5678-1234-56789abcdef1"

}
