/*
 * Adds selection, on-screen controls and gesture handling to a FabricObject. The constructor fills
 * a list of Control instances, initResource decodes each control's icon once into a cache keyed by
 * action name, and renderControl draws the bounding box and icons mapped through the canvas
 * viewport matrix. A gesture runs beginInteractive, then onInteractive, then endInteractive;
 * currentInteractive holds the chosen control from begin to end and decides which icons and guide
 * lines are drawn. The stroke, flip and color setters all go through onPropsChanged, which
 * refreshes the object and notifies a DrawingCanvas, while beginSetProps and endSetProps bracket
 * an edit for history. Lock and selection flags are written by toData and toProps and read back by
 * fromData.
 */
package com.pelbelio.fabric.shapes.objects

import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF

import com.pelbelio.fabric.canvas.DrawingCanvas
import com.pelbelio.fabric.config.ObjectConfig
import com.pelbelio.fabric.controls.Control
import com.pelbelio.fabric.controls.DeleteControl
import com.pelbelio.fabric.controls.DragScaleControl
import com.pelbelio.fabric.controls.MoveControl
import com.pelbelio.fabric.controls.RotateControl
import com.pelbelio.fabric.controls.TouchScaleControl
import com.pelbelio.fabric.controls.UnlockControl
import com.pelbelio.fabric.data.FabricObjectProps
import com.pelbelio.fabric.data.InteractiveObjectProps
import com.pelbelio.fabric.enums.CanvasEventType
import com.pelbelio.fabric.enums.CanvasGestureEventHelper
import com.pelbelio.fabric.enums.CanvasGestureEventStatus
import com.pelbelio.fabric.enums.ObjectAlignLocation
import com.pelbelio.fabric.enums.ObjectControlGestureType
import com.pelbelio.fabric.enums.ObjectControlName
import com.pelbelio.fabric.enums.ObjectMoveDirection
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.interfaces.IObjectPropsStage
import com.pelbelio.libx.Constants
import com.pelbelio.libx.extend.rotate
import com.pelbelio.libx.utils.CommonUtils

import timber.log.Timber

/**
 * 可交互的对象，带选中、控件、控制点显示
 */
open class InteractiveObject(props: InteractiveObjectProps? = null) : FabricObject(props), IObjectPropsStage {
    @Suppress("PropertyName", "VariableNaming")
    companion object : FabricObject() {
        /**
         * Fills the base props first, then reads the five flags; an absent key gives null, which
         * the constructor later replaces with the ObjectConfig default, while a non-Boolean value
         * makes the cast throw ClassCastException.
         */
        fun <T : InteractiveObjectProps> fromData(props: T, objectMap: Map<String, Any?>): T {
            FabricObject.fromData(props, objectMap)
            props.lockMoment = objectMap[ObjectProps.LOCK_MOMENT.value] as Boolean?
            props.lockRotation = objectMap[ObjectProps.LOCK_ROTATION.value] as Boolean?
            props.lockScale = objectMap[ObjectProps.LOCK_SCALE.value] as Boolean?
            props.lockSkewing = objectMap[ObjectProps.LOCK_SKEWING.value] as Boolean?
            props.enableSelect = objectMap[ObjectProps.ENABLE_SELECT.value] as Boolean?
            return props
        }
    }

    /**
     * Grows the hit area in contains by this many units on every side; 0 tests the exact unrotated
     * bounds.
     */
    open var selectionPadding = 0F // 选中后padding

    /**
     * List order matters: beginInteractive takes the first control that matches, so an earlier
     * control wins where touch areas overlap.
     */
    protected val controls = mutableListOf<Control>()

    /**
     * Shared by renderCoordinateLine and renderBoundingLine, so each resets it before building its
     * own path.
     */
    private val boundingLinePath = Path()

    /**
     * Its strokeWidth is overwritten by renderBoundingLine on every call, so the 3 set here is
     * only the starting value.
     */
    private val boundingLinePaint = Paint().apply {
        color = Color.parseColor("#FF6600")
        style = Paint.Style.STROKE
        strokeWidth = 3F
    }

    /**
     * Dashes are 10 units on and 8 off; renderBoundingLine uses this paint when isDash is true.
     */
    private val boundingDashLinePaint = Paint().apply {
        color = Color.parseColor("#FF6600")
        style = Paint.Style.STROKE
        pathEffect = DashPathEffect(floatArrayOf(10F, 8F), 0F)
        strokeWidth = 3F
    }

