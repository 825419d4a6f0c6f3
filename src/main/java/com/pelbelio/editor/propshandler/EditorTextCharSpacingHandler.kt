/*
 * Sets the character spacing of a TextObject from a Float value.
 */
package com.pelbelio.editor.propshandler

import com.pelbelio.fabric.canvas.DrawingCanvas
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.enums.PropsEventStatus
import com.pelbelio.fabric.shapes.TextObject
import com.pelbelio.fabric.shapes.objects.FabricObject

@EditorObjectProps(ObjectProps.TEXT_CHAR_SPACING)
@EditorPropsMulti(key = true)
class EditorTextCharSpacingHandler : EditorObjectPropsHandler{
    override fun <T : FabricObject> apply(drawing: DrawingCanvas, target: T, value: Any?, status: PropsEventStatus?): Boolean {
        // A Double such as 1.5 does not match Float, so the handler returns false. Any Float is
        // assigned without a range check here.
        if (target is TextObject && value is Float) {
            target.charSpacing = value
            return true
        }
        return false
    }
}
