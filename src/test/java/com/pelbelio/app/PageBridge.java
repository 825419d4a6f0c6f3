package com.pelbelio.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Looper;

import com.getcapacitor.Bridge;
import com.getcapacitor.JSObject;
import com.getcapacitor.MessageHandler;

import org.json.JSONException;
import org.robolectric.shadows.ShadowWebView;

/**
 * Does the page's part under Robolectric, where the web view runs no script: posts a plugin call
 * to the bridge's "androidBridge" interface as native-bridge.js does, and reads the answer the
 * bridge sends back through window.Capacitor.fromNative(...).
 */
final class PageBridge {
    private static int nextCallback;

    private PageBridge() {
    }

    /** The device's WebView package, which the bridge checks before it loads the page. */
    static void installWebView() {
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.google.android.webview";
        webView.versionName = "120.0.6099.230";
        ShadowWebView.setCurrentWebViewPackage(webView);
    }

    /** Sends pluginId.methodName(options) and waits for its answer: {success, data | error}. */
    static JSObject call(Bridge bridge, String pluginId, String methodName, JSObject options) throws JSONException {
        return answer(bridge, post(bridge, pluginId, methodName, options));
    }

    /** Sends pluginId.methodName(options) without waiting; returns its callback id. */
    static String post(Bridge bridge, String pluginId, String methodName, JSObject options) {
        String callbackId = "cb" + (++nextCallback);
        JSObject message = new JSObject();
        message.put("callbackId", callbackId);
        message.put("pluginId", pluginId);
        message.put("methodName", methodName);
        message.put("options", options);
        ((MessageHandler) shadowOf(bridge.getWebView()).getJavascriptInterface("androidBridge")).postMessage(message.toString());
        return callbackId;
    }

    /** The answer the bridge last sent for callbackId, or null if it sent none yet. */
    static JSObject answered(Bridge bridge, String callbackId) throws JSONException {
        String js = shadowOf(bridge.getWebView()).getLastEvaluatedJavascript();
        if (js != null && js.contains("\"callbackId\":\"" + callbackId + "\"")) {
            return new JSObject(js.substring(js.indexOf('(') + 1, js.lastIndexOf(')')));
        }
        return null;
    }

    /** Waits for the answer to callbackId: {success, data | error}. */
    static JSObject answer(Bridge bridge, String callbackId) throws JSONException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            JSObject answer = answered(bridge, callbackId);
            if (answer != null) {
                return answer;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("no answer to " + callbackId);
    }
}
