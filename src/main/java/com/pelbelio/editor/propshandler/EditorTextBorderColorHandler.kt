/*
 * Sets a TextObject's stroke from an Int value, used here as its border colour.
 */
package com.pelbelio.editor.propshandler

import com.pelbelio.fabric.canvas.DrawingCanvas
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.enums.PropsEventStatus
import com.pelbelio.fabric.shapes.TextObject
import com.pelbelio.fabric.shapes.objects.FabricObject

@EditorObjectProps(ObjectProps.TEXT_BORDER_COLOR)
class EditorTextBorderColorHandler : EditorObjectPropsHandler {
    override fun <T : FabricObject> apply(drawing: DrawingCanvas, target: T, value: Any?, status: PropsEventStatus?): Boolean {
        // The value must be an Int. A Long or Float colour fails the type check and returns false
        // with no change.
        if (target is TextObject && value is Int) {
            target.stroke = value
            return true
        }
        return false
    }
}
