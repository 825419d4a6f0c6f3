package com.pelbelio.fabric.config

import com.pelbelio.fabric.enums.CodeFormat

object Constants {

    /**
     * #AARRGGBB: alpha 0x80 = 128/255, about 50% opaque.
     */
    const val CANVAS_SELECTION_BACKGROUND = "#806CE5DB" // 前景拖出的多选选取框的背景颜色

    const val RULER_COLOR = "#FF888888"

    /**
     * Zoom is kept within 0.3x to 3x.
     */
    const val MIN_CANVAS_SCALE = 0.3f // 画布最小缩放比例
    const val MAX_CANVAS_SCALE = 3f // 画布最大缩放比例
    const val MIN_CANVAS_MAGNET_DISTINCT = 3.9f // 画布对象吸附最小距离

    /**
     * With six hex digits, Color.parseColor gives an opaque color.
     */
    const val OBJECT_BOUNDING_LINE_COLOR = "#FF6600"
    const val OBJECT_BOUNDING_LINE_WIDTH = 3f
    const val OBJECT_MAGNET_ROTATE_ANGLE = 3f // 对象旋转时，需要小于3度时触发吸附
    const val OBJECT_CONTROL_TOUCH_PADDING = 10f // 操作点的边缘扩充
    const val LINE_MAGNET_PADDING = 10f // 参考线拖动时，内边距减少距离
    const val TEXT_ITALIC_PERCENT = 0.35f // 斜体，向左边倾斜

    const val OBJECT_ID_DRAWING = "Drawing" // 绘制对象ID

    const val OBJECT_CONTROL_SIZE = 50f // 对象操作图标大小

    const val OBJECT_MIN_SIZE = 10f // 对象最小尺寸

    const val MIN_OBJECT_SELECTION_SIZE = 30

    /** 图片对象 */
    const val IMAGE_OBJECT_MIN_SIZE = 20f // 图片最小尺寸

    /** 文本对象 */
    const val DEFAULT_TEXT_SIZE = 20f // 默认文本大小
    const val MIN_TEXT_SIZE = 3f // 文本最小尺寸
    const val MAX_TEXT_SIZE = 400f // 文本最大尺寸
    const val MIN_TEXT_CHAR_SPACING = 0f // 文本字间距最小尺寸
    const val MAX_TEXT_CHAR_SPACING = 3f // 文本字间距最大尺寸
    const val MIN_TEXT_LINE_HEIGHT = 1f // 文本行距最小高
    const val MAX_TEXT_LINE_HEIGHT = 3f // 文本行距最大高

    /** 路径对象 */
    const val PATH_OBJECT_MIN_SIZE = 20f

    /** 条码或二维码对象 */
    const val DEFAULT_CODE_SIZE = 100f // 默认编码尺寸
    const val BARCODE_BITMAP_HEIGHT = 1 // 条码绘制的图片高度
    const val BARCODE_HEIGHT = 1 // 条码最大高度
    const val BARCODE_SCALE_FACTOR = 10 // 条码绘制的元素宽度
    const val MIN_BARCODE_TEXT_SIZE = 12f // 条码下方文本最小尺寸
    const val MAX_BARCODE_TEXT_SIZE = 120f // 条码下方文本最大尺寸
    const val BARCODE_MIN_HEIGHT = 30f // 条码最小高度
    const val BARCODE_DEFAULT_TEXT_SIZE = 18f // 条码下方文本默认大小

    const val DEFAULT_QRCODE_CONTENT = "https://www.sample-vendor.example/" // 默认二维码内容
    const val DEFAULT_BARCODE_ITF_CONTENT = "123456789012" // 默认 ITF 条码内容
    const val DEFAULT_BARCODE_EAN8_CONTENT = "12345670" // 默认 EAN-8 条码内容
    const val DEFAULT_BARCODE_EAN13_CONTENT = "623556789012" // 默认 EAN-13 条码内容
    const val DEFAULT_BARCODE_CODE128_CONTENT = "12345678900123" // 默认 CODE128 条码内容
    const val DEFAULT_BARCODE_CODE93_CONTENT = "CODE93-01" // 默认 CODE93 条码内容
    const val DEFAULT_BARCODE_CODE39_CONTENT = "ABC-1234" // 默认 CODE39 条码内容
    const val DEFAULT_BARCODE_UPC_E_CONTENT = "01234567" // 默认 UPC_E 条码内容
    const val DEFAULT_BARCODE_UPC_A_CONTENT = "036000291452" // 默认 UPC_A 条码内容

    /**
     * Plain val because const only allows primitives and String, not enum values.
     */
    val DEFAULT_BARCODE_FORMAT = CodeFormat.CODE_128 // 默认条码格式
    val DEFAULT_QRCODE_FORMAT = CodeFormat.QR_CODE // 默认二维码格式

    /** 表格对象 */
    const val TABLE_OBJECT_MIN_SIZE = 50f // 表格最小尺寸
    const val TABLE_CELL_MIN_SIZE = 10f // 单元格最小尺寸
    /**
     * Alpha 0x50 = 80/255, about 31% opacity, over the same orange as OBJECT_BOUNDING_LINE_COLOR.
     */
    const val TABLE_OBJECT_CELL_SELECTED_BG = "#50FF6600"

    const val MAX_HISTORY_SIZE = 20 // Undo/Redo 历史记录栈大小
    const val GESTURE_SCALE_FACTOR = 1f // 手势缩放系数
    const val GESTURE_SLOW_SCALE_FACTOR = 2.3f // 慢手势缩放系数
}
