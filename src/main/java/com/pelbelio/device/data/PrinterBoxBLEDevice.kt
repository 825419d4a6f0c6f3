/*
 * Represents a Bluetooth LE scan hit as a name and MAC pair built from a platform ScanResult, with
 * checks for a printer-box name and a well-formed MAC; containsDevice compares entries by MAC
 * alone.
 */
package com.pelbelio.device.data

import android.bluetooth.le.ScanResult

data class PrinterBoxBLEDevice(
    val name: String,
    val mac: String,
)
 {
    /**
     * Case-insensitive substring match, so a name such as "MHG-Box 01" counts.
     */
    val isPrinterBox: Boolean
        get() = name.lowercase().contains("mhg-box")

    // Accepts six hex byte pairs separated by ':' or '-'
    val isValidMac: Boolean
        get() = Regex("^([0-9A-Fa-f]{2}[:-]){5}([0-9A-Fa-f]{2})$").matches(mac)


    companion object {

        // Returns null when the address is null or when neither the advertised record name nor the
        // device name is set; if both names exist, the record name is used.
        fun fromScanResult(result: ScanResult): PrinterBoxBLEDevice?{
            return result.device.address?.let {
                if (result.device?.name!= null || result.scanRecord?.deviceName!=null)
                    return PrinterBoxBLEDevice(
                        name = result.scanRecord?.deviceName?.takeIf { it!=null }?:result.device?.name!!,
                        mac = result.device.address
                    )
                else return null

            }

        }

        // Only mac is compared, so an entry with the same address but a different name still
        // counts as present.
        fun containsDevice(devices: List<PrinterBoxBLEDevice>, target: PrinterBoxBLEDevice): Boolean {
            if (devices.isEmpty())
                return false
            devices.forEach { device: PrinterBoxBLEDevice ->
                if (device.mac == target.mac)
                    return true
            }
            return false
        }


    }


}
