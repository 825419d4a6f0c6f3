/*
 * Object handler for IMAGE_SCALE_TYPE, marked for multi-selection: an ObjectImageScaleType value
 * on an ImageObject target becomes its scaleType and returns true; any other target or value
 * returns false and leaves the target unchanged.
 */
package com.pelbelio.editor.propshandler

import com.pelbelio.fabric.canvas.DrawingCanvas
import com.pelbelio.fabric.enums.ObjectImageScaleType
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.enums.PropsEventStatus
import com.pelbelio.fabric.shapes.ImageObject
import com.pelbelio.fabric.shapes.objects.FabricObject

@EditorObjectProps(ObjectProps.IMAGE_SCALE_TYPE)
@EditorPropsMulti(key = true)
class EditorImageScaleTypeHandler : EditorObjectPropsHandler {
    override fun <T : FabricObject> apply(drawing: DrawingCanvas,target: T, value: Any?, status: PropsEventStatus?):Boolean {
        if(target is ImageObject && value is ObjectImageScaleType){
            (target as ImageObject).scaleType = value
            return true
        }
        return false
    }
}
