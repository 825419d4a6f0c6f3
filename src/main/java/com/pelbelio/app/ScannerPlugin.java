/*
 * Relays hardware barcode scanner broadcasts to JS as "scanner" events. load builds one receiver
 * and a filter for three scanner actions. The receiver is registered on each resume and removed on
 * each pause, so results arrive only while the activity is in the foreground. load must therefore
 * run before the first resume.
 */
package com.pelbelio.app;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.getcapacitor.JSObject;
import com.getcapacitor.Logger;
import com.getcapacitor.Plugin;
import com.getcapacitor.annotation.CapacitorPlugin;

@CapacitorPlugin(name = "Scanner")
public class ScannerPlugin extends Plugin {
    private Activity activity;
    private BroadcastReceiver receiver;
    private IntentFilter filter;

    @Override
    public void load() {
        Logger.info(getLogTag(), "load");

        activity = getActivity();
        // 广播过滤器，监听扫码器扫码结果
        filter = new IntentFilter();
        // 商米扫码器
        filter.addAction("com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED");
        // UC 扫码器
        filter.addAction("com.uc.scanner.result");
        filter.addAction("android.intent.ACTION_DECODE_DATA");

        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Extras are tried in the order data, string, barcode_string, and an empty value
                // also falls through to the next key. If all three are absent, the event still
                // goes out with null data.
                String result = intent.getStringExtra("data");
                if (result == null || result.isEmpty()) {
                    result = intent.getStringExtra("string");
                }
                if (result == null || result.isEmpty()) {
                    result = intent.getStringExtra("barcode_string");
                }
                Logger.info(getLogTag(), "[Scanner] [" + intent.getAction() + "] result: " + result);
                JSObject data = new JSObject();
                data.put("action", intent.getAction());
                data.put("data", result);
                notifyListeners("scanner", data);
            }
        };
    }

    @Override
    protected void handleOnResume() {
        // From API 33 a runtime receiver must declare whether other apps may reach it. It is
        // exported so broadcasts sent from outside this app are delivered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // Android 13
            activity.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            activity.registerReceiver(receiver, filter);
        }
    }

    @Override
    protected void handleOnPause(){
        activity.unregisterReceiver(receiver);
    }
}
