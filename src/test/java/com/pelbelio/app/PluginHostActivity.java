package com.pelbelio.app;

import android.os.Bundle;

import com.getcapacitor.BridgeActivity;
import com.pelbelio.app.webview.CustomWebViewPlugin;

/** A bridge with the shell's plugins that compile while MainActivity is still left out. */
public class PluginHostActivity extends BridgeActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        registerPlugin(PaymentPlugin.class);
        registerPlugin(PermissionsPlugin.class);
        registerPlugin(WeChatPlugin.class);
        registerPlugin(CustomWebViewPlugin.class);
        super.onCreate(savedInstanceState);
    }
}
