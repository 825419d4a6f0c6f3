/*
 * Inserts table columns or rows for the TABLE_CELL_INSERT property, using a Pair of a String list
 * and a TableRowColumn.
 */
package com.pelbelio.editor.propshandler

import com.pelbelio.editor.enums.TableRowColumn
import com.pelbelio.fabric.canvas.DrawingCanvas
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.enums.PropsEventStatus
import com.pelbelio.fabric.shapes.TableObject
import com.pelbelio.fabric.shapes.objects.FabricObject

@EditorObjectProps(ObjectProps.TABLE_CELL_INSERT)
class EditorTableCellInsertHandler : EditorObjectPropsHandler {
    override fun <T : FabricObject> apply(
        drawing: DrawingCanvas,
        target: T,
        value: Any?,
        status: PropsEventStatus?
    ): Boolean {
        if (target is TableObject && value is Pair<*, *>) {
            // For a null first part the safe call gives null, which is not true, so only a List
            // passes; for example listOf("a", 1) fails because 1 is not a String, while an empty
            // list passes.
            if ((value.first == null || (value.first is List<*>))
                && (value.first as? List<*>)?.all { it is String } == true && value.second is TableRowColumn
            ) {
                // COLUMN adds a column; every other TableRowColumn value falls to addRow, and the
                // table's own Boolean result is returned.
                if (value.second == TableRowColumn.COLUMN) {
                    return target.addColumn(
                        value.first as? List<String>
                    )
                } else {
                    return target.addRow(
                        value.first as? List<String>
                    )
                }
            }
        }
        return false
    }
}
