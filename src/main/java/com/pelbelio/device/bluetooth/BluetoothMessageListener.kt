/*
 * Receives Bluetooth discovery and connection events. A connection change may leave out the
 * device, in which case it is null.
 */
package com.pelbelio.device.bluetooth

import com.pelbelio.device.core.BluetoothDevice
import com.pelbelio.device.core.DeviceConnectionState

interface BluetoothMessageListener {
    fun onStartDiscovery()
    fun onDiscoveryDevice(device: com.pelbelio.device.core.BluetoothDevice)
    fun onStopDiscovery()
    fun onConnectionStateChanged(state: DeviceConnectionState,device: com.pelbelio.device.core.BluetoothDevice? = null)
}
