/*
 * Starts a new contour at (x, y), scaled by width and height, drawing nothing.
 */
package com.pelbelio.fabric.data

import android.graphics.Path

data class PathCommandMoveTo(val x: Float, val y: Float) : PathCommand() {
    override fun apply(path: Path, width: Float, height: Float) {
        path.moveTo(x * width, y * height)
    }
}
