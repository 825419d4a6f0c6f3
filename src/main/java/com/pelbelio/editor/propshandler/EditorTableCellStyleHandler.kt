/*
 * Applies one TableCellTextStyle to the cells named by a list, for TableObject targets.
 */
package com.pelbelio.editor.propshandler

import com.pelbelio.fabric.canvas.DrawingCanvas
import com.pelbelio.fabric.data.TableCellTextStyle
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.enums.PropsEventStatus
import com.pelbelio.fabric.shapes.TableObject
import com.pelbelio.fabric.shapes.objects.FabricObject

@EditorObjectProps(ObjectProps.TABLE_CELL_STYLE)
class EditorTableCellStyleHandler : EditorObjectPropsHandler {
    override fun <T : FabricObject> apply(drawing: DrawingCanvas, target: T, value: Any?, status: PropsEventStatus?): Boolean {
        // Only the list type is tested here, not its items, unlike the merge and size handlers.
        // Once both types match, true is returned.
        if (target is TableObject && (value is Pair<*, *>) && value.first is List<*>
            && value.second is TableCellTextStyle) {
            target.setCellStyle(value.first as? List<String>, value.second as TableCellTextStyle)
            return true
        }
        return false
    }
}
