package com.pelbelio.fabric.controls

import android.graphics.PointF
import android.graphics.RectF

import com.pelbelio.fabric.enums.ObjectControlGestureType
import com.pelbelio.fabric.enums.ObjectControlName
import com.pelbelio.fabric.shapes.TableObject
import com.pelbelio.fabric.shapes.objects.InteractiveObject
import com.pelbelio.libx.extend.rotate
import com.pelbelio.libx.extend.setPoint

/**
 * Table object cell multi select control.
 */
class TableCellMultiSelectControl(interactiveObject: InteractiveObject) : Control(interactiveObject) {

    init {
        actionName = ObjectControlName.LONG_PRESS
        gestureType = ObjectControlGestureType.LONG_PRESS
    }

    private val beginTouchPoint = PointF()

    private val currentTouchPoint = PointF()

    private val touchRect = RectF()

    /**
     * Cell ids that were selected before this long press. The snapshot is taken once per gesture
     * and handed to every drag update.
     */
    private val cachedSelectedCells = mutableListOf<String>()

    override fun canInteractive(): Boolean {
        return interactiveObject != null
    }

    override fun beginInteractive(touchPoint: PointF?) {

        val tableObject = interactiveObject

        if (tableObject is TableObject && touchPoint != null) {
            tableObject.enterOrExitMultiSelectCellMode(true, true)
            beginTouchPoint.set(touchPoint)
            // Turned back by the table's angle around its pivot, as a tap on a cell is, so the
            // drag is in the table's unrotated frame.
            if (tableObject.angle != 0f) rotate(beginTouchPoint, -tableObject.angle, tableObject.pivotTransform)

            cachedSelectedCells.clear()
            cachedSelectedCells.addAll(tableObject.getSelectedCellsIds())

            // Run once at press time so the cell under the finger is selected before any drag.
            onInteractive(touchPoint, null, null)
        }

    }

    override fun onInteractive(currentXY: PointF?, preXY: PointF?, factor: Float?) {

        val tableObject = interactiveObject

        if (tableObject is TableObject && currentXY != null) {

            currentTouchPoint.set(currentXY)
            if (tableObject.angle != 0f) rotate(currentTouchPoint, -tableObject.angle, tableObject.pivotTransform)
            touchRect.setPoint(beginTouchPoint, currentTouchPoint)
            // Both corners are in the table's unrotated frame. Subtracting the table position
            // makes the rectangle relative to the table for the cell lookup.
            touchRect.offset(-tableObject.x, -tableObject.y)

            val cellIds = tableObject.rectInCell(touchRect)

            tableObject.plusCellsSelect(cellIds, cachedSelectedCells)
        }

    }

    /**
     * The gesture is handled here, with the touch point passed on.
     */
    override fun customTouch(touchPoint: PointF?): Boolean {
        return true
    }

    override fun endInteractive(touchPoint: PointF?) {
        val tableObject = interactiveObject

        if (tableObject is TableObject) {
        }
    }

}
