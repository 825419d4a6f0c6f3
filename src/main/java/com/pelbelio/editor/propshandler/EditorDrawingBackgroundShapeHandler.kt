/*
 * Canvas handler for DRAWING_BACKGROUND_SHAPE: a CanvasDrawingBackgroundShape value is passed to
 * setDrawingShape, and anything else is ignored.
 */
package com.pelbelio.editor.propshandler

import com.pelbelio.fabric.canvas.DrawingCanvas
import com.pelbelio.fabric.enums.CanvasDrawingBackgroundShape
import com.pelbelio.fabric.enums.DrawingCanvasPropsType
import com.pelbelio.fabric.enums.PropsEventStatus

@EditorCanvasProps(DrawingCanvasPropsType.DRAWING_BACKGROUND_SHAPE)
class EditorDrawingBackgroundShapeHandler : EditorCanvasPropsHandler {
    override fun apply(drawing: DrawingCanvas,value:Any?,status: PropsEventStatus?):Boolean {
        if (value is CanvasDrawingBackgroundShape){
            drawing.setDrawingShape(value)
        }
        // False comes back whether or not the shape was set.
        return false
    }
}
