/*
 * Describes a code object on the canvas. Its shared image, transform, fill and stroke settings go
 * straight to ImageObjectProps, with type "image" by default. It adds its own code format,
 * content, data and a flag for whether code generation succeeded. The content and data constructor
 * values are kept in overriding properties, so the object also meets ObjectDataProps. Every
 * argument defaults to null, so callers pass only what they set.
 */
package com.pelbelio.fabric.data

import android.graphics.Bitmap
import com.pelbelio.fabric.enums.CodeFormat
import com.pelbelio.fabric.enums.ObjectFillType
import com.pelbelio.fabric.enums.ObjectImageScaleType
import com.pelbelio.fabric.enums.ObjectPaintFirst
import com.pelbelio.fabric.enums.ObjectStrokeStyle

/**
 * 编码对象struct
 * @see ImageObjectProps 父级
 */
open class CodeObjectProps(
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
    color:Int? = null,
    stroke:Int? = null,
    strokeStyle: ObjectStrokeStyle?=null,
    originBitmap:Bitmap? = null,
    scaleType:ObjectImageScaleType?=null,
    bitmapKey:String?=null,
    var format: CodeFormat? = null,
    content: String? = null,
    data: ObjectData? = null,
    var isGenCodeSuccess: Boolean? = null
): ImageObjectProps(id, type, lockMoment, lockRotation, lockScale, lockSkewing,
    enableSelect, opacity, x, y, width, height, flipX,
    flipY, scaleX, scaleY, skewX, skewY, angle,
    padding, strokeWidth, strokeUniform,
    isRenderObject, paintFirst, fillType, fillColor,
    fillImagePath, fillImageBitmap, fillImageScaleType,
    clipPathData, color, stroke, strokeStyle,originBitmap = originBitmap, scaleType = scaleType,bitmapKey = bitmapKey
),ObjectDataProps{
    // Content and data are not handed to ImageObjectProps. These overrides are where the
    // constructor values are stored, and they fulfil ObjectDataProps.
    override var content:String? = content
    override var data:ObjectData? = data
}
