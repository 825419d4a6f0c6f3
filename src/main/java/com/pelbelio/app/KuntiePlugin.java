/*
 * Capacitor plugin named "Kuntie" that opens MhgPlusLabelListActivity, passing the web side's
 * auth_code argument as the authCode extra. It resolves as soon as the activity is started, not
 * when it closes.
 */
package com.pelbelio.app;

import android.content.Intent;
import android.text.TextUtils;

import com.getcapacitor.Logger;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;
import com.pelbelio.mhgplusapp.ui.labellist.MhgPlusLabelListActivity;

@CapacitorPlugin(name = "Kuntie")
public class KuntiePlugin extends Plugin {

    /**
     * 插件初始化
     */
    @Override
    public void load() {
        super.load();
    }

    @PluginMethod
    public void gotoKuntie(PluginCall call) {
        String authCode = call.getString("auth_code");
        Logger.debug("KuntiePlugin.... AuthCode: " + authCode);
        // TextUtils.isEmpty covers both a missing argument (null) and "", so either case rejects
        // the call before any activity starts.
        if (TextUtils.isEmpty(authCode)) {
            call.reject("未登录");
            return;
        }
        Intent intent = new Intent(getActivity(), MhgPlusLabelListActivity.class);
        intent.putExtra("authCode", authCode);
        getActivity().startActivity(intent);
        call.resolve();
    }
}
