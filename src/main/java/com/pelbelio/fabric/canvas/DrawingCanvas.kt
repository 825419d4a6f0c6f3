/*
 * Implements an interactive, zoomable drawing surface that stacks a background view, the inherited
 * object canvas and a ruler view. It turns touch gestures into object selection, object
 * manipulation, rubber-band multi-selection, panning and pinch zoom. Gesture callbacks from
 * TouchGestureDetector first offer each touch to the active object's controls. They then fall back
 * to selection logic or to moving the viewport, and report progress through onTransform, which
 * also switches ruler drawing on and off. Structural edits push CanvasHistoryData records onto
 * undo and redo stacks, and undoOrRedo applies a record and pushes its inverse onto the opposite
 * stack, so each record carries its own direction. Shared state such as the active object, the
 * multi-select flags and the long-press points ties these paths together, and the listener hears
 * of selection, history and property changes.
 */
package com.pelbelio.fabric.canvas

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator

import com.pelbelio.fabric.R
import com.pelbelio.fabric.cache.BitmapCache
import com.pelbelio.fabric.config.CanvasConfig
import com.pelbelio.fabric.config.ObjectConfig
import com.pelbelio.fabric.config.ObjectType
import com.pelbelio.fabric.data.ActiveSelectionObjectProps
import com.pelbelio.fabric.data.CanvasHistoryData
import com.pelbelio.fabric.data.ClipPathData
import com.pelbelio.fabric.data.DrawingCanvasBackgroundOptions
import com.pelbelio.fabric.data.DrawingCanvasOptions
import com.pelbelio.fabric.data.DrawingCanvasProps
import com.pelbelio.fabric.data.FabricObjectProps
import com.pelbelio.fabric.data.GroupObjectProps
import com.pelbelio.fabric.data.StaticCanvasProps
import com.pelbelio.fabric.enums.CanvasDrawingBackgroundShape
import com.pelbelio.fabric.enums.CanvasEventType
import com.pelbelio.fabric.enums.CanvasGestureEvent
import com.pelbelio.fabric.enums.CanvasGestureEventHelper
import com.pelbelio.fabric.enums.CanvasGestureEventStatus
import com.pelbelio.fabric.enums.ObjectControlGestureType
import com.pelbelio.fabric.enums.ObjectImageScaleType
import com.pelbelio.fabric.enums.ObjectLayerAction
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.gesture.ScaleGestureDetectorApi27
import com.pelbelio.fabric.gesture.TouchGestureDetector
import com.pelbelio.fabric.listeners.DrawingCanvasListener
import com.pelbelio.fabric.shapes.ActiveSelectionObject
import com.pelbelio.fabric.shapes.BackgroundObject
import com.pelbelio.fabric.shapes.GroupObject
import com.pelbelio.fabric.shapes.ObjectHelper
import com.pelbelio.fabric.shapes.objects.FabricObject
import com.pelbelio.fabric.shapes.objects.InteractiveObject
import com.pelbelio.libx.extend.add
import com.pelbelio.libx.extend.distanceX
import com.pelbelio.libx.extend.distanceY
import com.pelbelio.libx.extend.isEmpty
import com.pelbelio.libx.extend.moveDown
import com.pelbelio.libx.extend.moveToEnd
import com.pelbelio.libx.extend.moveToStart
import com.pelbelio.libx.extend.moveUp
import com.pelbelio.libx.extend.near
import com.pelbelio.libx.extend.pushWithLimit
import com.pelbelio.libx.extend.reset
import com.pelbelio.libx.extend.setPoint
import com.pelbelio.libx.extend.sub
import com.pelbelio.libx.extend.sumX
import com.pelbelio.libx.extend.sumY
import com.pelbelio.libx.extend.toggle
import com.pelbelio.libx.extend.toZero
import com.pelbelio.libx.utils.MathUtils
import com.pelbelio.libx.utils.VibrateUtils

import java.util.Stack

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

import timber.log.Timber

/**
 * Options may be null. Every option read below then falls back to
 * CanvasConfig.drawingCanvasOptions, and the !! there means those defaults must be non-null or
 * construction throws.
 */
