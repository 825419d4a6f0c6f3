/*
 * Puts a map of per-type device handlers behind one entry point. Each handler's connection state,
 * connected device, saved devices and discovery state are combined into maps keyed by device type.
 * Commands go to the handler for a device's own type, or for the selected type in the case of
 * sendData. At construction the manager registers itself as every handler's listener and passes
 * toast messages on to one outer listener. All derived flows are shared eagerly in an IO scope
 * that lives until clear() is called.
 */
package com.pelbelio.device

import com.pelbelio.device.bluetooth.BluetoothDeviceHandler
import com.pelbelio.device.core.BluetoothDevice
import com.pelbelio.device.core.DeviceConnectionState
import com.pelbelio.device.core.DeviceDiscoveryState
import com.pelbelio.device.core.DeviceType
import com.pelbelio.device.core.IDeviceHandler
import com.pelbelio.device.core.IDeviceListener
import com.pelbelio.device.core.IPrinterDevice
import com.pelbelio.device.data.PrinterDevicePropsParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber

/**
 * Each combined flow pairs handlers.keys with the emitted values by zip. This works because keys
 * and values of the same map iterate in the same order, so with two handlers the first state
 * always lands on the first key.
 */
class DeviceManager(private val handlers: Map<DeviceType, IDeviceHandler>): IDeviceListener {
    // 使用 IO 调度器作为默认上下文
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Stays null until setTheDeviceListener is called, and toast messages that arrive before then
     * are dropped.
     */
    private var deviceListener:IDeviceListener? = null

    init {
        // 给所有的handler设置回调
        handlers.forEach { (type, handler) ->
            Timber.d("注册 ${type} 的 DeviceListener...")
            // From here on every handler reports messages through onToastMessage on this manager.
            handler.setTheDeviceListener(this)
        }
    }

    // 获取所有设备的连接状态
    val devicesState: StateFlow<Map<DeviceType, DeviceConnectionState>> = combine(handlers.mapValues { it.value.connectionState }.values.toList()) { states ->
        handlers.keys.zip(states).toMap()
    }.stateIn(scope, SharingStarted.Eagerly, emptyMap())


    // 获取所有已经连接的设备
    val connectedDevices: StateFlow<Map<DeviceType, IPrinterDevice>> = combine(handlers.mapValues { it.value.connectedDevice }.values.toList()) { devices ->
        (handlers.keys.zip(devices).mapNotNull { (type, device) -> device?.let { type to it } }.toMap())
    }.stateIn(scope, SharingStarted.Eagerly, emptyMap())

    /**
     * Holds the saved device lists per type. Like the other shared maps, it shows its initial
     * empty value until the scope collects the first combined emission.
     */
    val myDevices: StateFlow<Map<DeviceType, List<IPrinterDevice>>> = combine(handlers.mapValues { it.value.myDevices }.values.toList()) { states ->
        println("combine triggered: $states")
        handlers.keys.zip(states).toMap()
    }.stateIn(scope, SharingStarted.Eagerly, emptyMap())


    val discoveryDeviceState: StateFlow<Map<DeviceType, DeviceDiscoveryState>> = combine(handlers.mapValues { it.value.discoveryState }.values.toList()) { states ->
        handlers.keys.zip(states).toMap()
    }.stateIn(scope, SharingStarted.Eagerly, mapOf())


    /**
     * Derived from devicesState by keeping only the types whose state is CONNECTED. If BLUETOOTH
     * maps to CONNECTED, the list is [BLUETOOTH].
     */
    val connectedDeviceType: StateFlow<List<DeviceType>> = devicesState.map { devices ->
            devices.filterValues { it == DeviceConnectionState.CONNECTED }.keys.toList()
        }
        .stateIn(scope, SharingStarted.Eagerly, emptyList())


    // UI 当前选择的设备类型
    private val _selectedDeviceType = MutableStateFlow<DeviceType?>(null)
    /**
     * Read-only view, so only selectDeviceType can change the selection.
     */
    val selectedDeviceType: StateFlow<DeviceType?> get() = _selectedDeviceType


    // 获取 Handler
    fun getHandler(type: DeviceType): IDeviceHandler? = handlers[type]

    // 用户手动选择设备类型
    fun selectDeviceType(type: DeviceType) {
        // A type without a registered handler is ignored, and the previous selection stays in
        // place.
        if (handlers.containsKey(type)) {
            _selectedDeviceType.value = type
        }
    }

    // 连接设备
    fun connectDevice(device: IPrinterDevice){
        // 连接逻辑可以在具体设备实现中处理
        handlers[device.deviceType]?.connectDevice(device)
    }

    // 断开设备
    fun disconnectDevice(device: IPrinterDevice){
        // Routed by device.deviceType, like setDeviceProps.
        handlers[device.deviceType]?.disconnectDevice(device)
    }


    /**
     * Requires the BLUETOOTH entry to be a BluetoothDeviceHandler. The cast is re-evaluated on
     * every read.
     */
    val discoveredBluetoothDevices: StateFlow<List<BluetoothDevice>>
        get() = (handlers[DeviceType.BLUETOOTH] as BluetoothDeviceHandler).discoveredDevices


    // 让 DeviceManager 来管理所有协程的生命周期
    fun clear() {
        // Cancelling stops the eager collectors, so every StateFlow above keeps its last value but
        // no longer updates.
        scope.cancel()
    }

    fun findDevices(deviceType: DeviceType, refresh: Boolean = false) {
        // A type with no handler is silently skipped, and the same applies in stopFindDevices and
        // setDeviceProps.
        handlers[deviceType]?.findDevices(refresh)
    }

    fun stopFindDevices(deviceType: DeviceType) {
        handlers[deviceType]?.stopFindDevices()
    }

    fun setDeviceProps(device: IPrinterDevice, props: PrinterDevicePropsParams){
        handlers[device.deviceType]?.setDeviceProps(device,props)
    }

    // 发送数据到当前选择的设备类型
    fun sendData(data: ByteArray) {
        // Does nothing while no type has been selected.
        _selectedDeviceType.value?.let { handlers[it]?.sendData(data) }
    }


    // Callback
    fun setTheDeviceListener(listener: IDeviceListener){
        Timber.d("DeviceManager setDeviceListener")
        // Replaces any earlier listener, because only one outer listener is kept.
        this.deviceListener = listener
    }

    /**
     * Called by the handlers, and the message is passed on unchanged.
     */
    override fun onToastMessage(message: String) {
        Timber.d("DeviceManager -> onErrorMessage: ${message}")
        deviceListener?.onToastMessage(message)
    }


}
