/*
 * Renders a one-dimensional barcode as a canvas object. genCode encodes the content with ZXing
 * into a one-row bit matrix, trims the blank margins, and builds a bitmap one pixel high in which
 * each module is 10 pixels wide. For formats where hasBarcodeExtra() is true, it also records
 * where each black bar starts and builds a second bitmap that holds only the bars isExtraLine
 * selects. onMeasure sizes the bar and text areas from these results, onLayout turns the sizes
 * into render matrices and per-character text positions, and drawObject paints from them, so each
 * call depends on the one before it. toData, toProps and fromData carry the text style settings
 * and the generated extras in and out of the object.
 */
package com.pelbelio.fabric.shapes

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import android.text.TextPaint
import android.text.TextUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import com.pelbelio.fabric.R
import com.pelbelio.fabric.config.ObjectConfig
import com.pelbelio.fabric.data.BarcodeObjectProps
import com.pelbelio.fabric.data.FabricObjectProps
import com.pelbelio.fabric.data.ObjectTextStyleProps
import com.pelbelio.fabric.enums.CodeFormat
import com.pelbelio.fabric.enums.ObjectImageScaleType
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.enums.ObjectTextAlign
import com.pelbelio.fabric.enums.ObjectTextPosition
import com.pelbelio.libx.extend.copy
import kotlin.math.floor
import kotlin.math.max

