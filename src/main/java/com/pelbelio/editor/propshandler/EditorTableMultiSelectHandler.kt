/*
 * Toggles multi-select on a TableObject, ignoring both the value and the status.
 */
package com.pelbelio.editor.propshandler

import com.pelbelio.fabric.canvas.DrawingCanvas
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.enums.PropsEventStatus
import com.pelbelio.fabric.shapes.TableObject
import com.pelbelio.fabric.shapes.objects.FabricObject

@EditorObjectProps(ObjectProps.TABLE_CELLS_MULTI_SELECT)
class EditorTableMultiSelectHandler : EditorObjectPropsHandler {
    override fun <T : FabricObject> apply(drawing: DrawingCanvas, target: T, value: Any?, status: PropsEventStatus?): Boolean {
        // Any non-table target returns false and nothing changes. For tables, true is returned
        // whatever the toggle does.
        if (target is TableObject) {
            target.toggleMultiSelectCells()
            return true
        }
        return false
    }
}
