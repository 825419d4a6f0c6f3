/*
 * Stand-in for the mPaaS scan SDK (com.alipay.android.phone.scancode.export), which no registry
 * reachable here serves. ScanRequest: the options of a full-screen scan that the app sets.
 */
package com.alipay.android.phone.scancode.export;

public class ScanRequest {
    private boolean notSupportAlbum;

    public void setNotSupportAlbum(boolean notSupportAlbum) {
        this.notSupportAlbum = notSupportAlbum;
    }

    public boolean isNotSupportAlbum() {
        return notSupportAlbum;
    }
}
