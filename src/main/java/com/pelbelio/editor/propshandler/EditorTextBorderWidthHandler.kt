/*
 * Sets a TextObject's strokeWidth from a Float value as its border width.
 */
package com.pelbelio.editor.propshandler

import com.pelbelio.fabric.canvas.DrawingCanvas
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.enums.PropsEventStatus
import com.pelbelio.fabric.shapes.TextObject
import com.pelbelio.fabric.shapes.objects.FabricObject

@EditorObjectProps(ObjectProps.TEXT_BORDER_WIDTH)
class EditorTextBorderWidthHandler : EditorObjectPropsHandler {
    override fun <T : FabricObject> apply(drawing: DrawingCanvas, target: T, value: Any?, status: PropsEventStatus?): Boolean {
        // Only a Float passes. An Int such as 2 is not converted, so the handler returns false and
        // the width stays as it was.
        if (target is TextObject && value is Float) {
            target.strokeWidth = value
            return true
        }
        return false
    }
}
