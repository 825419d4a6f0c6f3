/*
 * Room stores DeviceType as its constant name; valueOf throws for unknown names.
 */
package com.pelbelio.device.store

import androidx.room.TypeConverter

import com.pelbelio.device.core.DeviceType

class Converters {
    @TypeConverter
    fun fromDeviceType(type: DeviceType): String = type.name

    @TypeConverter
    fun toDeviceType(name: String): DeviceType = DeviceType.valueOf(name)
}
