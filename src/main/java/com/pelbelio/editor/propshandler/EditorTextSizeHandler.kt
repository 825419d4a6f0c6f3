/*
 * Sets text size from a Float. On a BEGIN status, a TextObject first caches its size.
 */
package com.pelbelio.editor.propshandler

import com.pelbelio.fabric.canvas.DrawingCanvas
import com.pelbelio.fabric.data.ObjectTextStyleProps
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.enums.PropsEventStatus
import com.pelbelio.fabric.shapes.TextObject
import com.pelbelio.fabric.shapes.objects.FabricObject

@EditorObjectProps(ObjectProps.TEXT_SIZE)
@EditorPropsMulti(key = true)
class EditorTextSizeHandler : EditorObjectPropsHandler {
    override fun <T : FabricObject> apply(drawing: DrawingCanvas, target: T, value: Any?, status: PropsEventStatus?): Boolean {
        // This step does not return, so a BEGIN call that carries a Float both caches and sets the
        // size.
        if (target is TextObject && status == PropsEventStatus.BEGIN) {
            target.cacheSize()
        }
        // The size is set for any ObjectTextStyleProps, not only for a TextObject.
        if (target is ObjectTextStyleProps && value is Float) {
            target.textSize = value
            return true
        }
        return false
    }
}
