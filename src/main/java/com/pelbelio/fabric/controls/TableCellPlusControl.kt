/*
 * Provides a plus button that, when clicked, appends a column to a table if isColumn is set and a
 * row otherwise. The button sits at the centre of the right edge for columns or of the bottom edge
 * for rows. canInteractive disables whichever direction a variable table cannot grow in.
 */
package com.pelbelio.fabric.controls

import android.graphics.PointF

import com.pelbelio.fabric.R
import com.pelbelio.fabric.enums.ObjectControlGestureType
import com.pelbelio.fabric.enums.ObjectControlName
import com.pelbelio.fabric.enums.ObjectOriginX
import com.pelbelio.fabric.enums.ObjectOriginY
import com.pelbelio.fabric.enums.TableVariableDirection
import com.pelbelio.fabric.shapes.TableObject
import com.pelbelio.fabric.shapes.TableVariableObject
import com.pelbelio.fabric.shapes.objects.InteractiveObject

import timber.log.Timber

/**
 * Table object cell plus control.
 */
class TableCellPlusControl(interactiveObject: InteractiveObject, private val isColumn: Boolean) : Control(interactiveObject) {

    init {
        actionName = ObjectControlName.TABLE_CELL_ADD
        gestureType = ObjectControlGestureType.CLICK
        x = if (isColumn) ObjectOriginX.RIGHT else ObjectOriginX.CENTER
        y = if (isColumn) ObjectOriginY.CENTER else ObjectOriginY.BOTTOM
        resourceId = R.drawable.ic_drawing_object_plus
        // Only the offset along the axis leading out of that edge is set; the other keeps its
        // default.
        if (isColumn)  offsetX = 100F / 3F else offsetY = 100F / 3F
    }

    override fun canInteractive(): Boolean {
        val variableObject = interactiveObject
        // A TableVariableObject allows the column button only with VERTICAL direction and the row
        // button only with HORIZONTAL; any other object allows both.
        if (variableObject is TableVariableObject) {
            return if (isColumn && variableObject.variableDirection == TableVariableDirection.VERTICAL) {
                true
            } else
                !isColumn &&
                        variableObject.variableDirection == TableVariableDirection.HORIZONTAL
        }
        return true
    }

    override fun onInteractive(currentXY: PointF?, preXY: PointF?, factor: Float?) {

        val tableObject = interactiveObject

        // A click on an object that is not a TableObject, or with no point, does nothing.
        if (tableObject is TableObject && currentXY != null) {
            Timber.d("控件被点击 ....")
            if (isColumn) {
                tableObject.addColumn()
            } else {
                tableObject.addRow()
            }
        }

    }

}
