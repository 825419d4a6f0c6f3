package com.pelbelio.fabric.data

import android.graphics.Bitmap
import com.pelbelio.fabric.config.ObjectConfig
import com.pelbelio.fabric.enums.ObjectFillType
import com.pelbelio.fabric.enums.ObjectImageScaleType
import com.pelbelio.fabric.enums.ObjectPaintFirst
import com.pelbelio.fabric.enums.ObjectStrokeStyle
import com.pelbelio.fabric.enums.TableVariableDirection

/**
 * 表格变量对象属性类
 * 继承自TableObjectProps
 * @property variableDirection 表格变量方向
 */
class TableVariableObjectProps(
    id: String? = null,
    type: String = "tableVariable",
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
    lockMoment: Boolean? = false,
    lockRotation: Boolean? = false,
    lockScale: Boolean? = false,
    lockSkewing: Boolean? = true,
    enableSelect: Boolean? = true,
    paintFirst: ObjectPaintFirst? = ObjectPaintFirst.FILL,
    fillType: ObjectFillType? = ObjectFillType.COLOR,
    fillColor: Int? = ObjectConfig.defaultTableObjectProps.fillColor,
    fillImagePath: String? = null,
    fillImageBitmap: Bitmap? = null,
    fillImageScaleType: ObjectImageScaleType? = null,
    clipPathData: ClipPathData? = ObjectConfig.defaultTableObjectProps.clipPathData,
    color: Int? = null,
    stroke: Int? = ObjectConfig.defaultTableObjectProps.stroke,
    strokeStyle: ObjectStrokeStyle? = null,
    strokeWidth: Float? = ObjectConfig.defaultTableObjectProps.strokeWidth,
    strokeUniform: Boolean? = null,
    isRenderObject: Boolean? = null,
    tableData: TableData? = null,
    selectedCells: Set<String>? = null,
    cellBorder: Float? = ObjectConfig.defaultTableObjectProps.cellBorder,
    isMultiSelectCellsMode: Boolean? = false,
    var variableDirection: TableVariableDirection? = ObjectConfig.defaultTableVariableObjectProps.variableDirection
) : TableObjectProps(
    id = id,
    type = type,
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
    lockMoment = lockMoment,
    lockRotation = lockRotation,
    lockScale = lockScale,
    lockSkewing = lockSkewing,
    enableSelect = enableSelect,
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
    strokeWidth = strokeWidth,
    strokeUniform = strokeUniform,
    isRenderObject = isRenderObject,
    tableData = tableData,
    selectedCells = selectedCells,
    cellBorder = cellBorder,
    isMultiSelectCellsMode = isMultiSelectCellsMode
)
