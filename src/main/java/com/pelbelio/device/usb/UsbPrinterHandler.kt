/*
 * Implements the device handler interface for the USB device type, exposing connection state,
 * connected device, discovery state and device list as read-only StateFlows backed by private
 * mutable flows. disconnectDevice resets the connection state to DISCONNECTED, and sendData writes
 * the bytes, decoded as text, to standard output.
 */
package com.pelbelio.device.usb

import com.pelbelio.device.core.DeviceConnectionState
import com.pelbelio.device.core.DeviceDiscoveryState
import com.pelbelio.device.core.DeviceType
import com.pelbelio.device.core.IDeviceHandler
import com.pelbelio.device.core.IDeviceListener
import com.pelbelio.device.core.IPrinterDevice
import com.pelbelio.device.data.PrinterDevicePropsParams
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class UsbPrinterHandler : IDeviceHandler {
    override var deviceListener: IDeviceListener? = null

    override val deviceType: DeviceType = DeviceType.USB

    /**
     * Starts as DISCONNECTED, and callers get only the read-only view below, so only this class
     * can change the value.
     */
    private val _connectionState = MutableStateFlow<DeviceConnectionState>(DeviceConnectionState.DISCONNECTED)
    override val connectionState: StateFlow<DeviceConnectionState> = _connectionState

    private val _connectedDevice = MutableStateFlow<IPrinterDevice?>(null)
    override val connectedDevice: StateFlow<IPrinterDevice?> = _connectedDevice

    private val _discoveryState = MutableStateFlow<DeviceDiscoveryState>(DeviceDiscoveryState.IDLE)
    override val discoveryState: StateFlow<DeviceDiscoveryState> = _discoveryState

    private val _myDevices = MutableStateFlow<List<IPrinterDevice>>(emptyList())
    override val myDevices: StateFlow<List<IPrinterDevice>> = _myDevices

    override fun setDeviceProps(device: IPrinterDevice, props: PrinterDevicePropsParams) {
    }

    override fun findDevices(refresh: Boolean) {
    }

    override fun stopFindDevices() {
    }

    override fun connectDevice(device: IPrinterDevice) {
    }

    override fun disconnectDevice(device: IPrinterDevice) {
        // The device argument is not checked, so any call sets DISCONNECTED. A StateFlow does not
        // re-emit a value equal to the current one, so collectors see nothing if it was already
        // DISCONNECTED.
        _connectionState.value = DeviceConnectionState.DISCONNECTED
    }

    override fun sendData(data: ByteArray) {
        // decodeToString reads the bytes as UTF-8 and replaces malformed sequences, so binary
        // command bytes appear as replacement characters in the output.
        println("USB data sent: ${data.decodeToString()}")
    }

    override fun onDestroy() {
    }
}
