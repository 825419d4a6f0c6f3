/*
 * Converts label documents between a JSON text form and the fabric canvas model in both
 * directions, and walks a loaded canvas to collect or fill in the images and fonts it uses. Saving
 * runs reverseFabricDataToString → reverseFabricMapToLabelMap →
 * reverseFabricObjectMapToLabelObjectMap, which turns each fabric property map into a label field
 * map with helpers such as reverseShapePath and reverseTableCellData. Loading runs
 * parseDataToFabricProps → parseLabelObjectsMapToFabricObjectMap, which rebuilds ObjectProps-keyed
 * maps that ObjectHelper turns into typed props. Both directions recurse into groups and drop null
 * values, so a missing field becomes an absent key. Several fields move between keys differently
 * on each side (path line width, table border width, lock flags, char spacing, radii), so a change
 * on one side needs the matching change on the other.
 */
package com.pelbelio.editor.utils

import android.graphics.Color
import android.graphics.PointF
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelbelio.editor.config.objectDateFormatConfig
import com.pelbelio.editor.data.LabelResource
import com.pelbelio.editor.enums.LabelField
import com.pelbelio.editor.enums.LabelObjectField
import com.pelbelio.editor.enums.LabelObjectType
import com.pelbelio.fabric.config.Constants
import com.pelbelio.fabric.config.ObjectType
import com.pelbelio.fabric.data.ClipPathData
import com.pelbelio.fabric.data.FabricFont
import com.pelbelio.fabric.data.FabricGlobalData
import com.pelbelio.fabric.data.FabricObjectProps
import com.pelbelio.fabric.data.GroupObjectProps
import com.pelbelio.fabric.data.ImageObjectProps
import com.pelbelio.fabric.data.ObjectData
import com.pelbelio.fabric.data.StaticCanvasProps
import com.pelbelio.fabric.data.TableCell
import com.pelbelio.fabric.data.TableCellTextStyle
import com.pelbelio.fabric.data.TableData
import com.pelbelio.fabric.data.TableRow
import com.pelbelio.fabric.data.TextObjectProps
import com.pelbelio.fabric.enums.CanvasDrawingBackgroundShape
import com.pelbelio.fabric.enums.CanvasPropsFields
import com.pelbelio.fabric.enums.CodeFormat
import com.pelbelio.fabric.enums.DateFormat
import com.pelbelio.fabric.enums.FabricResourceType
import com.pelbelio.fabric.enums.ObjectDataType
import com.pelbelio.fabric.enums.ObjectFillType
import com.pelbelio.fabric.enums.ObjectImageScaleType
import com.pelbelio.fabric.enums.ObjectPaintFirst
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.enums.ObjectShapeType
import com.pelbelio.fabric.enums.ObjectStrokeStyle
import com.pelbelio.fabric.enums.ObjectTextAlign
import com.pelbelio.fabric.enums.ObjectTextVAlign
import com.pelbelio.fabric.enums.QRCodeErrorLevel
import com.pelbelio.fabric.enums.TableType
import com.pelbelio.fabric.enums.TableVariableDirection
import com.pelbelio.fabric.shapes.ObjectHelper
import com.pelbelio.libx.extend.rotate
import com.pelbelio.libx.parser.ColorParser
import com.pelbelio.libx.utils.MathUtils
import timber.log.Timber

/**
 * Holds no state. Every call builds its own Gson instance and result maps, so calls share nothing
 * except the StaticCanvasProps objects passed to the resource methods, which those methods change
 * in place.
 */
object LabelDataParser {

    /**
     * Builds the starting property map for a label object of the given type;
     * reverseFabricObjectMapToLabelObjectMap then writes the converted fields into this same map.
     * Each branch creates a fresh map and copies baseDefPropsMap into it, so per-type overrides
     * never leak into the shared defaults or into other types. A RECT gets defaults only when its
     * id is "Drawing". Any other RECT, a null type and any type not listed here all start from an
     * empty map.
     */
    private fun getDefaultLabelObjectPropsMap(objectType: LabelObjectType?, id: String? = null): MutableMap<String, Any?> {
        // These shared defaults are copied into every typed result. Assignments made later by the
        // caller replace matching keys.
        val baseDefPropsMap = mutableMapOf(
            "padding" to 0,
            "selectable" to true,
            "evented" to true,
            "lockMovementX" to false,
            "lockMovementY" to false,
            "objectCaching" to false,
            "transparentCorners" to false,
            "hasBorders" to true,
            "globalCompositeOperation" to "source-over",
            "originX" to "left",
            "originY" to "top",
            "strokeLineCap" to "butt",
            "strokeDashOffset" to 0,
            "strokeLineJoin" to "miter",
            "strokeUniform" to false,
            "strokeMiterLimit" to 4,
            "shadow" to null,
            "visible" to true,
            "fillRule" to "nonzero",
        )

        return when (objectType) {
            LabelObjectType.RECT -> {
                // The id is compared as an exact string. Only this background rect is made
                // non-selectable, non-evented and cached. Ordinary rects get no defaults at all.
                if (id == "Drawing") {
                    mutableMapOf<String, Any?>().apply {
                        putAll(baseDefPropsMap)
                        this["selectable"] = false
                        this["evented"] = false
                        this["objectCaching"] = true
                        this["name"] = "rect"
                    }
                } else {
                    mutableMapOf()
                }
            }

            LabelObjectType.TEXTBOX -> mutableMapOf<String, Any?>().apply {
                putAll(baseDefPropsMap)
                this["name"] = "textbox"
                this["styles"] = listOf<Any>()
                this["pathStartOffset"] = 0
                this["pathSide"] = "left"
                this["pathAlign"] = "baseline"
                this["overline"] = false
                this["direction"] = "ltr"
                this["editable"] = true
            }

            LabelObjectType.IMAGE -> mutableMapOf<String, Any?>().apply {
                putAll(baseDefPropsMap)
                this["name"] = "image"
                this["cropX"] = 0
                this["cropY"] = 0
                this["crossOrigin"] = "anonymous"
                this["filters"] = listOf<Any>()
            }

            LabelObjectType.PATH -> mutableMapOf<String, Any?>().apply {
                putAll(baseDefPropsMap)
                this["name"] = "path"
            }

            LabelObjectType.POLYLINE -> mutableMapOf<String, Any?>().apply {
                putAll(baseDefPropsMap)
                this["name"] = "line"
                this[LabelObjectField.PATH_LINE_START_STYLE.value] = ""
                this[LabelObjectField.PATH_LINE_END_STYLE.value] = ""
                this[LabelObjectField.FILL.value] = ""
            }

            LabelObjectType.BARCODE -> mutableMapOf<String, Any?>().apply {
                putAll(baseDefPropsMap)
                this["name"] = "barcode"
                this["cropX"] = 0
                this["cropY"] = 0
                this["crossOrigin"] = "anonymous"
                this["filters"] = listOf<Any>()
            }

            LabelObjectType.QRCODE -> mutableMapOf<String, Any?>().apply {
                putAll(baseDefPropsMap)
                this["name"] = "qrcode"
                this["cropX"] = 0
                this["cropY"] = 0
                this["crossOrigin"] = "anonymous"
                this["filters"] = listOf<Any>()
            }

            LabelObjectType.GROUP -> mutableMapOf<String, Any?>().apply {
                putAll(baseDefPropsMap)
                this["subTargetCheck"] = true
                this["interactive"] = false
                this["isShow"] = false
                this["layoutManager"] = mapOf(
                    "type" to "layoutManager",
                    "strategy" to "fit-content"
                )
            }

            // Fixed and variable tables share one set of defaults. Movement is locked on both
            // axes, caching is on and isShow is false, replacing the base values.
            LabelObjectType.TABLE, LabelObjectType.TABLE_VARIABLE -> mutableMapOf<String, Any?>().apply {
                putAll(baseDefPropsMap)
                this["lockMovementX"] = true
                this["lockMovementY"] = true
                this["isShow"] = false
                this["objectCaching"] = true
            }

            else -> mutableMapOf()
        }
    }

    /**
     * Maps a fabric type string to a label object type. A null or unlisted string gives null, and
     * the caller then drops that object from the output. "backgroundObject" is stored as a RECT,
     * and fromLabelObjectTypeToFabricObjectType turns it back by checking the "Drawing" id.
     */
    private fun fromFabricObjectTypeToLabelObjectType(
        fabricObjectType: String?,
        shapeType: String?,
    ): LabelObjectType? {
        return when (fabricObjectType) {
            "text" -> {
                // 文本
                LabelObjectType.TEXTBOX
            }

            "image" -> LabelObjectType.IMAGE
            "barcode" -> LabelObjectType.BARCODE
            "qrcode" -> LabelObjectType.QRCODE
            "path" -> {
                // 路径
                LabelObjectType.PATH
            }
            "tableVariable" -> LabelObjectType.TABLE_VARIABLE
            "table" -> LabelObjectType.TABLE
            "polyline" -> LabelObjectType.POLYLINE
            "group" -> LabelObjectType.GROUP
            "backgroundObject" -> LabelObjectType.RECT
            else -> null
        }
    }