    private val outlineGreenPaint = Paint().apply {
        color = Color.GREEN
        style = Paint.Style.STROKE
        strokeWidth = 3f
    }

    private val coordinateLinePaint = Paint().apply {
        color = Color.parseColor("#FF6600")
        style = Paint.Style.STROKE
        strokeWidth = 2f
        pathEffect = DashPathEffect(floatArrayOf(12f, 12f), 0f)
    }

    /**
     * isLockObject needs this flag, lockRotation and lockScale all true; lockSkewing takes no part
     * in locking.
     */
    var lockMoment = props?.lockMoment ?: ObjectConfig.defaultInteractiveObjectProps.lockMoment!!

    open var lockRotation = props?.lockRotation ?: ObjectConfig.defaultInteractiveObjectProps.lockRotation!!

    var lockScale = props?.lockScale ?: ObjectConfig.defaultInteractiveObjectProps.lockScale!!

    var lockSkewing = props?.lockSkewing ?: ObjectConfig.defaultInteractiveObjectProps.lockSkewing!!

    var enableSelect = props?.enableSelect ?: ObjectConfig.defaultInteractiveObjectProps.enableSelect!!

    /**
     * Keeps color and width consistent: a visible color with width 0 raises width to 1, and a null
     * or transparent color forces width 0. The field is assigned first, so the nested strokeWidth
     * setter sees the new color and does not call back here. Example: setting a color while width
     * is 0 sends STROKE_WIDTH, then STROKE_COLOR.
     */
    override var stroke = props?.stroke ?: ObjectConfig.defaultFabricObjectProps.stroke
        set(value) {
            field = value
            if (value != null && value != Color.TRANSPARENT) {
                if (strokeWidth == 0F) {
                    strokeWidth = 1F
                }
            } else {
                strokeWidth = 0F
            }
            onPropsChanged(ObjectProps.STROKE_COLOR)
        }

    /**
     * A positive width with no color sets black; the stroke setter then sees width > 0 and leaves
     * the width alone, so the calls end after one round. Example: width 2 with stroke null sends
     * STROKE_COLOR, then STROKE_WIDTH.
     */
    override var strokeWidth = props?.strokeWidth ?: ObjectConfig.defaultGeometryObjectProps.strokeWidth!!
        set(value) {
            field = value
            if (strokeWidth > 0F && stroke == null) {
                stroke = Color.BLACK
            }
            onPropsChanged(ObjectProps.STROKE_WIDTH)
        }

    override var strokeStyle = props?.strokeStyle ?: ObjectConfig.defaultFabricObjectProps.strokeStyle
        set(value) {
            field = value
            onPropsChanged(ObjectProps.STROKE_STYLE)
        }

    override var flipX = props?.flipX ?: ObjectConfig.defaultGeometryObjectProps.flipX!!
        set(value) {
            field = value
            onPropsChanged(ObjectProps.FLIP_X)
        }

    override var flipY = props?.flipY ?: ObjectConfig.defaultGeometryObjectProps.flipY!!
        set(value) {
            field = value
            onPropsChanged(ObjectProps.FLIP_Y)
        }

    /**
     * The default comes from the text-object defaults rather than the geometry or fabric defaults
     * used above.
     */
    override var color: Int? = props?.color ?: ObjectConfig.defaultTextObjectProps.color!!
        set(value) {
            field = value
            onPropsChanged(ObjectProps.COLOR)
        }

    private val tempOutlinePath = Path()

    /**
     * Runs after the property initialisers above, so enableSelect is already resolved; changing it
     * later does not add or remove the delete and move controls.
     */
    init {
        objectType = "interactive"
        // 渲染对象无需控件
        if (!isRenderObject) {
            // 删除
            if (enableSelect) {
                controls.add(DeleteControl(this))
            }
            controls.add(RotateControl(this)) // 旋转
            controls.add(DragScaleControl(this)) // 拖拽、缩放
            controls.add(TouchScaleControl(this)) // 缩放
            // 解锁
            controls.add(UnlockControl(this))
            // 移动
            if (enableSelect) {
                controls.add(MoveControl(this))
            }
        }
    }

