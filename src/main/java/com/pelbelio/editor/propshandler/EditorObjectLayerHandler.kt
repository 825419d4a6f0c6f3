/*
 * Object handler for OBJECT_LAYER: an ObjectLayerAction value is passed with the target to the
 * canvas's adjustObjectLayer, and that Boolean result is returned as is; any other value returns
 * false.
 */
package com.pelbelio.editor.propshandler

import com.pelbelio.fabric.canvas.DrawingCanvas
import com.pelbelio.fabric.enums.ObjectLayerAction
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.enums.PropsEventStatus
import com.pelbelio.fabric.shapes.objects.FabricObject

@EditorObjectProps(ObjectProps.OBJECT_LAYER)
class EditorObjectLayerHandler : EditorObjectPropsHandler {
    override fun <T : FabricObject> apply(drawing: DrawingCanvas,target: T, value: Any?, status: PropsEventStatus?):Boolean {
        if (value is ObjectLayerAction){
            return drawing.adjustObjectLayer(value,target)
        }
        return false
    }
}
