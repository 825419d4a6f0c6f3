/*
 * Runs a camera code scanner: once camera permission is granted, the scanner is created lazily,
 * the camera is opened, the scan region is taken from the overlay, and scanning restarts after
 * each result. The lifecycle callbacks stop the camera on pause and start it again on resume, and
 * they coordinate through the isFirstStart, isScanning, isPaused and isPermissionGranted flags. An
 * image picked from the gallery is decoded on a background thread with the same scanner, and
 * mpScanner is created and released under the fragment's lock so that thread and the UI thread
 * never build two scanners. Each decoded text goes to OnScanResultListener on the UI thread with
 * the format "TEXT".
 */
package com.pelbelio.app.scan;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;

import com.alipay.android.phone.scancode.export.adapter.MPRecognizeType;
import com.alipay.android.phone.scancode.export.adapter.MPScanError;
import com.alipay.android.phone.scancode.export.adapter.MPScanResult;
import com.alipay.android.phone.scancode.export.adapter.MPScanner;
import com.alipay.android.phone.scancode.export.listener.MPScanListener;
import com.pelbelio.app.R;
import com.pelbelio.app.scan.widget.APTextureView;
import com.pelbelio.app.scan.widget.ScanView;

import java.util.List;

public class ScanpageFragment extends Fragment {
  private static final String TAG = ScanpageFragment.class.getSimpleName();
  /**
   * Request codes that tell the permission reply apart from the gallery pick result.
   */
  private static final int REQUEST_CODE_PERMISSION = 0x1;
  private static final int REQUEST_CODE_PHOTO = 0x2;

  /**
   * Set by the host after creation and not saved in the arguments, so it is null after recreation
   * until the host sets it again.
   */
  private OnScanResultListener onScanResultListener;

  private APTextureView mTextureView;
  private ScanView mScanView;
  private ImageView mTorchBtn;

  private MPScanner mpScanner;
  /**
   * Computed on the first scanner start and reused after that; onDestroyView clears it so a new
   * view computes it again.
   */
  private Rect scanRect;

  private boolean isPermissionGranted;
  /**
   * Stays true until the first stopScan, and onResume uses it to choose between a delayed restart
   * and an immediate start.
   */
  private boolean isFirstStart = true;
  private boolean isScanning;
  private boolean isPaused;

  /**
   * Create a new instance of ScanpageFragment with the given title, tips and album option
   */
  public static ScanpageFragment newInstance(String title, String tips,  Boolean notSupportAlbum) {
    ScanpageFragment fragment = new ScanpageFragment();
    Bundle args = new Bundle();
    args.putString("title", title);
    args.putString("tips", tips);
    args.putBoolean("notSupportAlbum", notSupportAlbum);
    fragment.setArguments(args);
    return fragment;
  }

  public void setOnScanResultListener(OnScanResultListener listener) {
    this.onScanResultListener = listener;
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
    @SuppressLint("InflateParams") View viewRoot = inflater.inflate(R.layout.fragment_scanpage, container, false);
    // Keeps the display awake while the scan view is showing.
    viewRoot.setKeepScreenOn(true);

    return viewRoot;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // 设置透明状态栏
    if (getActivity() != null) {
      // With a translucent status bar the content draws beneath it, which is why the wrapper's top
      // margin is pushed down below.
      getActivity().getWindow().setFlags(
              WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
              WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
      );
    }

    // 获取 UI 控件
    mTextureView = view.findViewById(R.id.surface_view);
    mScanView = view.findViewById(R.id.scan_view);
    mTorchBtn = view.findViewById(R.id.btn_torch);

    // 动态调整 view_wrapper 的上边距（根据状态栏高度）
    final View wrapper = view.findViewById(R.id.view_wrapper);
    if (wrapper != null && getContext() != null) {
      ViewGroup.LayoutParams params = wrapper.getLayoutParams();
      if (params instanceof ViewGroup.MarginLayoutParams) {
        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
        int statusBarHeight = getStatusBarHeight(getContext());
        // The margin is in pixels: a 72 px status bar gives a topMargin of 88.
        marginParams.topMargin = statusBarHeight + 16;
        wrapper.setLayoutParams(marginParams);
      }
    }

    // 设置事件监听
    view.findViewById(R.id.btn_gallery).setOnClickListener(v -> pickImageFromGallery());
    view.findViewById(R.id.ic_back).setOnClickListener(v -> getActivity().onBackPressed());
    mTorchBtn.setOnClickListener(v -> toggleTorch());

    // 获取传参的标题
    Bundle args = getArguments();
    if (args != null) {
      String title = args.getString("title");
      if (title != null) {
        TextView titleView = view.findViewById(R.id.tv_title);
        titleView.setText(title);
      }
    }

    // 获取传参的是否支持相册扫码
    if (args != null) {
      boolean notSupportAlbum = args.getBoolean("notSupportAlbum");
      // Hiding the button is the only way album scanning is disabled; pickImageFromGallery itself
      // has no check.
      if (notSupportAlbum) {
        // 隐藏相册选择器
        view.findViewById(R.id.btn_gallery).setVisibility(View.GONE);
      }

    }

    // 获取传参的扫码提示文字
    if (args != null && !TextUtils.isEmpty(args.getString("tips"))) {
      ((ScanView) view.findViewById(R.id.scan_view)).setScanTips(args.getString("tips"));

    }

    // 动态申请权限，成功后再初始化和启动扫码
    checkCameraPermission();
  }

