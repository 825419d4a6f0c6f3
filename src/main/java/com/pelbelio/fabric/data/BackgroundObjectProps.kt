package com.pelbelio.fabric.data

import android.graphics.Bitmap
import com.pelbelio.fabric.config.ObjectConfig
import com.pelbelio.fabric.enums.ObjectFillType
import com.pelbelio.fabric.enums.ObjectImageScaleType
import com.pelbelio.fabric.enums.ObjectPaintFirst
import com.pelbelio.fabric.enums.ObjectStrokeStyle

/**
 * 背景对象的属性
 * */
open class BackgroundObjectProps(
    id: String? = ObjectConfig.defaultBackgroundObjectProps.id,
    type: String = "backgroundObject",
    opacity: Float? = 1f,
    x: Float? = 0f,
    y: Float? = 0f,
    width: Float? = null,
    height: Float? = null,
    flipX: Boolean? = false,
    flipY: Boolean? = false,
    scaleX: Float? = 1f,
    scaleY: Float? = 1f,
    skewX: Float? = 0f,
    skewY: Float? = 0f,
    angle: Float? = 0f,
    padding: Float? = 0f,

    lockMoment: Boolean? = true,
    lockRotation: Boolean? = true,
    lockScale: Boolean? = true,
    lockSkewing: Boolean? = true,
    enableSelect: Boolean? = false,

    paintFirst: ObjectPaintFirst? = ObjectPaintFirst.FILL,

    fillType: ObjectFillType? = ObjectFillType.COLOR,
    fillColor: Int? = ObjectConfig.defaultBackgroundObjectProps.fillColor,
    fillImagePath: String? = null,
    fillImageBitmap: Bitmap? = null,
    fillImageScaleType: ObjectImageScaleType? = null,
    clipPathData: ClipPathData? = ObjectConfig.defaultBackgroundObjectProps.clipPathData,

    color: Int? = null,
    stroke: Int? = null,
    strokeStyle: ObjectStrokeStyle? = null,
    strokeWidth: Float? = null,
    strokeUniform: Boolean? = null,

    isRenderObject: Boolean? = null
) : InteractiveObjectProps(
    type = type,
    id = id,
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
    opacity = opacity,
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
    lockMoment = lockMoment,
    lockRotation = lockRotation,
    lockScale = lockScale,
    lockSkewing = lockSkewing,
    enableSelect = enableSelect,
) {

}
