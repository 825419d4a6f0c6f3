package com.pelbelio.device.core

import com.pelbelio.device.data.PrinterDevicePropsParams

import kotlinx.coroutines.flow.StateFlow

/**
 * 设备操作的接口
 */
interface IDeviceHandler {

    /**
     * 设备类型
     */
    val deviceType: DeviceType

    /**
     * 搜索设备的状态
     */
    val discoveryState: StateFlow<DeviceDiscoveryState>

    /**
     * 已搜索到的设备
     */
    val myDevices: StateFlow<List<IPrinterDevice>>

    /**
     * 连接状态
     */
    val connectionState: StateFlow<DeviceConnectionState>

    /**
     * 当前已连接的设备
     */
    val connectedDevice: StateFlow<IPrinterDevice?>

    /**
     * 设备监听器
     */
    var deviceListener: IDeviceListener?

    /**
     * 设置监听器
     * @param listener IDeviceListener 监听器
     */
    fun setTheDeviceListener(listener: IDeviceListener) {
        // Replaces any earlier listener, because a handler holds only one. Assigning
        // deviceListener directly does the same thing. connectDevice and disconnectDevice do
        // nothing by default, so a handler must override them for them to have any effect.
        deviceListener = listener
    }

    /**
     * 开始搜索设备
     * @param refresh Boolean 是否刷新，默认为true
     */
    fun findDevices(refresh: Boolean = true)

    /**
     * 停止搜索设备
     */
    fun stopFindDevices()

    /**
     * 连接设备
     * @param device 要连接的设备
     */
    fun connectDevice(device: IPrinterDevice) {
    }

    /**
     * 设置设备属性
     * @param device 设备
     * @param props 待设置的属性
     */
    fun setDeviceProps(device: IPrinterDevice, props: PrinterDevicePropsParams)

    /**
     * 断开设备连接
     * @param device 要断开连接的设备
     */
    fun disconnectDevice(device: IPrinterDevice) {
    }

    /**
     * 连接设备后发送指令数据
     */
    fun sendData(data: ByteArray)

    /**
     *  页面销毁后需要调用这个函数
     */
    fun onDestroy()
}
