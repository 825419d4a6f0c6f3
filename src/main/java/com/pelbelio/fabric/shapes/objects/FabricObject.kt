/*
 * Base class for drawable canvas objects: it keeps fill, stroke, clip and visibility state on top
 * of the geometry inherited from GeometryObject and turns that state into draw calls. onAdd marks
 * the object as added, calls initResource and runs refreshObject, which measures, recomputes
 * bounding and transform, lays out and rebuilds the clip path, in that order. refreshCanvas asks
 * the host canvas to redraw only once the object has been added. render saves the canvas, applies
 * the object's matrix and clip, draws background and stroke in paintFirst order, lets subclasses
 * draw their content, then restores. toData and toProps snapshot the state into a map or a props
 * instance, and fromData copies such a map back onto a props instance.
 */
package com.pelbelio.fabric.shapes.objects

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF

import com.pelbelio.fabric.config.ObjectConfig
import com.pelbelio.fabric.data.ClipPathData
import com.pelbelio.fabric.data.FabricObjectProps
import com.pelbelio.fabric.data.GeometryObjectProps
import com.pelbelio.fabric.data.PendingLocalResource
import com.pelbelio.fabric.enums.CanvasDrawingBackgroundShape
import com.pelbelio.fabric.enums.CanvasLineCap
import com.pelbelio.fabric.enums.CanvasLineJoin
import com.pelbelio.fabric.enums.ObjectFillType
import com.pelbelio.fabric.enums.ObjectImageScaleType
import com.pelbelio.fabric.enums.ObjectPaintFirst
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.enums.ObjectStrokeStyle
import com.pelbelio.fabric.shapes.ObjectHelper

import kotlin.reflect.full.primaryConstructor

/**
 * Each property falls back to ObjectConfig.defaultFabricObjectProps when props, or the field
 * inside it, is null; opacity, paintFirst and color use !!, so a null default for those throws
 * during construction.
 */
abstract class FabricObject(props: FabricObjectProps? = null) : GeometryObject(props) {
    var objectType = props?.type ?: "fabricObject"
    var opacity = props?.opacity ?: ObjectConfig.defaultFabricObjectProps.opacity!!
    var isActiveObject = false // 是否被选中
    var hasAddToCanvas = false // 是否被添加到canvas过
    /**
     * Read by transform() on objects whose group is this object: while it is false, those children
     * take the full-transform branch.
     */
    var _transformDone = false
    /**
     * Only decides the order in drawBackgroundAndStroke: FILL draws background then stroke, and
     * any other value draws stroke first.
     */
    private var paintFirst = props?.paintFirst ?: ObjectConfig.defaultFabricObjectProps.paintFirst!!

    open var fillType = props?.fillType ?: ObjectConfig.defaultFabricObjectProps.fillType
    open var fillColor = props?.fillColor ?: ObjectConfig.defaultFabricObjectProps.fillColor
    open var fillImagePath = props?.fillImagePath ?: ObjectConfig.defaultFabricObjectProps.fillImagePath
    open var fillImageBitmap = props?.fillImageBitmap ?: ObjectConfig.defaultFabricObjectProps.fillImageBitmap
    open var fillImageScaleType = props?.fillImageScaleType ?: ObjectConfig.defaultFabricObjectProps.fillImageScaleType

    open var stroke = props?.stroke ?: ObjectConfig.defaultFabricObjectProps.stroke
    open var strokeStyle = props?.strokeStyle ?: ObjectConfig.defaultFabricObjectProps.strokeStyle
    var strokeLineCap: CanvasLineCap? = null
    var strokeLineJoin: CanvasLineJoin? = null
    var strokeMiterLimit = 0f

    var visible = true

    /**
     * Assigning runs refreshObject(false), so geometry and clip are recomputed but no redraw is
     * requested.
     */
    var rxy = props?.rxy ?: ObjectConfig.defaultFabricObjectProps.rxy
        set(value) {
            field = value
            refreshObject(false)
        }

    /**
     * Holds a copy() of the props' or default ClipPathData; assigning a new value rebuilds
     * clipPath through refreshObject(false) without redrawing.
     */
    var clipPathData = (props?.clipPathData?.copy()) ?: ObjectConfig.defaultFabricObjectProps.clipPathData?.copy()
        set(value) {
            field = value
            refreshObject(false)
        }

    /**
     * Null while the object has no canvas.
     */
    val context: Context?
        get() {
            return canvas?.context
        }

