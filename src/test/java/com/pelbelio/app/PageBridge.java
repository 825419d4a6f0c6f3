package com.pelbelio.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Looper;
import android.webkit.WebView;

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
        WebView webView = bridge.getWebView();
        ShadowWebView shadow = shadowOf(webView);
        String before = shadow.getLastEvaluatedJavascript();
        String callbackId = "cb" + (++nextCallback);
        JSObject message = new JSObject();
        message.put("callbackId", callbackId);
        message.put("pluginId", pluginId);
        message.put("methodName", methodName);
        message.put("options", options);
        ((MessageHandler) shadow.getJavascriptInterface("androidBridge")).postMessage(message.toString());
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            String js = shadow.getLastEvaluatedJavascript();
            if (js != null && !js.equals(before) && js.contains("\"callbackId\":\"" + callbackId + "\"")) {
                return new JSObject(js.substring(js.indexOf('(') + 1, js.lastIndexOf(')')));
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("no answer to " + pluginId + "." + methodName);
    }
}
