/*
 * Callbacks a drawing canvas uses to report canvas changes to one listener: objects added,
 * changed, removed, selected or deselected, gestures, undo and redo history, and multi-selection.
 */
package com.pelbelio.fabric.listeners

import com.pelbelio.fabric.enums.CanvasEventType
import com.pelbelio.fabric.enums.CanvasGestureEvent
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.shapes.objects.FabricObject
import com.pelbelio.fabric.shapes.objects.InteractiveObject

interface DrawingCanvasListener {
    /**
     * 画布属性变化
     */
    fun onCanvasPropsChanged()

    /**
     * 图案添加
     */
    fun onObjectAdded(target: FabricObject)

    /**
     * 图案更改
     */
    fun onObjectPropsChanged(theObject: FabricObject, vararg props: ObjectProps)

    /**
     * 图案删除
     */
    fun onObjectRemoved(target: FabricObject)

    /**
     * 图案监听
     */
    fun onObjectSelected(theObject: FabricObject, delayConfirm: Boolean)

    /**
     * 取消图案监听
     */
    fun onObjectDeselected(theObject: FabricObject?)

    /**
     * 画布变形
     */
    fun onCanvasTransform(event: CanvasGestureEvent, objects: Array<InteractiveObject>? = null)

    /**
     * 操作历史变更，可撤销|重做
     */
    fun onHistoryChanged(event: CanvasEventType)

    /**
     * 多选列表变化
     */
    fun onMultiSelectionChanged(isMultiSelect: Boolean, silent: Boolean)

    /**
     * 多选对象变化
     */
    fun onMultiSelectionObjectChanged()


    /**
     * Neither confirm callback has a default body, so every implementer must provide both.
     */
    fun onObjectConfirmSelected()
    fun onObjectConfirmDeselected()
}