    /**
     * Built by refreshClipPath in local coordinates (0,0 to width,height) and applied after the
     * transform in render; null means no clipping.
     */
    var clipPath: android.graphics.Path? = null // 裁切路径

    open var color: Int? = props?.color ?: ObjectConfig.defaultFabricObjectProps.color!!

    // 背景画刷
    protected val backgroundPaint = Paint().apply {
        // Starts with alpha 0; drawBackground overwrites the color before every use.
        color = android.graphics.Color.argb(0, 255, 102, 0)
        style = Paint.Style.FILL
    }
    private val backgroundImagePain = Paint().apply {
        isAntiAlias = true
    }
    val strokePaint = Paint().apply {
        // drawStroke sets color, width and path effect before each draw, so these initial values
        // are never drawn.
        color = android.graphics.Color.TRANSPARENT
        style = Paint.Style.STROKE
    }

    // 背景图临时变量
    private val tempBackgroundImageSrcRect = RectF()
    /**
     * The matrix is computed only in setBackground and reused by drawBackground, so after a size
     * change the image keeps its old fit until setBackground is called again.
     */
    private val tempBackgroundImageDestRect = RectF()
    private val tempBackgroundImageMatrix = Matrix()

    // 尺寸和边框都为0，或被设为不可见
    val isNotVisible: Boolean
        get() {
            // && binds tighter than ||: the object is hidden when visible is false or when width,
            // height and strokeWidth are all 0. With width 0, height 0 and strokeWidth 2 it is
            // still drawn.
            return width == 0f && height == 0f && strokeWidth == 0f || !visible
        }

    open fun setActive(active: Boolean = false) {
        isActiveObject = active
    }

    open fun onAdd() {
        // Set before refreshObject so any refreshCanvas call made during the refresh is not
        // skipped.
        hasAddToCanvas = true
        initResource()
        refreshObject()
    }

    open fun onRemove() {
        hasAddToCanvas = false
    }

    fun removeSelf() {
        // Does nothing when the object is not attached to a canvas.
        canvas?.remove(this, true, true, true)
    }

    /**
     * 初始化资源
     */
    protected open fun initResource() {}

    /**
     * Priority: a non-null color wins; an image needs both path and bitmap; otherwise fillType
     * becomes null and no background is drawn. scaleType is applied first even when nothing else
     * is given. For example, imagePath set with a null bitmap clears the background.
     */
    fun setBackground(color: Int? = null, imagePath: String? = null, imageBitmap: Bitmap? = null, scaleType: ObjectImageScaleType? = null) {
        if (scaleType != null) {
            this.fillImageScaleType = scaleType
        }
        if (color != null) {
            this.fillType = ObjectFillType.COLOR
            this.fillColor = color
        } else if (imagePath != null && imageBitmap != null) {
            this.fillType = ObjectFillType.IMAGE
            this.fillImagePath = imagePath
            this.fillImageBitmap = imageBitmap

            // 计算图像位置
            tempBackgroundImageSrcRect.set(0f, 0f, imageBitmap.width.toFloat(), imageBitmap.height.toFloat())
            // Example: a 200x100 bitmap on a 400x400 object. FILL scales x by 2 and y by 4. FIT
            // (CENTER) scales both by 2 to 400x200 and shifts it down 100 to centre it.
            val dim = _getNonTransformDimensions()
            tempBackgroundImageDestRect.set(0f, 0f, dim.x, dim.y)
            tempBackgroundImageMatrix.reset()
            // Any scale type other than FIT, including null, uses FILL.
            val scaleType = if (this.fillImageScaleType == ObjectImageScaleType.FIT) {
                Matrix.ScaleToFit.CENTER
            } else { // 默认fill
                Matrix.ScaleToFit.FILL
            }
            tempBackgroundImageMatrix.setRectToRect(tempBackgroundImageSrcRect, tempBackgroundImageDestRect, scaleType)
        } else {
            this.fillType = null
        }
        refreshCanvas()
    }

    fun needsDrawStroke(): Boolean {
        // No stroke when the color is null, equals 0 (the fully transparent color int) or the
        // width is not positive.
        return stroke != null && stroke != 0 && strokeWidth > 0f
    }

    /**
     * 刷新界面
     */
    open fun refreshCanvas() {
        // Before onAdd, and after onRemove, changes only update state and the canvas is not asked
        // to redraw.
        if (this.hasAddToCanvas) {
            canvas?.refresh()
        }
    }

