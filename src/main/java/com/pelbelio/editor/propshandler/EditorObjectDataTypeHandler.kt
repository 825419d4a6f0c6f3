/*
 * Object handler for OBJECT_DATA_TYPE. It expects the value as a Pair of an ObjectDataType and an
 * ObjectData, and forwards both to setDataType on an ObjectDataModifier target.
 */
package com.pelbelio.editor.propshandler

import com.pelbelio.fabric.canvas.DrawingCanvas
import com.pelbelio.fabric.data.ObjectData
import com.pelbelio.fabric.enums.ObjectDataType
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.enums.PropsEventStatus
import com.pelbelio.fabric.interfaces.ObjectDataModifier
import com.pelbelio.fabric.shapes.objects.FabricObject

@EditorObjectProps(ObjectProps.OBJECT_DATA_TYPE)
class EditorObjectDataTypeHandler : EditorObjectPropsHandler {
    override fun <T : FabricObject> apply(drawing: DrawingCanvas,target: T, value: Any?, status: PropsEventStatus?):Boolean {
        if (target is ObjectDataModifier && value is Pair<*,*>){
            // Pair's type arguments are erased, so each element is checked on its own; a pair with
            // either element of the wrong type, or in swapped order, falls through to false.
            if (value.first is ObjectDataType && value.second is ObjectData){
                target.setDataType(value.first as ObjectDataType,value.second as ObjectData)
                return true
            }

        }
        return false
    }

}
