package com.pelbelio.app.scan.widget;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelbelio.app.databinding.ViewScanBinding;

/**
 * The layer over the camera preview (view_scan): the finder window, the ray sweeping it while
 * scanning and the tips below it.
 */
public class ScanView extends FrameLayout {
    private final FinderView finderView;
    private final RayView rayView;
    private final TextView tipView;

    public ScanView(Context context) {
        this(context, null);
    }

    public ScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewScanBinding binding = ViewScanBinding.inflate(LayoutInflater.from(context), this);
        finderView = binding.finderView;
        rayView = binding.rayView;
        tipView = binding.tvTip;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The ray covers the window and the tips sit just below it.
        Rect window = finderView.getScanWindow();
        rayView.layout(window.left, window.top, window.right, window.bottom);
        int gap = (int) (16 * getResources().getDisplayMetrics().density);
        tipView.offsetTopAndBottom(window.bottom + gap - tipView.getTop());
    }

    public void onStartScan() {
        rayView.startAnimation();
    }

    public void onStopScan() {
        rayView.stopAnimation();
    }

    public void setScanTips(String tips) {
        tipView.setText(tips);
    }

    /** Width of the scan window in pixels; 0 before layout. */
    public float getCropWidth() {
        return finderView.getScanWindow().width();
    }

    /**
     * The scan window in preview-frame pixels of camera, for a preview shown at previewWidth x
     * previewHeight from this view's top left; null before layout. A landscape frame under a
     * portrait view is the camera's frame turned clockwise, as a back camera shows it.
     */
    public Rect getScanRect(Camera camera, int previewWidth, int previewHeight) {
        Rect window = finderView.getScanWindow();
        if (camera == null || window.isEmpty() || previewWidth <= 0 || previewHeight <= 0) {
            return null;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        boolean turned = (size.width > size.height) != (previewWidth > previewHeight);
        float sx = (turned ? size.height : size.width) / (float) previewWidth;
        float sy = (turned ? size.width : size.height) / (float) previewHeight;
        Rect r = new Rect((int) (window.left * sx), (int) (window.top * sy),
                (int) (window.right * sx), (int) (window.bottom * sy));
        return turned ? new Rect(r.top, size.height - r.right, r.bottom, size.height - r.left) : r;
    }
}
