/*
 * Room queries on printer_devices, all suspending. Type is matched through Converters' name text.
 */
package com.pelbelio.device.store

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.pelbelio.device.core.DeviceType

@Dao
interface PrinterDeviceDao {

    @Query("SELECT * FROM printer_devices WHERE type = :deviceType")
    suspend fun getDevicesByType(deviceType: DeviceType): List<PrinterDeviceEntity>

    @Query("SELECT * FROM printer_devices WHERE id = :id")
    suspend fun getDeviceById(id: String): PrinterDeviceEntity?

    @Update
    suspend fun updateDevice(entity: PrinterDeviceEntity)

    /**
     * On a key conflict the insert is skipped and Room returns -1 instead of a row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertIfNotExists(device: PrinterDeviceEntity): Long

    @Delete
    suspend fun delete(device: PrinterDeviceEntity)

    @Query("DELETE FROM printer_devices")
    suspend fun clearAll()
}
