/*
 * Stand-in for the mPaaS scan SDK (not served here): scans with the device camera
 * (android.hardware.Camera) and decodes preview frames and pictures with ZXing. The scan region is
 * given in preview-frame coordinates; frames of a camera mounted at 90 or 270 degrees are turned
 * upright before decoding. Listener calls come on the thread that opened the camera.
 */
package com.alipay.android.phone.scancode.export.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.SystemClock;
import android.view.TextureView;

import com.alipay.android.phone.scancode.export.listener.MPImageGrayListener;
import com.alipay.android.phone.scancode.export.listener.MPScanListener;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class MPScanner {
    private static final long GRAY_INTERVAL_MS = 3000;

    private final MultiFormatReader reader = new MultiFormatReader();
    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    private MPScanListener listener;
    private MPImageGrayListener grayListener;
    private TextureView displayView;
    private Camera camera;
    private int rotation;
    private Rect region;
    private boolean scanning;
    private long grayReportedAt;
    private ToneGenerator tone;

    public MPScanner(Context context) {
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        setRecognizeType(MPRecognizeType.values());
    }

    public void setRecognizeType(MPRecognizeType... types) {
        List<BarcodeFormat> formats = new ArrayList<>();
        for (MPRecognizeType type : types) {
            formats.addAll(type.formats);
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
    }

    public void setMPScanListener(MPScanListener listener) {
        this.listener = listener;
    }

    public void setMPImageGrayListener(MPImageGrayListener listener) {
        this.grayListener = listener;
    }

    /** Shows the camera preview in view, at once or as soon as its surface exists. */
    public void setDisplayView(TextureView view) {
        displayView = view;
        SurfaceTexture texture = view.getSurfaceTexture();
        if (texture == null) {
            view.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                    if (displayView == view) {
                        showPreview(surface);
                    }
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                }
            });
        } else {
            showPreview(texture);
        }
    }

    private void showPreview(SurfaceTexture texture) {
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewTexture(texture);
        } catch (IOException e) {
            if (listener != null) {
                listener.onError(new MPScanError(e.getMessage()));
            }
        }
    }

    public Camera getCamera() {
        return camera;
    }

    /** rect in preview-frame pixels; null scans the whole frame. */
    public void setScanRegion(Rect rect) {
        region = rect;
    }

    /** Opens the first back camera; throws a RuntimeException when there is none or it can't be opened. */
    public void openCameraAndStartScan() {
        if (camera == null) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int id = 0; id < Camera.getNumberOfCameras() && camera == null; id++) {
                Camera.getCameraInfo(id, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    camera = Camera.open(id);
                    rotation = info.orientation;
                }
            }
            if (camera == null) {
                throw new RuntimeException("没有可用的相机");
            }
            camera.setDisplayOrientation(rotation);
            if (listener != null) {
                listener.onConfiguration();
            }
        }
        camera.setPreviewCallback(this::onFrame);
        camera.startPreview();
        scanning = true;
        if (listener != null) {
            listener.onStart();
        }
    }

    public void closeCameraAndStopScan() {
        scanning = false;
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /** Returns whether the torch is on afterwards. */
    public boolean switchTorch() {
        if (camera == null) {
            return false;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        if (modes == null || !modes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
            return false;
        }
        boolean on = !Camera.Parameters.FLASH_MODE_TORCH.equals(parameters.getFlashMode());
        parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
        return on;
    }

    public synchronized void beep() {
        if (tone == null) {
            tone = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 80);
        }
        tone.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
    }

    public synchronized void release() {
        closeCameraAndStopScan();
        if (tone != null) {
            tone.release();
            tone = null;
        }
    }

    /** Decodes a picture; null when it holds no code of the recognized kinds. */
    public MPScanResult scanFromBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return decode(new RGBLuminanceSource(width, height, pixels));
    }

    private void onFrame(byte[] data, Camera frameCamera) {
        if (!scanning || data == null) {
            return;
        }
        Camera.Size size = frameCamera.getParameters().getPreviewSize();
        Rect crop = new Rect(0, 0, size.width, size.height);
        if (region != null && !crop.intersect(region)) {
            crop.set(0, 0, size.width, size.height);
        }
        LuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                crop.left, crop.top, crop.width(), crop.height(), false);
        byte[] luma = source.getMatrix();
        if (rotation % 180 != 0) {
            // Turned clockwise, so a code held level on a portrait screen lies level here too.
            int w = crop.width(), h = crop.height();
            byte[] turned = new byte[luma.length];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    turned[x * h + h - 1 - y] = luma[y * w + x];
                }
            }
            source = new PlanarYUVLuminanceSource(turned, h, w, 0, 0, h, w, false);
        }
        MPScanResult result = decode(source);
        if (result != null) {
            scanning = false;
            if (listener != null) {
                listener.onSuccess(Collections.singletonList(result));
            }
        } else if (grayListener != null && SystemClock.elapsedRealtime() - grayReportedAt >= GRAY_INTERVAL_MS) {
            grayReportedAt = SystemClock.elapsedRealtime();
            long sum = 0;
            for (byte b : luma) {
                sum += b & 0xff;
            }
            grayListener.onGetImageGray((int) (sum / luma.length));
        }
    }

    private synchronized MPScanResult decode(LuminanceSource source) {
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
            return new MPScanResult(result.getText(), MPRecognizeType.of(result.getBarcodeFormat()));
        } catch (ReaderException e) {
            return null;
        }
    }
}
