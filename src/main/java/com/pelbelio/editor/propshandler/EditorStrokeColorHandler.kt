/*
 * Sets the stroke color of any drawing object for the STROKE_COLOR property.
 */
package com.pelbelio.editor.propshandler

import com.pelbelio.fabric.canvas.DrawingCanvas
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.enums.PropsEventStatus
import com.pelbelio.fabric.shapes.objects.FabricObject

@EditorObjectProps(ObjectProps.STROKE_COLOR)
class EditorStrokeColorHandler : EditorObjectPropsHandler {
    override fun <T : FabricObject> apply(
        drawing: DrawingCanvas,
        target: T,
        value: Any?,
        status: PropsEventStatus?
    ): Boolean {
        // Only the value is checked, and it must be an Int, because every FabricObject accepts a
        // stroke.
        if (value is Int) {
            target.stroke = value
            return true
        }
        return false
    }
}
