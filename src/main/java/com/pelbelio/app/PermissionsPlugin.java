package com.pelbelio.app;

import android.Manifest;

import com.getcapacitor.Plugin;
import com.getcapacitor.annotation.CapacitorPlugin;
import com.getcapacitor.annotation.Permission;

/**
 * 权限插件：声明 APP 用到的权限别名，页面通过 Capacitor 自带的 checkPermissions / requestPermissions 查询和申请
 * （扫码用相机，连接打印机用蓝牙和定位）。
 */
@CapacitorPlugin(
        name = "Permissions",
        permissions = {
                @Permission(alias = "camera", strings = {Manifest.permission.CAMERA}),
                @Permission(alias = "bluetooth", strings = {Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}),
                @Permission(alias = "location", strings = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
        }
)
public class PermissionsPlugin extends Plugin {
}
