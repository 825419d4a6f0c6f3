/*
 * Implements IBluetoothManager for low-energy Bluetooth. It is a single Hilt singleton built from
 * the application context and an injected BluetoothAdapter. Bluetooth support is always reported
 * as true, whatever the hardware.
 */
package com.pelbelio.device.bluetooth

import android.bluetooth.BluetoothAdapter
import android.content.Context

import com.pelbelio.device.core.BluetoothDevice

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

/**
 * 低功耗蓝牙管理实现类
 */
@Singleton
class BLEBluetoothManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val bluetoothAdapter: BluetoothAdapter,
) : IBluetoothManager {


    /**
     * 此设备是否支持低功耗蓝牙
     */
    override val isSupportBluetooth: Boolean
        get() = true

    /**
     * 是否已开启蓝牙功能
     */
    override fun isBluetoothEnable(): Boolean {
        // Reads the adapter on each call, so the result follows the user switching Bluetooth on or
        // off after startup.
        return bluetoothAdapter.isEnabled
    }

    override fun startDiscovery() {
    }

    override fun stopDiscovery() {
    }

    override fun connect(device: BluetoothDevice) {
    }

    override fun disconnect(device: BluetoothDevice) {
    }

    override fun onDestroy() {
    }

    override fun setMessageListener(listener: BluetoothMessageListener?) {

    }


}
