/*
 * Object handler for IMAGE_RESOURCE: for an EditorImage value on a target whose objectType passes
 * isImageObject, it hands the image's absolute file path (null when there is no path) and its url
 * to setImageResource, then returns true.
 */
package com.pelbelio.editor.propshandler

import com.pelbelio.editor.data.EditorImage
import com.pelbelio.fabric.canvas.DrawingCanvas
import com.pelbelio.fabric.config.ObjectType
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.enums.PropsEventStatus
import com.pelbelio.fabric.shapes.ImageObject
import com.pelbelio.fabric.shapes.objects.FabricObject

@EditorObjectProps(ObjectProps.IMAGE_RESOURCE)
class EditorImageResourceHandler : EditorObjectPropsHandler {
    override fun <T : FabricObject> apply(drawing: DrawingCanvas,target: T, value: Any?, status: PropsEventStatus?):Boolean {
        if (value is EditorImage && ObjectType.isImageObject(target.objectType)){
            (target as ImageObject).setImageResource(value.path?.absolutePath,value.url)
            return true
        }
        return false
    }
}
