/*
 * Contract for handlers that apply one canvas-level value to a DrawingCanvas and return a Boolean;
 * status defaults to null when omitted.
 */
package com.pelbelio.editor.propshandler

import com.pelbelio.fabric.canvas.DrawingCanvas
import com.pelbelio.fabric.enums.PropsEventStatus

interface EditorCanvasPropsHandler {
    /**
     * 当画布属性变化时触发，包括
     * 1. 画布透明度变化
     * 2. 设置画板背景形状
     */
    fun apply(drawing: DrawingCanvas,value: Any?,status: PropsEventStatus? = null):Boolean
}
