/*
 * Turns a Wi-Fi ScanResult into a network entry keyed by SSID and BSSID, with a connected flag
 * that can be changed after creation; toString gives only the name, while toCompleteString lists
 * every field.
 */
package com.pelbelio.device.data

import android.net.wifi.ScanResult

data class WifiScanDevice(
    val name: String,
    val mac: String,
    val frequency: Int,
    var isConnected: Boolean = false
) {


    companion object {

        fun fromScanResult(result: ScanResult): WifiScanDevice? {
            // An empty or null SSID, or a null BSSID, yields null.
            if (!result.SSID.isNullOrEmpty() && result.BSSID != null) {
                return WifiScanDevice(
                    name = result.SSID,
                    mac = result.BSSID,
                    frequency = result.frequency,
                )
            } else {
                return null
            }
        }

    }


    /**
     * Name and MAC must both match exactly; frequency and isConnected are not compared.
     */
    fun isSameDevice(otherName: String?, otherMac: String?): Boolean {
        return otherName == name && otherMac == mac
    }

    override fun toString(): String {
        return name
    }

    fun toCompleteString(): String {
        return "WifiScanDevice(name=$name, mac=$mac, frequency=$frequency, isConnected=$isConnected)"
    }

}
