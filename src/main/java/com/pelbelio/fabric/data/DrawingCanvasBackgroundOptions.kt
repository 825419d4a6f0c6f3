/*
 * Declares the viewport background color, the grid color as a string and the grid size for drawing
 * canvases.
 */
package com.pelbelio.fabric.data

import android.graphics.Color

interface DrawingCanvasBackgroundOptions {
    /**
     * 画布背景颜色
     */
    var viewportBackgroundColor:Color?

    /**
     * 网格背景颜色
     */
    var drawingGridBackgroundColor:String?

    /**
     * 网格大小
     */
    var viewportGridSize:Int?
}
