/*
 * Draws one closed shape (rectangle, rounded rectangle, circle or ellipse) inside the object's
 * bounds, using values from the props or the configured defaults. onLayout rebuilds drawPath from
 * the current width, height and lineWidth. drawObject then paints the fill and the stroke through
 * one shared Paint, which configPaint resets before each pass. Setting lineWidth, roundedSize or
 * stroke reports the change through onPropsChanged. toData, toProps and fromData carry shape,
 * lineWidth and roundedSize under ObjectProps keys.
 */
package com.pelbelio.fabric.shapes

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF

import com.pelbelio.fabric.config.ObjectConfig
import com.pelbelio.fabric.config.PathCommandConfig
import com.pelbelio.fabric.data.FabricObjectProps
import com.pelbelio.fabric.data.PathCommand
import com.pelbelio.fabric.data.PathObjectProps
import com.pelbelio.fabric.enums.ObjectFillType
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.enums.ObjectShapeType
import com.pelbelio.fabric.shapes.objects.InteractiveObject
import kotlin.math.min

class PathObject(
    props: PathObjectProps? = null
) : InteractiveObject(props) {

    // The stroke is drawn inside the bounds, so it adds to the minimum size on both sides.
    override var minSize: Float = 0f
        get() = field + 2 * lineWidth

    /**
     * Set only at construction, so the command list built from it below stays in step with the
     * shape.
     */
    private var shape = props?.shape ?: ObjectConfig.defaultPathObjectProps.shape!!

    var lineWidth = props?.lineWidth ?: ObjectConfig.defaultPathObjectProps.lineWidth!!
        set(value) {
            field = value
            onPropsChanged(ObjectProps.PATH_LINE_WIDTH)
        }

    var roundedSize: Float = props?.roundedSize ?: ObjectConfig.defaultPathObjectProps.roundedSize!!
        set(value) {
            field = value
            onPropsChanged(ObjectProps.PATH_ROUNDED_SIZE)
        }

    override var stroke: Int? = props?.stroke ?: ObjectConfig.defaultPathObjectProps.stroke
        set(value) {
            field = value
            onPropsChanged(ObjectProps.STROKE_COLOR)
        }


    private val drawPath = Path()

    private val paint = Paint()
    private val backgroundImagePaint = Paint()

    private val tempUpdatePathRect = RectF()

    /**
     * With the minSize getter, this floor grows with the stroke: lineWidth 3 gives an effective
     * minimum of 20 + 6 = 26.
     */
    init {
        objectType = "path"
        minSize = 20f
    }

    /**
     * Read only by the RECTANGLE branch of updatePath; the other shapes build their path with Path
     * methods directly.
     */
    private var pathCommands = PathCommandConfig.getCommands(shape)

    /**
     * A circle keeps square bounds: a request for 120x80 becomes 80x80.
     */
    override fun setWidthHeight(width: Float, height: Float) {
        if (shape == ObjectShapeType.CIRCLE) {
            val min = min(width, height)
            super.setWidthHeight(min, min)
        } else {
            super.setWidthHeight(width, height)
        }
    }

    override fun onLayout(): Boolean {
        updatePath()
        return true
    }

    private fun updatePath() {
        drawPath.reset()
        // A STROKE paint is centred on the path, so insetting by half the line width keeps the
        // whole stroke within 0..width. For example, width 100 and lineWidth 4 give left 2 and
        // right 98.
        tempUpdatePathRect.set(
            lineWidth / 2f,
            lineWidth / 2f,
            width - lineWidth / 2f,
            height - lineWidth / 2f
        )
        when (shape) {
            ObjectShapeType.RECTANGLE -> {
                PathCommand.toPath(
                    tempUpdatePathRect,
                    drawPath,
                    pathCommands
                )
            }
            ObjectShapeType.ROUNDED_RECTANGLE -> {
                drawPath.addRoundRect(
                    tempUpdatePathRect.left,
                    tempUpdatePathRect.top,
                    tempUpdatePathRect.right,
                    tempUpdatePathRect.bottom,
                    roundedSize,
                    roundedSize,
                    Path.Direction.CCW
                )
            }
            // The centre uses the full bounds, but the radius uses the inset rect: 80x80 with
            // lineWidth 4 gives radius 38, so the stroke's outer edge touches the bounds.
            ObjectShapeType.CIRCLE -> {
                drawPath.addCircle(
                    width / 2f,
                    height / 2f,
                    min(
                        tempUpdatePathRect.width(),
                        tempUpdatePathRect.height()
                    ) / 2f,
                    Path.Direction.CCW
                )
            }
            ObjectShapeType.ELLIPSE -> {
                drawPath.addOval(
                    tempUpdatePathRect.left,
                    tempUpdatePathRect.top,
                    tempUpdatePathRect.right,
                    tempUpdatePathRect.bottom,
                    Path.Direction.CCW
                )
            }
            else -> {
            }
        }
    }

    /**
     * The fill pass and the stroke pass share one Paint, so the reset clears leftovers such as the
     * stroke's dash effect before the fill is drawn. A null colour becomes 0, which is fully
     * transparent.
     */
    private fun configPaint(isStroke: Boolean) {
        paint.reset()
        paint.strokeCap = Paint.Cap.BUTT
        paint.isDither = true
        if (isStroke) {
            paint.strokeWidth = lineWidth
            paint.style = Paint.Style.STROKE
            paint.color = stroke ?: 0
            // The dash pattern is scaled from lineWidth; a null strokeStyle leaves the stroke
            // solid.
            paint.pathEffect = strokeStyle?.getDashPathEffect(lineWidth)
        } else {
            paint.style = Paint.Style.FILL
            paint.color = fillColor ?: 0
        }
        paint.isAntiAlias = true
    }

    override fun drawBackground(canvas: Canvas) {
    }

    override fun drawStroke(canvas: Canvas) {
    }

    /**
     * The fill is drawn first, so the stroke lies over the fill's edge. A colour fill needs both
     * COLOR type and a non-null fillColor.
     */
    override fun drawObject(canvas: Canvas, labelIndex: Int?) {

        if (fillType == ObjectFillType.COLOR && fillColor != null) {
            configPaint(false)
            canvas.drawPath(drawPath, paint)
        } else if (fillType == ObjectFillType.IMAGE) {
            fillImageBitmap
        }

        // 绘制描边
        if (stroke != null && lineWidth > 0) {
            configPaint(true)
            canvas.drawPath(drawPath, paint)
        }


    }

    /**
     * Returning true without changing the size keeps whatever setWidthHeight set.
     */
    override fun onMeasure(): Boolean {
        return true
    }

    override fun toData(): MutableMap<String, Any?> {
        return super.toData().apply {
            put(ObjectProps.PATH_SHAPE_TYPE.value, shape)
            put(ObjectProps.PATH_LINE_WIDTH.value, lineWidth)
            put(ObjectProps.PATH_ROUNDED_SIZE.value, roundedSize)
        }
    }

    /**
     * The path fields are copied only when the props instance really is a PathObjectProps.
     */
    override fun <T : FabricObjectProps> toProps(): T {
        return super.toProps<T>().also {
            if (it is PathObjectProps) {
                it.shape = this.shape
                it.lineWidth = this.lineWidth
                it.roundedSize = this.roundedSize
            }
        }
    }


    companion object {

        /**
         * A missing key gives null, so the constructor falls back to the defaults. A present value
         * of another type makes the as cast throw ClassCastException.
         */
        fun <T : PathObjectProps> fromData(props: T, objectMap: Map<String, *>): T {
            InteractiveObject.fromData(props, objectMap)
            props.apply {
                shape = objectMap[ObjectProps.PATH_SHAPE_TYPE.value] as ObjectShapeType?
                lineWidth = objectMap[ObjectProps.PATH_LINE_WIDTH.value] as Float?
                roundedSize = objectMap[ObjectProps.PATH_ROUNDED_SIZE.value] as Float?
            }
            return props
        }

    }

}
