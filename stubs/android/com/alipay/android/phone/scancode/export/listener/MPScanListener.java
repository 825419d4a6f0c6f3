/*
 * Stand-in for the mPaaS scan SDK (not served here): what MPScanner reports while it scans with the
 * camera. Calls come on the main thread.
 */
package com.alipay.android.phone.scancode.export.listener;

import com.alipay.android.phone.scancode.export.adapter.MPScanError;
import com.alipay.android.phone.scancode.export.adapter.MPScanResult;

import java.util.List;

public interface MPScanListener {
    /** The camera is open: bind the preview now. */
    void onConfiguration();

    /** The preview runs and frames are being decoded. */
    void onStart();

    /** A frame held a code; scanning pauses until openCameraAndStartScan is called again. */
    void onSuccess(List<MPScanResult> results);

    void onError(MPScanError error);
}
