/*
 * Deletes table columns or rows for the TABLE_CELL_DELETE property, using a Pair of a String list
 * and a TableRowColumn choice.
 */
package com.pelbelio.editor.propshandler

import com.pelbelio.editor.enums.TableRowColumn
import com.pelbelio.fabric.canvas.DrawingCanvas
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.enums.PropsEventStatus
import com.pelbelio.fabric.shapes.TableObject
import com.pelbelio.fabric.shapes.objects.FabricObject

@EditorObjectProps(ObjectProps.TABLE_CELL_DELETE)
class EditorTableCellDeleteHandler : EditorObjectPropsHandler {
    override fun <T : FabricObject> apply(
        drawing: DrawingCanvas,
        target: T,
        value: Any?,
        status: PropsEventStatus?
    ): Boolean {
        if (target is TableObject && value is Pair<*, *>) {
            // Although null passes the first clause, the safe-call all check then yields null
            // rather than true, so the first part must be a List of Strings; an empty list passes
            // because all is true for no elements.
            if ((value.first == null || value.first is List<*>) && (value.first as? List<*>)
                    ?.all { it is String } == true && value.second is TableRowColumn) {
                // COLUMN deletes columns and any other TableRowColumn deletes rows; the table
                // method's Boolean becomes the result.
                if (value.second == TableRowColumn.COLUMN) return target.deleteColumn(
                    value.first as? List<String>
                )
                else return target.deleteRow(
                    value.first as? List<String>
                )
            }
        }
        return false
    }
}
