/*
 * Holds the settings of a barcode object on the canvas. Every constructor parameter defaults to
 * null and type defaults to "barcode", so callers set only what they need. The transform, lock,
 * fill, stroke, bitmap and code fields (format, content, data, isGenCodeSuccess) pass unchanged to
 * CodeObjectProps. The caption text settings and the three barcode extras stay here as mutable
 * properties. The class also implements ObjectDataProps.
 */
package com.pelbelio.fabric.data

import android.graphics.Bitmap
import com.pelbelio.fabric.enums.CodeFormat
import com.pelbelio.fabric.enums.ObjectFillType
import com.pelbelio.fabric.enums.ObjectImageScaleType
import com.pelbelio.fabric.enums.ObjectPaintFirst
import com.pelbelio.fabric.enums.ObjectStrokeStyle
import com.pelbelio.fabric.enums.ObjectTextAlign
import com.pelbelio.fabric.enums.ObjectTextPosition

/**
 * Open, so a subclass can reuse these fields and pass its own type string in place of "barcode".
 */
open class BarcodeObjectProps(
    id: String? = null,
    type: String = "barcode",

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

    // 填充
    fillType: ObjectFillType? = null,
    fillColor: Int? = null,
    fillImagePath: String? = null,
    fillImageBitmap: Bitmap? = null,
    fillImageScaleType: ObjectImageScaleType? = null,
    clipPathData: ClipPathData? = null,

    // 边框
    color: Int? = null,
    stroke: Int? = null,
    strokeStyle: ObjectStrokeStyle? = null,

    // 位图数据
    originBitmap: Bitmap? = null,
    bitmapKey: String? = null,
    scaleType: ObjectImageScaleType? = null,

    format: CodeFormat? = null,
    content: String? = null,
    data: ObjectData? = null,

    isGenCodeSuccess: Boolean? = null,

    // 以下自有属性是条形码特有的
    textSize: Float? = null,
    textAlign: ObjectTextAlign? = null,
    textPosition: ObjectTextPosition? = null,

    isItalic: Boolean? = null,
    isBold: Boolean? = null,

    textPadding: Float? = null,

    extraBitmap: Bitmap? = null,

    minBarcodeWidth: Float? = null,

    blackLine: FloatArray? = null
) : CodeObjectProps(
    id = id,
    type = type,
    lockMoment = lockMoment,
    lockRotation = lockRotation,
    lockScale = lockScale,
    lockSkewing = lockSkewing,
    enableSelect = enableSelect,
    opacity = opacity,
    x = x,
    y = y,
    width = width,
    height = height,
    flipX = flipX,
    flipY = flipY,
    scaleX = scaleX,
    scaleY = scaleY,
    skewX = skewX,
    skewY = skewY,
    angle = angle,
    padding = padding,
    strokeWidth = strokeWidth,
    strokeUniform = strokeUniform,
    isRenderObject = isRenderObject,
    paintFirst = paintFirst,
    fillType = fillType,
    fillColor = fillColor,
    fillImagePath = fillImagePath,
    fillImageBitmap = fillImageBitmap,
    fillImageScaleType = fillImageScaleType,
    clipPathData = clipPathData,
    color = color,
    stroke = stroke,
    strokeStyle = strokeStyle,
    originBitmap = originBitmap,
    scaleType = scaleType,
    bitmapKey = bitmapKey,
    format = format,
    content = content,
    data = data,
    isGenCodeSuccess = isGenCodeSuccess,
), ObjectDataProps {
    // The text settings below are not passed to CodeObjectProps and live only in this class; each
    // can be changed after construction, and null means the value was never set.
    var textSize: Float? = textSize
    var textAlign: ObjectTextAlign? = textAlign
    var textPosition: ObjectTextPosition? = textPosition
    var isItalic: Boolean? = isItalic
    var isBold: Boolean? = isBold
    var textPadding: Float? = textPadding

    // extraBitmap and minBarcodeWidth are stored exactly as given, with no check, copy or scaling
    // in this class.
    var extraBitmap: Bitmap? = extraBitmap
    var minBarcodeWidth: Float? = minBarcodeWidth
    // The array is stored by reference, not copied, so later changes to the caller's array also
    // show up here.
    var blackLine: FloatArray? = blackLine
}