class BarcodeObject(props: BarcodeObjectProps? = null) : CodeObject(
    props,
    ObjectConfig.defaultBarcodeObjectProps.format!!,
    ObjectConfig.defaultBarcodeObjectProps.content!!,
    ObjectConfig.defaultBarcodeObjectProps.data!!,
),
    ObjectTextStyleProps {
    /**
     * The initializer writes the backing field directly, so a value read from props is not
     * clamped; only later assignments pass through the setter.
     */
    override var textSize: Float = props?.textSize ?: ObjectConfig.defaultBarcodeObjectProps.textSize!!
        set(value) {
            // Values outside 12 to 120 are clamped: assigning 8f stores 12f, and assigning 200f
            // stores 120f.
            field = value.coerceIn(12f, 120f)
            onPropsChanged(ObjectProps.TEXT_SIZE)
        }
    override var textAlign: ObjectTextAlign =
        props?.textAlign ?: ObjectConfig.defaultBarcodeObjectProps.textAlign!!
        set(value) {
            field = value
            onPropsChanged(ObjectProps.TEXT_ALIGN)
        }
    override var isItalic: Boolean = props?.isItalic ?: ObjectConfig.defaultBarcodeObjectProps.isItalic!!
        set(value) {
            field = value
            onPropsChanged(ObjectProps.TEXT_STYLE_ITALIC)
        }
    override var isBold: Boolean = props?.isBold ?: ObjectConfig.defaultBarcodeObjectProps.isBold!!
        set(value) {
            field = value
            onPropsChanged(ObjectProps.TEXT_STYLE_BOLD)
        }
    /**
     * Only TOP and BOTTOM make needDrawText() true, so null or any other position draws no text.
     */
    override var textPosition: ObjectTextPosition? =
        props?.textPosition ?: ObjectConfig.defaultBarcodeObjectProps.textPosition
        set(value) {
            field = value
            onPropsChanged(ObjectProps.TEXT_POSITION)
        }
    /**
     * The getter returns 0 while generation has failed, so the fallback measure and layout add no
     * padding. The stored value is kept and comes back after a successful genCode.
     */
    var textPadding: Float = props?.textPadding ?: ObjectConfig.defaultBarcodeObjectProps.textPadding!!
        get() = if (isGenCodeSuccess) field else 0f
        set(value) {
            field = value
            onPropsChanged(ObjectProps.TEXT_PADDING)
        }

    override val failResourcesImage: Int
        get() = R.drawable.ic_editor_default_barcode
    /**
     * Created on first use in genBarcodeMatrix and reused by every later encode.
     */
    private var barcodeMatrixWriter: MultiFormatWriter? = null

    /**
     * Same pixel width as the origin bitmap, but only the bars picked by isExtraLine are opaque.
     * onLayout stretches it into a strip below the bars.
     */
    private var extraBitmap: Bitmap? = props?.extraBitmap
    private val extraBitmapRect = RectF()
    private val extraBitmapDrawRect = RectF()

    private val textPaint = TextPaint()
    private val textDrawRect = RectF()
    private val textStartPoint = PointF()
    private val fontMetrics = Paint.FontMetricsInt()

    /**
     * Per-character baseline positions, indexed by character position in content. onLayout fills
     * them and drawObject reads them, so they hold at most 15 characters.
     */
    private val textLocationX = FloatArray(15)
    private val textLocationY = FloatArray(15)
    /**
     * Start x of each black run, in origin-bitmap pixels, with up to 30 entries. When props
     * supplies an array, that same array is used without a copy, so genCode writes into it.
     */
    private val blackLineLocation: FloatArray = props?.blackLine ?: FloatArray(30)
    /**
     * Width of one digit drawn outside the bars on each side. onMeasure sets it per format, and
     * onLayout reads it to centre the bars and place the outer digits.
     */
    private var leftExtraTextWidth = 0f
    private var rightExtraTextWidth = 0f
    private val leftTextDrawRectF = RectF()
    private val rightTextDrawRectF = RectF()

    /**
     * After genCode, this is the count of modules between the first and last black module. It
     * serves as a lower bound on the drawn width, and FIT scaling rounds the width to a multiple
     * of it.
     */
    private var minBarcodeWidth: Float = props?.minBarcodeWidth ?: 1f
    /**
     * Maps extraBitmapRect onto extraBitmapDrawRect. It is reset at the start of every onLayout.
     */
    private val extraRenderMatrix = Matrix()

    init {
        objectType = "barcode"
    }

    // region gen Code
    override fun genCode(): Boolean {
        // Empty or null content returns false before any encoding, leaving both bitmaps as they
        // were.
        if (TextUtils.isEmpty(content)) {
            return false
        }
        val codeFormat = this.format
        // genBarcodeMatrix returns null when ZXing throws, so unsupported content and encoding
        // failures are both handled by the check below.
        val barcodeMatrix = genBarcodeMatrix(codeFormat?.format)
        if (barcodeMatrix == null || barcodeMatrix.height == 0) {
            return false
        }
        //计算非空白区域像素
        var emptyWidthBefore = 0
        // Counts blank columns from each end of row 0. For the row 0011010100 this gives 2 before
        // and 2 after, so barCodeWidth is 10 - 2 - 2 = 6.
        for (i in 0 until barcodeMatrix.width) {
            if (!barcodeMatrix.get(i, 0)) {
                emptyWidthBefore++
            } else {
                break
            }
        }

        var emptyWidthAfter = 0
        for (i in barcodeMatrix.width - 1 downTo 0) {
            if (!barcodeMatrix.get(i, 0)) {
                emptyWidthAfter++
            } else {
                break
            }
        }
        val barCodeWidth = barcodeMatrix.width - emptyWidthBefore - emptyWidthAfter
        // Stores the trimmed module count, for example 6 in the row above, for onMeasure and FIT
        // scaling.
        minBarcodeWidth = barCodeWidth.toFloat()

        // Each module becomes 10 horizontal pixels in a single row, so 6 modules give a 60-pixel
        // row. Index i * 10 + h is pixel h of module i.
        val pixels = IntArray(barCodeWidth * 10)
        val extraPixels = IntArray(barCodeWidth * 10)
        var lastBlackLine = false
        var blackLineIndex = 0
        for (i in 0 until barCodeWidth) {
            for (h in 0 until 10) {
                pixels[i * 10 + h] =
                    if (barcodeMatrix.get(i + emptyWidthBefore, 0)) Color.BLACK else Color.TRANSPARENT
            }
            // Only formats with hasBarcodeExtra() record bar positions and fill extraPixels. For
            // every other format, extraPixels stays all zero, which equals Color.TRANSPARENT.
            if (codeFormat?.hasBarcodeExtra() == true) {
                if (barcodeMatrix.get(i + emptyWidthBefore, 0)) {
                    // Only the first black module of a run records a start, at i * 10 in bitmap
                    // pixels, so a bar starting at module 3 stores 30f.
                    if (!lastBlackLine) {
                        blackLineLocation[blackLineIndex] = i * 10f
                        blackLineIndex++
                    }
                    lastBlackLine = true
                } else {
                    lastBlackLine = false
                }
                // blackLineIndex has already counted the current bar, so isExtraLine receives a
                // 1-based bar number. Any white modules that follow a selected bar are copied too,
                // but they are transparent anyway.
                if (isExtraLine(blackLineIndex)) {
                    for (h in 0 until 10) {
                        extraPixels[i * 10 + h] =
                            if (barcodeMatrix.get(i + emptyWidthBefore, 0))
                                Color.BLACK else Color.TRANSPARENT
                    }
                }
            }
        }
        // The bitmap is only one pixel tall; onLayout's matrices stretch it to the full bar
        // height.
        val originBitmap = Bitmap.createBitmap(barCodeWidth * 10, 1, Bitmap.Config.ARGB_8888)
        originBitmap.setPixels(pixels, 0, barCodeWidth * 10, 0, 0, barCodeWidth * 10, 1)
        updateOriginBitmap(originBitmap)
        // The extra bitmap is rebuilt on every successful genCode. For formats without extras, it
        // is fully transparent.
        val extraBitmap = Bitmap.createBitmap(barCodeWidth * 10, 1, Bitmap.Config.ARGB_8888)
        this.extraBitmap = extraBitmap
        extraBitmap.setPixels(extraPixels, 0, barCodeWidth * 10, 0, 0, barCodeWidth * 10, 1)
        return true
    }

    private fun genBarcodeMatrix(format: BarcodeFormat?): BitMatrix? {
        if (barcodeMatrixWriter == null) {
            barcodeMatrixWriter = MultiFormatWriter()
        }
        return try {
            // Width 0 and height 1 ask ZXing for its smallest output, a single row of one column
            // per module plus any margin, which genCode then trims.
            barcodeMatrixWriter?.encode(this.content, format, 0, 1)
        } catch (e: Exception) {
            // Any encoding exception is logged and becomes a null result rather than propagating
            // to genCode.
            e.printStackTrace()
            null
        }
    }

    private fun isExtraLine(blackLine: Int): Boolean {
        return when (format?.format) {
            // The numbers are 1-based black-run counts as produced in genCode. Runs outside these
            // lists stay transparent in the extra bitmap.
            BarcodeFormat.UPC_E -> blackLine in listOf(1, 2, 15, 16, 17)
            BarcodeFormat.EAN_8 -> blackLine in listOf(1, 2, 11, 12, 21, 22)
            BarcodeFormat.EAN_13, BarcodeFormat.UPC_A -> blackLine in listOf(1, 2, 15, 16, 29, 30)
            else -> false
        }
    }

// endregion

    // region drawObject
    private fun configTextPaint(thisPaint: TextPaint) {
        // Called before every measure and draw, so changes to size, color, style or alignment take
        // effect on the next pass.
        thisPaint.apply {
            isAntiAlias = true
            this.textSize = this@BarcodeObject.textSize
            style = Paint.Style.FILL
            color = this@BarcodeObject.color ?: Color.BLACK
            isFakeBoldText = this@BarcodeObject.isBold
            // Italic is simulated by skewing the glyphs, and bold by fake-bold stroking, so no
            // separate typeface is loaded.
            textSkewX = if (this@BarcodeObject.isItalic) -0.35f else 0f
            textAlign = when (this@BarcodeObject.textAlign) {
                ObjectTextAlign.LEFT -> Paint.Align.LEFT
                ObjectTextAlign.RIGHT -> Paint.Align.RIGHT
                else -> Paint.Align.CENTER
            }
            // In the per-digit layout, each character is drawn at its own centre x from onLayout,
            // so the user's alignment is overridden to CENTER.
            if (this@BarcodeObject.format?.hasBarcodeExtra() == true && this@BarcodeObject.textPosition == ObjectTextPosition.BOTTOM) {
                this.textAlign = Paint.Align.CENTER
            }
        }
    }

    private fun needDrawText(): Boolean {
        return (this.textPosition == ObjectTextPosition.TOP || this.textPosition == ObjectTextPosition.BOTTOM)
    }

    /**
     * Three paths: per-digit text under the bars for extra formats, plain bars with optional
     * one-line text, and the failure image. Each path sets drawBitmapRect from scratch, which
     * onLayout relies on because it offsets that rect in place.
     */
    override fun onMeasure(): Boolean {
        var measureWidth: Float
        var measureHeight: Float
        val codeFormat = format
        if (isGenCodeSuccess && codeFormat?.hasBarcodeExtra() == true && this.textPosition == ObjectTextPosition.BOTTOM) {
            configTextPaint(textPaint)
            textPaint.getFontMetricsInt(fontMetrics)
            // The full content width is measured once. It bounds the bar width so the per-digit
            // text cannot be wider than the bars.
            val textWidth = textPaint.measureText(content)
            // Pixel span, in the origin bitmap, that the inner digits sit under. UPC-E uses one
            // span, from the start of the 3rd bar to the start of the 15th. The other formats add
            // a second span.
            val originRealWidth = when {
                codeFormat.isTheFormat(BarcodeFormat.UPC_E) -> {
                    leftExtraTextWidth = textPaint.measureText("8")
                    rightExtraTextWidth = leftExtraTextWidth
                    blackLineLocation[14] - blackLineLocation[2]
                }
                codeFormat.isTheFormat(BarcodeFormat.UPC_A) -> {
                    leftExtraTextWidth = textPaint.measureText("8")
                    rightExtraTextWidth = leftExtraTextWidth
                    blackLineLocation[14] - blackLineLocation[2] + (blackLineLocation[28] - blackLineLocation[16])
                }
                codeFormat.isTheFormat(BarcodeFormat.EAN_13) -> {
                    leftExtraTextWidth = textPaint.measureText("8")
                    rightExtraTextWidth = 0f
                    blackLineLocation[14] - blackLineLocation[2] + (blackLineLocation[28] - blackLineLocation[16])
                }
                codeFormat.isTheFormat(BarcodeFormat.EAN_8) -> {
                    leftExtraTextWidth = 0f
                    rightExtraTextWidth = 0f
                    blackLineLocation[10] - blackLineLocation[2] + (blackLineLocation[20] - blackLineLocation[12])
                }
                else -> 0f
            }
            // This local value shadows the field. It scales the module count by text width over
            // digit span: 95 modules, an 840-pixel span and 168-pixel text give 19.
            val minBarcodeWidth = this.minBarcodeWidth / originRealWidth * textWidth
            // The space left for bars after the stroke, both paddings and the outer digits, but
            // never narrower than the text or the scaled minimum.
            measureWidth = (width - strokeWidth - textPadding * 2 - leftExtraTextWidth - rightExtraTextWidth)
                .coerceAtLeast(textWidth)
                .coerceAtLeast(minBarcodeWidth)
            // The bar height after subtracting the text line and padding, with a floor of 30 and
            // of the bitmap height.
            measureHeight =
                (height - strokeWidth - (fontMetrics.descent - fontMetrics.ascent) - textPadding * 2)
                    .coerceAtLeast(30f)
                    .coerceAtLeast(originBitmapHeight)
            originBitmapRect.set(0f, 0f, originBitmapWidth, originBitmapHeight)
            extraBitmap?.let { extra ->
                extraBitmapRect.set(0f, 0f, extra.width.toFloat(), extra.height.toFloat())
            }
            drawBitmapRect.set(0f, 0f, measureWidth, measureHeight)
            // The extra strip is as wide as the bars and half the text size tall. onLayout moves
            // it to sit under the bars.
            extraBitmapDrawRect.set(0f, 0f, measureWidth, textSize / 2)
            // Draw pixels per bitmap pixel, used to convert bar starts into draw x positions. For
            // example, a 190-wide draw rect over a 950-wide bitmap gives 0.2.
            val scaleWidth = drawBitmapRect.width() / originBitmapRect.width()
            when {
                // These rects carry only horizontal spans, relative to the bars' left edge;
                // onLayout adds drawBitmapRect.left. UPC-E sets only the left rect.
                codeFormat.isTheFormat(BarcodeFormat.UPC_E) ->
                    leftTextDrawRectF.set(
                        blackLineLocation[2] * scaleWidth,
                        0f,
                        blackLineLocation[14] * scaleWidth,
                        0f
                    )
                codeFormat.isTheFormat(BarcodeFormat.UPC_A) -> {
                    leftTextDrawRectF.set(
                        blackLineLocation[2] * scaleWidth,
                        0f,
                        blackLineLocation[14] * scaleWidth,
                        0f
                    )
                    rightTextDrawRectF.set(
                        blackLineLocation[16] * scaleWidth,
                        0f,
                        blackLineLocation[28] * scaleWidth,
                        0f
                    )
                }
                codeFormat.isTheFormat(BarcodeFormat.EAN_13) -> {
                    leftTextDrawRectF.set(
                        blackLineLocation[2] * scaleWidth,
                        0f,
                        blackLineLocation[14] * scaleWidth,
                        0f
                    )
                    rightTextDrawRectF.set(
                        blackLineLocation[16] * scaleWidth,
                        0f,
                        blackLineLocation[28] * scaleWidth,
                        0f
                    )
                }
                codeFormat.isTheFormat(BarcodeFormat.EAN_8) -> {
                    leftTextDrawRectF.set(
                        blackLineLocation[2] * scaleWidth,
                        0f,
                        blackLineLocation[10] * scaleWidth,
                        0f
                    )
                    rightTextDrawRectF.set(
                        blackLineLocation[12] * scaleWidth,
                        0f,
                        blackLineLocation[20] * scaleWidth,
                        0f
                    )
                }
            }
            // Text line height is descent minus ascent from the current font metrics.
            textDrawRect.set(0f, 0f, measureWidth, (fontMetrics.descent - fontMetrics.ascent).toFloat())
            // Adds back what was subtracted earlier, so the reported width covers the outer
            // digits, both paddings and the stroke.
            measureWidth += textPadding * 2 + leftExtraTextWidth + rightExtraTextWidth + strokeWidth
            measureHeight = drawBitmapRect.height() + textDrawRect.height() + textPadding * 2 + strokeWidth
        } else if (isGenCodeSuccess) {
            if (needDrawText()) {
                configTextPaint(textPaint)
                textPaint.getFontMetricsInt(fontMetrics)
                textDrawRect.set(
                    0f, 0f, textPaint.measureText(content), (fontMetrics.descent - fontMetrics.ascent).toFloat()
                )
            } else {
                textDrawRect.set(0f, 0f, 0f, 0f)
            }
            originBitmapRect.set(0f, 0f, originBitmapWidth, originBitmapHeight)
            measureWidth = (width - strokeWidth - textPadding * 2)
                .coerceAtLeast(textDrawRect.width())
                .coerceAtLeast(minBarcodeWidth)
            measureHeight =
                (height - strokeWidth - textDrawRect.height() - textPadding * 2)
                    .coerceAtLeast(30f)
                    .coerceAtLeast(originBitmapHeight)
            // FIT rounds the bar width down to a whole number of draw pixels per module. For
            // example, 250 available over 95 modules gives floor(2.63) = 2, so 190.
            if (scaleType == ObjectImageScaleType.FIT) {
                drawBitmapRect.set(
                    0f,
                    0f,
                    floor(measureWidth / minBarcodeWidth) * minBarcodeWidth,
                    measureHeight
                )
            } else {
                drawBitmapRect.set(0f, 0f, measureWidth, measureHeight)
            }
            // The object is as wide as the wider of the bars and the text, plus padding and
            // stroke.
            measureWidth = max(measureWidth, textDrawRect.width()) + textPadding * 2 + strokeWidth
            measureHeight = drawBitmapRect.height() + textDrawRect.height() + textPadding * 2 + strokeWidth
        } else {
            // Failure path: the object takes the failure bitmap's own size, at least 30 tall, with
            // no text.
            originBitmapRect.set(0f, 0f, originBitmapWidth, originBitmapHeight)
            measureWidth = originBitmapWidth + strokeWidth
            measureHeight = originBitmapHeight.coerceAtLeast(30f) + strokeWidth
            drawBitmapRect.set(0f, 0f, measureWidth, measureHeight)
        }
        // The measured size already includes strokeWidth; setWidthHeightRaw takes one off, so one
        // more is added here.
        super.setWidthHeightRaw(measureWidth + strokeWidth, measureHeight + strokeWidth)
        return true
    }

    /**
     * Reads the rects and font metrics left by onMeasure. Empty content leaves both matrices at
     * identity and returns false.
     */
    override fun onLayout(): Boolean {
        renderMatrix.reset()
        extraRenderMatrix.reset()
        if (TextUtils.isEmpty(content)) {
            return false
        }
        // Half the stroke is added above the bars so they do not overlap the border. This offsets
        // the rect measured by onMeasure in place.
        drawBitmapRect.offset(0f, strokeWidth / 2)
        val codeFormat = format
        //支持补充码绘制
        if (isGenCodeSuccess && codeFormat?.hasBarcodeExtra() == true && this.textPosition == ObjectTextPosition.BOTTOM) {
            val barcodeContent = content!!
            // Centres the bars in the space left after the outer digits and moves them below the
            // top padding. For example, width 300, bars 200 and 20 per side give an offset of 20 +
            // (300 - 200 - 40) / 2 = 50.
            if (drawBitmapRect.width() < width) {
                drawBitmapRect.offset(
                    leftExtraTextWidth + (width - drawBitmapRect.width() - leftExtraTextWidth - rightExtraTextWidth) / 2,
                    textPadding
                )
            }
            // Puts the extra strip directly under the bars, aligned to their left edge.
            extraBitmapDrawRect.offset(drawBitmapRect.left, drawBitmapRect.bottom)
            // Ascent is negative, so subtracting it places the top of the text line at the bars'
            // bottom edge.
            textStartPoint.y = drawBitmapRect.bottom - fontMetrics.ascent
            when {
                // UPC-E puts the first character left of the bars and raises it by a third of the
                // line height. The middle characters are centred in six equal slots, and an
                // 8-character content gets its last character right of the bars.
                codeFormat.isTheFormat(BarcodeFormat.UPC_E) -> {
                    textLocationX[0] = drawBitmapRect.left - leftExtraTextWidth / 1.5f
                    textLocationY[0] = textStartPoint.y - textDrawRect.height() / 3
                    // For a 60-wide left span starting at 10, with bars at 50, the gap is 10 and
                    // the first middle digit is centred at 65.
                    var gap = leftTextDrawRectF.width() / 6
                    var location = leftTextDrawRectF.left + drawBitmapRect.left + gap / 2
                    for (i in 1 until barcodeContent.length - 1) {
                        textLocationX[i] = location
                        textLocationY[i] = textStartPoint.y
                        location += gap
                    }
                    if (barcodeContent.length == 8) {
                        textLocationX[7] = drawBitmapRect.right + rightExtraTextWidth / 1.5f
                        textLocationY[7] = textStartPoint.y - textDrawRect.height() / 3
                    }
                }
                // UPC-A puts five characters in each span. After index 5 the position jumps to the
                // right span's first slot, and a 12-character content puts its last character
                // right of the bars.
                codeFormat.isTheFormat(BarcodeFormat.UPC_A) -> {
                    textLocationX[0] = drawBitmapRect.left - leftExtraTextWidth / 1.5f
                    textLocationY[0] = textStartPoint.y - textDrawRect.height() / 3
                    var gap = leftTextDrawRectF.width() / 5
                    var location = leftTextDrawRectF.left + drawBitmapRect.left + gap / 2
                    for (i in 1 until barcodeContent.length - 1) {
                        textLocationX[i] = location
                        textLocationY[i] = textStartPoint.y
                        location += gap
                        if (i == 5) {
                            gap = rightTextDrawRectF.width() / 5
                            location = rightTextDrawRectF.left + drawBitmapRect.left + gap / 2
                        }
                    }
                    if (barcodeContent.length == 12) {
                        textLocationX[11] = drawBitmapRect.right + rightExtraTextWidth / 1.5f
                        textLocationY[11] = textStartPoint.y - textDrawRect.height() / 3
                    }
                }
                // EAN-13 puts only the first character outside the bars, then six characters per
                // span. Here the loop runs to the end of content, since no digit sits on the
                // right.
                codeFormat.isTheFormat(BarcodeFormat.EAN_13) -> {
                    textLocationX[0] = drawBitmapRect.left - leftExtraTextWidth / 1.5f
                    textLocationY[0] = textStartPoint.y - textDrawRect.height() / 3
                    var gap = leftTextDrawRectF.width() / 6
                    var location = leftTextDrawRectF.left + drawBitmapRect.left + gap / 2
                    for (i in 1 until barcodeContent.length) {
                        textLocationX[i] = location
                        textLocationY[i] = textStartPoint.y
                        location += gap
                        if (i == 6) {
                            gap = rightTextDrawRectF.width() / 6
                            location = rightTextDrawRectF.left + drawBitmapRect.left + gap / 2
                        }
                    }
                }
                // EAN-8 draws nothing outside the bars: four characters per span, switching spans
                // after index 3.
                codeFormat.isTheFormat(BarcodeFormat.EAN_8) -> {
                    var gap = leftTextDrawRectF.width() / 4
                    var location = leftTextDrawRectF.left + drawBitmapRect.left + gap / 2
                    for (i in barcodeContent.indices) {
                        textLocationX[i] = location
                        textLocationY[i] = textStartPoint.y
                        location += gap
                        if (i == 3) {
                            gap = rightTextDrawRectF.width() / 4
                            location = rightTextDrawRectF.left + drawBitmapRect.left + gap / 2
                        }
                    }
                }
            }
            // FILL stretches each one-pixel-high bitmap over its whole draw rect, which gives the
            // bars and the extra strip their height.
            renderMatrix.setRectToRect(originBitmapRect, drawBitmapRect, Matrix.ScaleToFit.FILL)
            extraRenderMatrix.setRectToRect(extraBitmapRect, extraBitmapDrawRect, Matrix.ScaleToFit.FILL)
        } else if (isGenCodeSuccess) {
            renderMatrix.setRectToRect(originBitmapRect, drawBitmapRect, Matrix.ScaleToFit.FILL)
            // Horizontal offset that centres the bars. It is applied through postTranslate after
            // the scale set by setRectToRect.
            val drawBitmapLeft = (width - drawBitmapRect.width()) / 2
            if (needDrawText()) {
                // The x position matches the paint alignment from configTextPaint: left edge,
                // right edge or centre, inside the stroke and padding.
                val textStartX = when (this.textAlign) {
                    ObjectTextAlign.LEFT -> strokeWidth / 2 + textPadding
                    ObjectTextAlign.RIGHT -> width.toFloat() - strokeWidth / 2 - textPadding
                    else -> (width - strokeWidth) * 1.0f / 2 + strokeWidth / 2
                }
                textStartPoint.x = textStartX
                // With text at the bottom, the bars sit under the top padding and the baseline
                // goes below them. With text at the top, the bars move down by a full text line
                // plus padding.
                if (this.textPosition == ObjectTextPosition.BOTTOM) {
                    textStartPoint.y =
                        drawBitmapRect.height() - fontMetrics.ascent + textPadding + strokeWidth / 2
                    renderMatrix.postTranslate(drawBitmapLeft, textPadding)
                } else {
                    textStartPoint.y = -fontMetrics.ascent + textPadding + strokeWidth / 2
                    renderMatrix.postTranslate(
                        drawBitmapLeft,
                        textDrawRect.height() + textPadding
                    )
                }
            } else {
                renderMatrix.postTranslate(drawBitmapLeft, textPadding)
            }
        } else {
            // In the failure path, CENTER keeps the failure image's aspect ratio inside
            // drawBitmapRect.
            renderMatrix.setRectToRect(originBitmapRect, drawBitmapRect, Matrix.ScaleToFit.CENTER)
        }
        return true
    }

    /**
     * Draws nothing until a bitmap exists, so calling it before genCode or setting a failure image
     * is harmless.
     */
    override fun drawObject(canvas: Canvas, labelIndex: Int?) {
        val originBitmap = this.originBitmap ?: return
        bitmapPaint.apply {
            flags = Paint.ANTI_ALIAS_FLAG
            colorFilter = null
        }
        configTextPaint(textPaint)
        val codeFormat = format
        // The bars are first drawn unfiltered, in their generated black.
        canvas.drawBitmap(originBitmap, renderMatrix, bitmapPaint)
        if (isGenCodeSuccess && codeFormat?.hasBarcodeExtra() == true && this.textPosition == ObjectTextPosition.BOTTOM) {//绘制补充码
            extraBitmap?.let { extra ->
                canvas.drawBitmap(extra, extraRenderMatrix, bitmapPaint)
            }
            // A non-black color redraws the bars over the first pass with SRC_IN, which keeps each
            // pixel's alpha and replaces its color, so only opaque bar pixels are tinted.
            if (color != null && color != Color.BLACK) {// 颜色处理
                bitmapPaint.colorFilter = PorterDuffColorFilter(color!!, PorterDuff.Mode.SRC_IN)
                canvas.drawBitmap(originBitmap, renderMatrix, bitmapPaint)
                // 补充码
                extraBitmap?.let { extra ->
                    canvas.drawBitmap(extra, extraRenderMatrix, bitmapPaint)
                }
            }
            // Each character is drawn separately at the position onLayout stored for its index,
            // using the centered paint set by configTextPaint.
            content?.let {
                for (i in it.indices) {
                    canvas.drawText(it[i].toString(), textLocationX[i], textLocationY[i], textPaint)
                }
            }
        } else if (isGenCodeSuccess) {//绘制一维码
            // Same tint pass as above, for the single bar bitmap.
            if (color != null && color != Color.BLACK) {// 颜色处理
                bitmapPaint.colorFilter = PorterDuffColorFilter(color!!, PorterDuff.Mode.SRC_IN)
                canvas.drawBitmap(originBitmap, renderMatrix, bitmapPaint)
            }
            val drawBarcodeContent = content
            if (needDrawText() && drawBarcodeContent != null) {
                canvas.drawText(drawBarcodeContent, textStartPoint.x, textStartPoint.y, textPaint)
            }
        }
    }

    // endregion

    // region props
    override fun toData(): MutableMap<String, Any?> = super.toData().apply {
        put(ObjectProps.TEXT_SIZE.value, textSize)
        put(ObjectProps.TEXT_ALIGN.value, textAlign)
        put(ObjectProps.TEXT_STYLE_ITALIC.value, isItalic)
        put(ObjectProps.TEXT_STYLE_BOLD.value, isBold)
        put(ObjectProps.TEXT_POSITION.value, textPosition)
        // This reads through the getter, so an object whose generation failed records 0 padding.
        put(ObjectProps.TEXT_PADDING.value, textPadding)
        // Bitmap 直接存储引用
        put(ObjectProps.EXTRA_BITMAP.value, extraBitmap)
        put(ObjectProps.MIN_BARCODE_WIDTH.value, minBarcodeWidth)
        // FloatArray 需要拷贝以避免共享引用问题
        put(ObjectProps.BARCODE_BLACK_LINE.value, blackLineLocation.copyOf())
    }

    /**
     * Only BarcodeObjectProps receive these fields. Any other props type gets just the fields
     * filled by the base class.
     */
    override fun <T : FabricObjectProps> toProps(): T = super.toProps<T>().apply {
        if (this is BarcodeObjectProps) {
            this.textSize = this@BarcodeObject.textSize
            this.textAlign = this@BarcodeObject.textAlign
            this.isItalic = this@BarcodeObject.isItalic
            this.isBold = this@BarcodeObject.isBold
            this.textPosition = this@BarcodeObject.textPosition
            this.textPadding = this@BarcodeObject.textPadding
            // Bitmap 需要深拷贝
            this.extraBitmap = this@BarcodeObject.extraBitmap?.copy()
            this.minBarcodeWidth = this@BarcodeObject.minBarcodeWidth
            // FloatArray 需要拷贝
            this.blackLine = this@BarcodeObject.blackLineLocation.copyOf()
        }
    }

    companion object {
        /**
         * Each key is read with a nullable cast, so a missing key sets the field to null, and a
         * value of another type throws ClassCastException.
         */
        fun <T : BarcodeObjectProps> fromData(props: T, objectMap: Map<String, Any?>): T =
            CodeObject.fromData(props, objectMap).apply {
                this.textSize = objectMap[ObjectProps.TEXT_SIZE.value] as Float?
                this.textAlign = objectMap[ObjectProps.TEXT_ALIGN.value] as ObjectTextAlign?
                this.isItalic = objectMap[ObjectProps.TEXT_STYLE_ITALIC.value] as Boolean?
                this.isBold = objectMap[ObjectProps.TEXT_STYLE_BOLD.value] as Boolean?
                this.textPosition = objectMap[ObjectProps.TEXT_POSITION.value] as ObjectTextPosition?
                this.textPadding = objectMap[ObjectProps.TEXT_PADDING.value] as Float?
                this.extraBitmap = objectMap[ObjectProps.EXTRA_BITMAP.value] as Bitmap?
                this.minBarcodeWidth = objectMap[ObjectProps.MIN_BARCODE_WIDTH.value] as Float?
                this.blackLine = objectMap[ObjectProps.BARCODE_BLACK_LINE.value] as FloatArray?
            }
    }
    // endregion

}
