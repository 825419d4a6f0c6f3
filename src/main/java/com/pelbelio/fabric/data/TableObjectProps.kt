/*
 * Defines the property set for a table object. The shared interactive-object settings are passed
 * by name, unchanged, to InteractiveObjectProps. The class adds table-only fields for the cell
 * data, the selected cells, the cell border width and a multi-cell selection flag. Fill colour,
 * clip path, stroke colour, stroke width and cell border fall back to
 * ObjectConfig.defaultTableObjectProps, so changing that config changes the defaults of any table
 * built without these values. The type defaults to "table", and the class is open so that other
 * types can extend it.
 */
package com.pelbelio.fabric.data

import android.graphics.Bitmap
import com.pelbelio.fabric.config.ObjectConfig
import com.pelbelio.fabric.enums.ObjectFillType
import com.pelbelio.fabric.enums.ObjectImageScaleType
import com.pelbelio.fabric.enums.ObjectPaintFirst
import com.pelbelio.fabric.enums.ObjectStrokeStyle

/**
 * Only tableData, selectedCells, cellBorder and isMultiSelectCellsMode are declared as var
 * properties of this class. Every other parameter is a plain constructor argument that is
 * forwarded to the superclass. lockSkewing defaults to true, while lockMoment, lockRotation and
 * lockScale default to false. width and height default to null.
 */
open class TableObjectProps(
    id: String? = null,
    type: String = "table",

    opacity: Float? = 1F,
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

    var tableData: TableData? = null,
    var selectedCells: Set<String>? = null,
    var cellBorder: Float? = ObjectConfig.defaultTableObjectProps.cellBorder,
    var isMultiSelectCellsMode: Boolean? = false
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
    enableSelect = enableSelect
)
