/*
 * Sets textPadding on a BarcodeObject from a Float value.
 */
package com.pelbelio.editor.propshandler

import com.pelbelio.fabric.canvas.DrawingCanvas
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.enums.PropsEventStatus
import com.pelbelio.fabric.shapes.BarcodeObject
import com.pelbelio.fabric.shapes.objects.FabricObject

@EditorObjectProps(ObjectProps.TEXT_PADDING)
class EditorTextPaddingHandler : EditorObjectPropsHandler {
    override fun <T : FabricObject> apply(drawing: DrawingCanvas, target: T, value: Any?, status: PropsEventStatus?): Boolean {
        // The target test is BarcodeObject, not TextObject, so plain text objects return false for
        // this prop.
        if (target is BarcodeObject && value is Float) {
            target.textPadding = value
            return true
        }
        return false
    }
}
