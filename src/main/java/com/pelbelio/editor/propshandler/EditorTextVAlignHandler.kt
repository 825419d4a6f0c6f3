/*
 * Sets a text object's vertical alignment when the editor applies the vertical-align property, and
 * reports through its return value whether the alignment was applied.
 */
package com.pelbelio.editor.propshandler

import com.pelbelio.fabric.canvas.DrawingCanvas
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.enums.ObjectTextVAlign
import com.pelbelio.fabric.enums.PropsEventStatus
import com.pelbelio.fabric.shapes.TextObject
import com.pelbelio.fabric.shapes.objects.FabricObject

/**
 * 文本垂直对齐
 */
@EditorObjectProps(key = ObjectProps.TEXT_V_ALIGN)
@EditorPropsMulti(key = true)
internal class EditorTextVAlignHandler : EditorObjectPropsHandler {
    override fun <T : FabricObject> apply(
        drawing: DrawingCanvas,
        target: T,
        value: Any?,
        status: PropsEventStatus?
    ): Boolean {
        // Returns false and changes nothing unless the target is a TextObject and the value is an
        // ObjectTextVAlign; a null value or a value of any other type is rejected, and drawing and
        // status are not read.
        if (target !is TextObject) return false
        if (value !is ObjectTextVAlign) return false
        target.textVAlign = value
        return true
    }
}
