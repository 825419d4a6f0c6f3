/*
 * Sits between FabricObjectProps and the concrete props classes. It passes all drawing values
 * through and keeps the lock and selection flags as its own mutable properties.
 */
package com.pelbelio.fabric.data

import android.graphics.Bitmap
import com.pelbelio.fabric.enums.ObjectFillType
import com.pelbelio.fabric.enums.ObjectImageScaleType
import com.pelbelio.fabric.enums.ObjectPaintFirst
import com.pelbelio.fabric.enums.ObjectStrokeStyle

/**
 * Only type, stroke, strokeStyle and rxy have defaults, so every other value must be supplied.
 * Because id follows the defaulted type, callers in practice name their arguments.
 * GroupObjectProps and ImageObjectProps do not pass rxy, so it stays null for both.
 */
open class InteractiveObjectProps(
    type: String = "interactive",
    id: String?,
    x: Float?,
    y: Float?,
    width: Float?,
    height: Float?,
    flipX: Boolean?,
    flipY: Boolean?,
    scaleX: Float?,
    scaleY: Float?,
    skewX: Float?,
    skewY: Float?,
    angle: Float?,
    padding: Float?,
    strokeWidth: Float?,
    strokeUniform: Boolean?,
    isRenderObject: Boolean?,
    opacity: Float?,
    paintFirst: ObjectPaintFirst?,
    fillType: ObjectFillType?,
    fillColor: Int?,
    fillImagePath: String?,
    fillImageBitmap: Bitmap?,
    fillImageScaleType: ObjectImageScaleType?,
    clipPathData: ClipPathData?,
    color: Int?,
    stroke: Int? = null,
    strokeStyle: ObjectStrokeStyle? = null,
    rxy: Float? = null,
    var lockMoment: Boolean?,
    var lockRotation: Boolean?,
    var lockScale: Boolean?,
    var lockSkewing: Boolean?,
    var enableSelect: Boolean?,
) : FabricObjectProps(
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
    rxy = rxy,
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
)
