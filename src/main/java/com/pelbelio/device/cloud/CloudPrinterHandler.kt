/*
 * Loads the user's cloud printers through ICloudPrinterApi and sends print data through the same
 * api, publishing the results as state flows. findDevices moves discoveryState from DISCOVERING to
 * END or ERROR and fills myDevices. All api work runs in a private IO coroutine scope, which
 * onDestroy cancels.
 */
package com.pelbelio.device.cloud

import com.pelbelio.device.api.ICloudPrinterApi
import com.pelbelio.device.core.CloudPrinterDevice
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
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class CloudPrinterHandler(private val api : ICloudPrinterApi) : IDeviceHandler {

    override var deviceListener: IDeviceListener? = null

    override val deviceType: DeviceType = DeviceType.CLOUD

    /**
     * SupervisorJob stops one failed fetch or send from cancelling the scope, so later calls can
     * still launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val _connectionState = MutableStateFlow<DeviceConnectionState>(DeviceConnectionState.DISCONNECTED)
    override val connectionState : StateFlow<DeviceConnectionState>
        get() = _connectionState

    private val _connectedDevice = MutableStateFlow<IPrinterDevice?>(null)
    override val connectedDevice : StateFlow<IPrinterDevice?>
        get() = _connectedDevice


    private val _discoveryState = MutableStateFlow<DeviceDiscoveryState>(DeviceDiscoveryState.IDLE)
    override val discoveryState : StateFlow<DeviceDiscoveryState>
        get() = _discoveryState

    private val _myDevices = MutableStateFlow<List<CloudPrinterDevice>>(emptyList())
    override val myDevices: StateFlow<List<CloudPrinterDevice>>
        get() = _myDevices

    override fun findDevices(refresh: Boolean) {
        Timber.d("来到了 CloudPrinterHandler -> findDevices...")
        // A non-empty cached list is reused unless refresh is true. An empty list always triggers
        // a fetch, so after a failure, which clears the list, the next call fetches again.
        if (_myDevices.value.isNotEmpty() && !refresh)
            return

        _discoveryState.value = DeviceDiscoveryState.DISCOVERING

        scope.launch {
            val result = api.fetchMyCloudPrinter()
            // Only one of this block and the exceptionOrNull block runs, because exceptionOrNull
            // is null on success.
            if (result.isSuccess) {
                val devices = result.getOrThrow()
                Timber.d("获取到的设备：${devices}")
                // The list is published before END, so a collector reacting to END already reads
                // the new devices.
                _myDevices.value = devices
                _discoveryState.value = DeviceDiscoveryState.END
            }

            // On failure the user-facing message goes into the ERROR state and to the listener's
            // toast from this IO coroutine.
            result.exceptionOrNull()?.also {

                Timber.d("获取设备列表失败!!!! ${it.message}")
                // 告知给用户
                _discoveryState.value = DeviceDiscoveryState.ERROR("获取打印机失败")
                deviceListener?.onToastMessage("获取打印机失败")
                _myDevices.value = emptyList()
            }
        }

    }

    override fun stopFindDevices() {

    }

    override fun setDeviceProps(device: IPrinterDevice, props: PrinterDevicePropsParams) {

    }

    override fun sendData(data: ByteArray) {
        scope.launch {
            // Errors from sendPrintJob are only logged, and the caller gets no result or callback.
            runCatching { api.sendPrintJob(data) }
                .onFailure { Timber.d("sendPrintJob failed: ${it.message}") }
        }
    }

    override fun onDestroy() {
        scope.cancel()
    }

}
