/*
 * A printer_devices row. The composite key lets one id exist once per type, and config holds the
 * device's JSON.
 */
package com.pelbelio.device.store

import androidx.room.Entity
import androidx.room.TypeConverters

import com.pelbelio.device.core.DeviceType

@Entity(
    tableName = "printer_devices",
    primaryKeys = ["id", "type"]
)
@TypeConverters(Converters::class)
data class PrinterDeviceEntity(
    val id: String,             // 唯一设备ID（IP/MAC/UID）
    val type: DeviceType,        // 设备类型 (Bluetooth, Cloud, USB)
    val config: String,      // 设备配置（JSON字符串）
    val time: Long? // 添加时间
)