    /**
     * Icons are decoded only when a canvas is attached, since its context supplies the resources.
     */
    override fun initResource() {
        super.initResource()
        canvas?.let {
            controls.forEach { control ->
                if (!Control.Resource.bitmap.containsKey(control.actionName)) {
                    control.resourceId?.let {
                        Control.Resource.bitmap[control.actionName] = BitmapFactory.decodeResource(
                            canvas!!.context.resources,
                            it
                        )
                    }
                }
            }
        }
    }

    private val tempContainerRect = RectF()

    /**
     * Undoes the object's rotation on the touch point about pivotTransform, then tests the
     * unrotated bounds. Example: bounds (0,0,100,50), padding 5, and an unrotated point (103,20)
     * is inside (-5,-5,105,55) though outside the exact bounds.
     */
    open fun contains(x: Float, y: Float): Boolean {
        val originPoint = PointF(x, y)
        rotate(originPoint, -angle, pivotTransform.x, pivotTransform.y) // 减掉旋转角
        return if (selectionPadding == 0F) {
            boundingTransformWithoutRotate.contains(originPoint.x, originPoint.y)
        } else {
            tempContainerRect.set(boundingTransformWithoutRotate)
            tempContainerRect.left -= selectionPadding
            tempContainerRect.top -= selectionPadding
            tempContainerRect.right += selectionPadding
            tempContainerRect.bottom += selectionPadding
            tempContainerRect.contains(originPoint.x, originPoint.y)
        }
    }

    /**
     * Draws only for the visible active object; save and restore keep the matrix and clip changes
     * made while drawing from leaking to later drawing.
     */
    open fun renderControl(canvas: Canvas, labelIndex: Int = 1) {
        if (isNotVisible) {
            return
        }
        if (isActiveObject) {
            canvas.save()
            drawControl(canvas, labelIndex)
            canvas.restore()
        }
    }

    /**
     * 辅线
     */
    private val tempCoordinateRect = RectF()

    /**
     * While the active object is being transformed by a control, draws four dashed lines across
     * the whole view through the left, right, top and bottom edges of its bounds.
     */
    fun renderCoordinateLine(canvas: Canvas) {
        if (isActiveObject && isPerformInteractive()) {
            // currentInteractive cannot be null here because isPerformInteractive has just
            // returned true.
            CanvasGestureEventHelper.getEventByControlName(currentInteractive!!.actionName, CanvasGestureEventStatus.ING)
                ?.let {
                    if (CanvasGestureEventHelper.isObjectsTransforming(it)) {
                        // The bounds are mapped to view pixels, so the lines run from 0 to the
                        // view's width and height; with no canvas the width and height are 0 and
                        // the lines have no length.
                        val viewportTransform = this.canvas?.viewportTransform ?: Constants.defaultMatrix
                        val canvasWidth = this.canvas?.width?.toFloat() ?: 0F
                        val canvasHeight = this.canvas?.height?.toFloat() ?: 0F
                        tempCoordinateRect.set(boundingTransform)
                        viewportTransform.mapRect(tempCoordinateRect)
                        // 4条辅助线绘制
                        boundingLinePath.run {
                            reset()
                            moveTo(tempCoordinateRect.left, 0F)
                            lineTo(tempCoordinateRect.left, canvasHeight)
                            moveTo(tempCoordinateRect.right, 0F)
                            lineTo(tempCoordinateRect.right, canvasHeight)
                            moveTo(0F, tempCoordinateRect.top)
                            lineTo(canvasWidth, tempCoordinateRect.top)
                            moveTo(0F, tempCoordinateRect.bottom)
                            lineTo(canvasWidth, tempCoordinateRect.bottom)
                        }
                        canvas.drawPath(boundingLinePath, coordinateLinePaint)
                    }
                }
        }
    }

    // 绘制悬停轮廓
    fun renderHoverOutLine(canvas: Canvas) {
        // Outlines the four transformed corners mapped to view pixels; it does not check for the
        // active object, so the caller decides when hover applies.
        if (isNotVisible) {
            return
        }
        val viewportTransform = this.canvas?.viewportTransform ?: Constants.defaultMatrix
        tempOutlinePath.run {
            reset()
            moveTo(aCoordsTransform.lt.x, aCoordsTransform.lt.y)
            lineTo(aCoordsTransform.rt.x, aCoordsTransform.rt.y)
            lineTo(aCoordsTransform.rb.x, aCoordsTransform.rb.y)
            lineTo(aCoordsTransform.lb.x, aCoordsTransform.lb.y)
            close()
            transform(viewportTransform)
        }
        canvas.drawPath(tempOutlinePath, outlineGreenPaint)
    }

