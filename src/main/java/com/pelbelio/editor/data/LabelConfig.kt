/*
 * Holds a label printer's paper layout in millimetres, read through Gson's snake_case field names
 * and exposed through null-defaulting getters. adjustSize reconciles paper, margins, label size,
 * grid and gaps in one of two directions. rotateEnum maps the stored angle to a LabelRotate value.
 * widthPx and heightPx convert the label size to pixels through DimensionUtils.
 */
package com.pelbelio.editor.data

import com.google.gson.annotations.SerializedName
import com.pelbelio.libx.utils.DimensionUtils
import java.io.Serializable
import kotlin.math.floor
import kotlin.math.min
import timber.log.Timber

/**
 * 标签打印机的各纸张尺寸配置
 *
 * @property rotate 旋转角度
 * @property paperWidth 纸张宽, 单位为毫米
 * @property paperHeight 纸张高, 单位为毫米
 * @property labelWidth 标签纸的宽, 单位为毫米
 * @property labelHeight 标签纸的高, 单位为毫米
 * @property row 标签纸排列成大纸后的行数
 * @property column 标签纸排列成大纸后的列数
 * @property verticalGap 两行之间的垂直间隙, 默认 0, 单位为毫米.
 * @property horizontalGap 两列之间的水平间隙, 默认 0, 单位为毫米. 该数据仅用于多列纸张
 *
 * @property paperMarginTop 纸张的上边距, 单位为毫米
 * @property paperMarginBottom 纸张的下边距, 单位为毫米
 * @property paperMarginLeft 纸张的左边距, 单位为毫米
 * @property paperMarginRight 纸张的右边距, 单位为毫米
 */
