package com.pelbelio.fabric.data

import android.graphics.Bitmap
import android.graphics.PointF
import com.pelbelio.fabric.config.ObjectConfig
import com.pelbelio.fabric.enums.ObjectFillType
import com.pelbelio.fabric.enums.ObjectImageScaleType
import com.pelbelio.fabric.enums.ObjectPaintFirst
import com.pelbelio.fabric.enums.ObjectShapeLineDirection
import com.pelbelio.fabric.enums.ObjectStrokeStyle

/**
 * @description 折线对象属性
 */
open class PolylineObjectProps(
    id: String? = null,
    type: String = "polyline",
    lockMoment: Boolean? = null,
    lockRotation: Boolean? = ObjectConfig.defaultPolylineObjectProps.lockRotation,
    lockScale: Boolean? = null,
    lockSkewing: Boolean? = ObjectConfig.defaultPolylineObjectProps.lockSkewing,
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
    strokeWidth: Float? = ObjectConfig.defaultPolylineObjectProps.strokeWidth,
    strokeUniform: Boolean? = null,
    isRenderObject: Boolean? = null,
    lineWidth: Float? = ObjectConfig.defaultPolylineObjectProps.lineWidth,
    direction: ObjectShapeLineDirection? = ObjectConfig.defaultPolylineObjectProps.direction,
    startPoint: PointF? = null,
    endPoint: PointF? = null,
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
     * 线宽
     */
    var lineWidth: Float? = lineWidth
    /**
     * 方向
     */
    var direction: ObjectShapeLineDirection? = direction

    /**
     * 起点
     */
    var startPoint: PointF? = startPoint
    /**
     * 终点
     */
    var endPoint: PointF? = endPoint
}
