package com.pelbelio.fabric.data

import android.graphics.Bitmap
import com.pelbelio.fabric.enums.CodeFormat
import com.pelbelio.fabric.enums.ObjectFillType
import com.pelbelio.fabric.enums.ObjectImageScaleType
import com.pelbelio.fabric.enums.ObjectPaintFirst
import com.pelbelio.fabric.enums.ObjectStrokeStyle
import com.pelbelio.fabric.enums.QRCodeErrorLevel

/**
 * @description 二维码对象属性
 */
open class QRCodeObjectProps(
    id: String? = null,
    type: String = "qrcode",
    lockMoment: Boolean? = null,
    lockRotation: Boolean? = null,
    lockScale: Boolean? = null,
    lockSkewing: Boolean? = null,
    enableSelect: Boolean? = null,
    opacity: Float? = null,
    x: Float? = null,
    y: Float? = null,
    width: Float? = null,
    height: Float? = null,
    flipX: Boolean? = null,
    flipY: Boolean? = null,
    scaleX: Float? = null,
    scaleY: Float? = null,
    skewX: Float? = null,
    skewY: Float? = null,
    angle: Float? = null,
    padding: Float? = null,
    strokeWidth: Float? = null,
    strokeUniform: Boolean? = null,
    isRenderObject: Boolean? = null,
    paintFirst: ObjectPaintFirst? = null,
    fillType: ObjectFillType? = null,
    fillColor: Int? = null,
    fillImagePath: String? = null,
    fillImageBitmap: Bitmap? = null,
    fillImageScaleType: ObjectImageScaleType? = null,
    clipPathData: ClipPathData? = null,
    color: Int? = null,
    stroke: Int? = null,
    strokeStyle: ObjectStrokeStyle? = null,
    originBitmap: Bitmap? = null,
    bitmapKey: String? = null,
    scaleType: ObjectImageScaleType? = null,
    format: CodeFormat? = null,
    content: String? = null,
    data: ObjectData? = null,
    isGenCodeSuccess: Boolean? = null,

    errorLevel: QRCodeErrorLevel? = null,
    codeStyle: String? = null,
) : CodeObjectProps(
    id, type, lockMoment, lockRotation, lockScale, lockSkewing, enableSelect,
    opacity, x, y, width, height, flipX, flipY, scaleX, scaleY, skewX, skewY, angle, padding,
    strokeWidth, strokeUniform, isRenderObject,
    paintFirst, fillType, fillColor, fillImagePath, fillImageBitmap, fillImageScaleType, clipPathData,
    color, stroke, strokeStyle,
    originBitmap, scaleType, bitmapKey, format, content, data, isGenCodeSuccess,
), ObjectDataProps {
    /**
     * 容错等级
     */
    var errorLevel: QRCodeErrorLevel? = errorLevel
    /**
     * 二维码样式
     */
    var codeStyle: String? = codeStyle
}