    /**
     * The order matters: onLayout and refreshClipPath read the width and height that onMeasure
     * settles. The Boolean results of onMeasure and onLayout are ignored here.
     */
    override fun refreshObject(needRender: Boolean) {
        // 重算尺寸
        onMeasure()

        // 计算bounding和矩阵
        calcBoundingAndTransform()

        // 重算偏移位置和裁切区域
        onLayout()

        // 刷新裁切区域
        refreshClipPath()

        if (needRender) {
            refreshCanvas()
        }
    }

    open fun refreshClipPath() {
        if (clipPathData != null) {
            if (clipPath == null) {
                clipPath = android.graphics.Path()
            }
            // The Path object is reused across refreshes and cleared before the new shape is
            // added.
            clipPath!!.reset()
            when (clipPathData?.shape) {
                CanvasDrawingBackgroundShape.ROUNDED_RECTANGLE -> {
                    // 圆角半径取最小边的3%，并限制在10到50之间
                    val roundRadius = minOf(maxOf(minOf(width, height) * 0.03f, 10f), 50f)
                    clipPath!!.addRoundRect(0f, 0f, width, height, roundRadius, roundRadius, android.graphics.Path.Direction.CW)
                }
                CanvasDrawingBackgroundShape.OVAL -> {
                    clipPath!!.addOval(0f, 0f, width, height, android.graphics.Path.Direction.CW)
                }
                else -> {
                    // Any other shape, including a null shape, means no clipping.
                    clipPath = null
                }
            }
        } else {
            clipPath = null
        }
    }

    /**
     * 渲染
     */
    open fun render(canvas: Canvas, isExport: Boolean, labelIndex: Int? = null) {
        // Returns before save(), so hidden objects leave the canvas save count unchanged.
        if (this.isNotVisible) {
            return
        }

        // Paired with restore() so this object's matrix and clip do not carry over to objects
        // drawn after it.
        canvas.save()

        // 矩阵变换
        this.transform(canvas)

        // 裁切
        clipPath?.let { canvas.clipPath(it) }

        // 绘制背景和边框
        drawBackgroundAndStroke(canvas)

        // 绘制自身
        drawObject(canvas, labelIndex)

        canvas.restore()
    }

    /**
     * 重算尺寸
     */
    open fun onMeasure(): Boolean {
        return true
    }

    /**
     * 重算偏移位置和裁切区域
     */
    open fun onLayout(): Boolean {
        return true
    }

    protected fun drawBackgroundAndStroke(canvas: Canvas) {
        // Whichever is drawn second paints over the first where they overlap.
        if (paintFirst == ObjectPaintFirst.FILL) {
            drawBackground(canvas)
            drawStroke(canvas)
        } else {
            drawStroke(canvas)
            drawBackground(canvas)
        }
    }

    /**
     * 绘制背景，不包括阴影
     */
    open fun drawBackground(canvas: Canvas) {
        if (fillType == ObjectFillType.COLOR && fillColor != null) {
            // 绘制背景
            backgroundPaint.color = fillColor!!
            val dim = _getNonTransformDimensions()
            // The rect is shrunk by strokeWidth on the right and bottom edges: 100x50 with stroke
            // 4 fills 0..96 by 0..46, the same rect drawStroke outlines.
            canvas.drawRect(0f, 0f, dim.x - strokeWidth, dim.y - strokeWidth, backgroundPaint)
        } else if (fillType == ObjectFillType.IMAGE && fillImageBitmap != null) {
            // Uses the matrix from setBackground and is bounded only by clipPath, not by the
            // object's rect.
            canvas.drawBitmap(fillImageBitmap!!, tempBackgroundImageMatrix, backgroundImagePain)
        }
    }

    /**
     * 绘制对象本身
     */
    open fun drawObject(canvas: Canvas, labelIndex: Int? = null) {
        // 子类实现
    }

    /**
     * 绘制笔画，不包括阴影
     */
    open fun drawStroke(canvas: Canvas) {
        if (needsDrawStroke()) {
            strokePaint.color = stroke!!
            strokePaint.strokeWidth = strokeWidth
            // A null strokeStyle yields a null path effect, which gives a solid line.
            strokePaint.pathEffect = strokeStyle?.getDashPathEffect(strokeWidth)
            val dim = _getNonTransformDimensions()
            // The stroke is centred on this rect's edges, so half its width extends past it on
            // every side.
            canvas.drawRect(0f, 0f, dim.x - strokeWidth, dim.y - strokeWidth, strokePaint)
        }
    }

