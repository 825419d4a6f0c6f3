/*
 * Manages classic Bluetooth discovery and one RFCOMM link at a time, reporting events to a single
 * BluetoothMessageListener. Discovery registers a broadcast receiver that forwards adapter start,
 * found and finish events, then asks the adapter to scan. connect starts a ConnectThread that
 * opens a socket; on success it passes the socket to onConnectSuccess, which starts a DataThread
 * that reads until connectState leaves CONNECTED or a read fails. connectState, connectThread and
 * dataThread are shared by caller and worker threads, and most changes to them happen under the
 * manager's monitor.
 */
package com.pelbelio.device.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

import com.blankj.utilcode.util.ConvertUtils
import com.pelbelio.device.core.DeviceConnectionState
import com.pelbelio.libx.utils.PermissionUtils

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.UUID

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

/**
 * 经典蓝牙管理器
 */
@SuppressLint("MissingPermission")
@Singleton
class ClassicBluetoothManager @Inject constructor(
    @ApplicationContext
    private val context: Context,
    private val bluetoothAdapter: BluetoothAdapter
) : IBluetoothManager {
    /**
     * Kept so a repeated startDiscovery or stopDiscovery can unregister the previous receiver
     * before another is registered.
     */
    private var receiver: BroadcastReceiver? = null
    private var connectThread: ConnectThread? = null
    private var dataThread: DataThread? = null
    /**
     * Written by caller and worker threads; DataThread polls it between reads to decide whether to
     * keep reading.
     */
    private var connectState: DeviceConnectionState = DeviceConnectionState.IDLE
    override fun startDiscovery() {
        Timber.d("开始扫描蓝牙...")
        // Returns without any listener callback when the adapter is off or any listed permission
        // is missing.
        if (!bluetoothAdapter.isEnabled || !PermissionUtils.hasPermissions(
                context, IBluetoothManager.bluetoothPermissions
            )
        ) {
            return
        }
        receiver?.let {
            context.unregisterReceiver(it)
            receiver = null
        }
        receiver = object : BroadcastReceiver() {
            override fun onReceive(ctx: Context?, intent: Intent?) {
                when (intent?.action) {
                    BluetoothAdapter.ACTION_DISCOVERY_STARTED -> {
                        listener?.onStartDiscovery()
                    }

                    BluetoothDevice.ACTION_FOUND -> {
                        val device: BluetoothDevice? =
                            intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
                        // Short.MAX_VALUE marks a missing RSSI extra; the takeIf below turns it
                        // into null, so a broadcast without RSSI yields a device with a null rssi
                        // rather than 32767.
                        val rssi: Short = intent.getShortExtra(
                            BluetoothDevice.EXTRA_RSSI, Short.MAX_VALUE
                        )
                        device?.let {
                            Timber.d("on device found... " + it + ", rssi: " + rssi)
                            listener?.onDiscoveryDevice(
                                com.pelbelio.device.core.BluetoothDevice.fromSystemDevice(
                                    it, rssi.takeIf { it != Short.MAX_VALUE }
                                )
                            )
                        }

                    }

                    BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> {
                        listener?.onStopDiscovery()
                    }
                }
            }
        }
        val filter = IntentFilter().apply {
            addAction(BluetoothDevice.ACTION_FOUND)
            addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED)
            addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
        }
        // The overload with a receiver flag exists only from API 33; older versions use the
        // two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            context.registerReceiver(
                receiver, filter, Context.RECEIVER_EXPORTED
            )
        else
            context.registerReceiver(receiver, filter)
        // Results arrive asynchronously through the receiver registered above.
        bluetoothAdapter.startDiscovery()
    }

    override fun stopDiscovery() {
        if (PermissionUtils.hasPermissions(
                context, IBluetoothManager.bluetoothPermissions
            )
        ) {
            // Discovery is cancelled only when the permissions are held; the receiver is still
            // removed either way.
            bluetoothAdapter.cancelDiscovery()
        }
        receiver?.let {
            context.unregisterReceiver(it)
            receiver = null
        }
        // Called directly because the receiver was just unregistered and may never deliver the
        // finished broadcast.
        listener?.onStopDiscovery()
    }

    /**
     * Only discovery is torn down here; connect and data threads are left as they are.
     */
    override fun onDestroy() {
        stopDiscovery()
    }

    /**
     * 蓝牙消息监听器
     */
    private var listener: BluetoothMessageListener? = null
    override fun setMessageListener(listener: BluetoothMessageListener?) {
        this.listener = listener
    }

    override fun isBluetoothEnable(): Boolean {
        return bluetoothAdapter.isEnabled
    }

    override val isSupportBluetooth: Boolean
        get() = true

    override fun connect(device: com.pelbelio.device.core.BluetoothDevice) {
        Timber.d("经典蓝牙连接设备：" + device)
        connectDevice(device)
    }

    override fun disconnect(device: com.pelbelio.device.core.BluetoothDevice) {
        disconnectDevice(device)
    }

    @Synchronized
    private fun connectDevice(device: com.pelbelio.device.core.BluetoothDevice) {
        Timber.d("Connect to bluetooth device: $device")
        // With true, a pending attempt is cancelled only while the state is CONNECTING;
        // stopDataThread then closes any existing link's socket.
        stopConnectThread(true)
        stopDataThread()
        // Set before the thread starts so that a following connectDevice sees CONNECTING and
        // cancels this attempt.
        connectState = DeviceConnectionState.CONNECTING
        connectThread = ConnectThread(device)
        connectThread?.start()
    }

    @Synchronized
    private fun disconnectDevice(device: com.pelbelio.device.core.BluetoothDevice) {
        stopConnectThread()
        stopDataThread()
        // connectState is not changed here. Closing the socket makes the old DataThread's read
        // throw, and because dataThread is now null it calls onConnectionLost, so the listener
        // receives DISCONNECTED followed by IDLE.
        listener?.onConnectionStateChanged(
            DeviceConnectionState.DISCONNECTED, device
        )
    }

    /**
     * Passing true makes the call a no-op unless an attempt is in progress.
     */
    private fun stopConnectThread(checkConnectState: Boolean = false) {
        if (checkConnectState && connectState != DeviceConnectionState.CONNECTING)
            return
        connectThread?.cancel()
        connectThread = null
    }

    private fun stopDataThread() {
        dataThread?.cancel()
        dataThread = null
    }

    @Synchronized
    private fun onConnectSuccess(
        socket: BluetoothSocket, device: com.pelbelio.device.core.BluetoothDevice
    ) {
        Timber.d("蓝牙连接成功... MAC: " + device.mac + ", name: " + device.name)
        // ConnectThread clears connectThread before calling here, so this only closes an attempt
        // started in the meantime, not the socket being handed over.
        stopConnectThread()
        stopDataThread()
        dataThread = DataThread(socket)
        // Must precede start, otherwise the loop's first check would see a non-CONNECTED state and
        // exit immediately.
        connectState = DeviceConnectionState.CONNECTED
        dataThread?.start()
        listener?.onConnectionStateChanged(DeviceConnectionState.CONNECTED, device)
    }

    /**
     * The listener receives ERROR without a device, unlike the CONNECTED and DISCONNECTED events.
     */
    private fun onConnectionFailed(message: String) {
        Timber.d("蓝牙连接失败... $message")
        connectState = DeviceConnectionState.ERROR(message)
        listener?.onConnectionStateChanged(DeviceConnectionState.ERROR(message))
    }

    private fun onConnectionLost() {
        Timber.d("蓝牙失去连接... ")
        connectState = DeviceConnectionState.IDLE
        listener?.onConnectionStateChanged(DeviceConnectionState.IDLE)
    }

    /**
     * Only logs the result; sendId lets a log line be matched to its write call.
     */
    private fun onWriteData(buffer: ByteArray?, sendId: Int, isSuccess: Boolean) {
        Timber.d("onWriteData.... sendId: $sendId, isSuccess: $isSuccess")
    }

    private fun onReceiveData(buffer: ByteArray?) {
        Timber.d("onReceiveData.... " + buffer?.decodeToString())
    }

    @SuppressLint("MissingPermission")
    inner class DataThread(private val mmSocket: BluetoothSocket) : Thread() {
        private var mmInStream: InputStream? = null
        private var mmOutStream: OutputStream? = null

        /**
         * If either stream cannot be obtained it stays null, and write then reports failure
         * without touching the socket.
         */
        init {
            try {
                mmInStream = mmSocket.inputStream
                mmOutStream = mmSocket.outputStream
            } catch (e: IOException) {
                e.printStackTrace()
                Timber.e("temp sockets not created" + e.message)
            }
        }

        override fun run() {
            Timber.i("开启 DataThread")
            val buffer = ByteArray(1024)
            while (true) {
                // Checked only between reads; a read that is blocking is ended by cancel closing
                // the socket.
                if (connectState != DeviceConnectionState.CONNECTED) break
                try {
                    val count = mmInStream?.read(buffer)!!
                    if (count > 0) {
                        // Copies just the bytes of this read, so 12 bytes read into the 1024-byte
                        // buffer yield a 12-byte array.
                        onReceiveData(buffer.copyOf(count))
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    Timber.e("Bluetooth disconnected" + e.message)
                    synchronized(this@ClassicBluetoothManager) {
                        // Loss is reported only when this thread is still current or none replaced
                        // it; a thread superseded by a newer DataThread exits silently.
                        if (dataThread === this@DataThread || dataThread == null) onConnectionLost()
                    }
                    break
                }
            }
        }

        /**
         * Runs on the calling thread and blocks until the stream accepts and flushes the bytes.
         */
        fun write(buffer: ByteArray?, sendId: Int) {
            try {
                if (mmOutStream == null) {
                    onWriteData(buffer, sendId, false)
                    return
                }
                // GBK decoding is used only for the log text; the raw bytes are written unchanged.
                Timber.d("thread write... \n" + ConvertUtils.bytes2String(buffer, "gbk"))
                mmOutStream?.write(buffer)
                mmOutStream?.flush()
                onWriteData(buffer, sendId, true)
            } catch (e: IOException) {
                e.printStackTrace()
                Timber.e("Exception during write" + e.message)
                onWriteData(null, sendId, false)
            }
        }

        /**
         * Closing the socket unblocks a pending read in run, which then throws and ends the loop.
         */
        fun cancel() {
            try {
                mmSocket.close()
            } catch (e: IOException) {
                e.printStackTrace()
                Timber.e("close() of connect socket failed. " + e.message)
            }
        }
    }

    @SuppressLint("MissingPermission")
    inner class ConnectThread(val device: com.pelbelio.device.core.BluetoothDevice) :
        Thread() {
        private var mmSocket: BluetoothSocket? = null

        /**
         * On IOException mmSocket stays null, and run reports a connection failure instead of
         * connecting.
         */
        init {
            try {
                mmSocket =
                    bluetoothAdapter.getRemoteDevice(device.mac)
                        .createRfcommSocketToServiceRecord(CLASSIC_UUID)
            } catch (e: IOException) {
                e.printStackTrace()
                Timber.e("Socket's create() method failed" + e.message)
            }
        }

        override fun run() {
            Timber.d("开启连接线程...")
            if (mmSocket == null) {
                onConnectionFailed("连接 Socket 失败")
                return
            }
            listener?.onConnectionStateChanged(DeviceConnectionState.CONNECTING)
            // An active scan slows RFCOMM connection setup, so discovery is cancelled before
            // connecting.
            bluetoothAdapter.cancelDiscovery()
            try {
                // Blocks until connected, until it fails or times out, or until cancel closes the
                // socket from another thread.
                mmSocket?.connect()
            } catch (e: IOException) {
                e.printStackTrace()
                try {
                    mmSocket?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                    Timber.e("Could not close the client socket" + e.message)
                }
                onConnectionFailed("设备已关闭蓝牙或者连接超时")
                return
            }
            // Cleared under the lock before the hand-off so that stopConnectThread in
            // onConnectSuccess does not close the socket that has just connected.
            synchronized(this@ClassicBluetoothManager) { connectThread = null }
            mmSocket?.also { onConnectSuccess(it, device) }
        }

        // Closes the client socket and causes the thread to finish.
        fun cancel() {
            try {
                mmSocket?.close()
            } catch (e: IOException) {
                e.printStackTrace()
                Timber.e("Could not close the client socket" + e.message)
            }
        }
    }


    companion object {
        /**
         * Service record UUID passed to createRfcommSocketToServiceRecord for every connection.
         */
        val CLASSIC_UUID: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")
    }
}
