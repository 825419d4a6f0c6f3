/*
 * Handles merge and unmerge requests for a TableObject. The value must be a Pair of a String list
 * and a TableCellMergeUnmerge, and the table method's Boolean result becomes the handler's result.
 */
package com.pelbelio.editor.propshandler

import com.pelbelio.editor.enums.TableCellMergeUnmerge
import com.pelbelio.fabric.canvas.DrawingCanvas
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.enums.PropsEventStatus
import com.pelbelio.fabric.shapes.TableObject
import com.pelbelio.fabric.shapes.objects.FabricObject

@EditorObjectProps(ObjectProps.TABLE_CELL_MERGE_UNMERGE)
class EditorTableCellMergeUnmergeHandler : EditorObjectPropsHandler {
    override fun <T : FabricObject> apply(drawing: DrawingCanvas, target: T, value: Any?, status: PropsEventStatus?): Boolean {
        // Only a List whose items are all Strings gets through, and an empty list also passes
        // because all() is true when there are no items. Any value other than MERGE unmerges.
        if (target is TableObject && (value is Pair<*, *>) && (value.first == null || value.first is List<*>) &&
            value.first.let { it is List<*> && it.all { item -> item is String } } && value.second is TableCellMergeUnmerge) {
            return if ((value.second as TableCellMergeUnmerge) == TableCellMergeUnmerge.MERGE) {
                target.mergeCells(value.first as? List<String>)
            } else {
                target.unmergeCells(value.first as? List<String>)
            }
        }
        return false
    }
}
