/*
 * Sets the stroke style for the STROKE_STYLE property, but only on interactive objects.
 */
package com.pelbelio.editor.propshandler

import com.pelbelio.fabric.canvas.DrawingCanvas
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.enums.ObjectStrokeStyle
import com.pelbelio.fabric.enums.PropsEventStatus
import com.pelbelio.fabric.shapes.objects.FabricObject
import com.pelbelio.fabric.shapes.objects.InteractiveObject

@EditorObjectProps(ObjectProps.STROKE_STYLE)
class EditorStrokeStyleHandler : EditorObjectPropsHandler {
    override fun <T : FabricObject> apply(
        drawing: DrawingCanvas,
        target: T,
        value: Any?,
        status: PropsEventStatus?
    ): Boolean {
        // A target that is not an InteractiveObject, or a value that is not an ObjectStrokeStyle,
        // changes nothing and returns false.
        if (target is InteractiveObject && value is ObjectStrokeStyle) {
            target.strokeStyle = value
            return true
        }
        return false
    }
}
