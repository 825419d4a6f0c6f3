/*
 * Object handler for FILL_COLOR: an Int value goes to the target's setBackground and returns true,
 * while any other value leaves the target alone and returns false.
 */
package com.pelbelio.editor.propshandler

import com.pelbelio.fabric.canvas.DrawingCanvas
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.enums.PropsEventStatus
import com.pelbelio.fabric.shapes.objects.FabricObject

@EditorObjectProps(ObjectProps.FILL_COLOR)
class EditorFillColorHandler : EditorObjectPropsHandler {
    override fun <T : FabricObject> apply(drawing: DrawingCanvas,target: T, value: Any?, status: PropsEventStatus?):Boolean {
        if (value is Int){
            target.setBackground(value)
            return true
        }
        return false
    }
}