    /**
     * 进行矩阵变换
     */
    fun transform(canvas: Canvas) {
        // Full transform is needed when the object is in a group whose _transformDone is false, or
        // when it is in a group and also has a canvas; calcTransformMatrix receives the negation
        // of that flag.
        val needFullTransform = (this.isInGroup && !this.group!!._transformDone) || (this.isInGroup && this.canvas != null)
        canvas.concat(this.calcTransformMatrix(!needFullTransform))
    }

    /**
     * 导出 data 数据
     */
    open fun toData(): MutableMap<String, Any?> {
        // Holds live values: enum instances, the Bitmap and a ClipPathData copy, which fromData
        // reads back by type rather than by name. fromData also reads PADDING, STROKE_UNIFORM and
        // IS_RENDER_OBJECT, which are included in this map.
        return mutableMapOf<String, Any?>(
            ObjectProps.ID.value to id,
            ObjectProps.OBJECT_TYPE.value to objectType,
            ObjectProps.X.value to x,
            ObjectProps.Y.value to y,
            ObjectProps.WIDTH.value to width,
            ObjectProps.HEIGHT.value to height,
            ObjectProps.OPACITY.value to opacity,
            ObjectProps.FLIP_X.value to flipX,
            ObjectProps.FLIP_Y.value to flipY,
            ObjectProps.SCALE_X.value to scaleX,
            ObjectProps.SCALE_Y.value to scaleY,
            ObjectProps.SKEW_X.value to skewX,
            ObjectProps.SKEW_Y.value to skewY,
            ObjectProps.ANGLE.value to angle,
            ObjectProps.STROKE_WIDTH.value to strokeWidth,
            ObjectProps.PADDING.value to padding,
            ObjectProps.STROKE_UNIFORM.value to strokeUniform,
            ObjectProps.IS_RENDER_OBJECT.value to isRenderObject,
            ObjectProps.PAINT_FIRST.value to paintFirst,
            ObjectProps.FILL_TYPE.value to fillType,
            ObjectProps.FILL_COLOR.value to fillColor,
            ObjectProps.FILL_IMAGE_PATH.value to fillImagePath,
            ObjectProps.FILL_IMAGE_BITMAP.value to fillImageBitmap,
            ObjectProps.RXY.value to rxy,
            ObjectProps.CLIP_PATH_DATA.value to clipPathData?.copy(),
            ObjectProps.COLOR.value to color,
            ObjectProps.STROKE_COLOR.value to stroke,
            ObjectProps.STROKE_STYLE.value to strokeStyle
        )
    }

    /**
     * The default reports no pending resources, and setPendingLocalResources below ignores its
     * input; subclasses override both.
     */
    open fun getPendingLocalResources(): List<PendingLocalResource>? {
        return null
    }

    open fun setPendingLocalResources(resources: List<PendingLocalResource>){}

    /**
     * Returns null when objectType is not registered in ObjectHelper.objectsMap or the props class
     * has no primary constructor.
     */
    open fun <T: FabricObjectProps> toProps(): T? {
        val objectValue = ObjectHelper.objectsMap[objectType] ?: return null
        val constructor = objectValue.propsClass.primaryConstructor
        // Every constructor parameter is passed explicitly, with objectType for "type" and null
        // for all others, so defaults are not used. callBy throws if any parameter is
        // non-nullable.
        val args = constructor?.parameters?.associateWith { param ->
            when (param.name) {
                "type" -> objectType
                else -> null
            }
        }
        // as? yields null when the constructed value is not a FabricObjectProps, and the method
        // then returns null.
        val data = objectValue.propsClass.primaryConstructor?.callBy(args ?: return null) as? FabricObjectProps

        if (data != null) {
            // Hard cast: the props class must also be a GeometryObjectProps, or this throws
            // ClassCastException.
            val geometryObjectProps = data as GeometryObjectProps
            geometryObjectProps.id = this.id
            data.type = this.objectType
            geometryObjectProps.x = this.x
            geometryObjectProps.y = this.y
            geometryObjectProps.width = this.width
            geometryObjectProps.height = this.height
            geometryObjectProps.flipX = this.flipX
            geometryObjectProps.flipY = this.flipY
            geometryObjectProps.scaleX = this.scaleX
            geometryObjectProps.scaleY = this.scaleY
            geometryObjectProps.skewX = this.skewX
            geometryObjectProps.skewY = this.skewY
            geometryObjectProps.angle = this.angle
            geometryObjectProps.padding = this.padding
            geometryObjectProps.strokeWidth = this.strokeWidth
            geometryObjectProps.strokeUniform = this.strokeUniform
            geometryObjectProps.isRenderObject = this.isRenderObject

            data.opacity = this.opacity
            data.paintFirst = this.paintFirst
            data.fillType = this.fillType
            data.fillColor = this.fillColor
            data.fillImagePath = this.fillImagePath
            data.fillImageBitmap = this.fillImageBitmap
            // A fresh copy, so the returned props and this object do not share one ClipPathData.
            data.clipPathData = this.clipPathData?.copy()
            data.color = this.color
            data.stroke = this.stroke
            data.strokeStyle = this.strokeStyle
            data.rxy = this.rxy
        }

        // Unchecked cast to T, so a wrong T only fails where the caller uses the result.
        return data as T?
    }

