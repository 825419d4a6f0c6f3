/*
 * Sets a text object's italic flag from a Boolean when the editor applies the italic text-style
 * property, and reports through its return value whether the change was made.
 */
package com.pelbelio.editor.propshandler

import com.pelbelio.fabric.canvas.DrawingCanvas
import com.pelbelio.fabric.data.ObjectTextStyleProps
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.enums.PropsEventStatus
import com.pelbelio.fabric.shapes.objects.FabricObject

/**
 * 文本对象，样式处理器，斜体
 */
@EditorObjectProps(key = ObjectProps.TEXT_STYLE_ITALIC)
@EditorPropsMulti(key = true)
internal class EditorTextStyleItalicHandler : EditorObjectPropsHandler {
    override fun <T : FabricObject> apply(
        drawing: DrawingCanvas,
        target: T,
        value: Any?,
        status: PropsEventStatus?
    ): Boolean {
        // Returns false and changes nothing when the target does not implement
        // ObjectTextStyleProps or the value is not a Boolean, including null; drawing and status
        // are not read.
        if (target !is ObjectTextStyleProps) return false
        if (value !is Boolean) return false
        target.isItalic = value
        return true
    }
}
