/*
 * Object handler for CODE_FORMAT: when the target is a BarcodeObject and the value is a
 * CodeFormat, it writes the value to the target's format and returns true; otherwise it changes
 * nothing and returns false.
 */
package com.pelbelio.editor.propshandler

import com.pelbelio.fabric.canvas.DrawingCanvas
import com.pelbelio.fabric.enums.CodeFormat
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.enums.PropsEventStatus
import com.pelbelio.fabric.shapes.BarcodeObject
import com.pelbelio.fabric.shapes.CodeObject
import com.pelbelio.fabric.shapes.objects.FabricObject

@EditorObjectProps(ObjectProps.CODE_FORMAT)
class EditorCodeFormatHandler : EditorObjectPropsHandler {
    override fun <T : FabricObject> apply(drawing: DrawingCanvas,target: T, value: Any?, status: PropsEventStatus?):Boolean{
        if (target is BarcodeObject && value is CodeFormat){
            (target as CodeObject).format = value
            return true
        }
        return  false
    }
}
