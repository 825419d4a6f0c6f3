/*
 * Stand-in for the mPaaS scan SDK (not served here): the scan screen that reports a result; the
 * app only receives it.
 */
package com.alipay.android.phone.scancode.export.adapter;

public interface MPScanStarter {
}
