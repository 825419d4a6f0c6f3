package com.pelbelio.app.scan;

import android.content.Intent;

/**
 * Hands the outcome of a scan screen to whoever waits for it: the callback set last gets the
 * next result, once.
 */
public class ScanHelper {
    public interface ScanCallback {
        void onScanResult(boolean cancelled, Intent result);
    }

    private static final ScanHelper INSTANCE = new ScanHelper();
    private ScanCallback callback;

    public static ScanHelper getInstance() {
        return INSTANCE;
    }

    public synchronized void setScanCallback(ScanCallback callback) {
        this.callback = callback;
    }

    public void notifyScanResult(boolean cancelled, Intent result) {
        ScanCallback waiting;
        synchronized (this) {
            waiting = callback;
            callback = null;
        }
        if (waiting != null) {
            waiting.onScanResult(cancelled, result);
        }
    }
}
