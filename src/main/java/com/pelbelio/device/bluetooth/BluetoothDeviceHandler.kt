/*
 * Runs Bluetooth printer scanning and connection, and publishes scan results, discovery state,
 * connection state, the connected printer and the saved "my devices" list as StateFlows. On
 * creation it registers itself with both the classic and BLE managers as their message listener,
 * then loads saved devices from the device store on an IO coroutine. Public calls check permission
 * and whether the adapter is enabled, then hand scanning, connecting and disconnecting to the
 * classic manager. Results come back through the listener callbacks at the bottom, which update
 * the flows and merge changes into the saved list through updateMyDevices.
 */
package com.pelbelio.device.bluetooth

import android.content.Context
import android.content.Intent
import com.pelbelio.device.core.BluetoothDevice
import com.pelbelio.device.core.BluetoothPrinterDevice
import com.pelbelio.device.core.DeviceConnectionState
import com.pelbelio.device.core.DeviceDiscoveryState
import com.pelbelio.device.core.DeviceType
import com.pelbelio.device.core.IDeviceHandler
import com.pelbelio.device.core.IDeviceListener
import com.pelbelio.device.core.IPrinterDevice
import com.pelbelio.device.data.PrinterDevicePropsParams
import com.pelbelio.device.store.DeviceStore
import com.pelbelio.libx.utils.PermissionUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * BluetoothDeviceHandler - 负责蓝牙设备的扫描、连接
 */