    /**
     * 画控件
     */
    private fun drawControl(canvas: Canvas, labelIndex: Int) {
        if (!isActiveObject) {
            return
        }
        // 获取当前view画布的matrix
        val viewportTransform = this.canvas?.viewportTransform ?: Constants.defaultMatrix
        // The bounding line is drawn before the icons so the icons sit on top of it.
        renderBoundingLine(canvas, viewportTransform)
        controls.forEach { control ->
            if (control.showControl && control.canInteractive()) {
                // 选择操作阶段只绘制生效的控件
                if (!isPerformInteractive() || currentInteractive == control) {
                    // The centre comes from the scene-space corners and canvas scale, then is
                    // mapped to view pixels below.
                    val centerPoint = control.getCenterPoint(aCoords, this.canvas?.scale ?: 1F)
                    val controlBitmap = Control.Resource.bitmap[control.actionName]
                    // Controls without a centre or without a cached bitmap are skipped and nothing
                    // is drawn for them.
                    centerPoint ?: return@forEach
                    controlBitmap ?: return@forEach
                    val floatArray = floatArrayOf(centerPoint.x, centerPoint.y)
                    viewportTransform.mapPoints(floatArray)
                    val matrix = Matrix()
                    //计算图片需要缩放的大小
                    val scaleX = control.sizeX / controlBitmap.width
                    val scaleY = control.sizeY / controlBitmap.height
                    // The order is scale, then translate so the icon is centred on the point, then
                    // rotate about that point by the object angle plus the control angle, so the
                    // icon turns with the object.
                    matrix.postScale(scaleX, scaleY)//设置缩放
                    //定位到图片需要放的位置
                    matrix.postTranslate(
                        floatArray[0] - control.sizeX / 2,
                        floatArray[1] - control.sizeY / 2
                    )
                    // 旋转图片
                    matrix.postRotate(this.angle + control.angle, floatArray[0], floatArray[1])
                    canvas.drawBitmap(controlBitmap, matrix, null)
                }
            }
        }
    }

    /**
     * 绘制边框
     */
    fun renderBoundingLine(
        canvas: Canvas,
        canvasViewportMatrix: Matrix?,
        scaleWidth: Float? = null,
        isDash: Boolean = false
    ) {
        // The path joins the lt, rt, rb and lb corners of aCoords and is mapped by the matrix only
        // when one is given.
        boundingLinePath.run {
            reset()
            moveTo(aCoords.lt.x, aCoords.lt.y)
            lineTo(aCoords.rt.x, aCoords.rt.y)
            lineTo(aCoords.rb.x, aCoords.rb.y)
            lineTo(aCoords.lb.x, aCoords.lb.y)
            close()
            canvasViewportMatrix?.let { transform(it) }
        }
        val paint = if (isDash) boundingDashLinePaint else boundingLinePaint
        // The width is divided by scaleWidth, e.g. 2 gives 1.5; the paint is shared, so this width
        // stays until the next call.
        if (scaleWidth != null) {
            paint.strokeWidth = 3F / scaleWidth
        } else {
            paint.strokeWidth = 3F
        }
        canvas.drawPath(boundingLinePath, paint)
    }

    /**
     * Scales the stroke-inclusive size from the shorter side and keeps the aspect ratio. Example:
     * 200x100, stroke 0, factor 1.5 gives ratio 2, so height 150 and width 300; a square takes the
     * else branch.
     */
    open fun onScaleFactor(factor: Float) {
        val aspectRatio = (width + strokeWidth) / (height + strokeWidth)
        val newHeight: Float
        val newWidth: Float
        if (width > height) {
            newHeight = (height + strokeWidth) * factor
            newWidth = newHeight * aspectRatio
        } else {
            newWidth = (width + strokeWidth) * factor
            newHeight = newWidth / aspectRatio
        }
        setWidthHeight(newWidth, newHeight)
    }

    /** 判断当前对象是否可以锁定/解锁 */
    open fun canLockObject(): Boolean = true

