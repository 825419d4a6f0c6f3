/*
 * Supplies the scan SDK's capture screen with a custom scan view.
 */
package com.pelbelio.app.scan;

import com.alipay.mobile.scansdk.activity.MPaasToolsCaptureActivity;
import com.alipay.mobile.scansdk.ui2.MPCustomScanView;

/**
 * Uses a custom scan view (MPCustomScanView).
 */
public class CustomScan2Activity extends MPaasToolsCaptureActivity {

    private CustomScanView2 customScanView2;

    /**
     * Builds a new view on each call and replaces the stored reference.
     */
    @Override
    protected MPCustomScanView getCustomScanView() {
        customScanView2 = new CustomScanView2(this);
        return customScanView2;
    }

}
