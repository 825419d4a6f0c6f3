/*
 * Adds a selection overlay on top of the static canvas. It is a transparent ForegroundView child
 * added after the parent's layers, and every render path invalidates it after the parent redraws.
 * It paints selection aids from shared state: the objects list, the cached multi-select set, the
 * magnet ID list and the long-press rectangle. Subclasses update that state through the protected
 * members, then call a render method so the overlay repaints.
 */
package com.pelbelio.fabric.canvas

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.pelbelio.fabric.config.CanvasConfig
import com.pelbelio.fabric.config.Constants.CANVAS_SELECTION_BACKGROUND
import com.pelbelio.fabric.data.SelectableCanvasOptions
import com.pelbelio.fabric.shapes.objects.FabricObject
import com.pelbelio.fabric.shapes.objects.InteractiveObject

open class SelectableCanvas @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    options: SelectableCanvasOptions? = null
) : StaticCanvas(context, attrs, defStyleAttr, options) {

    /**
     * Assigned only in initViews, so calling renderForeground or any render override before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var foregroundView: ForegroundView

    /**
     * Falls back to the global config when no options are given; the !! throws if the config value
     * is null.
     */
    var enableSelection = options?.enableSelection ?: CanvasConfig.selectableCanvasOptions.enableSelection!!

    private var _activeObject: FabricObject? = null
    /**
     * The protected getter and setter let subclasses replace the active object, while outside
     * callers can only read it through getActiveObject.
     */
    protected fun get_activeObject() = _activeObject
    protected fun set_activeObject(value: FabricObject?) {
        _activeObject = value
    }

    var isInLongPressSelection = false // 是否处在长按选择模式
    protected var longPressSelectionRect = RectF() // 长按选择区域

    protected val cacheMultiSelectObjects = mutableSetOf<FabricObject>() // 缓存多选对象，用于显示边框
    protected var magnetObjectIds: MutableList<String> = mutableListOf() // 吸附的对象IDs

    /**
     * The parent's layers are set up first, so addView appends the overlay last and it draws above
     * them.
     */
    override fun initViews(triggerEvent: Boolean?) {
        super.initViews(triggerEvent)

        // 前景层
        foregroundView = ForegroundView(context)
        addView(foregroundView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun hasActiveObject() = this._activeObject != null

    fun getActiveObject() = this._activeObject

    /**
     * Each render override repaints the overlay after the parent's work, so the outlines and
     * controls match the redrawn content.
     */
    override fun renderAll() {
        super.renderAll()

        renderForeground()
    }

    override fun renderDrawing() {
        super.renderDrawing()

        renderForeground()
    }

    override fun renderDrawingAndRuler() {
        super.renderDrawingAndRuler()

        renderForeground()
    }

    fun renderForeground() {
        foregroundView.invalidate()
    }

    /**
     * 前景图层
     */
    inner class ForegroundView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : View(context, attrs, defStyleAttr) {

        /**
         * Filled translucent paint, used only for the long-press selection rectangle.
         */
        private val paint = Paint().apply {
            this.color = Color.parseColor(CANVAS_SELECTION_BACKGROUND)
            this.style = Paint.Style.FILL
        }

        /**
         * Drawn in three passes so controls sit above outlines and outlines above coordinate
         * lines; non-interactive objects are skipped in every pass.
         */
        override fun onDraw(canvas: Canvas) {
            // 坐标线优先画
            objects.forEach { obj ->
                if (obj is InteractiveObject) {
                    obj.renderCoordinateLine(canvas)
                }
            }

            val allObjects = objects
            allObjects.forEach { obj ->
                // 画框
                if (cacheMultiSelectObjects.contains(obj) && obj is InteractiveObject) {
                    obj.renderHoverOutLine(canvas)
                }

                if (magnetObjectIds.contains(obj.id) && obj is InteractiveObject) {
                    obj.renderHoverOutLine(canvas)
                }
            }

            // 操作控件后画
            objects.forEachIndexed { index, obj ->
                if (obj is InteractiveObject) {
                    // The index passed is the object's position in the objects list.
                    obj.renderControl(canvas, index)
                }
            }

            if (isInLongPressSelection) {
                canvas.save()
                // setMatrix replaces the canvas matrix so the rectangle, kept in canvas
                // coordinates, maps through the viewport transform; restore undoes this for later
                // drawing.
                canvas.setMatrix(viewportTransform)
                canvas.drawRect(longPressSelectionRect, paint)
                canvas.restore()
            }
        }
    }

}
