/*
 * Extends the geometry and transform values of GeometryObjectProps with paint settings: fill by
 * colour or image, stroke colour and style, rxy, opacity, clip path and paintFirst. The geometry
 * arguments are plain parameters forwarded in order to the superclass, so they are stored there,
 * not here.
 */
package com.pelbelio.fabric.data

import android.graphics.Bitmap
import com.pelbelio.fabric.enums.ObjectFillType
import com.pelbelio.fabric.enums.ObjectImageScaleType
import com.pelbelio.fabric.enums.ObjectPaintFirst
import com.pelbelio.fabric.enums.ObjectStrokeStyle

open class FabricObjectProps(
    var type: String = "fabricObject",
    id: String?,
    // 基础属性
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

    // 边框属性
    strokeWidth: Float?,
    strokeUniform: Boolean?,

    isRenderObject: Boolean?,

    // 效果
    var rxy: Float?,
    var opacity: Float?,

    // 填充属性
    var paintFirst: ObjectPaintFirst?,
    var fillType: ObjectFillType?,
    var fillColor: Int?,
    var fillImagePath: String?,
    var fillImageBitmap: Bitmap?,
    var fillImageScaleType: ObjectImageScaleType?,

    // 裁切路径
    var clipPathData: ClipPathData?,

    // 边框属性
    var color: Int?,
    var stroke: Int? = null,
    var strokeStyle: ObjectStrokeStyle? = null,

) : GeometryObjectProps(
    id,
    x, y, width, height,
    flipX, flipY,
    scaleX, scaleY,
    skewX, skewY,
    angle, padding,
    strokeWidth, strokeUniform,
    isRenderObject,
)
