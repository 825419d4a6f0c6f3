/*
 * Draws a scaled preview of a label sheet: a filled paper rectangle with dimension lines, captions
 * for its width and height, and a white rounded rectangle for each label in the grid. setData
 * stores the label's config and refreshView turns it into the paper rectangle in view pixels and
 * label rectangles relative to the paper's top-left corner, while onDraw only reads these cached
 * rectangles. Because the geometry depends on the view's size, onSizeChanged reruns refreshView,
 * so data set before layout is recomputed once the view has a size.
 */
package com.pelbelio.labelui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.pelbelio.editor.data.Label
import com.pelbelio.editor.data.LabelConfig
import com.pelbelio.labelui.R
import com.pelbelio.libx.utils.CommonUtils

import kotlin.math.floor

class LabelSettingPreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var label: Label? = null
    private var labelConfig: LabelConfig? = null

    private val paperPaint = Paint()
    private val paperTextPaint = Paint()
    private val labelPaint = Paint()

    /**
     * Grows to hold at least column × row rectangles and is never shrunk; only the first column ×
     * row entries are laid out and drawn.
     */
    private val labelRectList = mutableListOf<RectF>()
    private val paperRect = RectF()

    private val labelPath = Path()

    fun setData(theLabel: Label?) {
        this.label = theLabel
        this.labelConfig = theLabel?.config
        refreshView()
    }

    private fun refreshView() {
        val config = labelConfig ?: return
        // The paper must fit a box of 2/5 of the view width and 5/8 of its height, and the branch
        // keeps the paper's aspect ratio by shrinking one side. Example: a 200 × 250 box with a
        // 100 × 200 paper takes the first branch and ends 125 × 250.
        var previewPaperWidth = width * 2f / 5
        var previewPaperHeight = height * 5f / 8

        if (config.safePaperWidth / config.safePaperHeight < previewPaperWidth / previewPaperHeight) {
            previewPaperWidth = previewPaperHeight * config.safePaperWidth / config.safePaperHeight
        } else {
            previewPaperHeight = previewPaperWidth * config.safePaperHeight / config.safePaperWidth
        }

        // paper is centered horizontally and aligned to the bottom edge
        val paperLeft = (width - previewPaperWidth) / 2 - PAPER_PADDING
        val paperTop = height - previewPaperHeight - PAPER_PADDING
        val paperRight = (width - previewPaperWidth) / 2 + previewPaperWidth + PAPER_PADDING
        // The bottom is fixed 3 px above the view's bottom edge, independent of
        // previewPaperHeight.
        val paperBottom = height - 3 + PAPER_PADDING

        paperRect.set(paperLeft, paperTop, paperRight, paperBottom)

        val labelCount = config.safeColumn * config.safeRow

        if (labelRectList.size < labelCount) {
            (1..(labelCount - labelRectList.size)).forEach {
                labelRectList.add(RectF())
            }
        }

        // Pixels per paper unit: each label edge below is computed in config units from the
        // paper's top-left and then multiplied by this factor.
        val previewRadio = previewPaperWidth / config.safePaperWidth
        val labelWidthAndGap = config.safeLabelWidth + config.safeHorizontalGap
        val labelHeightAndGap = config.safeLabelHeight + config.safeVerticalGap

        for ((i, rect) in labelRectList.withIndex()) {
            if (i < labelCount && i < labelRectList.size) {
                // x is the row and y the column. With 3 columns, index 4 gives x = 1 and y = 1, so
                // the rect starts one label-plus-gap right of the left margin and one down from
                // the top margin.
                val x = floor(i * 1f / config.safeColumn).toInt()
                val y = i % config.safeColumn

                val rectLeft = (labelWidthAndGap * y + config.safePaperMarginLeft)
                val rectRight = (labelWidthAndGap * y + config.safePaperMarginLeft + config.safeLabelWidth)
                val rectTop = (labelHeightAndGap * x + config.safePaperMarginTop)
                val rectBottom = (labelHeightAndGap * x + config.safePaperMarginTop + config.safeLabelHeight)

                val left = previewRadio * rectLeft
                val top = previewRadio * rectTop
                val right = previewRadio * rectRight
                val bottom = previewRadio * rectBottom

                rect.set(left, top, right, bottom)
            } else {
                break
            }
        }

        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Geometry is recomputed for the new size, since width and height are zero before the
        // first layout.
        configPaint()

        refreshView()
    }

    private fun configPaint() {
        paperTextPaint.textSize = 15 * CommonUtils.getDisplayDensity(context)
        paperTextPaint.color = ContextCompat.getColor(context, R.color.text_color)
        paperTextPaint.isAntiAlias = true

        labelPaint.color = Color.WHITE
        labelPaint.isAntiAlias = true
        labelPaint.style = Paint.Style.FILL
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // draw paper
        paperPaint.color = ContextCompat.getColor(context, R.color.primary_color)
        paperPaint.style = Paint.Style.FILL
        paperPaint.strokeWidth = 0f
        canvas.drawRect(paperRect, paperPaint)

        // draw paper line
        paperPaint.color = ContextCompat.getColor(context, R.color.text_color)
        paperPaint.strokeWidth = 3f
        canvas.drawLine(paperRect.left - LINE_OFFSET, paperRect.top, paperRect.left - LINE_OFFSET, paperRect.bottom, paperPaint)
        canvas.drawLine(paperRect.left - LINE_OFFSET - LINE_ENDPOINT_WITH, paperRect.top, paperRect.left - LINE_OFFSET + LINE_ENDPOINT_WITH, paperRect.top, paperPaint)
        canvas.drawLine(paperRect.left - LINE_OFFSET - LINE_ENDPOINT_WITH, paperRect.bottom, paperRect.left - LINE_OFFSET + LINE_ENDPOINT_WITH, paperRect.bottom, paperPaint)
        canvas.drawLine(paperRect.left, paperRect.top - LINE_OFFSET, paperRect.right, paperRect.top - LINE_OFFSET, paperPaint)
        canvas.drawLine(paperRect.left, paperRect.top - LINE_OFFSET - LINE_ENDPOINT_WITH, paperRect.left, paperRect.top - LINE_OFFSET + LINE_ENDPOINT_WITH, paperPaint)
        canvas.drawLine(paperRect.right, paperRect.top - LINE_OFFSET - LINE_ENDPOINT_WITH, paperRect.right, paperRect.top - LINE_OFFSET + LINE_ENDPOINT_WITH, paperPaint)

        // draw paper text
        labelConfig?.let { config ->
            paperTextPaint.textAlign = Paint.Align.RIGHT
            // Right alignment ends the height caption TEXT_OFFSET px left of the vertical line,
            // and adding half the text size to the vertical middle roughly centres the baseline.
            canvas.drawText(
                "${config.safePaperHeight}mm",
                paperRect.left - LINE_OFFSET - TEXT_OFFSET,
                paperRect.top + paperRect.height() / 2 + paperTextPaint.textSize / 2, paperTextPaint)

            paperTextPaint.textAlign = Paint.Align.CENTER
            canvas.drawText(
                "${config.safePaperWidth}mm",
                paperRect.left + paperRect.width() / 2, paperRect.top - LINE_OFFSET - TEXT_OFFSET,
                paperTextPaint
            )
        }

        // draw label
        canvas.save()

        // Label rectangles are relative to the paper's top-left corner, so the canvas is shifted
        // there and restored afterwards.
        canvas.translate(paperRect.left, paperRect.top)
        labelPath.reset()
        labelConfig?.let { config ->
            (0 until config.safeRow * config.safeColumn).forEach {
                if (it < labelRectList.size) {
                    val rect = labelRectList[it]
                    // The corner radius is 10% of the shorter side, for example 8 px for a 120 ×
                    // 80 px label; all labels go into one path drawn with a single call.
                    val radius = Math.min(rect.width(), rect.height()) * 10 / 100
                    labelPath.addRoundRect(rect, radius, radius, Path.Direction.CCW)
                }
            }

            canvas.drawPath(labelPath, labelPaint)
        }

        canvas.restore()
    }

    companion object {
        /**
         * These offsets are plain pixels, not scaled by density like the caption text size.
         */
        const val PAPER_PADDING = 0f
        const val LINE_OFFSET = 50f
        const val TEXT_OFFSET = 30f
        const val LINE_ENDPOINT_WITH = 16f
    }
}