  /**
   * Looks up the platform dimension by name and returns 0 when the resource is not found, which
   * leaves only the 16 px margin.
   */
  private int getStatusBarHeight(Context context) {
    int result = 0;
    int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
    if (resourceId > 0) {
      result = context.getResources().getDimensionPixelSize(resourceId);
    }
    return result;
  }

  @Override
  public void onPause() {
    super.onPause();
    isPaused = true;
    // Closes the camera while the fragment is not in the foreground.
    if (isScanning) {
      stopScan();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    isPaused = false;
    // On later resumes the scanner starts at once, but only if permission was granted; on the
    // first resume a restart is scheduled instead.
    if (!isFirstStart && isPermissionGranted) {
      startScan();
    }
    if (isFirstStart) {
      restartScan(1000);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Locked because the gallery thread may be creating the scanner at the same moment.
    synchronized (this) {
      if (mpScanner != null) {
        mpScanner.release();
        mpScanner = null;
      }
    }
    // Views are cleared so callbacks that arrive later see null and skip their UI work.
    mTextureView = null;
    mScanView = null;
    scanRect = null;
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (requestCode != REQUEST_CODE_PERMISSION) {
      return;
    }
    // The loop is bounded by the shorter of the two arrays; only the CAMERA entry decides the
    // outcome, and the loop returns after the first one.
    for (int i = 0, len = Math.min(permissions.length, grantResults.length); i < len; i++) {
      String permission = permissions[i];
      if (!TextUtils.equals(permission, Manifest.permission.CAMERA)) {
        continue;
      }
      if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
        onPermissionGranted();
      } else {
        if (getContext() != null) {
          Utils.toast(getContext(), "无权限");
        }
      }
      return;
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled pick returns null data, and nothing happens.
    if (data != null) {
      switch (requestCode) {
        case REQUEST_CODE_PHOTO:
          Uri uri = data.getData();
          scanFromUri(uri);
          break;
      }
    }
  }

  private void pickImageFromGallery() {
    Intent pickPhoto = new Intent(Intent.ACTION_GET_CONTENT);
    pickPhoto.setType("image/*");
    startActivityForResult(pickPhoto, REQUEST_CODE_PHOTO);
  }

  private void toggleTorch() {
    // 扫码器未初始化（如未授权相机）时忽略
    if (mpScanner == null) {
      return;
    }
    // switchTorch returns the new torch state, and the button's selected state mirrors it.
    boolean isTorchOn = mpScanner.switchTorch();
    mTorchBtn.setSelected(isTorchOn);
  }

  // 通知调用方插件扫码结果
  private void notifyScanResult(boolean cancelled, Intent intent) {
    ScanHelper.getInstance().notifyScanResult(cancelled, intent);
  }

  // 初始化扫码控件
  private void initMPScanner() {
    Log.d(TAG, "initMPScanner...");
    Context context = getContext();
    if (context == null) {
      return;
    }
    // Recognition is limited to QR, barcode, Data Matrix and PDF417.
    mpScanner = new MPScanner(context);
    mpScanner.setRecognizeType(
            MPRecognizeType.QR_CODE,
            MPRecognizeType.BAR_CODE,
            MPRecognizeType.DM_CODE,
            MPRecognizeType.PDF417_CODE
    );

    mpScanner.setMPScanListener(new MPScanListener() {

      @Override
      public void onConfiguration() {
        // The display view is attached only after the scanner reports its configuration, and this
        // step is skipped when the view has already been destroyed.
        if (mTextureView != null) {
          mpScanner.setDisplayView(mTextureView);
          updateTexture();
        }
      }

      @Override
      public void onStart() {
        // Scanner callbacks can arrive off the UI thread; isAdded is checked first because
        // requireActivity throws once the fragment is detached.
        if (!isPaused && isAdded()) {
          requireActivity().runOnUiThread(() -> {
            if (!requireActivity().isFinishing() && mScanView != null) {
              initScanRect();
              mScanView.onStartScan();
            }
          });
        }
      }

      @Override
      public void onSuccess(List<MPScanResult> list) {
        mpScanner.beep();
        // Only the first result in the list is used.
        onScanSuccess(list.get(0));
      }

      @Override
      public void onError(MPScanError error) {
        if (!isPaused && isAdded()) {
          requireActivity().runOnUiThread(() -> {
          });
        }
      }
    });

    mpScanner.setMPImageGrayListener(grayValue -> {
      if (grayValue < 50 && isAdded()) {
        requireActivity().runOnUiThread(() -> {
          Context requireContext = getContext();

        });
      }
    });
  }

  private void updateTexture() {
    if (mTextureView != null) {
      mTextureView.post(() -> {
        // Sizes the texture to the full display, not to the view's own bounds.
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        mTextureView.setContentSize(width, height);
      });
    }
  }

  /**
   * Nothing is scheduled if no scanner exists yet, and the posted task does nothing if the
   * fragment is paused when it fires.
   */
  private void restartScan(int delay) {
    if (mpScanner != null) {
      mScanView.postDelayed(() -> {
        if (isPaused) {
          return;
        }
        try {
          stopScan();
          startScan();
        } catch (Exception e) {
          Log.e(TAG, "restart scan failed.", e);
        }
      }, delay);
    }
  }

  /**
   * Called from scanner callbacks and from the gallery thread, so the work moves to the UI thread;
   * a null result reaches the listener as a null value, and scanning is cycled after 500 ms.
   */
  private void onScanSuccess(MPScanResult result) {
    if (!isAdded()) {
      return;
    }
    requireActivity().runOnUiThread(() -> {
      String value = null;
      if (result != null) {
        value = result.getText();
      }
      if (onScanResultListener != null) {
        onScanResultListener.onScanResult("TEXT", value);
      }
      restartScan(500);
    });
  }

  /**
   * The preview is zoomed by the screen width divided by the crop width, clamped to between 1 and
   * 1.5, around the screen centre: 1080/800 gives 1.35, 1080/600 gives 1.5, and 1080/1200 gives
   * 1.0.
   */
  private void initScanRect() {
    if (mpScanner != null && mScanView != null && mTextureView != null) {
      if (scanRect == null) {
        scanRect = mScanView.getScanRect(mpScanner.getCamera(), mTextureView.getWidth(), mTextureView.getHeight());
        float cropWidth = mScanView.getCropWidth();
        if (cropWidth > 0.0F) {
          Activity activity = getActivity();
          if (activity != null) {
            final WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            float sw = wm.getDefaultDisplay().getWidth();
            float sh = wm.getDefaultDisplay().getHeight();
            float scale = sw / cropWidth;
            if (scale < 1.0F) {
              scale = 1.0F;
            }
            if (scale > 1.5F) {
              scale = 1.5F;
            }
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale, sw / 2.0F, sh / 2.0F);
            mTextureView.setTransform(matrix);
          }
        }
      }
      // The cached region is applied again on every start, because the scanner is reopened each
      // time.
      mpScanner.setScanRegion(scanRect);
    }
  }

  /**
   * If the context is gone, initMPScanner leaves mpScanner null and no camera is opened; any
   * exception leaves isScanning false.
   */
  private void startScan() {
    try {
      synchronized (this) {
        if (mpScanner == null) {
          initMPScanner();
        }
      }
      if (mpScanner != null) {
        mpScanner.openCameraAndStartScan();
        isScanning = true;
      }
      updateTexture();
    } catch (Exception e) {
      e.printStackTrace();
      isScanning = false;
    }
  }

  private void stopScan() {
    if (mpScanner != null) {
      mpScanner.closeCameraAndStopScan();
    }
    if (mScanView != null) {
      mScanView.onStopScan();
    }
    if (mTorchBtn != null) {
      // Closing the camera turns the torch off, so the button is deselected to match.
      mTorchBtn.setSelected(false);
    }
    isScanning = false;
    // The first stop ends the first-start phase, so later resumes start immediately.
    if (isFirstStart) {
      isFirstStart = false;
    }
  }

  private void onPermissionGranted() {
    isPermissionGranted = true;
    // Starts now and schedules a stop-and-start cycle one second later.
    startScan();
    restartScan(1000);
  }

  private void checkCameraPermission() {
    Context context = getContext();
    if (context == null) {
      return;
    }
    int hasCameraPermission = PermissionChecker.checkSelfPermission(context, Manifest.permission.CAMERA);
    if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
      // The request is asynchronous, and the answer arrives in onRequestPermissionsResult.
      requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_PERMISSION);
    } else {
      onPermissionGranted();
    }
  }

  private void scanFromUri(Uri uri) {
    Context context = getContext();
    if (context == null) {
      return;
    }
    Bitmap bitmap = Utils.uri2Bitmap(context, uri);
    // An image that cannot be loaded reports a cancelled scan and finishes the host activity.
    if (bitmap == null) {
      notifyScanResult(true, null);
      Activity activity = getActivity();
      if (activity != null) {
        activity.finish();
      }
      return;
    }
    // Decoding runs off the UI thread, and the scanner is fetched under the lock so it cannot race
    // startScan into creating a second one.
    new Thread(() -> {
      MPScanner scanner;
      synchronized (this) {
        if (mpScanner == null) {
          initMPScanner();
        }
        scanner = mpScanner;
      }
      if (scanner != null) {
        // scanFromBitmap may return null, which onScanSuccess passes on as a null value.
        MPScanResult result = scanner.scanFromBitmap(bitmap);
        scanner.beep();
        onScanSuccess(result);
      }
    }, "scanFromUri").start();
  }

  public interface OnScanResultListener {
    void onScanResult(String format, String result);
  }
}
