/*
 * Sets the line height of a TextObject from a Float value.
 */
package com.pelbelio.editor.propshandler

import com.pelbelio.fabric.canvas.DrawingCanvas
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.enums.PropsEventStatus
import com.pelbelio.fabric.shapes.TextObject
import com.pelbelio.fabric.shapes.objects.FabricObject

@EditorObjectProps(ObjectProps.TEXT_LINE_HEIGHT)
@EditorPropsMulti(key = true)
class EditorTextLineHeightHandler : EditorObjectPropsHandler {
    override fun <T : FabricObject> apply(drawing: DrawingCanvas, target: T, value: Any?, status: PropsEventStatus?): Boolean {
        // Only a Float passes. An Int or Double returns false and leaves the line height
        // unchanged.
        if (target is TextObject && value is Float) {
            target.lineHeight = value
            return true
        }
        return false
    }
}
