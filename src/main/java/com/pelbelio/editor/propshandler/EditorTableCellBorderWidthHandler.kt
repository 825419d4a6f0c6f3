/*
 * Sets the cell border width of a table for the TABLE_CELL_BORDER_WIDTH property.
 */
package com.pelbelio.editor.propshandler

import com.pelbelio.fabric.canvas.DrawingCanvas
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.enums.PropsEventStatus
import com.pelbelio.fabric.shapes.TableObject
import com.pelbelio.fabric.shapes.objects.FabricObject

@EditorObjectProps(ObjectProps.TABLE_CELL_BORDER_WIDTH)
class EditorTableCellBorderWidthHandler : EditorObjectPropsHandler {
    override fun <T : FabricObject> apply(
        drawing: DrawingCanvas,
        target: T,
        value: Any?,
        status: PropsEventStatus?
    ): Boolean {
        // Only a table with a Float value is changed; the same number is written to cellBorder.
        if (target is TableObject && value is Float) {
            target.cellBorder = value
            return true
        }
        return false
    }
}
