/*
 * Hosts a DrawingView that paints a list of FabricObjects through a viewport matrix, and manages
 * that matrix for fitting, zooming and panning. On the first size change the drawing is fitted and
 * centred in the view, which fixes initViewportScale and initViewportTranslate; zoom limits and
 * relative values are measured against those. After each matrix change the matrix is copied into
 * viewportTransformValues, and scale and translation are read from that copy. Objects are kept in
 * a list in draw order and are given this canvas before onAdd. They can be written out as maps or
 * props, or rendered into a bitmap without the viewport offset.
 */
package com.pelbelio.fabric.canvas

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.pelbelio.fabric.config.CanvasConfig
import com.pelbelio.fabric.config.ObjectType
import com.pelbelio.fabric.data.FabricGlobalData
import com.pelbelio.fabric.data.FabricObjectProps
import com.pelbelio.fabric.data.PendingLocalResource
import com.pelbelio.fabric.data.StaticCanvasOptions
import com.pelbelio.fabric.data.StaticCanvasProps
import com.pelbelio.fabric.enums.CanvasPropsFields
import com.pelbelio.fabric.listeners.StaticCanvasListener
import com.pelbelio.fabric.shapes.ObjectHelper
import com.pelbelio.fabric.shapes.objects.FabricObject
import com.pelbelio.libx.extend.multiply
import com.pelbelio.libx.extend.size

import timber.log.Timber

/**
 *    StaticCanvas 是可视编辑区域，控制 DrawingView 的绘制/滚动/缩放/变换等操作
 */
