/*
 * Capacitor plugin whose open method checks the url argument, starts the in-app browser activity
 * with the url and title as extras, and resolves the call at once. It does not wait for the page
 * to load or the browser to close.
 */
package com.pelbelio.app.webview;

import android.content.Intent;
import android.text.TextUtils;

import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

/**
 * WebView 控制插件：在 APP 内的浏览器（CustomWebViewActivity）中打开页面。
 */
@CapacitorPlugin(name = "CustomWebView")
public class CustomWebViewPlugin extends Plugin {

    @PluginMethod
    public void open(PluginCall call) {
        String url = call.getString("url");
        // An absent or empty url rejects the call with code "error" and starts nothing; a missing
        // title only leaves that extra null.
        if (TextUtils.isEmpty(url)) {
            call.reject("Url 不可为空", "error");
            return;
        }
        Intent intent = new Intent(getContext(), CustomWebViewActivity.class);
        intent.putExtra(CustomWebViewActivity.EXTRA_URL, url);
        intent.putExtra(CustomWebViewActivity.EXTRA_TITLE, call.getString("title"));
        getActivity().startActivity(intent);
        call.resolve();
    }
}
