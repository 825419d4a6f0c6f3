/*
 * Holds one scanned Bluetooth device and derives display text, a distance estimate from rssi and
 * classic/BLE support from its type. Two devices count as the same when their MAC and type match.
 * Printer checks defer to PrinterUtils.
 */
package com.pelbelio.device.core

import com.pelbelio.device.utils.PrinterUtils
import java.io.Serializable

data class BluetoothDevice(
    val type: BluetoothType,
    val name: String?,
    val mac: String?,
    var rssi: Int?
) : Serializable {

    companion object {
        const val TX_POWER = -59

        fun fromSystemDevice(
            device: android.bluetooth.BluetoothDevice,
            rssi: Short?
        ): BluetoothDevice {
            val type = BluetoothType.fromSystemType(device.type)
            return BluetoothDevice(type, device.name, device.address, rssi?.toInt())
        }
    }

    override fun toString(): String {
        return "(name=${name}, mac=${mac}, type=${type.ID}, rssi=${rssi})"
    }

    fun toSimpleString(): String {
        var message = "$mac / ${type.cnName}"
        distance()?.run {
            // String.format without a locale uses the default locale, so the decimal separator can
            // vary.
            val distanceText = String.format("%.1f", this)
            message += " / 约${distanceText}米"
        }
        return message
    }

    /**
     * Returns null when rssi is missing. Otherwise ratio = rssi / TX_POWER: rssi -59 gives ratio
     * 1.0 and the second formula, about 1.01, while rssi -30 gives ratio ≈ 0.51 and 0.51^10 ≈
     * 0.001.
     */
    fun distance(): Double? {
        rssi?.run {
            val ratio = this * 1.0 / TX_POWER
            if (ratio < 1) {
                return Math.pow(ratio, 10.0)
            } else {
                return 0.89976 * Math.pow(ratio, 7.7095) + 0.111
            }
        } ?: run {
            return null
        }
    }

    fun isSupportClassic(): Boolean {
        return type == BluetoothType.CLASSIC || type == BluetoothType.DUAL
    }

    fun isSupportBLE(): Boolean {
        return type == BluetoothType.BLE || type == BluetoothType.DUAL
    }

    /**
     * Name and rssi are ignored, so the same hardware seen at a different signal strength still
     * matches.
     */
    fun isSameDevice(another: BluetoothDevice): Boolean {
        return another.mac == mac && another.type == type
    }

    fun maybePrinter(): Boolean {
        return PrinterUtils.maybePrinter(this)
    }

    fun surePrinter(): Boolean {
        return PrinterUtils.surePrinter(this)
    }
}
