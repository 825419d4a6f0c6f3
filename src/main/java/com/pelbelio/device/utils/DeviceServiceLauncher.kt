/*
 * Starts DeviceService as a foreground service and binds it through the given proxy, once the
 * runtime permissions for the running Android version are held. checkAndStartService starts at
 * once when every permission is granted, and otherwise asks the user. The activity must then
 * forward the result to handlePermissionResult, which starts the service only if every permission
 * was granted. The check and the request both use the list from getRequiredPermissions.
 */
package com.pelbelio.device.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.pelbelio.device.DeviceService
import com.pelbelio.device.DeviceServiceConnectionProxy
import timber.log.Timber

object DeviceServiceLauncher {
    /**
     * Tags the request so that handlePermissionResult ignores results from other permission
     * requests.
     */
    private const val REQUEST_CODE = 10086

    /**
     * Builds the list by SDK level: FOREGROUND_SERVICE from API 28, BLUETOOTH_CONNECT from API 31
     * and FOREGROUND_SERVICE_CONNECTED_DEVICE from API 34. On API 27, for example, the list is
     * empty.
     */
    private fun getRequiredPermissions(): Array<String> {
        val list = mutableListOf<String>()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            list += Manifest.permission.FOREGROUND_SERVICE
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            list += Manifest.permission.BLUETOOTH_CONNECT
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            list += Manifest.permission.FOREGROUND_SERVICE_CONNECTED_DEVICE
        }

        return list.toTypedArray()
    }

    fun checkAndStartService(activity: Activity, proxy: DeviceServiceConnectionProxy) {
        val context: Context = activity
        if (hasAllPermissions(context)) {
            Timber.d("已经有权限了，直接启动 Service")
            startService(context, proxy)
        } else {
            Timber.d("去请求 Service 绑定权限!!!")
            ActivityCompat.requestPermissions(activity, getRequiredPermissions(), REQUEST_CODE)
        }
    }

    fun startService(context: Context, proxy: DeviceServiceConnectionProxy) {
        Timber.d("真正启动服务!!!")
        val intent = Intent(context, DeviceService::class.java)
        // The service is started before the proxy binds.
        ContextCompat.startForegroundService(context, intent)

        proxy.bind()
    }

    fun hasAllPermissions(context: Context): Boolean {
        // For an empty list, all returns true, so on older versions the service starts without any
        // request.
        return getRequiredPermissions().all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    fun handlePermissionResult(activity: Activity, requestCode: Int, grantResults: IntArray, proxy: DeviceServiceConnectionProxy) {
        if (requestCode == REQUEST_CODE) {
            // An empty grantResults array, as when the request is cancelled, counts as denied.
            val allGranted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            if (allGranted) {
                startService(activity, proxy)
            } else {
                Timber.d("权限不足，无法启动打印服务")
            }
        }
    }
}