    /**
     * 反序列化 fabric 的图形对象信息为 label 图形对象
     */
    private fun reverseFabricObjectMapToLabelObjectMap(fabricObjects: List<Map<String, Any?>>?): List<Map<String, Any?>>? {
        // A null list gives null. Otherwise each entry is converted on its own, and entries with
        // an unknown type are left out. The output can therefore be shorter than the input, but it
        // keeps the input order. Group entries recurse through SUB_OBJECTS with this same method.
        if (fabricObjects == null) return null

        // The let block below yields null for an unknown type, and mapNotNull skips that entry.
        return fabricObjects.mapNotNull fabricObjectMap@ { objectMap ->
            val objectType = fromFabricObjectTypeToLabelObjectType(
                objectMap[ObjectProps.OBJECT_TYPE.value] as? String,
                objectMap[ObjectProps.PATH_SHAPE_TYPE.value] as? String,
            )
            objectType?.let { type ->
                // The background is saved as the label's "Drawing" rect, the id it is loaded back by.
                val id = if (ObjectType.isBackgroundObject(objectMap[ObjectProps.OBJECT_TYPE.value] as? String))
                    Constants.OBJECT_ID_DRAWING else objectMap[ObjectProps.ID.value] as? String
                // The defaults map is filled in place. Every assignment below writes even when its
                // source value is null, so the trailing filterValues is what removes absent
                // fields. For some types, later assignments replace earlier ones (path fill and
                // background, table stroke width), so the order of the sections matters.
                getDefaultLabelObjectPropsMap(type, id).apply {

                    // 公共属性
                    this[LabelObjectField.OBJECT_TYPE.value] = type.value
                    // This is the same id that chose the defaults above. A background object
                    // therefore always carries Constants.OBJECT_ID_DRAWING, whatever id it had in
                    // fabric.
                    this[LabelObjectField.ID.value] = id

                    // 左上角位置
                    var left = objectMap[ObjectProps.X.value] as? Float
                    var top = objectMap[ObjectProps.Y.value] as? Float
                    // All geometry values are read with as? Float. A coordinate held as Double or
                    // Int in the fabric map is treated as missing and ends up absent from the
                    // label.
                    val width = objectMap[ObjectProps.WIDTH.value] as? Float
                    val height = objectMap[ObjectProps.HEIGHT.value] as? Float
                    val angle = objectMap[ObjectProps.ANGLE.value] as? Float
                    // The fabric map holds the unrotated top-left corner plus an angle. The label
                    // stores that corner after rotating it by angle about the box centre. For
                    // example, left 10, top 20, width 100 and height 50 give a centre of (60, 45).
                    // If any of the five values is missing, or the angle is 0, left and top pass
                    // through unchanged. parseLabelObjectsMapToFabricObjectMap reverses this with
                    // MathUtils.calOriginalTopLeftFromRotated.
                    if (left != null && top != null && width != null && height != null && angle != null && angle != 0f) {
                        // 未旋转的左上角的点
                        val unRotatedPoint = PointF(left, top)
                        // 中心点
                        val centerX = left + width / 2
                        val centerY = top + height / 2
                        unRotatedPoint.rotate(angle, centerX, centerY)
                        left = unRotatedPoint.x
                        top = unRotatedPoint.y
                    }
                    this[LabelObjectField.LEFT.value] = left
                    this[LabelObjectField.TOP.value] = top
                    this[LabelObjectField.WIDTH.value] = width
                    this[LabelObjectField.HEIGHT.value] = height
                    // The angle is copied as is. The label therefore keeps both the rotated corner
                    // and the angle that the load side needs to recover the unrotated corner.
                    this[LabelObjectField.ANGLE.value] = angle
                    // 文字
                    this[LabelObjectField.COLOR.value] =
                        ColorParser.parseColorIntToRGBA(objectMap[ObjectProps.COLOR.value] as? Int)

                    // 填充
                    val fillType = objectMap[ObjectProps.FILL_TYPE.value] as? ObjectFillType
                    // Fill colours are written only for ObjectFillType.COLOR. For any other fill
                    // type, only the type's value string is kept.
                    this[LabelObjectField.FILL_TYPE.value] = fillType?.value
                    if (fillType == ObjectFillType.COLOR) {
                        // For text, the label fill holds the text colour and backgroundColor holds
                        // the box fill, so the two come from different fabric keys. On load,
                        // backgroundColor is read back into FILL_COLOR for text objects.
                        if (type == LabelObjectType.TEXTBOX) {
                            this[LabelObjectField.BACKGROUND_COLOR.value] =
                                ColorParser.parseColorIntToRGBA(objectMap[ObjectProps.FILL_COLOR.value] as? Int)
                            this[LabelObjectField.FILL.value] =
                                ColorParser.parseColorIntToRGBA(objectMap[ObjectProps.COLOR.value] as? Int)
                        } else if (type == LabelObjectType.IMAGE ||
                            type == LabelObjectType.QRCODE || type == LabelObjectType.BARCODE
                        ) {
                            // Images, QR codes and barcodes keep their fill as backgroundColor. On
                            // load, their own blocks read it back whatever the fill type is.
                            this[LabelObjectField.BACKGROUND_COLOR.value] =
                                ColorParser.parseColorIntToRGBA(objectMap[ObjectProps.FILL_COLOR.value] as? Int)
                        } else {
                            // Every other type stores its fill colour under fill. For paths, this
                            // entry is replaced in the path block below.
                            this[LabelObjectField.FILL.value] =
                                ColorParser.parseColorIntToRGBA(objectMap[ObjectProps.FILL_COLOR.value] as? Int)
                        }
                    }

                    // One fabric corner radius fills both label radii. On load only RX is read, so
                    // a label whose rx and ry differ loads with its rx.
                    this[LabelObjectField.RX.value] = objectMap[ObjectProps.RXY.value]
                    this[LabelObjectField.RY.value] = objectMap[ObjectProps.RXY.value]

                    // 轮廓
                    this[LabelObjectField.STROKE_COLOR.value] =
                        ColorParser.parseColorIntToRGBA(objectMap[ObjectProps.STROKE_COLOR.value] as? Int)

                    // Paths and polylines keep their line width under PATH_LINE_WIDTH, because the
                    // load side sets their STROKE_WIDTH to 0. The label always names it
                    // strokeWidth.
                    val strokeWidth: Float? =
                        if (type == LabelObjectType.PATH || type == LabelObjectType.POLYLINE) objectMap[ObjectProps.PATH_LINE_WIDTH.value] as? Float
                        else objectMap[ObjectProps.STROKE_WIDTH.value] as? Float
                    this[LabelObjectField.STROKE_WIDTH.value] = strokeWidth
                    // 描边线段样式
                    val strokeStyle = objectMap[ObjectProps.STROKE_STYLE.value] as? ObjectStrokeStyle
                    // The dash array is derived from the style and the stroke width, with 1 used
                    // when no width is known. ObjectStrokeStyle.fromValueArray receives the label
                    // stroke width when loading.
                    this[LabelObjectField.STROKE_DASH_ARRAY.value] =
                        strokeStyle?.reverseDashArrayInt(strokeWidth ?: 1f)

                    // 缩放
                    this[LabelObjectField.SCALE_X.value] = objectMap[ObjectProps.SCALE_X.value]
                    this[LabelObjectField.SCALE_Y.value] = objectMap[ObjectProps.SCALE_Y.value]

                    // 翻转
                    this[LabelObjectField.FLIP_X.value] = objectMap[ObjectProps.FLIP_X.value]
                    this[LabelObjectField.FLIP_Y.value] = objectMap[ObjectProps.FLIP_Y.value]

                    // 倾斜
                    this[LabelObjectField.SKEW_X.value] = objectMap[ObjectProps.SKEW_X.value]
                    this[LabelObjectField.SKEW_Y.value] = objectMap[ObjectProps.SKEW_Y.value]

                    // 透明度
                    this[LabelObjectField.OPACITY.value] = objectMap[ObjectProps.OPACITY.value]

                    // 绘制顺序
                    val paintFirst = objectMap[ObjectProps.PAINT_FIRST.value] as? ObjectPaintFirst
                    // Only the enum's value string is stored. parsePaintFirst accepts back just
                    // "stroke" and "fill".
                    this[LabelObjectField.PAINT_FIRST.value] = paintFirst?.value

                    // 防止移动
                    this[LabelObjectField.LOCK_MOMENT_X.value] = objectMap[ObjectProps.LOCK_MOMENT.value]
                    // A single fabric lock flag fills both axis locks. On load only LOCK_MOMENT_X
                    // is read, so the two must agree to round-trip.
                    this[LabelObjectField.LOCK_MOMENT_Y.value] = objectMap[ObjectProps.LOCK_MOMENT.value]

                    // 数据
                    this[LabelObjectField.OBJECT_DATA.value] =
                        reverseFabricDataToLabelData(objectMap[ObjectProps.OBJECT_DATA.value] as? ObjectData)
                    // 背景剪切图形
                    this[LabelObjectField.BACKGROUND.value] = objectMap[ObjectProps.CLIP_PATH_DATA.value]
                    // 文本相关
                    this[LabelObjectField.TEXT.value] = objectMap[ObjectProps.CONTENT.value]
                    this[LabelObjectField.FONT_SIZE.value] = objectMap[ObjectProps.TEXT_SIZE.value]
                    this[LabelObjectField.FONT_FAMILY.value] = objectMap[ObjectProps.TEXT_FONT.value]
                    // The italic and bold flags become the strings "italic", "bold" or "normal". A
                    // null flag stays null, so the field is omitted.
                    this[LabelObjectField.FONT_STYLE.value] =
                        reverseTextStyleItalic(objectMap[ObjectProps.TEXT_STYLE_ITALIC.value] as? Boolean)
                    this[LabelObjectField.FONT_WEIGHT.value] =
                        reverseTextBold(objectMap[ObjectProps.TEXT_STYLE_BOLD.value] as? Boolean)
                    this[LabelObjectField.TEXT_STYLE_UNDERLINE.value] =
                        objectMap[ObjectProps.TEXT_STYLE_UNDERLINE.value] as? Boolean
                    this[LabelObjectField.TEXT_STYLE_LINE_THROUGH.value] =
                        objectMap[ObjectProps.TEXT_STYLE_LINE_THROUGH.value]
                    this[LabelObjectField.TEXT_LINE_HEIGHT.value] = objectMap[ObjectProps.TEXT_LINE_HEIGHT.value]
                    // Char spacing is multiplied by 1000 when saving; for example, 0.05 becomes
                    // 50. parseTextCharSpacing divides it back on load.
                    this[LabelObjectField.TEXT_CHAR_SPACING.value] =
                        reverseTextCharSpacing(objectMap[ObjectProps.TEXT_CHAR_SPACING.value] as? Float)
                    this[LabelObjectField.TEXT_ALIGN.value] = objectMap[ObjectProps.TEXT_ALIGN.value] as? ObjectTextAlign
                    this[LabelObjectField.TEXT_V_ALIGN.value] = objectMap[ObjectProps.TEXT_V_ALIGN.value]
                    this[LabelObjectField.TEXT_AUTO_WRAP.value] = objectMap[ObjectProps.TEXT_AUTO_WRAP.value] as? Boolean

                    // 图片
                    this[LabelObjectField.IMAGE_SCALE_TYPE.value] = objectMap[ObjectProps.IMAGE_SCALE_TYPE.value]
                    this[LabelObjectField.IMAGE_SRC.value] = objectMap[ObjectProps.IMAGE_URL.value]
                    // 路径
                    if (type == LabelObjectType.PATH) {
                        val pathShapeType = objectMap[ObjectProps.PATH_SHAPE_TYPE.value] as? ObjectShapeType
                        this[LabelObjectField.PATH_SHAPE_TYPE.value] = pathShapeType
                        val pathRoundedSize = objectMap[ObjectProps.PATH_ROUNDED_SIZE.value] as? Float
                        this[LabelObjectField.PATH_ROUNDED_SIZE.value] = pathRoundedSize
                        // A path's fill is never dropped: a missing colour becomes an empty string
                        // instead of null, so the key survives the final filter. FILL_TYPE and
                        // COLOR are cleared so they are removed. The outline is regenerated by
                        // reverseShapePath from the shape type, width, height and radius rather
                        // than copied, so it always lies in the object's own box from (0, 0) to
                        // (width, height).
                        val fillColor = ColorParser.parseColorIntToRGBA(objectMap[ObjectProps.FILL_COLOR.value] as? Int)
                        this[LabelObjectField.FILL.value] = fillColor ?: ""
                        this[LabelObjectField.FILL_TYPE.value] = null
                        this[LabelObjectField.COLOR.value] = null
                        // 填充的形状序列
                        this[LabelObjectField.PATH.value] = reverseShapePath(
                            pathShapeType,
                            width,
                            height,
                            pathRoundedSize,
                        )
                        // When the path has a fill colour, BACKGROUND is replaced by a colour map
                        // that repeats that colour as fill and color. This replaces the clip-path
                        // value written earlier.
                        if (fillColor != null) {
                            this[LabelObjectField.BACKGROUND.value] = mutableMapOf<String, Any?>(
                                LabelObjectField.FILL_TYPE.value to ObjectFillType.COLOR,
                                LabelObjectField.FILL.value to fillColor,
                                LabelObjectField.COLOR.value to fillColor,
                            ).filterValues { it != null }
                        }

                    }

                    // 线段
                    if (type == LabelObjectType.POLYLINE) {
                        // Both endpoints must be PointF values. If either is missing,
                        // reversePolylinePoints returns null and the points field is omitted.
                        val startPoint = objectMap[ObjectProps.POLYLINE_START_POINT.value] as? PointF
                        val endPoint = objectMap[ObjectProps.POLYLINE_END_POINT.value] as? PointF
                        this[LabelObjectField.PATH_LINE_POINTS.value] = reversePolylinePoints(startPoint, endPoint)
                    }

                    // 条形码
                    if (type == LabelObjectType.BARCODE) {
                        // The format and line colour come from the fabric object, and the
                        // remaining entries are fixed values written for every barcode. A null
                        // format or colour is filtered out of the properties map.
                        this[LabelObjectField.PROPERTIES.value] = mutableMapOf<String, Any?>(
                            LabelObjectField.PROPERTIES_FORMAT.value to objectMap[ObjectProps.CODE_FORMAT.value],
                            LabelObjectField.PROPERTIES_LINE_COLOR.value to
                                    ColorParser.parseColorIntToRGBA(objectMap[ObjectProps.COLOR.value] as? Int),
                            LabelObjectField.WIDTH.value to 2,
                            LabelObjectField.HEIGHT.value to 60,
                            LabelObjectField.PROPERTIES_MARGIN.value to 0,
                            LabelObjectField.PROPERTIES_TEXT_MARGIN.value to 0,
                            LabelObjectField.PROPERTIES_FONT.value to "serif",
                        ).filterValues { it != null }
                    }

                    // 二维码
                    if (type == LabelObjectType.QRCODE) {
                        // If the fabric object has no values, the code style falls back to "A1"
                        // and the error level to "2". PROPERTIES_CODE_SPACE is always written as
                        // false.
                        this[LabelObjectField.PROPERTIES.value] = mutableMapOf<String, Any?>(
                            LabelObjectField.PROPERTIES_FORMAT.value to objectMap[ObjectProps.CODE_FORMAT.value],
                            LabelObjectField.PROPERTIES_CODE_STYLE.value to (objectMap[ObjectProps.QRCODE_CODE_STYLE.value] ?: "A1"),
                            LabelObjectField.PROPERTIES_CODE_SPACE.value to false,
                            LabelObjectField.PROPERTIES_CODE_ERROR.value to ((objectMap[ObjectProps.QRCODE_ERROR_LEVEL.value] as? QRCodeErrorLevel)?.value ?: "2"),
                        ).filterValues { it != null }
                    }

                    // 成组图形
                    if (type == LabelObjectType.GROUP) {
                        // Groups recurse over their children with the same conversion. The cast
                        // checks only that the value is a List, because generic element types are
                        // erased. A missing SUB_OBJECTS gives null and the field is dropped.
                        this[LabelObjectField.SUB_OBJECTS.value] = reverseFabricObjectMapToLabelObjectMap(
                            objectMap[ObjectProps.SUB_OBJECTS.value] as? List<Map<String, Any?>>,
                        )
                    }

                    // 表格 - 固定 和 动态
                    if (type == LabelObjectType.TABLE || type == LabelObjectType.TABLE_VARIABLE) {
                        // The order matters here. The table's stroke width, already stored under
                        // STROKE_WIDTH above, is copied to TABLE_BORDER_WIDTH before STROKE_WIDTH
                        // is forced to 0. Swapping these two lines would save 0 as the border
                        // width. The load side moves the value back into STROKE_WIDTH.
                        this[LabelObjectField.TABLE_BORDER_WIDTH.value] = this[LabelObjectField.STROKE_WIDTH.value]
                        this[LabelObjectField.STROKE_WIDTH.value] = 0f
                        this[LabelObjectField.TABLE_CELL_BORDER.value] =
                            objectMap[ObjectProps.TABLE_CELL_BORDER_WIDTH.value] as? Float
                        this[LabelObjectField.TABLE_TYPE.value] =
                            objectMap[ObjectProps.TABLE_TYPE.value] as? TableType ?: TableType.NORMAL
                        this[LabelObjectField.TABLE_EXTEND_DIRECTION.value] =
                            objectMap[ObjectProps.TABLE_VARIABLE_DIRECTION.value] as? TableVariableDirection

                        // Rows, columns and cells are all taken from the same TableData. All three
                        // are null when it is absent.
                        val tableData = (objectMap[ObjectProps.TABLE_DATA.value] as? TableData)

                        this[LabelObjectField.TABLE_ROWS.value] = reverseTableRowData(tableData)
                        this[LabelObjectField.TABLE_COLUMNS.value] = reverseTableColumnData(tableData)
                        this[LabelObjectField.TABLE_CELLS.value] = reverseTableCellData(tableData)
                    }
                }.filterValues { it != null }
            }
        }
    }

