/*
 * Runs a live camera code scanner inside a fragment, and can also decode an image picked from the
 * gallery. After the view is created, the fragment checks camera permission. Once permission is
 * granted, startScan builds the MPScanner on first use. The scanner's callbacks update the
 * overlay, report decoded text to the listener on the UI thread, and restart scanning 500 ms
 * later. The flags isPaused, isPermissionGranted, isFirstStart and isScanning are shared by these
 * callbacks, onPause and onResume. onDestroyView releases the scanner and drops the view
 * references.
 */
package com.pelbelio.app.scan;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;

import com.alipay.android.phone.scancode.export.adapter.MPRecognizeType;
import com.alipay.android.phone.scancode.export.adapter.MPScanError;
import com.alipay.android.phone.scancode.export.adapter.MPScanResult;
import com.alipay.android.phone.scancode.export.adapter.MPScanner;
import com.alipay.android.phone.scancode.export.listener.MPImageGrayListener;
import com.alipay.android.phone.scancode.export.listener.MPScanListener;
import com.pelbelio.app.R;
import com.pelbelio.app.scan.widget.APTextureView;
import com.pelbelio.app.scan.widget.ScanView;

import java.util.List;

public class CustomScanFragment extends Fragment {
    /**
     * Receives each decoded result. The type from this fragment is always "TEXT", and result is
     * null when the scanner hands back a null result.
     */
    public interface OnScanResultListener {
        void onScanResult(String type, String result);
    }

    private static final String TAG = "CustomScanFragment";
    /**
     * Separates the permission callback from the gallery pick result, which arrives in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_PERMISSION = 1;
    private static final int REQUEST_CODE_PHOTO = 2;

    private APTextureView mTextureView;
    private ScanView mScanView;
    private ImageView mTorchBtn;

    private MPScanner mpScanner;
    private Rect scanRect;

    /**
     * Called on the UI thread from onScanSuccess. When it is null, results are dropped, but the
     * beep and the restart still happen.
     */
    private OnScanResultListener onScanResultListener;

    /**
     * Set in onPause so that start and error callbacks, and the delayed restart, do nothing while
     * the fragment is paused.
     */
    private boolean isPaused;
    /**
     * Stays false after a denial, so onResume never starts the camera without permission.
     */
    private boolean isPermissionGranted;
    /**
     * True until the first stopScan. The first onResume comes after onViewCreated has already
     * started scanning through checkCameraPermission, so this flag stops a second startScan there.
     */
    private boolean isFirstStart = true;
    /**
     * True only after openCameraAndStartScan returned without throwing, so onPause stops only a
     * running scan.
     */
    private boolean isScanning;

    public CustomScanFragment() {
    }

