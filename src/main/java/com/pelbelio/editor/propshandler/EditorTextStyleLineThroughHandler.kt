/*
 * Sets the line-through flag from a Boolean when the editor applies the line-through property, and
 * reports through its return value whether the change was made.
 */
package com.pelbelio.editor.propshandler

import com.pelbelio.fabric.canvas.DrawingCanvas
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.enums.PropsEventStatus
import com.pelbelio.fabric.shapes.TextObject
import com.pelbelio.fabric.shapes.objects.FabricObject

/**
 * 文本对象，样式处理器，字体删除线
 */
@EditorObjectProps(key = ObjectProps.TEXT_STYLE_LINE_THROUGH)
@EditorPropsMulti(key = true)
internal class EditorTextStyleLineThroughHandler : EditorObjectPropsHandler {
    override fun <T : FabricObject> apply(
        drawing: DrawingCanvas,
        target: T,
        value: Any?,
        status: PropsEventStatus?
    ): Boolean {
        // This check needs a TextObject rather than ObjectTextStyleProps. It returns false for a
        // null or non-Boolean value, and drawing and status are not read.
        if (target !is TextObject) return false
        if (value !is Boolean) return false
        target.isLineThrough = value
        return true
    }
}