    /**
     * 锁定/解锁当前对象
     */
    open fun lockUnlockObject(isLock: Boolean): Boolean {
        // The three flags change together and lockSkewing is untouched; false means the object
        // refused and nothing changed.
        if (!canLockObject()) {
            return false
        }
        if (isLock) {
            lockMoment = true
            lockRotation = true
            lockScale = true
        } else {
            lockMoment = false
            lockRotation = false
            lockScale = false
        }
        refreshCanvas()
        notifyPropsChanged(ObjectProps.LOCK_UNLOCK)
        return true
    }

    /**
     * 对齐
     */
    open fun setAlignLocation(location: ObjectAlignLocation): Boolean {
        // Moves the object by the offset that brings its transformed bounds to an edge or the
        // centre of the drawing area; only one axis moves. Example: RIGHT with drawingWidth 1000
        // and right edge 800 gives +200. Other values return false and do not move it.
        canvas ?: return false
        var newLeft: Float? = null
        var newTop: Float? = null
        when (location) {
            ObjectAlignLocation.LEFT -> {
                newLeft = -boundingTransform.left
            }
            ObjectAlignLocation.RIGHT -> {
                newLeft = canvas!!.drawingWidth - boundingTransform.right
            }
            ObjectAlignLocation.HORIZONTAL_CENTER -> {
                newLeft = canvas!!.drawingWidth / 2F - boundingTransform.centerX()
            }
            ObjectAlignLocation.TOP -> {
                newTop = -boundingTransform.top
            }
            ObjectAlignLocation.BOTTOM -> {
                newTop = canvas!!.drawingHeight - boundingTransform.bottom
            }
            ObjectAlignLocation.VERTICAL_CENTER -> {
                newTop = canvas!!.drawingHeight / 2F - boundingTransform.centerY()
            }
            else -> return false
        }
        val offsetX = newLeft ?: 0F
        val offsetY = newTop ?: 0F
        setXYOffset(offsetX, offsetY)
        return true
    }

    /**
     * 移动
     */
    fun moveObject(direction: ObjectMoveDirection) {
        canvas ?: return
        // The step is whatever getDisplayDensity returns for the context, or 3 when there is no
        // context.
        val distance = context?.let { CommonUtils.getDisplayDensity(it) } ?: 3F
        when (direction) {
            ObjectMoveDirection.LEFT -> {
                setXYOffset(-distance, 0F)
            }
            ObjectMoveDirection.RIGHT -> {
                setXYOffset(distance, 0F)
            }
            ObjectMoveDirection.UP -> {
                setXYOffset(0F, -distance)
            }
            ObjectMoveDirection.DOWN -> {
                setXYOffset(0F, distance)
            }
        }
    }

    /**
     * Only a DrawingCanvas is told; with any other canvas, or none, the change is silent.
     */
    protected fun notifyPropsChanged(props: ObjectProps) {
        (canvas as? DrawingCanvas)?.onObjectPropsChanged(this, props)
    }

    /**
     * Every property setter above routes here; the object is refreshed before the canvas is
     * notified.
     */
    open fun onPropsChanged(props: ObjectProps) {
        refreshObject()
        notifyPropsChanged(props)
    }

    /**
     * Does nothing here; subclasses may override it.
     */
    open fun onDragScale(point: PointF) {}

    /* region 接口实现 */
    override fun beginSetProps(propsType: ObjectProps) {
        (canvas as? DrawingCanvas)?.preCacheHistory(this)
    }

    /**
     * Pairs with beginSetProps: begin caches the object's state before an edit, and end records a
     * MODIFY history entry; both do nothing unless the canvas is a DrawingCanvas.
     */
    override fun endSetProps(propsType: ObjectProps) {
        (canvas as? DrawingCanvas)?.addNewHistory(CanvasEventType.MODIFY, this)
    }
    /* enregion */

    /**
     * 是否可以多选
     */
    fun canMultiSelect() = enableSelect && !isLockObject()

    /**
     * 是否可以选中
     */
    fun canSingleSelect() = enableSelect

    /**
     * 对象是否锁定
     */
    fun isLockObject(): Boolean = lockMoment && lockRotation && lockScale


    /**
     * Set by beginInteractive and cleared by endInteractive; drawControl, renderCoordinateLine and
     * onInteractive read it.
     */
    private var currentInteractive: Control? = null