    private fun reverseFabricMapToLabelMap(fabricDataMap: Map<String, Any?>?): Map<String, Any?>? {
        // Null input gives null. Otherwise the canvas width, height, version and converted object
        // list are kept. Null entries are removed, so a canvas with no object list produces no
        // objects key.
        if (fabricDataMap == null) return null

        return mutableMapOf<String, Any?>(
            LabelField.WIDTH.value to fabricDataMap[CanvasPropsFields.WIDTH.value],
            LabelField.HEIGHT.value to fabricDataMap[CanvasPropsFields.HEIGHT.value],
            LabelField.VERSION.value to fabricDataMap[CanvasPropsFields.VERSION.value],
            LabelField.OBJECTS.value to reverseFabricObjectMapToLabelObjectMap(
                fabricDataMap[CanvasPropsFields.OBJECTS.value] as? List<Map<String, Any?>>,
            )
        ).filterValues { it != null }
    }

    /**
     * 将 fabric 的画布对象信息转换为 json string
     */
    fun reverseFabricDataToString(fabricProps: Map<String, Any?>): String? {
        // This is the public save entry point. It converts the fabric canvas map and serialises
        // the result with a new Gson instance.
        return reverseFabricMapToLabelMap(fabricProps)
            ?.let { labelData ->
                Gson().toJson(labelData)
            }
    }

    /**
     * 获取斜体值
     */
    private fun reverseTextStyleItalic(isItalic: Boolean?): String? {
        // A null flag returns null so the caller's filter drops the key. False is written as
        // "normal", not omitted.
        if (isItalic == null) return null

        return if (isItalic) "italic" else "normal"
    }

    /**
     * 获取是否黑体
     */
    private fun reverseTextBold(isBold: Boolean?): String? {
        // Same rule as the italic conversion: null stays null and false becomes "normal".
        // parseFontWeight accepts back only the exact string "bold".
        if (isBold == null) return null

        return if (isBold) "bold" else "normal"
    }

