/*
 * Renders text as ARGB bitmaps with ZXing and holds no state. A QR code is encoded to a bit
 * matrix, its blank border is measured by scanning inward from each edge and cut off, set bits
 * become the foreground colour and unset bits white or transparent, and a logo can then be drawn,
 * scaled, over its centre. Other barcode formats are converted bit for bit at the size the writer
 * returns, with no trimming. Empty text gives null on both paths. A QR failure is logged and gives
 * null, while a barcode failure is thrown.
 */
package com.pelbelio.fabric.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * 二维码、条形码的生成工具类
 */
public class QRCodeUtils {


    /**
     * @param qrCodeBytes            : 二维码的宽高
     * @param isTransparentBackground: 是否为透明背景
     */
    public static Bitmap createQRCode(String plainText, int qrCodeBytes, boolean isTransparentBackground, ErrorCorrectionLevel errorCorrectionLevel) {
        // Passes no logo, so the 0.2 logo ratio has no effect, and draws the code in black.
        return createQRCode(plainText, qrCodeBytes, null, 0.2f, Color.BLACK, isTransparentBackground, errorCorrectionLevel);
    }

    /**
     * 切勿随意改变此方法
     *
     * @param plainText                 : 二维码内含的信息
     * @param qrCodeBytes               : 二维码的宽高
     * @param centerLogo                : 二维码中心logo
     * @param centerRatio               : 中心logo所占比例
     * @param qrcodeColor               : 二维码主体颜色
     * @param isTransparentBackground   : 是否为透明背景
     * @param errorCorrectionLevel      : 二维码容错级别
     * @return : 二维码的Bitmap
     */
    public static Bitmap createQRCode(String plainText, int qrCodeBytes, Bitmap centerLogo, float centerRatio, int qrcodeColor, boolean isTransparentBackground, ErrorCorrectionLevel errorCorrectionLevel) {
        // Null or empty text returns null before any encoding is attempted.
        if (TextUtils.isEmpty(plainText)) {
            return null;
        }
        final Map<EncodeHintType, Object> hints = new HashMap<>();

        // UTF-8 lets characters outside Latin-1 be encoded. The error correction level sets how
        // much of the code can be covered and still read, which matters when a logo is drawn over
        // the centre.
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevel);
        // A zero margin asks the writer for no quiet zone. The writer still centres the scaled
        // code within the requested size, so blank padding can remain, and the scans below remove
        // it.
        hints.put(EncodeHintType.MARGIN, 0);

        int quiteZoneColor = Color.WHITE;   //白色的无用区域
        if (isTransparentBackground) {
            quiteZoneColor = Color.TRANSPARENT;
        }