    companion object {
        fun isBackgroundTransparent(color: Int?): Boolean {
            // Only null and Color.TRANSPARENT (0) count: argb(0, 255, 102, 0) has alpha 0 but
            // returns false.
            return color == null || color == android.graphics.Color.TRANSPARENT
        }

        // 从对象创建
        fun <T : FabricObjectProps> fromData(props: T, objectMap: Map<String, Any?>): T {
            // Hard cast: props must also be a GeometryObjectProps, or this throws
            // ClassCastException.
            val geometryProps = props as GeometryObjectProps

            geometryProps.id = objectMap[ObjectProps.ID.value] as? String
            geometryProps.x = (objectMap[ObjectProps.X.value] as? Number)?.toFloat()
            geometryProps.y = (objectMap[ObjectProps.Y.value] as? Number)?.toFloat()
            geometryProps.width = (objectMap[ObjectProps.WIDTH.value] as? Number)?.toFloat()
            geometryProps.height = (objectMap[ObjectProps.HEIGHT.value] as? Number)?.toFloat()
            geometryProps.flipX = objectMap[ObjectProps.FLIP_X.value] as? Boolean
            geometryProps.flipY = objectMap[ObjectProps.FLIP_Y.value] as? Boolean
            geometryProps.scaleX = (objectMap[ObjectProps.SCALE_X.value] as? Number)?.toFloat()
            geometryProps.scaleY = (objectMap[ObjectProps.SCALE_Y.value] as? Number)?.toFloat()
            geometryProps.skewX = (objectMap[ObjectProps.SKEW_X.value] as? Number)?.toFloat()
            geometryProps.skewY = (objectMap[ObjectProps.SKEW_Y.value] as? Number)?.toFloat()
            geometryProps.angle = (objectMap[ObjectProps.ANGLE.value] as? Number)?.toFloat()
            geometryProps.padding = (objectMap[ObjectProps.PADDING.value] as? Number)?.toFloat()
            geometryProps.strokeWidth = (objectMap[ObjectProps.STROKE_WIDTH.value] as? Number)?.toFloat()
            geometryProps.strokeUniform = objectMap[ObjectProps.STROKE_UNIFORM.value] as? Boolean
            geometryProps.isRenderObject = objectMap[ObjectProps.IS_RENDER_OBJECT.value] as? Boolean

            props.opacity = (objectMap[ObjectProps.OPACITY.value] as? Number)?.toFloat()
            // Enums and the Bitmap must be stored as instances; a name string, for example, yields
            // null.
            props.paintFirst = objectMap[ObjectProps.PAINT_FIRST.value] as? ObjectPaintFirst
            props.fillType = objectMap[ObjectProps.FILL_TYPE.value] as? ObjectFillType
            // Colors are read with as? Int, so a Long or Double value yields null, unlike the
            // Number-based fields above.
            props.fillColor = objectMap[ObjectProps.FILL_COLOR.value] as? Int
            props.fillImagePath = objectMap[ObjectProps.FILL_IMAGE_PATH.value] as? String
            props.fillImageBitmap = objectMap[ObjectProps.FILL_IMAGE_BITMAP.value] as? Bitmap
            // The map's ClipPathData instance is stored as is, without copy().
            props.clipPathData = objectMap[ObjectProps.CLIP_PATH_DATA.value] as? ClipPathData
            props.color = objectMap[ObjectProps.COLOR.value] as? Int
            props.stroke = objectMap[ObjectProps.STROKE_COLOR.value] as? Int
            props.strokeStyle = objectMap[ObjectProps.STROKE_STYLE.value] as? ObjectStrokeStyle
            // Read with as? Float rather than through Number, so only a Float survives; a Double
            // yields null.
            props.rxy = objectMap[ObjectProps.RXY.value] as? Float

            return props
        }
    }
}
