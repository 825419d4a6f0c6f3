/*
 * Guesses from a Bluetooth device's lowercased name whether it is a printer. A null name yields
 * false.
 */
package com.pelbelio.device.utils

import com.pelbelio.device.core.BluetoothDevice

object PrinterUtils {
    fun surePrinter(bluetoothDevice: BluetoothDevice): Boolean {
        val name: String = bluetoothDevice.name ?: return false
        val lower = name.lowercase()
        lower.let {
            return it.contains("print") || it.contains("xp-")
        }
    }

    /**
     * This is the same test as surePrinter with "pos" added, so every device surePrinter accepts
     * also passes here.
     */
    fun maybePrinter(bluetoothDevice: BluetoothDevice): Boolean {
        val name: String = bluetoothDevice.name ?: return false
        val lower = name.lowercase()
        lower.let {
            return it.contains("print") || it.contains("pos") || it.contains("xp-")
        }
    }
}
