/*
 * Stand-in for the mPaaS scan SDK (com.alipay.mobile.scansdk), which no registry reachable here
 * serves: the scan screen, a camera preview scanned by MPScanner. With a custom view
 * (getCustomScanView) that view is laid over the preview and told of each code, and scanning goes
 * on. Without one it is the full-screen scan that MPScan starts: an album button unless
 * notSupportAlbum, and the MPScanCallbackAdapter gets a code or an undecodable picture
 * (onScanFinish), back (onScanCancel) or a camera that can't be used (onScanError).
 */
package com.alipay.mobile.scansdk.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.alipay.android.phone.scancode.export.adapter.MPScanCallbackAdapter;
import com.alipay.android.phone.scancode.export.adapter.MPScanError;
import com.alipay.android.phone.scancode.export.adapter.MPScanResult;
import com.alipay.android.phone.scancode.export.adapter.MPScanStarter;
import com.alipay.android.phone.scancode.export.adapter.MPScanner;
import com.alipay.android.phone.scancode.export.listener.MPScanListener;
import com.alipay.mobile.scansdk.ui2.MPCustomScanView;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public class MPaasToolsCaptureActivity extends Activity implements MPScanStarter {
    private static final String EXTRA_NOT_SUPPORT_ALBUM = "notSupportAlbum";
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_ALBUM = 2;
    private static final long RESCAN_DELAY_MS = 1000L;
    private static MPScanCallbackAdapter pendingCallback;

    private MPScanCallbackAdapter callback;
    private MPCustomScanView customView;
    private MPScanner scanner;
    private boolean resumed;

    /** How MPScan starts the full-screen scan. */
    public static void startFullScreen(Activity activity, boolean notSupportAlbum, MPScanCallbackAdapter callback) {
        pendingCallback = callback;
        activity.startActivity(new Intent(activity, MPaasToolsCaptureActivity.class)
                .putExtra(EXTRA_NOT_SUPPORT_ALBUM, notSupportAlbum));
    }

    /** The app's layer over the preview; null gives the full-screen scan. */
    protected MPCustomScanView getCustomScanView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        TextureView preview = new TextureView(this);
        root.addView(preview);
        customView = getCustomScanView();
        if (customView != null) {
            root.addView(customView);
        } else {
            callback = pendingCallback;
            pendingCallback = null;
            if (!getIntent().getBooleanExtra(EXTRA_NOT_SUPPORT_ALBUM, false)) {
                Button album = new Button(this);
                album.setText("相册");
                album.setOnClickListener(v -> startActivityForResult(
                        new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_ALBUM));
                root.addView(album, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
            }
        }
        setContentView(root);

        scanner = new MPScanner(this);
        scanner.setMPScanListener(new MPScanListener() {
            @Override
            public void onConfiguration() {
                scanner.setDisplayView(preview);
                if (customView != null) {
                    customView.onPreviewShow();
                }
            }

            @Override
            public void onStart() {
                if (customView != null) {
                    customView.onStartScan();
                }
            }

            @Override
            public void onSuccess(List<MPScanResult> results) {
                scanner.beep();
                deliver(results.get(0));
            }

            @Override
            public void onError(MPScanError error) {
                fail(error);
            }
        });
        if (!cameraGranted()) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        startScan();
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
        scanner.closeCameraAndStopScan();
        if (customView != null) {
            customView.onStopScan();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        scanner.release();
    }

    @Override
    public void onBackPressed() {
        MPScanCallbackAdapter cancelled = callback;
        callback = null;
        if (cancelled != null) {
            cancelled.onScanCancel(this);
        }
        super.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        if (cameraGranted()) {
            startScan();
        } else {
            fail(new MPScanError("没有相机权限"));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_ALBUM || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        MPScanResult result = null;
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap != null) {
                result = scanner.scanFromBitmap(bitmap);
            }
        } catch (IOException | SecurityException e) {
            // an unreadable picture counts as one without a code
        }
        deliver(result);
    }

    private boolean cameraGranted() {
        return checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    private void startScan() {
        if (!resumed || !cameraGranted() || isFinishing()) {
            return;
        }
        try {
            scanner.openCameraAndStartScan();
        } catch (RuntimeException e) {
            fail(new MPScanError(e.getMessage()));
        }
    }

    /** result is null for a picture without a code. */
    private void deliver(MPScanResult result) {
        if (customView != null) {
            if (result != null) {
                customView.onScanFinished(this, Collections.singletonList(result));
            }
            customView.postDelayed(this::startScan, RESCAN_DELAY_MS);
        } else {
            MPScanCallbackAdapter finished = callback;
            callback = null;
            if (finished == null || !finished.onScanFinish(this, result, this)) {
                finish();
            }
        }
    }

    private void fail(MPScanError error) {
        if (customView != null) {
            customView.onScanFailed(this, error);
        } else {
            if (callback != null) {
                callback.onScanError(this, error);
            }
            callback = null;
            finish();
        }
    }
}