    public void setOnScanResultListener(OnScanResultListener listener) {
        this.onScanResultListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_custom_scan, container, false);
        // Keeps the display awake while the scanner view is shown.
        view.setKeepScreenOn(true);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        if (getActivity() != null) {
            // Sets the translucent status bar flag on the host activity's window, which affects
            // the whole activity rather than just this fragment.
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        mTextureView = view.findViewById(R.id.surface_view);
        mScanView = view.findViewById(R.id.scan_view);
        mTorchBtn = view.findViewById(R.id.btn_torch);
        View galleryBtn = view.findViewById(R.id.btn_gallery);
        View backBtn = view.findViewById(R.id.ic_back);

        galleryBtn.setOnClickListener(view1 -> pickImageFromGallery());
        backBtn.setOnClickListener(view12 -> getActivity().onBackPressed());
        mTorchBtn.setOnClickListener(view13 -> toggleTorch());

        // Starts scanning at once if permission is already held. Otherwise scanning starts later
        // from onRequestPermissionsResult.
        checkCameraPermission();
    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
        // The first stop here also clears isFirstStart, which lets later onResume calls restart
        // the scan.
        if (isScanning) {
            stopScan();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
        if (!isFirstStart) {
            if (isPermissionGranted) {
                startScan();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A released scanner is set to null, so startScan builds a fresh one if the view is
        // recreated. Clearing scanRect makes initScanRect recompute it for the new view sizes.
        if (mpScanner != null) {
            mpScanner.release();
            mpScanner = null;
        }
        mTextureView = null;
        mScanView = null;
        scanRect = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CODE_PERMISSION:
                // Taking the smaller length keeps the loop inside both arrays. The loop stops at
                // the first CAMERA entry.
                int count = Math.min(permissions.length, grantResults.length);
                for (int i = 0; i < count; i++) {
                    if (TextUtils.equals(permissions[i], Manifest.permission.CAMERA)) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            onPermissionGranted();
                        } else {
                            if (getContext() != null) {
                                // On denial, only a toast is shown and no scan is started.
                                Utils.toast(getContext(), "无权限");
                            }
                        }
                        break;
                    }
                }
                break;
            default: return;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent is ignored, so the live scan keeps running.
        if (data != null) {
            if (requestCode == REQUEST_CODE_PHOTO) {
                Uri imageUri = data.getData();
                scanFromUri(imageUri);
            }
        }
    }

    private void pickImageFromGallery() {
        // Any content provider may supply the image. The picked Uri comes back to onActivityResult
        // under REQUEST_CODE_PHOTO.
        Intent photoIntent = new Intent(Intent.ACTION_GET_CONTENT);
        photoIntent.setType("image/*");
        startActivityForResult(photoIntent, REQUEST_CODE_PHOTO);
    }

    private void toggleTorch() {
        if (mpScanner == null) {
            return;
        }
        // switchTorch returns the new torch state, which drives the button's selected look.
        boolean isTorchOpen = mpScanner.switchTorch();
        mTorchBtn.setSelected(isTorchOpen);
    }

    /**
     * Passes the outcome to the ScanHelper singleton. scanFromUri uses fail = true with a null
     * Intent when the image cannot be loaded.
     */
    private void notifyScanResult(boolean fail, Intent result) {
        ScanHelper.getInstance().notifyScanResult(fail, result);
    }

    /**
     * Returns without creating a scanner when the fragment has no context, so callers check
     * mpScanner for null afterwards. The scanner is limited to four code formats.
     */
    private void initMPScanner() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        mpScanner = new MPScanner(context);
        mpScanner.setRecognizeType(MPRecognizeType.QR_CODE, MPRecognizeType.BAR_CODE, MPRecognizeType.DM_CODE, MPRecognizeType.PDF417_CODE);
        mpScanner.setMPScanListener(new MPScanListener() {
            @Override
            public void onConfiguration() {
                // Attaches the texture view as the preview target. This is skipped once
                // onDestroyView has cleared it.
                if (mTextureView != null) {
                    mpScanner.setDisplayView(mTextureView);
                }
            }

            @Override
            public void onStart() {
                // isAdded is checked first because requireActivity throws when the fragment is
                // detached. UI work is then posted with runOnUiThread.
                if (isPaused || !isAdded()) {
                    return;
                }
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (requireActivity().isFinishing()) {
                            return;
                        }
                        if (mScanView != null) {
                            // Runs on every start, but the rect is computed only once per view.
                            // Later starts just reapply it.
                            initScanRect();
                            mScanView.onStartScan();
                        }
                    }
                });
            }

            @Override
            public void onSuccess(List<MPScanResult> list) {
                mpScanner.beep();
                // Only the first result of the list is reported.
                onScanSuccess(list.get(0));
            }

