/*
 * A Room database at schema version 1 holding one table, printer_devices.
 */
package com.pelbelio.device.store

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [PrinterDeviceEntity::class],
    version = 1
)
abstract class PrinterDatabase : RoomDatabase() {
    abstract fun printerDeviceDao(): PrinterDeviceDao
}
