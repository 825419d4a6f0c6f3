/*
 * Stand-in for the mPaaS scan SDK (not served here): the mean brightness (0-255) of camera frames.
 */
package com.alipay.android.phone.scancode.export.listener;

public interface MPImageGrayListener {
    void onGetImageGray(int gray);
}
