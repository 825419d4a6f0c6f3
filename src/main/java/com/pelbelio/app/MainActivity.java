/*
 * Main Capacitor screen: it registers the app's own plugins, lets BridgeActivity set up in
 * onCreate and then asks a remote endpoint for update information. A successful reply is handed to
 * DownloadManager. DevActivity extends it, so the same plugins and update check apply there.
 */
package com.pelbelio.app;

import android.os.Bundle;

import com.azhon.appupdate.manager.DownloadManager;
import com.capacitorjs.plugins.statusbar.StatusBar;
import com.getcapacitor.BridgeActivity;
import com.getcapacitor.Logger;
import com.getcapacitor.util.WebColor;
import com.pelbelio.app.update.AppUpdateInfo;
import com.pelbelio.app.update.RetrofitClient;
import com.pelbelio.app.webview.CustomWebViewPlugin;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends BridgeActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Plugins are registered before super.onCreate so they are known when the parent sets up
        // there.
        registerPlugin(ScancodePlugin.class); // 注册扫码/拍照插件
        registerPlugin(ScannerPlugin.class); // 注册扫码插件
        registerPlugin(PaymentPlugin.class); // 注册支付插件
        registerPlugin(DevPlugin.class); // 注册调试插件
        registerPlugin(PermissionsPlugin.class); // 注册权限插件
        registerPlugin(WeChatPlugin.class); // 注册微信插件
        registerPlugin(CustomWebViewPlugin.class); // 注册 WebView 控制插件
        registerPlugin(KuntiePlugin.class); // 注册标签列表插件
        registerPlugin(ScanpagePlugin.class); // 注册扫码页面插件

        super.onCreate(savedInstanceState);
        // 检查 APP 基座更新
        checkUpdate();
    }

    @Override
    public void onStart() {
        super.onStart();
        // 设置状态栏是透明的
        StatusBar statusBar = new StatusBar(this);
        statusBar.setBackgroundColor(WebColor.parseColor("#00FF0000"));
    }

    /**
     * 检查版本更新
     */
    private void checkUpdate() {
        try {
            Logger.debug("检查 APP 基座更新...");
            // enqueue runs the request asynchronously, so onCreate does not wait; the try only
            // catches errors thrown while building or enqueuing the call, while network failures
            // go to onFailure.
            Call<AppUpdateInfo> call = RetrofitClient.getApi().checkUpdate();
            call.enqueue(new Callback<AppUpdateInfo>() {
                @Override
                public void onResponse(Call<AppUpdateInfo> call, Response<AppUpdateInfo> response) {
                    // Non-2xx replies and empty bodies stop here; any other reply goes straight to
                    // onUpdateApp, with no version comparison in this class.
                    if (!response.isSuccessful() || response.body() == null) {
                        return;
                    }
                    AppUpdateInfo versionInfo = response.body();
                    onUpdateApp(versionInfo);
                }

                @Override
                public void onFailure(Call<AppUpdateInfo> call, Throwable t) {
                    // 静默失败
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onUpdateApp(AppUpdateInfo versionInfo) {
        // The reply's URL, version code and name, size and changelog pass through unchanged; only
        // the file name and icon are fixed here.
        new DownloadManager.Builder(this)
            .apkUrl(versionInfo.getApkUrl())
            .apkName("mhg-plus.apk")
            .smallIcon(R.mipmap.ic_launcher)
            .apkVersionCode(versionInfo.getVersionCode())
            .apkVersionName(versionInfo.getVersionName())
            .apkSize(versionInfo.getTargetSize())
            .apkDescription(versionInfo.getChangelog())
            .build()
            .download();
    }
}
