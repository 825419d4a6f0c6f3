/*
 * Starts the mPaaS full-screen scan activity for a JS start call and settles that call from the
 * scanner's callbacks. A finished scan with a result resolves with the recognized type and text. A
 * missing result, a cancel or an error rejects it.
 */
package com.pelbelio.app;

import android.app.Activity;
import android.content.Context;

import com.alipay.android.phone.scancode.export.ScanRequest;
import com.alipay.android.phone.scancode.export.adapter.MPScan;
import com.alipay.android.phone.scancode.export.adapter.MPScanCallbackAdapter;
import com.alipay.android.phone.scancode.export.adapter.MPScanError;
import com.alipay.android.phone.scancode.export.adapter.MPScanResult;
import com.alipay.android.phone.scancode.export.adapter.MPScanStarter;
import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

@CapacitorPlugin(name = "Scancode")
public class ScancodePlugin extends Plugin {
    @PluginMethod
    public void start(final PluginCall call) {
        ScanRequest request = new ScanRequest();
        // A missing or null notSupportAlbum becomes false, so the album entry stays enabled unless
        // JS passes true.
        Boolean notSupportAlbum = call.getBoolean("notSupportAlbum", false);
        request.setNotSupportAlbum(Boolean.TRUE.equals(notSupportAlbum));
        MPScan.startMPaasScanFullScreenActivity(getActivity(), request, new MPScanCallbackAdapter() {
            @Override
            public boolean onScanFinish(Context context, MPScanResult result, MPScanStarter starter) {
                if (result != null) {
                    JSObject res = new JSObject();
                    res.put("type", result.getMPRecognizeType());
                    res.put("data", result.getText());
                    call.resolve(res);
                } else {
                    call.reject("没有识别到码");
                }
                ((Activity) context).finish();
                return true;
            }
            @Override
            public boolean onScanCancel(Context context) {
                call.reject("取消扫码");
                return true;
            }
            @Override
            public boolean onScanError(Context context, MPScanError error) {
                // The error's message text becomes the rejection reason passed back to JS.
                call.reject(error.getMsg());
                return true;
            }
        });
    }
}
