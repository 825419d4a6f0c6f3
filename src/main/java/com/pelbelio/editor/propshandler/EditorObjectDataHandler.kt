/*
 * Object handler for OBJECT_DATA: when the target implements ObjectDataModifier and the value is
 * ObjectData, it hands the value to setDataOnly and returns true; otherwise it returns false
 * without touching the target.
 */
package com.pelbelio.editor.propshandler

import com.pelbelio.fabric.canvas.DrawingCanvas
import com.pelbelio.fabric.data.ObjectData
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.enums.PropsEventStatus
import com.pelbelio.fabric.interfaces.ObjectDataModifier
import com.pelbelio.fabric.shapes.objects.FabricObject

@EditorObjectProps(ObjectProps.OBJECT_DATA)
class EditorObjectDataHandler : EditorObjectPropsHandler {
    override fun <T : FabricObject> apply(drawing: DrawingCanvas,target: T, value: Any?, status: PropsEventStatus?):Boolean {
        if (target is ObjectDataModifier && value is ObjectData){
            target.setDataOnly(value)
            return true
        }
        return false
    }
}