    /**
     * 存储的字符间距为 * 1000 后的值
     */
    private fun reverseTextCharSpacing(spacing: Float?): Float? {
        // Example: 0.012 becomes 12. A null value stays null.
        if (spacing == null) return null

        return spacing * 1000
    }

    private fun reverseShapePath(
        shapeType: ObjectShapeType?,
        width: Float?,
        height: Float?,
        r: Float?,
    ): List<List<Any>>? {
        // Returns an outline as a list of command lists ("M", "L", "C", "Q" or "Z", followed by
        // coordinates) inside the box from (0, 0) to (width, height). A missing width or height
        // counts as 0. Shape types not handled here return null, so the path field is dropped.
        return when (shapeType) {
            ObjectShapeType.CIRCLE,
            ObjectShapeType.ELLIPSE -> {
                // Circle and ellipse share this branch, so a circle with unequal width and height
                // is written as an ellipse. The centre is (rx, ry), and four cubic curves run from
                // the top point through the right, bottom and left points back to the top.
                // Example: width 100 and height 60 give rx 50, ry 30, dx about 27.61 and dy about
                // 16.57. The path starts with M 50,0, and the first curve ends at 100,30.
                val rx = (width ?: 0f) / 2
                val ry = (height ?: 0f) / 2
                // c scales the radii into the control-point offsets dx and dy used by each quarter
                // curve.
                val c = 0.5522847498f
                val cx = 0f + rx
                val cy = 0f + ry
                val dx = rx * c
                val dy = ry * c
                arrayListOf(
                    listOf("M", cx, cy - ry),
                    listOf("C", cx + dx, cy - ry, cx + rx, cy - dy, cx + rx, cy),
                    listOf("C", cx + rx, cy + dy, cx + dx, cy + ry, cx, cy + ry),
                    listOf("C", cx - dx, cy + ry, cx - rx, cy + dy, cx - rx, cy),
                    listOf("C", cx - rx, cy - dy, cx - dx, cy - ry, cx, cy - ry),
                    listOf("Z"),
                )
            }

            // The four corners, starting at the origin and closed with Z. A missing size collapses
            // the outline to a point or a line.
            ObjectShapeType.RECTANGLE -> {
                val floatWidth = width ?: 0f
                val floatHeight = height ?: 0f
                arrayListOf(
                    listOf("M", 0f, 0f),
                    listOf("L", floatWidth, 0f),
                    listOf("L", floatWidth, floatHeight),
                    listOf("L", 0f, floatHeight),
                    listOf("Z"),
                );
            }

            ObjectShapeType.ROUNDED_RECTANGLE -> {
                val floatWidth = width ?: 0f
                val floatHeight = height ?: 0f
                // 圆角半径不超过宽高较小值的一半
                val adjustRadius = (r ?: 0f).coerceAtMost(minOf(floatWidth, floatHeight) / 2)
                val adjustedWidth = floatWidth - adjustRadius
                val adjustedHeight = floatHeight - adjustRadius

                arrayListOf(
                    listOf("M", adjustRadius, 0f),
                    listOf("L", adjustedWidth, 0f),
                    listOf("Q", floatWidth, 0f, floatWidth, adjustRadius),
                    listOf("L", floatWidth, adjustedHeight),
                    listOf("Q", floatWidth, floatHeight, adjustedWidth, floatHeight),
                    listOf("L", adjustRadius, floatHeight),
                    listOf("Q", 0, floatHeight, 0, adjustedHeight),
                    listOf("L", 0, adjustRadius),
                    listOf("Q", 0, 0, adjustRadius, 0),
                    listOf("Z"),
                );
            }

            else -> null
        }

    }

    private fun reversePolylinePoints(startPoint: PointF?, endPoint: PointF?): List<Map<String, Any?>>? {
        // Returns null unless both points exist. Otherwise it returns two {x, y} maps, start
        // first, which parseLinePoint reads back on load.
        if (startPoint == null || endPoint == null) return null
        return mutableListOf(
            mapOf(
                "x" to startPoint.x,
                "y" to startPoint.y,
            ),
            mapOf(
                "x" to endPoint.x,
                "y" to endPoint.y
            ),
        )
    }

    /**
     * 图形绑定的数据转换为 label 数据
     */
    private fun reverseFabricDataToLabelData(data: ObjectData?): Map<String, Any?>? {
        // Null data gives null. This map is not filtered, so its null entries stay in it. The date
        // format is stored as its web format string, which parseObjectVariableData turns back with
        // DateFormat.fromWebFormatString.
        if (data == null) return null

        val dateFormat = data.dateFormat
        val dateFormatKey = LabelObjectField.OBJECT_DATA_DATE_FORMAT.value
        val dateFormatValue = dateFormat?.webFormat
        return mapOf(
            LabelObjectField.OBJECT_DATA_CONTENT.value to data.content,
            LabelObjectField.OBJECT_DATA_TYPE.value to data.dataType,
            LabelObjectField.OBJECT_DATA_NAME.value to data.dataName,
            dateFormatKey to dateFormatValue,
            LabelObjectField.OBJECT_DATA_PRE_CONTENT.value to data.preContent,
        )
    }

    private fun reverseTableColumnData(data: TableData?): List<Map<String, Any?>>? {
        // Produces one map per column width, in order. parseTableData drops any entry whose width
        // is not a number.
        if (data == null) return null
        return data.columnsConfig.map {
            mapOf(
                LabelObjectField.WIDTH.value to it.toFloat(),
            )
        }
    }

    private fun reverseTableRowData(data: TableData?): List<Map<String, Any?>>? {
        // Produces one map per row height, in order. On load, parseTableData rejects the whole
        // table if any entry lacks a numeric height.
        if (data == null) return null
        return data.rowsConfig.map {
            mapOf(
                LabelObjectField.HEIGHT.value to it.toFloat(),
            )
        }
    }

    private fun reverseTableCellData(data: TableData?): List<List<Map<String, Any?>>>? {
        // Cells keep their row structure, but merged placeholder cells are skipped, so each inner
        // list holds only real cells with their x, y and spans. parseTableData recreates the
        // placeholders from those values. Each cell's text style is merged flat into the cell map
        // with +, which is why parseTableCellTextStyle reads its style keys straight from the cell
        // map.
        if (data == null) return null
        return data.rows.map { row ->
            row.cells.mapNotNull { cell ->
                if (cell.wasMergedCell()) {
                    null
                } else {
                    val cellTextStyle = reverseTableCellTextStyle(cell)

                    mapOf(
                        LabelObjectField.TABLE_CELL_X.value to cell.x,
                        LabelObjectField.TABLE_CELL_Y.value to cell.y,
                        LabelObjectField.TABLE_CELL_COL_SPAN.value to cell.colSpan,
                        LabelObjectField.TABLE_CELL_ROW_SPAN.value to cell.rowSpan,
                        LabelObjectField.WIDTH.value to cell.width,
                        LabelObjectField.HEIGHT.value to cell.height,
                        LabelObjectField.TEXT.value to cell.text,
                        LabelObjectField.OBJECT_DATA.value to reverseFabricDataToLabelData(cell.data),
                    ) + cellTextStyle
                }
            }
        }
    }

    private fun reverseTableCellTextStyle(cell: TableCell): Map<String, Any?> {
        // A cell without a textStyle gives a map whose values are all null. The keys are still
        // present in the cell map, because this map is not filtered.
        val cellTextStyle = cell.textStyle
        return mapOf(
            LabelObjectField.FONT_SIZE.value to cellTextStyle?.fontSize,
            LabelObjectField.TEXT_ALIGN.value to cellTextStyle?.textAlign,
            LabelObjectField.TEXT_V_ALIGN.value to cellTextStyle?.textVAlign,
            LabelObjectField.FONT_FAMILY.value to cellTextStyle?.fontFamily,
            LabelObjectField.FONT_WEIGHT.value to reverseTextBold(cellTextStyle?.isBold),
            LabelObjectField.FONT_STYLE.value to reverseTextStyleItalic(cellTextStyle?.isItalic),
            LabelObjectField.TEXT_STYLE_UNDERLINE.value to cellTextStyle?.isUnderline,
            LabelObjectField.TEXT_STYLE_LINE_THROUGH.value to cellTextStyle?.isLineThrough,
        )
    }

    /**
     * 将 json string 解析为 fabric 画布信息
     */
    fun parseDataToFabricProps(data: String?): StaticCanvasProps? {
        // This is the public load entry point. It returns null only when the string is null or
        // fails to parse; otherwise it always returns props, with width and height set to 0 when
        // absent. Gson reads every JSON number in an untyped map as Double, which is why the sizes
        // and every numeric field below are read with as? Double.
        val labelMap = parseLabelStringToLabelMap(data) ?: return null
        val width = (labelMap[CanvasPropsFields.WIDTH.value] as? Double)?.toFloat() ?: 0f
        val height = (labelMap[CanvasPropsFields.HEIGHT.value] as? Double)?.toFloat() ?: 0f
        val fabricProps = StaticCanvasProps(
            width = width,
            height = height
        )
        labelMap[LabelField.OBJECTS.value]?.let { objects ->
            if (objects is List<*>) {
                // 检查类型
                val canParse = objects.all { it is Map<*, *> }
                if (canParse) {
                    @Suppress("UNCHECKED_CAST")
                    val labelObjects = parseLabelObjectsMapToFabricObjectMap(objects as List<Map<String, Any?>>)

                    val fabricObjects = mutableListOf<FabricObjectProps>()
                    // ObjectHelper.fromDataToProps turns each fabric map into typed props. Maps
                    // for which it returns null are skipped, and the order is kept.
                    labelObjects?.forEach { labelObjectPropsMap ->
                        ObjectHelper.fromDataToProps(labelObjectPropsMap)?.let {
                            fabricObjects.add(it)
                        }
                    }

                    fabricProps.objects = fabricObjects
                }
            }
        }

        return fabricProps
    }