class DrawingCanvas @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    options: DrawingCanvasOptions? = null
) : SelectableCanvas(context, attrs, defStyle, options), TouchGestureDetector.IOnTouchGestureListener {
    private val drawingCanvasOptions = options
    /**
     * Set while an animated rotation runs, so rotateActiveObject refuses a second rotation.
     * setActiveObject clears it whenever the selection changes.
     */
    private var isRunningRotateAnimator = false
    /**
     * Created on first use by setScaleAndTranslateAnimation and reused afterwards. Each call
     * cancels it before restarting it with new values.
     */
    private var drawingScaleAnimator: ValueAnimator? = null
    /**
     * Created on first use by limitBounds. Its update listener reads tempTranslateAnimStartXY and
     * tempTranslateAnimDestXY, so those must be written before each start.
     */
    private var drawingTranslateAnimator: ValueAnimator? = null
    private lateinit var viewportBackgroundView: BackgroundView
    private lateinit var rulerView: RulerView
    /**
     * When true, double tap, object interaction on scroll and canvas panning are skipped.
     * setGestureDrawingMode is the only writer shown, and it also triggers a drawing refresh.
     */
    private var isGestureDrawingMode = false
    private var isMultiSelectMode = false
    /**
     * Changing this invalidates the ruler at once. The ruler still draws only while
     * needRenderRuler is also true.
     */
    var enableRuler = drawingCanvasOptions?.enableRuler ?: CanvasConfig.drawingCanvasOptions.enableRuler!!
        set(value) {
            field = value
            renderRuler()
        }
    /**
     * RulerView.calculateScale reads this when the ruler's size changes. It multiplies the canvas
     * scale to give pixels per ruler unit.
     */
    var rulerUnitScale = drawingCanvasOptions?.rulerUnitScale ?: CanvasConfig.drawingCanvasOptions.rulerUnitScale!!
    /**
     * onTransform sets this to true when a canvas or object transform begins and to false when one
     * ends, so the ruler shows only during gestures.
     */
    var needRenderRuler = false
    private var enableMagnet = drawingCanvasOptions?.enableMagnet ?: CanvasConfig.drawingCanvasOptions.enableMagnet!!
    private var drawingCanvasListener: DrawingCanvasListener? = drawingCanvasOptions?.drawingCanvasListener
    //长选模式参数
    private var longPressStartPoint:PointF? = null
    /**
     * Corners of the rubber-band selection, in canvas coordinates. The start is recorded on long
     * press and the end on every scroll while the selection runs; onLongPressCancel clears both.
     */
    private var longPressEndPoint:PointF? = null

    private fun setGestureDrawingMode(value: Boolean) {
        isGestureDrawingMode = value
        this.renderDrawing()
    }

    /**
     * The background view is added before super.initViews and the ruler after it, so the
     * background comes first and the ruler last in child order, which is the order a ViewGroup
     * draws by default. BitmapCache is cleared before any view is created. onCanvasReady fires
     * only once all three layers exist.
     */
    override fun initViews(triggerEvent: Boolean?) {
        BitmapCache.clear()
        viewportBackgroundView = BackgroundView(context, options = drawingCanvasOptions as DrawingCanvasBackgroundOptions?)
        addView(viewportBackgroundView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        super.initViews(false)
        rulerView = RulerView(context)
        addView(rulerView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        this.canvasListener?.onCanvasReady()
    }

    /**
     * The background is redrawn before the base render and the ruler after it. Each is a separate
     * view, so each needs its own invalidate.
     */
    override fun renderAll() {
        this.renderBackground()
        super.renderAll()
        this.renderRuler()
    }

    override fun renderDrawingAndRuler() {
        super.renderDrawingAndRuler()
        this.renderRuler()
    }

    private fun renderBackground() {
        viewportBackgroundView.invalidate()
    }

    private fun renderRuler() {
        rulerView.invalidate()
    }

    /**
     * Returns false only when there was no previous and no new active object. Events fire only
     * when isTriggerEvent is true; deselect reports the previous object, or null when there was
     * none.
     */
    private fun setActiveObject(theObject: FabricObject?, isTriggerEvent: Boolean, delayConfirm: Boolean = false): Boolean {
        Timber.d("设置激活对象：$theObject, isTriggerEvent: $isTriggerEvent")
        // The previous object is read before set_activeObject overwrites it, because both the
        // deactivation and the deselect event need it.
        val preObject = get_activeObject()
        preObject?.setActive(false)
        set_activeObject(theObject)
        (theObject as? InteractiveObject)?.setActive(true)
        //更新状态：1 清空一些 cache 状态；2 设置新的 活动的 object
        isRunningRotateAnimator = false
        if (theObject != null) {
            if (isTriggerEvent) {
                drawingCanvasListener?.onObjectSelected(theObject, delayConfirm)
            }
        } else if (preObject != null) {
            if (isTriggerEvent) {
                drawingCanvasListener?.onObjectDeselected(preObject)
            }
        } else {
            if (isTriggerEvent) {
                drawingCanvasListener?.onObjectDeselected(null)
            }
            return false
        }
        return true
    }
    //region 增删改
    override fun add(target: FabricObject, index: Int, needHistory: Boolean): Boolean {
        // The base add decides success. Only on success is history recorded (when needHistory is
        // true) and onObjectAdded sent, and that event fires even when needHistory is false.
        val isSuccess = super.add(target, index, needHistory)
        if (isSuccess) {
            if (needHistory) {
                addNewHistory(CanvasEventType.ADD, target)
            }
            drawingCanvasListener?.onObjectAdded(target)
        }
        return isSuccess
    }

    override fun add(target: FabricObject, needHistory: Boolean): Boolean {
        return add(target, -1, needHistory)
    }

    fun addObjectAndSelect(target: FabricObject): Boolean {
        //先把活动组合退出
        if(get_activeObject() is ActiveSelectionObject) {
            // An open active selection is fired and removed without events, and multi-select mode
            // is then left with silent=true, so the new object becomes the only active object.
            this.onExitActiveSelection(false)
        }
        if(isMultiSelectMode) {
            this.setMultiSelectionMode(false, true)
        }
        // Uses the one-argument add, whose history default belongs to the base class. The new
        // object is selected with an event only if the add succeeded, but refresh runs either way.
        val success = add(target)
        if (success) {
            setActiveObject(target, true)
        }
        this.refresh()
        return success
    }

    override fun remove(target: FabricObject, needRefresh: Boolean, needHistory: Boolean, needEvent: Boolean): Boolean {
        Timber.d("remove object......... ${target.objectType}, needRefresh: $needRefresh, needHistory: $needHistory, needEvent: $needEvent")
        // The active reference is cleared first, without events, so it no longer points at the
        // object being removed. Callers that remove the active object therefore never receive a
        // deselect event from here.
        if (get_activeObject() === target) { //判断是否是当前活动对象
            Timber.d("setActiveObject to null...")
            setActiveObject(null, false)
        }
        // The base remove decides success. The REMOVE history and the onObjectRemoved event each
        // need that success plus their own flag.
        val isSuccess = super.remove(target, needRefresh, needHistory, needEvent)
        if (isSuccess) {
            if (needHistory) {
                addNewHistory(CanvasEventType.REMOVE, target)
            }
            if(needEvent) {
                drawingCanvasListener?.onObjectRemoved(target)
            }
        }
        return isSuccess
    }

    /**
     * isEnter null toggles the current mode. fromCombine is inverted into isTriggerEvent for the
     * enter or exit step and is passed as silent to the listener, so combine-driven exits fire no
     * selection events. Example: isEnter=null with the mode off enters it. The method always
     * returns true.
     */
    fun enterExitMultiSelectMode(isEnter: Boolean? = null, fromCombine: Boolean): Boolean {
        val isToEnter = isEnter ?: !isMultiSelectMode
        Timber.d("enterExistMultiSelectMode... $isToEnter")
        if(isToEnter) {
            this.onEnterMultiSelection(!fromCombine)
        } else {
            this.onExitActiveSelection(!fromCombine)
        }
        setMultiSelectionMode(isToEnter, fromCombine)
        return true
    }

    /**
     * Only updates the flag and notifies the listener. It does not create or dismantle the active
     * selection; onEnterMultiSelection and onExitActiveSelection do that.
     */
    private fun setMultiSelectionMode(isEnter: Boolean, silent: Boolean) {
        isMultiSelectMode = isEnter
        drawingCanvasListener?.onMultiSelectionChanged(isEnter, silent)
    }
    /**
     * Direction memory for handleMultiSelect: true means the next tap tries adding first, false
     * means removing first. It is reset to true each time multi-select is entered.
     */
    private var isMultiSelectPlus = true
    /**
     * 进入多选编辑模式
     */
    private fun onEnterMultiSelection(isTriggerEvent: Boolean) {
        isMultiSelectPlus = true
        //如果当前没有激活的 ActiveSelection，就默认先创建一个 ActiveSelection
        if (get_activeObject() == null || !ObjectType.isActiveSelection(get_activeObject()!!.objectType)) {
            // A fresh selection is added without history, and the add override still sends
            // onObjectAdded for it. get_activeObject() is read after the add but before
            // setActiveObject, so it returns the previously active object. That object joins the
            // selection if canMultiSelect allows.
            val selectObj = ActiveSelectionObject(ObjectConfig.defaultActiveSelectionObjectProps)
            this.add(selectObj, false)
            val activeObj = get_activeObject()
            //如果当前有激活的 Object，就直接把激活的 Object 加到 activeSelection
            if(activeObj != null && activeObj is InteractiveObject && activeObj.canMultiSelect()) {
                selectObj.enterGroup(activeObj)
            }
            this.setActiveObject(selectObj, isTriggerEvent)
            this.refresh()
        }
    }

    /**
     * 退出多选编辑模式
     */
    private fun onExitActiveSelection(isTriggerEvent: Boolean) {
        // fireGroup runs on the selection before it is removed. The removal records no history and
        // fires onObjectRemoved only when isTriggerEvent is true. Because the selection is the
        // active object, remove also clears the active object.
        if(get_activeObject() != null && ObjectType.isActiveSelection(get_activeObject()!!.objectType)) {
            (get_activeObject() as ActiveSelectionObject).fireGroup()
            this.remove(get_activeObject()!!, false, false, isTriggerEvent)
        }
    }

    /**
     * 多选模式下的基础选择。
     * 算法 先加选，再退选
     * 1、当且仅当前一次动作没有加选，当前动作是退选，才切换回退选
     * 2、当且仅当前一次动作没有退选，当前动作是加选，才切换回加选
     * 3、默认第一次于选中是加选
     */
    private fun handleMultiSelect(xy: PointF): Boolean {
        //先加选，再退选
        if(isMultiSelectPlus) {
            // If the add search finds nothing, the mode flips to remove and the remove search
            // runs. If that also fails, the flag is restored, so a tap on empty space leaves the
            // mode unchanged and returns false. The else branch mirrors this with the roles
            // swapped.
            if(!handleMultiSelectPlus(xy)) {
                isMultiSelectPlus = false
                val success = handleMultiSelectMinus(xy)
                if(!success) isMultiSelectPlus = true
                return success
            }
            return true
        } else { //先退选，再加选
            if(!handleMultiSelectMinus(xy)) {
                isMultiSelectPlus = true
                val success = handleMultiSelectPlus(xy)
                if(!success) isMultiSelectPlus = false
                return success
            }
            return true
        }
    }

    private fun handleScrollMultiSelect(): Boolean {
        // Runs on every scroll of a long-press selection. The rect is rebuilt from the fixed start
        // corner and the current end corner, and each eligible object is added to or removed from
        // cacheMultiSelectObjects, so shrinking the drag drops objects it no longer covers. The
        // method refreshes and returns true even when a corner is missing.
        if(longPressStartPoint != null && longPressEndPoint != null) {
            this.longPressSelectionRect.setPoint(longPressStartPoint!!, longPressEndPoint!!)
            //先匹配其他对象
            for(obj in objects) {
                if(!ObjectType.isActiveSelection(obj.objectType) &&
                    (obj is InteractiveObject && obj.canMultiSelect()) ) {
                    if(obj.intersectWith(longPressSelectionRect)) {
                        cacheMultiSelectObjects.add(obj)
                    } else {
                        cacheMultiSelectObjects.remove(obj)
                    }
                }
            }
        }
        this.refresh()
        return true
    }

    private fun handleMultiSelectEnd() {
        // Commits the rubber-band result when the long press ends. Each cached object is offered
        // to the active selection's enterGroup, and onMultiSelectionObjectChanged fires if at
        // least one was accepted. If the active object is not an ActiveSelectionObject, the as?
        // cast yields null and nothing counts.
        if(cacheMultiSelectObjects.size > 0) {
            var i = 0
            var rst = 0
            while (i < cacheMultiSelectObjects.size) {
                rst += if((get_activeObject() as? ActiveSelectionObject)?.enterGroup(cacheMultiSelectObjects.elementAt(i)) == true) {
                    1
                } else {
                    0
                }
                i ++
            }
            if(rst > 0) {
                drawingCanvasListener?.onMultiSelectionObjectChanged()
            }
        }
    }

    /**
     * 找到下层的 Object，加入活动组合
     */
    private fun handleMultiSelectPlus(xy: PointF): Boolean {
        Timber.tag("MultiSelect").d("handleMultiSelectPlus... $xy")
        //按照 Canvas 绘制顺序逆序遍历
        for (i in objects.size - 1 downTo 0) {
            val obj = objects[i]
            if (ObjectType.isActiveSelection(obj.objectType) || obj !is InteractiveObject) continue
            if (obj.canMultiSelect() && obj.contains(xy.x, xy.y)) {
                if (get_activeObject() != null) (get_activeObject() as GroupObject).enterGroup(obj)
                return true
            }
        }
        return false
    }

    /**
     * 找到已经加入到组合的 Object，退到最顶层
     */
    private fun handleMultiSelectMinus(xy: PointF): Boolean {
        Timber.tag("MultiSelect").d("handleMultiSelectMinus... $xy")
        //只在已有活动组合的情况下生效
        if(get_activeObject() != null && ObjectType.isActiveSelection(get_activeObject()!!.objectType)) {
            val activeSelection = (get_activeObject() as GroupObject)
            // Members are tested in the group's own coordinates, so the canvas point is converted
            // first. The first member that contains it is taken out with exitGroup(subObj, true,
            // true), and the search stops there.
            val gesturePoint = activeSelection.transformCanvasLocationToGroup(xy.x, xy.y)
            //遍历 ActiveSelection 的子 Objects
            for (subObj in (get_activeObject() as GroupObject)._subObjects) {
                if (subObj !is InteractiveObject) continue
                if (subObj.canMultiSelect() && subObj.contains(
                        gesturePoint.x,
                        gesturePoint.y
                    )
                ) {
                    //从活动组合内部移除，并且退到最顶层
                    (get_activeObject() as GroupObject).exitGroup(subObj, true, true)
                    return true
                }
            }
        }
        return false
    }

    private fun handleDoubleClickGroup(event: MotionEvent): Boolean {
        Timber.d("handleDoubleClickGroup... xy: ${event.x},${event.y}")
        // Returns false early when hasObject reports nothing for "group". Otherwise it scans
        // objects from first to last, takes a group containing the point, converts the point into
        // group coordinates and activates the first member under it, with a selected event. A
        // group hit with no member under the point lets the scan go on to later groups.
        if (!hasObject("group")) return false
        val xy = toCanvasXY(event.x, event.y)
        //遍历 GroupObject, 如果命中 Group，则再次遍历 subObjs，获取点击的 Object
        for (obj in objects) {
            if (!ObjectType.isGroupObject(obj.objectType) || obj !is InteractiveObject) continue
            if (obj.contains(xy.x, xy.y)) {
                Timber.d("找到了 Group.......")
                val groupObj = obj as GroupObject
                val gesturePointReflect = groupObj.transformCanvasLocationToGroup(xy.x, xy.y)
                for (subObj in groupObj._subObjects) {
                    if (subObj !is InteractiveObject) continue
                    if (subObj.contains(gesturePointReflect.x, gesturePointReflect.y)) {
                        Timber.d("找到 subObjects... ${subObj.objectType}")
                        setActiveObject(subObj, true)
                        this.refresh()
                        return true
                    }
                }
            }
        }
        return false
    }
    //endregion

    //region 图层操作
    fun adjustObjectLayer(action: ObjectLayerAction, target: FabricObject): Boolean {
        // UP and DOWN shift the target one place. TOP moves it to the end of objects, which is
        // drawn last and so ends up on top, and BOTTOM moves it toward the start. Refresh runs and
        // true is returned whatever the list operation did, and no history is recorded for layer
        // changes.
        when (action) {
            ObjectLayerAction.UP -> objects.moveUp(target, 1, 1)
            ObjectLayerAction.DOWN -> objects.moveDown(target, 1, 1)
            ObjectLayerAction.TOP -> objects.moveToEnd(target)
            ObjectLayerAction.BOTTOM -> objects.moveToStart(target, 1)
        }
        this.refresh()
        return true
    }
    //endregion

    //region 组合
    @Throws(Exception::class)
    fun combineGroup() {
        // Requires an active ActiveSelectionObject with at least two members. Otherwise it throws
        // before anything is changed.
        if(get_activeObject() == null || !ObjectType.isActiveSelection(get_activeObject()!!.objectType) || (get_activeObject() as ActiveSelectionObject)._subObjects.size <= 1) {
            throw  Exception("组合失败，请选择多个对象")
        }
        // The before record holds the selection's props and the after record holds the new group's
        // props. This is the shape the COMBINE_GROUP branch of undoOrRedo expects when it removes
        // the group and re-adds the selection.
        val beforeProps = get_activeObject()?.toProps<FabricObjectProps>()

        val activeSelectionData = (get_activeObject() as ActiveSelectionObject).toData()
        val groupObject = GroupObject(GroupObject.fromData(GroupObjectProps(), activeSelectionData))
        // The selection's data went into the group through toData before this removal. Removing
        // the active selection also clears the active object. Neither this remove nor the add
        // below records history, because the single COMBINE_GROUP record covers both.
        this.remove(get_activeObject()!!, false, false, false)
        this.add(groupObject, false)
        val afterProps = groupObject.toProps<FabricObjectProps>()
        //增加组合的历史记录
        this.addNewHistory(CanvasEventType.COMBINE_GROUP, if(beforeProps != null) listOf(beforeProps) else null, if(afterProps != null) listOf(afterProps) else null)
        //退出多选模式
        this.enterExitMultiSelectMode(false, true)
        // By this point the selection is gone, so the preceding exit call only clears the
        // multi-select flag, with silent=true. The group then becomes active with a selected
        // event.
        this.setActiveObject(groupObject, true)
        this.refresh()
    }

    fun uncombineGroup() {
        // Anything other than an active group only deselects, with an event, and returns. No
        // history is recorded.
        if(get_activeObject() == null || !ObjectType.isGroupObject(get_activeObject()!!.objectType)) {
            this.setActiveObject(null, true)
            return
        }
        val beforeProps = get_activeObject()?.toProps<FabricObjectProps>()
        val groupObject = (get_activeObject() as GroupObject)
        // fireGroup returns the objects that become the after list. The group itself is removed
        // with an event but without history, and the UNCOMBINE_GROUP record is written only when
        // the group's props could be taken. Example: a group of three members records
        // before=[group] and after=[three member props].
        val subObjects = groupObject.fireGroup()
        this.remove(get_activeObject()!!, false, false, true)

        if(beforeProps != null) {
            val afterProps = mutableListOf<FabricObjectProps>()
            subObjects.forEach {
                it.toProps<FabricObjectProps>()?.let { it1 -> afterProps.add(it1) }
            }
            //增加打散的历史记录
            this.addNewHistory(CanvasEventType.UNCOMBINE_GROUP, listOf(beforeProps), afterProps)
        }
        this.refresh()
    }
    //endregion

    //region 锁定
    /**
     * @param lock 为 null 的时候表示 toggle lock
     * @return 锁定的时候是 true，解除锁定是 false，如果没锁定成功/或者没有做任何操作返回 null
     */
    fun lockUnlockActiveObject(lock: Boolean? = null): Boolean? {
        // lock null toggles. When lock is given, currentLock is set to !lock, so the requested
        // state !currentLock equals lock. Example: lock=null on an unlocked object gives
        // currentLock false, asks lockUnlockObject(true) and returns true if that succeeds.
        // Example: lock=false gives currentLock true and asks for false. A refused change returns
        // null.
        if(get_activeObject() == null || get_activeObject() !is InteractiveObject) return null
        val currentLock = if(lock != null) !lock else (get_activeObject() as InteractiveObject).isLockObject()
        return if((get_activeObject() as InteractiveObject).lockUnlockObject(!currentLock)) {
            !currentLock
        } else {
            null
        }
    }
    //endregion

    //region 删除
    /**
     * @return 有激活对象并执行了删除返回 true
     */
    fun deleteActiveObject(): Boolean {
        if (get_activeObject() != null) {
            // The type is read before remove, because remove clears the active object. This
            // removal is refreshed, recorded as REMOVE and evented. Deleting an active selection
            // also ends multi-select mode with a non-silent notification.
            val isActiveSelection = ObjectType.isActiveSelection(get_activeObject()!!.objectType)
            this.remove(get_activeObject()!!, true, true, true)
            //如果删除的是 Active Selection，就需要退出多选模式
            if(isActiveSelection) {
                this.setMultiSelectionMode(false, false)
            }
        } else {
            return false
        }
        return true
    }
    //endregion

    //region 旋转
    fun rotateActiveObject(withAnim: Boolean = false): Boolean {
        // Refuses when there is no active object or while an animated rotation runs. The ANGLE
        // change is bracketed by beginSetProps and endSetProps; in the animated path endSetProps
        // runs from the end or cancel callback.
        if (get_activeObject() != null && !isRunningRotateAnimator) {
            (get_activeObject() as? InteractiveObject)?.beginSetProps(ObjectProps.ANGLE)
            val curAngle = get_activeObject()!!.angle
            // When next90Angle yields 0, the animation targets 360 instead, so from 270 it keeps
            // turning forward. The animated path therefore ends at 360, while the direct path
            // writes 0.
            val toAngle = MathUtils.next90Angle(curAngle)
            if (withAnim) {
                isRunningRotateAnimator = true
                ValueAnimator.ofFloat(curAngle, if(toAngle == 0F) 360F else toAngle).apply {
                    this.duration = 300
                    this.addUpdateListener {
                        val angleValue = it.animatedValue as Float
                        get_activeObject()?.angle = angleValue
                    }
                    this.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(p0: Animator) {}
                        override fun onAnimationEnd(p0: Animator) {
                            isRunningRotateAnimator = false
                            (get_activeObject() as? InteractiveObject)?.endSetProps(ObjectProps.ANGLE)
                        }
                        override fun onAnimationCancel(p0: Animator) {
                            isRunningRotateAnimator = false
                            (get_activeObject() as? InteractiveObject)?.endSetProps(ObjectProps.ANGLE)
                        }
                        override fun onAnimationRepeat(p0: Animator) {}

                    })
                }.start()
            } else {
                get_activeObject()!!.angle = toAngle
                (get_activeObject() as? InteractiveObject)?.endSetProps(ObjectProps.ANGLE)
            }
        } else {
            return false
        }
        return true
    }
    //endregion

    //region 属性更新
    fun onObjectPropsChanged(theObject: FabricObject, vararg props: ObjectProps) {
        // Only forwards to the listener. Nothing is redrawn or recorded here.
        drawingCanvasListener?.onObjectPropsChanged(theObject, *props)
    }
    //endregion

    //region Transform
    //region 外部设置 zoom 重置画布

    override fun setZoom(theZoom: Float) {
        // External zoom requests never jump. They go through the same animated reset that double
        // tap uses, scaled by theZoom relative to the initial viewport scale.
        setScaleAndTranslateAnimation(theZoom)
    }

    /**
     * Offset from the destination translate at the start of the scale animation. The update
     * listener fades it out linearly with the animation fraction.
     */
    private val tempScaleAnimTranslate = PointF()
    /**
     * Destination translate of the reset animation, built from initViewportTranslate.
     */
    private val tempScaleDestTranslate = PointF()
    /**
     * 重置画布
     * @param scaleFactor 额外缩放比例
     */
    private fun setScaleAndTranslateAnimation(scaleFactor: Float = 1F) {
        Timber.d("重置画布... $scaleFactor")
        tempScaleDestTranslate.set(this.initViewportTranslate)
        //如果 zoom 放大的缩放，则在初始化 Translate 的基础上继续
        if (scaleFactor != 1F) {
            // Shifts the translate by half of the extra size, so the zoom grows around the centre
            // of the initial viewport. Example: scaleFactor 2 with an initViewportBoundary width
            // of 1000 moves x by -(2-1)*1000/2 = -500. With scaleFactor 1 the destination is
            // exactly initViewportTranslate.
            tempScaleDestTranslate.x += -(scaleFactor - 1) * this.initViewportBoundary.width() / 2F
            tempScaleDestTranslate.y += -(scaleFactor - 1) * this.initViewportBoundary.height() / 2F
        }
        // The target scale is relative to the initial fit scale. Example: initViewportScale 0.5
        // with factor 2 animates to 1.0.
        val toScale = this.initViewportScale * scaleFactor
        if (null == drawingScaleAnimator) {
            // Built once and reused. Its listener reads the temp points, so later calls only
            // change those points and the float values. The translate passed at fraction f is dest
            // + offset*(1-f), which lands exactly on the destination at f=1.
            drawingScaleAnimator = ValueAnimator().apply {
                duration = 300
                addUpdateListener {
                    val animScale = it.animatedValue as Float
                    val animatedFraction = it.animatedFraction
                    this@DrawingCanvas.setScaleAndTranslate(
                        animScale,
                        tempScaleDestTranslate.x + tempScaleAnimTranslate.x * (1 - animatedFraction),
                        tempScaleDestTranslate.y + tempScaleAnimTranslate.y * (1 - animatedFraction)
                    )
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(p0: Animator?) {}
                    override fun onAnimationEnd(p0: Animator?) {
                        onTransform(CanvasGestureEvent.CANVAS_ZOOM_END)
                    }

                    override fun onAnimationCancel(p0: Animator?) {}
                    override fun onAnimationRepeat(p0: Animator?) {}
                })
            }
        }
        // Cancelled before the temp points are rewritten. Under the Android Animator contract,
        // cancelling a running animation also calls onAnimationEnd, so an interrupted animation
        // still reports CANVAS_ZOOM_END.
        drawingScaleAnimator!!.cancel()
        Timber.d("start translate: ${this.drawingTranslate}")
        val drawingTranslate = this.drawingTranslate
        drawingTranslate.add(this.initViewportTranslate)
        // The offset is drawingTranslate + initViewportTranslate - destination. At
        // fraction 0 the translate passed on is therefore the drawing translate plus the initial
        // translate.
        drawingTranslate.sub(tempScaleDestTranslate)

        tempScaleAnimTranslate.set(drawingTranslate)
        Timber.d("tempScaleAnimTranslate: ${tempScaleAnimTranslate}, tempScaleDestTranslate: $tempScaleDestTranslate")
        // The scale animates from the current scale to toScale over 300 ms with the default
        // interpolator, while the translate follows the fraction as set up above.
        drawingScaleAnimator!!.setFloatValues(
            this.scale,
            toScale
        )
        drawingScaleAnimator!!.start()
    }
    //endregion
    //region 边界回弹效果
    /**
     * 回弹到可视化范围内
     * @param withAnimation 是否带动画
     */
    private fun limitBounds(withAnimation: Boolean = true) {
        // Bounce-back acts on an axis only when the drawing boundary lies entirely outside the
        // view on that axis. A partly visible drawing keeps its translate, and the method returns
        // early.
        val weakClipRect = (this.getDrawingTransformBoundary())
        var nextTranslateX = weakClipRect.left
        var nextTranslateY = weakClipRect.top
        if(weakClipRect.right < 0) {
            // Example: with a view width of 1000, a 400-wide drawing whose right edge is at -10
            // gets nextTranslateX = min(600, 0) = 0, which pins its left edge to the view's left.
            // A 1500-wide drawing gets min(-500, 0) = -500, which pins its right edge to the
            // view's right.
            nextTranslateX = min(width - weakClipRect.width(), 0F)
        }
        // Mirror case for a left edge past the view width. A 400-wide drawing gets max(0, 600) =
        // 600, so its right edge meets the view's right; a 1500-wide drawing gets max(0, -500) =
        // 0.
        if(weakClipRect.left > width){
            nextTranslateX = max(0F, width - weakClipRect.width())
        }
        if(weakClipRect.bottom < 0) {
            nextTranslateY = min(height - weakClipRect.height(), 0F)
        }
        if(weakClipRect.top > height) {
            nextTranslateY = max(0F, height - weakClipRect.height())
        }

        if(nextTranslateX == weakClipRect.left && nextTranslateY == weakClipRect.top) {
            return
        }

        // The boundary's left and top are used directly as the translate start. The animator
        // interpolates from there to the target with a decelerating curve over 300 ms, and each
        // frame calls setTranslate with true, as the non-animated path does.
        if(withAnimation) {
            if(null == drawingTranslateAnimator) {
                drawingTranslateAnimator = ValueAnimator().apply {
                    duration = 300
                    interpolator = DecelerateInterpolator()
                    addUpdateListener {
                        val animatedFraction = it.animatedFraction
                        this@DrawingCanvas.setTranslate(tempTranslateAnimStartXY.x + (tempTranslateAnimDestXY.x - tempTranslateAnimStartXY.x) * animatedFraction, tempTranslateAnimStartXY.y + (tempTranslateAnimDestXY.y - tempTranslateAnimStartXY.y) * animatedFraction, true)
                    }
                }
            }
            // Cancelled first so the shared start and destination points are not rewritten under a
            // running animation. setFloatValues(0, 1) only drives animatedFraction; the actual
            // positions come from the temp points.
            drawingTranslateAnimator!!.cancel()
            tempTranslateAnimStartXY.set(weakClipRect.left, weakClipRect.top)
            tempTranslateAnimDestXY.set(nextTranslateX, nextTranslateY)

            drawingTranslateAnimator!!.setFloatValues(0F, 1F)

            drawingTranslateAnimator!!.start()
        } else {
            this.setTranslate(nextTranslateX, nextTranslateY, true)
        }
    }

    //endregion
    //endregion

    //region Magnet
    fun calMagnetism(nextBounding: RectF, interactiveObject: InteractiveObject): Triple<Float?, Float?, List<String>> {
        var relation1: Float? = null
        var relation2: Float? = null
        var matchObjectId1: String? = null
        var matchObjectId2: String? = null
        // Snap threshold on each axis. Every match lowers the threshold to that match's distance,
        // so a later object must come closer to replace it. Example: a match at 2.5 on x leaves
        // room only for later x matches nearer than 2.5.
        var minDistanceX = 3.9F
        var minDistanceY = 3.9F
        // Compares every entry of objects except the moving object itself. The result holds the x
        // and y offsets, each null when nothing matched, and up to two ids; the same id appears
        // twice if one object matched on both axes.
        objects.forEach { tempObj ->
            if (tempObj === interactiveObject) return@forEach
            val relation =
                nextBounding.near(tempObj.boundingTransform, minDistanceX, minDistanceY, true)
            if (relation.first != null) {
                relation1 = relation.first
                minDistanceX = abs(relation.first!!)
                matchObjectId1 = tempObj.id
            }
            if (relation.second != null) {
                relation2 = relation.second
                minDistanceY = abs(relation.second!!)
                matchObjectId2 = tempObj.id
            }
        }
        return Triple(relation1, relation2, listOfNotNull(matchObjectId1, matchObjectId2))
    }

    /**
     * Replaces the magnet id list as a whole, and null just clears it. onTransform also clears it
     * when a transform ends.
     */
    fun setMagnetObjects( ids: List<String>?) {
        magnetObjectIds.clear()
        if(ids != null)
            magnetObjectIds.addAll(ids)
    }
    //endregion

    fun onDrawingSizeChanged(newWidth: Float, newHeight: Float) {
        // The size fields are set before initCanvasSize so that it sees the new drawing size.
        // Background objects are then resized to match, and everything is re-rendered, including
        // the background view and the ruler.
        this.drawingWidth = newWidth
        this.drawingHeight = newHeight
        this.initCanvasSize()
        objects.forEach { obj ->
            if(ObjectType.isBackgroundObject(obj.objectType)) {
                obj.setWidthHeight(newWidth, newHeight)
            }
        }
        this.renderAll()
    }

    fun onObjectImageChanged(bitmap: Bitmap?, key: String?) {
        // A bitmap is cached only when both it and its key are present. maintain always runs, with
        // the canvas objects and both history stacks.
        if(bitmap != null && key != null) {
            BitmapCache.put(key, bitmap)
        }
        BitmapCache.maintain(objects, undoStack, redoStack)
    }

    fun deActiveObjectFromOuter() {
        // Clears the selection without listener events, unlike a double-tap deselect.
        setActiveObject(null, false)
        refresh()
    }

    private fun onTransform(event: CanvasGestureEvent, objs: Array<InteractiveObject>? = null) {
        // Begin events of either kind switch the ruler on. End events switch it off, clear the
        // magnet highlights and redraw the ruler once so it disappears. Every event is then
        // forwarded to the listener with the optional objects.
        if (CanvasGestureEventHelper.isCanvasTransformBegin(event) || CanvasGestureEventHelper.isObjectsTransformBegin(event)) {
            needRenderRuler = true
        }
        if (CanvasGestureEventHelper.isCanvasTransformEnd(event) || CanvasGestureEventHelper.isObjectsTransformEnd(event)) {
            needRenderRuler = false
            magnetObjectIds.clear()
            renderRuler()
        }
        drawingCanvasListener?.onCanvasTransform(event, objs)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // All touch handling goes through TouchGestureDetector, which calls back into the
        // IOnTouchGestureListener methods below.
        return gestureDetector.onTouchEvent(event)
    }

    private var gestureDetector = TouchGestureDetector(context, this)
    /**
     * Touch positions are kept in view coordinates, and toCanvasXY converts them when hit tests
     * need canvas coordinates. Last and current are shifted on every scroll, so each pan delta
     * spans a single event.
     */
    private var gestureTouchDownPoint = PointF()
    private val gestureLastTouchPoint = PointF()
    private val gestureCurrentTouchPoint = PointF()
    override fun onDown(event: MotionEvent): Boolean {
        // Every new touch first runs onLongPressCancel. This ends a long-press drag or a
        // rubber-band selection still open from an earlier gesture.
        gestureTouchDownPoint.set(event.x, event.y)
        gestureCurrentTouchPoint.set(event.x, event.y)
        onLongPressCancel(event)
        return false
    }

    override fun onUpOrCancel(event: MotionEvent) {
        // Only a real ACTION_UP ends a long-press selection here. A cancel leaves it open until
        // the next onDown.
        if(event.action == MotionEvent.ACTION_UP) {
            if(isInLongPressSelection) {
                onLongPressCancel(event)
            }
        }
    }
    private val originTransform = Matrix()
    //单击
    private var needConfirmSingleTapUp = false
    override fun onSingleTapUp(event: MotionEvent): Boolean {
        Timber.tag("GestureDetect").d("onSingleTapUp... ${event.action}")
        needConfirmSingleTapUp = false
        val xy = toCanvasXY(event.x, event.y)
        //判断当前是否点击到 Active Object 的 Icon，有则响应 object, 无则触发正常判断
        if (this.hasActiveObject()) {
            Timber.d("有激活的 object...... ${get_activeObject()}")
            // A CLICK control of the active object under the tap takes the whole tap. The
            // interaction is stepped once here and ended in onSingleTapConfirmed.
            val pickerControlName = (get_activeObject() as? InteractiveObject)?.beginInteractive(ObjectControlGestureType.CLICK, xy)
            if(pickerControlName != null) {
                (get_activeObject() as? InteractiveObject)?.onInteractive(xy)
                return true
            }
        }
        //多选模式下，单击不选择对象
        if(isMultiSelectMode) {
            return true
        }
        var gestureHitObject: FabricObject? = null
        var isHit = false
        //遍历查找当前 Touch 到哪些 Object
        //命中当前激活 Object 时，选择其下方命中的 Object；只命中激活 Object 时取消选择
        var i = objects.size - 1
        // Hit-test cases, scanning from top to bottom. If only the active object is hit, nothing
        // is picked, isHit stays false and the tap deselects. A non-active hit before the active
        // one is remembered and the scan goes on. Any hit after the active object replaces the
        // pick and stops the scan. Example, with draw order A, B (active), C and all three under
        // the tap: C is picked first, B is passed, then A replaces C.
        var hitActiveObject: FabricObject? = null
        while (i >= 0) {
            val it = objects[i]
            if(it !is InteractiveObject) {
                i --
                continue
            }
            if (it.canSingleSelect() && it.contains(xy.x, xy.y)) {
                if (it.isActiveObject) {
                    hitActiveObject = it
                } else if (hitActiveObject == null && gestureHitObject == null) {
                    gestureHitObject = it
                    isHit = true
                } else if (hitActiveObject != null) {
                    gestureHitObject = it
                    isHit = true
                    break
                }
            }
            i --
        }
        // A pick is selected with delayConfirm=true, and a miss deselects with delayConfirm=false.
        // Both cases arm the confirm flag.
        if (gestureHitObject != null) {
            setActiveObject(gestureHitObject, true, true)
            needConfirmSingleTapUp = true
        }
        if(!isHit) {
            needConfirmSingleTapUp = true
            setActiveObject(null, true, delayConfirm = false)
        }
        this.refresh()
        return true
    }
    private val _tempToCanvasXYMatrix = Matrix()
    private val _tempToCanvasXYArray = FloatArray(2)
    /**
     * Maps view coordinates into canvas coordinates through the inverse viewport matrix. If
     * viewportTransform cannot be inverted, Matrix.invert leaves the reset identity in place and
     * the point passes through unchanged. The temp matrix and array are reused, but each call
     * returns a new PointF.
     */
    private fun toCanvasXY(x: Float, y: Float): PointF {
        //Transform to CanvasXY
        _tempToCanvasXYMatrix.reset()
        viewportTransform.invert(_tempToCanvasXYMatrix)
        _tempToCanvasXYArray[0] = x
        _tempToCanvasXYArray[1] = y
        _tempToCanvasXYMatrix.mapPoints(_tempToCanvasXYArray)
        return PointF(_tempToCanvasXYArray[0], _tempToCanvasXYArray[1])
    }

    override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
        Timber.tag("GestureDetect").d("onSingleTapConfirmed...%s", event.action)
        val xy = toCanvasXY(event.x, event.y)
        //判断当前是否是多选的加选减选操作
        if(this.isMultiSelectMode) {
            // In multi-select mode the tap is spent on adding or removing, and nothing below runs.
            // The listener hears of it only when a member actually changed.
            val isHandle = this.handleMultiSelect(xy)
            if(isHandle) {
                drawingCanvasListener?.onMultiSelectionObjectChanged()
            }
            return isHandle
        }
        //如果有可交互的激活对象，尝试处理激活对象的交互操作
        if (this.hasActiveObject()) {
            //生效的或者 激活的 control
            if ((get_activeObject() as? InteractiveObject)?.isPerformInteractive() == true) {
                // A CLICK interaction begun in onSingleTapUp is ended here. Interactions of other
                // gesture types are left running.
                val gestureType = (get_activeObject() as? InteractiveObject)?.getCurrentInteractiveControl()
                    ?.gestureType
                if (gestureType == ObjectControlGestureType.CLICK) {
                    (get_activeObject() as? InteractiveObject)?.endInteractive(xy)
                }
            }
        }
        // Confirmation is sent only if the tap-up step armed it and an object is still active when
        // the tap is confirmed.
        if (needConfirmSingleTapUp) {
            Timber.d("on confirm single tap object...")
            if (this.hasActiveObject()) {
                drawingCanvasListener?.onObjectConfirmSelected()
            }
        }
        return false
    }

    override fun onDoubleTap(event: MotionEvent): Boolean {
        // Double tap does nothing in gesture drawing mode. In multi-select it exits the mode with
        // events. Otherwise it deselects, sends the confirmed deselect and animates the viewport
        // back to its initial scale and translate.
        if (!isGestureDrawingMode) {
            if(isMultiSelectMode) {
                //退出多选模式
                enterExitMultiSelectMode(false, false)
            } else {
                setActiveObject(null, true)
                drawingCanvasListener?.onObjectConfirmDeselected()
                this.setScaleAndTranslateAnimation()
            }
        }
        return true
    }

    /**
     * These return false, so double-tap events and flings are left unhandled, and a fling produces
     * no momentum here.
     */
    override fun onDoubleTapEvent(event: MotionEvent): Boolean {
        return false
    }

    override fun onFling(event1: MotionEvent?, event2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    override fun onShowPress(event: MotionEvent) {
    }

    override fun onLongPress(event: MotionEvent) {
        //优先判断当前生效 Object 的交互操作
        if(hasActiveObject()) {
            // If the active object has a LONG_PRESS control under the finger, that object owns the
            // gesture and no rubber-band selection starts.
            val xy = toCanvasXY(event.x, event.y)
            //如果有可交互的激活对象，尝试处理激活对象的交互操作
            if(((get_activeObject() as? InteractiveObject)?.beginInteractive(ObjectControlGestureType.LONG_PRESS, xy)) != null) {
                return
            }
        }
        //如果上面的流程走完了，就认为是进入多选模式
        this.isInLongPressSelection = true
        cacheMultiSelectObjects.clear()
        //开始长选
        if(this.enterExitMultiSelectMode(true, false)) {
            longPressStartPoint = this.toCanvasXY(event.x, event.y)
            VibrateUtils.vibrate(context, 100)
            onTransform(CanvasGestureEvent.CANVAS_LONGPRESS_MULTISELECT_BEGIN)
        }
    }

    /**
     * Called at every onDown and on ACTION_UP during a selection. A running LONG_PRESS interaction
     * of the active object is ended and the method stops there. Otherwise an open rubber-band
     * selection is committed by handleMultiSelectEnd, all its state is cleared, and then the end
     * event and refresh follow. If neither applies, nothing happens.
     */
    private fun onLongPressCancel(event: MotionEvent) {
        Timber.d("onLongPressCancel...")
        //优先判断长按拖动的操作
        if(this.hasActiveObject()) {
            //生效的或者 激活的 control
            if(((get_activeObject() as? InteractiveObject)?.isPerformInteractive() == true)) {
                val gestureType = (get_activeObject() as? InteractiveObject)?.getCurrentInteractiveControl()?.gestureType
                if(gestureType == ObjectControlGestureType.LONG_PRESS) {
                    val xy = toCanvasXY(event.x, event.y)
                    (get_activeObject() as? InteractiveObject)?.endInteractive(xy)
                    return
                }
            }
        }
        //本次操作不是长按拖动的操作
        if(isInLongPressSelection) {
            this.handleMultiSelectEnd()
            this.isInLongPressSelection = false
            longPressStartPoint = null
            longPressEndPoint = null
            this.longPressSelectionRect.reset()
            cacheMultiSelectObjects.clear()
            onTransform(CanvasGestureEvent.CANVAS_LONGPRESS_MULTISELECT_END)
            this.refresh()
        }
    }

    override fun onScrollBegin(event: MotionEvent) {
        // Both points start at the scroll origin, so the first onScroll delta is measured from
        // here.
        this.gestureLastTouchPoint.set(event.x, event.y)
        this.gestureCurrentTouchPoint.set(event.x, event.y)

        val xy = toCanvasXY(event.x, event.y)
        if(!isGestureDrawingMode) {
            //正常交互逻辑
            //如果是长选模式下的滑动操作，不执行正常的 Move 逻辑
            if(!isInLongPressSelection) {
                //优先判断是否是长按拖动
                if(hasActiveObject()) {
                    // A long-press drag already owns the gesture. Returning here keeps it from
                    // also starting a SCROLL interaction, and onScroll routes its moves through
                    // the LONG_PRESS branch.
                    if(((get_activeObject() as? InteractiveObject)?.isPerformInteractive() == true)) {
                        val gestureType = (get_activeObject() as? InteractiveObject)?.getCurrentInteractiveControl()?.gestureType
                        if(gestureType == ObjectControlGestureType.LONG_PRESS) {
                            Timber.d("长按拖动判断")
                            return
                        }
                    }
                }
                //位于可点击的 Active Object 区域里面
                if (this.hasActiveObject()) {
                    (get_activeObject() as? InteractiveObject)?.beginInteractive(ObjectControlGestureType.SCROLL, xy)?.let {
                        // A control hit at the scroll start begins the interaction and reports a
                        // begin event derived from the control name. If no control is hit, nothing
                        // is begun or reported.
                        CanvasGestureEventHelper.getEventByControlName(it, CanvasGestureEventStatus.BEGIN)?.let {
                            onTransform(it)
                        }
                    }
                } else {
                    // With no active object the gesture is a canvas pan: the viewport matrix is
                    // saved, and CANVAS_MOVE_BEGIN switches the ruler on.
                    originTransform.set(this.viewportTransform)
                    onTransform(CanvasGestureEvent.CANVAS_MOVE_BEGIN)
                }
            }
        }
    }

    override fun onScroll(event1: MotionEvent?, event2: MotionEvent, dx: Float, dy: Float): Boolean {
        // Current becomes last before the new position is stored, so each pan step uses the
        // distance from the previous event rather than from the gesture start. The detector's dx
        // and dy are not used.
        gestureLastTouchPoint.set(gestureCurrentTouchPoint)
        gestureCurrentTouchPoint.set(event2.x, event2.y)

        // While a rubber-band selection runs, every scroll updates its end corner and re-checks
        // coverage. This branch comes before the drawing-mode check, so it also runs in drawing
        // mode.
        if(isInLongPressSelection) {
            longPressEndPoint = toCanvasXY(gestureCurrentTouchPoint.x, gestureCurrentTouchPoint.y)
            handleScrollMultiSelect()
            onTransform(CanvasGestureEvent.CANVAS_LONGPRESS_MULTISELECT_ING)
            return true
        }

        if(!isGestureDrawingMode) {
            //如果有激活的对象，而且当前的激活对象可以交互，则尝试对 interaction 进行响应
            if (this.hasActiveObject()) {
                //生效的或者 激活的 control
                if((get_activeObject() as? InteractiveObject)?.isPerformInteractive() == true) {
                    //将 touch 点转换回 canvas 坐标系
                    val xy = toCanvasXY(gestureCurrentTouchPoint.x, gestureCurrentTouchPoint.y)
                    //长选的话，在上面已经返回，不会走到这里来
                    val gestureType = (get_activeObject() as? InteractiveObject)?.getCurrentInteractiveControl()?.gestureType
                    // A LONG_PRESS interaction is stepped without any transform event, while other
                    // controls also report OBJECTS_MOVING.
                    if(gestureType == ObjectControlGestureType.LONG_PRESS) {
                        (get_activeObject() as? InteractiveObject)?.onInteractive(xy)
                        return true
                    }
                    ((get_activeObject() as? InteractiveObject)?.onInteractive(xy))
                    onTransform(CanvasGestureEvent.OBJECTS_MOVING)
                    return true
                }
            }
            //整个 Canvas 的默认交互逻辑
            postTranslate(
                gestureCurrentTouchPoint.distanceX(gestureLastTouchPoint),
                gestureCurrentTouchPoint.distanceY(gestureLastTouchPoint)
            )
            // The pan has already been posted from the distance between the last and current
            // points. This path is taken whenever the active object has no interaction running, so
            // dragging outside its controls moves the canvas.
            onTransform(CanvasGestureEvent.CANVAS_MOVING)
        }
        return true
    }

    override fun onScrollEnd(event: MotionEvent) {
        Timber.tag("GestureDetect").d("onScrollEnd..." + event.action)
        if(!isGestureDrawingMode) {
            // Ends an object interaction with OBJECTS_MOVE_END, or otherwise bounces the canvas
            // back into view and reports CANVAS_MOVE_END. Nothing happens here during a
            // rubber-band selection, which onLongPressCancel ends, or in gesture drawing mode.
            if (!isInLongPressSelection) {
                if (this.hasActiveObject()) {
                    //生效的或者 激活的 control
                    if ((get_activeObject() as? InteractiveObject)?.isPerformInteractive() == true) {
                        //事件处理已经在 Move 逻辑里面执行了
                        val xy = toCanvasXY(event.x, event.y)
                        (get_activeObject() as? InteractiveObject)?.endInteractive(xy)
                        onTransform(CanvasGestureEvent.OBJECTS_MOVE_END)
                        return
                    }
                }
                //整个 Canvas 的默认交互逻辑
                limitBounds()
                onTransform(CanvasGestureEvent.CANVAS_MOVE_END)
            }
        }
    }

    /**
     * Pinch focus of the previous and current onScale calls, in view coordinates.
     */
    private val gestureLastFocusPoint = PointF()
    private val gestureCurrentFocusPoint = PointF()
    /**
     * Focus movement too small to apply on its own is stored here and added to the next posted
     * translate.
     */
    private val gestureScalePendingXY = PointF()
    /**
     * Scale factors inside the dead band are multiplied here until a larger step arrives.
     */
    private var gestureScalePendingFactor = 1f

    override fun onScaleBegin(detector: ScaleGestureDetectorApi27): Boolean {
        // The last focus is reset so the first onScale of a gesture has no previous focus and
        // skips translation. Pending translation and pending scale start fresh.
        gestureLastFocusPoint.reset()
        gestureScalePendingXY.toZero()
        gestureScalePendingFactor = 1f
        // onScale decides for each event whether to scale the object or zoom the canvas. This
        // method only begins the SCALE interaction and reports the matching begin event.
        if (this.hasActiveObject()) {
            (get_activeObject() as? InteractiveObject)?.beginInteractive(ObjectControlGestureType.SCALE)
            onTransform(CanvasGestureEvent.OBJECTS_TOUCH_SCALE_BEGIN)
        } else {
            onTransform(CanvasGestureEvent.CANVAS_ZOOM_BEGIN)
        }
        return true
    }

    override fun onScale(detector: ScaleGestureDetectorApi27): Boolean {
        gestureCurrentFocusPoint.set(detector.focusX, detector.focusY)
        var renderWithAnim = false
        // When the active object is interacting, the canvas stays still during the pinch.
        // Otherwise the canvas follows the focus, exactly as in the branch with no active object.
        if (!gestureLastFocusPoint.isEmpty) {
            // 如果有激活的对象，而且当前的激活对象可以交互，则尝试对 interaction 进行响应
            if (this.hasActiveObject()) {
                //生效的或者 激活的 control
                if ((get_activeObject() as? InteractiveObject)?.isPerformInteractive() == true) {
                    //不移动画布
                } else {
                    //移动画布
                    val tx = gestureCurrentFocusPoint.distanceX(gestureLastFocusPoint)
                    val ty = gestureCurrentFocusPoint.distanceY(gestureLastFocusPoint)
                    // Focus drift is applied only when this frame's delta is over 1 on either
                    // axis; the test uses the frame delta, not the stored total. Example on x:
                    // deltas 0.5 and 0.5 store 1.0, then 1.5 posts the store combined with 1.5
                    // through sumX and zeroes the store.
                    if (abs(tx) > 1f || abs(ty) > 1f) {
                        postTranslate(
                            gestureScalePendingXY.sumX(tx),
                            gestureScalePendingXY.sumY(ty),
                            false
                        )
                        gestureScalePendingXY.toZero()
                        renderWithAnim = true
                    } else {
                        gestureScalePendingXY.add(tx, ty)
                    }
                }
            } else {
                val tx = gestureCurrentFocusPoint.distanceX(gestureLastFocusPoint)
                val ty = gestureCurrentFocusPoint.distanceY(gestureLastFocusPoint)
                if (abs(tx) > 1f || abs(ty) > 1f) {
                    postTranslate(
                        gestureScalePendingXY.sumX(tx),
                        gestureScalePendingXY.sumY(ty),
                        false
                    )
                    gestureScalePendingXY.toZero()
                    renderWithAnim = true
                } else {
                    gestureScalePendingXY.add(tx, ty)
                }
            }
        }

        // Factors within 0.002 of 1 are accumulated instead of applied. Once a step goes past
        // that, the accumulated product is pulled toward 1, keeping 1.3/2.3 of its distance from
        // 1. Example: pending 1.0 times 1.23 gives 1.23 - 0.23/2.3 = 1.13, and 0.77 gives 0.77 +
        // 0.23/2.3 = 0.87.
        if(abs(1-detector.scaleFactor) > 0.002f) {
            //调整 scale 速率
            val pendingScale = gestureScalePendingFactor * detector.scaleFactor
            val adjustScopeFactor = if(pendingScale > 1f) {
                pendingScale - (pendingScale - 1f) / 2.3f
            } else {
                pendingScale + (1f - pendingScale) / 2.3f
            }
            // An interacting object receives the reduced factor. Otherwise the canvas scales about
            // the current focus point, and the drawing and ruler are redrawn below.
            if (this.hasActiveObject()) {
                //生效的或者 激活的 control
                if ((get_activeObject() as? InteractiveObject)?.isPerformInteractive() == true) {
                    (get_activeObject() as? InteractiveObject)?.let {
                        it.onInteractive(factor = adjustScopeFactor)
                        onTransform(CanvasGestureEvent.OBJECTS_TOUCH_SCALING)
                    }
                } else {
                    postScale(adjustScopeFactor, gestureCurrentFocusPoint.x, gestureCurrentFocusPoint.y, false)
                    onTransform(CanvasGestureEvent.CANVAS_ZOOMING)
                    renderWithAnim = true
                }
            } else {
                postScale(adjustScopeFactor, gestureCurrentFocusPoint.x, gestureCurrentFocusPoint.y, false)
                onTransform(CanvasGestureEvent.CANVAS_ZOOMING)
                renderWithAnim = true
            }
            // Reset after applying, so the next step starts a fresh product.
            gestureScalePendingFactor = 1f
        } else {
            gestureScalePendingFactor *= detector.scaleFactor
        }
        // A single redraw covers both the drift and the zoom applied in this event.
        if (renderWithAnim) {
            this.renderDrawingAndRuler()
        }
        // Stored last, so the next event measures its drift from this focus.
        gestureLastFocusPoint.set(gestureCurrentFocusPoint)
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetectorApi27) {
        // The branch depends only on hasActiveObject. With any active object, endInteractive and
        // OBJECTS_TOUCH_SCALE_END run and limitBounds does not.
        if (this.hasActiveObject()) {
            (get_activeObject() as? InteractiveObject)?.endInteractive()
            onTransform(CanvasGestureEvent.OBJECTS_TOUCH_SCALE_END)
        } else {
            limitBounds()
            onTransform(CanvasGestureEvent.CANVAS_ZOOM_END)
        }
    }

    /**
     * Start and destination translate for the limitBounds animation, written just before each
     * start.
     */
    private val tempTranslateAnimStartXY: PointF = PointF()
    private val tempTranslateAnimDestXY: PointF = PointF()

    //region History
    /**
     * 撤销的栈
     */
    private val undoStack = Stack<CanvasHistoryData>()

    /**
     * 重做的栈
     */
    private val redoStack = Stack<CanvasHistoryData>()
    /**
     * 缓存的历史记录的 props
     */
    private val cachePreHistoryObjectsProps = linkedMapOf<String, FabricObjectProps>()

    /**
     * Kotlin runs property initializers and init blocks in textual order, so everything declared
     * above, including the history stacks and the cache map, exists when initCanvasAndData runs. A
     * property declared below this block would still be unset at that point.
     */
    init {
        initCanvasAndData()
    }

    /**
     * 查看是否可以撤销
     */
    fun hasUndoHistory(): Boolean {
        return undoStack.size > 0
    }

    /**
     * 查看是否可以重做
     */
    fun hasRedoHistory(): Boolean {
        return redoStack.size > 0
    }

    /**
     * 保存历史记录并清空输出栈。用于正常的业务中新增历史记录
     * @param eventType 新增修改的类型
     * @param targets 新增修改的对象
     */
    fun addNewHistory(eventType: CanvasEventType, vararg targets: FabricObject): Boolean {
        // Public entry for events on objects. Redo history is dropped and the listener notified
        // only if addHistoryInner accepted the record, so a rejected MODIFY leaves redo intact.
        val isSuccess = addHistoryInner(eventType, *targets)
        if (isSuccess) {
            redoStack.clear()
            drawingCanvasListener?.onHistoryChanged(eventType)
        }
        return isSuccess
    }

    /**
     * Props-based variant used by combine and uncombine. It always records, even with null lists,
     * and always clears redo.
     */
    private fun addNewHistory(type: CanvasEventType, beforeProps: List<FabricObjectProps>?, afterProps: List<FabricObjectProps>?): Boolean {
        Timber.d("增加新的历史记录... type: $type. before props: ${beforeProps?.size}, after props: ${afterProps?.size}")
        addUndoHistory(CanvasHistoryData(type, beforeProps, afterProps))
        redoStack.clear()
        drawingCanvasListener?.onHistoryChanged(type)
        return true
    }

    private fun addHistoryInner(type: CanvasEventType, vararg objs: FabricObject): Boolean {
        Timber.d("进入到添加历史记录判断")
        // No objects, or an event type other than ADD, REMOVE or MODIFY, returns false and records
        // nothing.
        if(objs.isEmpty()) {
            return false
        }
        Timber.d("历史记录 Objects 数量：" + objs.size)
        when (type) {
            CanvasEventType.ADD -> {
                // ADD keeps only after props and REMOVE only before props. Objects whose toProps
                // returns null are dropped, so a record may hold fewer entries than objs.
                addUndoHistory(CanvasHistoryData(type, null, objs.mapNotNull {
                    it.toProps()
                }))
                Timber.d("增加 Objects 的历史记录...")
                return true
            }
            CanvasEventType.REMOVE -> {
                addUndoHistory(CanvasHistoryData(type, objs.mapNotNull { it.toProps() }, null))
                Timber.d("删除 Objects 的历史记录...")
                return true
            }
            CanvasEventType.MODIFY -> {
                // MODIFY needs the before state cached by preCacheHistory: the same count and
                // every id present. That method stores at most one entry, so a MODIFY record is
                // accepted only for a single object whose id matches the cached one. The cache is
                // not cleared after use.
                if(objs.size != cachePreHistoryObjectsProps.size) {
                    Timber.d("历史记录的 objects 数量不一致. 不添加历史记录")
                    return false
                }
                objs.forEach {
                    if(cachePreHistoryObjectsProps[it.id] == null) {
                        Timber.d("历史记录的 objects 存在 id 不一致的 Object. id:${it.id}, 不添加历史记录")
                        return false
                    }
                }
                Timber.d("添加新的 Modify 历史记录")
                addUndoHistory(CanvasHistoryData(type, cachePreHistoryObjectsProps.values.toList(), objs.mapNotNull { it.toProps() }
                ))
                return true
            }
            else -> {
                return false
            }
        }
    }

    /**
     * Call this before changing an object, so that a later addNewHistory(MODIFY, obj) can pair
     * before and after props. Null clears the cache. The props id must be non-null, or !! throws.
     */
    fun preCacheHistory(targets: FabricObject?) {
        cachePreHistoryObjectsProps.clear()
        targets?.toProps<FabricObjectProps>()?.let { props ->
            cachePreHistoryObjectsProps[props.id!!] = props
        }
    }

    private fun addUndoHistory(history: CanvasHistoryData) {
        // Passes 20 as the stack limit, then lets BitmapCache.maintain see the updated stacks.
        undoStack.pushWithLimit(history, 20)
        BitmapCache.maintain(objects, undoStack, redoStack)
    }

    private fun addRedoHistory(history: CanvasHistoryData) {
        redoStack.pushWithLimit(history, 20)
        BitmapCache.maintain(objects, undoStack, redoStack)
    }

    /**
     * 撤销历史记录。进入到方法就保证进入了，所有检查都在方法内部
     */
    fun undo(): Boolean {
        Timber.d("准备撤销历史记录...")
        if(hasUndoHistory()) {
            // The record is popped before it is applied. undoOrRedo then pushes its inverse onto
            // the redo stack.
            val history = undoStack.pop()
            return undoOrRedo(history, true)
        }
        return false
    }

    /**
     * 重做历史记录。进入到方法就保证进入了，所有检查都在方法内部
     */
    fun redo(): Boolean {
        Timber.d("准备重做历史记录...")
        if(hasRedoHistory()) {
            val history = redoStack.pop()
            return undoOrRedo(history, false)
        }
        return false
    }
    /**
     * 根据历史记录的 state 判断走 undo or redo 流程，然后对画布应用 history 记录
     */
    private fun undoOrRedo(historyData: CanvasHistoryData, isUndo: Boolean): Boolean {
        Timber.d("进入 undoOrRedo, type: ${historyData.eventType}")
        // Every branch returns the inverse record, which goes onto the opposite stack. ADD,
        // REMOVE, COMBINE_GROUP and UNCOMBINE_GROUP ignore isUndo, because the record type already
        // says what to reverse. Only MODIFY, whose inverse keeps the same before/after pair,
        // chooses a side by isUndo.
        val inverseHistoryData = when(historyData.eventType) {
            CanvasEventType.ADD -> {
                //结果是删除，把 after 里的 Objects 全部删掉就行了
                fireActiveSelectionBeforeUndoAndRedo()
                // Active-selection props are expanded into their members' ids, because the members
                // are what the canvas finds by id. Removal records no history and fires no events.
                historyData.afterObjectsProps?.forEach {
                    if(it is ActiveSelectionObjectProps) {
                        it.objects?.forEach { obj ->
                            getObjectById(obj.id)?.let { canvasObj ->
                                remove(canvasObj, false, false, false)
                            }
                        }
                    } else {
                        getObjectById(it.id)?.let { obj ->
                            remove(obj, false, false, false)
                        }
                    }
                }
                // null deselects and leaves multi-select mode. The inverse REMOVE stores the same
                // props, so redo re-adds them.
                onHistoryObjectChanged(null)
                CanvasHistoryData(CanvasEventType.REMOVE, historyData.afterObjectsProps, null)
            }
            CanvasEventType.REMOVE -> {
                //结果是删除恢复，把 Before 里的 Objects 全部恢复就行了
                fireActiveSelectionBeforeUndoAndRedo()
                val addObjects = mutableListOf<FabricObject>()
                // Objects are rebuilt from props and added without history. Only the ones the
                // canvas accepted are passed on, and the first of them becomes active.
                historyData.beforeObjectsProps?.forEach {
                    ObjectHelper.fromPropsToObject(it)?.let { obj ->
                        if(add(obj, false)) {
                            addObjects.add(obj)
                        }
                    }
                }
                onHistoryObjectChanged(addObjects)
                CanvasHistoryData(CanvasEventType.ADD, null, historyData.beforeObjectsProps)
            }
            CanvasEventType.MODIFY -> {
                val historyProps = if(isUndo) historyData.beforeObjectsProps else historyData.afterObjectsProps
                //遍历所有的 Props，找到需要更新的 object，replace 掉 object
                val replaceObjects = mutableListOf<FabricObject>()
                // Example: undoing a record with before [p] rebuilds the object with id p.id from
                // p and swaps it in with replaceObject. Redoing the same record uses its after
                // props instead.
                historyProps?.forEach {
                    getObjectById(it.id)?.let { obj ->
                        ObjectHelper.fromPropsToObject(it)?.let { newObj ->
                            Timber.d("替换 object...")
                            if(this.replaceObject(obj, newObj)) {
                                replaceObjects.add(newObj)
                            }
                        }
                        return@forEach
                    }
                    //画布上找不到对应 object 时，检查是否是 activeSelection
                    if(ObjectType.isActiveSelection(it.type)) {
                        // Reached only when no canvas object has this id and the props describe an
                        // active selection. Any other active selection is fired first, the
                        // selection is rebuilt, its members found on the canvas are removed by id,
                        // and the selection is added in their place.
                        Timber.d("是 ActiveSelection...")
                        fireActiveSelectionBeforeUndoAndRedo(it.id)
                        val activeSelection = ObjectHelper.fromPropsToObject(it)
                        if(activeSelection is ActiveSelectionObject) {
                            //先删除
                            activeSelection._subObjects?.forEach { obj ->
                                getObjectById(obj.id)?.let { canvasObj ->
                                    remove(canvasObj, false, false, false)
                                }
                            }
                            add(activeSelection, false)
                            replaceObjects.add(activeSelection)
                        }
                    }
                }
                onHistoryObjectChanged(replaceObjects)
                CanvasHistoryData(CanvasEventType.MODIFY, historyData.beforeObjectsProps, historyData.afterObjectsProps)
            }
            CanvasEventType.COMBINE_GROUP -> {
                //撤销组合：删除 after 里的 group，恢复 before 里的 Objects
                fireActiveSelectionBeforeUndoAndRedo()
                // The group from the after props is removed by id, and the before props, which
                // hold the active selection from combineGroup, are rebuilt and added. The inverse
                // UNCOMBINE_GROUP has before=[group] and after=[selection].
                historyData.afterObjectsProps?.forEach {
                    removeObjectById(it.id)
                }
                val addObjects = mutableListOf<FabricObject>()
                historyData.beforeObjectsProps?.forEach {
                    ObjectHelper.fromPropsToObject(it)?.let { obj ->
                        if(add(obj, false)) {
                            addObjects.add(obj)
                        }
                    }
                }
                onHistoryObjectChanged(addObjects)
                CanvasHistoryData(CanvasEventType.UNCOMBINE_GROUP, historyData.afterObjectsProps, historyData.beforeObjectsProps)
            }
            CanvasEventType.UNCOMBINE_GROUP -> {
                fireActiveSelectionBeforeUndoAndRedo()
                // Active-selection props are expanded into member ids. This branch therefore
                // handles both the selection-shaped after list produced by undoing a combine and
                // the member list that uncombineGroup writes.
                historyData.afterObjectsProps?.forEach {
                    if(it is ActiveSelectionObjectProps) {
                        it.objects?.forEach { obj ->
                            removeObjectById(obj.id)
                        }
                    } else {
                        removeObjectById(it.id)
                    }
                }
                val addObjects = mutableListOf<FabricObject>()
                historyData.beforeObjectsProps?.forEach {
                    ObjectHelper.fromPropsToObject(it)?.let { obj ->
                        if(add(obj, false)) {
                            addObjects.add(obj)
                        }
                    }
                }
                onHistoryObjectChanged(addObjects)
                CanvasHistoryData(CanvasEventType.COMBINE_GROUP, historyData.afterObjectsProps, historyData.beforeObjectsProps)
            }
        }
        // Undo feeds redo and redo feeds undo. Unlike addNewHistory, neither path clears the other
        // stack.
        if (isUndo) {
            this.addRedoHistory(inverseHistoryData)
        } else {
            this.addUndoHistory(inverseHistoryData)
        }
        this.refresh()
        // The listener receives the type of the record that was applied, not the type of its
        // inverse.
        drawingCanvasListener?.onHistoryChanged(historyData.eventType)
        return true
    }

    /**
     * 撤销或恢复的时候，移除指定 id 的 Object
     */
    private fun removeObjectById(id: String?) {
        // Null ids and ids not found on the canvas are ignored.
        if(id == null) return
        getObjectById(id)?.let { obj ->
            Timber.d("从画布删除了一个 object. id = $id")
            remove(obj, needRefresh = false, needHistory = false, needEvent = false)
        }
    }

    /**
     * 判断如果当前有激活的 active selection，就先 fire Group
     */
    private fun fireActiveSelectionBeforeUndoAndRedo(activeSelectionId: String? = null) {
        // With no id, any active selection is fired before history is applied. Passing an id keeps
        // a selection with that id active.
        if((get_activeObject() != null) && get_activeObject() is ActiveSelectionObject && activeSelectionId != get_activeObject()!!.id) {
            this.onExitActiveSelection(false)
        }
    }

    /**
     * 收尾部分。把历史记录更新之后的 object 激活
     */
    private fun onHistoryObjectChanged(objs: List<FabricObject>?) {
        if(objs == null) {
            this.setActiveObject(null, true)
            if (isMultiSelectMode) {
                this.setMultiSelectionMode(false, true)
            }
        } else {
            // An empty list changes nothing. Otherwise only the first object is activated, with an
            // event, and multi-select mode is entered or left according to whether it is an active
            // selection.
            val newObj = objs.getOrNull(0)
            if(newObj != null) {
                this.setActiveObject(newObj, true, delayConfirm = false)
                if(ObjectType.isActiveSelection(newObj.objectType)) {
                    this.enterExitMultiSelectMode(true, false)
                } else {
                    this.setMultiSelectionMode(false, true)
                }
            }
        }
    }
    //endregion

    //region Save & UnSave
    override fun toData(): MutableMap<String, Any> {
        // Multi-select mode is left before serializing. This fires the temporary active selection
        // and removes it from the canvas, so it is not among the objects super.toData sees.
        if (isMultiSelectMode) {
            this.enterExitMultiSelectMode(false, false)
        }
        return super.toData()
    }

    override fun <T : StaticCanvasProps> toDataProps(props: T): T {
        val dataProps = super.toDataProps(props)
        // Only DrawingCanvasProps get the drawing-specific fields. Other prop types pass through
        // as the base class produced them.
        if (dataProps is DrawingCanvasProps) {
            collectDrawingCanvasProps(dataProps)
        }
        return dataProps
    }

    fun toSettingProps(): DrawingCanvasProps {
        // Fills the same fields as toDataProps, but without the base class data, starting from the
        // current drawing size.
        val dataProps = DrawingCanvasProps(drawingWidth, drawingHeight)
        collectDrawingCanvasProps(dataProps)
        return dataProps
    }

    private fun collectDrawingCanvasProps(dataProps: DrawingCanvasProps) {
        dataProps.viewportBackgroundColor = viewportBackgroundView.viewportBackgroundColor
        dataProps.viewportGridSize = viewportBackgroundView.viewportGridSize
        dataProps.drawingGridBackgroundColor = viewportBackgroundView.drawingGridBackgroundColor
        (this.getBackgroundObject() as? BackgroundObject)?.let {
            // These fields are filled only when the background object is a BackgroundObject.
            // Otherwise they keep whatever the props already had.
            dataProps.backgroundShape = it.clipPathData?.shape
            dataProps.backgroundFillType = it.fillType
            dataProps.backgroundFillImageScaleType = it.fillImageScaleType
            dataProps.backgroundFillColor = it.fillColor
            dataProps.backgroundFillImagePath = it.fillImagePath
        }
    }
    //endregion

    //region 画布背景设置
    /**
     * @param alpha 0 ~ 255 的透明度
     */
    fun setDrawingBackgroundTransparent(alpha: Float): Boolean {
        // alpha is divided by 255 and clamped to 0..1, and RGB is kept. Example: 128 gives about
        // 0.502, and 300 clamps to 1. The setter already redraws, and renderBackground runs again
        // here before the listener is told.
        viewportBackgroundView.viewportBackgroundColor = Color.valueOf(
            viewportBackgroundView.viewportBackgroundColor.red(),
            viewportBackgroundView.viewportBackgroundColor.green(),
            viewportBackgroundView.viewportBackgroundColor.blue(),
            (alpha / 255F).coerceIn(0F, 1F)
        )
        renderBackground()
        drawingCanvasListener?.onCanvasPropsChanged()
        return true
    }

    fun setDrawingBackground(
        color: Int? = null,
        imagePath: String? = null,
        imageBitmap: Bitmap? = null,
        scaleType: ObjectImageScaleType? = null
    ) {
        // Without a background object nothing changes, but the background view is still redrawn
        // and the listener still notified.
        getBackgroundObject()?.setBackground(color, imagePath, imageBitmap, scaleType)
        renderBackground()
        drawingCanvasListener?.onCanvasPropsChanged()
    }

    fun setDrawingShape(shape: CanvasDrawingBackgroundShape): Boolean {
        // Replaces the background clip path. refresh redraws the whole canvas, not only the
        // background view.
        getBackgroundObject()?.clipPathData = ClipPathData(shape)
        refresh()
        drawingCanvasListener?.onCanvasPropsChanged()
        return true
    }
    //endregion

    //region background & ruler
    @SuppressLint("ViewConstructor")
    inner class BackgroundView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0,
        options: DrawingCanvasBackgroundOptions?
    ) : View(context, attrs, defStyle) {
        /**
         * 画布非绘制区域填充颜色
         */
        var viewportBackgroundColor = options?.viewportBackgroundColor ?: CanvasConfig.drawingCanvasOptions.viewportBackgroundColor!!
            set(value) {
                // A new colour also refreshes the grid paint, then the outer renderBackground
                // invalidates this view.
                field = value
                refreshPaint()
                renderBackground()
            }

        /**
         * 画布的格子大小
         */
        var viewportGridSize = options?.viewportGridSize ?: CanvasConfig.drawingCanvasOptions.viewportGridSize!!
            set(value) {
                field = value
                renderBackground()
            }
        /**
         * 画布的背景格子在没有设置背景图片的状态下，填充颜色
         */
        var drawingGridBackgroundColor = options?.drawingGridBackgroundColor ?: CanvasConfig.drawingCanvasOptions.drawingGridBackgroundColor!!
            set(value) {
                field = value
                refreshPaint()
                renderBackground()
            }

        private val whitePaint: Paint

        private val grayPaint: Paint
        
        init {
            whitePaint = Paint().apply {
                this.color = Color.WHITE
                this.style = Paint.Style.FILL
            }
            grayPaint = Paint().apply {
                // drawingGridBackgroundColor goes through Color.parseColor, so it must be a colour
                // string that method accepts, or construction throws.
                this.color = Color.parseColor(drawingGridBackgroundColor)
                this.style = Paint.Style.FILL
            }
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            drawBackground(canvas)
        }
        

        private fun refreshPaint() {
            grayPaint.color = Color.parseColor(drawingGridBackgroundColor)
        }

        private fun drawBackground(canvas: Canvas) {
            canvas.save()
            // The 0..1 alpha is scaled to 0..255 and truncated, so 0.5 gives 127. Below 0.98 the
            // checkerboard is drawn first and the colour is laid over it with that alpha. At 0.98
            // or above the colour is painted fully opaque and hides anything beneath.
            var alpha = (viewportBackgroundColor.alpha() * 255).toInt()
            Timber.d("渲染 background, alpha: $alpha")
            //如果透明，则绘制透明格子背景
            if (viewportBackgroundColor.alpha() < 0.98f) {
                drawBackgroundGrid(canvas)
            } else {
                alpha = 255
            }
            canvas.drawARGB(
                alpha,
                (viewportBackgroundColor.red() * 255).toInt(),
                (viewportBackgroundColor.green() * 255).toInt(),
                (viewportBackgroundColor.blue() * 255).toInt()
            )
            canvas.restore()
        }

        private fun drawBackgroundGrid(canvas: Canvas) {
            val width = canvas.width
            val height = canvas.height
            var useGray = true
            // viewportGridSize must be positive, because step rejects zero or negative values.
            // Cells start at 0 and run up to and including the canvas size, so the last row and
            // column may reach past the edge. Example: width 100 with grid 20 draws cells at x =
            // 0, 20, ..., 100, six per row.
            for (y in 0..height step viewportGridSize) {
                //每一行的起始颜色与上一行相反
                val nextRowGray = useGray.toggle()
                for (x in 0..width step viewportGridSize) {
                    canvas.drawRect(
                        x.toFloat(), y.toFloat(),
                        (x + viewportGridSize).toFloat(),
                        (y + viewportGridSize).toFloat(),
                        if (useGray) grayPaint else whitePaint
                    )
                    useGray = useGray.toggle()
                }
                useGray = nextRowGray
            }
        }
    }

    inner class RulerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
    ) : View(context, attrs, defStyle) {

        private val rulerPaint: Paint
        private val rulerTextPaint: Paint
        /**
         * Thickness of the ruler strip. It also sets tick and label positions and the zoom level
         * at which ticks turn coarser.
         */
        private val rulerLineHeight = resources.getDimension(R.dimen.ruler_size)
        private var rulerWidth = 0F
        private var rulerHeight = 0F
        /**
         * Ruler units to canvas units, copied from rulerUnitScale at each size change. A later
         * change to rulerUnitScale therefore shows only after the next resize.
         */
        private var rulerToCanvasScaleFactor = 1F

        init {
            rulerPaint = Paint().apply {
                this.color = Color.parseColor("#FF888888")
                this.style = Paint.Style.STROKE
                this.strokeWidth = 2F
            }
            rulerTextPaint = Paint().apply {
                this.color = Color.parseColor("#FF888888")
                textAlign = Paint.Align.RIGHT
                // Labels are right-aligned and drawn 8 pixels left of their tick, with text half
                // the strip thickness.
                textSize = resources.getDimension(R.dimen.ruler_size) / 2
            }
        }

        override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
            super.onSizeChanged(w, h, oldw, oldh)
            calculateScale()
        }

        private fun calculateScale() {
            rulerToCanvasScaleFactor = rulerUnitScale
            rulerWidth = this.width.toFloat()
            rulerHeight = this.height.toFloat()
        }

        override fun onDraw(canvas: Canvas) {
            // Draws only while both enableRuler and needRenderRuler are set, that is, during
            // transforms. The horizontal ruler starts at translateX. The vertical ruler uses the
            // same routine after shifting right by the strip thickness and rotating 90°, so its x
            // axis runs down the left edge, starting at translateY.
            if (enableRuler && needRenderRuler) {
                // Pixels per ruler unit are the canvas scale times rulerToCanvasScaleFactor.
                // Example: scale 2 and factor 3 give 6 pixels per unit.
                val mmToPxFactor: Float = this@DrawingCanvas.scale * rulerToCanvasScaleFactor
                drawRulerLine(canvas, rulerWidth, this@DrawingCanvas.translateX, mmToPxFactor, true)
                canvas.save()
                // 首先, 将画布移动到指定位置
                canvas.translate(rulerLineHeight, 0F)
                // 再将画布旋转指定角度
                canvas.rotate(90f)
                drawRulerLine(canvas, rulerHeight, this@DrawingCanvas.translateY, mmToPxFactor, false)
                canvas.restore()
            }
        }

        private fun drawRulerLine(canvas: Canvas, rulerWidth: Float, start: Float, pxPerMM: Float, isTextAtTop: Boolean,) {
            var s = start
            var ppi = pxPerMM
            var mmStep = 1
            var numberStep = 5
            // Ticks turn coarser when one unit is less than a fifth of the strip thickness: each
            // step then covers 5 units, and every second step is labelled. Example: with a
            // 30-pixel strip, 4 pixels per unit is under the threshold of 6, so ticks are 20
            // pixels apart and labelled 0, 10, 20. At 8 pixels per unit every unit gets a tick,
            // and 0, 5, 10 are labelled.
            if (pxPerMM < rulerLineHeight / 5) {
                ppi *= 5
                mmStep = 5
                numberStep = 2
            }
            var currentMM = 0
            // Ticks start at the translate offset and advance even while off screen, so labels
            // count from the drawing origin and only positions from 0 up to the ruler length are
            // drawn. Nothing is drawn on the side of the origin away from the ruler's direction.
            // pxPerMM must be positive, or s never advances.
            while (s < rulerWidth) {
                if (s >= 0) {
                    // On the top ruler, labelled ticks run from a third of the strip to its edge
                    // and plain ticks cover the last third. On the side ruler, labelled ticks span
                    // two thirds from the outer edge and plain ticks one third.
                    if (currentMM % numberStep == 0) {
                        canvas.drawText(
                            currentMM.toString(), s - 8, if (isTextAtTop) rulerLineHeight / 2 else rulerLineHeight / 6 * 5, rulerTextPaint
                        )
                        canvas.drawLine(
                            s,
                            if (isTextAtTop) rulerLineHeight / 3 else 0F,
                            s,
                            if (isTextAtTop) rulerLineHeight else rulerLineHeight / 3 * 2,
                            rulerPaint
                        )
                    } else {
                        canvas.drawLine(
                            s,
                            if (isTextAtTop) rulerLineHeight / 3 * 2 else 0F,
                            s,
                            if (isTextAtTop) rulerLineHeight else rulerLineHeight / 3,
                            rulerPaint
                        )
                    }
                }
                currentMM += mmStep
                s += ppi
            }
        }
    }
    //endregion
}
