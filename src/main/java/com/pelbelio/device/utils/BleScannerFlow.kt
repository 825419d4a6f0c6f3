/*
 * Wraps the Android BLE scanner in a hot SharedFlow. startScan registers one callback, and its
 * results, single or batched, are re-emitted on scanResults from coroutines launched in the given
 * scope. stopScan unregisters that same callback. Nothing is replayed, so callers must already be
 * collecting scanResults while scanning.
 */
package com.pelbelio.device.utils

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class BleScannerFlow(
    context: Context,
    private val scope: CoroutineScope
) {
    private val bluetoothAdapter: BluetoothAdapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
    /**
     * bluetoothLeScanner can be null, for example while Bluetooth is off, which is why startScan
     * and stopScan use safe calls.
     */
    private val scanner = bluetoothAdapter.bluetoothLeScanner

    /**
     * With replay 0, results emitted while nobody collects are lost. The 64 extra slots let emit
     * return without suspending while collectors lag, until the buffer fills.
     */
    private val _scanResults = MutableSharedFlow<ScanResult>(
        replay = 0,
        extraBufferCapacity = 64
    )
    val scanResults = _scanResults.asSharedFlow()

    private var scanCallback: ScanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            // The callback is not a coroutine, so emit, which may suspend, runs in a coroutine
            // launched in scope.
            scope.launch {
                _scanResults.emit(result)
            }
        }

        override fun onBatchScanResults(results: MutableList<ScanResult>) {
            // One coroutine emits the whole batch, so its results reach collectors in list order.
            scope.launch {
                results.forEach {
                    _scanResults.emit(it)
                }
            }
        }
    }

    fun startScan() {
        Timber.d("开始扫描 PrinterBox...")
        scanner?.startScan(scanCallback)
    }

    fun stopScan() {
        Timber.d("停止扫描 PrinterBox...")
        // The scan only ends if the same callback object passed to startScan is passed here.
        scanner?.stopScan(scanCallback)
    }
}