    private fun fromLabelObjectTypeToFabricObjectType(
        labelType: String?,
        name: String?,
        id: String?,
    ): String? {
        // Inverse of fromFabricObjectTypeToLabelObjectType. A RECT becomes the background object
        // only when its id is exactly "Drawing"; any other rect loads as a plain path. A null or
        // unknown type string gives null, and that object is later dropped.
        if (labelType == LabelObjectType.RECT.value) {
            return if (TextUtils.equals(id, "Drawing")) {
                "backgroundObject"
            } else {
                "path"
            }
        }

        if (labelType == LabelObjectType.TEXTBOX.value) {
            return "text"
        }

        if (labelType == LabelObjectType.IMAGE.value) {
            return "image"
        }

        if (labelType == LabelObjectType.PATH.value) {
            return "path"
        }

        if (labelType == LabelObjectType.POLYLINE.value) {
            return "polyline"
        }

        if (labelType == LabelObjectType.BARCODE.value) {
            return "barcode"
        }

        if (labelType == LabelObjectType.QRCODE.value) {
            return "qrcode"
        }

        if (labelType == LabelObjectType.GROUP.value) {
            return "group"
        }

        if (labelType == LabelObjectType.TABLE.value) {
            return "table"
        }

        if (labelType == LabelObjectType.TABLE_VARIABLE.value) {
            return "tableVariable"
        }

        return null
    }

    private fun parseDoubleToFloat(data: Double?): Float? {
        // Keeps null as null, so optional numeric fields stay absent.
        return data?.toFloat()
    }

    private fun parseDoubleToInt(data: Double?): Int? {
        // toInt truncates toward zero, so 2.9 becomes 2. Null stays null.
        return data?.toInt()
    }

