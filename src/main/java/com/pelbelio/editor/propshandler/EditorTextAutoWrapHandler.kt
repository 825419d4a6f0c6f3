/*
 * Turns automatic wrapping on or off for a TextObject from a Boolean value.
 */
package com.pelbelio.editor.propshandler

import com.pelbelio.fabric.canvas.DrawingCanvas
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.enums.PropsEventStatus
import com.pelbelio.fabric.shapes.TextObject
import com.pelbelio.fabric.shapes.objects.FabricObject

@EditorObjectProps(ObjectProps.TEXT_AUTO_WRAP)
@EditorPropsMulti(key = true)
class EditorTextAutoWrapHandler : EditorObjectPropsHandler {
    override fun <T : FabricObject> apply(drawing: DrawingCanvas, target: T, value: Any?, status: PropsEventStatus?): Boolean {
        // A real Boolean is needed. A null, or a String such as "true", fails the check and
        // returns false.
        if (target is TextObject && value is Boolean) {
            target.autoWrap = value
            return true
        }
        return false
    }
}
