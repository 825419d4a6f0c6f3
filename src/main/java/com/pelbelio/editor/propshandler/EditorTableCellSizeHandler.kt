/*
 * Resizes table cells in two phases. A ONCE or END status triggers a call with all-null arguments.
 * Otherwise a Triple of a String list, a row-or-column choice and a Float size sets either widths
 * or heights.
 */
package com.pelbelio.editor.propshandler

import com.pelbelio.editor.enums.TableRowColumn
import com.pelbelio.fabric.canvas.DrawingCanvas
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.enums.PropsEventStatus
import com.pelbelio.fabric.shapes.TableObject
import com.pelbelio.fabric.shapes.objects.FabricObject

@EditorObjectProps(ObjectProps.TABLE_CELL_SIZE)
class EditorTableCellSizeHandler : EditorObjectPropsHandler {
    override fun <T : FabricObject> apply(drawing: DrawingCanvas, target: T, value: Any?, status: PropsEventStatus?): Boolean {
        // The status test runs first, so with ONCE or END the value is never read and true is
        // returned.
        if (target is TableObject && (status == PropsEventStatus.ONCE || status == PropsEventStatus.END)) {
            target.setCellsWidthOrHeight(null, null, null, status)
            return true
        }  else if (target is TableObject && (value is Triple<*, *, *>) && (value.first == null || value.first is List<*>) &&
            value.first.let { it is List<*> && it.all { item -> item is String } } && value.second is TableRowColumn && (value.third is Float)) {
            // For example, Triple(list, COLUMN, 40f) passes 40f as the width and null as the
            // height. Any other TableRowColumn passes the size as the height.
            return if ((value.second as TableRowColumn) == TableRowColumn.COLUMN) {
                target.setCellsWidthOrHeight(value.first as? List<String>, value.third as Float, null, status)
            } else {
                target.setCellsWidthOrHeight(value.first as? List<String>, null, value.third as Float, status)
            }
        }
        return false
    }
}