    private fun parseLabelStringToLabelMap(data: String?): Map<String, Any?>? {
        if (data == null) return null

        // Any parse failure is caught, printed and turned into null. Malformed JSON, or a
        // top-level value that is not an object, makes parseDataToFabricProps return null.
        return try {
            Gson().fromJson(data, object : TypeToken<Map<String, Any?>>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 将 label 图形信息转换为 fabric 的图形信息
     */
    private fun parseLabelObjectsMapToFabricObjectMap(labelObjects: List<Map<String, Any?>>?): List<Map<String, Any?>>? {
        // Returns null for a null list. Each label map yields a fresh map keyed by ObjectProps.
        // The sections run in a fixed order, and later type-specific blocks replace general
        // entries (fill colour, stroke width, content, colour, lock flag), so reordering them
        // changes the result. The ObjectType helpers decide which of those blocks run, based on
        // the fabric type string.
        if (labelObjects == null) return null

        return labelObjects.mapNotNull { labelObjectPropsMap ->
            mutableMapOf<String, Any?>().apply {
                val fabricType = fromLabelObjectTypeToFabricObjectType(
                    name = labelObjectPropsMap[LabelObjectField.NAME.value] as? String,
                    labelType = labelObjectPropsMap[LabelObjectField.OBJECT_TYPE.value] as? String,
                    id = labelObjectPropsMap[LabelObjectField.ID.value] as? String,
                )
                // Everything below runs only for a known type. For an unknown type the map stays
                // empty and is dropped at the end.
                fabricType?.let {
                    // 保存 fabric 的 type
                    this[ObjectProps.OBJECT_TYPE.value] = fabricType
                    // 保存 fabric 的 id
                    this[ObjectProps.ID.value] = labelObjectPropsMap[LabelObjectField.ID.value] as String?

                    // 左上角的点坐标
                    var x = parseDoubleToFloat(labelObjectPropsMap[LabelObjectField.LEFT.value] as? Double)
                    var y = parseDoubleToFloat(labelObjectPropsMap[LabelObjectField.TOP.value] as? Double)
                    val width = parseDoubleToFloat(labelObjectPropsMap[LabelObjectField.WIDTH.value] as? Double)
                    val height = parseDoubleToFloat(labelObjectPropsMap[LabelObjectField.HEIGHT.value] as? Double)
                    val angle = parseDoubleToFloat(labelObjectPropsMap[LabelObjectField.ANGLE.value] as? Double)
                    // This is the counterpart of the rotation done when saving. When all five
                    // values are present and the angle is not 0, the stored left and top are the
                    // rotated corner, and the pair returned by calOriginalTopLeftFromRotated
                    // replaces x and y. Otherwise left and top are used directly.
                    if (x != null && y != null && width != null && height != null && angle != null && angle != 0f) {
                        val result = MathUtils.calOriginalTopLeftFromRotated(x, y, width, height, angle)
                        x = result.first
                        y = result.second
                    }
                    // 向 fabric 赋值起始点坐标
                    this[ObjectProps.X.value] = x
                    this[ObjectProps.Y.value] = y
                    this[ObjectProps.WIDTH.value] = width
                    this[ObjectProps.HEIGHT.value] = height
                    this[ObjectProps.ANGLE.value] = angle

                    // 文本颜色
                    this[ObjectProps.COLOR.value] =
                        ColorParser.parseColorStringToInt(labelObjectPropsMap[LabelObjectField.COLOR.value] as? String)
                    // 填充
                    val fillType = ObjectFillType.fromValue(labelObjectPropsMap[LabelObjectField.FILL_TYPE.value] as? String)
                    this[ObjectProps.FILL_TYPE.value] = fillType
                    if (fillType == ObjectFillType.COLOR) {
                        // A text object's label fill holds its text colour, so its box fill is
                        // read from backgroundColor instead. Images, barcodes and QR codes replace
                        // this value again in their own blocks below.
                        if (ObjectType.isTextObject(fabricType)) {
                            this[ObjectProps.FILL_COLOR.value] =
                                ColorParser.parseColorStringToInt(labelObjectPropsMap[LabelObjectField.BACKGROUND_COLOR.value] as? String)
                        } else {
                            this[ObjectProps.FILL_COLOR.value] =
                                ColorParser.parseColorStringToInt(labelObjectPropsMap[LabelObjectField.FILL.value] as? String)
                        }
                    }
                    // Only rx is read, and ry is ignored.
                    this[ObjectProps.RXY.value] = parseDoubleToFloat(labelObjectPropsMap[LabelObjectField.RX.value] as? Double)

                    // 描边
                    this[ObjectProps.STROKE_WIDTH.value] =
                        parseDoubleToFloat(labelObjectPropsMap[LabelObjectField.STROKE_WIDTH.value] as? Double)
                    // The dash style is rebuilt from the dash array and the label stroke width.
                    // For tables, it is recomputed below using the border width.
                    this[ObjectProps.STROKE_COLOR.value] =
                        ColorParser.parseColorStringToInt(labelObjectPropsMap[LabelObjectField.STROKE_COLOR.value] as? String)
                    // 描边线段样式
                    this[ObjectProps.STROKE_STYLE.value] = ObjectStrokeStyle.fromValueArray(
                        value = labelObjectPropsMap[LabelObjectField.STROKE_DASH_ARRAY.value] as? List<Any>,
                        strokeWidth = parseDoubleToFloat(labelObjectPropsMap[LabelObjectField.STROKE_WIDTH.value] as? Double),
                    )

                    // 缩放
                    this[ObjectProps.SCALE_X.value] = parseDoubleToFloat(labelObjectPropsMap[LabelObjectField.SCALE_X.value] as? Double)
                    this[ObjectProps.SCALE_Y.value] = parseDoubleToFloat(labelObjectPropsMap[LabelObjectField.SCALE_Y.value] as? Double)

                    // 翻转
                    this[ObjectProps.FLIP_X.value] = labelObjectPropsMap[LabelObjectField.FLIP_X.value] as? Boolean
                    this[ObjectProps.FLIP_Y.value] = labelObjectPropsMap[LabelObjectField.FLIP_Y.value] as? Boolean

                    // 倾斜信息
                    this[ObjectProps.SKEW_X.value] = parseDoubleToFloat(labelObjectPropsMap[LabelObjectField.SKEW_X.value] as? Double)
                    this[ObjectProps.SKEW_Y.value] = parseDoubleToFloat(labelObjectPropsMap[LabelObjectField.SKEW_Y.value] as? Double)

                    // 透明度
                    this[ObjectProps.OPACITY.value] = parseDoubleToFloat(labelObjectPropsMap[LabelObjectField.OPACITY.value] as? Double)

                    // 绘制顺序
                    this[ObjectProps.PAINT_FIRST.value] =
                        parsePaintFirst(labelObjectPropsMap[LabelObjectField.PAINT_FIRST.value] as? String)

                    // 防止移动
                    this[ObjectProps.LOCK_MOMENT.value] =
                        labelObjectPropsMap[LabelObjectField.LOCK_MOMENT_X.value] as? Boolean

                    // 数据
                    val objectVariableData = parseObjectVariableData(
                        labelObjectPropsMap[LabelObjectField.OBJECT_DATA.value] as? Map<String, Any?>
                    )
                    // Kept in a local variable because the barcode and QR blocks reuse its content
                    // as the object content.
                    this[ObjectProps.OBJECT_DATA.value] = objectVariableData
                    // 图形背景剪切的路径信息
                    val canvasDrawingBackgroundShape = parseBackground(
                        labelObjectPropsMap[LabelObjectField.BACKGROUND.value] as? Map<String, Any?>
                    )
                    // Only a BACKGROUND map with a recognised shape string becomes clip-path data.
                    // Anything else leaves this key null, and it is removed.
                    this[ObjectProps.CLIP_PATH_DATA.value] = canvasDrawingBackgroundShape
                    // 文本相关属性
                    this[ObjectProps.CONTENT.value] = labelObjectPropsMap[LabelObjectField.TEXT.value] as? String
                    this[ObjectProps.TEXT_SIZE.value] = parseDoubleToFloat(labelObjectPropsMap[LabelObjectField.FONT_SIZE.value] as? Double)
                    this[ObjectProps.TEXT_FONT.value] = labelObjectPropsMap[LabelObjectField.FONT_FAMILY.value] as? String
                    // Only the exact strings "italic" and "bold" give true. Any other value, such
                    // as a weight of "700", gives false, and absent values stay null.
                    this[ObjectProps.TEXT_STYLE_ITALIC.value] = parseFontStyle(labelObjectPropsMap[LabelObjectField.FONT_STYLE.value] as? String)
                    this[ObjectProps.TEXT_STYLE_BOLD.value] = parseFontWeight(labelObjectPropsMap[LabelObjectField.FONT_WEIGHT.value] as? String)
                    this[ObjectProps.TEXT_STYLE_UNDERLINE.value] = labelObjectPropsMap[LabelObjectField.TEXT_STYLE_UNDERLINE.value] as? Boolean
                    this[ObjectProps.TEXT_STYLE_LINE_THROUGH.value] = labelObjectPropsMap[LabelObjectField.TEXT_STYLE_LINE_THROUGH.value] as? Boolean
                    this[ObjectProps.TEXT_LINE_HEIGHT.value] = parseDoubleToFloat(labelObjectPropsMap[LabelObjectField.TEXT_LINE_HEIGHT.value] as? Double)
                    // Divides by 1000 to undo the factor applied when saving; for example, 50
                    // becomes 0.05.
                    this[ObjectProps.TEXT_CHAR_SPACING.value] =
                        parseTextCharSpacing(labelObjectPropsMap[LabelObjectField.TEXT_CHAR_SPACING.value] as? Double)
                    this[ObjectProps.TEXT_ALIGN.value] =
                        ObjectTextAlign.fromValue(labelObjectPropsMap[LabelObjectField.TEXT_ALIGN.value] as? String)
                    this[ObjectProps.TEXT_V_ALIGN.value] =
                        ObjectTextVAlign.fromValue(labelObjectPropsMap[LabelObjectField.TEXT_V_ALIGN.value] as? String)
                    this[ObjectProps.TEXT_AUTO_WRAP.value] =
                        labelObjectPropsMap[LabelObjectField.TEXT_AUTO_WRAP.value] as? Boolean

                    // 图片相关属性
                    if (ObjectType.isImageObject(fabricType)) {
                        // For images, the fill colour is taken from backgroundColor whatever the
                        // fill type is, replacing the value set in the fill section above.
                        this[ObjectProps.IMAGE_SCALE_TYPE.value] = ObjectImageScaleType.fromValue(
                            labelObjectPropsMap[LabelObjectField.IMAGE_SCALE_TYPE.value] as? String
                        )
                        this[ObjectProps.IMAGE_URL.value] = labelObjectPropsMap[LabelObjectField.IMAGE_SRC.value] as? String
                        this[ObjectProps.FILL_COLOR.value] =
                            ColorParser.parseColorStringToInt(labelObjectPropsMap[LabelObjectField.BACKGROUND_COLOR.value] as? String)
                    }

                    // 路径相关属性
                    // 路径形状类型和圆角半径的处理
                    this[ObjectProps.PATH_SHAPE_TYPE.value] = ObjectShapeType.fromValue(
                        labelObjectPropsMap[LabelObjectField.PATH_SHAPE_TYPE.value] as? String
                    )
                    // The shape type and rounded size are read for every type. They stay in the
                    // map only when present.
                    this[ObjectProps.PATH_ROUNDED_SIZE.value] = parseDoubleToFloat(
                        labelObjectPropsMap[LabelObjectField.PATH_ROUNDED_SIZE.value] as? Double,
                    )
                    if (ObjectType.isPathObject(fabricType)) {
                        // path 把描边宽度当做线宽
                        this[ObjectProps.STROKE_WIDTH.value] = 0f
                        // The label strokeWidth becomes the path line width, with STROKE_WIDTH set
                        // to 0 just above. This matches the saving side, which reads
                        // PATH_LINE_WIDTH for paths.
                        this[ObjectProps.PATH_LINE_WIDTH.value] =
                            parseDoubleToFloat(labelObjectPropsMap[LabelObjectField.STROKE_WIDTH.value] as? Double)
                        // fill 保存的是 path 形状颜色
                        val fillColor = ColorParser.parseColorStringToInt(
                            labelObjectPropsMap[LabelObjectField.FILL.value] as? String,
                        )
                        // A parsed fill colour also forces FILL_TYPE to COLOR, because the saving
                        // side clears fillType for paths. Without a colour, the fill type parsed
                        // above is kept.
                        fillColor?.let {
                            this[ObjectProps.FILL_COLOR.value] = fillColor
                            this[ObjectProps.FILL_TYPE.value] = ObjectFillType.COLOR
                        }
                    }

                    // 线段
                    if (ObjectType.isPolylineObject(fabricType)) {
                        // 描边宽度作为线宽
                        this[ObjectProps.STROKE_WIDTH.value] = 0f
                        // 线段颜色
                        this[ObjectProps.STROKE.value] =
                            ColorParser.parseColorStringToInt(labelObjectPropsMap[LabelObjectField.STROKE_COLOR.value] as? String)
                        // The line colour goes to STROKE rather than STROKE_COLOR, and the label
                        // strokeWidth becomes the line width.
                        this[ObjectProps.PATH_LINE_WIDTH.value] =
                            parseDoubleToFloat(labelObjectPropsMap[LabelObjectField.STROKE_WIDTH.value] as? Double)
                        // parseLinePoint returns exactly two points or null, so indexes 0 and 1
                        // below always exist.
                        val linePoints = parseLinePoint(labelObjectPropsMap[LabelObjectField.PATH_LINE_POINTS.value] as? List<Map<String, Any?>>)
                        Timber.d("解析出来的线段端点：$linePoints")
                        // The points are shifted so that the smaller x and the smaller y both
                        // become 0. Example: (30, 50) and (10, 80) give minX 10 and minY 50, and
                        // become (20, 0) and (0, 30). PointF.offset changes the point objects in
                        // place.
                        if (linePoints != null) {
                            // 计算最小坐标
                            val minX = minOf(linePoints[0].x, linePoints[1].x)
                            val minY = minOf(linePoints[0].y, linePoints[1].y)
                            // 最小坐标平移到原点，x y 整体平移
                            if (minX != 0f || minY != 0f) {
                                linePoints[0].offset(-minX, -minY)
                                linePoints[1].offset(-minX, -minY)
                            }
                            // 起始点和结束点
                            this[ObjectProps.POLYLINE_START_POINT.value] = linePoints[0]
                            this[ObjectProps.POLYLINE_END_POINT.value] = linePoints[1]
                        }
                    }

                    // 条形码
                    if (ObjectType.isBarcodeObject(fabricType)) {
                        // The barcode format comes from properties. Content comes from the object
                        // data rather than TEXT. The colour comes from the properties' line
                        // colour, replacing the text colour read above, and the fill comes from
                        // backgroundColor.
                        this[ObjectProps.CODE_FORMAT.value] =
                            parseBarcodeFormat(labelObjectPropsMap[LabelObjectField.PROPERTIES.value] as? Map<String, Any?>)
                        // 使用的 OBJECT_DATA 的 content
                        this[ObjectProps.CONTENT.value] = objectVariableData?.content
                        // 解析条形码颜色
                        this[ObjectProps.COLOR.value] =
                            parseBarcodeColor(labelObjectPropsMap[LabelObjectField.PROPERTIES.value] as? Map<String, Any?>)
                        this[ObjectProps.FILL_COLOR.value] =
                            ColorParser.parseColorStringToInt(labelObjectPropsMap[LabelObjectField.BACKGROUND_COLOR.value] as? String)

                    }

                    // 二维码
                    if (ObjectType.isQRCodeObject(fabricType)) {
                        // A QR code always uses CodeFormat.QR_CODE, whatever its properties say.
                        // Its content also comes from the object data rather than TEXT.
                        this[ObjectProps.CODE_FORMAT.value] = CodeFormat.QR_CODE
                        // 使用的 OBJECT_DATA 的 content
                        this[ObjectProps.CONTENT.value] = objectVariableData?.content
                        this[ObjectProps.QRCODE_ERROR_LEVEL.value] =
                            parseQRCodeErrorLevel(labelObjectPropsMap[LabelObjectField.PROPERTIES.value] as? Map<String, Any?>)
                        this[ObjectProps.QRCODE_CODE_STYLE.value] =
                            parseQRCodeCodeStyle(labelObjectPropsMap[LabelObjectField.PROPERTIES.value] as? Map<String, Any?>)
                        this[ObjectProps.FILL_COLOR.value] =
                            ColorParser.parseColorStringToInt(labelObjectPropsMap[LabelObjectField.BACKGROUND_COLOR.value] as? String)
                    }

                    // 成组
                    if (ObjectType.isGroupObject(fabricType)) {
                        // Groups are always scale-locked. Children are converted recursively only
                        // when SUB_OBJECTS is a list.
                        this[ObjectProps.LOCK_SCALE.value] = true
                        (labelObjectPropsMap[LabelObjectField.SUB_OBJECTS.value] as? List<Map<String, Any?>>)?.let { subObjects ->
                            this[ObjectProps.SUB_OBJECTS.value] = parseLabelObjectsMapToFabricObjectMap(subObjects)
                        }
                    }

                    // 表格 - 固定 和 动态
                    if (ObjectType.isTableObject(fabricType) || ObjectType.isTableVariableObject(fabricType)) {

                        // These casts check only that the values are lists, because generic
                        // element types are erased. parseTableData returns null unless rows,
                        // columns and cells are all present.
                        val cells = labelObjectPropsMap[LabelObjectField.TABLE_CELLS.value] as? List<List<Map<String, Any?>>>
                        val rows = labelObjectPropsMap[LabelObjectField.TABLE_ROWS.value] as? List<Map<String, Any?>>
                        val columns = labelObjectPropsMap[LabelObjectField.TABLE_COLUMNS.value] as? List<Map<String, Any?>>
                        this[ObjectProps.TABLE_DATA.value] = parseTableData(
                            originCells = cells,
                            originRows = rows,
                            originColumns = columns,
                        )
                        // Unknown or missing strings go to TableType.fromValue and
                        // TableVariableDirection.fromValue as they are, and null results are later
                        // removed.
                        this[ObjectProps.TABLE_TYPE.value] =
                            TableType.fromValue(labelObjectPropsMap[LabelObjectField.TABLE_TYPE.value] as? String)
                        this[ObjectProps.TABLE_VARIABLE_DIRECTION.value] =
                            TableVariableDirection.fromValue(labelObjectPropsMap[LabelObjectField.TABLE_EXTEND_DIRECTION.value] as? String)
                        this[ObjectProps.TABLE_CELL_BORDER_WIDTH.value] =
                            parseDoubleToFloat(labelObjectPropsMap[LabelObjectField.TABLE_CELL_BORDER.value] as? Double)

                        // json 中线宽是表格描边线宽
                        this[ObjectProps.STROKE_WIDTH.value] =
                            parseDoubleToFloat(labelObjectPropsMap[LabelObjectField.TABLE_BORDER_WIDTH.value] as? Double)
                        // The order matters here. STROKE_WIDTH was just set from
                        // TABLE_BORDER_WIDTH, and this call reads it back from the map, so the
                        // dash style is scaled by the border width that the saving side stored.
                        this[ObjectProps.STROKE_STYLE.value] = ObjectStrokeStyle.fromValueArray(
                            value = labelObjectPropsMap[LabelObjectField.STROKE_DASH_ARRAY.value] as? List<Any>,
                            strokeWidth = this[ObjectProps.STROKE_WIDTH.value] as? Float,
                        )

                        // 描边颜色固定为黑色
                        this[ObjectProps.STROKE_COLOR.value] = Color.BLACK
                        // 不锁定移动
                        this[ObjectProps.LOCK_MOMENT.value] = false
                        // A fill colour forces FILL_TYPE to COLOR, as for paths. The fixed stroke
                        // colour and movement lock above replace anything read earlier for tables.
                        ColorParser.parseColorStringToInt(labelObjectPropsMap[LabelObjectField.FILL.value] as? String)?.let {
                            this[ObjectProps.FILL_COLOR.value] = it
                            this[ObjectProps.FILL_TYPE.value] = ObjectFillType.COLOR
                        }
                    }

                    // 背景层默认不可移动、旋转
                    if (ObjectType.isBackgroundObject(fabricType)) {
                        // These locks replace LOCK_MOMENT read from the label, so the background
                        // stays fixed regardless of the saved flags.
                        this[ObjectProps.LOCK_MOMENT.value] = true
                        this[ObjectProps.LOCK_ROTATION.value] = true
                        this[ObjectProps.LOCK_SKEWING.value] = true
                        this[ObjectProps.LOCK_SCALE.value] = true
                        this[ObjectProps.ENABLE_SELECT.value] = false
                    }
                }
            }.filterValues { it != null }.takeIf { it.isNotEmpty() } // 无法识别类型的图形是空映射，跳过
        }
    }

    private fun parseTableData(
        originCells: List<List<Map<String, Any?>?>?>?,
        originRows: List<Map<String, Any?>>?,
        originColumns: List<Map<String, Any?>>?,
    ): TableData? {
        // Rebuilds TableData from the three label lists. It returns null if any list is missing,
        // or if any row height is absent or not a number. Column widths that fail to parse are
        // dropped, which lowers columnCount. Each produced row is padded with merged placeholder
        // cells up to at least columnCount cells.
        if (originRows == null || originColumns == null || originCells == null) return null

        val rowsConfig = originRows.mapNotNull { parseDoubleToFloat(it[LabelObjectField.HEIGHT.value] as? Double) }
        val columnsConfig = originColumns.mapNotNull { parseDoubleToFloat(it[LabelObjectField.WIDTH.value] as? Double) }
        // 行高不完整时不解析
        if (originRows.size != rowsConfig.size) return null

        val tableData = TableData(mutableListOf(), rowsConfig.toMutableList(), columnsConfig.toMutableList())
        val columnCount = columnsConfig.size
        // Rows are matched to heights by index. A null row adds no row, but its index is still
        // counted for the rows after it.
        originCells.forEachIndexed { rowIndex, rowCells ->
            if (rowCells == null) return@forEachIndexed
            val row = TableRow(cells = mutableListOf(), height = rowsConfig.getOrNull(rowIndex))
            if (rowCells.isNotEmpty()) {
                rowCells.forEach { cellMap ->
                    if (cellMap == null) return@forEach
                    // Missing coordinates and sizes default to 0.
                    val cell = TableCell.genCell(
                        parseDoubleToInt(cellMap[LabelObjectField.TABLE_CELL_X.value] as? Double) ?: 0,
                        parseDoubleToInt(cellMap[LabelObjectField.TABLE_CELL_Y.value] as? Double) ?: 0,
                        parseDoubleToFloat(cellMap[LabelObjectField.WIDTH.value] as? Double) ?: 0f,
                        parseDoubleToFloat(cellMap[LabelObjectField.HEIGHT.value] as? Double) ?: 0f,
                    )
                    // Missing spans become 0, not 1. Only a span above 1 triggers placeholder
                    // padding below.
                    cell.colSpan = parseDoubleToInt(cellMap[LabelObjectField.TABLE_CELL_COL_SPAN.value] as? Double) ?: 0
                    cell.rowSpan = parseDoubleToInt(cellMap[LabelObjectField.TABLE_CELL_ROW_SPAN.value] as? Double) ?: 0
                    cell.text = cellMap[LabelObjectField.TEXT.value] as? String
                    cell.data = parseObjectVariableData(cellMap[LabelObjectField.OBJECT_DATA.value] as? Map<String, Any?>)
                    cell.textStyle = parseTableCellTextStyle(cellMap)
                    // 单元格前面缺失的位置补合并单元格
                    if (row.cells.size < cell.x) {
                        // Fills the columns to the left of this cell with placeholders, capped at
                        // columnCount. The check compares list size with x, so it relies on a
                        // row's cells arriving in ascending x order, as reverseTableCellData
                        // writes them. Example with 4 columns and one cell with x=1 and colSpan=2:
                        // a placeholder at column 0, then the cell, then one at column 2 from the
                        // span, then one at column 3 from the end padding, four in all.
                        appendMergedTableCellToRow(
                            row.cells,
                            rowIndex,
                            row.cells.size,
                            minOf(cell.x, columnCount) - row.cells.size,
                        )
                    }
                    row.cells.add(cell)
                    // 跨列的位置补合并单元格
                    if (cell.colSpan > 1 && cell.x >= 0 && cell.x < columnCount) {
                        // Adds placeholders for the extra columns the cell spans, but only when x
                        // lies inside the table. The count is clipped at the last column; for
                        // example, x=3 with colSpan=3 in 4 columns adds 0.
                        appendMergedTableCellToRow(
                            row.cells,
                            rowIndex,
                            cell.x + 1,
                            minOf(cell.colSpan - 1, columnCount - cell.x - 1),
                        )
                    }
                }
                // Pads the end of the row so it reaches columnCount cells.
                if (row.cells.size < columnCount) {
                    appendMergedTableCellToRow(row.cells, rowIndex, row.cells.size, columnCount - row.cells.size)
                }
            } else {
                // 空行全部补为合并单元格
                appendMergedTableCellToRow(row.cells, rowIndex, 0, columnsConfig.size)
            }
            tableData.rows.add(row)
        }
        return tableData
    }

    /**
     * Appends cellCount placeholder cells. Their x runs upward from startColumnIndex, y is
     * rowIndex and their size is zero, and each is marked with setToMergeCell. A count of 0 or
     * less adds nothing, because the range is then empty.
     */
    private fun appendMergedTableCellToRow(
        preCells: MutableList<TableCell>,
        rowIndex: Int,
        startColumnIndex: Int,
        cellCount: Int,
    ) {
        Timber.d("要补 $cellCount 个单元格... rowIndex: $rowIndex, start col index: $startColumnIndex")
        for (columnIndex in startColumnIndex until startColumnIndex + cellCount) {
            val cell = TableCell.genCell(columnIndex, rowIndex, 0f, 0f)
            cell.setToMergeCell()
            preCells.add(cell)
        }
    }

    /**
     * Null stays null. Otherwise only the exact string "bold" gives true.
     */
    private fun parseFontWeight(str: String?): Boolean? {
        if (str == null) return null

        return TextUtils.equals(str, "bold")
    }

    /**
     * Null stays null. Otherwise only the exact string "italic" gives true.
     */
    private fun parseFontStyle(str: String?): Boolean? {
        if (str == null) return null

        return TextUtils.equals(str, "italic")
    }

    /**
     * 存储的字符间距为 * 1000 后的值，还原时除以 1000
     */
    private fun parseTextCharSpacing(value: Double?): Float? {
        // Example: 12.0 becomes 0.012. Null stays null.
        return parseDoubleToFloat(value)?.let { it / 1000 }
    }

    private fun parsePaintFirst(value: String?): ObjectPaintFirst? {
        // Any other value, including null, gives null, and the key is then dropped.
        return when (value) {
            "stroke" -> ObjectPaintFirst.STROKE
            "fill" -> ObjectPaintFirst.FILL
            else -> null
        }
    }

    private fun parseBackground(values: Map<String, Any?>?): ClipPathData? {
        // Returns null for a null or empty map, a missing shape, a shape that is not a string, or
        // an unrecognised shape string. Only the shape is kept, and other keys in the map are
        // ignored.
        if (values == null || values.isEmpty()) return null

        val shapeValue = values.entries.firstNotNullOfOrNull { (key, value) ->
            if (key == LabelObjectField.BACKGROUND_SHAPE.value && value is String) value else null
        } ?: return null

        val shape = when (shapeValue) {
            CanvasDrawingBackgroundShape.RECTANGLE.value -> CanvasDrawingBackgroundShape.RECTANGLE
            CanvasDrawingBackgroundShape.ROUNDED_RECTANGLE.value -> CanvasDrawingBackgroundShape.ROUNDED_RECTANGLE
            CanvasDrawingBackgroundShape.OVAL.value -> CanvasDrawingBackgroundShape.OVAL
            else -> return null
        }
        return ClipPathData(shape)
    }

    /**
     * A map without a string data type gives null, even if it has content. The other fields may be
     * null. The date format string is resolved against objectDateFormatConfig.
     */
    private fun parseObjectVariableData(values: Map<String, Any?>?): ObjectData? {
        if (values == null) return null

        val dataTypeValue = values.entries.firstNotNullOfOrNull { (key, value) ->
            if (key == LabelObjectField.OBJECT_DATA_TYPE.value && value is String) value else null
        } ?: return null

        val dataType = ObjectDataType.fromValue(dataTypeValue)
        val dataName = values[LabelObjectField.OBJECT_DATA_NAME.value] as? String
        val content = values[LabelObjectField.OBJECT_DATA_CONTENT.value] as? String
        val preContent = values[LabelObjectField.OBJECT_DATA_PRE_CONTENT.value] as? String
        val dateFormat = DateFormat.fromWebFormatString(
            objectDateFormatConfig,
            values[LabelObjectField.OBJECT_DATA_DATE_FORMAT.value] as? String,
        )
        return ObjectData(dataType, content, dataName, preContent, dateFormat)
    }

    private fun parseTableCellTextStyle(values: Map<String, Any?>?): TableCellTextStyle? {
        // Reads the style keys from the flat cell map. For a non-null map it always returns a
        // style object, even when every field is null.
        if (values == null) return null

        return TableCellTextStyle(
            fontSize = parseDoubleToFloat(values[LabelObjectField.FONT_SIZE.value] as? Double),
            textAlign = ObjectTextAlign.fromValue(values[LabelObjectField.TEXT_ALIGN.value] as? String),
            textVAlign = ObjectTextVAlign.fromValue(values[LabelObjectField.TEXT_V_ALIGN.value] as? String),
            fontFamily = values[LabelObjectField.FONT_FAMILY.value] as? String,
            isItalic = parseFontStyle(values[LabelObjectField.FONT_STYLE.value] as? String),
            isBold = parseFontWeight(values[LabelObjectField.FONT_WEIGHT.value] as? String),
            isUnderline = values[LabelObjectField.TEXT_STYLE_UNDERLINE.value] as? Boolean,
            isLineThrough = values[LabelObjectField.TEXT_STYLE_LINE_THROUGH.value] as? Boolean,
        )
    }

    private fun parseLinePoint(maps: List<Map<String, Any?>>?): List<PointF>? {
        // Requires exactly two entries, each with Double x and y, and otherwise returns null.
        // Whole numbers in the JSON still arrive as Double from Gson, so they pass this check.
        if (maps == null || maps.size != 2) return null
        if (!maps.all { it["x"] is Double && it["y"] is Double }) return null

        return maps.map {
            PointF((it["x"] as Double).toFloat(), (it["y"] as Double).toFloat())
        }
    }

    private fun parseBarcodeFormat(values: Map<String, Any?>?): CodeFormat? {
        if (values == null) return null

        // The format is read as an id string and resolved with CodeFormat.fromID.
        return CodeFormat.fromID(values[LabelObjectField.PROPERTIES_FORMAT.value] as? String)
    }

    private fun parseBarcodeColor(values: Map<String, Any?>?): Int? {
        if (values == null) return null

        // The barcode colour is the line colour stored in properties, not the object's text
        // colour.
        return ColorParser.parseColorStringToInt(values[LabelObjectField.PROPERTIES_LINE_COLOR.value] as? String)
    }

    private fun parseQRCodeErrorLevel(values: Map<String, Any?>?): QRCodeErrorLevel? {
        if (values == null) return null

        // The label's error-level string is resolved with QRCodeErrorLevel.fromLabelValue.
        return QRCodeErrorLevel.fromLabelValue(values[LabelObjectField.PROPERTIES_CODE_ERROR.value] as? String)
    }

    private fun parseQRCodeCodeStyle(values: Map<String, Any?>?): String? {
        // A null map or a value that is not a string gives null.
        return values?.get(LabelObjectField.PROPERTIES_CODE_STYLE.value) as? String
    }

    /**
     * 收集画布图形用到的资源（图片、字体）
     */
    fun parseLabelResource(canvasProps: StaticCanvasProps?, fabricConfig: FabricGlobalData?): List<LabelResource>? {
        // This is a public entry point. It returns null when the canvas or its object list is
        // null. Otherwise it returns the images and non-default fonts found in the object tree,
        // including inside groups, with duplicates removed by hasSameResource.
        if (canvasProps?.objects == null) return null
        return parseLabelResourceObjects(canvasProps.objects, fabricConfig)
    }

    private fun parseLabelResourceObjects(objects: List<FabricObjectProps>?, fabricConfig: FabricGlobalData?): MutableList<LabelResource> {
        val resources = mutableListOf<LabelResource>()
        objects?.forEach { objectProps ->
            when {
                // An image adds a resource only when it has a URL.
                ObjectType.isImageObject(objectProps.type) && objectProps is ImageObjectProps -> {
                    objectProps.imageUrl?.let { imageUrl ->
                        addResource(
                            resources,
                            LabelResource(
                                resourceType = FabricResourceType.IMAGE,
                                url = imageUrl,
                            ),
                        )
                    }
                }

                // The text's font family is resolved against the configured fonts. A default or
                // unresolved font adds nothing.
                ObjectType.isTextObject(objectProps.type) -> {
                    val fabricFont = FabricFont.parseFontFromFontFamily(
                        fonts = fabricConfig?.fonts,
                        fontFamily = (objectProps as TextObjectProps).font,
                    )
                    if (fabricFont != null && !fabricFont.isDefault) {
                        addResource(
                            resources,
                            LabelResource(
                                resourceType = FabricResourceType.FONT,
                                url = fabricFont.url,
                                filename = fabricFont.filename,
                            )
                        )
                    }
                }

                // Children are collected recursively, and only items that hasSameResource finds
                // absent from the current list are appended.
                ObjectType.isGroupObject(objectProps.type) && objectProps is GroupObjectProps -> {
                    parseLabelResourceObjects(
                        objects = objectProps.objects,
                        fabricConfig = fabricConfig,
                    ).takeIf { it.isNotEmpty() }?.let {
                        resources.addAll(
                            it.filter { item ->
                                !item.hasSameResource(resources)
                            }
                        )
                    }
                }

                else -> {}
            }
        }
        return resources
    }

    private fun addResource(
        resources: MutableList<LabelResource>,
        labelResource: LabelResource,
    ) {
        // Skips the resource when hasSameResource reports it already in the list.
        if (!labelResource.hasSameResource(resources))
            resources.add(labelResource)
    }

    /**
     * 将已下载资源的本地路径写回图形
     */
    fun reverseLabelResource(canvasProps: StaticCanvasProps?, resources: List<LabelResource>?) {
        // Does nothing when the canvas or the resources are missing. Otherwise it changes the
        // objects in place.
        if (canvasProps == null) return
        if (resources == null) return

        reverseLabelResourceObjects(canvasProps.objects, resources)
    }

    private fun reverseLabelResourceObjects(objects: List<FabricObjectProps>?, labelResources: List<LabelResource>) {
        objects?.forEach { objectProps ->
            when {
                ObjectType.isImageObject(objectProps.type) && objectProps is ImageObjectProps -> {
                    // Looks up the downloaded resource by the image URL and writes the file's
                    // absolute path into imagePath. Images with no matching resource or file keep
                    // their previous imagePath.
                    objectProps.imageUrl?.let { imageUrl ->
                        val resource = LabelResource.findImageResource(
                            list = labelResources,
                            url = imageUrl,
                        )
                        resource?.file?.let { file ->
                            objectProps.imagePath = file.absolutePath
                        }
                    }
                }

                ObjectType.isTextObject(objectProps.type) && objectProps is TextObjectProps -> {

                }

                ObjectType.isGroupObject(objectProps.type) && objectProps is GroupObjectProps -> {
                    // Group children are updated in place by the same walk.
                    reverseLabelResourceObjects(objectProps.objects, labelResources)
                }

                else -> {}
            }
        }
    }

    /**
     * 1. 保存标签时，将 font size 除以 4
     */
    fun parseFabricTextSize(size: Float): Float {
        // Example: a size of 48 is saved as 12. reverseFabricTextSize restores it.
        return size / 4
    }

    /**
     * 1. 读取标签时，将 font size 乘以 4
     */
    fun reverseFabricTextSize(size: Float): Float {
        // Example: a saved size of 12 loads as 48, undoing parseFabricTextSize.
        return size * 4
    }
}
