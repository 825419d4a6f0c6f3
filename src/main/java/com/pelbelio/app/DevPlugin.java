/*
 * Capacitor plugin named "Dev" whose open method starts DevActivity with the url argument as its
 * serviceUrl extra.
 */
package com.pelbelio.app;

import android.content.Context;
import android.content.Intent;

import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

@CapacitorPlugin(name = "Dev")
public class DevPlugin extends Plugin {

    @PluginMethod
    public void open(PluginCall call) {
        // With a null default, a missing url rejects the call; an empty string is still forwarded.
        // The call resolves right after startActivity, before the new screen has loaded.
        String currentUrl = call.getString("url", null);
        if (currentUrl != null) {
            Context ctx = getContext();
            Intent intent = new Intent(ctx, DevActivity.class);
            intent.putExtra("serviceUrl", currentUrl);
            ctx.startActivity(intent);
            call.resolve();
        } else {
            call.reject("Url 不可为空", "error");
        }
    }
}
