/*
 * Object handler for COLOR, marked for multi-selection: an Int value is written to the target's
 * color and returns true, and any other value returns false.
 */
package com.pelbelio.editor.propshandler

import com.pelbelio.fabric.canvas.DrawingCanvas
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.enums.PropsEventStatus
import com.pelbelio.fabric.shapes.objects.FabricObject

@EditorObjectProps(ObjectProps.COLOR)
@EditorPropsMulti(key = true)
class EditorColorHandler : EditorObjectPropsHandler {
    override fun <T : FabricObject> apply(drawing: DrawingCanvas,target: T, value: Any?, status: PropsEventStatus?):Boolean {
        if (value is Int){
            target.color = value
            return true
        }
        return false
    }
}
