package com.pelbelio.device.bluetooth

import android.Manifest
import android.os.Build
import com.pelbelio.device.core.BluetoothDevice

interface IBluetoothManager {
    /**
     * 开始扫描蓝牙设备
     */
    fun startDiscovery()

    /**
     * 停止扫描蓝牙设备
     */
    fun stopDiscovery()

    fun onDestroy()

    fun setMessageListener(listener: BluetoothMessageListener?)

    /**
     * 蓝牙是否打开
     */
    fun isBluetoothEnable(): Boolean

    /**
     * 当前设备是否支持蓝牙
     */
    val isSupportBluetooth: Boolean

    fun connect(device: BluetoothDevice)

    fun disconnect(device: BluetoothDevice)

    companion object {
        const val REQUEST_BLUETOOTH_PERMISSION_BROADCAST =
            "com.pelbelio.ACTION_REQUEST_BLUETOOTH_PERMISSION"
        const val REQUEST_ENABLE_BLUETOOTH_BROADCAST =
            "com.pelbelio.ACTION_REQUEST_ENABLE_BLUETOOTH"

        // The array holds the legacy or the API 31+ Bluetooth permissions for the running OS level.
        // Callers check all of them together, so any missing entry blocks discovery.
        val bluetoothPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN
            )
        } else {
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN
            )
        }
    }
}
