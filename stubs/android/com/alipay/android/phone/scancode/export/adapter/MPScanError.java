/*
 * Stand-in for the mPaaS scan SDK (not served here): why a scan failed.
 */
package com.alipay.android.phone.scancode.export.adapter;

public class MPScanError {
    private final String msg;

    public MPScanError(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