data class LabelConfig(
    var column: Int? = 1,
    @SerializedName("horizontal_gap")
    var horizontalGap: Float? = 0F,
    @SerializedName("label_height")
    var labelHeight: Float? = 0F,
    @SerializedName("label_width")
    var labelWidth: Float? = 0F,
    @SerializedName("paper_height")
    var paperHeight: Float? = 0F,
    @SerializedName("paper_margin_bottom")
    var paperMarginBottom: Float? = 0F,
    @SerializedName("paper_margin_left")
    var paperMarginLeft: Float? = 0F,
    @SerializedName("paper_margin_right")
    var paperMarginRight: Float? = 0F,
    @SerializedName("paper_margin_top")
    var paperMarginTop: Float? = 0F,
    @SerializedName("paper_width")
    var paperWidth: Float? = 0F,
    var rotate: Float? = 0F,
    var row: Int? = 1,
    @SerializedName("vertical_gap")
    var verticalGap: Float? = 0F
) : Serializable {

    // 安全属性获取器

    val safeRotate: Float get() = rotate ?: 0F
    /**
     * Every nullable size falls back to 0, so arithmetic in adjustSize never sees null.
     */
    val safePaperWidth: Float get() = paperWidth ?: 0F
    val safePaperHeight: Float get() = paperHeight ?: 0F
    val safeLabelWidth: Float get() = labelWidth ?: 0F
    val safeLabelHeight: Float get() = labelHeight ?: 0F
    /**
     * Row and column fall back to 1 rather than 0, so a missing grid still counts one label.
     */
    val safeRow: Int get() = row ?: 1
    val safeColumn: Int get() = column ?: 1
    val safeVerticalGap: Float get() = verticalGap ?: 0F
    val safeHorizontalGap: Float get() = horizontalGap ?: 0F
    val safePaperMarginTop: Float get() = paperMarginTop ?: 0F
    val safePaperMarginBottom: Float get() = paperMarginBottom ?: 0F
    val safePaperMarginLeft: Float get() = paperMarginLeft ?: 0F
    val safePaperMarginRight: Float get() = paperMarginRight ?: 0F

    /**
     * 自定义纸张时, 按纸张尺寸收紧边距、标签尺寸、行列数和间隙;
     * 否则由标签尺寸推出纸张尺寸, 并清空边距和垂直间隙
     */
    fun adjustSize(isCustom: Boolean) {
        Timber.d("应该调整大小.... isCustom: $isCustom")
        if (isCustom) {
            // Each margin is capped at half its paper side, so opposite margins can never together
            // exceed the side, and the usable area below stays non-negative.
            paperMarginLeft = min(safePaperWidth / 2, safePaperMarginLeft)
            paperMarginRight = min(safePaperWidth / 2, safePaperMarginRight)
            paperMarginTop = min(safePaperHeight / 2, safePaperMarginTop)
            paperMarginBottom = min(safePaperHeight / 2, safePaperMarginBottom)

            // The margins were just assigned non-null values, so the !! reads here and below
            // cannot fail.
            labelWidth = min(safePaperWidth - paperMarginLeft!! - paperMarginRight!!, safeLabelWidth)
            labelHeight = min(safePaperHeight - paperMarginTop!! - paperMarginBottom!!, safeLabelHeight)

            // Counts the labels that fit, capped at the stored count. With usable width 80 and
            // label width 30, floor gives 2, so a stored column of 3 becomes 2. A zero label size
            // gives an infinite quotient, whose toInt is Int.MAX_VALUE, so the stored count is
            // kept.
            row = min(floor(((safePaperHeight - paperMarginTop!! - paperMarginBottom!!) / safeLabelHeight)).toInt(), safeRow)
            column = min(floor(((safePaperWidth - paperMarginLeft!! - paperMarginRight!!) / safeLabelWidth)).toInt(), safeColumn)

            // Leftover space is spread over row - 1 gaps, or over one gap for a single row.
            verticalGap = min(
                ((safePaperHeight - paperMarginTop!! - paperMarginBottom!!) - labelHeight!! * row!!) / (if (row!! > 1) row!! - 1 else 1),
                safeVerticalGap
            )

            // With usable width 80, two columns of 30 leave 20 for one gap, so a stored gap of 2
            // stays 2.
            horizontalGap = min(
                ((safePaperWidth - paperMarginLeft!! - paperMarginRight!!) - labelWidth!! * column!!) / (if (column!! > 1) column!! - 1 else 1),
                safeHorizontalGap
            )
        } else {
            // Three labels of 30 with gaps of 2 give a paper width of 3 × 30 + 2 × 2 = 94.
            paperWidth = safeLabelWidth * safeColumn + (safeColumn - 1) * safeHorizontalGap
            // The raw value is copied, so a null label height leaves the paper height null.
            paperHeight = labelHeight
            paperMarginLeft = 0F
            paperMarginRight = 0F
            paperMarginTop = 0F
            paperMarginBottom = 0F
            row = 1
            verticalGap = 0F
        }
    }

    val rotateEnum: LabelRotate
        get() = when {
            rotate == null -> LabelRotate.ROTATE_NONE
            // Kotlin's % keeps the sign of the dividend, so 450 reduces to 90, but -90 stays -90.
            rotate!! % 360F == LabelRotate.ROTATE_90.degree -> LabelRotate.ROTATE_90
            rotate!! % 360F == LabelRotate.ROTATE_180.degree -> LabelRotate.ROTATE_180
            rotate!! % 360F == LabelRotate.ROTATE_270.degree -> LabelRotate.ROTATE_270
            else -> LabelRotate.ROTATE_NONE
        }

    /**
     * Only the label size is checked; paper size and grid are not.
     */
    fun isValid(): Boolean {
        val valid = !(labelWidth == null || labelHeight == null || labelWidth!! <= 0f || labelHeight!! <= 0f)
        return valid
    }

    /**
     * 标签纸的宽, 单位为像素
     */
    val widthPx: Float
        get() = DimensionUtils.mm2px(safeLabelWidth)

    /**
     * 标签纸的高, 单位为像素
     */
    val heightPx: Float
        get() = DimensionUtils.mm2px(safeLabelHeight)
}
