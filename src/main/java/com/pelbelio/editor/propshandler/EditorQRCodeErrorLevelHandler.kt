/*
 * Sets a QR code object's error level when the QRCODE_ERROR_LEVEL property is applied.
 */
package com.pelbelio.editor.propshandler

import com.pelbelio.fabric.canvas.DrawingCanvas
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.enums.PropsEventStatus
import com.pelbelio.fabric.enums.QRCodeErrorLevel
import com.pelbelio.fabric.shapes.QRCodeObject
import com.pelbelio.fabric.shapes.objects.FabricObject

@EditorObjectProps(ObjectProps.QRCODE_ERROR_LEVEL)
class EditorQRCodeErrorLevelHandler : EditorObjectPropsHandler {
    override fun <T : FabricObject> apply(
        drawing: DrawingCanvas,
        target: T,
        value: Any?,
        status: PropsEventStatus?
    ): Boolean {
        // Both checks must pass; any other target, or a null or mistyped value, leaves the object
        // unchanged and returns false.
        if (target is QRCodeObject && value is QRCodeErrorLevel) {
            target.errorLevel = value
            return true
        }
        return false
    }
}
