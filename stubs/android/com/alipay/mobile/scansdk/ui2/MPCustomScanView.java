/*
 * Stand-in for the mPaaS scan SDK (com.alipay.mobile.scansdk), which no registry reachable here
 * serves: the app's own layer over the camera preview of MPaasToolsCaptureActivity, told about the
 * scan as it goes.
 */
package com.alipay.mobile.scansdk.ui2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.alipay.android.phone.scancode.export.adapter.MPScanError;
import com.alipay.android.phone.scancode.export.adapter.MPScanResult;

import java.util.List;

public abstract class MPCustomScanView extends FrameLayout {
    public MPCustomScanView(Context context) {
        super(context);
    }

    public MPCustomScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void onStartScan();

    public abstract void onStopScan();

    public abstract void onPreviewShow();

    public abstract void onScanFinished(Context context, List<MPScanResult> results);

    public abstract void onScanFailed(Context context, MPScanError error);
}
