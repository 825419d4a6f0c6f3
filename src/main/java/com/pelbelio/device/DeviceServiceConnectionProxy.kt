/*
 * Keeps a bound connection to DeviceService and passes on its device flows and commands, so
 * callers never hold the service directly. The connection callback writes the bound instance into
 * a nullable state flow. Every public flow is derived from that flow with flatMapLatest, so it
 * follows whichever instance is bound and falls back to an empty or null default while none is.
 * Commands read the current instance and do nothing when it is null. Until bind is called and the
 * service connects, the flows show only their defaults.
 */
package com.pelbelio.device

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.pelbelio.device.core.BluetoothDevice
import com.pelbelio.device.core.DeviceConnectionState
import com.pelbelio.device.core.DeviceDiscoveryState
import com.pelbelio.device.core.DeviceType
import com.pelbelio.device.core.IPrinterDevice
import com.pelbelio.device.data.PrinterDevicePropsParams
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn

/**
 * Singleton scoped, so every injection point shares one connection and one set of derived flows.
 */
@Singleton
class DeviceServiceConnectionProxy @Inject constructor(@ApplicationContext private val context: Context) {

    /**
     * Null means not yet connected or the service process was lost; every derived flow and command
     * reads from here.
     */
    private val _service = MutableStateFlow<DeviceService?>(null)
    val service: StateFlow<DeviceService?> = _service.asStateFlow()

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            // A binder of any other type yields null, leaving the proxy effectively unbound rather
            // than throwing.
            _service.value = (binder as? DeviceService.LocalBinder)?.getService()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // Android calls this only when the connection is lost unexpectedly, not on
            // unbindService, so an explicit unbind leaves the last instance here.
            _service.value = null
        }
    }

    /**
     * flatMapLatest cancels collection from the previous service on each change, and Eagerly
     * sharing on a Main scope starts collecting at construction. A null service resets the value
     * to the empty list. The five flows below follow the same pattern; for example, a dropped
     * service turns deviceStates into an empty map.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val availableBluetoothDevice: StateFlow<List<BluetoothDevice>> = service.flatMapLatest {
        it?.getDiscoveredBluetoothDevices() ?: flowOf(listOf())
    }.stateIn(CoroutineScope(Dispatchers.Main), SharingStarted.Eagerly, listOf())

    @OptIn(ExperimentalCoroutinesApi::class)
    val discoveryDeviceStates: StateFlow<Map<DeviceType, DeviceDiscoveryState>> = service.flatMapLatest { it?.getDiscoveryDeviceState() ?: flowOf(mapOf()) }
        .stateIn(CoroutineScope(Dispatchers.Main), SharingStarted.Eagerly, mapOf())
    
    @OptIn(ExperimentalCoroutinesApi::class)
    val deviceStates: StateFlow<Map<DeviceType, DeviceConnectionState>> = service.flatMapLatest { it?.getDevicesState() ?: flowOf(mapOf()) }
        .stateIn(CoroutineScope(Dispatchers.Main), SharingStarted.Eagerly, mapOf())
    
    @OptIn(ExperimentalCoroutinesApi::class)
    val connectedDevice: StateFlow<Map<DeviceType, IPrinterDevice>> = service.flatMapLatest { it?.getConnectedDevices() ?: flowOf(mapOf()) }
        .stateIn(CoroutineScope(Dispatchers.Main), SharingStarted.Eagerly, mapOf())

    @OptIn(ExperimentalCoroutinesApi::class)
    val myDevice: StateFlow<Map<DeviceType, List<IPrinterDevice>>> = service.flatMapLatest { it?.getMyDevices() ?: flowOf(mapOf()) }
        .stateIn(CoroutineScope(Dispatchers.Main), SharingStarted.Eagerly, mapOf())
    
    @OptIn(ExperimentalCoroutinesApi::class)
    val selectedDevice: StateFlow<DeviceType?> = service.flatMapLatest { it?.observeSelected() ?: flowOf(null) }
        .stateIn(CoroutineScope(Dispatchers.Main), SharingStarted.Eagerly, null)

    /**
     * Replay is 0, so a toast emitted while nothing collects is lost, unlike the state flows,
     * which keep their last value.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val toastMessage: SharedFlow<String> = _service.flatMapLatest { it?.toastMessage ?: emptyFlow<String>() }.shareIn(CoroutineScope(Dispatchers.Main), SharingStarted.Eagerly, 0)

    fun bind() {
        val intent = Intent(context, DeviceService::class.java)
        // BIND_AUTO_CREATE starts the service if it is not running; the instance arrives later, in
        // onServiceConnected.
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
    }

    fun unbind() {
        // Android throws IllegalArgumentException if this connection is not currently bound, so
        // each call needs a prior bind.
        context.unbindService(connection)
    }

    /**
     * Like every command below, this is silently dropped while no service is bound; refresh is
     * passed through unchanged.
     */
    fun startDiscoveryBluetooth(refresh: Boolean = false) {
        _service.value?.findDevices(DeviceType.BLUETOOTH, refresh)
    }

    fun stopDiscoveryBluetooth() {
        _service.value?.stopFindDevice(DeviceType.BLUETOOTH)
    }
    
    fun fetchCloudPrinter(refresh: Boolean = false) {
        _service.value?.findDevices(DeviceType.CLOUD, refresh)
    }

    fun connectDevice(device: IPrinterDevice) {
        _service.value?.connectDevice(device)
    }

    fun disconnectDevice(device: IPrinterDevice) {
        _service.value?.disconnectDevice(device)
    }

    fun selectDevice(type: DeviceType) {
        _service.value?.selectDevice(type)
    }
    
    fun setDeviceProps(device: IPrinterDevice, props: PrinterDevicePropsParams) {
        _service.value?.setDeviceProps(device, props)
    }
    
    /**
     * The array is handed over as is and is not queued here when no service is bound.
     */
    fun sendData(data: ByteArray) {
        _service.value?.sendData(data)
    }
}
