/*
 * Represents a straight line segment between startPoint and endPoint, whose coordinates are local
 * to the object's x and y. After each endpoint change, adjustXY moves x and y so the segment's
 * bounding box starts at the local origin. onMeasure then takes width and height from the spread
 * of the points, and onLayout rebuilds the two-point path. Rotation is pinned to zero, so
 * applyTransform turns a group matrix into scale, position and endpoint rotation. Two endpoint
 * drag controls, a scale control and, when selectable, a move control replace the default
 * controls. The serialisation methods store copies of the endpoints along with the line width and
 * stroke colour.
 */
package com.pelbelio.fabric.shapes

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF

import com.pelbelio.fabric.config.ObjectConfig
import com.pelbelio.fabric.controls.LineDragPositionControl
import com.pelbelio.fabric.controls.MoveControl
import com.pelbelio.fabric.controls.TouchScaleControl
import com.pelbelio.fabric.data.FabricObjectProps
import com.pelbelio.fabric.data.PolylineObjectProps
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.shapes.objects.InteractiveObject
import com.pelbelio.libx.extend.clone
import com.pelbelio.libx.extend.decompose
import com.pelbelio.libx.extend.rotate
import kotlin.math.abs
import kotlin.math.min

import timber.log.Timber

class PolylineObject(
    props: PolylineObjectProps? = null
) : InteractiveObject(props) {

    // A line is never rotated; its direction comes from the start and end points.
    override var angle: Float = 0f
        get() = 0f
        set(value) {
            field = 0f
        }

    // Thin lines get extra padding so they stay easy to select.
    override var selectionPadding: Float = 0f
        get() {
            // Thin or axis-aligned lines get padding up to a 30-unit hit area: a horizontal line
            // with height 0 gets 15, and width 10 gets (30 - 10) / 2 = 10. The getter never reads
            // the stored field.
            if (width < 30 || height < 30) {
                return (30 - min(width, height)) / 2f
            }
            return 0f
        }
        set(value) {
            field = value
        }

    /**
     * The setter clamps the width, so 0.5 becomes 1.
     */
    var lineWidth = (props?.lineWidth ?: ObjectConfig.defaultPolylineObjectProps.lineWidth!!)
        set(value) {
            field = value.coerceAtLeast(1f)
            onPropsChanged(ObjectProps.PATH_LINE_WIDTH)
        }

    val startPoint = PointF()
    val endPoint = PointF()

    override var stroke: Int? = props?.stroke ?: ObjectConfig.defaultPolylineObjectProps.stroke
        set(value) {
            field = value
            onPropsChanged(ObjectProps.STROKE_COLOR)
        }


    private val drawPath = Path()

    private val paint = Paint()

    private val tempUpdatePathRect = RectF()

    init {
        objectType = "polyline"
        lockRotation = true
        minSize = 1f
        // Without both points in the props, the segment runs along the diagonal of the current
        // bounds.
        if (props?.startPoint != null && props.endPoint != null) {
            startPoint.set(props.startPoint!!)
            endPoint.set(props.endPoint!!)
        } else {
            startPoint.set(0f, 0f)
            endPoint.set(width, height)
        }
        customControls()
    }

    /**
     * Reused buffers for converting absolute positions to local ones, so no PointF is allocated on
     * each call.
     */
    private val tempStartPoint = PointF()
    private val tempEndPoint = PointF()

    /**
     * Render objects keep no controls. For the others the list is replaced with two
     * LineDragPositionControl instances, one built with true and one with false, a
     * TouchScaleControl, and a MoveControl only when enableSelect is set.
     */
    private fun customControls() {
        if (isRenderObject) {
            return
        }
        controls.clear()
        controls.add(LineDragPositionControl(this, true))
        controls.add(LineDragPositionControl(this, false))
        controls.add(TouchScaleControl(this))
        if (enableSelect) {
            controls.add(MoveControl(this))
        }
    }

    private fun setStartPointPosition(point: PointF) {
        startPoint.set(point)
        adjustXY()
        refreshObject(true)
    }

    private fun setEndPointPosition(point: PointF) {
        endPoint.set(point)
        adjustXY()
        refreshObject(true)
    }

    /**
     * Subtracting the object's origin gives local coordinates: with x=50 and y=20, the point
     * (80,60) becomes (30,40) before adjustXY renormalises it.
     */
    fun setStartPointAbsPosition(point: PointF) {
        tempStartPoint.set(point)
        tempStartPoint.offset(-x, -y)
        setStartPointPosition(tempStartPoint)
    }

    fun setEndPointAbsPosition(point: PointF) {
        tempEndPoint.set(point)
        tempEndPoint.offset(-x, -y)
        Timber.d("setEndPointAbsPosition: $point, x: $x, y: $y  dest: ${tempEndPoint}")
        setEndPointPosition(tempEndPoint)
        Timber.d("setEndPointAbsPosition: $point,   dest: ${tempEndPoint}")
    }


    /**
     * The angle getter always returns 0, so the decomposed rotation is applied to the endpoints
     * themselves, about their midpoint, instead of to the object. adjustXY then renormalises,
     * because rotation can push a coordinate below zero.
     */
    override fun applyTransform(groupInverseMatrix: Matrix) {

        Timber.d("PolylineObject 应用 Transform ---> start:$startPoint, end: $endPoint")

        val result = groupInverseMatrix.decompose()

        scaleX = result.scaleX
        scaleY = result.scaleY

        setXYByCenter(PointF(result.translateX, result.translateY))

        val centerAbsX = (startPoint.x + endPoint.x) / 2f
        val centerAbsY = (startPoint.y + endPoint.y) / 2f
        // 应用旋转
        startPoint.rotate(result.angle, centerAbsX, centerAbsY)
        endPoint.rotate(result.angle, centerAbsX, centerAbsY)

        adjustXY()
        refreshObject(false)
    }

    /**
     * Keeps every absolute endpoint position unchanged while making the smallest local x and y
     * zero. With x=100, y=100, start (10,-5) and end (40,20): dx=10 and dy=-5, so x=110, y=95,
     * start (0,0) and end (30,25).
     */
    private fun adjustXY() {
        val dx = if (startPoint.x <= endPoint.x) startPoint.x else endPoint.x
        val dy = if (startPoint.y <= endPoint.y) startPoint.y else endPoint.y
        x += dx
        y += dy
        startPoint.offset(-dx, -dy)
        endPoint.offset(-dx, -dy)
    }

    /**
     * A horizontal or vertical line measures 0 in one dimension; selectionPadding makes up for
     * that.
     */
    override fun onMeasure(): Boolean {
        width = abs(startPoint.x - endPoint.x)
        height = abs(startPoint.y - endPoint.y)
        return true
    }

    override fun onLayout(): Boolean {
        updatePath()
        return true
    }

    private fun updatePath() {
        drawPath.reset()
        drawPath.moveTo(startPoint.x, startPoint.y)
        drawPath.lineTo(endPoint.x, endPoint.y)
    }

    private fun configPaint() {
        paint.reset()
        paint.strokeCap = Paint.Cap.BUTT
        paint.isDither = true
        paint.strokeWidth = lineWidth
        paint.style = Paint.Style.STROKE
        // A null stroke falls back to opaque black, so a line stays visible. PathObject instead
        // skips its stroke when stroke is null.
        paint.color = stroke ?: 0xFF000000.toInt()
        paint.pathEffect = strokeStyle?.getDashPathEffect(lineWidth)
        paint.isAntiAlias = true
    }

    override fun drawBackground(canvas: Canvas) {
    }

    override fun drawStroke(canvas: Canvas) {
    }

    /**
     * A line has no fill; only the stroke is drawn.
     */
    override fun drawObject(canvas: Canvas, labelIndex: Int?) {
        // 绘制描边
        configPaint()
        canvas.drawPath(drawPath, paint)
    }

    override fun toData(): MutableMap<String, Any?> {
        return super.toData().apply {
            put(ObjectProps.PATH_LINE_WIDTH.value, lineWidth)
            put(ObjectProps.STROKE.value, stroke)
            // Storing copies means later moves of the live points do not change the saved map.
            put(ObjectProps.POLYLINE_START_POINT.value, startPoint.clone())
            put(ObjectProps.POLYLINE_END_POINT.value, endPoint.clone())
        }
    }

    override fun <T : FabricObjectProps> toProps(): T {
        return super.toProps<T>().also {
            if (it is PolylineObjectProps) {
                it.lineWidth = this.lineWidth
                it.stroke = this.stroke
                it.startPoint = this.startPoint.clone()
                it.endPoint = this.endPoint.clone()
            }
        }
    }


    companion object {

        /**
         * A value of the wrong type becomes null instead of throwing. The points are cloned so the
         * props never share the map's PointF instances.
         */
        fun <T : PolylineObjectProps> fromData(props: T, objectMap: Map<String, *>): T {
            InteractiveObject.fromData(props, objectMap)
            props.apply {
                lineWidth = objectMap[ObjectProps.PATH_LINE_WIDTH.value].let {
                    if (it is Float) it else null
                }
                stroke = objectMap[ObjectProps.STROKE.value].let {
                    if (it is Int) it else null
                }
                startPoint = objectMap[ObjectProps.POLYLINE_START_POINT.value].let {
                    if (it is PointF) it.clone() else null
                }
                endPoint = objectMap[ObjectProps.POLYLINE_END_POINT.value].let {
                    if (it is PointF) it.clone() else null
                }
            }
            return props
        }

    }

}
