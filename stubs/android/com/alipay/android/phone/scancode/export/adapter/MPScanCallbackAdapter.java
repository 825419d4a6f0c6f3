/*
 * Stand-in for the mPaaS scan SDK (not served here): what a full-screen scan reports. Each method
 * returns whether the app handled the event.
 */
package com.alipay.android.phone.scancode.export.adapter;

import android.content.Context;

public class MPScanCallbackAdapter {
    /** result is null when a picture held no code; context is the scan activity. */
    public boolean onScanFinish(Context context, MPScanResult result, MPScanStarter starter) {
        return false;
    }

    public boolean onScanCancel(Context context) {
        return false;
    }

    public boolean onScanError(Context context, MPScanError error) {
        return false;
    }
}
