package com.pelbelio.fabric.data

import android.graphics.Bitmap
import com.pelbelio.fabric.config.ObjectConfig
import com.pelbelio.fabric.enums.ObjectFillType
import com.pelbelio.fabric.enums.ObjectImageScaleType
import com.pelbelio.fabric.enums.ObjectPaintFirst
import com.pelbelio.fabric.enums.ObjectShapeType
import com.pelbelio.fabric.enums.ObjectStrokeStyle

/**
 * @description 路径对象属性
 */
open class PathObjectProps(
    id: String? = null,
    type: String = "path",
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
    fillType: ObjectFillType? = null,
    fillColor: Int? = null,
    fillImagePath: String? = null,
    fillImageBitmap: Bitmap? = null,
    fillImageScaleType: ObjectImageScaleType? = null,
    clipPathData: ClipPathData? = null,
    color: Int? = null,
    stroke: Int? = null,
    strokeStyle: ObjectStrokeStyle? = null,
    strokeWidth: Float? = ObjectConfig.defaultPathObjectProps.strokeWidth,
    strokeUniform: Boolean? = null,
    isRenderObject: Boolean? = null,

    shape: ObjectShapeType? = null,
    roundedSize: Float? = ObjectConfig.defaultPathObjectProps.roundedSize,
    lineWidth: Float? = ObjectConfig.defaultPathObjectProps.lineWidth,
) : InteractiveObjectProps(
    type, id,
    x, y, width, height, flipX, flipY,
    scaleX, scaleY, skewX, skewY, angle, padding,
    strokeWidth, strokeUniform, isRenderObject,
    opacity,
    paintFirst, fillType, fillColor, fillImagePath, fillImageBitmap, fillImageScaleType,
    clipPathData,
    color, stroke, strokeStyle,
    lockMoment = lockMoment, lockRotation = lockRotation, lockScale = lockScale,
    lockSkewing = lockSkewing, enableSelect = enableSelect
) {
    /**
     * 形状
     */
    var shape: ObjectShapeType? = shape
    /**
     * 圆角尺寸
     */
    var roundedSize: Float? = roundedSize
    /**
     * 线宽
     */
    var lineWidth: Float? = lineWidth
}