            @Override
            public void onError(MPScanError e) {
                if (isPaused || !isAdded()) {
                    return;
                }
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        });
        mpScanner.setMPImageGrayListener(new MPImageGrayListener() {
            @Override
            public void onGetImageGray(int gray) {
                // Every brightness report below 50 posts a toast suggesting the torch, so a dark
                // scene can produce repeated toasts.
                if (gray < 50 && isAdded()) {
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Context context = getContext();
                            if (context == null) {
                                return;
                            }
                            Utils.toast(context,"光线太暗，请打开手电筒");
                        }
                    });
                }
            }
        });
    }

    private void onScanSuccess(MPScanResult scanResult) {
        if (!isAdded()) {
            return;
        }
        // This is reached from both the live scan and the gallery decode. In both cases the
        // listener runs on the UI thread.
        requireActivity().runOnUiThread(() -> {
            String result = scanResult != null ? scanResult.getText() : null;
            if (onScanResultListener != null) {
                onScanResultListener.onScanResult("TEXT", result);
            }

            // The restart is posted on mScanView, so it runs on the UI thread. It does nothing if
            // the fragment paused or its view was destroyed during the 500 ms wait. After a
            // gallery decode this also restarts the live scan.
            if (mpScanner != null) {
                // 扫描成功后延迟500ms再进行下次扫描
                mScanView.postDelayed(() -> {
                    if (isPaused || mScanView == null) {
                        return;
                    }
                    try {
                        stopScan();
                        startScan();
                    } catch (Exception e) {
                        Log.e(TAG, "restart scan failed.", e);
                    }
                }, 500L);
            }
        });
    }

    /**
     * Computes scanRect from the camera and the texture size, and only when none is cached. On
     * that first computation, if a crop width is known, the preview is zoomed around the screen
     * centre by screenWidth / cropWidth, clamped to between 1 and 1.5. For a 1080 px wide screen,
     * a 900 px crop gives 1.2, a 600 px crop gives 1.8 which is cut to 1.5, and a 1200 px crop
     * gives 0.9 which is raised to 1.
     */
    private void initScanRect() {
        if (mpScanner != null && mScanView != null && mTextureView != null) {
            if (scanRect == null) {
                scanRect = mScanView.getScanRect(mpScanner.getCamera(), mTextureView.getWidth(), mTextureView.getHeight());

                float corpWidth = mScanView.getCropWidth();
                if (corpWidth > 0) {
                    Activity activity = getActivity();
                    if (activity != null) {

                        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
                        float screenWidth = wm.getDefaultDisplay().getWidth();
                        float screenHeight = wm.getDefaultDisplay().getHeight();

                        float scaleParameter = screenWidth / corpWidth;
                        if (scaleParameter < 1f) {
                            scaleParameter = 1f;
                        }
                        if (scaleParameter > 1.5f) {
                            scaleParameter = 1.5f;
                        }
                        Matrix matrix = new Matrix();
                        matrix.setScale(scaleParameter, scaleParameter, screenWidth / 2, screenHeight / 2);
                        mTextureView.setTransform(matrix);
                    }
                }
            }
            // The scan region is pushed to the scanner on every call, including when the cached
            // rect is reused.
            mpScanner.setScanRegion(scanRect);
        }
    }

    /**
     * Creates the scanner on first use. If scanner creation or camera opening throws, isScanning
     * stays false, so onPause will not try to stop it.
     */
    private void startScan() {
        try {
            if (mpScanner == null) {
                initMPScanner();
            }
            if (mpScanner != null) {
                mpScanner.openCameraAndStartScan();
                isScanning = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            isScanning = false;
        }
    }

    /**
     * Works whether or not the scanner or view exists. Besides stopping, the first call clears
     * isFirstStart.
     */
    private void stopScan() {
        if (mpScanner != null) {
            mpScanner.closeCameraAndStopScan();
        }
        if (mScanView != null) {
            mScanView.onStopScan();
        }
        isScanning = false;
        if (isFirstStart) {
            isFirstStart = false;
        }
    }

    /**
     * Records the grant so that later onResume calls restart the scan.
     */
    private void onPermissionGranted() {
        isPermissionGranted = true;
        startScan();
    }

    private void checkCameraPermission() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        if (PermissionChecker.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // The answer arrives in onRequestPermissionsResult under REQUEST_CODE_PERMISSION.
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_PERMISSION);
        } else {
            onPermissionGranted();
        }
    }

    /**
     * Loads the bitmap on the calling thread, then decodes it on a background thread named
     * "scanFromUri". onScanSuccess moves the result to the UI thread. If the image cannot be
     * loaded, ScanHelper is told of a failure and the host activity finishes.
     */
    private void scanFromUri(Uri uri) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        Bitmap bitmap = Utils.uri2Bitmap(context, uri);
        if (bitmap != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (mpScanner == null) {
                        initMPScanner();
                    }
                    if (mpScanner != null) {
                        MPScanResult result = mpScanner.scanFromBitmap(bitmap);
                        mpScanner.beep();
                        onScanSuccess(result);
                    }
                }
            }, "scanFromUri").start();
        } else {
            notifyScanResult(true, null);
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
