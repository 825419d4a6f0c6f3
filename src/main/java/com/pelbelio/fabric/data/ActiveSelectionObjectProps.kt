package com.pelbelio.fabric.data

import android.graphics.Bitmap
import com.pelbelio.fabric.enums.GroupLayoutStrategy
import com.pelbelio.fabric.enums.MultiSelectionStacking
import com.pelbelio.fabric.enums.ObjectFillType
import com.pelbelio.fabric.enums.ObjectImageScaleType
import com.pelbelio.fabric.enums.ObjectPaintFirst
import com.pelbelio.fabric.enums.ObjectStrokeStyle

/**
 * active selection 对象的属性
 * */
class ActiveSelectionObjectProps(
    id: String? = null,
    type: String = "activeSelection",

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
    strokeWidth: Float? = null,
    strokeUniform: Boolean? = null,
    strokeStyle: ObjectStrokeStyle? = null,

    isRenderObject: Boolean? = null,
    interactive: Boolean? = null,

    layoutStrategy: GroupLayoutStrategy? = null,
    var multiSelectionStacking: MultiSelectionStacking? = null,

    // 下面属性是 fabric.js 的 activeSelection 没有的
    var objectCount: Int? = null
) : GroupObjectProps(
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
    interactive = interactive,
    layoutStrategy = layoutStrategy,
) {
}
