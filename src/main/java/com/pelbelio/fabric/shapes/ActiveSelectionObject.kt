/*
 * Treats several selected objects as one temporary group: it keeps a stacking mode, draws the
 * outline of each visible child, and aligns or evenly spreads the children inside the group's
 * bounds. fromData, toData and toProps carry the stacking mode alongside the group's own fields,
 * and toProps also records the child count. Every alignment ends with a group re-layout so the
 * group bounds follow the moved children. Locking is refused for the selection as a whole.
 */
package com.pelbelio.fabric.shapes

import android.graphics.Canvas
import com.pelbelio.fabric.config.ObjectConfig
import com.pelbelio.fabric.data.ActiveSelectionObjectProps
import com.pelbelio.fabric.data.FabricObjectProps
import com.pelbelio.fabric.enums.GroupObjectLayoutType
import com.pelbelio.fabric.enums.MultiSelectionStacking
import com.pelbelio.fabric.enums.ObjectAlignLocation
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.shapes.objects.GeometryObject
import com.pelbelio.fabric.shapes.objects.InteractiveObject
import timber.log.Timber
import kotlin.math.max

/**
 * 多选对象
 */
class ActiveSelectionObject(props: ActiveSelectionObjectProps? = null) :
    GroupObject(props) {

    /**
     * 多选堆叠方式
     */
    private var multiSelectionStacking: MultiSelectionStacking

    init {
        // The stacking mode comes from props when given, else from the config defaults; that
        // default must be non-null or the `!!` throws.
        multiSelectionStacking =
            props?.multiSelectionStacking
                ?: ObjectConfig.defaultActiveSelectionObjectProps.multiSelectionStacking!!
        objectType = "activeSelection"
    }

    companion object : GroupObject() {
        /**
         * 从对象属性列表中解析
         */
        fun fromData(props: ActiveSelectionObjectProps, objectMap: Map<String, Any?>): ActiveSelectionObjectProps {
            // The group fields are filled first; a missing key gives a null stacking mode, which
            // the constructor then replaces with the default.
            GroupObject.fromData(props, objectMap)
            props.multiSelectionStacking =
                objectMap[ObjectProps.MULTI_SELECTION_STACKING.value] as MultiSelectionStacking?
            return props
        }
    }

    /**
     * 渲染子对象边框线
     */
    override fun renderSubObjectBoundingLine(canvas: Canvas) {
        // Outlines are drawn only while this selection is the active object, and only for
        // interactive children.
        _subObjects.forEach { obj ->
            if (isActiveObject && obj is InteractiveObject) {
                if (!obj.isNotVisible) {
                    obj.renderBoundingLine(canvas, null, this.canvas?.scale, true)
                }
            }
        }
    }

    /**
     * 设置子对象的对齐方式
     */
    override fun setAlignLocation(location: ObjectAlignLocation): Boolean {
        Timber.d("setAlignLocation: $location")
        // Edge and center cases move every child to the same line of groupBounding; the percent
        // cases spread the children evenly.
        when (location) {
            ObjectAlignLocation.TOP -> {
                _subObjects.forEach { obj ->
                    obj.setTopY(groupBounding.top)
                }
            }
            ObjectAlignLocation.BOTTOM -> {
                _subObjects.forEach { obj ->
                    obj.setBottomY(groupBounding.bottom)
                }
            }
            ObjectAlignLocation.VERTICAL_CENTER -> {
                _subObjects.forEach { obj ->
                    (obj as GeometryObject).setYByCenter(groupBounding.centerY())
                }
            }
            ObjectAlignLocation.VERTICAL_PERCENT -> {
                // With fewer than three children there is nothing to spread, so it returns false
                // and skips the re-layout.
                if (_subObjects.size < 3) {
                    return false
                }
                val originTotalHeight: Float = _subObjects.sumOf { it.boundingTransform.height().toDouble() }.toFloat()
                // If the children together are taller than the group, the total is their own sum,
                // so the gap becomes zero and they stack flush.
                val totalHeight = max(groupBounding.height(), originTotalHeight)

                // Children are ordered by their current top, so the spread keeps their visual
                // order; they are matched back by id.
                val subObjectsPropsList: List<Pair<String, Float>> = _subObjects.map { obj ->
                    Pair(obj.id, obj.boundingTransform.top)
                }.sortedBy { it.second }

                // Example: heights 10, 20, 30 (sum 60) in a group 100 high starting at 0 give a
                // gap of (100-60)/2 = 20, so the tops become 0, 30 and 70 and the last one ends at
                // 100.
                val subHeight = (totalHeight - originTotalHeight) / (_subObjects.size - 1)
                var currentTop: Float = groupBounding.top
                subObjectsPropsList.forEach { props ->
                    _subObjects.firstOrNull { it.id == props.first }?.let { targetObj ->
                        targetObj.setTopY(currentTop)
                        // The step reads the height after setTopY, so it uses the child's size at
                        // its new position.
                        currentTop += (targetObj.boundingTransform.height() + subHeight)
                    }
                }
            }
            ObjectAlignLocation.LEFT -> {
                _subObjects.forEach { obj ->
                    obj.setLeftX(groupBounding.left)
                }
            }
            ObjectAlignLocation.RIGHT -> {
                _subObjects.forEach { obj ->
                    obj.setRightX(groupBounding.right)
                }
            }
            ObjectAlignLocation.HORIZONTAL_CENTER -> {
                _subObjects.forEach { obj ->
                    (obj as GeometryObject).setXByCenter(groupBounding.centerX())
                }
            }
            ObjectAlignLocation.HORIZONTAL_PERCENT -> {
                if (_subObjects.size < 3) {
                    return false
                }
                val originTotalWidth: Float = _subObjects.sumOf { it.boundingTransform.width().toDouble() }.toFloat()
                val totalWidth = max(groupBounding.width(), originTotalWidth)

                val subObjectsPropsList: List<Pair<String, Float>> = _subObjects.map { obj ->
                    Pair(obj.id, obj.boundingTransform.left)
                }.sortedBy { it.second }

                // Same rule as the vertical case along x: the gap is the spare width split over
                // size-1 gaps, and is zero when the children are wider than the group.
                val subWidth = (totalWidth - originTotalWidth) / (_subObjects.size - 1)

                var currentLeft = groupBounding.left
                subObjectsPropsList.forEach { props ->
                    _subObjects.firstOrNull { it.id == props.first }?.let { targetObj ->
                        targetObj.setLeftX(currentLeft)
                        currentLeft += (targetObj.boundingTransform.width() + subWidth)
                    }
                }
            }
        }
        // Re-layout after moving children so the group bounds match where they now are.
        performLayoutSubObjects(GroupObjectLayoutType.OBJECT_MODIFIED)
        return true
    }


    /**
     * 将对象属性序列化
     */
    override fun toData(): MutableMap<String, Any?> {
        return super.toData().apply {
            put(ObjectProps.MULTI_SELECTION_STACKING.value, multiSelectionStacking as Any)
        }
    }

    /**
     * 转换成对象属性
     */
    override fun <T : FabricObjectProps> toProps(): T {
        return (super.toProps() as T).apply {
            (this as? ActiveSelectionObjectProps)?.also { props ->
                props.multiSelectionStacking = this@ActiveSelectionObject.multiSelectionStacking
                // objectCount is taken from the live child list, so it matches the selection at
                // the moment of the call.
                props.objectCount = _subObjects.size
            }
        }
    }

    /**
     * 禁止锁定/解锁对象
     */
    override fun canLockObject(): Boolean = false

}
