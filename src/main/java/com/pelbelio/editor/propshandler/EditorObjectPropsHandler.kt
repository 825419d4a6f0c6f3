/*
 * Contract for handlers that apply one value to a target object on a canvas and return a Boolean;
 * status defaults to null when omitted.
 */
package com.pelbelio.editor.propshandler

import com.pelbelio.fabric.canvas.DrawingCanvas
import com.pelbelio.fabric.enums.PropsEventStatus
import com.pelbelio.fabric.shapes.objects.FabricObject

interface EditorObjectPropsHandler {
    fun <T: FabricObject> apply(drawing: DrawingCanvas,target: T,value:Any?,status: PropsEventStatus? = null):Boolean
}
