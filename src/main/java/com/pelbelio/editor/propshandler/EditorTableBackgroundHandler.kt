/*
 * Sets whether a table's background is transparent for the TABLE_BACKGROUND property.
 */
package com.pelbelio.editor.propshandler

import com.pelbelio.fabric.canvas.DrawingCanvas
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.enums.PropsEventStatus
import com.pelbelio.fabric.shapes.TableObject
import com.pelbelio.fabric.shapes.objects.FabricObject

@EditorObjectProps(ObjectProps.TABLE_BACKGROUND)
class EditorTableBackgroundHandler : EditorObjectPropsHandler {
    override fun <T : FabricObject> apply(
        drawing: DrawingCanvas,
        target: T,
        value: Any?,
        status: PropsEventStatus?
    ): Boolean {
        // The Boolean goes unchanged to setTableBackgroundTransparent; a non-table target or a
        // non-Boolean value returns false.
        if (target is TableObject && value is Boolean) {
            target.setTableBackgroundTransparent(value)
            return true
        }
        return false
    }
}
