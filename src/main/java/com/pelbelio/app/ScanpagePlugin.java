/*
 * Opens the scan page and links it back to JS. start keeps its call pending in a static field, and
 * that call is settled at most once. It is rejected when a newer start replaces it or when
 * ScanHelper reports a cancelled scan, and resolved when returnData arrives. Scan-result
 * broadcasts reach the receiver only between registerReceiver and unregisterReceiver, which must
 * be called after load has built the receiver and filter.
 */
package com.pelbelio.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;
import com.pelbelio.app.scan.ScanHelper;
import com.pelbelio.app.scan.ScanpageActivity;

import org.json.JSONObject;

/**
 * Opens ScanpageActivity. A broadcast with a scan result is sent to JS both as an "onScanResult"
 * event and as a window.onNativeMessage call. returnData from the web view settles the pending
 * start call, and a scan the page reports through ScanHelper as cancelled rejects it.
 */
@CapacitorPlugin(name = "Scanpage")
public class ScanpagePlugin extends Plugin {
    private static final String TAG = "ScanpagePlugin";
    public static final String ACTION_SCAN_RESULT = "com.pelbelio.app.Scanpage.ACTION_SCAN_RESULT";
    public static final String EXTRA_DATA = "data";

    /**
     * Static, so a start made on one plugin instance can be settled by returnData or the scan
     * callback of any instance. It is null when no start is waiting.
     */
    private static PluginCall pendingStartCall;
    private BroadcastReceiver receiver;
    private IntentFilter filter;

    // 回调接口，用于在 Activity 中设置监听器
    private static OnReturnListener returnListener;

    public interface OnReturnListener {
        void onReturn(String result);
    }

    @Override
    public void load() {
        super.load();
        Log.d(TAG, "初始化广播...");
        filter = new IntentFilter(ACTION_SCAN_RESULT);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String data = intent.getStringExtra(EXTRA_DATA);
                // A missing extra is passed on as an empty string, so both the event and the
                // script get a string.
                if (data == null) data = "";
                Log.d(TAG, "收到了广播 onScanResult(broadcast): " + data);

                JSObject ret = new JSObject();
                ret.put(EXTRA_DATA, data);
                notifyListeners("onScanResult", ret);

                // 使用 json 转义字符处理引号、换行等问题
                String jsonResult = JSONObject.quote(data);
                // quote adds the surrounding quotes and escapes, so for data a"b the script is
                // window.onNativeMessage("a\"b"). Quotes and newlines in the data thus stay inside
                // the string literal.
                String script = "window.onNativeMessage(" + jsonResult + ")";
                getBridge().eval(script, null);
            }
        };
    }

    @PluginMethod
    public void start(PluginCall call) {
        Boolean notSupportAlbum = call.getBoolean("notSupportAlbum", false);
        String title = call.getString("title", "");
        String tips = call.getString("tips", "");
        String url = call.getString("url", "");

        Log.d(TAG, "start scanpage plugin... title:" + title + ", tips:" + tips + ", url:" + url + ", notSupportAlbum:" + notSupportAlbum);

        // Only one start is kept. An older one still waiting is rejected and released first, so
        // its JS promise is settled before the new call takes its place.
        if (pendingStartCall != null) {
            pendingStartCall.reject("取消扫码");
            bridge.releaseCall(pendingStartCall);
        }
        pendingStartCall = call;
        // saveCall keeps the call alive after this method returns, which the later resolve or
        // reject needs. Each path that settles it also calls releaseCall.
        bridge.saveCall(call);
        // A scan the page reports as cancelled (a picked file that isn't a picture) settles the start.
        ScanHelper.getInstance().setScanCallback((cancelled, result) -> {
            // A result that is not cancelled changes nothing here and leaves the call waiting for
            // returnData. The callback is replaced on every start.
            if (cancelled && pendingStartCall != null) {
                pendingStartCall.reject("取消扫码");
                bridge.releaseCall(pendingStartCall);
                pendingStartCall = null;
            }
        });

        Intent intent = new Intent(getActivity(), ScanpageActivity.class);
        intent.putExtra("notSupportAlbum", notSupportAlbum);
        intent.putExtra("title", title);
        intent.putExtra("tips", tips);
        intent.putExtra("url", url);
        getActivity().startActivity(intent);
    }

    public void registerReceiver() {
        Log.d(TAG, "registerReceiver...");
        // Not exported, so only broadcasts from this app reach the receiver.
        ContextCompat.registerReceiver(getActivity(), receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public void unregisterReceiver() {
        Log.d(TAG, "unregisterReceiver...");
        getActivity().unregisterReceiver(receiver);
    }

    // 设置监听器
    public static void setOnReturnListener(OnReturnListener listener) {
        returnListener = listener;
    }

    // 供 webview 回传结果
    @PluginMethod
    public void returnData(PluginCall call) {
        String result = call.getString("result");
        Log.d(TAG, "returnData from webview: " + result);
        if (returnListener != null) {
            // The listener gets the raw string, which is null when JS passes no result.
            returnListener.onReturn(result);
        }
        // 如果是从 start 调用回来的 PluginCall，也需要处理
        if (pendingStartCall != null) {
            JSObject ret = new JSObject();
            ret.put("result", result);
            pendingStartCall.resolve(ret);
            bridge.releaseCall(pendingStartCall);
            pendingStartCall = null;
        }
        // The returnData call itself resolves empty, whether or not a start was waiting.
        call.resolve();
    }
}