        try {
            //--1. 构造二维码灰度矩阵
            BitMatrix matrix = new QRCodeWriter().encode(plainText,
                    BarcodeFormat.QR_CODE, qrCodeBytes, qrCodeBytes, hints);
            //--2. 获取首行、尾行、首列、尾列的长度，去除这四个方向上的空白区域
            int leftRmLength = scanTransparentGap(matrix, QRCODE_DIRECTION.LEFT);
            // Each gap lands on the code's true edge because QR finder patterns put dark modules
            // at the top-left, top-right and bottom-left corners, so the first set bit met from
            // any side lies on the outer boundary.
            int rightRmLength = scanTransparentGap(matrix, QRCODE_DIRECTION.RIGHT);
            int topRmLength = scanTransparentGap(matrix, QRCODE_DIRECTION.TOP);
            int bottomRmLength = scanTransparentGap(matrix, QRCODE_DIRECTION.BOTTOM);
            // For example, a 21-module code requested at 100 pixels is scaled by 100 / 21 = 4 to
            // 84 pixels, with 8 blank pixels on each side. Each gap is then 8 and the bitmap comes
            // out 84 by 84, smaller than requested.
            int afterRmHeight = matrix.getHeight() - topRmLength - bottomRmLength;
            int afterRmWidth = matrix.getWidth() - leftRmLength - rightRmLength;

            //--3. 去除空白区域后的图像像素长度
            int[] pixels = new int[afterRmWidth * afterRmHeight];
            // Reads the matrix at the kept region's offset and writes row-major with stride
            // afterRmWidth, the layout setPixels expects below.
            for (int y = 0; y < afterRmHeight; y++) {
                int yOffset = topRmLength + y;
                for (int x = 0; x < afterRmWidth; x++) {
                    int index = y * afterRmWidth + x;
                    int xOffset = x + leftRmLength;

                    if (matrix.get(xOffset, yOffset)) {
                        pixels[index] = qrcodeColor;    //二维码矢量前景色
                    } else {
                        pixels[index] = quiteZoneColor;
                    }
                }
            }
            //--4. 生成二维码图像出来
            Bitmap qrcodeBitmap = Bitmap.createBitmap(afterRmWidth, afterRmHeight, Bitmap.Config.ARGB_8888);
            // The stride equals the width because pixels holds exactly the trimmed region with no
            // row padding.
            qrcodeBitmap.setPixels(pixels, 0, afterRmWidth, 0, 0, afterRmWidth, afterRmHeight);

            // A logo is drawn onto a new bitmap. Without one, the trimmed code is returned as is.
            if (centerLogo != null) {
                return addLogo(qrcodeBitmap, centerLogo, centerRatio); //--5. 在二维码中心添加logo
            } else {
                return qrcodeBitmap;
            }
        } catch (Exception e) {
            // Any exception from encoding or bitmap creation is logged at debug level and turned
            // into null, so callers must check for null.
            Timber.d(e);
            return null;
        }

    }

    /**
     * 二维码的某个方向计算空白的区域的长度，找不到前景像素时返回0
     */
    private static int scanTransparentGap(BitMatrix matrix, QRCODE_DIRECTION direction) {
        // Each direction walks whole rows or columns from its own edge inward and counts those
        // passed before the first set bit. An all-blank matrix is therefore not trimmed at all.
        if (direction == QRCODE_DIRECTION.TOP) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    if (matrix.get(x, y)) {
                        return y;
                    }
                }
            }
        } else if (direction == QRCODE_DIRECTION.LEFT) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    if (matrix.get(x, y)) {
                        return x;
                    }
                }
            }
        } else if (direction == QRCODE_DIRECTION.RIGHT) {
            for (int x = matrix.getWidth() - 1; x >= 0; x--) {
                for (int y = matrix.getHeight() - 1; y >= 0; y--) {
                    if (matrix.get(x, y)) {
                        // Turns the column index into a count from the right edge: in a 100-wide
                        // matrix, a first set bit at x = 91 gives 100 - 91 - 1 = 8 blank columns.
                        return matrix.getWidth() - x - 1;
                    }
                }
            }
        } else if (direction == QRCODE_DIRECTION.BOTTOM) {
            for (int y = matrix.getHeight() - 1; y >= 0; y--) {
                for (int x = matrix.getWidth() - 1; x >= 0; x--) {
                    if (matrix.get(x, y)) {
                        // Same conversion for rows counted from the bottom edge.
                        return matrix.getHeight() - y - 1;
                    }
                }
            }
        }

        return 0;
    }


    /**
     * 二维码加小图片
     *
     * @param qrcodesBitmap : 加LOGO的结果图
     * @param centerLogo    : 二维码中心的LOGO图
     * @param centerRatio   : LOGO所占的比例
     */
    private static Bitmap addLogo(Bitmap qrcodesBitmap, Bitmap centerLogo, float centerRatio) {
        if (qrcodesBitmap == null) {
            return null;
        }

        if (centerLogo == null) {
            return qrcodesBitmap;
        }

        //获取图片的宽高
        int qrcodeWidth = qrcodesBitmap.getWidth();
        int qrcodeHeight = qrcodesBitmap.getHeight();

        int centerWidth = centerLogo.getWidth();
        int centerHeight = centerLogo.getHeight();

        // A zero-sized code gives null. A zero-sized logo leaves the code unchanged, because the
        // scale below divides by the logo width.
        if (qrcodeWidth == 0 || qrcodeHeight == 0) {
            return null;
        }

        if (centerWidth == 0 || centerHeight == 0) {
            return qrcodesBitmap;
        }

        //logo大小和二维码所占比例,留一定空白
        float logoRatio = qrcodeWidth * centerRatio;

        //计算缩放比例
        float scaleSize = logoRatio / centerWidth;

        // The logo is scaled so its width becomes centerRatio of the code width, and its height
        // scales by the same factor. An 84-pixel code with ratio 0.2 gives 16.8, so a 200-pixel
        // logo gets scale 0.084.
        Bitmap bitmap;
        try {
            // Draws onto a fresh bitmap, leaving the input code bitmap untouched.
            bitmap = Bitmap.createBitmap(qrcodeWidth, qrcodeHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(qrcodesBitmap, 0, 0, null);
            // Scaling about the code's centre, then drawing the unscaled logo centred on that same
            // point, keeps the shrunken logo centred. Swapping these two steps would draw the logo
            // at full size.
            canvas.scale(scaleSize, scaleSize, qrcodeWidth / 2, qrcodeHeight / 2);
            canvas.drawBitmap(centerLogo, (qrcodeWidth - centerWidth) / 2, (qrcodeHeight - centerHeight) / 2, null);
            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            Timber.d(e);
            bitmap = null;
        }
        return bitmap;
    }


    /**
     * 生成条形码
     *
     * @param barcode                 条形码解码后的数据
     * @param barcodeFormat           条形码编码格式
     * @param width                   条形码宽度
     * @param height                  条形码高度
     * @param isTransparentBackground 是否透明背景
     * @return 条形码bitmap
     */
    public static Bitmap createBarcode(String barcode, BarcodeFormat barcodeFormat,
                                       int width, int height, boolean isTransparentBackground) throws Exception {

        // Empty data returns null without throwing, unlike the encoding failures below.
        if (TextUtils.isEmpty(barcode))
            return null;

        Bitmap barcodeBitmap; // 条形码位图

        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();

        // -1 is 0xFFFFFFFF, opaque white in ARGB.
        int whiteRgb = -1;// 白色
        if (isTransparentBackground) {
            whiteRgb = Color.TRANSPARENT;// 透明
        }
        try {
            // 条形码内的数据，条形码编码格式，条形码宽度，条形码高度，条形码属性描述
            BitMatrix matrix = multiFormatWriter.encode(barcode, barcodeFormat, width, height, null);
            int realWidth = matrix.getWidth();
            int realHeight = matrix.getHeight();
            int[] pixels = new int[realWidth * realHeight];

            for (int y = 0; y < realHeight; y++) {
                int offset = y * realWidth;
                for (int x = 0; x < realWidth; x++) {
                    // 黑色
                    int black = Color.BLACK;
                    pixels[offset + x] = matrix.get(x, y) ? black : whiteRgb;
                }
            }
            barcodeBitmap = Bitmap.createBitmap(realWidth, realHeight, Bitmap.Config.ARGB_8888);
            barcodeBitmap.setPixels(pixels, 0, realWidth, 0, 0, realWidth, realHeight);
        } catch (Exception e) {
            // The original exception is only printed. Callers receive a new Exception carrying
            // just the fixed message, with no cause attached.
            e.printStackTrace();
            throw new Exception("生成二维码失败");
        }
        return barcodeBitmap;
    }

    /**
     * 二维码的某个方向标识
     */
    enum QRCODE_DIRECTION {
        /**
         * The four edges from which scanTransparentGap can measure a blank gap.
         */
        TOP, RIGHT, BOTTOM, LEFT
    }

}
