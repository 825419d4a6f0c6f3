/*
 * Object handler for OBJECT_ALIGN_LOCATION: an ObjectAlignLocation value is applied through
 * setAlignLocation on an InteractiveObject target and returns true; a target that is not
 * interactive, or any other value, returns false.
 */
package com.pelbelio.editor.propshandler

import com.pelbelio.fabric.canvas.DrawingCanvas
import com.pelbelio.fabric.enums.ObjectAlignLocation
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.enums.PropsEventStatus
import com.pelbelio.fabric.shapes.objects.FabricObject
import com.pelbelio.fabric.shapes.objects.InteractiveObject

@EditorObjectProps(ObjectProps.OBJECT_ALIGN_LOCATION)
class EditorObjectLocationHandler : EditorObjectPropsHandler {
    override fun <T : FabricObject> apply(drawing: DrawingCanvas,target: T, value: Any?, status: PropsEventStatus?):Boolean {
        if (target is InteractiveObject && value is ObjectAlignLocation){
            target.setAlignLocation(value)
            return true
        }
        return false
    }
}