@Singleton
class BluetoothDeviceHandler @Inject constructor(
    @ApplicationContext val context: Context,
    private val classicBluetoothManager: ClassicBluetoothManager,
    private val bleBluetoothManager: BLEBluetoothManager,
    private val deviceStore: DeviceStore
) : IDeviceHandler,
    BluetoothMessageListener {

  /**
   * Receives toast text for connection events and unsupported devices; while it is null those
   * messages are dropped.
   */
  override var deviceListener: IDeviceListener? = null
  override val deviceType: DeviceType = DeviceType.BLUETOOTH

  // 协程作用域
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

  /**
   * Holds scanned devices that are not saved devices; it is cleared when each scan starts, and
   * onDiscoveryDevice adds each device only once, judged by isSameDevice.
   */
  private val _discoveryDevices = MutableStateFlow<List<BluetoothDevice>>(emptyList())
  val discoveredDevices: StateFlow<List<BluetoothDevice>> = _discoveryDevices

  private val _discoveryState: MutableStateFlow<DeviceDiscoveryState> = MutableStateFlow(DeviceDiscoveryState.IDLE)
  override val discoveryState: StateFlow<DeviceDiscoveryState> = _discoveryState

  private val _connectionState = MutableStateFlow<DeviceConnectionState>(DeviceConnectionState.IDLE)
  override val connectionState: StateFlow<DeviceConnectionState> = _connectionState

  /**
   * Set only when a CONNECTED callback carries a device, and reset to null on every other state.
   */
  private val _connectedDevice = MutableStateFlow<IPrinterDevice?>(null)
  override val connectedDevice: StateFlow<IPrinterDevice?> = _connectedDevice

  /**
   * Saved printers with runtime fields (nearby, connection state, RSSI) layered on top of the
   * stored data.
   */
  private val _myDevices = MutableStateFlow<List<BluetoothPrinterDevice>>(emptyList())
  override val myDevices: StateFlow<List<BluetoothPrinterDevice>> = _myDevices

  init {
    Timber.d("init BluetoothPrinterHandler...")
    classicBluetoothManager.setMessageListener(this)
    bleBluetoothManager.setMessageListener(this)

    // 读取我的设备
    scope.launch {
      Timber.d("从 ROOM 获取我的设备")
      // Stored entries start as not nearby, disconnected and without RSSI until scan or connection
      // callbacks update them.
      val myDevices1 = deviceStore.getAllDevice<BluetoothPrinterDevice>(DeviceType.BLUETOOTH)
      Timber.d("ROOM 中的设备：$myDevices1")
      _myDevices.update {
        myDevices1.map {
          it.apply {
            nearby = false
            connectionState = DeviceConnectionState.DISCONNECTED
            device.rssi = null
          }
        }
      }
    }
  }

  /**
   * 检测蓝牙是否可用：
   * 1. 蓝牙权限
   * 2. 蓝牙打开
   */
  private fun checkBluetooth(): Boolean {
    // Permission is checked before the adapter, so only one request broadcast goes out per call; a
    // false result makes every public caller return without acting.
    if (!PermissionUtils.hasPermissions(context, IBluetoothManager.bluetoothPermissions)) {
      context.sendBroadcast(Intent("com.pelbelio.ACTION_REQUEST_BLUETOOTH_PERMISSION"))
      return false
    }
    if (!classicBluetoothManager.isBluetoothEnable()) {
      Timber.d("蓝牙已关闭，请求打开")
      context.sendBroadcast(Intent("com.pelbelio.ACTION_REQUEST_ENABLE_BLUETOOTH"))
      return false
    }
    return true
  }

  private fun discoveryDevice() {
    // Clearing first means findDevices' "list not empty" shortcut only reflects results from the
    // latest scan.
    _discoveryDevices.value = emptyList()
    classicBluetoothManager.startDiscovery()
  }

  /**
   * 更新我的设备
   */
  private fun updateMyDevices(
    device: BluetoothPrinterDevice? = null,
    state: DeviceConnectionState? = null,
    nearBy: Boolean? = null,
    isDelete: Boolean? = null
  ) {
    Timber.d("更新设备状态................. $device")
    // With a device and CONNECTED, every other entry becomes DISCONNECTED, so at most one stays
    // connected. For example, [A connected, B] plus new C gives [A disconnected, B disconnected, C
    // connected and nearby]. With a device and another state, only matching entries change. With
    // isDelete, matching entries are removed. A state with no device is applied to every entry.
    val newValue = when {
      // 连接设备场景（只能是一台）
      device != null -> {
        if (state == DeviceConnectionState.CONNECTED) {
          val existingDevice = _myDevices.value
            .firstOrNull { it.isSameDevice(device) }

          if (existingDevice == null) { // 新连接的设备
            device.connectionState = DeviceConnectionState.CONNECTED
            device.nearby = true
            _myDevices.value
              .map { it.copy(connectionState = DeviceConnectionState.DISCONNECTED) }
              .toMutableList()
              .apply {
                add(device)
              }
          } else { // 已存在的设备
            _myDevices.value.map {
              val cloneItem = it.deepClone()
              if (it.isSameDevice(device)) {
                cloneItem.connectionState = state
                cloneItem.nearby = true
              } else {
                cloneItem.connectionState = DeviceConnectionState.DISCONNECTED
              }
              cloneItem
            }
          }
        } else if (state != null) {
          _myDevices.value.map {
            var cloneItem = it
            if (cloneItem.isSameDevice(device)) {
              cloneItem = cloneItem.deepClone()
              cloneItem.connectionState = state
            }
            cloneItem
          }
        } else if (isDelete == true) {
          _myDevices.value
            .toMutableList()
            .apply {
              removeIf { it.isSameDevice(device) }
            }
        } else {
          null
        }
      }
      state != null -> {
        _myDevices.value.map {
          val cloneItem = it.deepClone()
          cloneItem.connectionState = state
          cloneItem
        }
      }
      else -> null
    }

    // A non-null nearBy overrides the result above, so a call passing both state and nearBy
    // applies only the nearby change.
    val newDevices = if (nearBy != null) {
      when {
        device != null -> {
          _myDevices.value.map {
            var cloneItem = it
            if (cloneItem.isSameDevice(device)) {
              cloneItem = cloneItem.deepClone()
              cloneItem.nearby = nearBy
            }
            cloneItem
          }
        }
        else -> _myDevices.value.map {
          it.deepClone().apply {
            this.nearby = nearBy
          }
        }
      }
    } else {
      newValue
    }

    // Null means there was nothing to change, so the flow does not emit.
    if (newDevices != null) _myDevices.update { newDevices }
  }

  /**
   * 从数据库更新我的设备，并保留当前的附近状态、连接状态和 RSSI
   */
  private fun updateMyDeviceFromDB() {
    Timber.d("从数据库获取数据，Merge 当前的状态")
    // Entries are matched by id against the current list, so a stored edit keeps each device's
    // live nearby, connection and RSSI values; devices not yet in the list get defaults.
    scope.launch {
      val myDevices = deviceStore.getAllDevice<BluetoothPrinterDevice>(DeviceType.BLUETOOTH)
      Timber.d("ROOM 中的设备：$myDevices")
      _myDevices.update {
        myDevices.map { device ->
          val deviceFromList = _myDevices.value.firstOrNull { it.id == device.id }
          device.apply {
            nearby = deviceFromList?.nearby ?: false
            connectionState = deviceFromList?.connectionState ?: DeviceConnectionState.DISCONNECTED
            this.device.rssi = deviceFromList?.device?.rssi
          }
        }
      }
      Timber.d("数据库更新完毕!")
    }
  }

  /**
   * 查找设备
   */
  override fun findDevices(refresh: Boolean) {
    val canUse = checkBluetooth()
    if (!canUse) return

    // Without refresh, an earlier non-empty result list is kept and no scan starts.
    if (!refresh && _discoveryDevices.value.isNotEmpty()) {
      Timber.d("蓝牙 - 不是强制刷新，并且列表不是空的，不进行扫描")
      return
    }
    // All saved devices are marked not nearby first, so only those seen again in this scan become
    // nearby through onDiscoveryDevice.
    updateMyDevices(nearBy = false)
    discoveryDevice()
  }

  /**
   * 停止查找设备
   */
  override fun stopFindDevices() {
    val canUse = checkBluetooth()
    if (!canUse) return
    Timber.d("真正停止蓝牙扫描...")
    classicBluetoothManager.stopDiscovery()
  }

  override fun connectDevice(device: IPrinterDevice) {
    // Devices that are not BluetoothPrinterDevice are ignored silently, before any permission
    // check.
    val d = (device as? BluetoothPrinterDevice)?.device ?: return
    Timber.d("准备连接蓝牙设备")
    val canUse = checkBluetooth()
    if (!canUse) return

    // Android guidance is to cancel classic discovery before connecting, because an active scan
    // slows the connection.
    stopFindDevices()
    // Devices without classic support only produce a toast; both the connection state and the
    // saved list stay unchanged.
    if (d.isSupportClassic()) {
      _connectionState.value = DeviceConnectionState.CONNECTING
      // A new wrapper around the raw device is passed so isSameDevice can find the matching saved
      // entry and mark it CONNECTING.
      updateMyDevices(
        device = BluetoothPrinterDevice(device = d),
        state = DeviceConnectionState.CONNECTING
      )
      classicBluetoothManager.connect(d)
    } else {
      Timber.d("暂不支持的蓝牙设备")
      deviceListener?.onToastMessage("暂不支持的蓝牙设备")
    }
  }

  override fun disconnectDevice(device: IPrinterDevice) {
    val d = (device as? BluetoothPrinterDevice)?.device ?: return
    val canUse = checkBluetooth()
    if (!canUse) return
    Timber.d("准备断开蓝牙连接")
    classicBluetoothManager.disconnect(d)
  }

  override fun sendData(data: ByteArray) {
    println("Bluetooth data sent: ${data.decodeToString()}")
  }

  override fun setDeviceProps(device: IPrinterDevice, props: PrinterDevicePropsParams) {
    Timber.d("设置 device 属性.... $device, props: $props")
    if (device is BluetoothPrinterDevice) {
      // Props are stored before updateMyDeviceFromDB launches its reload, so the reload reads the
      // updated values.
      scope.launch {
        deviceStore.updateDeviceProps<BluetoothPrinterDevice>(device, props)
        updateMyDeviceFromDB()
      }
    }
  }


  override fun onDestroy() {
    // Cancelling the scope first stops pending store loads and saves before the managers are
    // released.
    scope.cancel()
    classicBluetoothManager.onDestroy()
    bleBluetoothManager.onDestroy()
  }

  /***************** 蓝牙消息回调 ****************/
  override fun onDiscoveryDevice(device: BluetoothDevice) {
    // 我的设备，更新状态

    val myDevice = _myDevices.value.firstOrNull { it.device.isSameDevice(device) }
    if (myDevice != null) {
      Timber.d("扫描到我的设备... $device")
      updateMyDevices(
        device = BluetoothPrinterDevice(device = device),
        nearBy = true
      )
      return
    }

    // 普通扫描到的设备
    if (_discoveryDevices.value.any { it.isSameDevice(device) }) {
      return
    }
    _discoveryDevices.update { old ->
      old.toMutableList().apply {
        add(device)
      }
    }
  }

  override fun onStartDiscovery() {
    _discoveryState.value = DeviceDiscoveryState.DISCOVERING
    Timber.d("onStartDiscovery....")
  }

  override fun onStopDiscovery() {
    _discoveryState.value = DeviceDiscoveryState.END
    Timber.d("onStopDiscovery....")
  }

  /**
   * The overall connection state always takes the reported value first, and the saved list is then
   * updated to match.
   */
  override fun onConnectionStateChanged(state: DeviceConnectionState, device: BluetoothDevice?) {
    Timber.d("onConnectionStateChanged -> state: $state, device: $device")
    _connectionState.value = state
    if (state == DeviceConnectionState.CONNECTED) {
      deviceListener?.onToastMessage("蓝牙连接成功")
      if (device != null) {
        _connectedDevice.value = BluetoothPrinterDevice(device = device)
        // The device is saved on a background coroutine, while the in-memory list is updated right
        // away through updateMyDevices.
        scope.launch {
          deviceStore.addDevice(
            BluetoothPrinterDevice(device = device)
          )
        }
        updateMyDevices(
          device = BluetoothPrinterDevice(device = device),
          state = DeviceConnectionState.CONNECTED
        )
      } else {
        // A CONNECTED report without a device is downgraded to DISCONNECTED, and the saved list is
        // left unchanged.
        _connectionState.value = DeviceConnectionState.DISCONNECTED
      }
    } else {
      _connectedDevice.value = null
      // Every non-CONNECTED state, including CONNECTING, sets every saved entry to DISCONNECTED
      // through the state-only branch.
      updateMyDevices(state = DeviceConnectionState.DISCONNECTED)
      // Only CONNECTING, ERROR and IDLE produce a toast; an ERROR without a message falls back to
      // a generic text.
      if (state == DeviceConnectionState.CONNECTING) {
        deviceListener?.onToastMessage("正在连接蓝牙...")
      } else if (state is DeviceConnectionState.ERROR) {
        deviceListener?.onToastMessage(state.message ?: "蓝牙连接错误")
      } else if (state == DeviceConnectionState.IDLE) {
        deviceListener?.onToastMessage("蓝牙断开连接")
      }
    }
  }
}
