/*
 * Sets the text position on any target implementing ObjectTextStyleProps from an
 * ObjectTextPosition value.
 */
package com.pelbelio.editor.propshandler

import com.pelbelio.fabric.canvas.DrawingCanvas
import com.pelbelio.fabric.data.ObjectTextStyleProps
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.enums.ObjectTextPosition
import com.pelbelio.fabric.enums.PropsEventStatus
import com.pelbelio.fabric.shapes.objects.FabricObject

@EditorObjectProps(ObjectProps.TEXT_POSITION)
class EditorTextPositionHandler : EditorObjectPropsHandler {
    override fun <T : FabricObject> apply(drawing: DrawingCanvas, target: T, value: Any?, status: PropsEventStatus?): Boolean {
        // Unlike the align handler on the same interface, this class has no EditorPropsMulti
        // annotation. A mismatched target or value returns false.
        if (target is ObjectTextStyleProps && value is ObjectTextPosition) {
            target.textPosition = value
            return true
        }
        return false
    }
}
