package com.pelbelio.app.scan;

import android.content.Context;
import android.util.AttributeSet;

import com.pelbelio.app.scan.widget.RayView;

/**
 * The scan ray of CustomScanView2 (startAnimation, stopAnimation), the same ray as the scan
 * fragments'.
 */
public class MyRayView extends RayView {
    public MyRayView(Context context) {
        super(context);
    }

    public MyRayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
