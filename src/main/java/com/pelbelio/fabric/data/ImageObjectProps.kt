/*
 * Describes an image object on the canvas. Every shared geometry, fill, stroke and lock value goes
 * unchanged to InteractiveObjectProps, with type defaulting to "image". The class adds its own
 * image sources and scale setting as mutable properties. Because the class is open and type is a
 * parameter, a subclass can reuse these fields under another type string.
 */
package com.pelbelio.fabric.data

import android.graphics.Bitmap
import com.pelbelio.fabric.enums.ObjectFillType
import com.pelbelio.fabric.enums.ObjectImageScaleType
import com.pelbelio.fabric.enums.ObjectPaintFirst
import com.pelbelio.fabric.enums.ObjectStrokeStyle

/**
 * All lock flags default to null here, whereas GroupObjectProps defaults lockScale and lockSkewing
 * to true. imagePath, originBitmap, imageUrl and bitmapKey are independent nullable fields: this
 * class fills none of them from another and does not check that any one is given.
 */
open class ImageObjectProps(
    id: String? = null,
    type: String = "image",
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
    var imagePath: String? = null,
    var originBitmap: Bitmap? = null,
    var scaleType: ObjectImageScaleType? = null,
    var imageUrl: String? = null,
    var bitmapKey: String? = null
) : InteractiveObjectProps(
    type = type,
    id = id,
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
    strokeStyle = strokeStyle
)
