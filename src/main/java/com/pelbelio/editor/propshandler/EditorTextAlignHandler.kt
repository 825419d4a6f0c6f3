/*
 * Sets text alignment on any target that implements ObjectTextStyleProps.
 */
package com.pelbelio.editor.propshandler

import com.pelbelio.fabric.canvas.DrawingCanvas
import com.pelbelio.fabric.data.ObjectTextStyleProps
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.enums.ObjectTextAlign
import com.pelbelio.fabric.enums.PropsEventStatus
import com.pelbelio.fabric.shapes.objects.FabricObject

@EditorObjectProps(ObjectProps.TEXT_ALIGN)
@EditorPropsMulti(key = true)
class EditorTextAlignHandler : EditorObjectPropsHandler {
    override fun <T : FabricObject> apply(drawing: DrawingCanvas, target: T, value: Any?, status: PropsEventStatus?): Boolean {
        // The test is on an interface rather than a shape class, so any object with text style
        // props accepts it. A non-ObjectTextAlign value returns false and leaves alignment as it
        // was.
        if (target is ObjectTextStyleProps && value is ObjectTextAlign) {
            target.textAlign = value
            return true
        }
        return false
    }
}
