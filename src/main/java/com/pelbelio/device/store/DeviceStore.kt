/*
 * Persists printer devices through the DAO as JSON rows keyed by id and type. A stored row's type
 * selects the concrete class used to rebuild it. Writes first strip runtime-only Bluetooth state,
 * and updates re-read the stored JSON so that only chosen fields change.
 */
package com.pelbelio.device.store

import android.content.Context

import com.pelbelio.device.core.BluetoothPrinterDevice
import com.pelbelio.device.core.CloudPrinterDevice
import com.pelbelio.device.core.DeviceType
import com.pelbelio.device.core.IPrinterDevice
import com.pelbelio.device.core.USBPrinterDevice
import com.pelbelio.device.data.PrinterDevicePropsParams

import dagger.hilt.android.qualifiers.ApplicationContext

import timber.log.Timber

class DeviceStore(
    @ApplicationContext val context: Context,
    private val dao: PrinterDeviceDao
) {
    // 获取所有设备
    suspend fun <T : IPrinterDevice> getAllDevice(deviceType: DeviceType): List<T> {
        val entities =
            dao.getDevicesByType(deviceType)
        // The query has already filtered by type, and each row is rebuilt as the class that its
        // stored type names.
        val t: List<T> = entities.mapNotNull { entity ->
            mapEntityToDevice(entity) as? T
        }
        return t
    }

    // 添加到数据库
    suspend fun addDevice(device: BluetoothPrinterDevice) {
        Timber.d("写入设备到 ROOM 中. $device");
        // These runtime values are nulled on the caller's own object before serializing, so scan
        // and connection state never reach the database.
        device.nearby = null
        device.connectionState = null
        device.device.rssi = null

        val config = PrinterDeviceSerializer.serializeDevice(device);
        // Devices without an id are silently not stored. With the IGNORE strategy on the (id,
        // type) key, an existing row keeps its old config and time.
        if (device.id != null) {
            val entity = PrinterDeviceEntity(
                id = device.id!!,
                type = device.deviceType,
                config = config,
                time = System.currentTimeMillis()
            )
            // 如果已存在，则不存储
            dao.insertIfNotExists(entity)
        }
    }

    // 更新和添加参数
    suspend fun <T : IPrinterDevice> updateDeviceProps(
        device: BluetoothPrinterDevice,
        params: PrinterDevicePropsParams
    ) {
        // If there is no id, nothing can be matched, so the update does nothing.
        if (device.id == null) {
            return
        }
        val deviceId: String = device.id!!
        // The match is by id within the device's type, which mirrors the composite primary key.
        val entity = dao.getDevicesByType(device.deviceType).firstOrNull { it.id == deviceId }

        if (entity != null) {
            // 设备自带属性
            val oldDevice = mapEntityToDevice(entity) as? T ?: return

            // 更新自定义属性
            val name = params.name
            // Only a non-null name overwrites the stored one, and other stored fields keep their
            // saved values.
            if (name != null) {
                oldDevice.name = name;
            }

            val newConfig = PrinterDeviceSerializer.serializeDevice(oldDevice);

            // The copy keeps id, type and the original time and replaces only config, so @Update
            // finds the same row by key.
            val updatedEntity = entity.copy(config = newConfig)
            dao.updateDevice(updatedEntity)
        }
    }

    /**
     * The `when` is exhaustive over the three DeviceType constants, so no else branch is needed.
     */
    private fun mapEntityToDevice(entity: PrinterDeviceEntity): IPrinterDevice {
        return when (entity.type) {
            DeviceType.BLUETOOTH -> PrinterDeviceSerializer.deserializeDevice<BluetoothPrinterDevice>(
                entity.config,
                BluetoothPrinterDevice::class.java
            )

            DeviceType.CLOUD -> PrinterDeviceSerializer.deserializeDevice(
                entity.config,
                CloudPrinterDevice::class.java
            )
            DeviceType.USB -> PrinterDeviceSerializer.deserializeDevice(
                entity.config,
                USBPrinterDevice::class.java
            )
        }
    }

}
