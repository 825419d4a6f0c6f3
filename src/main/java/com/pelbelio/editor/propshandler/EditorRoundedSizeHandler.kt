/*
 * Sets the rounded size of a path object for the PATH_ROUNDED_SIZE property.
 */
package com.pelbelio.editor.propshandler

import com.pelbelio.fabric.canvas.DrawingCanvas
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.enums.PropsEventStatus
import com.pelbelio.fabric.shapes.PathObject
import com.pelbelio.fabric.shapes.objects.FabricObject

@EditorObjectProps(ObjectProps.PATH_ROUNDED_SIZE)
class EditorRoundedSizeHandler : EditorObjectPropsHandler {
    override fun <T : FabricObject> apply(
        drawing: DrawingCanvas,
        target: T,
        value: Any?,
        status: PropsEventStatus?
    ): Boolean {
        // The value must be a boxed Float, so an Int or Double such as 4 or 4.0 fails the check
        // and returns false.
        if (target is PathObject && value is Float) {
            target.roundedSize = value
            return true
        }
        return false
    }
}
