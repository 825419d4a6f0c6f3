/*
 * Sets a cell's data value in a table for the TABLE_CELL_DATA_VALUE property.
 */
package com.pelbelio.editor.propshandler

import com.pelbelio.fabric.canvas.DrawingCanvas
import com.pelbelio.fabric.data.ObjectData
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.enums.PropsEventStatus
import com.pelbelio.fabric.shapes.TableObject
import com.pelbelio.fabric.shapes.objects.FabricObject

@EditorObjectProps(ObjectProps.TABLE_CELL_DATA_VALUE)
class EditorTableCellDataValueHandler : EditorObjectPropsHandler {
    override fun <T : FabricObject> apply(
        drawing: DrawingCanvas,
        target: T,
        value: Any?,
        status: PropsEventStatus?
    ): Boolean {
        if (target is TableObject && value is Pair<*, *>) {
            // Because the Pair is untyped at runtime, both parts are tested before the casts: a
            // String first and an ObjectData second.
            if (value.first is String && value.second is ObjectData) {
                target.setCellDataValue(value.first as String, value.second as ObjectData)
                return true
            }
        }
        return false
    }
}