open class StaticCanvas @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    protected val options: StaticCanvasOptions? = null,
): FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Created in initViews, so initViews must run before the first size change, because
     * initDrawing invalidates this view.
     */
    lateinit var drawingView: DrawingView
    /**
     * Set in initCanvasSize to the drawing's own rectangle at the origin, in drawing units.
     */
    lateinit var drawingBoundary: RectF

    // 缩放视图相关参数
    var drawingWidth: Float = options?.width ?: CanvasConfig.staticCanvasOptions.width!!
    /**
     * Falls back to the global CanvasConfig size when options give none; the !! throws if that
     * default is null too.
     */
    var drawingHeight: Float = options?.height ?: CanvasConfig.staticCanvasOptions.height!!

    /**
     * 视图变换矩阵。当canvas视图父级可滚动或缩放时，child的点击检测和触摸需要用以下公式手动计算坐标，否则显示位置与触摸位置就会不对应。
     * finalEventXY = (event.x, event.y) - (view.x, view.y),
     * docTouchXY = inverse(finalMatrix).map(touchXY)
     */
    val viewportTransform = Matrix()
    /**
     * Cache of the nine matrix entries, refreshed by onViewportTransformChanged; scale and
     * translate getters read from it, not from the matrix.
     */
    var viewportTransformValues = FloatArray(9)

    /**
     * Fit-to-view scale found in initCanvasSize; it stays 1 until the view has a positive size.
     */
    protected var initViewportScale = 1f
    protected val initViewportTranslate = PointF()
    /**
     * On-screen rectangle of the drawing at the initial fit, in view pixels.
     */
    protected val initViewportBoundary = RectF()

    val globalData: FabricGlobalData? = options?.globalData
    /**
     * List order is draw order: index 0 is rendered first, so later objects paint over earlier
     * ones.
     */
    protected val objects = mutableListOf<FabricObject>()

    // events 监听器
    protected var canvasListener: StaticCanvasListener? = options?.staticCanvasListener

    // 常规函数
    init {
        // 注册所有内部FabricObject类型
        ObjectHelper.registerInnerObjects()
    }

    // 初始化视图与对象
    protected fun initCanvasAndData() {
        // Views first, then objects, so the DrawingView exists before any object joins the list.
        initViews()
        initObjects(options?.objects)
    }

    // class层初始化，必须调用
    open fun initViews(triggerEvent: Boolean? = true) {
        drawingView = DrawingView(context)
        // Fills this layout in both directions (-1 is MATCH_PARENT).
        addView(drawingView, ViewGroup.LayoutParams(-1, -1))

        // 初始化视图后，返回事件
        if (triggerEvent == true) {
            // Only an explicit true fires onCanvasReady; null or false skip it.
            canvasListener?.onCanvasReady()
        }
    }

    private fun initObjects(propsObjects: List<FabricObjectProps>?) {
        // Null props list adds nothing; props that ObjectHelper cannot turn into an object are
        // skipped one by one.
        for (p in propsObjects ?: return) {
            add(ObjectHelper.fromPropsToObject(p) ?: continue, false)
        }
    }

    // 一般触发时机：1.显示列表加载完成时；2.屏幕旋转时
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // 1.在显示列表加载完成时，获得了长宽；2.一般在屏幕旋转时，再一次触发但已经有了上次的长宽
        if (oldw <= 0 && oldh <= 0) {
            // Zero old sizes mean the first layout, so fitting runs once; later changes such as
            // rotation keep the current viewport.
            initDrawing()
        }
    }

    // 初始化绘制相关渲染与监听器
    open fun initDrawing() {
        // 宽高必须大于0
        if (drawingWidth <= 0 || drawingHeight <= 0) {
            // Also guards the divisions in initCanvasSize.
            throw Exception("width and height must be greater than 0")
        }

        initCanvasSize()
        renderAll()
        Timber.d("init drawing. scale: $initViewportScale, translate: $initViewportTranslate")
        canvasListener?.onCanvasLoaded()
    }

    protected fun initCanvasSize() {
        drawingBoundary = RectF(0f, 0f, drawingWidth, drawingHeight)

        val viewW = this.width
        val viewH = this.height
        // With no view size the scale and translate are left as they are, and only drawingBoundary
        // is set.
        if (viewW > 0 && viewH > 0) {
            // 确定初始缩放值
            val scaleX = viewW.toFloat() / drawingWidth
            val scaleY = viewH.toFloat() / drawingHeight
            // The smaller ratio makes the whole drawing fit. Example: view 1080x1920, drawing
            // 1000x1000 gives 1.08 and 1.92, so 1.08.
            initViewportScale = scaleX.coerceAtMost(scaleY)

            // 确定初始位移值
            initViewportTranslate.set((viewW - drawingWidth * initViewportScale) / 2, (viewH - drawingHeight * initViewportScale) / 2)
            // In the example this is (0, 420, 1080, 1500).
            initViewportBoundary.set(
                initViewportTranslate.x, initViewportTranslate.y,
                initViewportTranslate.x + drawingWidth * initViewportScale,
                initViewportTranslate.y + drawingHeight * initViewportScale
            )

            // No refresh here, since initDrawing calls renderAll right after.
            setScaleAndTranslate(initViewportScale, initViewportTranslate.x, initViewportTranslate.y, false)
        }
    }

    // UI rendering
    open fun renderAll() {
        renderDrawingView()
    }

    open fun renderDrawing() {
        renderDrawingView()
    }

    open fun renderDrawingAndRuler() {
        renderDrawingView()
    }

    private fun renderDrawingView() {
        drawingView.invalidate()
    }

    // 由 viewportTransform 计算出的当前变换值
    /** viewportScale non-relative value */
    val scale: Float
        get() = viewportTransformValues[0]
    /**
     * Same value as zoom: the current scale divided by the initial fit scale.
     */
    val drawingScale: Float
        get() = scale / initViewportScale

    /** 当前缩放量相对于canvas的初始缩放量的相对值 */
    val zoom: Float
        get() = scale / initViewportScale
    open fun setZoom(theZoom: Float) {
        setScale(theZoom * initViewportScale)
    }

    val translateX: Float
        get() = viewportTransformValues[Matrix.MTRANS_X]
    val translateY: Float
        get() = viewportTransformValues[Matrix.MTRANS_Y]
    /**
     * Pan offset relative to the centred start, so it is (0,0) right after fitting.
     */
    val drawingTranslate: PointF
        get() = PointF(translateX - initViewportTranslate.x, translateY - initViewportTranslate.y)

    fun postTranslate(dx: Float, dy: Float, refresh: Boolean = true) {
        // Post-translation moves in screen pixels, whatever the current scale.
        viewportTransform.postTranslate(dx, dy)
        onViewportTransformChanged()
        if (refresh) renderDrawingAndRuler()
    }

    fun setTranslate(x: Float, y: Float, refresh: Boolean = true) {
        this.setScaleAndTranslate(scale, x, y, refresh)
    }

    fun setTranslate(point: PointF, refresh: Boolean = true) {
        this.setTranslate(point.x, point.y, refresh)
    }

    fun setScale(scale: Float, refresh: Boolean = true) {
        // Keeps the zoom between 0.3 and 3 times the fit scale; with fit 1.08 the range is 0.324
        // to 3.24.
        val finalScale = scale.coerceAtMost(initViewportScale * 3f).coerceAtLeast(initViewportScale * 0.3f)
        setScaleAndTranslate(finalScale, translateX, translateY, refresh)
    }

    fun postScale(scale: Float, px: Float = Float.POSITIVE_INFINITY, py: Float = Float.POSITIVE_INFINITY, refresh: Boolean = true) {
        // Zoom that would result after this step. Example: zoom 2.5 times 1.5 gives 3.75, which is
        // over 3.
        val theScale = (this.scale / initViewportScale) * scale
        var relativeZoom = 1f
        var isLimited = false

        if (theScale > 3f) {
            relativeZoom = 3f
            isLimited = true
        }

        if (theScale < 0.3f) {
            relativeZoom = 0.3f
            isLimited = true
        }

        if (isLimited) {
            // When a limit is hit the scale snaps to that limit and the current translation is
            // kept, so the pivot is ignored.
            setScaleAndTranslate(initViewportScale * relativeZoom, translateX, translateY, refresh)
        } else {
            // POSITIVE_INFINITY is the "no pivot" marker; without a pivot the scale is about the
            // view origin, which also scales the translation.
            if (px != Float.POSITIVE_INFINITY && py != Float.POSITIVE_INFINITY) {
                viewportTransform.postScale(scale, scale, px, py)
            } else {
                viewportTransform.postScale(scale, scale)
            }
            onViewportTransformChanged()
            if (refresh) refresh()
        }
    }

    fun setScaleAndTranslate(scale: Float, translateX: Float, translateY: Float, refresh: Boolean = true) {
        // Rebuilds from scratch: scale first, then translate, so the translate values are screen
        // pixels and are not multiplied by the scale.
        viewportTransform.reset()
        viewportTransform.setScale(scale, scale)
        viewportTransform.postTranslate(translateX, translateY)
        onViewportTransformChanged()
        if (refresh) refresh()
    }

    private fun onViewportTransformChanged() {
        // Must follow every change to viewportTransform, or scale, translateX and translateY
        // return stale values.
        viewportTransform.getValues(viewportTransformValues)
    }

    protected fun toCanvasDistance(xy: Float): Float {
        // Converts a screen distance to drawing units; at scale 2, 100 px is 50 units.
        return xy / scale
    }

    fun getDrawingTransformBoundary(): RectF {
        // The initial on-screen size of the drawing, scaled by drawingScale to match the current
        // zoom.
        val dimension = initViewportBoundary.size().apply { multiply(this@StaticCanvas.drawingScale) }
        // The drawing origin maps to the current translation, so the current on-screen rectangle
        // starts there.
        return RectF(translateX, translateY, translateX + dimension.x, translateY + dimension.y)
    }

    /**
     * 对象增删改
     */
    open fun add(target: FabricObject, index: Int, needHistory: Boolean = true): Boolean {
        // An object that is already in the list is refused, so an object appears at most once.
        if (objects.contains(target)) {
            return false
        }
        // Any index outside 0..size, such as the -1 passed by the shorter add, appends to the end.
        val index = if (index in 0..objects.size) index else objects.size
        objects.add(index, target)
        // Set before onAdd, so the object can reach this canvas while onAdd runs.
        target.canvas = this
        target.onAdd()
        return true
    }

    open fun add(target: FabricObject, needHistory: Boolean = true): Boolean {
        return add(target, -1, needHistory)
    }

    open fun remove(target: FabricObject, needRefresh: Boolean = false,
                    needHistory: Boolean = true, needEvent: Boolean = false): Boolean {
        // Goes ahead even if the object is not in the list: onRemove still runs and the result is
        // true.
        objects.remove(target)
        target.onRemove()
        target.canvas = null
        if (needRefresh) {
            refresh()
        }
        return true
    }

    open fun replaceObject(srcObject: FabricObject, targetObject: FabricObject): Boolean {
        // Taken before removal. When srcObject is found at i, removing it shifts the later objects
        // down, so inserting at i puts the new object in the same slot. When it is not found, -1
        // becomes the end of the list.
        val index = getObjectIndexById(srcObject.id).run { if (this in 0..objects.size) this else objects.size }

        // Refuses a replacement that is already in the list, before anything changes; passing the
        // same object re-adds it in place.
        if (targetObject != srcObject && objects.contains(targetObject)) {
            return false
        }
        objects.remove(srcObject)
        srcObject.onRemove()
        srcObject.canvas = null
        objects.add(index, targetObject)
        targetObject.canvas = this
        targetObject.onAdd()
        return true
    }

    /**
     * 获取对象，性能: o(n)
     */
    fun getObjectById(targetId: String?): FabricObject? = objects.find { it.id == targetId }
    fun getObjectIndexById(targetId: String?): Int = objects.indexOfFirst { it.id == targetId }
    fun getObjectIndexAndTarget(targetId: String?): Pair<Int, FabricObject>? {
        val target = getObjectById(targetId) ?: return null
        // Scans the list a second time to find the index.
        return Pair(getObjectIndexById(targetId), target)
    }
    fun hasObject(type: String): Boolean = if (objects.isEmpty()) false else objects.any { it.objectType == type }

    fun refresh() {
        renderDrawingAndRuler()
    }

    fun getBackgroundObject(): FabricObject? = objects.find { ObjectType.isBackgroundObject(it.objectType) }

    open fun toData(): MutableMap<String, Any> {
        return mutableMapOf(
            CanvasPropsFields.WIDTH.value to drawingWidth,
            CanvasPropsFields.HEIGHT.value to drawingHeight,
            CanvasPropsFields.OBJECTS.value to objects.map { it.toData() },
        )
    }

    open fun <T: StaticCanvasProps> toDataProps(props: T): T {
        props.width = drawingWidth
        props.height = drawingHeight
        // Objects whose toProps returns null are dropped from the output.
        props.objects = objects.toMutableList().mapNotNull { it.toProps() }

        return props
    }

    open fun genBitmap(scaleFactor: Float = 1f): Bitmap {
        // Size is the drawing at its initial fit times scaleFactor, truncated; 1000 x 1.08 x 2
        // gives 2160 px. Android's createBitmap throws if a side comes out as 0.
        val bitmap = Bitmap.createBitmap(
            (drawingWidth * initViewportScale * scaleFactor).toInt(),
            (drawingHeight * initViewportScale * scaleFactor).toInt(),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawingView.drawToBitmap(canvas, initViewportScale * scaleFactor)
        return bitmap
    }

    open fun getPendingLocalResources(): MutableList<PendingLocalResource> {
        val resources = mutableListOf<PendingLocalResource>()
        objects.forEach { obj ->
            val objResources = obj.getPendingLocalResources()
            // Objects reporting null or empty lists add nothing.
            if (!objResources.isNullOrEmpty()) {
                resources.addAll(objResources)
            }
        }
        return resources
    }
    open fun setPendingLocalResources(resources: MutableList<PendingLocalResource>) {
        objects.forEach { obj ->
            obj.setPendingLocalResources(resources)
        }
    }

    inner class DrawingView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    ): View(context, attrs, defStyleAttr) {

        /**
         * ARGB colour int, fully opaque white by default.
         */
        var canvasBackgroundColor = Color.WHITE

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)

            if (canvasBackgroundColor >= 0) {
                canvas.drawColor(canvasBackgroundColor)
            }

            // Concatenated onto the view's own matrix, so objects draw in drawing coordinates mapped
            // through the viewport, wherever the parent has placed this view.
            canvas.concat(viewportTransform)
            // Draw mode, as opposed to export mode in drawToBitmap.
            drawObjects(canvas, false)
        }

        private fun drawObjects(canvas: Canvas, isExport: Boolean) {
            objects.forEachIndexed { index, obj ->
                obj.render(canvas, isExport, index)
            }
        }

        fun drawToBitmap(canvas: Canvas, scaleFactor: Float) {
            val matrix = Matrix().also { it.setScale(scaleFactor, scaleFactor) }
            canvas.drawColor(Color.WHITE)
            // Replaces the canvas matrix with a plain scale, with no viewport translation, so the
            // drawing origin lands at the bitmap's top-left.
            canvas.matrix = matrix
            drawObjects(canvas, true)
        }
    }
}
