/*
 * Object handler for FLIP_Y, marked for multi-selection: only an ImageObject target with a Boolean
 * value gets its flipY set, returning true; any other object kind or value returns false, so
 * non-image targets stay unchanged.
 */
package com.pelbelio.editor.propshandler

import com.pelbelio.fabric.canvas.DrawingCanvas
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.enums.PropsEventStatus
import com.pelbelio.fabric.shapes.ImageObject
import com.pelbelio.fabric.shapes.objects.FabricObject
import com.pelbelio.fabric.shapes.objects.InteractiveObject

@EditorObjectProps(ObjectProps.FLIP_Y)
@EditorPropsMulti(key = true)
class EditorFlipYHandler : EditorObjectPropsHandler {
    override fun <T : FabricObject> apply(drawing: DrawingCanvas,target: T, value: Any?, status: PropsEventStatus?):Boolean {
        if(target is ImageObject && value is Boolean){
            (target as InteractiveObject).flipY = value
            return true
        }
        return false
    }
}