    /**
     * 开始交互
     */
    fun beginInteractive(actionType: ObjectControlGestureType, touchPoint: PointF? = null): ObjectControlName? {
        // Skips controls of another gesture type or that cannot act. customTouch is tried first,
        // then the touch rectangle. The first hit becomes current and its action name is returned.
        // With no hit, null is returned and any earlier currentInteractive is left as it was.
        controls.forEach { control ->
            if (control.gestureType != actionType) {
                return@forEach
            }
            if (!control.canInteractive()) {
                return@forEach
            }
            var isTouchThisControl = control.customTouch(touchPoint)
            // With a null touchPoint only customTouch can select a control.
            if (!isTouchThisControl && touchPoint != null) {
                val touchRect = control.getTouchRect(aCoords, this.canvas?.scale ?: 1F)
                if (touchRect != null) {
                    // With no rotation on the object or control, the rectangle can be tested
                    // directly.
                    if (this.angle == 0F && control.angle == 0F) {
                        isTouchThisControl = touchRect.contains(touchPoint.x, touchPoint.y)
                    } else {
                        val originPoint = PointF(touchPoint.x, touchPoint.y)
                        Timber.d("origin point: $originPoint, angle: ${angle + control.angle}, touchRect: $touchRect")
                        // Turns the point back by the combined angle about the rectangle's centre
                        // so the axis-aligned rectangle can stand for the rotated control.
                        rotate(
                            originPoint,
                            -this.angle - control.angle,
                            touchRect.centerX(),
                            touchRect.centerY()
                        ) // 减掉旋转角
                        Timber.d("after rotate: $originPoint")
                        isTouchThisControl = touchRect.contains(originPoint.x, originPoint.y)
                    }
                }
            }
            if (isTouchThisControl) {
                // The control is stored before its own beginInteractive runs, so it is already
                // current during that call.
                this@InteractiveObject.currentInteractive = control
                val actionName = control.actionName
                control.beginInteractive(touchPoint)
                return actionName
            }
        }
        return null
    }

    /**
     * 是否正在进行操作
     */
    fun isPerformInteractive() = currentInteractive?.isPerforming() == true

    /**
     * 当前操作的控件
     */
    fun getCurrentInteractiveControl() = currentInteractive

    /**
     * 操作过程
     */
    fun onInteractive(currentXY: PointF? = null, preXY: PointF? = null, factor: Float? = null) {
        // Does nothing unless the current control reports it is performing; points and factor are
        // passed on unchanged.
        if (!isPerformInteractive()) return
        currentInteractive!!.onInteractive(currentXY, preXY, factor)
    }

    /**
     * 结束操作
     */
    fun endInteractive(touchPoint: PointF? = null) {
        // Always clears the current control, even if none was set, then refreshes so all controls
        // are drawn again.
        currentInteractive?.endInteractive(touchPoint)
        this@InteractiveObject.currentInteractive = null
        canvas?.refresh()
    }

    /**
     * To [InteractiveObjectProps] data.
     *
     * @return the [MutableMap] contains props data
     */
    override fun toData() = super.toData().apply {
        // These keys match the ones fromData reads, so the flags come back unchanged when the data
        // is read again.
        put(ObjectProps.LOCK_MOMENT.value, lockMoment)
        put(ObjectProps.LOCK_ROTATION.value, lockRotation)
        put(ObjectProps.LOCK_SCALE.value, lockScale)
        put(ObjectProps.LOCK_SKEWING.value, lockSkewing)
        put(ObjectProps.ENABLE_SELECT.value, enableSelect)
    }

    /**
     * To [InteractiveObjectProps] instance.
     *
     * @param U the type of [FabricObjectProps] to be converted.
     * @return the [InteractiveObjectProps] instance.
     */
    override fun <U : FabricObjectProps> toProps(): U = super.toProps<U>().apply {
        // Flags are copied only when the base result is an InteractiveObjectProps; the cast to U
        // is not checked.
        if (this is InteractiveObjectProps) {
            lockMoment = this@InteractiveObject.lockMoment
            lockRotation = this@InteractiveObject.lockRotation
            lockScale = this@InteractiveObject.lockScale
            lockSkewing = this@InteractiveObject.lockSkewing
            enableSelect = this@InteractiveObject.enableSelect
        }
    } as U
}
