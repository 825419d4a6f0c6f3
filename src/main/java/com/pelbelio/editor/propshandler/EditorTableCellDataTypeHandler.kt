/*
 * Sets a cell's data type in a table for the TABLE_CELL_DATA_TYPE property.
 */
package com.pelbelio.editor.propshandler

import com.pelbelio.fabric.canvas.DrawingCanvas
import com.pelbelio.fabric.data.ObjectData
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.enums.PropsEventStatus
import com.pelbelio.fabric.shapes.TableObject
import com.pelbelio.fabric.shapes.objects.FabricObject

@EditorObjectProps(ObjectProps.TABLE_CELL_DATA_TYPE)
class EditorTableCellDataTypeHandler : EditorObjectPropsHandler {
    override fun <T : FabricObject> apply(
        drawing: DrawingCanvas,
        target: T,
        value: Any?,
        status: PropsEventStatus?
    ): Boolean {
        if (target is TableObject && value is Pair<*, *>) {
            // Pair type arguments are erased at runtime, so each component is checked on its own:
            // the first must be a String and the second an ObjectData.
            if (value.first is String && value.second is ObjectData) {
                target.setCellDataType(value.first as String, value.second as ObjectData)
                return true
            }
        }
        return false
    }
}
