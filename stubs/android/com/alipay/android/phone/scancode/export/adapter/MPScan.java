/*
 * Stand-in for the mPaaS scan SDK (not served here): starts the full-screen scan, the stand-in's
 * MPaasToolsCaptureActivity, which reports to the callback.
 */
package com.alipay.android.phone.scancode.export.adapter;

import android.app.Activity;

import com.alipay.android.phone.scancode.export.ScanRequest;
import com.alipay.mobile.scansdk.activity.MPaasToolsCaptureActivity;

public final class MPScan {
    private MPScan() {}

    public static void startMPaasScanFullScreenActivity(Activity activity, ScanRequest request, MPScanCallbackAdapter callback) {
        MPaasToolsCaptureActivity.startFullScreen(activity, request.isNotSupportAlbum(), callback);
    }
}
