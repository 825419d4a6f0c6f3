/*
 * Canvas handler for CANVAS_TRANSPARENT: a Float value is logged and passed to
 * setDrawingBackgroundTransparent, and any other value is ignored.
 */
package com.pelbelio.editor.propshandler

import com.pelbelio.fabric.canvas.DrawingCanvas
import com.pelbelio.fabric.enums.DrawingCanvasPropsType
import com.pelbelio.fabric.enums.PropsEventStatus

import timber.log.Timber

@EditorCanvasProps(DrawingCanvasPropsType.CANVAS_TRANSPARENT)
class EditorCanvasTransparentHandler : EditorCanvasPropsHandler {
    override fun apply(drawing: DrawingCanvas,value:Any?,status: PropsEventStatus?):Boolean {
        if (value is Float){
            Timber.d("设置背景透明度："+value)
            drawing.setDrawingBackgroundTransparent(value)
        }
        // Returns false whether or not the value was applied.
        return false
    }
}
