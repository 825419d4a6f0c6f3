/*
 * Runs a foreground service that clients in the same process bind to, and that passes their
 * requests on to DeviceManager. A client binds, gets the service from LocalBinder, and calls
 * methods that forward straight to the injected manager. The manager's StateFlows are handed out
 * unchanged so the client can observe them. In onCreate the service registers itself as the
 * manager's listener, so each toast callback becomes an emission on toastMessage. In onDestroy it
 * clears the manager.
 */
package com.pelbelio.device

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.content.ServiceConnection
import android.os.Binder
import android.os.IBinder

import androidx.core.app.NotificationCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope

import com.pelbelio.device.core.BluetoothDevice
import com.pelbelio.device.core.DeviceConnectionState
import com.pelbelio.device.core.DeviceDiscoveryState
import com.pelbelio.device.core.DeviceType
import com.pelbelio.device.core.IDeviceListener
import com.pelbelio.device.core.IPrinterDevice
import com.pelbelio.device.data.PrinterDevicePropsParams

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow

import timber.log.Timber

@AndroidEntryPoint
class DeviceService : Hilt_DeviceService(), IDeviceListener {

    /**
     * Hilt injects this during super.onCreate(), so it must not be used before that call.
     */
    @Inject
    lateinit var deviceManager: DeviceManager

    private val binder = LocalBinder()

    inner class LocalBinder : Binder() {
        fun getService(): DeviceService = this@DeviceService
    }

    /**
     * This flow has no replay and no buffer. If nobody is collecting, emit returns at once and the
     * message is lost, and a late collector never sees earlier messages.
     */
    private val _toastMessage = MutableSharedFlow<String>()
    val toastMessage: SharedFlow<String> = _toastMessage.asSharedFlow()

    override fun onCreate() {
        super.onCreate()
        // Calling this in onCreate makes the service a foreground service from the start; the
        // channel is created inside buildNotification before the notification is posted.
        startForeground(1, buildNotification())
        Timber.d("初始化 DeviceService...")
        // Registers this service with the manager so manager messages arrive at onToastMessage.
        deviceManager.setTheDeviceListener(this)
    }

    override fun onBind(intent: Intent): IBinder? {
        // LifecycleService uses super.onBind to dispatch its lifecycle event, and every bind gets
        // the same LocalBinder back.
        super.onBind(intent)
        Timber.d("绑定 DeviceService...")
        return binder
    }

    override fun unbindService(conn: ServiceConnection) {
        super.unbindService(conn)
        Timber.d("unbind DeviceService...")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the manager when the service ends, so the manager's state ends with the service.
        deviceManager.clear()
        Timber.d("onDestroy DeviceService...")
    }

    private fun buildNotification(): Notification {
        // Creating a channel with an id that already exists changes nothing, so repeated onCreate
        // calls still leave one channel; IMPORTANCE_LOW keeps the notification silent.
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(
            NotificationChannel(
                "device_service",
                "设备连接服务",
                NotificationManager.IMPORTANCE_LOW
            )
        )

        // This channel id must match the one created above, or the notification has no channel.
        return NotificationCompat.Builder(this, "device_service")
            .setContentTitle("设备连接中")
            .setSmallIcon(R.drawable.ic_launcher_foreground)
            .build()
    }

    fun connectDevice(device: IPrinterDevice) {
        deviceManager.connectDevice(device)
    }

    fun disconnectDevice(device: IPrinterDevice) {
        deviceManager.disconnectDevice(device)
    }

    fun selectDevice(type: DeviceType) {
        deviceManager.selectDeviceType(type)
    }

    /**
     * Returns the manager's selected-type stream itself, so callers observe the changes made by
     * selectDevice.
     */
    fun observeSelected() = deviceManager.selectedDeviceType

    /** 获取当前连接状态快照 */
    fun getDevicesState(): StateFlow<Map<DeviceType, DeviceConnectionState>> =
        deviceManager.devicesState

    /** 获取当前连接成功的设备快照 */
    fun getConnectedDevices(): StateFlow<Map<DeviceType, IPrinterDevice>> =
        deviceManager.connectedDevices

    /** 获取我的设备快照 */
    fun getMyDevices(): StateFlow<Map<DeviceType, List<IPrinterDevice>>> = deviceManager.myDevices

    /** 获取当前设备发现状态快照 */
    fun getDiscoveryDeviceState(): StateFlow<Map<DeviceType, DeviceDiscoveryState>> =
        deviceManager.discoveryDeviceState

    /** 获取当前发现的蓝牙 快照 */
    fun getDiscoveredBluetoothDevices(): StateFlow<List<BluetoothDevice>> =
        deviceManager.discoveredBluetoothDevices

    /** 查找设备 */
    fun findDevices(deviceType: DeviceType, refresh: Boolean = false) {
        deviceManager.findDevices(deviceType, refresh)
    }

    /** 停止查找设备 */
    fun stopFindDevice(deviceType: DeviceType) {
        deviceManager.stopFindDevices(deviceType)
    }

    /** 设置打印机设备属性，比如纸张和方向 */
    fun setDeviceProps(device: IPrinterDevice, props: PrinterDevicePropsParams) {
        deviceManager.setDeviceProps(device, props)
    }

    /** 发送数据到当前选择的设备 */
    fun sendData(data: ByteArray) {
        deviceManager.sendData(data)
    }

    override fun onToastMessage(message: String) {
        Timber.d("DeviceService -> onErrorMessage: $message")
        // emit suspends, so it runs in a coroutine on lifecycleScope; that coroutine is cancelled
        // if the service is destroyed first.
        lifecycleScope.launch {
            _toastMessage.emit(message)
        }
    }
}
